/*
 * Opens the route named by the request's action, passing the request bundle, and logs the router's
 * found, lost and arrival events. When the route resolves to a support Fragment, the fragment is
 * added to the current BaseActivity. From any other context, the main activity is started instead,
 * with the action and parameters as extras. Any other result is only logged.
 */
package com.oblalor.android.openapi.arouter_command;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.base.LogHelper;
import common.mvvm.view.BaseActivity;
import common.mvvm.view.ExpandFragment;

public class OpenARouterApi extends BaseARouterApi {
    private static final String TAG2 = "OpenARouterApi";

    @Override
    public void handleRequest(Context context) {
        LogHelper.debug(TAG2, request.getAction());
        LogHelper.debug(TAG2, request.getParams().toString());

        // navigateWithCallback returns the object built for the route; for a fragment route this
        // is the fragment instance, which the code below places.
        Object response = ARouterUtils.navigateWithCallback(request.getAction(),
                request.getBundle(), new NavCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        super.onFound(postcard);
                        LogHelper.debug(TAG2, "found-->" + postcard.toString());
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        LogHelper.debug(TAG2, "onLost-->" + postcard.toString());
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        LogHelper.debug(TAG2, "onArrival-->" + postcard.toString());
                    }
                });


        if (response instanceof Fragment) {
            LogHelper.debug(TAG2, "fragment");
            // The fragment is cast to ExpandFragment here, so a fragment route opened from a
            // BaseActivity has to produce that type.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).addSubFragment(null, (ExpandFragment) response);
            } else {
                // With no activity to host the fragment, the main activity receives the action and
                // bundle as extras. NEW_TASK is needed because the context may not be an activity,
                // and CLEAR_TOP brings an existing main activity forward rather than stacking
                // another.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("action", request.getAction());
                intent.putExtra("params", request.getBundle());
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(intent);
            }
        } else {
            LogHelper.debug(TAG2, "not_fragment");
        }
    }
}
