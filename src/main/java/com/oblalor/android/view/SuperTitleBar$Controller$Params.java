/*
 * Settings that SuperTitleBar.Builder fills in and SuperTitleBar.applyParams copies before
 * inflating; the defaults here apply to any setting the Builder doesn't set.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

class Controller {

    static class Params {
        final Context context;

        boolean useSystemBar = true;
        boolean lightTitleBar = true;
        /**
         * In dp, not pixels; setupViews turns it into pixels after it is copied.
         */
        int barHeight = 44;
        boolean enableShadow = false;
        @ColorInt
        int backgroundColor = Color.WHITE;
        String title;
        View customView;

        Params(@NonNull Context context) {
            this.context = context;
        }
    }

}
