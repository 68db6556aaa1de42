// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.model;

/**
 * The kind of one message field (FieldInfo). No value of it is named anywhere in this app, so none is listed.
 */
public enum Status {
}
