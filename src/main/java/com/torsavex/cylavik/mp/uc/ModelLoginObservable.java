package com.torsavex.cylavik.mp.uc;

import androidx.databinding.ObservableField;

/**
 * Starts with the auth-code button disabled and labelled "获取验证码"; the login button has no text and
 * no enabled value until set.
 */
public class ModelLoginObservable {

    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();
    public ObservableField<TextAttributes> authCodeButton = new ObservableField<>();
    public ObservableField<TextAttributes> loginButton = new ObservableField<>();
    public ObservableField<String> protocolText = new ObservableField<>();
    /**
     * The same fields as phoneNumber and verifyCode under the names the login screen uses.
     */
    public ObservableField<String> phone = phoneNumber;
    public ObservableField<String> code = verifyCode;
    /**
     * The tips line under the inputs (protocolText), under the name the login screen sets its
     * error text by.
     */
    public ObservableField<String> errorTips = protocolText;

    public ModelLoginObservable() {
        TextAttributes authCode = new TextAttributes();
        authCode.enabled.set(false);
        authCode.text.set("获取验证码");
        authCodeButton.set(authCode);

        TextAttributes login = new TextAttributes();
        loginButton.set(login);
    }

    /**
     * Inner, non-static class, so each instance holds its ModelLoginObservable.
     */
    public class TextAttributes {

        public ObservableField<String> text = new ObservableField<>();
        public ObservableField<Boolean> enabled = new ObservableField<>();

    }
}
