/*
 * Declares no members and is visible only inside this package.
 */
package com.torsavex.awesome.network.ext;

class Utils {
}
