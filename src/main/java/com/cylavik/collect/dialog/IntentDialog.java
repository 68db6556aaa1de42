/*
 * Shows a non-modal bottom sheet of filter option groups from a FavFilterInfoModel, with a row of
 * action buttons underneath. Tapping a button logs a click event, checks that every group has a
 * selection, and then opens a filter tab, an IM session or a URL according to the button's
 * optType. show arms a 10-second auto-dismiss through handler. Selecting an option, tapping a
 * button or closing clears timeoutArmed, and dismiss removes the pending runnable. The window
 * stays unfocusable and lets outside touches reach the Activity; it is raised above the navigation
 * bar, and also above a title bar when withTitleBar is set.
 */
package com.cylavik.collect.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.cloudconfig.util.SharePreferenceManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.customer.communicate.im.network.NativeImInterceptor;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;
import com.torsavex.cylavik.bls.common.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.collect.R;
import com.cylavik.collect.adapter.CollectIntentAdapter;
import com.cylavik.collect.adapter.CollectIntentBtnAdapter;
import com.cylavik.collect.adapter.CollectIntentOptionAdapter;
import com.cylavik.collect.databinding.CollectFilterDialogLayoutBinding;
import com.cylavik.collect.model.FavFilterBtnModel;
import com.cylavik.collect.model.FavFilterInfoModel;
import com.cylavik.collect.model.FavFilterItemModel;
import com.cylavik.collect.model.FavFilterOptionModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.NavigationBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntentDialog extends Dialog implements View.OnClickListener {
    private WeakReference<Activity> activityRef;
    private boolean withTitleBar;
    private CollectIntentAdapter adapter;
    private FavFilterInfoModel filterInfo;
    private CollectFilterDialogLayoutBinding binding;
    private onDialogStatusListener statusListener;
    /**
     * True from show until the user interacts; dismissRunnable dismisses only while this is still
     * true.
     */
    private boolean timeoutArmed;
    /**
     * Created in onCreate. super.show triggers onCreate on the first show, so handler exists
     * before show posts the timeout.
     */
    private Handler handler;

    public IntentDialog(Activity activity, FavFilterInfoModel filterInfo, boolean withTitleBar) {
        super(activity, R.style.CityActivityDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.filterInfo = filterInfo;
        this.withTitleBar = withTitleBar;
    }

    public void setStatusListener(onDialogStatusListener listener) {
        this.statusListener = listener;
    }

    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (timeoutArmed) {
                dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The handler is created before the Activity check, so show can post the timeout even if
        // the layout setup below is skipped.
        handler = new Handler();
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding = CollectFilterDialogLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWindowProperty();
        adjustWindowVerticalMargin();
        initFilterRecyclerView();
        initData();
    }

    private void setWindowProperty() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // FLAG_TRANSLUCENT_NAVIGATION lets the window extend behind the navigation bar;
        // adjustWindowVerticalMargin then lifts it clear.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(355)
        );
        // NOT_TOUCH_MODAL passes touches outside the sheet to the Activity, and
        // WATCH_OUTSIDE_TOUCH still reports them to the dialog as outside events.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // NOT_FOCUSABLE leaves input focus and the soft keyboard with the Activity.
        // Cancel-on-outside-touch is off, so outside taps never close the sheet.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCanceledOnTouchOutside(false);
    }

    private void adjustWindowVerticalMargin() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The margin is only adjusted when contentLayout has MarginLayoutParams.
        Object object = binding.contentLayout.getLayoutParams();
        if (!(object instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return;
        }
        // verticalMargin is a fraction of the container height. That height is taken from the
        // Activity's decor view bottom, or from the screen height when it is 0 or less.
        int height = 0;
        Window activityWindow = activity.getWindow();
        if (activityWindow != null) {
            View decorView = activityWindow.getDecorView();
            if (decorView != null) {
                height = decorView.getBottom();
            }
        }
        if (height <= 0) {
            height = ScreenUtil.getScreenHeight();
        }
        int hasNavigationBarHeight = NavigationBar.getNavigationBarHeight(activity);
        if (withTitleBar) {
            // For example, a 126px navigation bar at density 3 with a title bar gives (126 + 180 +
            // 36) / 2000 = 0.171. With BOTTOM gravity this lifts the sheet about 342px.
            params.verticalMargin = (hasNavigationBarHeight + ScreenUtil.dip2px(60) + ScreenUtil.dip2px(12))
                    / (height * 1.0f);
        } else {
            params.verticalMargin = (hasNavigationBarHeight + ScreenUtil.dip2px(12))
                    / (height * 1.0f);
        }
        window.setAttributes(params);
    }

    private void initFilterRecyclerView() {
        if (binding == null) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding.setOnClickListener(this);
        binding.recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Checking the decoration count stops decorations from stacking if this setup runs again.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, 0, 0));
        }
        adapter = new CollectIntentAdapter(activity);
        adapter.setListener(new CollectIntentAdapter.OptionClickListener() {
            @Override
            public void onOptionSelected(CollectIntentOptionAdapter optionAdapter, List<FavFilterItemModel> list, int position, FavFilterItemModel model) {
                // Picking any option cancels the pending auto-dismiss.
                timeoutArmed = false;
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void initData() {
        if (binding == null) {
            return;
        }
        // Without options nothing is bound, and the button row is never set up.
        if (filterInfo == null || EmptyUtil.isEmpty(filterInfo.optionList)) {
            return;
        }
        binding.setFilterInfoModel(filterInfo);
        if (EmptyUtil.isEmpty(filterInfo.optionList)) {
            return;
        }
        adapter.setData(filterInfo.optionList);
        adapter.notifyDataSetChanged();
        if (activityRef == null) {
            return;
        }
        if (EmptyUtil.isEmpty(filterInfo.btnList)) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding.filterRecyclerView.setNestedScrollingEnabled(false);
        // The span count equals the number of buttons, so all buttons share one row. For example,
        // 3 buttons make 3 equal columns.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, filterInfo.btnList.size(), GridLayoutManager.VERTICAL, false);
        binding.filterRecyclerView.setLayoutManager(layoutManager);
        if (binding.filterRecyclerView.getItemDecorationCount() == 0) {
            binding.filterRecyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(10), 0));
        }
        // This local shadows the adapter field, so the field keeps the option adapter. The boolean
        // passed in tells the button adapter whether there is exactly one button.
        CollectIntentBtnAdapter adapter = new CollectIntentBtnAdapter(activity, filterInfo.btnList.size() == 1);
        bindFilterBtnClickListener(adapter);
        binding.filterRecyclerView.setAdapter(adapter);
        adapter.setData(filterInfo.btnList);
        adapter.notifyDataSetChanged();
    }

    private void bindFilterBtnClickListener(CollectIntentBtnAdapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ViewHolder holder, int position) {
                // Any tap disarms the timeout, even one that later fails the check or has an
                // unknown optType.
                timeoutArmed = false;
                FavFilterBtnModel btnModel = (FavFilterBtnModel)holder.getData();
                if (btnModel == null) {
                    return;
                }
                // Tracking runs before the check, so blocked taps are logged too.
                trackFavFilterBtnClick(position, btnModel);
                // If any group has no selection, a toast asks the user to pick their requirements,
                // and no action runs.
                if (hasMissSelectedWithTag()) {
                    ToastUtil.showToast("请勾选你的选车要求哟~");
                    return;
                }
                // optType 1 opens the filter tab, 2 opens IM behind a double-click guard, and 3
                // opens the button's URL. Any other value does nothing more, and in every case the
                // dialog stays open.
                if (btnModel.optType == 1) {
                    openFilterTab(btnModel);
                } else if (btnModel.optType == 2) {
                    if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                        return;
                    }
                    openIm(btnModel);
                } else if (btnModel.optType == 3) {
                    if (TextUtils.isEmpty(btnModel.url)) {
                        return;
                    }
                    if (activityRef == null) {
                        return;
                    }
                    Activity activity = activityRef.get();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    Common.getInstance().getService(OpenAPIService.class).openUrl(activity, btnModel.url, "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void trackFavFilterBtnClick(int position, FavFilterBtnModel btnModel) {
        if (filterInfo == null || btnModel == null) {
            return;
        }
        List<FavFilterOptionModel> suggestFields = filterInfo.optionList;
        if (EmptyUtil.isEmpty(suggestFields)) {
            return;
        }
        // The selected items with a non-empty btnName are joined with "@" in group order. For
        // example, "SUV" then "Auto" gives "SUV@Auto".
        String selectInfo = "";
        for (FavFilterOptionModel option: suggestFields) {
            if (option == null) {
                continue;
            }
            List<FavFilterItemModel> suggestValues = option.list;
            if (EmptyUtil.isEmpty(suggestValues)) {
                continue;
            }
            for (int i = 0; i < suggestValues.size(); i++) {
                FavFilterItemModel item = suggestValues.get(i);
                if (item == null || !item.selected) {
                    continue;
                }
                if (TextUtils.isEmpty(item.btnName)) {
                    continue;
                }
                // A separator is added only once selectInfo already holds a name, so there is no
                // leading "@".
                selectInfo = TextUtils.isEmpty(selectInfo) ? selectInfo : (selectInfo + "@");
                selectInfo = selectInfo + item.btnName;
            }
        }
        String pageId = "new_collect_1";
        String pos = "pop";
        String qp = "button";
        String extra = String.valueOf(position);
        // The mti payload combines a fixed page id, "pop" and "button" with the tapped button's
        // position as the extra value.
        String posJson = MtiTrackCarExchangeConfig.build(pageId, pos, qp, extra);
        new CommonClickTrack(PageType.NEW_FAVORITES, IntentDialog.class)
                .setMti(posJson)
                .putParams("button_name", btnModel.title)
                .putParams("select_info", selectInfo)
                .asyncCommit();
    }

    /**
     * 判断是否存在未勾选任何标签的选项
     */
    private boolean hasMissSelectedWithTag() {
        if (filterInfo == null) {
            return false;
        }
        List<FavFilterOptionModel> suggestFields = filterInfo.optionList;
        if (EmptyUtil.isEmpty(suggestFields)) {
            return false;
        }
        // Each group adds at most one entry because of the break. Groups with an empty item list
        // never add one, so such a group always makes the result true. For example, 3 groups with
        // selections in only 2 give 2 != 3, which returns true.
        List<String> selectedFields = new ArrayList<>();
        for (FavFilterOptionModel temp : suggestFields) {
            List<FavFilterItemModel> suggestValues = temp.list;
            if (EmptyUtil.isEmpty(suggestValues)) {
                continue;
            }
            for (FavFilterItemModel item : suggestValues) {
                if (item == null) {
                    continue;
                }
                if (item.selected) {
                    selectedFields.add(temp.fieldName);
                    break;
                }
            }
        }
        return selectedFields.size() != suggestFields.size();
    }

    private void openFilterTab(FavFilterBtnModel model) {
        if (model == null || filterInfo == null) {
            return;
        }
        try {
            // The filter JSON is appended directly to the query. The tab opens from Common's
            // current Activity, not from activityRef; if the JSON cannot be built, the error is
            // printed and nothing opens.
            String url = "cylavik://openapi/openTab" + "?tab=2&saveCard=1&filterObject=" + buildFilterJson();
            Common.getInstance().getService(OpenAPIService.class).openUrl(Common.getInstance().getCurrentActivity(), url, "", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openIm(FavFilterBtnModel model) {
        // The cast below needs the host to be an AppCompatActivity.
        if (model == null || filterInfo == null || activityRef.get() == null) {
            return;
        }
        try {
            String filterObject = buildFilterJson();
            String pos = model.imPos;
            NativeImInterceptor interceptor = new NativeImInterceptor(
                    (AppCompatActivity) activityRef.get(),
                    "",
                    pos,
                    ""
            );
            // imPos is passed both to the interceptor's constructor and to startIm, together with
            // the filter JSON.
            interceptor.startIm(pos, filterObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an object of the form {fieldName: {selectType, filterValue: [{name, value}]}}. Groups
     * with no fieldName or no items are skipped. A group with no selected item still appears, with
     * an empty filterValue and no selectType. With several selected items the last one's
     * selectType wins, and an empty optionList gives "".
     */
    private String buildFilterJson() throws JSONException {
        if (EmptyUtil.isEmpty(filterInfo.optionList)) {
            return "";
        }
        List<FavFilterOptionModel> suggestFields = filterInfo.optionList;
        org.json.JSONObject filterJson = new JSONObject();
        for (int i = 0; i < suggestFields.size(); i++) {
            FavFilterOptionModel model = suggestFields.get(i);
            if (EmptyUtil.isEmpty(model.fieldName)) {
                continue;
            }
            if (EmptyUtil.isEmpty(model.list)) {
                continue;
            }
            org.json.JSONObject filterObj = new JSONObject();
            JSONArray filterValue = new JSONArray();
            for (int j = 0; j < model.list.size(); j++) {
                FavFilterItemModel item = model.list.get(j);
                if (!item.selected) {
                    continue;
                }
                filterObj.put("selectType", item.selectType);
                org.json.JSONObject filterValueObj = new org.json.JSONObject();
                filterValueObj.put("name", item.btnName);
                filterValueObj.put("value", item.filterValue);
                filterValue.put(filterValueObj);
            }
            filterObj.put("filterValue", filterValue);
            filterJson.put(model.fieldName, filterObj);
        }
        return filterJson.toString();
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        boolean shouldCancel = activity == null || activity.isDestroyed() || activity.isFinishing();
        if (shouldCancel) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
        // The timeout is armed only after the window is actually shown; each show posts one
        // runnable 10000ms ahead.
        timeoutArmed = true;
        if (handler != null) {
            handler.postDelayed(dismissRunnable, 10 * 1000);
        }
        // The time of each successful show is stored under this key.
        SharePreferenceManager.getInstance().putLong("key_favorite_filter_dialog_show", System.currentTimeMillis());
        if (statusListener != null) {
            statusListener.onShown();
        }
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        boolean shouldDismiss = activity == null || activity.isDestroyed() || activity.isFinishing();
        if (shouldDismiss) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        super.dismiss();
        // Removing the runnable stops a dismissed dialog from being closed again by an old timeout
        // after it is re-shown. Unlike the coupon dialog, no hidden callback is reported.
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
    }

    @Override
    public void onClick(View v) {
        // Closing also clears timeoutArmed before dismissing.
        if (v.getId() == R.id.iv_close) {
            timeoutArmed = false;
            dismiss();
        }
    }

    /**
     * Set through setStatusListener; onShown fires after each successful show.
     */
    public interface onDialogStatusListener {
        void onShown();
    }
}
