/*
 * Holds one update item as a title with an integer value.
 */
package com.oblalor.android.network.model;

/**
 * 检查更新项
 */
public class CheckNewUpdateModel {

    public String title;
    public int value;
}
