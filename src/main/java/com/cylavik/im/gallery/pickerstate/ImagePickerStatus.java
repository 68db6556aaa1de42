/*
 * Base of a chain of picker states: each one holds the type string and a picker, and process
 * either configures the picker for its type or hands off to the next state.
 */
package com.cylavik.im.gallery.pickerstate;

import android.os.Bundle;

import com.cylavik.im.gallery.ImagePicker;

public abstract class ImagePickerStatus {
    protected String type;
    protected ImagePicker picker;

    /**
     * Resets the picker before a state configures it, and returns this so that process can be
     * chained directly after it.
     */
    public ImagePickerStatus setPicker(ImagePicker picker) {
        this.picker = picker;
        picker.reset();
        return this;
    }

    /**
     * The bundle is not stored, and subclasses get it again as the argument to process.
     */
    public ImagePickerStatus(String type, Bundle bundle) {
        this.type = type;
    }

    //按类型配置选择器，类型不匹配时交给下一个状态处理
    public abstract void process(Bundle bundle);
}
