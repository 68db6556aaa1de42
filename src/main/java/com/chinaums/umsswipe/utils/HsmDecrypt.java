/*
 * Declares a public class with no fields or methods.
 */
package com.chinaums.umsswipe.utils;

public class HsmDecrypt {
}
