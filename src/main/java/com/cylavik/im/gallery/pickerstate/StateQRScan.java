/*
 * Middle link of the chain: type_QR gets the default helper setup with a single pick, and other
 * types go on to StateHead with the same bundle.
 */
package com.cylavik.im.gallery.pickerstate;

import android.os.Bundle;

import com.cylavik.im.gallery.PickHelper;

public class StateQRScan extends ImagePickerStatus {

    public StateQRScan(String type, Bundle bundleObjects) {
        super(type, bundleObjects);
    }

    @Override
    public void process(Bundle bundle) {
        if (type.equals("type_QR")) {
            // The helper setup runs before the picker limit and type are set, which is the reverse
            // of the order used in StateDefault.
            PickHelper.initDefault();
            picker.setSelectLimit(1);
            picker.setPickType("type_QR");
        } else {
            new StateHead(type, bundle).setPicker(picker).process(bundle);
        }

    }
}
