/*
 * Footer view that inflates a data-bound layout, fills its image from the global configuration and
 * positions the bottom image with top and bottom margins. Each constructor runs initView, which
 * binds the layout, loads the image and applies the default margins. Later calls to
 * setMarginTopValue or setMargins overwrite those margins on the bottom image's RelativeLayout
 * params.
 */
package com.torsavex.cylavik.bls.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.databinding.LayoutFootViewAprilBinding;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

public class FooterViewApril extends LinearLayout {
    protected LayoutFootViewAprilBinding binding;

    protected Context context;

    protected ExpandFragment fragment;

    protected int marginTopValue;

    /**
     * Always 40 plus marginTopValue, in dp; applyMargins skips its work while this is zero or
     * negative.
     */
    protected int adjustedMarginTop;//调整值

    public FooterViewApril(Context context) {
        super(context);
        initView(context);
    }

    public FooterViewApril(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FooterViewApril(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.layout_foot_view_april, this, true);
        loadMindImage();
        // adjustedMarginTop is still 0 at this point, so this sets marginTopValue to 0 and
        // adjustedMarginTop to 40, giving 40dp above and 40dp below the bottom image.
        setMarginTopValue(this.adjustedMarginTop);
    }

    /**
     * Leaves the image binding unset when the configuration, its extend group or its mind model is
     * missing.
     */
    public void loadMindImage() {
        ConfigureModel model = GlobleConfigService.getInstance().getConfigureModel();
        if (model != null) {
            ConfigureModel.ExtendGroupConfigModel extendGroupConfigModel =
                    model.mExtendGroupConfigModel;
            if (extendGroupConfigModel != null && extendGroupConfigModel.mindModel != null) {
                String imgUrl = extendGroupConfigModel.mindModel.img;
                binding.setStrImg(imgUrl);
            }
        }
    }

    public void setFragment(ExpandFragment fragment) {
        this.fragment = fragment;
    }

    public void setMarginTopValue(int value) {
        // For example, value 10 gives a 50dp top margin and a 30dp bottom margin (|40 - 10|);
        // value 60 gives 100dp top and 20dp bottom. A value of -40 or less leaves the margins
        // untouched.
        this.adjustedMarginTop = 40 + value;
        this.marginTopValue = value;
        applyMargins();
    }

    public void applyMargins() {
        if (binding == null || this.adjustedMarginTop <= 0) {
            return;
        }
        // Requires the bottom image to sit in a RelativeLayout; the existing params object is
        // modified in place.
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) binding.bottomImgView.getLayoutParams();
        topParams.topMargin = ScreenUtil.dip2px(this.adjustedMarginTop);
        topParams.bottomMargin = ScreenUtil.dip2px(Math.abs(40 - this.marginTopValue));
    }

    /**
     * Sets both margins directly in dp, bypassing the 40dp offset and the stored margin fields.
     */
    public void setMargins(int top, int bottom) {
        if (binding == null) {
            return;
        }
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) binding.bottomImgView.getLayoutParams();
        topParams.topMargin = ScreenUtil.dip2px(top);
        topParams.bottomMargin = ScreenUtil.dip2px(bottom);
    }

    /**
     * Colors the bound content container rather than this LinearLayout itself.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        binding.rlContent.setBackgroundColor(backgroundColor);
    }
}
