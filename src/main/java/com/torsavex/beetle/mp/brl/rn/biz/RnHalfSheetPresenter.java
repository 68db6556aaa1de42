/*
 * Shows a React Native page as a half-height sheet for a launch bundle. It measures the usable
 * screen height and works out a pixel dialog height from one of three bundle keys. It then shows
 * either a draggable overlay fragment or a fixed dialog, and nothing at all unless show_type is
 * "1".
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.utils.NavigationBar;

public final class RnHalfSheetPresenter {

    private RnHalfSheetPresenter() {
    }

    /**
     * Uses the full physical display height. When the navigation bar is visible, it subtracts the
     * status bar height.
     */
    private static int getAvailableHeight(@NonNull FragmentActivity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        int height = point.y;
        if (NavigationBar.isNavigationBarVisible(activity)) {
            height -= StatusBarUtil.getStatusBarHeight(activity);
        }
        return height;
    }

    /**
     * Checks the keys in order and takes the first one that gives a value. percentage_height is a
     * fraction of availableHeight: with 2000 and "0.6" it gives 1200. Otherwise dialog_height is
     * halved and converted from dp, so "600" gives dip2px(300). Otherwise dialog_relative_height
     * is halved as a raw number, so "800" gives 400. Text that does not parse falls through to the
     * next key, and the result is 0 when none applies.
     */
    private static int computeDialogHeight(@NonNull Bundle bundle, int availableHeight) {
        String percentage = bundle.getString("percentage_height");
        double percent = 0;
        if (!TextUtils.isEmpty(percentage)) {
            try {
                percent = Double.parseDouble(percentage);
            } catch (Exception ignored) {
            }
        }
        if (percent > 0) {
            return (int) Math.floor(availableHeight * percent);
        }

        String heightRaw = bundle.getString("dialog_height");
        if (!TextUtils.isEmpty(heightRaw)) {
            try {
                return ScreenUtil.dip2px(Integer.parseInt(heightRaw) / 2f);
            } catch (Exception ignored) {
            }
        }

        String relativeRaw = bundle.getString("dialog_relative_height");
        double relativePercent = 0;
        if (!TextUtils.isEmpty(relativeRaw)) {
            try {
                relativePercent = Double.parseDouble(relativeRaw);
            } catch (Exception ignored) {
            }
        }
        return relativePercent > 0 ? (int) (relativePercent / 2) : 0;
    }

    public static void showHalfSheet(@NonNull FragmentActivity activity, @NonNull Bundle bundle) {
        String showType = bundle.getString("show_type");
        if (!"1".equals(showType)) {
            return;
        }

        // Only the exact string "1" turns on the draggable variant. A missing key or any other
        // value gives the fixed dialog.
        boolean enablePan = "1".equals(bundle.getString("enable_pan"));
        int availableHeight = getAvailableHeight(activity);
        int dialogHeight = computeDialogHeight(bundle, availableHeight);

        // Copies the caller's bundle and overwrites dialog_height with the computed pixel value,
        // so the caller's bundle is left unchanged.
        Bundle args = new Bundle(bundle);
        args.putInt("dialog_height", dialogHeight);

        if (enablePan) {
            Fragment fragment = new RNDragAbleDialogFragment();
            fragment.setArguments(args);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, fragment, "rn_half_drag_overlay")
                    .commitAllowingStateLoss();
        } else {
            RNDialogFragment dialog = new RNDialogFragment();
            // The overlay flag defaults to "1" when over_lay is absent.
            args.putString("dialog_over_lay", bundle.getString("over_lay", "1"));
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "rn_half_fixed_dialog");
        }
    }
}
