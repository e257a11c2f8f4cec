/*
 * Declares an empty public class with no fields or methods.
 */
package com.obnevio.module.customer.flow;

public class FlowPlaceholder {
}
