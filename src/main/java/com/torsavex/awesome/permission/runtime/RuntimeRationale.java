/*
 * Shows a dialog explaining why permissions are needed and forwards the user's choice to a
 * RequestExecutor. Both showRationale overloads first check through isContextAlive that the
 * context is a live Activity, and otherwise return without any executor call. The Context overload
 * maps its buttons to reject and request; the Source overload maps them to reject and
 * guideToSettings. Before the executor call, an optional listener receives the clicked view tagged
 * with a string naming the button.
 */
package com.torsavex.awesome.permission.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.R;
import com.torsavex.awesome.permission.Rationale;
import com.torsavex.awesome.permission.RequestExecutor;
import com.torsavex.awesome.permission.source.Source;
import com.torsavex.awesome.permission.util.BaseRationaleDialog;

import java.util.List;

public final class RuntimeRationale implements Rationale<List<String>> {

    /**
     * 页面是否存活
     */
    private boolean isContextAlive(Context context) {
        // isDestroyed exists only from API 17, so older versions can check isFinishing alone; any
        // non-Activity context, such as an application context, counts as not alive.
        if (Build.VERSION.SDK_INT >= 17) {
            return context instanceof Activity && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing();
        } else {
            return context instanceof Activity && !((Activity) context).isFinishing();
        }
    }

    @Override
    public void showRationale(final Context context, final List<String> permissions, String message, final RequestExecutor executor, final View.OnClickListener listener) {
        // Returning here leaves the executor uncalled, so the pending request is neither continued
        // nor rejected.
        if (!isContextAlive(context)) {
            return;
        }

        // The liveness check only passes for an Activity, so this cast holds.
        Activity activity = (Activity) context;
        new BaseRationaleDialog.Builder(activity)
                .setTitle(activity.getString(R.string.permission_title_dialog))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.permission_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before the executor, and the tag lets one shared
                        // listener tell the buttons apart; a null view skips the listener but the
                        // rejection still happens.
                        if (listener != null && v != null) {
                            v.setTag("RATIONALE_CANCEL");
                            listener.onClick(v);
                        }
                        executor.reject(permissions);
                    }
                })
                .setPositiveButton(activity.getString(R.string.permission_resume), activity.getResources().getColor(GzPermission.getThemeColor()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && v != null) {
                            v.setTag("RATIONALE_RESUME");
                            listener.onClick(v);
                        }
                        executor.request(permissions);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showRationale(final Source source, final List<String> permissions, String message, final RequestExecutor executor, final View.OnClickListener listener) {
        if (!isContextAlive(source.getContext())) {
            return;
        }

        Activity activity = (Activity) source.getContext();
        new BaseRationaleDialog.Builder(activity)
                .setTitle(activity.getString(R.string.permission_title_dialog))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.permission_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && v != null) {
                            // These tags carry a "_NO_ASK_AGAIN" suffix, unlike the Context
                            // overload, so a listener can tell which dialog produced the click.
                            v.setTag("RATIONALE_CANCEL_NO_ASK_AGAIN");
                            listener.onClick(v);
                        }
                        executor.reject(permissions);
                    }
                })
                .setPositiveButton(activity.getString(R.string.permission_setting), activity.getResources().getColor(GzPermission.getThemeColor()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && v != null) {
                            v.setTag("RATIONALE_RESUME_NO_ASK_AGAIN");
                            listener.onClick(v);
                        }
                        // Here the positive choice sends the user to settings instead of asking
                        // the system again.
                        executor.guideToSettings(permissions);
                    }
                })
                .create()
                .show();
    }
}
