/*
 * Last link of the chain: type_head allows one pick, type_web sizes the helper from a count in the
 * bundle, and any other type leaves the picker as setPicker reset it.
 */
package com.cylavik.im.gallery.pickerstate;

import android.os.Bundle;

import com.cylavik.im.gallery.PickHelper;

public class StateHead extends ImagePickerStatus {

    public StateHead(String type, Bundle bundleObjects) {
        super(type, bundleObjects);
    }

    @Override
    public void process(Bundle bundle) {
        if (type.equals("type_head")) {
            picker.setSelectLimit(1);
            picker.setPickType("type_head");
            PickHelper.initHead();
        } else {
            // The type_web path sets no limit or pick type on the picker itself, and only
            // PickHelper receives the count.
            if (type.equals("type_web")) {
                if (bundle != null) {
                    // getInt returns 0 when the key is missing, so a bundle without count passes
                    // 0.
                    int sizeLeft = bundle.getInt("count");
                    PickHelper.initWithCount(sizeLeft);
                }
            }
        }
    }
}
