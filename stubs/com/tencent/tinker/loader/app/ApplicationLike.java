// Stand-in for the Tencent Tinker SDK: the pre-1.9 name of ApplicationLike, kept as a subclass of
// the current com.tencent.tinker.entry.ApplicationLike from tinker-android-lib.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Intent;

public abstract class ApplicationLike extends com.tencent.tinker.entry.ApplicationLike {

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }
}
