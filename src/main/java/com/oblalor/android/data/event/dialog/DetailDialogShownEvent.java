/*
 * Event carrying an int type plus one payload picked by the constructor used: a Dialog, a content
 * string, or a DialogPlus together with a tag. Fields the chosen constructor does not set stay
 * null.
 */
package com.oblalor.android.data.event.dialog;

import android.app.Dialog;

import com.orhanobut.dialogplus.DialogPlus;

public class DetailDialogShownEvent {
    public int type;
    public Dialog dialog;
    public String content;
    public DialogPlus dialogPlus;
    public String tag;

    public DetailDialogShownEvent(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public DetailDialogShownEvent(String content, int type) {
        this.type = type;
        this.content = content;
    }

    public DetailDialogShownEvent(DialogPlus dialogPlus, int type, String tag) {
        this.type = type;
        this.dialogPlus = dialogPlus;
        this.tag = tag;
    }
}
