// Stand-in for the Sina Weibo share SDK: share result callback. Callers implement either the published
// names (onComplete/onError/onCancel) or the obfuscated ones (a/a/b), so all are no-op defaults.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    default void onComplete() { }

    default void onError(UiError error) { }

    default void onCancel() { }

    /** Obfuscated name of onComplete. */
    default void a() { }

    /** Obfuscated name of onError. */
    default void a(UiError error) { }

    /** Obfuscated name of onCancel. */
    default void b() { }
}
