/*
 * Shared base for the room routes: handleRoute stores the route parameters, finds the open room
 * fragment and passes it to the subclass's handleFragment. The search takes the first RtcActivity
 * in the helper's activity stack, then the first fragment of its support manager. When that
 * fragment is a RtcRoomContainerFragment, the search goes one level deeper into its child manager.
 * If any step finds nothing, handleFragment is not called and the route is dropped with no signal.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.RtcActivity;
import com.torsavex.cylavik.bl.content.rtc.room.RtcRoomContainerFragment;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.check.CheckRoomFragment;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;

import java.util.List;
import java.util.Map;

public abstract class RtcLiveRouterBaseAction extends OpenAPIService.GzApiService {
    /**
     * handleRoute sets this field at the start of each call so handleFragment implementations can
     * read it. It keeps the last route's map until the next call replaces it.
     */
    protected Map<String, String> params;
    @Override
    public void handleRoute(String path, String auth, Map<String, String> params) {
        // The field is stored before any check, so params is updated even when no room fragment is
        // found.
        this.params = params;
        List<Activity> activities = GzActivityHelper.getInstance().getActivityStack();
        if (EmptyUtil.isEmptyList(activities)) {
            return;
        }
        RtcActivity rtcActivity = null;
        for (Activity activity : activities) {
            if (activity instanceof RtcActivity) {
                rtcActivity = (RtcActivity) activity;
                break;
            }
        }
        // A finishing RtcActivity ends the search instead of moving on to a later one in the
        // stack.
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
        // Only index 0 is checked at each level, so a room fragment added after another fragment
        // is not reached.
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
            if (baseFragment instanceof BaseRoomFragment) {
                handleFragment((BaseRoomFragment)baseFragment);
            }
        } else if (rootFragment instanceof CheckRoomFragment) {
            handleFragment((BaseRoomFragment) rootFragment);
        }
    }

    /**
     * Called at most once per handleRoute, on the same thread, after params has been set.
     */
    public abstract void handleFragment(BaseRoomFragment baseFragment);
}
