/*
 * Builds the personal-center grids and header rows from a CoopListModel, and keeps static
 * registries so later responses can update the cells already shown. fillNumberGrid creates one
 * counted entry per item and registers its ObservableField in countFields by alias;
 * refreshHistoryCount, resetBadgeText and updateCounts later write into those fields. fillMoreGrid
 * registers each item's red-dot ImageView in dotViews, which hideAllDots and updateDotVisibility
 * toggle by title. Clicks on all three kinds of entry follow one rule: open the item URL through
 * OpenAPIService, or start a login flow via launchLoginForItem when needLogin is "1".
 * trimPostHistory caps the stored "post_history" array, whose size also feeds the "history" count.
 */
package com.cylavik.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.network.model.BrowseHistoryCarModel;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.model.CheckNewUpdateModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.OpenAPIService;
import com.oblalor.android.statistic.track.my_center_page.FinanceItemClickTrack;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.databinding.MoreFragmentTemplateNumberItemBinding;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.KeyboardUtils;
import common.utils.UiUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

// 个人中心
public class PersonalCenter {

    /**
     * Badge text used once the history count goes above 99.
     */
    private static final String maxCountText = "99+";
    /**
     * Initial badge for a non-history item, picked by UserHelper.p().n(); resetBadgeText later
     * writes the same "--" literal back.
     */
    private static final String zeroText = "0";
    private static final String emptyText = "--";
    /**
     * Red-dot views keyed by item alias. The map is static; a view is dropped from it when it is
     * detached from its window and put back when it is attached again.
     */
    private static final Map<String, View> dotViews = new HashMap<>();
    /**
     * Entries are never removed, so a later fill replaces fields with the same alias and leaves
     * fields for other aliases in place.
     */
    private static final Map<String, ObservableField<String>> countFields = new HashMap<>();  //按 alias 存放各入口的计数
    /**
     * Shared store; the "post_history" key is read for the history count and rewritten by
     * trimPostHistory.
     */
    private static final LocalStorage localStorage = new LocalStorage(Common.P().H());

    /**
     *  填充带计数的功能入口，每行 4 个
     */
    public static void fillNumberGrid(ExpandFragment fragment,
                                      LinearLayout layoutListPreference, CoopListModel numberModel) {
        // Old rows are cleared before the empty-list check, so an empty or rejected list leaves
        // the panel blank instead of showing stale rows.
        layoutListPreference.removeAllViews();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.rightMargin = UiUtils.dp2px(20);
        linearParams.leftMargin = UiUtils.dp2px(20);
        // Read once per fill and reused for every item whose alias is "history".
        int browseHistoryCount = BrowseHistoryCarModel.getBrowseHistoryCount(localStorage.get("post_history"));

        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spaceParams.weight = 1;

        // Returns with the panel already cleared when Utils.a reports true for the list.
        if (Utils.a(numberModel.list)) {
            return;
        }

        LinearLayout buyFunctionsList = null;
        for (int iCounter = 0; iCounter < numberModel.list.size(); iCounter++) {

            // Column within the current row of four; for example, index 5 gives column 1 of the
            // second row.
            int i = iCounter % 4;

            // A new row starts at indexes 0, 4, 8 and so on, and every row gets 20dp margins on
            // both sides.
            if (i == 0) {
                buyFunctionsList = new LinearLayout(fragment.getSafeActivity());
                buyFunctionsList.setLayoutParams(linearParams);
                layoutListPreference.addView(buyFunctionsList);
            }

            CoopListModel.ListBean itemData = numberModel.list.get(iCounter);
            // A null item is skipped along with its spacer but still uses up its column index, so
            // that row ends up with fewer children.
            if (itemData == null) {
                continue;
            }

            View convertView = View.inflate(fragment.getSafeActivity(),
                    R.layout.more_fragment_template_number_item, null);
            MoreFragmentTemplateNumberItemBinding itemBinding = MoreFragmentTemplateNumberItemBinding.c(convertView);

            // Each cell gets its own field; bindCountField sets its first text and registers it so
            // later count updates reach this cell.
            ObservableField<String> countField = new ObservableField<>();
            bindCountField(itemData, browseHistoryCount, countField);

            itemBinding.a(itemData);
            itemBinding.a(countField);

            convertView.setOnClickListener(v -> {
                handleItemClick(fragment, itemData);
            });

            buyFunctionsList.addView(convertView, itemLayoutParams);

            // Weighted spacers follow columns 0 to 2 only, so four items spread evenly across the
            // row; in a short last row, such as items 4 and 5 of six, each item is still followed
            // by a spacer.
            if (i != 3) {
                View spaceView = new View(fragment.getSafeActivity());
                spaceView.setLayoutParams(spaceParams);
                buyFunctionsList.addView(spaceView);
            }
        }
    }

