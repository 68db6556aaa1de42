/*
 * Holds an optional id with a name and a value. Equality and hashing use all three fields and
 * tolerate nulls, so instances behave consistently as keys in hash-based sets and maps.
 */
package com.torsavex.cylavik.bls.common.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 名称与值实体
 */
public class NValue implements Serializable{
    public String id;
    public String name;
    public String value;

    public NValue(){
    }

    public NValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
    
    public NValue(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NValue)) {
            return false;
        }
        NValue item = (NValue) obj;
        // TextUtils.equals treats two nulls as equal, so new NValue("a", "b") equals new
        // NValue(null, "a", "b").
        return TextUtils.equals(this.id, item.id) &&
                TextUtils.equals(this.name, item.name) &&
                TextUtils.equals(this.value, item.value);
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 31, with 0 for a null field; equal fields give equal hashes,
        // which keeps hashCode consistent with equals. With all three fields null: 17*31 = 527,
        // 527*31 = 16337, 16337*31 = 506447.
        int result = 17;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        return "NValue : {" +
                "id = '" + id + '\'' +
                ", name = '" + name + '\'' +
                ", value = '" + value + '\'' +
                '}';
    }
}
