// Stand-in for the Tencent QQ open SDK (tauth): result listener of QQ share and sign-in.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
