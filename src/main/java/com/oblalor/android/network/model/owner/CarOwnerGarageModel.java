/*
 * Maps the user's garage list from JSON and lets each car entry derive its own default-badge text
 * and colour. fastjson fills the annotated fields. The hint text and colour are computed from
 * mCarIsDefault by setDefaultStatus(), so that call must follow parsing and be repeated whenever
 * mCarIsDefault changes. Until then the hint is null and the colour is 0.
 */
package com.oblalor.android.network.model.owner;

import android.graphics.Color;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * desc   : 我的车库model
 */
public class CarOwnerGarageModel {
    @JSONField(name = "list")
    public List<CarOwnerGarageInfo> mCars;

    public static class CarOwnerGarageInfo {
        @JSONField(name = "title")
        public String mCarTitle;
        @JSONField(name = "price")
        public String mCarPrice;
        @JSONField(name = "status")
        public String mCarStatus;
        @JSONField(name = "statusShow")
        public String mCarStatusShow;
        @JSONField(name = "imageUrl")
        public String mCarImageUrl;
        @JSONField(name = "isDefault")
        public boolean mCarIsDefault;
        @JSONField(name = "clueId")
        public int mCarClueId;
        @JSONField(name = "type")
        public int mCarType;
        @JSONField(name = "labelText")
        public String mCarLabelText;

        /**
         * Derived fields: setDefaultStatus() sets them, and they have no JSON key mapping
         * annotation.
         */
        public String mCarIsDefaultTextHint;
        public int mCarIsDefaultTextColor;

        /**
         * Picks one label and colour for the default car and another for all other cars.
         * Color.parseColor turns each "#RRGGBB" string into an opaque ARGB int.
         */
        public void setDefaultStatus() {
            if (mCarIsDefault) {
                mCarIsDefaultTextHint = "当前默认";
                mCarIsDefaultTextColor = Color.parseColor("#22AC38");
            } else {
                mCarIsDefaultTextHint = "设为默认";
                mCarIsDefaultTextColor = Color.parseColor("#5F6670");
            }
        }
    }
}
