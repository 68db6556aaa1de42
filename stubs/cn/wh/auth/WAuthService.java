// Stand-in for the CTID network identity SDK (cn.wh.auth): the real service hands the request to
// the separate certification app, which answers by relaunching the caller. This build has no such
// app to talk to, so a request is never sent and no answer ever comes back.
package cn.wh.auth;

import android.app.Activity;

import cn.wh.auth.bean.WParams;

public class WAuthService {

    private final Activity activity;
    private final WParams params;

    public WAuthService(Activity activity, WParams params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * Asks the certification app for an authorization; the stand-in sends nothing.
     */
    public void getAuthFromIntent() {
    }
}
