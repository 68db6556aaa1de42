/*
 * Holds one flag; without a flag key it stays false.
 */
package com.oblalor.android.network.model;

public class CheckCarCompareModel {

    //检查当前车源是否在车辆对比中
    public boolean flag;
}
