package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class LicenseDateModel {

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "fieldName")
    public String mFieldName;

    /**
     * Defaults to an empty list, so a response without filterValue still yields a non-null list.
     */
    @JSONField(name = "filterValue")
    public List<LicenseDate> mLicenseDates = new ArrayList<>();

    /**
     * Not static, so every LicenseDate needs an enclosing LicenseDateModel instance to be created.
     */
    public class LicenseDate {

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "value")
        public String mValue;
    }
}
