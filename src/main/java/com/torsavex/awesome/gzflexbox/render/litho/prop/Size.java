/*
 * Holds a length as a float and a type flag: TYPE_VALUE marks a plain number and TYPE_PRESENT a
 * percentage, as ComponentProp.getSizeValue sets them, and toString supplies its debug log line.
 */
package com.torsavex.awesome.gzflexbox.render.litho.prop;

public class Size {

    public static final int TYPE_VALUE = 0;
    public static final int TYPE_PRESENT = 1;

    public int type;
    public float value;

    public Size(int type, float value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Size{" +
                "type=" + type +
                ", value=" + value +
                '}';
    }
}
