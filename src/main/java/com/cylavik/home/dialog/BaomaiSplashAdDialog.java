/*
 * Shows a centered ad dialog built from a SplashAdModel: a background bitmap, a text whose first
 * brace-delimited part is highlighted, and two buttons taken from the model's button list at
 * positions 0 and 1. show() lets the dialog appear only while the owning fragment and its activity
 * are usable. Each display commits a tracking event and stores a running display count and time in
 * a key-value cache keyed by the ad id. A click on either button tracks it and opens its link, and
 * every click closes the dialog.
 */
package com.cylavik.home.dialog;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.bra.Bra;
import com.cylavik.bra.BraConfiguration;
import com.cylavik.home.HomePageFragment;
import com.cylavik.home.R;
import com.cylavik.home.databinding.LayoutBaomaiDialogBinding;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.BaseUiFragment;

/**
 * 保卖广告弹窗
 * <p> 0 1 是两个按钮
 */
public class BaomaiSplashAdDialog extends Dialog implements View.OnClickListener{

    /**
     * Supplies the activity for the window and for opening pages, and its state decides in canShow
     * whether the dialog may appear.
     */
    private final BaseUiFragment fragment;
    private final SplashAdModel adModel;
    private final Bitmap background;
    /**
     * Store named home_module_cache, keyed by ad id; show() reads the earlier record for the ad
     * from it to continue the display count.
     */
    private final Bra cache;

    /**
     * Set in onCreate, so it is null until the dialog is first created.
     */
    private LayoutBaomaiDialogBinding binding;

    public BaomaiSplashAdDialog(final BaseUiFragment fragment, final SplashAdModel adModel, final Bitmap background) {
        super(fragment.getSafeActivity());
        this.fragment = fragment;
        this.adModel = adModel;
        this.background = background;
        cache = Bra.create(new BraConfiguration.Builder("home_module_cache").build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        // Inflated without a parent; setContentView below supplies match-parent layout params for
        // the root.
        binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.layout_baomai_dialog, null, false);
        // Passes this dialog to the layout as its click listener, so clicks arrive in onClick.
        binding.setOnClickListener(this);

        // 修改宽高比例
        ViewGroup.LayoutParams layoutParams = binding.layoutAd.getLayoutParams();
        // Fixes the ad area at 268dp wide with a 1.49:1 ratio; if dip2px returns 804, the height
        // is (int)(804 / 1.49) = 539.
        layoutParams.width = DisplayUtil.dip2px(268);
        layoutParams.height = (int) (layoutParams.width / 1.49);
        binding.layoutAd.setLayoutParams(layoutParams);

        // 背景图片
        if(canShow()){
            // The bitmap is applied only while the fragment can still show the dialog; otherwise
            // the area keeps the background the layout gives it.
            binding.layoutAd.setBackground(new BitmapDrawable(fragment.getResource(), background));
        }

        // 文案
        binding.tvContent.setText(formatContent(adModel.content));

        // 按钮
        SplashAdModel.BtnEntity btn0 = getButton(0);
        // A missing button entry falls back to a built-in title, so both buttons always carry
        // text.
        binding.adBtnLeft.setText(btn0 != null ? btn0.title : "了解保卖");
        SplashAdModel.BtnEntity btn1 = getButton(1);
        binding.adBtnRight.setText(btn1 != null ? btn1.title : "立即加入");

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot(), params);

        Window window = getWindow();
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.4f);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The window spans the whole screen, with the content centered by gravity and the area
        // behind dimmed to 0.4.
        attrs.width = DisplayUtil.getScreenWidth();
        attrs.height = DisplayUtil.getScreenHeight();
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);
    }

    /**
     * Removes every brace from the text and styles the part between the first '{' and the first
     * '}' at 20sp in green; empty or null content yields null.
     */
    private SpannableString formatContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        int startIndex = content.indexOf("{");
        int endIndex = content.indexOf("}");
        String replaceStr = content.replace("{", "").replace("}", "");

        SpannableString spannableString = new SpannableString(replaceStr);
        // no highlighted part without a "{...}" pair
        if (startIndex < 0 || endIndex < startIndex) {
            return spannableString;
        }
        // Removing the '{' shifts the close position back by one, hence endIndex - 1: for
        // "ab{cd}e", startIndex is 2 and endIndex is 5, the text becomes "abcde", and the span
        // covers 2 up to 4 exclusive, which is "cd".
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(20)), startIndex, endIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#64B948")), startIndex, endIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void show() {
        // Each guard returns before tracking and counting, so a refused show leaves the stored
        // count unchanged.
        if (adModel == null) return;

        if (!canShow()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        // The show event is committed only when the ad has a ge id, and before the window appears.
        if (!TextUtils.isEmpty(adModel.ge)) {
            new CommonClickTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX, HomePageFragment.class)
                    .setEventId(adModel.ge)
                    .commit();
        }

        super.show();

        // 展示次数
        SplashAdModel local = cache.get(adModel.id, SplashAdModel.class);
        // The count continues from the stored record for this id: a stored has_show of 2 becomes
        // 3, and no record gives 1. show_time is in epoch seconds, and the live model is then
        // saved over the record.
        adModel.has_show = local != null ? local.has_show + 1 : 1;
        adModel.show_time = System.currentTimeMillis() / 1000;
        cache.put(adModel.id, adModel);
    }

    @Override
    public void dismiss() {
        // Returning when not showing turns repeated dismiss calls into no-ops.
        if (!isShowing()) {
            return;
        }

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any view other than the two buttons, including the close image, goes straight to dismiss
        // without tracking or navigation.
        if(R.id.img_close != v.getId()){
            if(R.id.ad_btn_left == v.getId()){
                SplashAdModel.BtnEntity btn0 = getButton(0);
                // A button with no matching entry in the list neither tracks nor opens a page, but
                // the dialog still closes.
                if(btn0 != null){
                    if (!TextUtils.isEmpty(btn0.ge)) {
                        new CommonClickTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX, HomePageFragment.class)
                                .setEventId(btn0.ge)
                                .commit();
                    }
                    if(fragment != null) {
                        // Opens the entry's link with an empty title and the source tag baomaiAd.
                        OpenPageHelper.openPage(fragment.getSafeActivity(), btn0 != null ? btn0.link : null, "", "baomaiAd");
                    }
                }
            } else if(R.id.ad_btn_right == v.getId()){
                SplashAdModel.BtnEntity btn1 = getButton(1);
                if(btn1 != null){
                    if (!TextUtils.isEmpty(btn1.ge)) {
                        new CommonClickTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX, HomePageFragment.class)
                                .setEventId(btn1.ge)
                                .commit();
                    }
                    if(fragment != null) {
                        OpenPageHelper.openPage(fragment.getSafeActivity(), btn1 != null ? btn1.link : null, "", "baomaiAd");
                    }
                }
            }
        }
        dismiss();
    }

    /**
     * Returns the entry at index, or null when the list is empty or shorter than index + 1.
     */
    private SplashAdModel.BtnEntity getButton(int index) {
        if(Utils.isEmpty(adModel.btn)){
            return null;
        }

        if(index < adModel.btn.size()){
            return adModel.btn.get(index);
        }

        return null;
    }

    /**
     * False when the fragment is missing, finishing or not visible, or, from API 17 where
     * Activity.isDestroyed exists, when its activity is null or destroyed.
     */
    private boolean canShow(){
        if(fragment == null){
            return false;
        }

        if ( fragment.isFinishing() || fragment.getVisibility() != View.VISIBLE) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (fragment.getActivity() == null || fragment.getActivity().isDestroyed()) {
                return false;
            }
        }

        return true;
    }
}
