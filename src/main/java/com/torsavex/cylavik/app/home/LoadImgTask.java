/*
 * Loads a tab button's selected and unselected images through Glide off the main thread and
 * combines them into one state-dependent drawable. Back on the main thread, that drawable is sized
 * from the button info's width and height, padding is cleared, and it is set on the given
 * ImageView. If either image fails to load, the view is left untouched.
 */
package com.torsavex.cylavik.app.home;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.common.base.utils.DLog;

final class LoadImgTask extends AsyncTask<Void, Void, Drawable> {
    @SuppressLint("StaticFieldLeak")
    private final ImageView imageView;
    private final Resources resources;
    private final GrowthService.LaunchConfigModel.TabButtonInfo tabButtonInfo;

    LoadImgTask(Resources resources, ImageView imageView, GrowthService.LaunchConfigModel.TabButtonInfo tabButtonInfo) {
        this.resources = resources;
        this.imageView = imageView;
        this.tabButtonInfo = tabButtonInfo;
    }

    @Override
    protected Drawable doInBackground(Void... voids) {
        // Glide's submit().get() blocks until the image is ready, which is why both loads run here
        // in the background.
        Drawable selectedDrawable = loadDrawable(tabButtonInfo.selectedImgUrl);
        Drawable unSelectedDrawable = loadDrawable(tabButtonInfo.unSelectedImgUrl);
        // Both images must load; otherwise the task returns null and onPostExecute skips the view.
        if (selectedDrawable == null | unSelectedDrawable == null) {
            return null;
        }
        //状态选择的drawable
        StateListDrawable stateListDrawable = new StateListDrawable();
        //addState方法用来添加不同状态和对应要改变的图片
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        //未选中
        stateListDrawable.addState(new int[]{}, unSelectedDrawable);
        return stateListDrawable;
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        super.onPostExecute(drawable);
        if (drawable != null) {
            // Width and height are given in dp and converted to pixels for the bounds.
            drawable.setBounds(0, 0,
                    ScreenUtil.dpToPx(tabButtonInfo.getImgWidth()),
                    ScreenUtil.dpToPx(tabButtonInfo.getImgHeight()));
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Any failure is logged and turned into null, so the caller only has to check for null.
     */
    private Drawable loadDrawable(String url) {
        try {
            return Glide.with(imageView.getContext()).load(url).submit().get();
        } catch (Exception e) {
            DLog.error(e.getMessage());
            return null;
        }
    }
}
