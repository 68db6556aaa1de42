/*
 * Starts the state chain: an empty type gives the default setup with up to nine picks, and any
 * other type passes to StateQRScan.
 */
package com.cylavik.im.gallery.pickerstate;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylavik.im.gallery.PickHelper;

public class StateDefault extends ImagePickerStatus {

    public StateDefault(String type, Bundle bundleObjects) {
        super(type, bundleObjects);
    }

    @Override
    public void process(Bundle bundle) {
        // TextUtils.isEmpty is true for both null and an empty string, so the states reached from
        // here always get a non-empty type.
        if (TextUtils.isEmpty(type)) {
            picker.setSelectLimit(9);
            picker.setPickType("default");
            PickHelper.initDefault();
        } else {
            new StateQRScan(type, bundle).setPicker(picker).process(bundle);
        }

    }
}
