/*
 * Builds analytics records for permission checks, requests and settings-page actions, and sends
 * each one as a separate StatisticTrack event under the "permission" page type. Every public send
 * method fills PermissionTrack fields and passes a list to sendTracks, which is where events are
 * built and committed. Nothing is sent when the context is null, the list is empty or
 * GzPermission.getTraceUk() returns an empty value, and that same trace key is stamped on every
 * event.
 */
package com.torsavex.awesome.permission.statistic;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.runtime.Permission;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionGroupItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionSwitchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 权限相关埋点
 */
public class PermissionTrack {

    /**
     * Shared by every event this class sends, so all of them are reported under the page type
     * "permission".
     */
    private static final StatisticTrack.IPageType pageType = new StatisticTrack.IPageType() {
        @Override
        public String getPageType() {
            return "permission";
        }
    };

    /** 权限的code **/
    public String permission;
    /** 用处，说明权限是因为什么，或者为什么检测这个权限。或者做什么事情需要使用的。 **/
    public String usage;
    /** 描述, 申请的时候用来说明使用的文案 **/
    public String rationale;
    /** 结果，成功 或 失败 **/
    public String result;
    /** 用户行为 **/
    public String userBehavior;

    /**
     * Prepares a request record that starts as granted with behavior "no-request". It is only
     * returned, not sent, so nothing is reported until it reaches sendTracks.
     */
    public static PermissionTrack create(String permissionCode, String rationale) {
        PermissionTrack track = new PermissionTrack();
        track.usage = "permission-request";
        track.permission = permissionCode;
        track.rationale = rationale;
        track.result = toResultText(true);
        track.userBehavior = "no-request";
        return track;
    }

    public static void sendTracks(Context context, List<PermissionTrack> tracks) {

        // Tracking counts as disabled while the trace key is empty, so without it every send
        // method in this class does nothing.
        if (context ==null || tracks == null || tracks.isEmpty() || isTrackingDisabled()) { return; }

        // Hash, class name, timestamp and trace key are read once per call, so all events from one
        // batch share them; for example, three check results sent together carry the same
        // permissionTimestamp.
        final int traceHashcode = context.hashCode();
        final String className = context.getClass().getName();
        final String curTimestampText = String.valueOf(System.currentTimeMillis());
        final StatisticTrack.StatisticTrackType trackType = StatisticTrack.StatisticTrackType.MONITOR;
        final String traceUk = GzPermission.getTraceUk();

        for (PermissionTrack item : tracks) {
            // A fresh StatisticTrack per record, committed on its own, so a list of N records
            // yields N events.
            StatisticTrack st = new StatisticTrack(trackType, pageType, traceHashcode, className);
            st.setTraceUk(traceUk);

            // permission, usage and result are always put, even when null, as with
            // sendDetailEnter, which sets neither permission nor result. Only the two optional
            // fields below are skipped when null or empty.
            st.putParams("permission", item.permission);
            st.putParams("usage", item.usage);
            st.putParams("result", item.result);
            st.putParams("permissionTimestamp", curTimestampText);
            if (!TextUtils.isEmpty(item.userBehavior)) {
                st.putParams("userBehavior", item.userBehavior);
            }
            if (!TextUtils.isEmpty(item.rationale)) {
                st.putParams("rationale", item.rationale);
            }
            st.commit();
        }
    }


    /**
     * 权限检测的时候发送检测结果
     *
     * @param context       上下文
     * @param permissions   权限集合
     * @param results       检测结果集合
     */
    public static void sendCheckResults(Context context, List<String> permissions, List<Boolean> results) {
        // The two lists are paired by index, so they must be non-empty and the same length. For
        // example, [A, B] with [true, false] gives A granted and B denied, while a length mismatch
        // sends nothing.
        if (context == null || permissions == null || permissions.isEmpty()
                || results == null || results.isEmpty()  || results.size() != permissions.size()) {
            return;
        }

        List<PermissionTrack> tracks = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            PermissionTrack track = new PermissionTrack();
            track.permission = permissions.get(i);
            track.usage = "permission-check";
            track.result = toResultText(results.get(i));
            tracks.add(track);
        }
        sendTracks(context, tracks);
    }

    /**
     * item must not be null, because its toString() becomes the rationale. permission is fixed to
     * "notification" whatever the item holds.
     */
    public static void sendNotifyResult(Context context, PermissionGroupItem item, boolean available) {
        PermissionTrack track = new PermissionTrack();
        track.permission = "notification";
        track.result = toResultText(available);
        track.usage = "permission-setting-notify-result";
        track.rationale = item.toString();
        sendTracks(context, Collections.singletonList(track));
    }

    public static void sendRequestResult(Context context, PermissionGroupItem item, boolean available) {
        PermissionTrack track = new PermissionTrack();
        track.permission = Permission.PermissionGroup.completeGroupCode(item.groupModel);
        track.result = toResultText(available);
        track.usage = "permission-setting-request-result";
        track.rationale = item.toString();
        // Unlike sendNotifyResult, this result event also carries the behavior "setting-page".
        track.userBehavior = "setting-page";
        sendTracks(context, Collections.singletonList(track));
    }

    public static void sendSettingClick(Context context, PermissionGroupItem item) {
        PermissionTrack track = new PermissionTrack();
        // The notification code is matched ignoring case and takes precedence over groupModel. If
        // the code is not notification and groupModel is null, permission and usage stay null and
        // the event is still sent with only rationale and behavior.
        if ("notification".equalsIgnoreCase(item.code)) {
            track.permission = item.code;
            track.usage = "permission-setting-notify-click";
        } else if (item.groupModel != null) {
            track.permission = Permission.PermissionGroup.completeGroupCode(item.groupModel);
            track.usage = "permission-setting-request-click";
        }
        track.rationale = item.toString();
        track.userBehavior = "setting-page";
        sendTracks(context, Collections.singletonList(track));
    }

    public static void sendSwitchChange(Context context, PermissionSwitchItem item) {
        PermissionTrack track = new PermissionTrack();
        track.permission = item.code;
        // Encodes the switch state into result instead of granted or denied; a selected switch
        // gives "switch-selected-true".
        track.result = "switch-selected-" + item.selected;
        track.usage = "permission-setting-switch";
        track.rationale = item.toString();
        sendTracks(context, Collections.singletonList(track));
    }

    /**
     * Only usage and rationale are set, so this event carries a null permission and a null result.
     */
    public static void sendDetailEnter(Context context, String rationale) {
        PermissionTrack track = new PermissionTrack();
        track.usage = "permission-setting-enter-detail";
        track.rationale = rationale;
        sendTracks(context, Collections.singletonList(track));
    }

    private static boolean isTrackingDisabled() {

        return TextUtils.isEmpty(GzPermission.getTraceUk());
    }

    /**
     * 转换为成功和失败 推送到统计
     *
     * @param isGranted
     *  true 成功，false 失败
     */
    public static String toResultText(boolean isGranted) {
        // The single mapping behind every granted or denied result string in this class.
        return isGranted ? "granted" : "denied";
    }
}
