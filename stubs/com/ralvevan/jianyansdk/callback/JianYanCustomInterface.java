// Stand-in for the in-app one-key login SDK (jianyan): the handler of a custom view on the auth page, written from its callers
// (OneKeyLoginService registers them as lambdas, JianYanOneKeyLoginActivity calls them on a click).
package com.ralvevan.jianyansdk.callback;

import android.content.Context;

public interface JianYanCustomInterface {
    void onClick(Context context);
}
