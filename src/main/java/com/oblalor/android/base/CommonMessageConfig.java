/*
 * Declares CommonMessageConfig, an empty class with no fields or methods of its own.
 */
package com.oblalor.android.base;

public class CommonMessageConfig {
}
