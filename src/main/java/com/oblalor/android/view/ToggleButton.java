package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * The on/off switch that the settings layout places as tb_loan; the older settings page turns it
 * on or off with setOn and setOff.
 */
public class ToggleButton extends CompoundButton {

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOn() {
        setChecked(true);
    }

    public void setOff() {
        setChecked(false);
    }
}
