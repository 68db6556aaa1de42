/*
 * Holds one car model list entry with an isSelected flag that starts false.
 */
package com.oblalor.android.network.model;

/**
 * 车型列表实体类
 */
public class CategoryItemModel {

    public String id;

    public int type; //1为父级分类，0为子级分类

    public String categoryId; //子级分类必须要带最小分类id

    public String name; // 车型名称

    public boolean isSelected;

}