    /**
     * 刷新本地浏览历史的计数
     */
    public static void refreshHistoryCount() {
        // Does nothing until a fill has registered a "history" field. With 150 stored entries the
        // badge becomes "99+"; with 42 it becomes "42".
        if (countFields.get("history") != null) {
            int browseHistoryCount = BrowseHistoryCarModel.getBrowseHistoryCount(localStorage.get("post_history"));
            countFields.get("history").set(
                    browseHistoryCount > 99 ? maxCountText : Integer.toString(browseHistoryCount));
        }
    }

    private static void bindCountField(CoopListModel.ListBean itemData, int browseHistoryCount, ObservableField<String> countField) {
        // alias must not be null here, because equals is called on it.
        if (itemData.alias.equals("history")) {
            countField.set(
                    browseHistoryCount > 99 ? maxCountText : Integer.toString(browseHistoryCount));
            countFields.put(itemData.alias, countField);
        } else {
            // Non-history counts are not known yet: they start at "0" or "--" depending on
            // UserHelper.p().n() and wait for updateCounts.
            countField.set(UserHelper.p().n() ? zeroText : emptyText);
            countFields.put(itemData.alias, countField);
        }
    }

    private static void handleItemClick(ExpandFragment fragment, CoopListModel.ListBean itemData) {
        String url = itemData.url;
        // Click tracking is sent before any navigation, and only when the item has a non-empty
        // event id.
        if (!TextUtils.isEmpty(itemData.ge)) {
            new FinanceItemClickTrack(fragment, itemData.title).setEventId(
                    itemData.ge).asyncCommit();
        }
        // When UserHelper.p().n() is false and needLogin is anything but "0", the login flow
        // starts only for "1"; any other value, null included, makes the click do nothing beyond
        // tracking.
        if (!UserHelper.p().n() && !"0".equals(itemData.needLogin)) {
            if ("1".equals(itemData.needLogin)) {
                launchLoginForItem(fragment, itemData);
            }
        } else {
            Common.P().a(OpenAPIService.class).a(fragment.getSafeActivity(), url, itemData.title, "");
        }
    }

