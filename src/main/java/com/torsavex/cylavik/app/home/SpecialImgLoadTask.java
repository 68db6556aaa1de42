/*
 * Builds a two-state tab icon from network images off the main thread. doInBackground picks the
 * special image URLs when they are set, loads the selected and normal images through Glide and
 * combines them into a StateListDrawable. onPostExecute then sizes the drawable and puts it on the
 * ImageView. The view is left unchanged when either image fails to load.
 */
package com.torsavex.cylavik.app.home;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.common.base.utils.DLog;

/**
 * tab 图片网络加载
 */
public class SpecialImgLoadTask extends AsyncTask<Void, Void, Drawable> {

    private final Resources resources;
    @SuppressLint("StaticFieldLeak")
    private final ImageView imageView;
    private final GrowthService.LaunchConfigModel.TabButtonInfo tabButtonInfo;

    public SpecialImgLoadTask(Resources resources, ImageView imageView, GrowthService.LaunchConfigModel.TabButtonInfo tabButtonInfo) {
        this.resources = resources;
        this.imageView = imageView;
        this.tabButtonInfo = tabButtonInfo;
    }

    /**
     * Blocks the worker thread on the Glide future until the image arrives. Any failure is logged
     * and gives null, and so does an empty URL.
     */
    private Drawable loadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            FutureTarget<Drawable> future = Glide.with(imageView.getContext()).load(url).submit();
            Drawable drawable = future.get();
            return drawable;
        } catch (Exception e) {
            DLog.error(e.getMessage());
        }
        return null;
    }

    @Override
    protected Drawable doInBackground(Void... voids) {
        String unselectedUrl = tabButtonInfo.unSelectedImgUrl;

        // specialType is read without a null check, so the tab info must carry one.
        if (!TextUtils.isEmpty(tabButtonInfo.specialType.specialImgUrl)) {
            unselectedUrl = tabButtonInfo.specialType.specialImgUrl;
        }

        String selectedUrl = tabButtonInfo.selectedImgUrl;
        if (!TextUtils.isEmpty(tabButtonInfo.specialType.selectedSpecialImgUrl)) {
            selectedUrl = tabButtonInfo.specialType.selectedSpecialImgUrl;
        }
        Drawable dSelect = loadImage(selectedUrl);
        Drawable dNormal = loadImage(unselectedUrl);
        if (dSelect == null || dNormal == null) {
            return null;
        }
        // StateListDrawable uses the first state set that matches, so the empty set must come last
        // as the fallback to the normal image; pressed, checked and selected all show the selected
        // image.
        StateListDrawable tabSpec = new StateListDrawable();
        tabSpec.addState(new int[]{android.R.attr.state_pressed}, dSelect);
        tabSpec.addState(new int[]{android.R.attr.state_checked}, dSelect);
        tabSpec.addState(new int[]{android.R.attr.state_selected}, dSelect);
        tabSpec.addState(new int[]{}, dNormal);
        return tabSpec;
    }

    @Override
    protected void onPostExecute(Drawable stateListDrawable) {
        super.onPostExecute(stateListDrawable);
        if (stateListDrawable != null && imageView != null) {
            // A size of 0 or less falls back to 52dp: width 0 and height 40 give bounds of 52dp by
            // 40dp, converted to pixels.
            int specialImgWidth = (tabButtonInfo.specialType.specialImgWidth <= 0) ? 52 :
                    tabButtonInfo.specialType.specialImgWidth;
            int specialImgHeight = (tabButtonInfo.specialType.specialImgHeight <= 0) ? 52 :
                    tabButtonInfo.specialType.specialImgHeight;
            stateListDrawable.setBounds(0, 0, ScreenUtil.dp2px(specialImgWidth), ScreenUtil.dp2px(specialImgHeight));
            // Padding is cleared so FIT_CENTER scales the image into the whole view.
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageDrawable(stateListDrawable);
        }
    }
}
