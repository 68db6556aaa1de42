/*
 * Wraps a single URL string in a public field with no JSON key annotation.
 */
package com.cylavik.message.model;

public class ModelDetailUrl {

    public String url;
}
