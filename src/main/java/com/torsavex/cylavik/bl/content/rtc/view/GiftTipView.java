/*
 * A RelativeLayout that inflates its gift tip layout through data binding in every constructor. It
 * shows a GiftInfoModel by handing it to the binding, which fills the bound views.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveGiftTipViewLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel;

import java.lang.ref.WeakReference;

public class GiftTipView extends RelativeLayout {

    private WeakReference<Context> contextRef;

    private LiveGiftTipViewLayoutBinding binding;

    public GiftTipView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

        contextRef = new WeakReference<>(context);

        // Passing this as the parent with attachToRoot true adds the inflated layout as a child of
        // this view, so no separate addView call is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_gift_tip_view_layout, this, true);

    }


    public void setGiftModel(GiftInfoModel model) {
        // With no binding the model is ignored rather than stored, so it is not applied later.
        if (binding != null) {
            binding.setModel(model);
        }
    }

    public GiftTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
