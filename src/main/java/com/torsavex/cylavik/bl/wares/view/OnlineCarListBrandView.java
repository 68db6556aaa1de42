/*
 * Brand banner at the top of the list. It binds a ListTopBrandModel, sizes its images from the
 * model's dimensions, draws the number badge border and applies the configured top-corner color.
 * setData with an isEmpty model clears the binding and stops; otherwise each call with a non-null
 * model reports an exposure event. onClick opens upperAreaJumpUrl only for rl_bottom, but records
 * the click event for every view it is invoked for, with the same mti and fields as the exposure.
 * hasData reflects what the binding holds, not the brandModel field.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.OnlineCarListBrandViewLayoutBinding;
import com.torsavex.cylavik.bl.wares.model.ListTopBrandModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class OnlineCarListBrandView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private OnlineCarListBrandViewLayoutBinding binding;
    /**
     * Model from the last setData, kept even when it is isEmpty and the binding was cleared; each
     * adjust and styling method returns early while it is null.
     */
    private ListTopBrandModel brandModel;

    public OnlineCarListBrandView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListBrandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListBrandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.online_car_list_brand_view_layout, this, true);
        // Hands this view to the layout as its click handler; the layout decides which views
        // invoke it, and onClick tells them apart by id.
        binding.setOnClickListener(this);
    }

    /**
     * 按图片宽高比调整品牌大图高度
     */
    private void adjustBigImageHeight(){
        if (brandModel != null && binding != null) {
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bigImage.getLayoutParams();
                int measuredWidth = layoutParams.width;
                // Keeps the picture's aspect ratio in integer math: width 690 with a 750 by 300
                // picture gives 690*300/750 = 276. A zero pictureWidth throws ArithmeticException
                // and a parent that is not a RelativeLayout throws ClassCastException; both are
                // caught and the height stays unchanged.
                layoutParams.height = measuredWidth * brandModel.pictureHeight / brandModel.pictureWidth;
                binding.bigImage.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 调整品牌图宽度
     */
    private void adjustBrandImageWidth(){
        if (brandModel != null && binding != null) {
            try {
                LayoutParams layoutParams = (LayoutParams) binding.brandImage.getLayoutParams();
                int measuredHeight = layoutParams.height;
                // Width follows the icon ratio from the fixed height, e.g. height 60 with a 120 by
                // 40 icon gives 180.
                layoutParams.width = measuredHeight * brandModel.iconWidth / brandModel.iconHeight;
                binding.brandImage.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 车图宽度
     */
    private void adjustCarImageWidth(){
        if (brandModel != null && binding != null) {
            try {
                LayoutParams layoutParams = (LayoutParams) binding.carImage.getLayoutParams();
                int measuredHeight = layoutParams.height;
                // Uses the same picture ratio as the big image but solves for width: height 100
                // with a 750 by 300 picture gives 250.
                layoutParams.width = measuredHeight * brandModel.pictureWidth / brandModel.pictureHeight;
                binding.carImage.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateNumBackground() {
        if (brandModel != null && binding != null) {
            try {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                // Half-dp border in the model's frame color; an unparseable color is caught and
                // the badge keeps its old background.
                gd.setStroke(ScreenUtil.dip2px(0.5f), Color.parseColor(brandModel.numFrameColor));
                // 矩形的弧度
                gd.setCornerRadius(ScreenUtil.dip2px(2.0f));
                binding.tvNum.setBackground(gd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when the binding holds a model, so it is false before setData, after an isEmpty
     * model, or after setData(null).
     */
    public boolean hasData() {
        if (binding == null) {
            return false;
        } else {
            if (binding.getBrandModel() != null) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Colors the top corner with the global config's last search background color; an empty or
     * unparseable value leaves the current background.
     */
    public void applyConfigColor() {
        if (binding == null) {
            return;
        }
        // 初始化配置颜色
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        if (configureModel != null) {
            if (!TextUtils.isEmpty(configureModel.getSearchBgLastColor())) {
                try {
                    binding.flTopCorner.setBackgroundColor(Color.parseColor(configureModel.getSearchBgLastColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (brandModel == null) {
            return;
        }
        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "newenergyad_banner", "");
        // Only rl_bottom navigates, passing the mti along; clicks from other views still fall
        // through to the tracking below.
        if (v.getId() == R.id.rl_bottom) {
            Common.getService(OpenAPIService.class).openNativePage(getContext(), brandModel.upperAreaJumpUrl, "", "", mti);
        }
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineCarListBrandView.class.getSimpleName())
                .setMti(mti)
                .put("title", brandModel.traceTitle)
                .put("titleid", brandModel.lowerAreaTitleId)
                ;
        TrackingHelper.track(builder.getParams());

    }

    public void setData(ListTopBrandModel model) {
        this.brandModel = model;
        // An isEmpty model clears the binding and skips styling and the exposure event, while
        // brandModel still keeps the model.
        if(model != null && model.isEmpty){
            binding.setBrandModel(null);
            return;
        }
        // A null model is bound as null too; the adjust methods then return early, but
        // applyConfigColor still runs.
        binding.setBrandModel(model);
        updateNumBackground();
        //调整品牌图标
        adjustBrandImageWidth();
        //调整品牌大图
        adjustBigImageHeight();
        //调整车图
        adjustCarImageWidth();
        // 设置配置色
        applyConfigColor();

        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "newenergyad_banner", "");
        if (brandModel != null) {
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineCarListBrandView.class.getSimpleName())
                    .setMti(mti)
                    .put("title", brandModel.traceTitle)
                    .put("titleid", brandModel.lowerAreaTitleId)
                    ;
            TrackingHelper.reportStats(builder.getParams());
        }
    }
}
