/*
 * Writing happens in the constructor, so merely creating the event changes the shared Options
 * singleton. Modes other than 0 and 1 leave Options untouched but are still returned by getMode.
 */
package com.oblalor.android.data.event;

import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;

import java.util.LinkedHashMap;

public class CityListEvent {
    private int mode = 1;

    public CityListEvent(int mode, LinkedHashMap<String, NValue> params) {
        this.mode = mode;
        // 1: 写入筛选参数，0: 写入克隆参数
        switch (mode) {
            case 1:
                Options.getInstance().setParams(params);
                break;
            case 0:
                Options.getInstance().setCloneParams(params);
                break;
        }
    }

    public int getMode() {
        return mode;
    }
}
