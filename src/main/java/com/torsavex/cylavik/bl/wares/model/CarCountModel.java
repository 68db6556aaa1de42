/*
 * Plain holder for a car count: refresh type, total and its display text.
 */
package com.torsavex.cylavik.bl.wares.model;

public class CarCountModel {

    public int mRefreshType;

    public int mTotal;

    public String mTotalDes;
}
