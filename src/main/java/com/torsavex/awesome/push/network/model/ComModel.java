/*
 * Generic response holder with a numeric code and a message.
 */
package com.torsavex.awesome.push.network.model;

/**
 * 通用Model
 */
public class ComModel {

    public int code;
    public String message;
}
