/*
 * Shows the about screen: the app version, a build pipeline label, a list of entries read from
 * SharedPreferences that open web pages, and an update entry. On creation it runs a silent update
 * check that can only reveal a marker view. Tapping the update entry runs a second check guarded
 * by the isChecking flag, which both of that check's callbacks clear. Two hidden gestures use
 * rolling timestamp buffers: eight quick taps on one view copy user and device identifiers to the
 * clipboard and open an inner update dialog, and five quick taps on the title upload logs once per
 * activity instance.
 */
package com.torsavex.cylavik.app.shell.set.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService.UpdateInfo;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.set.model.SetItemModel;
import com.torsavex.cylavik.bls.api.InnerUpdateService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.base.log.GzLoganHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/set/about")
public class AboutUsActivity extends GZBaseActivity {

    /**
     * Only compared in onActivityResult, where a result with this request code dismisses the
     * update service's dialog.
     */
    private static final int Request_code_Update = 1313;
    private TextView versionNameText, titleView, tvPipeline;
    private ImageView backView;
    private String versionName = null;
    /**
     * Times of the last eight taps on the hidden device-ID view, oldest first; slots stay 0 until
     * eight taps have been made.
     */
    private long[] mHints = new long[8];
    /**
     * Same rolling buffer for the log-upload gesture, but five slots long.
     */
    private long[] mLoganLogHints = new long[5];
    private RecyclerView recyclerView;
    private IcpAdapter mAdapter;
    /**
     * True while a manual update check is in flight. The click handler returns early while it is
     * set, so repeated taps never start overlapping checks.
     */
    private volatile boolean isChecking = false;

    /**
     * Set after the first log upload, so the gesture uploads at most once for the life of this
     * activity instance.
     */
    private boolean hasUploadGzLogan;

    /**
     * Never returns null: a null or empty versionName, a missing package or any other exception
     * all produce "", which initViews treats as no version to show.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * Static helper that the anonymous update callbacks use to clear isChecking on the activity.
     */
    static void setChecking(AboutUsActivity activity, boolean checking) {
        activity.isChecking = checking;
    }

