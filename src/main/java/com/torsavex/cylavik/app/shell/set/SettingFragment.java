/*
 * Shows a settings screen as a list built from a SettingModel that SettingViewModel fetches,
 * falling back to a cached model or a retry view when the fetch yields nothing usable. Row clicks
 * are dispatched on the item's type string to web pages, cache clearing, a report dialog, dialing,
 * a logout confirmation or an update check, and every click is tracked. EventBus subscriptions,
 * registered in readArguments and removed in releaseResources, keep the exit row in step with
 * login and logout and close the host on FinishSettingEvent. initViews2 relies on viewModel from
 * readArguments and on the bindings from createContentView.
 */
package com.torsavex.cylavik.app.shell.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.databinding.SettingFragmentBinding;
import com.torsavex.cylavik.app.shell.databinding.SettingTitlebarLayoutBinding;
import com.torsavex.cylavik.app.shell.set.adapter.BottomItemType;
import com.torsavex.cylavik.app.shell.set.adapter.DividerItemType;
import com.torsavex.cylavik.app.shell.set.adapter.SetTextItemType;
import com.torsavex.cylavik.app.shell.set.model.SetItemModel;
import com.torsavex.cylavik.app.shell.set.model.SettingModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.FinishSettingEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed settings fragment; it passes itself to SetTextItemType as the listener, so taps on text
 * rows come back to onItemClick.
 */
@Route(path = "/shell/setting/fragment")
public class SettingFragment extends GBaseUiFragment implements SetTextItemType.OnItemClickListener {
    private SettingFragmentBinding contentBinding;
    private SettingTitlebarLayoutBinding titleBarBinding;

    private SettingViewModel viewModel;

    /**
     * Latest SettingModel, from the network or the cache; it stays null until the first load
     * succeeds and is read again by the about click and the login event.
     */
    private SettingModel model;
    /**
     * Flat list given to the adapter by reference: a divider before each menu group, that group's
     * items, then one bottom entry; renderMenus clears and refills it in place.
     */
    private List<SetItemModel> menuItems;
    private MultiTypeAdapter<SetItemModel> adapter;

    /**
     * True from checkUpgrade until the update callback or the timeout runs; the timeout only acts
     * while it is still true.
     */
    private boolean upgrading;
    /**
     * Holds only the report dialog; each showReportDialog call replaces it, and dismiss() closes
     * the current one.
     */
    private DialogPlus dialog;
    /**
     * Both runnables are kept in fields so releaseResources and checkUpgrade can remove them from
     * the main handler.
     */
    private Runnable upgradeTimeout;
    private Runnable logoutTask;

    /**
     * Marked for ARouter field injection; readArguments passes this fragment to
     * OpenAPIService.inject.
     */
    @Autowired
    public String mPMti;

    @Override
    @NonNull
    public String getPageName() {
        return PageType.SETTING.getName();
    }

