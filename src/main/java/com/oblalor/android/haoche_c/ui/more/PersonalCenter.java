/*
 * Builds the personal-center sections: sticky header rows, four-column icon grids and four-column
 * number grids, each made from a CoopListModel list. Each item's click may send a tracking event,
 * then either opens the item's page, starts chat, or sends the user to login with a LoginEvent.
 * The static maps dotViews and countFields are shared state. The build methods fill them by alias,
 * and the update, count, hide and reset methods later change those views and fields. The update
 * methods therefore affect only aliases that a build call has already registered. The
 * browse-history count comes from LocalStorage under "post_history", and trimPostHistory caps that
 * stored list.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.MoreFragmentTemplateNumberItemBinding;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.network.model.BrowseHistoryCarModel;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.model.CheckNewUpdateModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.my_center_page.FinanceItemClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.KeyboardUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class PersonalCenter {
    /**
     * Red-dot views keyed by item alias. bindGridItem fills this map, and a dot is removed on
     * detach only while it is still the mapped view. Being static, the map outlives any single
     * fragment.
     */
    private static final Map<String, ImageView> dotViews = new HashMap();
    /**
     * Count fields keyed by alias, filled by addNumberGrid. Rebuilding a grid replaces the field
     * stored under the same alias.
     */
    private static final Map<String, ObservableField<String>> countFields = new HashMap();
    /**
     * Created at class load with Common's context, so Common must already be initialised before
     * this class is first used.
     */
    private static final LocalStorage storage = new LocalStorage(Common.getInstance().getContext());

    public static void addStickyHeaders(final Fragment fragment, LinearLayout wrapper, CoopListModel coopListModel) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        wrapper.removeAllViews();
        // The list is read without a null check here, so coopListModel.list must be non-null.
        for (int i = 0; i < coopListModel.list.size(); i++) {
            View inflate = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_sticky_text_header, null);
            wrapper.addView(inflate);
            bindStickyHeader(fragment, (LinearLayout) inflate, coopListModel.list.get(i));
        }
    }

    private static void bindStickyHeader(final Fragment fragment, LinearLayout wrapper, final CoopListModel.ListBean model) {
        SimpleDraweeView imageView = (SimpleDraweeView) wrapper.findViewById(R.id.image_item);
        TextView title = (TextView) wrapper.findViewById(R.id.stickey_header);
        TextView tips = (TextView) wrapper.findViewById(R.id.stickey_tips);
        title.setText(model.title);
        // Type 0 takes a local drawable resource; any other type loads imageUrl through Fresco.
        if (model.type == 0) {
            imageView.setImageResource(model.imageRes);
        } else {
            imageView.setImageURI(Uri.parse(model.imageUrl));
        }
        tips.setText(model.desc);
        wrapper.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = model.url;
                if (!TextUtils.isEmpty(model.ge)) {
                    new FinanceItemClickTrack(fragment, model.title).setGe(model.ge).send();
                }
                // The page opens when the user is logged in or needLogin is "0". If the user is
                // logged out and needLogin is "1", the model rides in a LoginEvent so login can
                // carry on to it. Any other needLogin value while logged out does nothing.
                if (UserHelper.getInstance().isLoggedIn() || "0".equals(model.needLogin)) {
                    OpenPageHelper.open(fragment.getActivity(), url, model.title, "");
                } else if ("1".equals(model.needLogin)) {
                    LoginEvent event = new LoginEvent();
                    event.listBean = model;
                    PersonalCenter.startActivityWithEvent(fragment.getActivity(), LoginActivity.class, event);
                }
            }
        });
    }

    public static void addGridItems(final Fragment fragment, LinearLayout wrapper, CoopListModel coopListModel) {
        wrapper.removeAllViews();
        // Each cell is a quarter of the screen width; -2 is WRAP_CONTENT height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth() / 4, -2);
        if (!Utils.isEmpty(coopListModel.list)) {
            LinearLayout insideLayout = null;
            for (int i = 0; i < coopListModel.list.size(); i++) {
                // Every fourth index starts a new full-width row, so 6 items give rows of 4 and 2.
                // Index 0 always makes a row, so insideLayout is set before its first use.
                if (i % 4 == 0) {
                    insideLayout = new LinearLayout(fragment.getActivity());
                    insideLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    wrapper.addView(insideLayout);
                }
                View inflate = View.inflate(fragment.getActivity(), R.layout.more_fragment_list_item, null);
                // bindGridItem skips a null model, but its inflated view is still added, leaving a
                // blank cell.
                bindGridItem(fragment, inflate, coopListModel.list.get(i));
                insideLayout.addView(inflate, layoutParams);
            }
        }
    }

    public static void addNumberGrid(final ExpandFragment fragment, LinearLayout wrapper, CoopListModel numbers) {
        wrapper.removeAllViews();
        // Read once per build; refreshHistoryCount updates this number afterwards.
        int historyCount = BrowseHistoryCarModel.getBrowseHistoryCount(storage.get("post_history"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth() / 4, -2);
        if (!Utils.isEmpty(numbers.list)) {
            LinearLayout insideLayout = null;
            for (int i = 0; i < numbers.list.size(); i++) {
                if (i % 4 == 0) {
                    insideLayout = new LinearLayout(fragment.getActivity());
                    insideLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    wrapper.addView(insideLayout);
                }
                final CoopListModel.ListBean model = numbers.list.get(i);
                // A null model adds no cell, yet its index still counts toward row breaks. With 5
                // items and index 2 null, the first row holds 3 cells and the second holds 1.
                if (model != null) {
                    View inflate = View.inflate(fragment.getActivity(), R.layout.more_fragment_template_number_item, null);
                    MoreFragmentTemplateNumberItemBinding binding = MoreFragmentTemplateNumberItemBinding.bind(inflate);
                    ObservableField<String> field = new ObservableField<>();
                    // alias must be non-null because equals is called on it.
                    if (model.alias.equals("history")) {
                        // Capped display, for example 150 becomes "99+" and 7 becomes "7".
                        field.set(historyCount > 99 ? "99+" : historyCount + "");
                        countFields.put(model.alias, field);
                    } else {
                        // Counts other than history start at "0" when logged in and "--" when
                        // logged out, until updateNumbers sets real values.
                        field.set(UserHelper.getInstance().isLoggedIn() ? "0" : "--");
                        countFields.put(model.alias, field);
                    }
                    binding.setModel(model);
                    binding.setNumber(field);
                    inflate.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String url = model.url;
                            if (!TextUtils.isEmpty(model.ge)) {
                                new FinanceItemClickTrack(fragment, model.title).setGe(model.ge).send();
                            }
                            if (UserHelper.getInstance().isLoggedIn() || "0".equals(model.needLogin)) {
                                OpenPageHelper.open(fragment.getActivity(), url, model.title, "");
                            } else if ("1".equals(model.needLogin)) {
                                LoginEvent event = new LoginEvent();
                                event.listBean = model;
                                PersonalCenter.startActivityWithEvent(fragment.getActivity(), LoginActivity.class, event);
                            }
                        }
                    });
                    insideLayout.addView(inflate, layoutParams);
                }
            }
        }
    }

    private static void bindGridItem(final Fragment fragment, View view, final CoopListModel.ListBean model) {
        if (model != null) {
            TextView title = (TextView) view.findViewById(R.id.tv_item);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image_item);
            ImageView dot = (ImageView) view.findViewById(R.id.iv_sub_dot);
            // The dot is registered before it attaches, so a dot update that runs early can still
            // find it.
            dotViews.put(model.alias, dot);
            dot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    dotViews.put(model.alias, dot);
                }

                public void onViewDetachedFromWindow(View v) {
                    // The removal happens only if the map still holds this dot. A newer grid with
                    // the same alias may have replaced it, and the old view detaching must not
                    // evict the new one.
                    if (dotViews.get(model.alias) == dot) {
                        dotViews.remove(model.alias);
                    }
                }
            });
            LinearLayout wrapper = (LinearLayout) view.findViewById(R.id.rl_more_list_item);
            title.setText(model.title);
            imageView.setImageURI(Uri.parse(model.imageUrl));
            wrapper.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 8 is View.GONE, so the dot is hidden as soon as the item is tapped.
                    v.findViewById(R.id.iv_sub_dot).setVisibility(8);
                    if (!TextUtils.isEmpty(model.ge)) {
                        new FinanceItemClickTrack(fragment, model.title).setGe(model.ge).send();
                    }
                    String url = model.url;
                    // The "service" item opens chat whatever the login state or needLogin value.
                    if ("service".equals(model.alias)) {
                        ImService.getInstance().startChat(fragment.getActivity(), "", "app_user_center", (KeyboardUtils.KeyboardHelper) null);
                    } else if (UserHelper.getInstance().isLoggedIn() || "0".equals(model.needLogin)) {
                        OpenPageHelper.open(fragment.getActivity(), url, model.title, "");
                    } else if ("1".equals(model.needLogin)) {
                        LoginEvent event = new LoginEvent();
                        event.listBean = model;
                        PersonalCenter.startActivityWithEvent(fragment.getActivity(), LoginActivity.class, event);
                    }
                }
            });
        }
    }

    /**
     * With no activity, the login screen is started from the application context instead.
     */
    public static void startLogin(Activity activity, int requestCode) {
        if (activity == null) {
            LoginActivity.start(Common.getInstance().getContext(), requestCode);
        } else {
            LoginActivity.start(activity, requestCode);
        }
    }

    /**
     * 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
     * non-activity context. The event travels as the "event" extra.
     */
    public static void startActivityWithEvent(Activity activity, Class clazz, LoginEvent event) {
        if (activity == null) {
            Intent intent = new Intent(Common.getInstance().getContext(), clazz);
            intent.putExtra("event", event);
            intent.setFlags(268435456);
            Common.getInstance().getContext().startActivity(intent);
            return;
        }
        Intent intent2 = new Intent(activity, clazz);
        intent2.putExtra("event", event);
        intent2.setFlags(268435456);
        activity.startActivity(intent2);
    }

    /**
     * Each checkModel.title is matched against a dot's alias. A value of 0 sets the dot GONE, any
     * other value sets it VISIBLE (0), and titles with no registered dot are ignored.
     */
    public static void updateDotVisibility(List<CheckNewUpdateModel> checkModels) {
        if (checkModels != null && checkModels.size() != 0) {
            for (CheckNewUpdateModel checkModel : checkModels) {
                if (dotViews.get(checkModel.title) != null) {
                    if (checkModel.value == 0) {
                        dotViews.get(checkModel.title).setVisibility(8);
                    } else {
                        dotViews.get(checkModel.title).setVisibility(0);
                    }
                }
            }
        }
    }

    /**
     * Adds up the values only for titles that have a registered dot. With values 2, 0 and 3 where
     * the 3 has no dot, the result is 2.
     */
    public static int countNewUpdates(List<CheckNewUpdateModel> checkModels) {
        if (Utils.isEmpty(checkModels)) {
            return 0;
        }
        int count = 0;
        for (CheckNewUpdateModel checkModel : checkModels) {
            if (dotViews.get(checkModel.title) != null) {
                count += checkModel.value;
            }
        }
        return count;
    }

    /**
     * Every dot registered so far is set to GONE.
     */
    public static void hideAllDots() {
        for (ImageView imageView : dotViews.values()) {
            imageView.setVisibility(8);
        }
    }

    /**
     * The "history" count is skipped because it comes from local storage, not from these items.
     */
    public static void updateNumbers(List<CheckNewNumberModel.Item> numberItems) {
        if (numberItems != null && numberItems.size() != 0) {
            for (CheckNewNumberModel.Item item : numberItems) {
                if (item != null && countFields.get(item.title) != null && !"history".equals(item.title)) {
                    countFields.get(item.title).set(item.value);
                }
            }
        }
    }

    /**
     * Recomputes the count from storage with the same 99+ cap. It does nothing if no number grid
     * has registered "history".
     */
    public static void refreshHistoryCount() {
        if (countFields.get("history") != null) {
            int historyCount = BrowseHistoryCarModel.getBrowseHistoryCount(storage.get("post_history"));
            countFields.get("history").set(historyCount > 99 ? "99+" : historyCount + "");
        }
    }

    /**
     * Sets every count except history back to "--", the same value addNumberGrid shows when logged
     * out.
     */
    public static void resetNumbers() {
        for (Map.Entry<String, ObservableField<String>> entry : countFields.entrySet()) {
            if (!(entry == null || "history".equals(entry.getKey()))) {
                entry.getValue().set("--");
            }
        }
    }

    /**
     * Keeps only the newest 50 entries of the stored browse history.
     */
    public static void trimPostHistory() {
        String historyString = storage.get("post_history");
        if (!TextUtils.isEmpty(historyString)) {
            try {
                JSONArray oldArray = new JSONArray(historyString);
                int total = oldArray.length();
                int realCount = 50;
                // With 57 entries, removeCount is 7, and the entries from index 7 to 56 are the 50
                // that stay.
                if (total > realCount) {
                    int removeCount = total - 50;
                    // JSONArray exposes no bulk removal, so its backing list is read via reflection
                    Field declaredField = oldArray.getClass().getDeclaredField("values");
                    declaredField.setAccessible(true);
                    // oldObjs is the array's own list, so changing it changes oldArray directly.
                    List oldObjs = (List) declaredField.get(oldArray);
                    // Several excess entries are handled by building a new array from the tail. A
                    // single excess entry is removed in place, using JSONArray.remove on API 19
                    // and up or the backing list on older versions.
                    if (removeCount > 1) {
                        oldArray = new JSONArray(oldObjs.subList(removeCount, total));
                    } else if (removeCount > 0) {
                        if (Build.VERSION.SDK_INT >= 19) {
                            oldArray.remove(0);
                        } else {
                            oldObjs.remove(0);
                        }
                    }
                    // Storage is written only when trimming happened; a history of 50 or fewer is
                    // left untouched.
                    storage.set("post_history", oldArray != null ? oldArray.toString() : "");
                }
            } catch (Exception e) {
                // Any parse or reflection failure is reported here, and the stored history stays
                // as it was.
                ThrowableExtension.a(e);
            }
        }
    }
}
