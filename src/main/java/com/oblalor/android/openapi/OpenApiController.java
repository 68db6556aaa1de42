/*
 * Routes an incoming link, or an action with parameters, to a command built by
 * DefaultCommandFactory and runs it against the given context. handleIntent reads the launching
 * Activity's intent data and first passes the URI to UserRecallController for channel capture. It
 * then executes the matching command, or, when no command matches, runs an upgrade check and
 * commits an OpenApiErrorTrack. All three entry points share handledFlag, so once any of them sets
 * it, later calls on the same instance return before executing anything.
 */
package com.oblalor.android.openapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.openapi.OpenApiErrorTrack;
import com.oblalor.android.utils.PushCheckUpgradManager;

/**
 * 外部App唤起APP统一入口.
 *
 */
public class OpenApiController {

    private boolean handledFlag = false;

    public void handleIntent(Activity activity) {
        // 特殊处理统计渠道信息
        if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
            String uri = activity.getIntent().getData().toString();
            // Channel capture runs before the handledFlag check, so it happens on every call that
            // has intent data.
            UserRecallController.captureChannelParams(uri);
            BaseCommand command = new DefaultCommandFactory().createCommand(new BaseRequest(uri));
            if (handledFlag) {
                return;
            }
            if (command != null) {
                command.execute(activity);
            } else {
                PushCheckUpgradManager pushCheckUpgradManager = new PushCheckUpgradManager();
                // No command matched the URI; failures of the upgrade check are swallowed so that
                // the error track below is still committed.
                try {
                    pushCheckUpgradManager.checkUpgrade();
                } catch (Exception ignore) {
                    // ignore
                }
                if (!TextUtils.isEmpty(uri)) {
                    new OpenApiErrorTrack(uri).asyncCommit();
                }
            }
            // Set whether or not a command ran, so an unmatched URI also stops later calls on this
            // instance.
            handledFlag = true;
        }
    }

    public void openByUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        BaseCommand command = new DefaultCommandFactory().createCommand(new BaseRequest(url));
        if (handledFlag) {
            return;
        }
        if (command != null) {
            command.execute(context);
            // Here the flag is set only after a command was found and executed; an unmatched url
            // leaves later calls free to run.
            handledFlag = true;
        }
    }

    public void openWithParams(Context context, String action, String param, Bundle bundle) {
        if (context == null || TextUtils.isEmpty(action)) {
            return;
        }
        BaseCommand command = new DefaultCommandFactory().createCommand(new BaseRequest(action, param, bundle));
        if (handledFlag) {
            return;
        }
        if (command != null) {
            command.execute(context);
            handledFlag = true;
        }
    }
}
