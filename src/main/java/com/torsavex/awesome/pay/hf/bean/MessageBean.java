/*
 * Holds a text message tagged with a type; the constructor always sets STRING, the enum's only
 * value.
 */
package com.torsavex.awesome.pay.hf.bean;

public class MessageBean {
    public String text;
    public TYPE mTYPE;

    public MessageBean(String text) {
        this.text = text;
        mTYPE = TYPE.STRING;
    }

    public enum TYPE {
        STRING
    }
}
