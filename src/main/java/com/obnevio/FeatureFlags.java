/*
 * Holds one global switch, parsed from a string literal, which is always true.
 */
package com.obnevio;

public final class FeatureFlags {

    public static final boolean enabled = Boolean.parseBoolean("true");
}
