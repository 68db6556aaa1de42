/*
 * Handles /live/changeMiddleWebDisplay by recording a room's middle-web state and then passing the
 * same values to the open room fragment. It reads roomId, webUrl and visible from the route
 * parameters and stores them through RtcRoomManager. Only after that does it look for a running
 * RtcActivity in the activity stack. The fragment lookup repeats the walk in
 * RtcLiveRouterBaseAction, because this class extends GzApiService directly and not the base
 * action. The manager update therefore happens even when no room screen is found.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.RtcActivity;
import com.torsavex.cylavik.bl.content.rtc.room.RtcRoomContainerFragment;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.check.CheckRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;

import java.util.List;
import java.util.Map;

@Route(path = "/live/changeMiddleWebDisplay")
public class RouterChangeMiddleWebDisplay extends OpenAPIService.GzApiService {
    public static final String KEY_VISIBLE = "visible";
    public static final String KEY_LINK = "webUrl";
    public static final String KEY_ROOM_ID = "roomId";

    @Override
    public void handleRoute(String path, String auth, Map<String, String> params) {
        // An empty parameter map ends the route before anything is stored or forwarded.
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }
        String roomId = params.get(KEY_ROOM_ID);

        String visibleStr = params.get(KEY_VISIBLE);
        // visible defaults to 0. A missing value keeps 0, and a non-numeric one such as "true"
        // makes parseInt throw, which also keeps 0 and hides the web.
        int visible = 0;
        if (!TextUtils.isEmpty(visibleStr)) {
            try {
                visible = Integer.parseInt(visibleStr);
            } catch (NumberFormatException ignored) {

            }
        }
        String url = params.get(KEY_LINK);
        // Only the exact value 1 shows the web. Values such as 0, 2 or -1 all hide it.
        boolean isShow = visible == 1;
        // The manager is updated before the activity lookup, so it gets the new state even when
        // every later check returns early.
        RtcRoomManager.getInstance().setMiddleWeb(roomId, url, isShow);
        List<Activity> activities = GzActivityHelper.getInstance().getActivityStack();
        if (EmptyUtil.isEmptyList(activities)) {
            return;
        }
        // The first RtcActivity in stack order is taken. If that one is finishing, the route
        // returns and does not search further.
        RtcActivity rtcActivity = null;
        for (Activity activity : activities) {
            if (activity instanceof RtcActivity) {
                rtcActivity = (RtcActivity) activity;
                break;
            }
        }
        if (rtcActivity == null || rtcActivity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = rtcActivity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> containerFragments = fragmentManager.getFragments();
        if (EmptyUtil.isEmptyList(containerFragments)) {
            return;
        }
        // Only the first fragment of the activity's manager is examined. A
        // RtcRoomContainerFragment sends the search into its child manager's first fragment, a
        // CheckRoomFragment is itself the target, and any other type is ignored.
        Fragment rootFragment = containerFragments.get(0);
        if (rootFragment instanceof RtcRoomContainerFragment) {
            fragmentManager = rootFragment.getChildFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            List<Fragment> fragments = fragmentManager.getFragments();
            if (EmptyUtil.isEmptyList(fragments)) {
                return;
            }
            Fragment baseFragment = fragments.get(0);
            // A first child of any other type is skipped without notice, so only the manager
            // update takes effect.
            if (baseFragment instanceof BaseRoomFragment) {
                ((BaseRoomFragment) baseFragment).forwardToKfInput(roomId, url, isShow);
            }
        } else if (rootFragment instanceof CheckRoomFragment) {
            ((BaseRoomFragment) rootFragment).forwardToKfInput(roomId, url, isShow);
        }
    }
}
