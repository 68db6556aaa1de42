/*
 * Applies page-stack rules on top of the activity list kept by ActivityHelper. onActivityAdded is
 * the entry point: when the incoming page is an AI or IM page it first closes earlier AI or IM
 * pages, then records the new activity. It then scans the list from the top to close an older car
 * search result page, and an older video square search page, that the new push duplicates. Pages
 * are recognised by simple class name or by the "url" and boolean extras of their launching
 * intent. The other public methods read the same list to answer questions about the stack or pass
 * stack operations on to ActivityHelper.
 */
package com.torsavex.cylavik.bls.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.ArrayList;
import java.util.List;

public class GzActivityHelper {

    public static final String CAR_LIST_COPY_ACTIVITY_NAME = "CarListActivity";

    public static final String CAR_LIST_RESULT_ACTIVITY_NAME = "CarListResultActivity";

    /**
     * create supplies the instance that getInstance returns through singleton.get().
     */
    private static final Singleton<GzActivityHelper> singleton = new Singleton<GzActivityHelper>() {
        @Override
        protected GzActivityHelper create() {
            return new GzActivityHelper();
        }
    };

    public static GzActivityHelper getInstance() {
        return singleton.get();
    }

    /**
     * 页面入栈：先按需关闭AI/IM页面，再记录该页面，最后对搜索结果页和视频广场搜索页去重
     */
    public void onActivityAdded(Activity activity) {
        // The incoming page is classified first, and its flag decides whether earlier AI or IM
        // pages are closed; that happens before addActivity records it.
        boolean disableFinishActivity = isAiOrImPage(activity);
        finishAiOrImPages(disableFinishActivity);
        ActivityHelper.getInstance().addActivity(activity);
        // 搜索结果页去重
        finishStaleSearchPages();
        // Both dedupe passes run after addActivity, so the newly recorded page is in the list they
        // scan from the top.
        finishDuplicateVideoSquarePages();
    }

