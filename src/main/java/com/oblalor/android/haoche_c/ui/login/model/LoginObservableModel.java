/*
 * Holds the observable fields shared by the login screens and their bindings: phone, code, toast
 * text, and a text-and-enabled pair for each of the send-code and login buttons. Screens write a
 * message into toast to show it.
 */
package com.oblalor.android.haoche_c.ui.login.model;

import android.databinding.ObservableField;

public class LoginObservableModel {

    /**
     * A non-static inner class, so it can only be created through a LoginObservableModel instance,
     * as the constructor does.
     */
    public class TextAttributes {
        public ObservableField<String> text = new ObservableField<>();
        public ObservableField<Boolean> enabled = new ObservableField<>();
    }

    public ObservableField<String> phone = new ObservableField<>();

    public ObservableField<String> code = new ObservableField<>();

    public ObservableField<TextAttributes> sendCodeButton = new ObservableField<>();

    public ObservableField<TextAttributes> loginButton = new ObservableField<>();

    public ObservableField<String> toast = new ObservableField<>();

    /**
     * The send-code button starts disabled with a fixed label. The login button gets an empty
     * TextAttributes whose text and enabled values start as null.
     */
    public LoginObservableModel() {
        TextAttributes sendCodeButton = new TextAttributes();
        sendCodeButton.enabled.set(false);
        sendCodeButton.text.set("获取验证码");
        this.sendCodeButton.set(sendCodeButton);

        TextAttributes loginButton = new TextAttributes();
        this.loginButton.set(loginButton);
    }

}
