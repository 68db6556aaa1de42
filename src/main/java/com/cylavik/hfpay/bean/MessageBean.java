/*
 * Wraps a text string; the only constructor always sets its type to STRING.
 */
package com.cylavik.hfpay.bean;

import android.support.annotation.Keep;

@Keep
public class MessageBean {

    public String text;

    public TYPE mTYPE;


    public enum TYPE {
        STRING
    }

    public MessageBean(String text) {
        super();
        this.text = text;
        this.mTYPE = TYPE.STRING;
    }
}
