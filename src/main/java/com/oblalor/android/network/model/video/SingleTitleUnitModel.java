/*
 * Holds a labeled value made of a title, a number, a unit and extra texts, which the car item uses
 * for its year, mileage and price fields.
 */
package com.oblalor.android.network.model.video;

import java.io.Serializable;

public class SingleTitleUnitModel implements Serializable {

    /**
     * 文案后追加的值
     */
    public String extendDesc;

    /**
     * 文案为标题或者价格
     */
    public String title;

    /**
     * 后面的数据
     */
    public long value;

    /**
     * 单位
     */
    public String unit;

    /**
     * 描述文案
     */
    public String desc;

    public String firstPay;

    /**
     * Prints only title, value, desc and unit; extendDesc and firstPay are left out.
     */
    @Override
    public String toString() {
        return "SingleTitleUnitModel{" +
                "title='" + title + '\'' +
                ", value=" + value +
                ", desc='" + desc + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
