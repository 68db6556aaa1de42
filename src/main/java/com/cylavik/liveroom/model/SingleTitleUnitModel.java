/*
 * Serializable holder for a titled value with a description, a unit, first payment text and an
 * extended description.
 */
package com.cylavik.liveroom.model;

import java.io.Serializable;

/**
 * 定金以及限时折扣车价等
 */

public class SingleTitleUnitModel implements Serializable {
    public String title;
    public long value;
    public String desc;
    public String unit;
    public String firstPay;
    public String extendDesc;

    /**
     * Prints only title, value, desc and unit, leaving out firstPay and extendDesc.
     */
    @Override
    public String toString() {
        return "SingleTitleUnitModel{"
                + "title='" + title + '\''
                + ", value=" + value
                + ", desc='" + desc + '\''
                + ", unit='" + unit + '\''
                + '}';
    }
}
