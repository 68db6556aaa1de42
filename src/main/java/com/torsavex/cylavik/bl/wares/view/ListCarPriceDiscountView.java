/*
 * Renders a price-discount tag from a type string and a HotParamsBean: a description, an icon, an
 * optional sized arrow image, a text color, and a background that is either a left-to-right
 * gradient or a solid color. setData drives all of it, and calls the public updateArrow only when
 * the bean carries rank attributes. Color parsing failures are swallowed by one catch, so whatever
 * styling was applied before the failure stays in place.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListCarPriceDiscountBinding;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;

import java.util.Arrays;

public class ListCarPriceDiscountView extends LinearLayout {

    private Context context;

    private LayoutListCarPriceDiscountBinding binding;

    public ListCarPriceDiscountView(Context context) {
        super(context);
        initView(context);
    }

    public ListCarPriceDiscountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListCarPriceDiscountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_list_car_price_discount, this, true);

        // The cast requires sdv's parent to be a LinearLayout; the icon is 12dp tall and its width
        // follows its content.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.sdv.getLayoutParams();
        layoutParams.height = ScreenUtil.dpToPx(12.0F);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.sdv.setLayoutParams(layoutParams);
    }

    /**
     * The arrow is resized only when both sizes are positive, but the url is always bound. Each
     * size is halved with integer division before conversion, so 30 by 21 becomes 15dp by 10dp.
     */
    public void updateArrow(String url, int arrowWidth, int arrowHeight) {
        if (binding != null) {
            if (arrowWidth > 0 && arrowHeight > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.arrowSdv.getLayoutParams();
                layoutParams.height = ScreenUtil.dpToPx(arrowHeight / 2);
                layoutParams.width = ScreenUtil.dpToPx(arrowWidth / 2);
                binding.arrowSdv.setLayoutParams(layoutParams);
            }
            binding.setArrowIcon(url);
        }
    }

    public void setData(String type, HotParamsBean bean){
        // The view hides only when both inputs are missing. A type without a bean keeps the view
        // visible and clears the description, the icon and the arrow.
        if(TextUtils.isEmpty(type) && bean == null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.setType(type);
        if(bean == null){
            binding.setDes(null);
            binding.setImageUrl(null);
            binding.setArrowIcon(null);
            return;
        }
        binding.setDes(bean.text);
        binding.setImageUrl(bean.icon);
        //箭头
        HotParamsBean.RankAttrMapModel rankAttrMapModel = bean.rankAttrMapModel;
        if (rankAttrMapModel != null) {
            updateArrow(rankAttrMapModel.clickIcon, rankAttrMapModel.arrowIconWidth, rankAttrMapModel.arrowIconHeight);
        } else {
            // Without rank attributes the arrow view is hidden.
            binding.arrowSdv.setVisibility(View.GONE);
        }
        try{
            // The default is written into the bean itself, so later readers of bean.textColor see
            // it too.
            if (TextUtils.isEmpty(bean.textColor)) {
                bean.textColor = "#8F96A0";
            }
            if(!TextUtils.isEmpty(bean.textColor)){
                binding.tv.setTextColor(Color.parseColor(bean.textColor));
            }
            // Two or more colors build a gradient and exactly one gives a flat color. A null or
            // empty list leaves the background unchanged.
            if(!EmptyUtil.isEmpty(bean.textListGradientColor) && bean.textListGradientColor.size() >= 2){
                //背景色
                Integer[] colors = new Integer[bean.textListGradientColor.size()];
                // An unparseable entry throws, and the catch then skips the background, while the
                // text color set above stays.
                for (int i = 0; i < bean.textListGradientColor.size(); i++) {
                    colors[i] = Color.parseColor(bean.textListGradientColor.get(i));
                }
                // Arrays.stream needs API 24 (N); on older versions the gradient is not applied
                // and the background is left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int[] intColors = Arrays.stream(colors).mapToInt(Integer::intValue).toArray();
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intColors);
                    // Only the gradient gets 2dp rounded corners; the solid-color branch sets a
                    // plain color.
                    gradientDrawable.setCornerRadius(ScreenUtil.dpToPx(2.0F));
                    binding.priceDiscountLl.setBackground(gradientDrawable);
                }
            }else if(!EmptyUtil.isEmpty(bean.textListGradientColor) && bean.textListGradientColor.size() == 1){
                String color = bean.textListGradientColor.get(0);
                // An empty single entry leaves the background unchanged.
                if(!TextUtils.isEmpty(color)){
                    binding.priceDiscountLl.setBackgroundColor(Color.parseColor(color));
                }
            }
        }catch (Exception e){
        }
    }
}
