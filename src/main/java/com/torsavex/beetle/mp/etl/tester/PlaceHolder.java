/*
 * Declares an empty public class that has no fields, methods or behaviour.
 */
package com.torsavex.beetle.mp.etl.tester;

public class PlaceHolder {

}
