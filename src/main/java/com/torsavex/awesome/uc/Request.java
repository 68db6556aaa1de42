package com.torsavex.awesome.uc;

import java.io.Serializable;

/**
 * What a login call asks for: the login mode and its options. Login.retry relaunches a flow with
 * a clone of the request in another mode. The login pages get it as an intent extra.
 */
public class Request implements Cloneable, Serializable {
    public int mode;
    public String phone;
    public boolean isOnlyYjyz;
    public boolean isDialogUi;
    public boolean hasTitleMargin;
    public boolean isShowRetainDialog;
    /** Name of the third-party login the request is for, e.g. "weixin". */
    public String thirdParty;
    /** The third-party account is to be bound to the signed-in user. */
    public boolean needBind;

    @Override
    public Request clone() {
        try {
            return (Request) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class Builder {
        private final Request request = new Request();

        public Builder setMode(int mode) {
            request.mode = mode;
            return this;
        }

        public Builder setOnlyYjyz(boolean onlyYjyz) {
            request.isOnlyYjyz = onlyYjyz;
            return this;
        }

        public Builder setPhone(String phone) {
            request.phone = phone;
            return this;
        }

        public Builder setShowRetainDialog(boolean showRetainDialog) {
            request.isShowRetainDialog = showRetainDialog;
            return this;
        }

        public Builder setThirdParty(String thirdParty) {
            request.thirdParty = thirdParty;
            return this;
        }

        public Builder setNeedBind(boolean needBind) {
            request.needBind = needBind;
            return this;
        }

        public Request build() {
            return request.clone();
        }
    }
}
