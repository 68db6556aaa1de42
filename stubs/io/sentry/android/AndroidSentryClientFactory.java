// Stand-in for the Sentry 1.x SDK: the Android client factory; makes nothing here.
package io.sentry.android;

import android.content.Context;

public class AndroidSentryClientFactory {
    public AndroidSentryClientFactory(Context context) {
    }
}
