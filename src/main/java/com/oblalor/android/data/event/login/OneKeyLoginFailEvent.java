/*
 * Serializable event holding an int login source, set only by the constructor and read through
 * getLoginFrom.
 */
package com.oblalor.android.data.event.login;

import java.io.Serializable;

public class OneKeyLoginFailEvent implements Serializable {

    private static final long serialVersionUID = 1L;//注意不要随意修改

    public OneKeyLoginFailEvent(int loginFrom) {
        mLoginFrom = loginFrom;
    }

    private int mLoginFrom;

    public int getLoginFrom() {
        return mLoginFrom;
    }

}
