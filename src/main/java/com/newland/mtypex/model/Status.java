package com.newland.mtypex.model;

/**
 * The kind of one message field (FieldInfo). No value of it is named anywhere in this app, so none is listed.
 */
public enum Status {
}
