/*
 * Declares a public utility class in the utils package with no members.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.utils;

public class JsonUtils {
}