    /**
     * Must run after recyclerView is looked up in initViews; with no such view in the layout it
     * does nothing and mAdapter stays null.
     */
    private void initRecyclerView() {
        if (recyclerView == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Each row click opens the item's URL as a web page; rows with an empty URL do nothing.
        mAdapter = new IcpAdapter(this, (position, url) -> {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Common.getService(OpenAPIService.class).openWebPage(AboutUsActivity.this, url, "", "");
        });
        recyclerView.setAdapter(mAdapter);

        // The list comes only from the JSON stored under this key. If parsing throws, setData is
        // skipped and the exception is only printed.
        String icpListStr = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("key_sp_icp_list");
        try {
            List<SetItemModel> list = JsonUtil.parseList(icpListStr, SetItemModel.class);
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the five latest tap times: after the shift, index 0 holds the tap four taps back. The
     * upload fires when that tap is within 1500 ms of now, meaning five taps inside 1.5 s; for
     * example, taps at 0, 300, 600, 900 and 1200 ms pass because 1200 <= 1500. Once
     * hasUploadGzLogan is set, later bursts that qualify return without uploading.
     */
    private void onLoganUpload() {
        //数组左移一位
        System.arraycopy(mLoganLogHints, 1, mLoganLogHints, 0, mLoganLogHints.length - 1);
        //记录本次点击数据
        mLoganLogHints[mLoganLogHints.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mLoganLogHints[0] <= 1500) {
            //满足条件就进行赋值
            if (hasUploadGzLogan) {
                return;
            }
            GzLoganHelper.uploadLogs();
            hasUploadGzLogan = true;
        }
    }

    /**
     * Wires the two hidden gestures. The view that receives the log-upload taps is the same title
     * view that initViews labels.
     */
    private void registerLogoClick() {
        findViewById(R.id.white_palce1).setOnClickListener(v -> onDisplayDeviceIdButton());
        findViewById(R.id.ftv_title_name).setOnClickListener(v -> onLoganUpload());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Common.getService(OpenAPIService.class).inject(this);
        setContentView(R.layout.activity_about_us_layout);
        StatusBarUtil.initStatusBar(this);
        versionNameText = (TextView) findViewById(R.id.tv_version_name);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        tvPipeline = (TextView) findViewById(R.id.tv_pipeline);
        backView = (ImageView) findViewById(R.id.iv_back);
        versionName = getAppVersionName(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_icp);
        initRecyclerView();
        // An empty pipeline value hides the label, so it never shows empty brackets; a value of 42
        // shows "(Build#42)".
        String pipeline = CommonUtil.readPipelineConfig(getApplication());

        // For example, a version name of 3.2.0 is shown as "V3.2.0"; an empty name leaves the
        // view's text as it was.
        if (!TextUtils.isEmpty(versionName)) {
            versionNameText.setText("V" + versionName);
        }
        if (TextUtils.isEmpty(pipeline)) {
            tvPipeline.setVisibility(View.GONE);
        } else {
            tvPipeline.setVisibility(View.VISIBLE);
            tvPipeline.setText("(Build#" + pipeline + ")");
        }

        titleView.setText("关于示例");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        backView.setOnClickListener(view -> finish());

        findViewById(R.id.introduction).setOnClickListener(view ->
                Common.getService(OpenAPIService.class).getService("/set/introduction"));

        // Silent check: only marks the update entry when a new version exists
        Common.getService(IAppUpdateService.class).checkUpdateWithOptions(this, "manual", false, false, new Callback<String, UpdateInfo>() {
            // Failures are ignored, so after an error the tag's visibility stays unchanged.
            @Override
            public void onError(String tag, int errorCode, @NonNull String msg) {

            }

            @Override
            public void onSuccess(String tag, UpdateInfo data) {
                findViewById(R.id.tag).setVisibility(View.VISIBLE);
            }
        });

        // The manual check differs from the silent one only in its last argument. Both of its
        // callbacks clear isChecking, so the entry can be tapped again.
        findViewById(R.id.update).setOnClickListener(v -> {
            if (isChecking) {
                return;
            }
            isChecking = true;

            Common.getService(IAppUpdateService.class).checkUpdateWithOptions(AboutUsActivity.this, "manual", false, true, new Callback<String, UpdateInfo>() {
                @Override
                public void onError(String tag, int errorCode, @NonNull String msg) {
                    ToastUtil.showSuccess("当前已是最新版本");
                    setChecking(AboutUsActivity.this, false);
                }

                @Override
                public void onSuccess(String tag, UpdateInfo data) {
                    findViewById(R.id.tag).setVisibility(View.VISIBLE);
                    setChecking(AboutUsActivity.this, false);
                }
            });
        });
        registerLogoClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Request_code_Update:
                Common.getService(IAppUpdateService.class).dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same rolling buffer as onLoganUpload, with eight slots: it fires when the tap seven
     * taps back is within 1500 ms. For example, taps every 200 ms from 0 to 1400 ms give 1400 - 0
     * = 1400 <= 1500. There is no once-only flag, so a ninth tap at 1600 ms fires again because
     * mHints[0] is then 200.
     */
    public void onDisplayDeviceIdButton() {
        //数组左移一位
        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
        //记录本次点击数据
        mHints[mHints.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHints[0] <= 1500) {
            //满足条件就进行赋值
            if (!Common.getService(ICopyPasswordService.class).hasClipboardPermission()) {
                ToastUtil.showHint("请去设置中允许访问剪切板");
                return;
            }
            ClipboardManager clipboardManager =
                    (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            Log.d("ClipboardManager", "AboutUsActivity get ClipboardManager");

            // Three lines are copied: the user's newUserId, the device ID from DeviceInfoManager,
            // and the did from UserService.
            ClipData clipData = ClipData.newPlainText("Label",
                    "NewUserId：" + Common.getService(UserService.class).getUserData().newUserId + "\n" +
                    "guid：" + DeviceInfoManager.getInstance().getDeviceId() + "\n" +
                    "did：" + Common.getService(UserService.class).getDid());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showHint("当天不再提示内测弹窗");

            // The inner update dialog is shown only after the copy has been made.
            Common.getService(InnerUpdateService.class).showUpdateDialog();
        }
    }

    @NotNull
    @Override
    public String getPageType() {
        return PageType.MY.getName();
    }

    @NotNull
    @Override
    public String getPageKey() {
        return PageType.MY.getName();
    }
}
