/*
 * Filter title bar for the online car list. It divides the screen width into maximum widths for
 * its five title labels, and colors the top corner with either a palette gradient or a configured
 * color. bindFilterBar must run before getTitleLineView, because it creates the inner filter-bar
 * binding that receives the observable model and the fragment as click listener. Taps on the
 * choose label go to the OnChooseClickListener set through setListener.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.OnlineCarListFilterViewLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineLayoutFilterBarBinding;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.view.selfbrand.SelfBrandGradientRoundedRect;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

import java.util.List;

/**
 * 筛选栏title
 */

public class OnlineCarListFilterView extends LinearLayout {

    private Context context;
    private OnlineCarListFilterViewLayoutBinding binding;
    private OnlineLayoutFilterBarBinding filterBarBinding;
    private OnChooseClickListener listener;

    public OnlineCarListFilterView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.online_car_list_filter_view_layout,this,true);
        // Usable width is the screen width less 32 dp, and the five shares add up to 1.0. For
        // example, on a 1080 px screen where 32 dp is 96 px, total is 984, giving caps of 246,
        // 196, 147, 246 and 147 px after truncation.
        double total = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(32.0f);
        binding.llTitle.ftvSort.setMaxWidth((int) (total*0.25));
        binding.llTitle.ftvBrand.setMaxWidth((int) (total*0.2));
        binding.llTitle.ftvPrice.setMaxWidth((int) (total*0.15));
        binding.llTitle.ftvLicenseRoadHaul.setMaxWidth((int) (total*0.25));
        binding.llTitle.tvChoose.setMaxWidth((int) (total*0.15));
    }
    /**
     * 绑定title
     * @param rounded 是否使用渐变背景
     * @param fragment
     */
    public void bindFilterBar(boolean rounded, List<String> palette, FilterBarObservableModel model, OnlineNativeBuyFragment fragment){
        // Gives the already inflated filter-bar root its own binding object, so the model and
        // fragment can be set on it.
        filterBarBinding = DataBindingUtil.bind(binding.llTitle.getRoot());
        filterBarBinding.setFilterBarObservableModel(model);
        // The fragment serves as the layout's click listener; the layout decides which views use
        // it.
        filterBarBinding.setClickListener(fragment);
        filterBarBinding.tvChoose.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is read at tap time, so setListener may come before or after
                // binding; with none set, taps are ignored.
                if(listener != null){
                    listener.onClick(v);
                }
            }
        });
        updateTopCorner(rounded, palette);
    }

    /**
     * 为true时flTopCorner使用palette渐变背景，
     * 否则，使用配置色
     * @param rounded
     */
    public void updateTopCorner(boolean rounded, List<String> palette){
        if(binding == null){
            return;
        }
        if(rounded){
            SelfBrandGradientRoundedRect gradientRoundedRect = new SelfBrandGradientRoundedRect(context,false, 0F,
                    0f, 0f, 0f, palette, false,true, true, false);
            binding.flTopCorner.setBackground(gradientRoundedRect);
        }else {
            // 设置配置色背景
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
    }

    public View getTitleLineView(){
        // Throws NullPointerException before bindFilterBar has run, since filterBarBinding is
        // assigned only there.
        return filterBarBinding.line;
    }

    public FrameLayout getTopCornerView() {
        // Exposes the top-corner container so callers can change it directly.
        return binding.flTopCorner;
    }

    public void setListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for taps on the choose label, forwarded by the handler that bindFilterBar installs.
     */
    public interface OnChooseClickListener {
        void onClick(View view);
    }
}
