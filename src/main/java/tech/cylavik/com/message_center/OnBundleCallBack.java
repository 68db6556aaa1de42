/*
 * Callback that takes a context and a Bundle of link parameters.
 */
package tech.cylavik.com.message_center;

import android.content.Context;
import android.os.Bundle;

public interface OnBundleCallBack {
    void onBundleCallBack(Context context, Bundle params);
}
