/*
 * Declares an empty utility class with no members or behavior.
 */
package com.torsavex.beetle.mp.bsl.utils;

public class UserAgentUtil {

}
