/*
 * Callback for a message tap, given a context and a parameter Bundle.
 */
package tech.cylavik.com.message_center;

import android.content.Context;
import android.os.Bundle;

public interface OnMessageDetailClickCallBack {
    void onMessageDetailClick(Context context,Bundle params);
}