    /**
     * 栈中出现“结果页-搜索页-结果页”时关闭较早的结果页，若再往下一页是搜索页也一并关闭
     */
    private void finishStaleSearchPages() {
        try {
            // The scan works on a copy, so indices stay fixed for the whole loop whatever happens
            // to the live list.
            List<Activity> activities = ActivityHelper.getInstance().getActivities();
            if (activities != null && activities.size() >= 3) {
                List<Activity> tempActivities = new ArrayList<Activity>(activities);
                boolean duplicated = false;
                // Walks triples from the top, with A at i, B at i-1 and C at i-2. The first match
                // stops the loop, so each call closes at most one older result page.
                for (int i = tempActivities.size() - 1; i >= 2; i--) {
                    Activity activityA = tempActivities.get(i);
                    Activity activityB = tempActivities.get(i - 1);
                    Activity activityC = tempActivities.get(i - 2);

                    // A match needs A and C to be result pages, by class name
                    // CarListResultActivity or by the search result route in the "url" extra, with
                    // B a car search page; isCarSearchPage gives false for a null B.
                    if (activityA != null && activityC != null
                            && ("CarListResultActivity".equals(activityA.getClass().getSimpleName()) || isCarListResultPage(activityA))
                            && ("CarListResultActivity".equals(activityC.getClass().getSimpleName()) || isCarListResultPage(activityC))
                            && isCarSearchPage(activityB)) {
                        // A page that is already finishing or destroyed is not finished again, but
                        // duplicated is set either way, so the follow-up check still runs.
                        if (!activityC.isFinishing() && !activityC.isDestroyed()) {
                            activityC.finish();
                        }
                        duplicated = true;
                        break;
                    }
                }
                if (duplicated) {
                    if (tempActivities.size() > 3) {
                        // Index size-4 counts from the top of the copy, not from the match, so it
                        // is the page just below C only when the match was at the top. Example:
                        // [Home, Search, Result, Search, Result] matches at i=4 and closes index
                        // 2; index 1 is a search page, so it is closed too.
                        Activity grandAfterCurrentActivity = tempActivities.get(tempActivities.size() - 4);
                        if (grandAfterCurrentActivity != null && isCarSearchPage(grandAfterCurrentActivity)) {
                            if (!grandAfterCurrentActivity.isFinishing() && !grandAfterCurrentActivity.isDestroyed()) {
                                grandAfterCurrentActivity.finish();
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any exception in this scan is printed and swallowed, so onActivityAdded still goes
            // on to the video square pass.
            e.printStackTrace();
        }
    }

    private boolean isCarListResultPage(Activity activity) {
        if (activity != null) {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {

                // A missing "url" extra defaults to "", which never matches. The route is tested
                // as a substring, so query parameters after it do not affect the result.
                String url = bundle.getString("url", "");
                if (!TextUtils.isEmpty(url) && url.contains("cylavik://router/wares/searchResult")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same substring test as isCarListResultPage, but against the car search route.
     */
    private boolean isCarSearchPage(Activity activity) {
        if (activity != null) {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {

                String url = bundle.getString("url", "");
                if (!TextUtils.isEmpty(url) && url.contains("cylavik://router/search/carSearch")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Either boolean extra set to true makes the page count. getBoolean returns false when the key
     * is absent, so pages without these extras never match.
     */
    private boolean isAiOrImPage(Activity activity) {
        boolean isIm = false;
        boolean isAI = false;
        if (activity != null) {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null && bundle.getBoolean("isImPage")) {
                isIm = true;
            }
        }
        if (activity != null) {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null && bundle.getBoolean("isAiPage")) {
                isAI = true;
            }
        }
        return isIm || isAI;
    }

    /**
     * The flag comes from the incoming page; when it is false nothing is closed.
     */
    private void finishAiOrImPages(boolean disableFinishActivity) {
        if (disableFinishActivity) {
            try {
                // List size and elements are re-read from ActivityHelper on every pass rather than
                // from a copy, and any exception ends the scan silently.
                for (int i = 0; i < ActivityHelper.getInstance().getActivities().size(); i++) {
                    Activity activity = ActivityHelper.getInstance().getActivities().get(i);
                    if (isAiOrImPage(activity)) {
                        boolean isAi = false;
                        Bundle bundle = activity.getIntent().getExtras();
                        if (bundle != null && bundle.getBoolean("isAiPage")) {
                            isAi = true;
                        }
                        if (isAi) { // AI页面：关闭它及其之上的所有页面
                            // Finishes every recorded page from index i upward; for example, with
                            // an AI page at index 2 of five pages, indices 2, 3 and 4 are
                            // finished.
                            for (int j = i; j < ActivityHelper.getInstance().getActivities().size(); j++) {
                                Activity ai = ActivityHelper.getInstance().getActivities().get(j);
                                ai.finish();
                            }
                        } else { // IM页面：只关闭自身
                            activity.finish();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Uses the same top-down triple scan as finishStaleSearchPages but only requires A and C to be
     * video square search pages. B can be any page, and only C is closed. This pass has no
     * try/catch, so an exception reaches onActivityAdded.
     */
    void finishDuplicateVideoSquarePages() {
        List<Activity> activities = ActivityHelper.getInstance().getActivities();
        if (activities != null && activities.size() >= 3) {
            List<Activity> tempActivities = new ArrayList<Activity>(activities);
            for (int i = tempActivities.size() - 1; i >= 2; i--) {
                Activity activityA = tempActivities.get(i);
                Activity activityB = tempActivities.get(i - 1);
                Activity activityC = tempActivities.get(i - 2);

                if (activityA != null && activityC != null
                        && isVideoSquareSearchPage(activityA) && isVideoSquareSearchPage(activityC)) {
                    if (!activityC.isFinishing() && !activityC.isDestroyed()) {
                        activityC.finish();
                    }
                    break;
                }
            }
        }
    }

    public List<Activity> getActivityStack() {
        return ActivityHelper.getInstance().getActivities();
    }

    /**
     * Returns the car list type nearest the top, skipping both the top and the bottom entry, since
     * indices run from size-2 down to 1. Example: [Main, CarListActivity, Detail, Current] checks
     * Detail and then CarListActivity, giving CAR_LIST_COPY_ACTIVITY_NAME. With two pages the loop
     * range is empty, and no match or an exception gives "".
     */
    public String getCarListPageType() {
        String pageName = "";
        try {
            List<Activity> activities = ActivityHelper.getInstance().getActivities();
            if (activities != null && activities.size() >= 2) {
                for (int i = activities.size() - 2; i >= 1; i--) {
                    if (CAR_LIST_COPY_ACTIVITY_NAME.equals(activities.get(i).getClass().getSimpleName())) {
                        pageName = CAR_LIST_COPY_ACTIVITY_NAME;
                        break;
                    } else if (CAR_LIST_RESULT_ACTIVITY_NAME.equals(activities.get(i).getClass().getSimpleName())
                            || isCarListResultPage(activities.get(i))) {
                        pageName = CAR_LIST_RESULT_ACTIVITY_NAME;
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        return pageName;
    }


    public Activity getTopActivity() {
        return ActivityHelper.getInstance().getPreviousActivity();
    }

    public Activity getBottomActivity() {
        return ActivityHelper.getInstance().getTopActivity();
    }

    /**
     * Compares the activity that getTopActivity returns, which comes from
     * ActivityHelper.getPreviousActivity, with CAR_LIST_COPY_ACTIVITY_NAME; a null activity gives
     * false.
     */
    public boolean isCarListOnTop() {
        Activity activity = getTopActivity();
        return activity != null && CAR_LIST_COPY_ACTIVITY_NAME.equals(activity.getClass().getSimpleName());
    }

    /**
     * True when any recorded page's simple class name is RtcActivity; an empty list gives false.
     */
    public boolean isRtcActivityOpen() {
        if (EmptyUtil.isEmpty(ActivityHelper.getInstance().getActivities())) {
            return false;
        }

        for (Activity activity : ActivityHelper.getInstance().getActivities()) {
            if (activity != null && "RtcActivity".equals(activity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts result pages by the same test used in finishStaleSearchPages. Only a count of exactly
     * one gives true, so none or two both give false.
     */
    public boolean isSingleCarListResult() {
        List<Activity> activities = ActivityHelper.getInstance().getActivities();
        int count = 0;
        for (Activity activity : activities) {
            if (CAR_LIST_RESULT_ACTIVITY_NAME.equals(activity.getClass().getSimpleName()) || isCarListResultPage(activity)) {
                count++;
            }
        }

        return count == 1;
    }

    /**
     * A page counts when its url contains both the car search route and
     * sourceFrom=from_video_square as substrings. A null activity or missing extras gives false.
     */
    boolean isVideoSquareSearchPage(Activity activity) {
        if (activity != null) {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {

                String url = bundle.getString("url", "");
                if (!TextUtils.isEmpty(url) && url.contains("cylavik://router/search/carSearch")
                        && url.contains("sourceFrom=from_video_square")) {
                    return true;
                }
                if (!TextUtils.isEmpty(url) && url.contains("cylavik://router/search/carSearch")
                        && url.contains("sourceFrom=from_video_square_result")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clearActivities() {
        ActivityHelper.getInstance().notifyBack();
    }

    public void popToRoot() {
        ActivityHelper.getInstance().notifyForeground();
    }

    public void removeActivity(Activity activity) {
        ActivityHelper.getInstance().removeActivity(activity);
    }

    //退出登录页面
    public void finishLoginPages() {
        if (EmptyUtil.isEmpty(ActivityHelper.getInstance().getActivities())) {
            return;
        }

        // Each match finishes that login page and then clears login data through UserService, so
        // two login pages in the stack clear it twice.
        for (Activity activity : ActivityHelper.getInstance().getActivities()) {
            if (activity != null) {
                String name = activity.getClass().getSimpleName();
                if ("QuickLoginActivity".equals(name) || "LoginActivity".equals(name)) {
                    activity.finish();
                    Common.getService(UserService.class).clearLoginData();
                }
            }
        }
    }

    /**
     * Passes stackNum straight to ActivityHelper.setStartCount; no range check is done here.
     */
    public void trimActivityStack(int stackNum) {
        ActivityHelper.getInstance().setStartCount(stackNum);
    }
}
