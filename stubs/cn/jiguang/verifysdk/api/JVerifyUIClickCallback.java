// Stand-in for the JiGuang verification (one-key login) SDK: click callback of a custom view on the login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
