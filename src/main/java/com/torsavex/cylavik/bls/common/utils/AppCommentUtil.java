/*
 * Decides when to offer an in-app review prompt, shows it, and keeps its state in shared
 * preferences. shouldShowCommentDialog stamps the first start time for the current version code on
 * its first call. It returns true only once 72 hours have passed and no prompt has been flagged
 * for that version. showCommentDialog sets that per-version flag right after showing, so later
 * checks under the same version return false. The dialog's buttons store a comment type and a
 * click count, and resetCommentState rewrites those values in one batch.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.R;

public class AppCommentUtil {

    /**
     * 是否展示app评论弹窗。每个版本仅限展示一次
     */
    public static boolean shouldShowCommentDialog(Context context) {
        Context ctx = context.getApplicationContext();
        int versionCode = PackageUtil.getVersionCode();
        //记录每个版本首次启动的时间
        String key = "version_first_start_time_" + String.valueOf(versionCode);
        // Writes the timestamp only when none is stored for this version code, so the 72-hour
        // window counts from the first call made under that version, and a new version code starts
        // a fresh window.
        if (TextUtils.isEmpty(SharePreferenceManager.getInstance(ctx)
                .getStringWithDefault(key, ""))) {
            SharePreferenceManager.getInstance(ctx).putString3(key, String.valueOf(System.currentTimeMillis()));
        }
        //每个版本仅限展示一次
        boolean versionShow = SharePreferenceManager.getInstance(ctx).getBooleanWithDefault("comment_version_show_" + String.valueOf(versionCode), false);
        boolean result;
        if (versionShow) {
            result = false;
        } else {
            // 距离第一次启动超72小时,展示
            String firstStartTime = SharePreferenceManager.getInstance(ctx).getStringWithDefault(key, "");
            if (!TextUtils.isEmpty(firstStartTime)) {
                // 72 * 60 * 60 * 1000 is 259,200,000 ms, which fits in an int before it is added
                // to the long; e.g. a first start of 1,000,000 ms gives true once the clock
                // reaches 260,200,000 ms.
                if (Long.parseLong(firstStartTime) + 72 * 60 * 60 * 1000 <= System.currentTimeMillis()) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Dismisses the dialog before leaving for the store, then records comment_type 1 whether or
     * not a store could be opened.
     */
    private static void onGoodCommentClicked(Dialog dialog, Context context, View v) {
        dialog.dismiss();
        openMarket(context, "com.oblalor.android.haoche_c");
        //用户点击了好评,记录评论类型
        SharePreferenceManager.getInstance(context).putInt3("comment_type", 1);
    }

    private static void onNormalCommentClicked(Dialog dialog, Context context, View v) {
        dialog.dismiss();
        //用户点击了一般,记录评论类型,一般点击次数
        SharePreferenceManager.getInstance(context).putInt3("comment_type", 3);
        // The first tap sets normal_click_count to 1 and stores the tap time under
        // first_start_time; the second tap raises it to 2; later taps change neither, so the count
        // stops at 2.
        if (SharePreferenceManager.getInstance(context).getInt("normal_click_count", 0) == 0) {
            SharePreferenceManager.getInstance(context).putString3("first_start_time", "" + System.currentTimeMillis());
            SharePreferenceManager.getInstance(context).putInt3("normal_click_count", 1);
        } else if (SharePreferenceManager.getInstance(context).getInt("normal_click_count", 0) == 1) {
            SharePreferenceManager.getInstance(context).putInt3("normal_click_count", 2);
        }
    }

    /**
     * An empty name returns quietly; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
     * store, and any exception from the launch, such as no app handling the market scheme, opens a
     * fallback web page through OpenAPIService instead.
     */
    private static void openMarket(Context context, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // 打不开应用商店，跳到小米应用市场
            OpenAPIService openAPIService = Common.getService(OpenAPIService.class);
            openAPIService.openWebPage(context, "http://m.app.mi.com/?word=瓜子二手车#page=detail&id=94424", "", "");
        }
    }

    /**
     * 重置评论状态
     */
    public static void resetCommentState() {
        long now = System.currentTimeMillis();
        SharePreferenceManager manager = SharePreferenceManager.getInstance(Common.getInstance().getContext());
        // Edits the underlying SharedPreferences directly so all three values go into one apply,
        // which updates memory at once and writes to disk in the background.
        SharedPreferences sp = manager.getPreferences();
        SharedPreferences.Editor e = sp.edit();
        e.putString("first_start_time", "" + now);
        //评论类型: 0代表没评论过; 1代表好评; 3代表一般
        e.putInt("comment_type", 0);
        //一般按钮点击次数
        e.putInt("normal_click_count", 0);
        e.apply();
    }

    public static void showCommentDialog(Context context) {
        // Shows nothing unless the context is an Activity that is neither finishing nor destroyed,
        // since a dialog needs a live activity window to attach to.
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (((Activity) context).isDestroyed()) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        // The title feature must be requested before setContentView, and the transparent window
        // background lets the inflated layout draw its own shape.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = LayoutInflater.from(context).inflate(R.layout.guide_dialog_layout, null);
        contentView.findViewById(R.id.tv_good_comment).setOnClickListener(view -> {
            onGoodCommentClicked(dialog, context, view);
        });
        contentView.findViewById(R.id.tv_normal).setOnClickListener(view -> {
            onNormalCommentClicked(dialog, context, view);
        });
        dialog.setContentView(contentView);

        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();

        // The version is flagged as soon as the dialog shows, whether or not the user taps either
        // button.
        int versionCode = PackageUtil.getVersionCode();
        //每个版本仅展示一次
        SharePreferenceManager.getInstance(context).putBoolean3("comment_version_show_" + String.valueOf(versionCode), true);
    }


}
