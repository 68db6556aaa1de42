/*
 * Holds one parsed template attribute: its name, the raw expression text it came from, and the
 * value that expression evaluated to. On request it converts that value into the type a prop
 * definition asks for. Each getter parses a non-empty string, turns null into a zero-like default
 * and otherwise casts, so the stored value must already have the requested type.
 */
package com.cylavik.gzflexbox.render.litho.prop;

import com.torsavex.awesome.gzflexbox.render.litho.prop.Size;

import android.text.TextUtils;

import com.cylavik.gzflexbox.GZFlexBox;

import java.math.BigDecimal;

import org.apache.commons.jexl3.internal.Script;

/**
 * Description: 用来声明解析后的组件标签属性值
 */
public class ComponentProp {

    private String key;
    private Object value;

    /**
     * Raw attribute text before evaluation, returned by getExpression.
     */
    private String attrs;

    public ComponentProp(String key, String attrs, Object value) {
        this.key = key;
        this.attrs = attrs;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getExpression() {
        return this.attrs;
    }

    /**
     * Null becomes the empty string; any other value gives its toString.
     */
    public String getStringValue() {
        String ret;
        if (value == null) {
            ret = "";
        } else {
            ret = value.toString();
        }

        return ret;
    }

    /**
     * Strings go through Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false; null
     * gives false.
     */
    public boolean getBoolValue() {
        boolean ret;

        if ((value instanceof String) && !TextUtils.isEmpty((String)value)) {
            ret = Boolean.parseBoolean((String)value);
        } else {
            ret = (Boolean) (value == null ? Boolean.FALSE : value);
        }
        return ret;
    }

    /**
     * Strings are parsed ("1.5" gives 1.5f); BigDecimal, Double and Integer are converted (Integer
     * 3 gives 3.0f); null gives 0.
     */
    public float getFloatValue() {
        float ret;
        if ((value instanceof String) && !TextUtils.isEmpty((String)value)) {
            ret = Float.parseFloat((String) value);
        } else if (value instanceof BigDecimal) {
            ret = ((BigDecimal) value).floatValue();
        } else if (value instanceof Double) {
            ret = ((Double) value).floatValue();
        } else if (value instanceof Integer) {
            ret = ((Integer) value).floatValue();
        } else {
            ret = (Float) (value == null ? Float.valueOf(0) : value);
        }
        return ret;
    }

    /**
     * Strings go through Integer.parseInt ("12" gives 12); null gives 0; other values must already
     * be Integer.
     */
    public int getIntValue() {
        int ret;
        if ((value instanceof String) && !TextUtils.isEmpty((String)value)) {
            ret = Integer.parseInt((String)value);
        } else {
            ret = (Integer) (value == null ? Integer.valueOf(0) : value);
        }
        return ret;
    }

    public Script getFunctionValue() {
        return (Script) value;
    }

    /**
     * "50%" gives TYPE_PRESENT with 50f and "12" gives TYPE_VALUE with 12f; a non-string such as
     * Integer 8 is read through toString as 8f.
     */
    public Size getSizeValue() {
        Size size = new Size(0,0f);
        if ((value instanceof String) && !TextUtils.isEmpty((String)value)) {
            if (((String) value).endsWith("%")) {
                size.type = Size.TYPE_PRESENT;
                size.value = Float.parseFloat(((String) value).replace("%", ""));
            } else {
                size.type = Size.TYPE_VALUE;
                size.value = Float.parseFloat((String) value);
            }
        } else {
            size.type = Size.TYPE_VALUE;
            size.value = Float.parseFloat(value.toString());
        }
        GZFlexBox.logger.d("Size",size.toString());
        return size;
    }

}
