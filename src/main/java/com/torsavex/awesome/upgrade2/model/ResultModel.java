/*
 * Outcome of a check: whether it succeeded, and a message describing it.
 */
package com.torsavex.awesome.upgrade2.model;

public class ResultModel {
    public String message;
    public boolean success;
}
