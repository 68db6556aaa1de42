/*
 * Opens the in-app chat web page: onExecute reads url, back, source and version from the request
 * bundle, trims the activity stack, then starts ImHtmlActivity with the url and page type. The
 * trimming keeps MainActivity, a leading run of activities from the start of the ActivityHelper
 * list and a trailing run read backwards from its end, and finishes everything else. Version "0",
 * which is also the default, switches the stop and skip marker from Html5Activity to
 * ImHtmlActivity. backType and sourceVersion are fields so the helper scans can read them, so they
 * must be assigned before finishOtherActivities runs.
 */
package com.oblalor.android.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.detail.BaseCarDetailsActivity;
import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.haoche_c.ui.html5.ImHtmlActivity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.utils.ActivityHelper;
import com.oblalor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 命令：开启在线聊天
 */
public class OpenImCommand extends BaseCommand {

    /**
     * Bundle value of "back"; under the non-"0" rules, "1" makes the trailing scan keep
     * Html5Activity pages instead of letting them be finished.
     */
    private String backType;
    private String sourceVersion;

    @Override
    public void onExecute(Context context) {
        String url = request.getBundle().getString("url");
        backType = request.getBundle().getString("back", "");
        String pageType = request.getBundle().getString("source");
        sourceVersion = request.getBundle().getString("version", "0");

        finishOtherActivities();
        Intent intent = new Intent(context, ImHtmlActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("page_type", pageType);
        intent.putExtra("url", url);
        intent.putExtra("extra_source", "im");
        context.startActivity(intent);
    }

    @Override
    public boolean checkParams() {
        // Valid only with a params object and a non-empty url; a missing version or back falls
        // back to defaults instead of failing.
        return request.getParams() != null && !TextUtils.isEmpty(request.getBundle().getString("url"));
    }

    // 结束栈内除首页和需保留页面之外的 Activity
    private void finishOtherActivities() {
        List<Activity> tasks = ActivityHelper.getInstance().getActivities();
        if (Utils.isEmpty(tasks)) {
            return;
        }

        // Worked example with version "0" and list [Main, A, Im1, B, Details, C, Im2]: the leading
        // scan keeps Main and A and stops at Im1; the backward scan skips Im2, keeps C, keeps
        // Details and stops; so Im1, B and Im2 are finished.
        List<Integer> hashCodes = new ArrayList<>();
        if ("0".equals(sourceVersion)) {
            hashCodes.addAll(getLeadingImActivityIds(tasks));
            hashCodes.addAll(getTrailingImActivityIds(tasks));
        } else {
            hashCodes.addAll(getLeadingActivityIds(tasks));
            hashCodes.addAll(getTrailingActivityIds(tasks));
        }
        // An empty keep list ends the method without finishing any activity.
        if (Utils.isEmpty(hashCodes)) {
            return;
        }

        for(Activity it : tasks) {
            if (it == null) {
                continue;
            }

            int hashCode = it.hashCode();
            // Activities are matched by hashCode against the keep list, and MainActivity is spared
            // even when it sits in the middle section.
            if (it instanceof MainActivity || hashCodes.contains(hashCode)) {
                continue;
            }

            it.finish();
        }
    }

    private List<Integer> getLeadingActivityIds(List<Activity> tasks) {
        if(Utils.isEmpty(tasks)) {
            return new ArrayList<>(0);
        }

        List<Integer> items = new ArrayList<>(tasks.size());
        for(Activity it : tasks) {
            if (it == null) {
                continue;
            }

            // Stops at the first Html5Activity or detail page, which itself is not kept, so only
            // the activities before it survive this scan.
            if (it instanceof Html5Activity || it instanceof BaseCarDetailsActivity) {
                break;
            }

            int hashCode = it.hashCode();
            items.add(hashCode);
        }

        return items;
    }

    private List<Integer> getTrailingActivityIds(List<Activity> tasks) {
        if(Utils.isEmpty(tasks)) {
            return new ArrayList<>(0);
        }

        List<Integer> items = new ArrayList<>(tasks.size());
        ListIterator lit = tasks.listIterator(tasks.size());

        while (lit.hasPrevious()) {
            Activity it = (Activity) lit.previous();
            if (it == null) {
                continue;
            }

            // The detail page nearest the end is kept and ends the scan; activities before it in
            // the list are left to the leading scan.
            if (it instanceof BaseCarDetailsActivity) {
                items.add(it.hashCode());
                break;
            }

            // Html5Activity pages after the last detail page are finished unless back is "1";
            // every other type there is kept.
            if (!(it instanceof Html5Activity) || "1".equals(backType)) {
                items.add(it.hashCode());
            }
        }

        return items;
    }

    private List<Integer> getLeadingImActivityIds(List<Activity> tasks) {
        if(Utils.isEmpty(tasks)) {
            return new ArrayList<>(0);
        }

        List<Integer> items = new ArrayList<>(tasks.size());
        for(Activity it : tasks) {
            if (it == null) {
                continue;
            }

            // Same as the leading scan above, but the stop marker is ImHtmlActivity instead of
            // Html5Activity.
            if (it instanceof ImHtmlActivity || it instanceof BaseCarDetailsActivity) {
                break;
            }

            int hashCode = it.hashCode();
            items.add(hashCode);
        }

        return items;
    }

    private List<Integer> getTrailingImActivityIds(List<Activity> tasks) {
        if(Utils.isEmpty(tasks)) {
            return new ArrayList<>(0);
        }

        List<Integer> items = new ArrayList<>(tasks.size());
        ListIterator lit = tasks.listIterator(tasks.size());

        while (lit.hasPrevious()) {
            Activity it = (Activity) lit.previous();
            if (it == null) {
                continue;
            }

            if (it instanceof BaseCarDetailsActivity) {
                items.add(it.hashCode());
                break;
            }

            // ImHtmlActivity pages after the last detail page are dropped from the keep list with
            // no back override.
            if (!(it instanceof ImHtmlActivity)) {
                items.add(it.hashCode());
            }
        }

        return items;
    }
}
