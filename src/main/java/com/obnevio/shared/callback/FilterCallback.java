/*
 * Generic single-method test returning true or false per element.
 */
package com.obnevio.shared.callback;

public interface FilterCallback<T> {
    boolean accept(T element);
}
