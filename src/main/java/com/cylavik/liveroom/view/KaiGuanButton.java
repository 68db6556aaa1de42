package com.cylavik.liveroom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch (开关) of the playback controls, used for turning the bullet comments on and off.
 */
public class KaiGuanButton extends SwitchCompat {

    public KaiGuanButton(Context context) {
        super(context);
    }

    public KaiGuanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KaiGuanButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
