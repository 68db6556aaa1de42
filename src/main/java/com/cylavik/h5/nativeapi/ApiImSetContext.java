/*
 * Declares an empty class with no members, annotations or interface, so nothing registers it.
 */
package com.cylavik.h5.nativeapi;

public class ApiImSetContext  {

}
