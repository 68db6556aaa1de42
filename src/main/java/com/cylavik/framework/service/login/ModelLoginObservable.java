/*
 * Data-binding state for the login form: the phone and code inputs, the attributes of the code and
 * login buttons, the phone hint and an error tip. The constructor starts the code button disabled
 * with its request-code label, while the login button's text and enabled fields start out null.
 */
package com.cylavik.framework.service.login;

import android.databinding.ObservableField;

public class ModelLoginObservable {
    /**
     * 手机号和验证码输入的纪录
     */
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    /**
     * 发送验证码按钮的属性
     */
    public ObservableField<TextAttributes> codeButtonAttributes = new ObservableField<>();
    public ObservableField<TextAttributes> loginButtonAttributes = new ObservableField<>();
    /**
     * 手机号输入框的提示文字
     */
    public ObservableField<String> hint = new ObservableField<>();
    /**
     * 错误提示
     */
    public ObservableField<String> errorTip = new ObservableField<>();

    public ModelLoginObservable() {
        TextAttributes textAttributes = new TextAttributes();
        textAttributes.enabled.set(false);
        textAttributes.text.set("获取验证码");
        codeButtonAttributes.set(textAttributes);
        TextAttributes loginTextAttributes = new TextAttributes();
        loginButtonAttributes.set(loginTextAttributes);
    }

    /**
     * A non-static inner class, so each instance needs an enclosing ModelLoginObservable, as the
     * constructor provides.
     */
    public class TextAttributes {
        public ObservableField<String> text = new ObservableField<>();
        public ObservableField<Boolean> enabled = new ObservableField<>();
    }
}
