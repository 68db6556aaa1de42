/*
 * Presents a bottom filter panel built from a FavFilterInfoModel: groups of selectable options
 * above a row of action buttons. The window is non-modal and non-focusable so the page behind
 * stays usable, and it is lifted through its vertical margin. Each show starts a ten-second timer;
 * an option tap, button tap or close clears autoDismiss so the timer then does nothing, and
 * dismiss cancels it. A button tap records a tracking event, requires a selection in every option
 * group, then by optType opens a filtered tab, an IM chat or a URL, the first two carrying a JSON
 * of the selections.
 */
package com.cylavik.mine.dialog;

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
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.torsavex.cylavik.bl.customer.communicate.im.network.NativeImInterceptor;
import com.oblalor.android.network.model.favorite.FavFilterBtnModel;
import com.oblalor.android.network.model.favorite.FavFilterInfoModel;
import com.oblalor.android.network.model.favorite.FavFilterItemModel;
import com.oblalor.android.network.model.favorite.FavFilterOptionModel;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.FavoritesCFragment;
import com.cylavik.mine.R;
import com.cylavik.mine.adapter.FavoriteFilterAdapter;
import com.cylavik.mine.adapter.FavoriteFilterBtnAdapter;
import com.cylavik.mine.adapter.FavoriteFilterOptionAdapter;
import com.cylavik.mine.databinding.FavoriteFilterDialogLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteFilterDialog extends Dialog implements View.OnClickListener {

    /**
     * Weak so the dialog does not keep the activity alive; each entry point re-reads it and stops
     * once it is cleared or finishing.
     */
    private WeakReference<Activity> activityRef;
    private FavFilterInfoModel filterInfo;
    private FavoriteFilterDialogLayoutBinding binding;
    private FavoriteFilterAdapter adapter;
    private onDialogStatusListener statusListener;

    /**
     * True from a successful show until the first user interaction; the delayed task dismisses
     * only while it is still true.
     */
    private boolean autoDismiss;
    /**
     * Created in onCreate, which Dialog.show runs on first display, so it exists by the time show
     * posts the timer.
     */
    private Handler handler;
    private Runnable autoDismissTask = new Runnable() {
        @Override
        public void run() {
            if (autoDismiss) {
                dismiss();
            }
        }
    };

    public FavoriteFilterDialog(Activity activity, FavFilterInfoModel model) {
        super(activity, R.style.GZAppTheme);
        activityRef = new WeakReference<>(activity);
        filterInfo = model;
    }

    public void setStatusListener(onDialogStatusListener listener) {
        statusListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Made before the activity check so show and dismiss can still post and remove the timer
        // when the setup below stops early.
        handler = new Handler();
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding = FavoriteFilterDialogLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setupWindow();
        // Must follow setupWindow and the inflation, because it reads the window attributes and
        // the footer's layout params.
        updateVerticalMargin();
        setupOptionList();
        bindFilterInfo();
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setBackgroundDrawable(new ColorDrawable());
        int dialogHeight = ScreenUtil.dip2px(355.0F);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        // Touches outside the panel go to the activity instead of being swallowed, and the panel
        // never takes focus, so the page behind stays usable; with cancel-on-outside off, outside
        // taps never close it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCanceledOnTouchOutside(false);
    }

    // Lifts the dialog above the main tab bar (or a small gap) via the window's vertical margin
    private void updateVerticalMargin() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        if (binding == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!(binding.footerLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp == null) {
            return;
        }
        int actionModeHeight = 0;
        Window activityWindow = activity.getWindow();
        if (activityWindow != null) {
            View layoutContainer = activityWindow.getDecorView();
            if (layoutContainer != null) {
                // Uses the decor view's bottom, falling back to the screen height when it reads
                // zero, for example before layout.
                actionModeHeight = layoutContainer.getBottom();
            }
        }
        if (actionModeHeight <= 0) {
            actionModeHeight = ScreenUtil.getScreenHeight();
        }
        float offPercent = 0;
        // verticalMargin is a fraction of the height, moving the window up because gravity is
        // BOTTOM; the 1.0f forces float division, which would otherwise truncate to 0. Example:
        // decor bottom 2340, getTabView() 2190, 12 dp = 36 px gives (2340 - 2190 + 36) / 2340 ≈
        // 0.079; in other activities 36 / 2340 ≈ 0.015.
        if (activity instanceof MainActivity) {
            offPercent = (actionModeHeight - ((MainActivity) activity).getTabView()
                    + ScreenUtil.dip2px(12.0F)) / (actionModeHeight * 1.0f);
        } else {
            offPercent = ScreenUtil.dip2px(12.0F) / (actionModeHeight * 1.0f);
        }
        lp.verticalMargin = offPercent;
        dialogWindow.setAttributes(lp);
    }

    private void setupOptionList() {
        if (binding == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding.setClickListener(this);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        // Adds the decoration only when none exists, so running setup again does not stack them.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, 0, 0));
        }
        adapter = new FavoriteFilterAdapter(activity);
        adapter.setOptionClickListener(new FavoriteFilterAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(FavoriteFilterOptionAdapter optionAdapter, List<FavFilterItemModel> data, int position, FavFilterItemModel itemModel) {
                // An option tap counts as interaction and stops the pending auto-dismiss.
                autoDismiss = false;
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindFilterInfo() {
        // With no option groups nothing is bound and both lists stay empty.
        if (binding == null || filterInfo == null || EmptyUtil.isEmpty(filterInfo.optionList)) {
            return;
        }
        binding.setFilterInfo(filterInfo);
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
        binding.optionsRecyclerView.setNestedScrollingEnabled(false);
        // Vertical grid (orientation 1) with as many columns as buttons, so all buttons sit side
        // by side in one row.
        binding.optionsRecyclerView.setLayoutManager(new GridLayoutManager(activity, filterInfo.btnList.size(), 1, false));
        if (binding.optionsRecyclerView.getItemDecorationCount() == 0) {
            binding.optionsRecyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(10.0F), 0));
        }
        // The adapter is told whether there is exactly one button.
        FavoriteFilterBtnAdapter btnAdapter = new FavoriteFilterBtnAdapter(activity, filterInfo.btnList.size() == 1 ? true : false);
        setButtonClickListener(btnAdapter);
        binding.optionsRecyclerView.setAdapter(btnAdapter);
        btnAdapter.setData(filterInfo.btnList);
        btnAdapter.notifyDataSetChanged();
    }

    private void setButtonClickListener(FavoriteFilterBtnAdapter btnAdapter) {
        if (btnAdapter == null) {
            return;
        }
        btnAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                // Any button tap stops the auto-dismiss, even when the tap is then rejected below.
                autoDismiss = false;
                FavFilterBtnModel model = (FavFilterBtnModel) viewHolder.getItem();
                if (model == null) {
                    return;
                }
                // Tracking runs before validation, so rejected taps are recorded too.
                trackButtonClick(position, model);
                // All three actions are blocked with a toast until every option group has a
                // selection.
                if (hasIncompleteOptions()) {
                    ToastUtil.showInfo("请勾选你的选车要求哟~");
                    return;
                }
                if (model.optType == 1) {
                    openFilteredTab(model);
                } else if (model.optType == 2) {
                    // Only the IM action is guarded against rapid repeat taps.
                    if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                        return;
                    }
                    openImChat(model);
                } else if (model.optType == 3) {
                    if (TextUtils.isEmpty(model.url)) {
                        return;
                    }
                    if (activityRef == null) {
                        return;
                    }
                    Activity activity = activityRef.get();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    Common.getInstance().getService(OpenAPIService.class).openUrl(activity, model.url, "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private void trackButtonClick(int position, FavFilterBtnModel model) {
        if (filterInfo == null || model == null) {
            return;
        }
        List<FavFilterOptionModel> options = filterInfo.optionList;
        if (EmptyUtil.isEmpty(options)) {
            return;
        }
        // Joins the names of selected items, group by group, with "@", skipping empty names; for
        // example A chosen in one group and B and C in another give "A@B@C".
        String selectInfo = "";
        for (FavFilterOptionModel optionModel : options) {
            if (optionModel == null) {
                continue;
            }
            List<FavFilterItemModel> optionItems = optionModel.list;
            if (EmptyUtil.isEmpty(optionItems)) {
                continue;
            }
            for (int i = 0; i < optionItems.size(); i++) {
                FavFilterItemModel item = optionItems.get(i);
                if (item == null) {
                    continue;
                }
                if (item.selected) {
                    if (!TextUtils.isEmpty(item.btnName)) {
                        if (TextUtils.isEmpty(selectInfo)) {
                            selectInfo += item.btnName;
                        } else {
                            selectInfo += "@" + item.btnName;
                        }
                    }
                }
            }
        }
        // The button's position becomes the last mti segment; the event carries the button title
        // and the joined selections.
        String mti = MtiTrackCarExchangeConfig.getMti(PageType.NEW_FAVORITES.getPageType(), "pop", "button", String.valueOf(position));
        new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class).setMti(mti)
                .putParams("button_name", model.title)
                .putParams("select_info", selectInfo)
                .asyncCommit();
    }

    // True when at least one option group has nothing selected
    private boolean hasIncompleteOptions() {
        if (filterInfo == null) {
            return false;
        }
        List<FavFilterOptionModel> options = filterInfo.optionList;
        if (EmptyUtil.isEmpty(options)) {
            return false;
        }
        // Adds a group's fieldName once per group, since break stops at its first selected item.
        // With three groups of which two have selections, 2 != 3 gives true. A group with an empty
        // list is never counted, so its presence always makes the result true.
        List<String> selectedOptions = new ArrayList<>();
        for (FavFilterOptionModel optionModel : options) {
            if (!EmptyUtil.isEmpty(optionModel.list)) {
                for (FavFilterItemModel item : optionModel.list) {
                    if (item == null) {
                        continue;
                    }
                    if (item.selected) {
                        selectedOptions.add(optionModel.fieldName);
                        break;
                    }
                }
            }
        }
        return selectedOptions.size() != options.size();
    }

    private void openFilteredTab(FavFilterBtnModel model) {
        if (model == null || filterInfo == null) {
            return;
        }
        // The JSON from buildFilterJson is appended directly after filterObject=, and the URL is
        // opened from the activity Common reports as current rather than from the dialog's host.
        String url = "cylavik://openapi/openTab?tab=2&saveCard=1&filterObject=";
        try {
            String filterJson = buildFilterJson();
            url += filterJson;
            Common.getInstance().getService(OpenAPIService.class).openUrl(Common.getInstance().getCurrentActivity(), url, "", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openImChat(FavFilterBtnModel model) {
        if (model == null || filterInfo == null || activityRef.get() == null) {
            return;
        }
        try {
            String filterJson = buildFilterJson();
            String imPos = model.imPos;
            // The host is cast to AppCompatActivity; the button's imPos goes both to the
            // interceptor and to startIm, together with the selection JSON.
            NativeImInterceptor interceptor = new NativeImInterceptor((AppCompatActivity) activityRef.get(), "", imPos, "");
            interceptor.startIm(imPos, filterJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String buildFilterJson() throws JSONException {
        if (EmptyUtil.isEmpty(filterInfo.optionList)) {
            return "";
        }
        List<FavFilterOptionModel> optionList = filterInfo.optionList;
        // Produces {fieldName: {"selectType": ..., "filterValue": [{"name": btnName, "value":
        // filterValue}, ...]}} per group. Groups without a fieldName or items are left out.
        // selectType is taken from the last selected item, and a group with no selection still
        // appears with only an empty filterValue array.
        JSONObject json = new JSONObject();
        for (int i = 0; i < optionList.size(); i++) {
            FavFilterOptionModel model = optionList.get(i);
            if (EmptyUtil.isEmpty(model.fieldName) || EmptyUtil.isEmpty(model.list)) {
                continue;
            }
            JSONObject subJson = new JSONObject();
            JSONArray filterValueArray = new JSONArray();
            for (int j = 0; j < model.list.size(); j++) {
                FavFilterItemModel item = model.list.get(j);
                if (!item.selected) {
                    continue;
                }
                subJson.put("selectType", item.selectType);
                JSONObject itemJson = new JSONObject();
                itemJson.put("name", item.btnName);
                itemJson.put("value", item.filterValue);
                filterValueArray.put(itemJson);
            }
            subJson.put("filterValue", filterValueArray);
            json.put(model.fieldName, subJson);
        }
        return json.toString();
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
        // Set only after super.show, so the timer is armed only for a display that actually
        // happened.
        autoDismiss = true;
        // Dismiss automatically after 10 seconds unless the user interacts
        if (handler != null) {
            handler.postDelayed(autoDismissTask, 10000);
        }
        // Stores the current time in milliseconds under this key each time the dialog actually
        // appears.
        SharePreferenceManager.getInstance().putLong("key_favorite_filter_dialog_show", System.currentTimeMillis());
        if (statusListener != null) statusListener.onShow();
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !isShowing()) {
            return;
        }
        super.dismiss();
        if (handler != null) {
            // Cancels the pending timer so that, after a later show, an old task cannot close the
            // new display before its own ten seconds are up.
            handler.removeCallbacks(autoDismissTask);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close == id) {
            // Clearing the flag first keeps the timer from acting, even if the dismiss below
            // returns early.
            autoDismiss = false;
            dismiss();
        }
    }

    /**
     * Receives onShow after each real show; dismiss reports nothing through this interface.
     */
    public interface onDialogStatusListener {

        void onShow();
    }
}
