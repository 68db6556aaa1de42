/*
 * Mutable pair of an action name and an index position. indexLocation reads 0 until it is set, and
 * toString prints both fields.
 */
package com.torsavex.awesome.file.upload2.model;

public class ActionLocationModel {
    private String action;
    private int indexLocation;
    public String getAction() {
        return action;
    }

    public int getIndexLocation() {
        return indexLocation;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIndexLocation(int indexLocation) {
        this.indexLocation = indexLocation;
    }

    @Override
    public String toString() {
        return "ActionLocationModel{" +
                "action='" + action + '\'' +
                ", indexLocation=" + indexLocation +
                '}';
    }
}
