/*
 * Decides when to ask for an app-store rating and shows the rating dialog, keeping its state in
 * shared preferences keyed by version code. shouldShowComment records the first start of each
 * version and turns true three days later, until showCommentDialog marks that version as shown.
 * The dialog's three buttons open the store page, open feedback, or count a neutral answer.
 */
package com.oblalor.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.haoche_c.R;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.OpenAPIService;

/**
 * 应用市场评论管理类
 */
public class AppCommentUtil {
    /**
     * 是否显示评论dialog
     */
    public static boolean shouldShowComment(Context context) {
        Context ctx = context.getApplicationContext();
        boolean shouldShow = false;
        int versionCode = PackageUtil.getVersionCode();
        // Keys are per version, e.g. version code 120 gives version_first_start_time_120, so each
        // new version code restarts the three-day wait.
        String version = "version_first_start_time_" + String.valueOf(versionCode);
        // The first call for a version stores the current time, so that call returns false.
        if (TextUtils.isEmpty(SharePreferenceManager.getInstance(ctx).getString(version, ""))) {
            SharePreferenceManager.getInstance(ctx).putString4(version, String.valueOf(System.currentTimeMillis()));
        }
        boolean isShowed = SharePreferenceManager.getInstance(ctx).getBoolean("comment_version_show_" + versionCode, false);
        if (!isShowed) {
            String firstStartTime = SharePreferenceManager.getInstance(ctx).getString(version, "");
            if (!TextUtils.isEmpty(firstStartTime)) {
                // 3 * 24 * 3600 * 1000 = 259,200,000 ms, three days, which still fits in an int
                // before being added to the long.
                long targetTime = Long.parseLong(firstStartTime) + 3 * 24 * 3600 * 1000;
                if (targetTime <= System.currentTimeMillis()) {
                    shouldShow = true;
                }
            }
        }
        return shouldShow;
    }

    /**
     * 显示评论dialog
     */
    public static void showCommentDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        // requestFeature has to run before setContentView below, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //获取dialog界面视图
        View v = LayoutInflater.from(context).inflate(R.layout.guide_dialog_layout, null);
        //去评论
        v.findViewById(R.id.tv_good_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //跳转应用市场
                openMarketPage(context, "com.oblalor.android.haoche_c");
                // comment_type records the last answer: 1 store, 2 feedback, 3 neutral.
                SharePreferenceManager.getInstance(context).putInt2("comment_type", 1);
            }
        });
        //差评，跳转意见反馈页
        v.findViewById(R.id.tv_negative_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ARouterManager.navigate("/mine/feedback");
                SharePreferenceManager.getInstance(context).putInt2("comment_type", 2);
            }
        });
        //普通按钮
        v.findViewById(R.id.tv_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharePreferenceManager.getInstance(context).putInt2("comment_type", 3);
                // The neutral count moves from 0 to 1 (also stamping first_start_time) and from 1
                // to 2, then stays at 2 on later clicks; both keys are only written here.
                if (SharePreferenceManager.getInstance(context).getInt("normal_click_count", 0) == 0) {
                    SharePreferenceManager.getInstance(context).putString4("first_start_time", "" + System.currentTimeMillis());
                    SharePreferenceManager.getInstance(context).putInt2("normal_click_count", 1);
                } else if (SharePreferenceManager.getInstance(context).getInt("normal_click_count", 0) == 1) {
                    SharePreferenceManager.getInstance(context).putInt2("normal_click_count", 2);
                }
            }
        });
        dialog.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        // The version is marked as shown as soon as the dialog appears, whichever button is
        // pressed, so shouldShowComment stays false for this version code.
        SharePreferenceManager.getInstance(context).putBoolean2("comment_version_show_" + PackageUtil.getVersionCode(), true);
    }

    /**
     * 打开市场页面
     */
    private static void openMarketPage(Context ctx, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            // webview 打开小米应用市场
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(ctx, "http://m.app.mi.com/?word=瓜子二手车#page=detail&id=94424", "", "");
        }
    }
}
