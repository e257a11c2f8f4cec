/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obnevio.module.bean;

class MyEntitiy {
}
