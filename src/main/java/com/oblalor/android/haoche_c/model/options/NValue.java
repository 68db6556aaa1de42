/*
 * Name and value pair stored per field key in Options.
 */
package com.oblalor.android.haoche_c.model.options;

import java.io.Serializable;

public class NValue implements Serializable {
    public String name;
    public String value;
}
