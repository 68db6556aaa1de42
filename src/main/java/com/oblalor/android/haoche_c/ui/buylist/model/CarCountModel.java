/*
 * Pairs a label with a count and a total.
 */
package com.oblalor.android.haoche_c.ui.buylist.model;

public class CarCountModel {

    public String label;
    public int count;
    public int total;

}
