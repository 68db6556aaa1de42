/*
 * Serializable data for a reduce notice: a message, cancel and confirm button texts, and a nested
 * authorization dialog description.
 */
package com.cylavik.detail.model;

import java.io.Serializable;

public class ModelReduceInfo implements Serializable {

    public AuthDialogBean authDialog;
    public String message;
    public String btnTextCancel;
    public String btnTextOk;


    public static class AuthDialogBean implements Serializable{
        public String dialogTitle;
        public String tip;
        public String dialogSubTitle;
        public String iconUnchecked;
        public String iconChecked;
        /**
         * This is an int flag, not a boolean; nothing here limits its values.
         */
        public int isSelected;
        public String intro;
        public String btnText;
    }
}
