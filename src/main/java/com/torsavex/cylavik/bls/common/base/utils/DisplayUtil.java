/*
 * Caches the screen width and height in public static fields. The fields are filled lazily from
 * the Common context's default display, or both at once by initScreenSize. The getters read the
 * orientation from ScreenUtil.isPortrait and swap the cached values to match it. In portrait the
 * width is the smaller side and in landscape the larger, so sizes captured in one orientation
 * still serve the other. A field stays 0 while no context is available, and the lookup is retried
 * on the next call.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.content.Context;
import android.view.WindowManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;

public class DisplayUtil {

    /**
     * 屏幕宽度
     */
    public static int sScreenWidth;

    /**
     * 屏幕高度
     */
    public static int sScreenHight;


    /**
     * 屏幕宽度
     */
    public static int getScreenWidth() {
        if (sScreenWidth == 0) {
            Context context = Common.getInstance().getContext();
            if (context != null) {
                WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                sScreenWidth = windowmanager.getDefaultDisplay().getWidth();
            }
        }

        // The swap needs the height already cached. Example: 1080×2340 captured in portrait, now
        // in landscape: 1080 < 2340, so getScreenWidth returns 2340. With sScreenHight still 0,
        // the raw width is returned.
        if (ScreenUtil.isPortrait()) {
            if (sScreenWidth > sScreenHight && sScreenHight > 0) {
                return sScreenHight;
            }
        }

        if (!ScreenUtil.isPortrait()) {
            if (sScreenWidth < sScreenHight && sScreenHight > 0) {
                return sScreenHight;
            }
        }
        return sScreenWidth;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight() {

        if (sScreenHight == 0) {
            Context context = Common.getInstance().getContext();
            if (context != null) {
                WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                sScreenHight = windowmanager.getDefaultDisplay().getHeight();
            }
        }

        // This mirrors getScreenWidth. With 1080×2340 cached, portrait returns 2340 from
        // sScreenHight, and landscape returns 1080 taken from sScreenWidth.
        if (ScreenUtil.isPortrait()) {
            if (sScreenWidth > sScreenHight && sScreenWidth > 0) {
                return sScreenWidth;
            }
        }

        if (!ScreenUtil.isPortrait()) {
            if (sScreenWidth < sScreenHight && sScreenWidth > 0) {
                return sScreenWidth;
            }
        }
        return sScreenHight;
    }


    /**
     * 初始屏幕宽高
     */
    public static void initScreenSize() {
        // A failing Common lookup is swallowed and leaves both cached values untouched. Otherwise
        // both fields are overwritten with the sizes for the current orientation.
        Context context = null;
        try {
            context = Common.getInstance().getContext();
        } catch (Exception e) {
        }

        if (context != null) {
            WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            sScreenHight = windowmanager.getDefaultDisplay().getHeight();
            sScreenWidth = windowmanager.getDefaultDisplay().getWidth();
        }
    }


}
