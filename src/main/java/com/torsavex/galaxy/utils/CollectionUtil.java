package com.torsavex.galaxy.utils;

/**
 * Null-or-empty checks of collections and maps; those of the app's CollectionUtil.
 */
public class CollectionUtil extends com.oblalor.android.utils.CollectionUtil {
}
