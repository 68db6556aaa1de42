/*
 * Plain holder of a total count, a new count and a label.
 */
package com.cylavik.buy.model;

public class CarCountModel {
    public int totalCount;
    public int newCount;
    public String label;
}
