/*
 * Declares a service that moves the user elsewhere: it can load a URL with more and more
 * presentation details (title, source tag, extras Bundle), fire an Intent, show an ExpandFragment
 * or start from an Activity, and it has a reset hook.
 */
package com.oblalor.android.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import common.base.Service;
import common.mvvm.view.ExpandFragment;

public interface OpenAPIService extends Service {
    void openUrl(Context context, String url);

    void openUrlWithTitle(Context context, String url, String title, String sourceTag);

    void openUrlWithExtras(Context context, String url, String title, String sourceTag, Bundle bundle);

    void startIntent(Intent intent);

    void showFragment(ExpandFragment fragment);

    void openFromActivity(Activity activity);

    void reset();
}
