/*
 * Static helpers for the option entries on the "my" page. handleOptionClick opens an option's link
 * with a position-based tracking key added. When login is required, it starts login instead,
 * carrying the option's title and link. bindOptionCount registers each option's count field by
 * alias in a static map that outlives any single view. updateNewNumbers, refreshHistoryCount and
 * resetCounts later write into those fields; the "history" entry is refreshed only from the local
 * browse count.
 */
package com.cylavik.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.model.owner.OptionModel;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersonDataHelper {

    /**
     * Keyed by option alias. Binding the same alias again replaces the earlier field, and entries
     * are never removed here.
     */
    private static final Map<String, ObservableField<String>> fieldsByAlias = new HashMap<>();

    public static void handleOptionClick(ExpandFragment fragment, OptionModel model, int position) {
        if (model == null) return;
        String link = model.link;
        if (TextUtils.isEmpty(link)) {
            return;
        }

        // A position of 2 yields the key c2c.android.12.my.common_func-button.2; a negative
        // position leaves the link unchanged.
        if (position >= 0) {
            link = MtiTrackCarExchangeConfig.appendTrackParams(
                    "c2c.android.12.my.common_func-button" + "." + position, link);
        }

        // The link opens when the user is logged in or the option needs no login. needLogin 1
        // starts login, and any other value does nothing.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin() ||
                model.needLogin == 0) {
            Common.getInstance().getService(OpenAPIService.class)
                    .openPageWithParams(fragment.getCurrentActivity(), link, model.title, "");
        } else if (1 == model.needLogin) {
            launchLogin(fragment, model);
        }
    }

    private static void launchLogin(Fragment fragment, OptionModel model) {
        // An alias with no mapped source leaves the login source key off the intent.
        Integer source = UserService.LoginSourceConfig.ALIAS_SOURCE_MAP.get(model.alias);
        Intent intent = new Intent();
        if (source != null) {
            intent.putExtra("LOGIN_SOURCE_KEY", source.intValue());
        }

        // 只要登录，需要把登录对应的信息传回来
        intent.putExtra("isNeedResultCallback", true);

        HashMap<String, String> intentExtras = new HashMap<>(4);
        intentExtras.put("title", model.title);
        intentExtras.put("link", model.link);
        intent.putExtra("login_extra", intentExtras);

        Common.getInstance().getService(UserService.class).loginWithIntent(fragment.getActivity(), intent);
    }

    public static void requestLogin(Activity activity, int loginType) {
        Common.getInstance().getService(UserService.class).login(activity, loginType);
    }

    public static void bindOptionCount(OptionModel model, int count, ObservableField<String> observableField) {
        if (model.alias.equals("history")) {
            // Counts above 99 show as 99+: 150 gives "99+", while 7 gives "7".
            String countText = count > 99 ? "99+" : Integer.toString(count);
            observableField.set(countText);
            fieldsByAlias.put(model.alias, observableField);
        } else {
            // Other options ignore count. When logged in, they keep the field's current text, or
            // "0" when it is empty; when logged out, they show "--".
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) { // 登录了、才显示正确的数目
                String countText = TextUtils.isEmpty(observableField.get()) ? "0" : observableField.get();
                observableField.set(countText);
            } else {
                observableField.set("--");
            }
            fieldsByAlias.put(model.alias, observableField);
        }
    }


    public static void updateNewNumbers(List<CheckNewNumberModel.Item> newNumbers) {
        if (EmptyUtil.isEmpty(newNumbers)) {
            return;
        }

        for (CheckNewNumberModel.Item item : newNumbers) {
            if (item != null && hasBoundField(item)) {
                // Items are matched by title against the aliases registered in bindOptionCount.
                // Titles with no bound field are skipped.
                ObservableField<String> field = fieldsByAlias.get(item.title);
                field.set(item.value);
            }
        }
    }

    private static boolean hasBoundField(CheckNewNumberModel.Item item) {
        return (fieldsByAlias.get(item.title) != null) &&
                !"history".equals(item.title); // 浏览记录已经通过自己的方式刷新了，不用再处理了
    }

    // 刷新浏览记录数值
    public static void refreshHistoryCount() {
        // Does nothing until a history field has been bound through bindOptionCount.
        if (fieldsByAlias.get("history") != null) {
            int browseCount = Common.getInstance().getService(BrowseService.class).getBrowseCount();
            String countText = browseCount > 99 ? "99+" : Integer.toString(browseCount);
            fieldsByAlias.get("history").set(countText);
        }
    }

    /**
     * Sets every bound field except history to "--", the same placeholder that a logged-out bind
     * shows.
     */
    public static void resetCounts() {
        Set<Map.Entry<String, ObservableField<String>>> entries = fieldsByAlias.entrySet();
        for (Map.Entry<String, ObservableField<String>> entry : entries) {
            if (entry != null && !"history".equals(entry.getKey())) { // 消息等数据清除
                entry.getValue().set("--");
            }
        }
    }
}
