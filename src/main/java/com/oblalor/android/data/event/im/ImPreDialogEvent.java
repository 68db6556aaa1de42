/*
 * Holds an int dialog type, set by its only constructor and mutable afterwards.
 */
package com.oblalor.android.data.event.im;

/**
 * 击呼出弹窗
 */
public class ImPreDialogEvent {
    public ImPreDialogEvent(int dialogType) {
        this.dialogType = dialogType;
    }

    public int dialogType;
}