    /**
     * The back icon closes the host only when it is a SettingActivity; the base handler still runs
     * for every click.
     */
    @Override
    public boolean handleClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finishSettingActivity();
        }
        return super.handleClick(view);
    }

    /**
     * registerIfAbsent keeps a repeated call from subscribing this fragment twice; viewModel must
     * be set here before initData uses it.
     */
    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        Common.getService(OpenAPIService.class).inject(this);
        EventBusService.getInstance().registerIfAbsent(this);
        viewModel = getViewModel().get(SettingViewModel.class);
    }

    /**
     * The title bar binding is bound from the included layout's root and gets this fragment as its
     * click handler, which routes the back icon to handleClick.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentBinding = DataBindingUtil.inflate(inflater,
                R.layout.setting_fragment,
                container, false);
        titleBarBinding = DataBindingUtil.bind(contentBinding.titleBar.getRoot());
        if (titleBarBinding != null) {
            titleBarBinding.setOnClickListener(this);
        }
        return contentBinding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // The pending upgrade timeout and the delayed logout runnable are removed from the main
        // handler as well.
        EventBusService.getInstance().unregister(this);
        if (upgradeTimeout != null) {
            ThreadManager.getMainHandler().removeCallbacks(upgradeTimeout);
        }
        if (logoutTask != null) {
            ThreadManager.getMainHandler().removeCallbacks(logoutTask);
        }
    }

    /**
     * Tracks the exit click, with the account phone, and then asks for confirmation; confirming
     * calls logout and cancelling does nothing. The exit row is tracked again, with a different
     * mti, in onItemClick.
     */
    public void showLogoutDialog() {
        if (isFragmentGone()) {
            return;
        }

        // 打点
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SETTING.getName(),
                        "",
                        SettingActivity.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("setting",
                        "exit_button",
                        "clk",
                        ""))
                .put("account", Common.getService(UserService.class).getUserData().phone)
                .getParams());

        new SimpleDialog.Builder(getHostActivity())
                .setType(2)
                .setTitle("提示")
                .setMessage("是否退出登录？")
                .setConfirmButton("确定", v -> onLogoutConfirmed(v))
                .setCancelButton("取消", SettingFragment::onLogoutCancelled)
                .create()
                .show();
    }

    /**
     * The dialog cannot be cancelled by outside taps or back, so it closes through the view_ok
     * button, dismiss() or stopFragment.
     */
    public void showReportDialog() {
        if (isFragmentGone()) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.setting_dialog_report_layout, null);
        dialog = DialogPlus.newDialog(getHostActivity())
                .setContentHolder(new ViewHolder(viewGroup))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.transparent)
                .setExpanded(false)
                .setCancelable(false)
                .create();

        dialog.getHolderView().findViewById(R.id.view_ok).setOnClickListener(v -> onReportConfirmed(v));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Unknown types do nothing but still get tracked. The mti uses "bottom"/"exit" for the exit
     * row and "list"/"detail" for every other row, with the row's position as the last part; a
     * "clear" row at position 3 gives buildPageMti(pageKey, "list", "detail", "3").
     */
    @Override
    public void onItemClick(SetItemModel setItemModel, TextView textView, int position) {
        String mti = "";
        boolean isExitType = false;
        if ("link".equals(setItemModel.type)) {
            Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), setItemModel.url, null, null);
        } else if ("clear".equals(setItemModel.type)) {
            clearCache(textView);
        } else if ("contact".equals(setItemModel.type)) {
            showReportDialog();
        } else if ("about".equals(setItemModel.type)) {
            // Before the about page opens, the first ICP menu's list is stored as JSON under
            // key_sp_icp_list, and only when both that menu and its list are non-empty.
            if (model != null && !EmptyUtil.isEmpty(model.ipcMenus) && !EmptyUtil.isEmpty(model.ipcMenus.get(0).list)) {
                SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("key_sp_icp_list",
                        JsonUtil.toJson(model.ipcMenus.get(0).list));
            }
            Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), setItemModel.url, null, null);
        } else if ("hotline".equals(setItemModel.type)) {
            callHotline(setItemModel.url);
        } else if ("exit".equals(setItemModel.type)) {
            showLogoutDialog();
            isExitType = true;
        } else if ("upgrade".equals(setItemModel.type)) {
            checkUpgrade();
        }

        if (isExitType) {
            mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "bottom", "exit", String.valueOf(setItemModel.position));
        } else {
            mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "list", "detail", String.valueOf(setItemModel.position));
        }
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(getPageName(),
                        getPageKey(),
                        SettingFragment.class.getSimpleName())
                .setMti(mti)
                .put("title", setItemModel.title)
                .getParams());

    }

    /**
     * Closes the report dialog whenever the fragment stops.
     */
    @Override
    public void stopFragment() {
        super.stopFragment();
        dismiss();
    }

    private void onReportConfirmed(View view) {
        dismiss();
    }

    private static void onLogoutCancelled(View view) {
    }

    private void onLogoutConfirmed(View view) {
        logout();
    }

    /**
     * The recycler view is set up first, so that menuItems and adapter exist before initData's
     * observer can call renderMenus.
     */
    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        initRecyclerView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSettingEvent finishSettingEvent) {
        finishSettingActivity();
    }

    @Override
    @NonNull
    public String getPageKey() {
        return PageType.SETTING.getName();
    }

    @Override
    @NonNull
    public String getPageFrom() {
        return MtiTrackCarExchangeConfig.buildPagePrefix(getPageKey());
    }

    @Override
    public String getPmti() {
        return super.getPmti();
    }

    /**
     * Re-renders only when the user is no longer logged in, so the rebuilt list leaves out the
     * exit row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent logoutEvent) {
        if (!Common.getService(UserService.class).getUserData().isLoggedIn()) {
            renderMenus();
        }
    }

    /**
     * Adds a divider and the exit row just before the trailing bottom entry, unless an exit row is
     * already there. With [div, A, bottom], the divider goes in at index 2, giving [div, A, div,
     * bottom], and the exit row at index 3, giving [div, A, div, exit, bottom]; size > 1 makes
     * sure a bottom entry is there to insert before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
        if (EmptyUtil.isEmpty(menuItems) || model == null) {
            return;
        }

        boolean exitMenuInclude = false;
        for (SetItemModel itemModel : menuItems) {
            if ("exit".equals(itemModel.type)) {
                exitMenuInclude = true;
                break;
            }
        }

        if (!exitMenuInclude && menuItems.size() > 1) {
            SettingModel.MenuModel exitMenuModel = SettingModel.getExitMenuModel(model.logout);
            menuItems.add(menuItems.size() - 1, SettingModel.getDivider());
            menuItems.add(menuItems.size() - 1, exitMenuModel.list.get(0));
            adapter.setData(menuItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers the three row kinds (divider, clickable text row, bottom) on one MultiTypeAdapter;
     * change animations are turned off so that notifyDataSetChanged and in-place text updates do
     * not cross-fade rows.
     */
    private void initRecyclerView() {
        titleBarBinding.ftvTitleName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        menuItems = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        contentBinding.recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) contentBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MultiTypeAdapter<>(getHostActivity());
        adapter.addItemViewType(new DividerItemType());
        SetTextItemType setTextItemType = new SetTextItemType(getHostActivity());
        setTextItemType.setItemClickListener(this);
        adapter.addItemViewType(setTextItemType);

        adapter.addItemViewType(new BottomItemType());
        contentBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * The observer is registered before refreshSettingData, so the fetch result reaches it.
     * Statuses -1 and -2 fall back to the cache. Status 2 saves and renders the model only when it
     * has menus, and otherwise falls back to the cache. Any other status changes nothing, and the
     * loading layout stays visible.
     */
    private void initData() {
        contentBinding.loadingLayout.setVisibility(View.VISIBLE);
        viewModel.observeSettingData(this, new BaseObserver<Resource<Model<SettingModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SettingModel>> modelResource) {
                switch (modelResource.status) {
                    case -2:
                    case -1:
                        contentBinding.loadingLayout.setVisibility(View.GONE);
                        loadCachedModel();
                        break;
                    case 2:
                        contentBinding.loadingLayout.setVisibility(View.GONE);
                        if (modelResource.model != null) {
                            model = modelResource.model.data;
                            if (model == null || EmptyUtil.isEmpty(model.menus)) {
                                loadCachedModel();
                            } else {
                                viewModel.saveSettingModel(model);
                                renderMenus();
                            }
                        } else {
                            loadCachedModel();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        viewModel.refreshSettingData();
    }

    /**
     * Replaces model only when a cached one exists; with no cache, the retry view is shown and
     * model keeps whatever value it had.
     */
    private void loadCachedModel() {
        SettingModel cachedModel = viewModel.getCachedSettingModel();
        if (cachedModel != null) {
            this.model = cachedModel;
            renderMenus();
        } else {
            showRetryView();
        }
    }

    /**
     * Rebuilds menuItems from model. The title falls back to "设置" when the model has none.
     * Positions count across all groups: two menus with 2 and 1 items give [div, p0, p1, div, p2,
     * bottom]. A null or empty group still adds its divider.
     */
    private void renderMenus() {
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.title)) {
            titleBarBinding.ftvTitleName.setText(model.title);
        } else {
            titleBarBinding.ftvTitleName.setText("设置");
        }
        List<SettingModel.MenuModel> list = model.menus;
        if (EmptyUtil.isEmpty(list)) {
            loadCachedModel();
            return;
        }

        contentBinding.llRetryView.setVisibility(View.GONE);
        // The debug and exit menus are appended to a copy of model.menus, so later renders of
        // the same model do not add them again.
        list = new ArrayList<>(list);
        if (isDebugMenuEnabled()) {
            list.add(SettingModel.getDebugMenuModel());
        }
        // When tokenCheckResult is 2 and the user is logged in, setPhone is called and no exit row
        // is added; other logged-in users get the exit row, and logged-out users get neither.
        if (model.tokenCheckResult == 2 && Common.getService(UserService.class).getUserData().isLoggedIn()) {
            Common.getService(UserService.class).setPhone("setting_2005");
        } else if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
            list.add(SettingModel.getExitMenuModel(model.logout));
        }
        menuItems.clear();

        int position = 0;
        for (SettingModel.MenuModel menu : list) {
            menuItems.add(SettingModel.getDivider());
            if (menu == null || EmptyUtil.isEmpty(menu.list)) {
                continue;
            }
            for (SetItemModel item : menu.list) {
                // Every row is forced to view type 1 and numbered here, and upgrade rows get the
                // url "upgrade", whatever the server sent.
                item.itemType = 1;
                item.position = position++;
                if ("upgrade".equals(item.type)) {
                    item.url = "upgrade";
                }
                menuItems.add(item);
            }
        }
        menuItems.add(SettingModel.getBottom());
        adapter.setData(menuItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * The A/B key checked depends on whether either developer flag is on. The menu shows for DEBUG
     * builds, for BUILDTYPES 1, when that A/B flag is enabled, or when the unlock_app_ab key is
     * present.
     */
    private boolean isDebugMenuEnabled() {
        boolean enabled = Common.getService(IDeveloperService.class).isDebugAudioEnabled() || Common.getService(IDeveloperService.class).isDebugMode();
        boolean debugMenuEnabled = Common.getService(IABService.class).isEnabled(enabled ? "1623" : "760");
        boolean unlockAppAb = Common.getService(IABService.class).containsAbKey("unlock_app_ab");
        return GlobalConfig.DEBUG || GlobalConfig.BUILDTYPES == 1 || debugMenuEnabled || unlockAppAb;
    }

    /**
     * The Fresco caches are cleared on the calling thread and the label is set to "0KB" at once;
     * the cache directory is emptied on a background thread, and the success toast does not wait
     * for it.
     */
    private void clearCache(TextView textView) {
        ImagePipeline pipeline = Fresco.getImagePipeline();
        pipeline.clearMemoryCaches();
        pipeline.clearDiskCaches();
        pipeline.clearCaches();
        textView.setText("0KB");

        ThreadManager.runOnBackground(this::clearCacheDir);
        ToastUtil.showSuccess(Common.getInstance().getContext().getString(R.string.tips_clear_suc));
        logClearDone();
    }

    /**
     * Runs on the background thread started by clearCache and empties the host activity's cache
     * directory.
     */
    private void clearCacheDir() {
        File cacheDir = getHostActivity().getCacheDir();
        clearDirectory(cacheDir);
    }

    /**
     * Works on the directory's direct entries only; a delete that returns false is ignored, and
     * any exception is printed and stops the loop.
     */
    private static void clearDirectory(File directory) {
        // 检查目录是否存在
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        try {
            // 获取目录下的所有文件和子目录
            File[] files = directory.listFiles();
            // 遍历并删除每个条目（非空子目录不会被删除）
            for (File file : files) {
                file.delete();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * The retry button shows the loading layout and refetches; the result comes back through the
     * observer set up in initData. The listener is set again on each call.
     */
    private void showRetryView() {
        contentBinding.llRetryView.setVisibility(View.VISIBLE);
        contentBinding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentBinding.loadingLayout.setVisibility(View.VISIBLE);
                viewModel.refreshSettingData();
            }
        });
    }

    /**
     * BeforLogRequestEvent is posted at once. After 200 ms, the task finishes a SettingActivity
     * host and starts quickLogin with "logout". Status 2 dismisses the progress dialog, shows a
     * toast and opens login. Status 1 only logs. Any other status shows a failure toast, which is
     * the check-network text when no network is available and the server message otherwise.
     */
    private void logout() {
        EventBusService.getInstance().post(new UserService.BeforLogRequestEvent());
        logoutTask = new Runnable() {
            @Override
            public void run() {
                finishSettingActivity();
                LogHelper.d("user center doLogout");
                Common.getService(UserService.class).quickLogin(getHostActivity(),
                        "logout",
                        new BaseObserver<Resource>() {
                            @Override
                            public void onChangedImpl(@NonNull Resource resource) {
                                switch (resource.status) {
                                    case 2:
                                        dismissProgressDialog();
                                        ToastUtil.showSuccess("已退出登录");
                                        launchLogin();
                                        break;
                                    case 1:
                                        LogHelper.d("user center status loading...");
                                        break;
                                    default:
                                        LogHelper.d("user center status other..." + resource.message);
                                        if (!NetworkUtil.isNetworkAvailable()) {
                                            ToastUtil.showFailed(Common.getInstance().getContext().getString(R.string.net_error_check_net));
                                        } else {
                                            ToastUtil.showFailed(resource.message);
                                        }
                                        break;
                                }
                            }
                        });
            }
        };
        ThreadManager.postOnUiDelayed(logoutTask, 200);
    }

    /**
     * Does nothing when the host is some other activity, so the fragment can sit in another host
     * without closing it.
     */
    private void finishSettingActivity() {
        if (getHostActivity() instanceof SettingActivity) {
            getHostActivity().finish();
        }
    }

    /**
     * The login result is handed to the activity that Common reports as current, not to this
     * fragment's host, together with the logout source and the dialog-UI flags.
     */
    private void launchLogin() {
        Intent loginIntent = new Intent();
        loginIntent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_LOGIN_OUT_POP_B);
        loginIntent.putExtra("use_dialog_ui", true);
        loginIntent.putExtra("custom_source", "setting_relogin");
        Common.getService(UserService.class).handleLoginResult(Common.getInstance().getCurrentActivity(), loginIntent);
    }

    /**
     * Empty urls and urls without the tel: prefix are ignored. The dialer opens through
     * ACTION_VIEW, the privacy call event is tracked only after startActivity returns, and a
     * failed launch is printed and skipped.
     */
    private void callHotline(String url) {
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(url)) {
            return;
        }

        // Only tel: urls are dialed, and only the encoded authority part is kept; with tel:10010
        // there is no authority, so the scheme-specific part is used instead.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            String number = uri.getEncodedAuthority();
            if (number == null) {
                number = uri.getEncodedSchemeSpecificPart();
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number)));
                //打点
                Common.getService(ITrackingMonitorService.class).trackEvent("privacy", "call", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a progress dialog and starts a manual update check with a 10 s timeout. onSuccess only
     * clears the flag and the dialog. onError code -2 shows a network toast, code -1 shows a
     * latest-version hint, and any other code only clears the flag and the dialog.
     */
    private void checkUpgrade() {
        showProgressDialog();
        upgrading = true;
        // Drops an earlier upgrade timeout from the main handler, so only the timeout posted
        // below can fire for this check.
        if (upgradeTimeout != null) {
            ThreadManager.getMainHandler().removeCallbacks(upgradeTimeout);
        }
        Common.getService(IAppUpdateService.class).checkUpdateWithCallback(getHostActivity(), "manual", new Callback() {
            @Override
            public void onSuccess(Object o, Object o2) {
                upgrading = false;
                dismissProgressDialog();
            }

            @Override
            public void onError(Object o, int i, @NonNull String s) {
                upgrading = false;
                dismissProgressDialog();
                if (i == -2) {
                    ThreadManager.runOnUi(() -> showNetworkError());
                }

                if (i == -1) {
                    ThreadManager.runOnUi(() -> showLatestVersion());
                }
            }

            private void showNetworkError() {
                ToastUtil.showFailed("网络异常，请稍后再试");
            }

            private void showLatestVersion() {
                ToastUtil.showHint("版本为最新版本");
            }
        });

        // 超时后仍在检查则结束等待并提示
        upgradeTimeout = new Runnable() {
            @Override
            public void run() {
                if (upgrading) {
                    upgrading = false;
                    dismissProgressDialog();
                    ToastUtil.showHint("接口超时，请稍后再试");
                }
            }
        };
        // When the update callback has already run, upgrading is false, so this timeout only
        // deletes nothing and shows no toast; otherwise, after 10 s, it clears the flag, closes
        // the dialog and shows the timeout hint.
        ThreadManager.postOnUiDelayed(upgradeTimeout, 10000);
    }

    /**
     * Writes a fixed line to standard output after the cache-clear toast and has no other effect.
     */
    private void logClearDone() {
        System.out.println("only modify md5md5");
    }
}
