/*
 * Reports analytics events for the favorites page. Each public method builds an mti path with
 * MtiTrackCarExchangeConfig.buildMti from the shared page id plus a section, a target and an
 * optional position string. It wraps that path in a click, be-seen or show track for
 * PageType.NEW_FAVORITES, attaches any car or button parameters and calls asyncCommit. The methods
 * hold no state and can be called in any order. The per-car methods read status and clueId from
 * CollectCarItemModel and send nothing when the model is null.
 */
package com.cylavik.collect.utils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.cylavik.collect.CollectFragment;
import com.cylavik.collect.adapter.CollectCarOptionAdapter;
import com.cylavik.collect.model.CollectCarItemModel;
import com.cylavik.collect.model.FavoriteRecommendItemModel;
import com.cylavik.collect.viewtype.CollectCarViewType;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

public class CollectTrackingUtils {

    /**
     * 点击分享按钮
     */
    public static void trackTopShareClick() {
        // Every event in this class uses the same page id, so the section and target arguments are
        // what tell events apart.
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId, "top",
                "share", "");
        // The class passed beside the page type is the one the event is attributed to. Top-bar
        // events use CollectFragment, while the per-car events below use CollectCarViewType.
        new CommonClickTrack(PageType.NEW_FAVORITES, CollectFragment.class)
                .setMti(trackPath)
                .asyncCommit();
    }


    /**
     * 点击编辑按钮
     */
    public static void trackTopEditClick() {
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId, "top",
                "edit", "");

        new CommonClickTrack(PageType.NEW_FAVORITES, CollectFragment.class)
                .setMti(trackPath)
                .asyncCommit();
    }


    /**
     * 点击对比按钮
     */
    public static void trackCompareClick() {
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId, "button",
                "compare", "");

        new CommonClickTrack(PageType.NEW_FAVORITES, CollectFragment.class)
                .setMti(trackPath)
                .asyncCommit();
    }

    /**
     * This is the exposure twin of trackCompareClick: it uses the same button/compare path but
     * sends a be-seen track instead of a click.
     */
    public static void trackCompareExposure() {
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId, "button",
                "compare", "");

        new CommonBeseenTrack(PageType.NEW_FAVORITES, CollectFragment.class)
                .setMti(trackPath)
                .asyncCommit();
    }

    /**
     * 点击收藏列表的车源
     */
    public static void trackCarClick(int position, CollectCarItemModel model) {
        // A null model produces no event at all, because the path and the parameters both need its
        // status and clueId.
        if (model == null) {
            return;
        }
        String curPageId = getPageId();
        // Status 0 puts the car in the car_list section, and any other status puts it in invalid
        // with one less than the given position. For example, position 5 is sent as 5 for status 0
        // and as 4 for status 1. CollectCarViewType passes a position that is already reduced by
        // the header count.
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                model.status == 0 ? "car_list" : "invalid",
                "car",
                String.valueOf(model.status != 0 ? position - 1 : position));

        // carid carries the clue id and car_status carries the raw status number, so the section
        // choice above can be recovered from the parameters.
        new CommonClickTrack(PageType.NEW_FAVORITES, CollectCarViewType.class)
                .setMti(trackPath)
                .putParams("carid", model.clueId)
                .putParams("car_status", String.valueOf(model.status))
                .asyncCommit();
    }


    public static void trackCarExposure(int position, CollectCarItemModel model) {
        if (model == null) {
            return;
        }
        String curPageId = getPageId();
        // This uses the same section and position rule as trackCarClick, so a click and its
        // exposure for the same row get identical paths.
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                model.status == 0 ? "car_list" : "invalid",
                "car",
                String.valueOf(model.status != 0 ? position - 1 : position));

        new CommonBeseenTrack(PageType.NEW_FAVORITES, CollectCarViewType.class)
                .setMti(trackPath)
                .putParams("carid", model.clueId)
                .putParams("car_status", String.valueOf(model.status))
                .asyncCommit();
    }

    /**
     * 没有更多提示曝光
     */
    public static void trackNoMoreExposure() {
        String curPageId = getPageId();
        // There is no position slot here, and the hint is always reported under car_list.
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId, "car_list",
                "nomore", "");
        new CommonBeseenTrack(PageType.NEW_FAVORITES, CollectCarViewType.class)
                .setMti(trackPath)
                .asyncCommit();
    }

    /**
     * 点击收藏列表车源上的按钮
     */
    public static void trackCarButtonClick(int position, CollectCarItemModel model, String buttonName) {
        if (model == null) {
            return;
        }
        String curPageId = getPageId();
        // pos is computed for every car but used only when status is non-zero; status-0 cars keep
        // the position as given. For example, position 3 is reported as 3 in car_list and as 2 in
        // invalid.
        int pos = position - 1;
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                model.status == 0 ? "car_list" : "invalid",
                "button",
                String.valueOf(model.status != 0 ? pos : position));

        // This event is attributed to CollectCarOptionAdapter instead of the row view type, and
        // button_name tells which option button of the row was pressed.
        new CommonClickTrack(PageType.NEW_FAVORITES, CollectCarOptionAdapter.class)
                .setMti(trackPath)
                .putParams("button_name", buttonName)
                .putParams("carid", model.clueId)
                .putParams("car_status", String.valueOf(model.status))
                .asyncCommit();
    }

    /**
     * 点击收藏列表的车源滑动
     */
    public static void trackCarSlideClick(int position, CollectCarItemModel model) {
        if (model == null) {
            return;
        }
        String curPageId = getPageId();
        // This uses the slide target with the same car_list/invalid section and position offset as
        // the other per-car events.
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                model.status == 0 ? "car_list" : "invalid",
                "slide",
                String.valueOf(model.status != 0 ? position - 1 : position));

        new CommonClickTrack(PageType.NEW_FAVORITES, CollectCarViewType.class)
                .setMti(trackPath)
                .putParams("carid", model.clueId)
                .putParams("car_status", String.valueOf(model.status))
                .asyncCommit();
    }

    /**
     * 点击收藏列表的车源分享按钮
     */
    public static void trackCarShareClick(int position, CollectCarItemModel model) {
        if (model == null) {
            return;
        }
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                model.status == 0 ? "car_list" : "invalid",
                "share",
                String.valueOf(model.status != 0 ? position - 1 : position));

        new CommonClickTrack(PageType.NEW_FAVORITES, CollectCarViewType.class)
                .setMti(trackPath)
                .putParams("carid", model.clueId)
                .putParams("car_status", String.valueOf(model.status))
                .asyncCommit();
    }

    /**
     * 点击收藏列表的车源删除按钮
     */
    public static void trackCarDeleteClick(int position, CollectCarItemModel model) {
        if (model == null) {
            return;
        }
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                model.status == 0 ? "car_list" : "invalid",
                "delete",
                String.valueOf(model.status != 0 ? position - 1 : position));

        new CommonClickTrack(PageType.NEW_FAVORITES, CollectCarViewType.class)
                .setMti(trackPath)
                .putParams("carid", model.clueId)
                .putParams("car_status", String.valueOf(model.status))
                .asyncCommit();
    }

    /**
     * 删除弹窗曝光
     */
    public static void trackDeleteConfirmExposure() {
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                "pop", "delete_confirm", "");

        // The dialog exposure goes out as a CommonShowTrack, while the other exposures here use
        // CommonBeseenTrack. It shares the pop/delete_confirm path with the click below.
        new CommonShowTrack(PageType.NEW_FAVORITES, CollectCarViewType.class)
                .setMti(trackPath)
                .asyncCommit();
    }

    /**
     * 删除弹窗点击
     */
    public static void trackDeleteConfirmClick(String carIds) {
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                "pop", "delete_confirm", "");

        // carids is sent exactly as the caller passes it, so its format is set by the caller.
        new CommonClickTrack(PageType.NEW_FAVORITES, CollectCarViewType.class)
                .setMti(trackPath)
                .putParams("carids", carIds)
                .asyncCommit();
    }

    /**
     * 操作栏按钮曝光
     */
    public static void trackBarButtonExposure(String type) {
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                "bar", "button", "");

        // All bar buttons share the bar/button path, so type is the only value that tells them
        // apart.
        new CommonBeseenTrack(PageType.NEW_FAVORITES, CollectFragment.class)
                .setMti(trackPath)
                .putParams("type", type)
                .asyncCommit();
    }

    /**
     * 操作栏按钮点击
     */
    public static void trackBarButtonClick(String type, String carIds, boolean isAll) {
        String curPageId = getPageId();
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                "bar", "button", "");

        // isAll is sent as the string 1 or 0 under is_all, beside the affected ids and the button
        // type.
        new CommonClickTrack(PageType.NEW_FAVORITES, CollectFragment.class)
                .setMti(trackPath)
                .putParams("carids", carIds)
                .putParams("is_all", isAll ? "1" : "0")
                .putParams("type", type)
                .asyncCommit();
    }

    /**
     * 推荐车源埋点，类型由调用方指定
     */
    public static void trackRecommendClick(StatisticTrack.StatisticTrackType type, FavoriteRecommendItemModel model) {
        if (model == null) {
            return;
        }
        String curPageId = getPageId();
        // The position comes from the model's own position field with no offset, unlike the
        // per-car events above.
        String trackPath = MtiTrackCarExchangeConfig.buildMti(curPageId,
                "car", "recommend", String.valueOf(model.position));

        // The caller's StatisticTrackType is handed to CommonClickTrack, so despite its name this
        // method records whatever event type the caller chooses.
        new CommonClickTrack(type, PageType.NEW_FAVORITES, CollectFragment.class)
                .setMti(trackPath)
                .putParams("carid", model.clueId)
                .putParams("recommend_id", model.recommendId)
                .asyncCommit();
    }


    /**
     * This returns a fixed id. CollectHeaderView builds its paths with the same literal, so
     * changing it here alone would split header events from the rest of the page.
     */
    private static String getPageId() {
        return "new_collect_1";
    }
}