    public static void trimPostHistory() {
        String postHistoryIds = localStorage.get("post_history");

        // Nothing is stored yet, so there is nothing to trim.
        if (TextUtils.isEmpty(postHistoryIds)) {
            return;
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(postHistoryIds);
            int originLength = jsonArray.length();
            // Keeps only the newest 50 entries, taken from the end of the array.
            if (originLength > 50) {
                int originDelta = originLength - 50;
                // 通过反射取得 JSONArray 内部的列表
                Field listField = jsonArray.getClass().getDeclaredField("values");
                listField.setAccessible(true);
                List list = (List) listField.get(jsonArray);
                // Several extra entries: a new array is built from the last 50. For example, 53
                // entries give a delta of 3 and subList(3, 53).
                if (originDelta > 1) {
                    jsonArray = new JSONArray(list.subList(originDelta, originLength));
                } else if (originDelta > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        jsonArray.remove(0);
                    } else {
                        list.remove(0);
                    }
                }
                // The trimmed array is written back only when something was cut.
                localStorage.set("post_history", jsonArray.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out items four to a row with the same spacing as fillNumberGrid, but every index gets
     * an inflated view; a null item leaves that view unbound.
     */
    public static void fillMoreGrid(final ExpandFragment fragment,
                                    final LinearLayout listPanel, final CoopListModel data) {
        listPanel.removeAllViews();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int DEFAULT_PADDING = UiUtils.dp2px(20);
        linearParams.rightMargin = DEFAULT_PADDING;
        linearParams.leftMargin = DEFAULT_PADDING;

        final LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spaceParams.weight = 1;
        if (Utils.a(data.list)) {
            return;
        }

        LinearLayout buyFunctionsList = null;
        for (int iCounter = 0; iCounter < data.list.size(); iCounter++) {
            int i = iCounter % 4;
            if (i == 0) {
                buyFunctionsList = new LinearLayout(fragment.getSafeActivity());
                buyFunctionsList.setLayoutParams(linearParams);
                listPanel.addView(buyFunctionsList);
            }
            View view = View.inflate(fragment.getSafeActivity(), R.layout.more_fragment_list_item, null);
            bindMoreItem(fragment, view, data.list.get(iCounter));
            if (buyFunctionsList != null) {
                buyFunctionsList.addView(view, itemLayoutParams);
            }
            if (i != 3) {
                View spaceView = new View(fragment.getSafeActivity());
                spaceView.setLayoutParams(spaceParams);
                if (buyFunctionsList != null) {
                    buyFunctionsList.addView(spaceView);
                }
            }
        }
        // Hands over the shared dot map, which may still include entries from earlier fills.
        MessageCenter.d().a(dotViews);
    }

    /**
     * Registers the item's dot view under its alias as soon as it is bound, and the attach
     * listener keeps the map in step with what is on screen.
     */
    private static void bindMoreItem(final Fragment fragment, View convertView, final CoopListModel.ListBean item) {
        if (item == null) {
            return;
        }
        TextView tvItem = convertView.findViewById(R.id.tv_item);
        final SimpleDraweeView subImage = convertView.findViewById(R.id.image_item);
        final ImageView subDotView = convertView.findViewById(R.id.iv_sub_dot);
        dotViews.put(item.alias, subDotView);
        subDotView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                dotViews.put(item.alias, subDotView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removes the entry only if it still points to this view, so an older view being
                // detached cannot drop a newer view bound under the same alias.
                if (dotViews.get(item.alias) == subDotView) {
                    dotViews.remove(item.alias);
                }
            }
        });
        LinearLayout linearLayout = convertView.findViewById(R.id.rl_more_list_item);
        tvItem.setText(item.title);
        subImage.setImageURI(Uri.parse(item.imageUrl));
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot is hidden as soon as the item is tapped, before tracking or navigation.
                v.findViewById(R.id.iv_sub_dot).setVisibility(View.GONE);

                if (!TextUtils.isEmpty(item.ge)) {
                    new FinanceItemClickTrack(fragment, item.title).setEventId(
                            item.ge).asyncCommit();
                }
                String url = item.url;
                // The "service" entry opens ImService directly and skips the needLogin check.
                if ("service".equals(item.alias)) {
                    ImService.H().a(fragment.getActivity(), "", "app_user_center", (KeyboardUtils.KeyboardHelper) null, "");
                } else if (UserHelper.p().n() || "0".equals(item.needLogin)) {
                    Common.P().a(OpenAPIService.class).a(fragment.getActivity(), url, item.title, "");
                } else if ("1".equals(item.needLogin)) {
                    launchLoginForItem(fragment, item);
                }
            }
        });
    }

    /**
     * 启动登录页
     */
    public static void startLoginService(Activity fragment, int requestCode) {
        Common.P().a(LoginService.class).b(fragment, requestCode);
    }

    /**
     * 重置徽标
     */
    public static void resetBadgeText() {
        // Sets every registered count except history back to "--"; the history count is kept
        // because it comes from local storage.
        for (final Map.Entry<String, ObservableField<String>> entry : countFields.entrySet()) {
            if (entry != null) {
                //history 为本地统计，不在此重置
                if (!"history".equals(entry.getKey())) {
                    entry.getValue().set("--");
                }
            }
        }
    }

    /**
     * Server items are matched by title against the registered aliases; unknown titles and
     * "history" are skipped.
     */
    public static void updateCounts(List<CheckNewNumberModel.Item> itemList) {
        if (Utils.a(itemList)) {
            return;
        }
        for (final CheckNewNumberModel.Item item : itemList) {
            if (item != null && isCountUpdatable(item)) {
                countFields.get(item.title).set(item.value);
            }
        }
    }

    private static boolean isCountUpdatable(CheckNewNumberModel.Item item) {
        return countFields.get(item.title) != null && //存在对应的ObservableField
                !"history".equals(item.title);//history 是本地统计，不通过接口更新
    }

    /**
     * Chooses between two login routes using AbTestServiceImpl.g0().M(). Both pass the clicked
     * item as "type": either directly as an Intent extra with a result callback requested, or
     * inside a serialized LoginEvent sent to "/login/local" in a new task.
     */
    private static void launchLoginForItem(Fragment fragment, CoopListModel.ListBean type) {
        if (AbTestServiceImpl.g0().M()) {
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", 0);
            intent.putExtra("type", type);
            intent.putExtra("isNeedResultCallback", true);
            Common.P().a(LoginService.class).a(fragment.getActivity(), intent);
        } else {
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.type = type;
            Bundle bundle = new Bundle();
            bundle.putSerializable("event", loginEvent);
            ARouterUtils.a("/login/local", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Hides every dot still in the map, including dots from earlier fills that have not been
     * detached.
     */
    public static void hideAllDots() {
        for (View dotView : dotViews.values()) {
            dotView.setVisibility(View.GONE);
        }
    }

    /**
     * A value of 0 hides the dot and any other value shows it; titles with no registered dot are
     * ignored.
     */
    public static void updateDotVisibility(List<CheckNewUpdateModel> list) {
        if (Utils.a(list)) {
            return;
        }
        for (CheckNewUpdateModel item : list) {
            if (dotViews.get(item.title) == null) {
                continue;
            }
            if (item.value == 0) {
                dotViews.get(item.title).setVisibility(View.GONE);
            } else {
                dotViews.get(item.title).setVisibility(View.VISIBLE);
            }
        }
    }

    public static void fillStickyHeaders(
            final Fragment fragment, LinearLayout stickyHeaderPanel, CoopListModel model) {
        stickyHeaderPanel.removeAllViews();
        // Adds one header row per list item, in list order, with no column grid.
        for (int iCounter = 0; iCounter < model.list.size(); iCounter++) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(
                    fragment.getActivity()).inflate(R.layout.layout_sticky_text_header, null);
            // The row is added to the panel before it is bound.
            stickyHeaderPanel.addView(itemView);
            bindStickyHeader(fragment, itemView, model.list.get(iCounter));
        }
    }

    private static void bindStickyHeader(final Fragment fragment, LinearLayout
            linearLayout, final CoopListModel.ListBean item) {
        final SimpleDraweeView imageItem = linearLayout.findViewById(R.id.image_item);
        TextView stickyHeader = linearLayout.findViewById(R.id.stickey_header);
        TextView stickeyTips = linearLayout.findViewById(R.id.stickey_tips);
        stickyHeader.setText(item.title);
        // Type 0 uses the local drawable in imageRes; any other type loads imageUrl.
        if (item.type == 0) {
            imageItem.setImageResource(item.imageRes);
        } else {
            imageItem.setImageURI(Uri.parse(item.imageUrl));
        }
        stickeyTips.setText(item.desc);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = item.url;
                if (!TextUtils.isEmpty(item.ge)) {
                    new FinanceItemClickTrack(fragment, item.title).setEventId(
                            item.ge).asyncCommit();
                }
                // Same login rule as the grid items, without the "service" shortcut.
                if (UserHelper.p().n() || "0".equals(item.needLogin)) {
                    Common.P().a(OpenAPIService.class).a(fragment.getActivity(), url, item.title, "");
                } else if ("1".equals(item.needLogin)) {
                    launchLoginForItem(fragment, item);
                }
            }
        });
    }

}
