/*
 * Decodes one parameter row: name, value and an optional popup with title, description, link and
 * label. verify accepts the row only when both name and value are non-empty and never looks at the
 * popup; VehicleParameterModel calls it for every row in its list.
 */
package com.oblalor.android.network.model.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

public class ParameterItemModel implements Verify {
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "value")
    public String mValue;

    @JSONField(name = "popup")
    public ParameterPopModel mPopModel;

    @Override
    public boolean verify() {
        // Example: name "Mileage" with value "" fails; a null popup does not affect the result.
        return !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mValue);
    }

    public static class ParameterPopModel {
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "desc")
        public String mDesc;

        @JSONField(name = "link")
        public String mLink;

        @JSONField(name = "label")
        public String mLabel;
    }
}
