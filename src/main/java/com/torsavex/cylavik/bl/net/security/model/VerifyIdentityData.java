/*
 * Plain holder for the message and result strings of an identity check.
 */
package com.torsavex.cylavik.bl.net.security.model;

public class VerifyIdentityData {
    public String message;
    public String result;
}
