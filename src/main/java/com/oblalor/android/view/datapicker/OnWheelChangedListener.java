package com.oblalor.android.view.datapicker;

/**
 * Told by a {@link WheelView} each time its current item changes, with the item before and after.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
