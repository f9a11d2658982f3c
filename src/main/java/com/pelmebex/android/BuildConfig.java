/**
 * Written by hand in the form of the build's generated BuildConfig (no Android Gradle plugin
 * runs here): the release build's values, with the members the code reads.
 */
package com.pelmebex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
