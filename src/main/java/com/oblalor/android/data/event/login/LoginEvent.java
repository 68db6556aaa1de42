/*
 * Serializable event holding an int login source, plus an option model and a list-bean type that
 * callers assign directly; the no-argument constructor leaves the source 0.
 */
package com.oblalor.android.data.event.login;

import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.model.owner.OptionModel;

import java.io.Serializable;

public class LoginEvent implements Serializable {
    private static final long serialVersionUID = 1L;//注意不要随意修改
    public int mLoginFrom;
    public OptionModel mOptionModel;
    public CoopListModel.ListBean type;

    public LoginEvent() {

    }

    public LoginEvent(int from) {
        this.mLoginFrom = from;
    }

}
