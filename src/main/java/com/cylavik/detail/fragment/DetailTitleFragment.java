/*
 * Binds the car title module of a detail page from the CarDetailsModel in the parent fragment's
 * CarDetailViewModel. display reads that model again on refresh, on lazy load and after a
 * configuration change. With no model it hides the whole module; otherwise it binds the title, the
 * optional condition-level subtitle and a row of hot-param tags built in code. A click on the
 * condition-level view opens its URL through OpenAPIService.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.HotParamsModel;
import com.oblalor.android.view.BorderTextView;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarTitleBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.Map;

/**
 * 车源标题业务逻辑
 */
public class DetailTitleFragment extends ExpandFragment {
    private LayoutModuleCarTitleBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    private CarDetailsModel mDetailsModel;

    // 标签文字大小
    public static final int TEXT_SIZE = 9;
    // 标签左右的间距
    public static final int LABEL_PADDING = 4;

    public DetailTitleFragment() {
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused when the view is created again.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(
                    inflater, R.layout.layout_module_car_title, container, false);

        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onRefreshImpl() {
        display();
    }

    /**
     * Can run many times: it reloads the model on each call, and showHotTags clears the old tags
     * before adding new ones.
     */
    private void display() {
        if(mModuleBinding == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mDetailsModel != null) {
            mModuleBinding.setClickListener(this);
            mModuleBinding.setCarDetailsModel(mDetailsModel);
            mModuleBinding.getRoot().setVisibility(View.VISIBLE);
            // 标签显示
            mModuleBinding.setCompact(mDetailsModel.mShowStatus == 0);
            mModuleBinding.setVisible(mDetailsModel.isShowCarLevel());
            // The subtitle reads mVehicleConditionLevelDesc, so it is set only when the level is
            // to be shown.
            if (mDetailsModel.isShowCarLevel()) {
                mModuleBinding.setSubtitle(mDetailsModel.mVehicleConditionLevelDesc.title);
            }
            showHotTags();
        } else {
            mModuleBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        display();
    }

    private void showHotTags() {
        // Clearing first stops repeated display calls from stacking duplicate tags.
        mModuleBinding.flowLayout.removeAllViews();
        // 显示活动标签
        if (!Utils.isMapEmpty(mDetailsModel.mCarHotParams)) {
            mModuleBinding.flowLayout.setVisibility(View.VISIBLE);

            // 标签的横向间距
            mModuleBinding.flowLayout.setHorizontalSpacing(3f);

            // One tag per map entry: the key becomes the label text, entries with a null value are
            // skipped, and tags appear in the map's iteration order.
            for (Map.Entry<String, HotParamsModel> entry : mDetailsModel.mCarHotParams.entrySet()) {
                HotParamsModel params = entry.getValue();
                if (params != null) {
                    BorderTextView textView = getTagView(entry.getKey(), params);
                    mModuleBinding.flowLayout.addView(textView);
                }
            }

        } else {
            mModuleBinding.flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 生成标签
     *
     * @return 标签view
     */
    private BorderTextView getTagView(String textTitle, HotParamsModel model) {
        BorderTextView textView = new BorderTextView(getContext());
        ViewGroup.LayoutParams lp = new ViewPager.LayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(lp);

        // This is an exact string match, so only the upper-case "#FFFFFF" drops the side padding;
        // other tags get 4 dp on each side, and every tag gets 2 dp at top and bottom.
        if ("#FFFFFF".equals(model.mBgColor)) {  // 背景色为白色时不加左右边距
            textView.setPadding(0, UiUtils.dip2px(2f), 0, UiUtils.dip2px(2f));
        } else {
            textView.setPadding(UiUtils.dip2px(LABEL_PADDING), UiUtils.dip2px(2f), UiUtils.dip2px(LABEL_PADDING), UiUtils.dip2px(2f));
        }
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(textTitle);
        textView.setTextSize(TEXT_SIZE);
        textView.setIncludeFontPadding(false);
        // Strict tags (mIsStrict of 1) get a fixed two-colour gradient instead of mBgColor; the
        // gradient bounds come from the view's edges, which are all 0 on a view that has not been
        // laid out yet.
        if (model.mIsStrict == 1) {
            textView.setBgGradientColor(new LinearGradient(
                    textView.getLeft(),
                    textView.getTop(),
                    textView.getRight(),
                    textView.getBottom(),
                    Color.parseColor("#F0C34A"),
                    Color.parseColor("#FFE38D"),
                    Shader.TileMode.CLAMP
            ));
        } else {
            textView.setBgColor(model.mBgColor);
        }
        textView.setPaintColor(getResource().getString(R.string.color_transparent));
        // Color.parseColor throws IllegalArgumentException when mColor is not a colour string it
        // can parse.
        textView.setTextColor(Color.parseColor(model.mColor));
        return textView;
    }

    @Override
    public boolean onClickImpl(View v) {
        // Opens the condition-level URL only for the car-state view and only when the level is
        // shown; every click is reported as handled.
        if (v.getId() == R.id.view_car_state && null != mDetailsModel && mDetailsModel.isShowCarLevel()) {
            Common.getInstance().getService(OpenAPIService.class)
                    .openUrl(getSafeActivity(), mDetailsModel.mVehicleConditionLevelDesc.url, "", "");
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds the module after a configuration change.
        display();
    }
}
