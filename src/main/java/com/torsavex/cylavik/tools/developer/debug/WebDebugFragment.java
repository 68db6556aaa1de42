/*
 * Developer screen for opening web pages in different containers and for keeping a list of saved
 * debug pages. createContentView inflates the layout into binding. initViews2 then wires the title
 * bar, the RecyclerView adapter and the native-API switch onto that binding, so handleClick and
 * the add dialog depend on both having run. Saved pages are kept in SharedPreferences as one JSON
 * list stored oldest first, while the fragment holds a reversed copy in models and adds each new
 * entry to both. Clicks from the content layout and the title bar all go through handleClick,
 * which dispatches by view id.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.qrcode.scanner.ScanQrCodeService;
import com.torsavex.awesome.qrcode.scanner.ScanQrParams;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.ui.ClearEditText;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ActivityWebDebugBinding;
import com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBinding;
import com.torsavex.cylavik.tools.developer.databinding.LayoutAddWebDebugBinding;
import com.torsavex.cylavik.tools.developer.debug.model.WebDebugModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebDebugFragment extends GBaseUiFragment {

    private ActivityWebDebugBinding binding;

    private DebugPageTitleLayoutBinding titleBinding;

    private WebDebugListAdapter adapter;

    /**
     * Rows shown by the adapter, newest first, so this is the reverse of the stored order;
     * saveModel writes a freshly loaded list, not this one.
     */
    private List<WebDebugModel> models;

    /**
     * Parses the JSON stored under SP_WEB_DEBUG_MODELS and returns the parsed list when it has
     * entries. An empty string, or a parse that yields no entries, returns a new empty ArrayList
     * instead.
     */
    private List<WebDebugModel> loadModels() {
        List<WebDebugModel> list = new ArrayList<>();
        String value = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString(SP_WEB_DEBUG_MODELS);
        if (!TextUtils.isEmpty(value)) {
            List<WebDebugModel> models = JsonUtil.parseList(value, WebDebugModel.class);
            if (!EmptyUtil.isEmpty(models)) {
                return models;
            }
        }
        return list;
    }

    /**
     * Reloads the stored list, appends the model at the end and writes the whole list back as
     * JSON, so storage stays oldest first and duplicates are not checked. Example: stored [A, B]
     * plus C becomes [A, B, C].
     */
    private void saveModel(WebDebugModel model) {
        List<WebDebugModel> models = loadModels();
        models.add(model);
        String value = JsonUtil.toJson(models);
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(SP_WEB_DEBUG_MODELS, value);
    }

    /**
     * Shows a dialog with title and URL fields whose positive button saves a new entry. It needs
     * adapter and models from initViews2, and it returns without showing anything if inflation
     * gives no binding.
     */
    private void showAddDialog() {
        final LayoutAddWebDebugBinding addBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.layout_add_web_debug, null, false);
        if (addBinding == null) {
            return;
        }
        new AlertDialog.Builder(getHostActivity())
                .setCancelable(true)
                .setTitle("添加新的调试页")
                .setView(addBinding.getRoot())
                .setNegativeButton("取消", null)
                .setPositiveButton("添加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String title = addBinding.etTitle.getText().toString();
                        String url = addBinding.etUrl.getText().toString();
                        // An empty URL drops the entry without saving anything, but an empty title
                        // is accepted.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        WebDebugModel model = new WebDebugModel();
                        model.title = title;
                        model.url = url;
                        // Storage gets the entry at the end and models gets it at index 0, so the
                        // two orders stay mirror images. Example: stored [A, B] shown as [B, A];
                        // adding C gives stored [A, B, C] and shown [C, B, A].
                        saveModel(model);
                        // the list is shown newest first
                        models.add(0, model);
                        // The whole list is handed over again and every row is redrawn, since no
                        // finer change notice is sent.
                        adapter.setData(models);
                        adapter.notifyDataSetChanged();
                    }
                })
                .create()
                .show();
    }

    /**
     * Preference key for the JSON array of saved debug pages, read by loadModels and written by
     * saveModel.
     */
    private static final String SP_WEB_DEBUG_MODELS = "key_web_debug_list";

    /**
     * Dispatches by view id; after any branch, the result of super.handleClick is returned. The
     * URL buttons read the current text of webUrl at the moment of the click.
     */
    @Override
    public boolean handleClick(View v) {
        int id = v.getId();
        if (id == R.id.open_url) {
            // This branch and the drag-able one both store the typed URL under sp_key_live_flv
            // before opening it.
            SharePreferenceManager.getInstance(getHostActivity())
                    .putString3("sp_key_live_flv", binding.webUrl.getText().toString());
            Common.getService(OpenAPIService.class).openWebPage(getHostActivity(),
                    binding.webUrl.getText().toString(), "根据是否有_WV参数选择SDK", "");
        } else if (id == R.id.open_dragAbleView) {
            SharePreferenceManager.getInstance(getHostActivity())
                    .putString3("sp_key_live_flv", binding.webUrl.getText().toString());
            Bundle bundle = new Bundle();
            bundle.putString("url", binding.webUrl.getText().toString());
            Common.getService(OpenAPIService.class).invokeService("/h5/dragAble/dialog", bundle);
        } else if (id == R.id.open_url_with_default) {
            Bundle bundle = new Bundle();
            bundle.putString("url", binding.webUrl.getText().toString());
            bundle.putString("extra_title", "默认webview，使用新SDK");
            bundle.putInt("pointX", 100);
            bundle.putInt("pointY", 100);
            Common.getService(OpenAPIService.class).invokeService("/h5/index/newComers", bundle);
        } else if (id == R.id.open_url_with_x5) {
            Bundle bundle = new Bundle();
            bundle.putString("url", binding.webUrl.getText().toString());
            bundle.putString("extra_title", "新容器NativeAPI");
            bundle.putBoolean("extra_use_x5", false);
            Common.getService(OpenAPIService.class).invokeService("/h5/index/new", bundle);
        } else if (id == R.id.open_api) {
            Common.getService(OpenAPIService.class).openWebPage(getHostActivity(),
                    "file:///android_asset/openApi.html", "open Api 测试页", "");
        } else if (id == R.id.btn_title_back) {
            popSelf();
        } else if (id == R.id.iv_action) {
            showAddDialog();
        } else if (id == R.id.qrcode) {
            // Asks for the camera permission. The scanner is started from onRequestResult, and
            // onPermissionDenied has an empty body.
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            IPermissionService permissionService = Common.getService(IPermissionService.class);
            permissionService.requestPermissionsSimple((FragmentActivity) getHostActivity(), permissions,
                    new IPermissionService.RequestPermissionListener() {
                        @Override
                        public void onRequestResult(@NonNull String[] permissions, List<String> grantedList, List<String> deniedList) {
                            //权限成功后后拉起扫描页面
                            ScanQrParams scanQrParams = new ScanQrParams();
                            // Both bar codes and QR codes are accepted as scan results.
                            scanQrParams.resultList.add("barCode");
                            scanQrParams.resultList.add("qrCode");
                            scanQrParams.autoFocus = true;
                            scanQrParams.scanHint = "扫描中...";
                            scanQrParams.scanTitle = "single";
                            ScanQrCodeService.getInstance().start(getHostActivity(), scanQrParams,
                                    (isRequest, isDarkMode, resultCode, value, imagePath) -> showScanResult(isRequest, isDarkMode, resultCode, value, imagePath));
                        }

                        private void showScanResult(boolean isRequest, boolean isDarkMode, int resultCode, String value, String imagePath) {
                            // With isRequest false no URL is filled in. A true isDarkMode first
                            // toasts value, and then a second toast is picked by resultCode, where
                            // -1 gives CODE_CANCEL.
                            if (!isRequest) {
                                if (isDarkMode) {
                                    ToastUtil.showFailed(value);
                                }
                                if (resultCode != -1) {
                                    //result is internal error
                                    ToastUtil.showFailed("CODE_ERROR_INTERNAL");
                                } else {
                                    // user cancelled the scan
                                    ToastUtil.showFailed("CODE_CANCEL");
                                }
                            } else {
                                //扫描成功，自动填入Url
                                ClearEditText clearEditText = (ClearEditText) findView(R.id.web_url);
                                clearEditText.setText(value);
                                ToastUtil.showSuccess("扫描成功");
                            }
                        }

                        @Override
                        public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedList) {
                        }
                    });
        } else if (id == R.id.tv_title_name) {
            // Five taps on the title reveal the switch even where initViews2 hid it, showing the
            // stored flag. The counter then returns to zero, so each further five taps do the
            // same.
            titleClickCount++;
            if (titleClickCount == 5) {
                boolean isSetting = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("sp_new_native_api", true);
                binding.newNativeApiSwitch.setChecked(isSetting);
                binding.newNativeApiSwitch.setVisibility(View.VISIBLE);
                titleClickCount = 0;
            }
        }
        return super.handleClick(v);
    }

    private int titleClickCount = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This binding is kept in initViews2, and it is the one the click handlers read.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_web_debug, container, false);
        return binding.getRoot();
    }

    /**
     * Runs after createContentView has filled binding. It sets the status bar, registers this
     * fragment as click listener on both layouts and loads the saved list.
     */
    @Override
    public void initViews2(View rootView, Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);
        StatusBarUtil.setStatusBar(getHostActivity());
        // The binding made in createContentView is used, so the fields below belong to this
        // fragment's own layout and the host activity's layout is left alone.
        binding.setOnClickListener(this);

        // The title bar is a separate binding over the included title layout, so its back button,
        // name and add icon also get this fragment as click listener.
        titleBinding = DataBindingUtil.bind(binding.title.getRoot());
        titleBinding.setOnClickListener(this);
        titleBinding.setTitle("Web调试");
        titleBinding.setShowAction(true);
        titleBinding.ivAction.setImageResource(R.drawable.debug_page_add_icon);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new WebDebugListAdapter(getHostActivity());
        binding.recyclerView.setAdapter(adapter);
        // Storage is oldest first, so reversing puts the newest entry on top and sets up the order
        // that showAddDialog keeps.
        models = loadModels();
        Collections.reverse(models);
        adapter.setData(models);
        adapter.notifyDataSetChanged();

        boolean isSetting = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("sp_new_native_api", true);
        // Java groups this as (BUILDTYPES not 0 and not 1) or !isSetting, so the switch shows in
        // other build types or whenever the stored flag is false. Example: BUILDTYPES 0 with a
        // stored false shows it; BUILDTYPES 1 with a stored true hides it.
        if (GlobalConfig.BUILDTYPES != 0 && GlobalConfig.BUILDTYPES != 1 || !isSetting) {
            binding.newNativeApiSwitch.setVisibility(View.VISIBLE);
            isSetting = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("sp_new_native_api", true);
            binding.newNativeApiSwitch.setChecked(isSetting);
        } else {
            binding.newNativeApiSwitch.setVisibility(View.GONE);
            // When the switch is hidden the flag is written back as true, so it cannot stay false
            // while the switch is out of sight.
            SharePreferenceManager.getInstance(getHostActivity()).putBoolean3("sp_new_native_api", true);
        }
        binding.newNativeApiSwitch.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A second double-click check on top of the multi-click listener drops rapid
                // repeats. Otherwise the switch's current checked state is toasted and stored
                // under sp_new_native_api.
                if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                    return;
                }
                boolean isChecked = binding.newNativeApiSwitch.isChecked();
                Toast.makeText(v.getContext(), String.format("强制使用新NativeAPI开关：%s", isChecked ? "开启" : "关闭"), Toast.LENGTH_SHORT).show();
                SharePreferenceManager.getInstance(getHostActivity()).putBoolean3("sp_new_native_api", isChecked);
            }
        });
    }

}
