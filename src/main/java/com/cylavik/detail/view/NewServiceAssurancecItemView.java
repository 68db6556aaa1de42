/*
 * A service-guarantee list row that shows an icon and a description and can be switched between a
 * highlighted style and a plain style. The constructors inflate its data-binding layout; bindData
 * fills the icon, which is a GIF in the stage case or a static image otherwise, along with the
 * text; setState toggles the bold, colored style and the arrow.
 */
package com.cylavik.detail.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.ServiceGuaranteeDetailModel;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemServiceAssuranceNewBinding;

import common.base.Common;

public class NewServiceAssurancecItemView extends RelativeLayout {
    private ItemServiceAssuranceNewBinding binding;
    private Context context;

    public NewServiceAssurancecItemView(Context context) {
        super(context);
        this.context = context;
        initBinding();
    }

    public NewServiceAssurancecItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    public NewServiceAssurancecItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBinding();
    }

    /**
     * Attaches the inflated layout to this view, so every constructor must run this before
     * bindData or setState touch the binding.
     */
    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_service_assurance_new, this, true);
    }

    //设置item的勾选高亮样式
    private void highlight() {
        binding.descText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The color is resolved through the application context held by Common rather than through
        // this view's context.
        binding.descText.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.main_color));
        binding.arrowIcon.setVisibility(View.VISIBLE);
    }

    private void unhighlight() {
        binding.descText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.descText.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.common_black_light1));
        binding.arrowIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Only 0 and 1 are handled; any other value leaves the current style unchanged.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
                unhighlight();
                break;
            case 1:
                highlight();
                break;
        }
    }

    /**
     * 绑定数据
     */

    public void bindData(ServiceGuaranteeDetailModel.ServiceDesc serviceDesc,boolean isStage) {
        if (null != serviceDesc) {
            // The animated icon is used only in the stage case and only when a GIF URL exists; in
            // every other case the static icon is shown, and it is hidden when its URL is empty.
            if (isStage && !TextUtils.isEmpty(serviceDesc.mGifIcon)) {
                DraweeViewBindingAdapter.setGifUri(binding.iconImage, Uri.parse(serviceDesc.mGifIcon));
                binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                binding.iconImage.setVisibility(TextUtils.isEmpty(serviceDesc.icon) ?
                        View.GONE : View.VISIBLE);
                binding.iconImage.setImageURI(serviceDesc.icon);
            }
            // The binding's text variable is set from mNewIcon, but only when the static icon URL
            // is non-empty; otherwise it keeps its earlier value.
            if(!TextUtils.isEmpty(serviceDesc.icon)){
                binding.setText(serviceDesc.mNewIcon);
            }
            binding.descText.setText(serviceDesc.text);
        }
    }
}
