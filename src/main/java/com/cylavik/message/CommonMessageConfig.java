/*
 * Declares an empty public class with no fields, methods or constructor logic.
 */
package com.cylavik.message;

public class CommonMessageConfig {

}
