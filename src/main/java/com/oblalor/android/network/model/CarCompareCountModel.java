/*
 * Holds the number of cars in the comparison, read from total.
 */
package com.oblalor.android.network.model;

/**
 * 获取对比车辆数量
 */
public class CarCompareCountModel {

    public int total;
}
