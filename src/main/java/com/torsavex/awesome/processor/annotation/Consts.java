/*
 * Holds shared string constants; TAG is PROJECT followed by "::", computed once when the class
 * initializes.
 */
package com.torsavex.awesome.processor.annotation;

public class Consts {

    public static final String PROJECT = "CylaVikProcessor";
    public static final String TAG = PROJECT + "::";

    public static final String PACKAGE_OF_GENERATE_FILE = "com.cylavik.crm.tech.core.generated";
    public static final String SEPARATOR = "$$";

}
