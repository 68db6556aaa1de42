/*
 * Binds a marketing button (model type 3) inside a car row's horizontal button strip. It sizes the
 * button to one third of the usable width, shows its selected name, and sends taps to the
 * row-level click listener. The type is paired with BtnItemNormalViewType in the same button
 * adapter, and the two isForViewType tests split every type value between them.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarListView;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListItemBtnMarketingLayoutBinding;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

public class BtnItemMarketingViewType implements ItemViewType<RtcCarInfo.BtnInfoModel> {
    private Context context;
    private RtcCarListView.RtcCarListItemClickListener
            itemClickListener;

    public BtnItemMarketingViewType(Context context,
                                    RtcCarListView.RtcCarListItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isForViewType(RtcCarInfo.BtnInfoModel btnInfoModel, int position) {
        // Only type 3 matches here, and the normal view type matches every other type, so exactly
        // one of the two claims each button.
        return btnInfoModel.type == 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtc_car_list_item_btn_marketing_layout;
    }

    @Override
    public void convert(ViewHolder holder, final RtcCarInfo.BtnInfoModel btnInfoModel, int position) {
        // With any of these null, the holder is returned without being rebound or given a click
        // handler.
        if (null == holder || null == btnInfoModel || null == context) return;
        holder.setItem(btnInfoModel);
        RtcCarListItemBtnMarketingLayoutBinding btnMarketingBinding = (RtcCarListItemBtnMarketingLayoutBinding) holder.getBinding();

        // The value is the screen width, less 61 dp converted to pixels, split into thirds. For
        // example, a 1080 px screen where 61 dp becomes 183 px gives (1080 - 183) / 3 = 299 px per
        // button, so three buttons fit in one row.
        float itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(61)) / 3;
        // The cast requires ll to be a direct child of the RecyclerView, because only such views
        // carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) btnMarketingBinding.ll.getLayoutParams();
        params.width = (int) itemWidth;
        btnMarketingBinding.ll.setLayoutParams(params);

        btnMarketingBinding.setText(btnInfoModel.selectBtnName);
        btnMarketingBinding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null != itemClickListener) {
                    // carPos was written onto the model by RtcCarListItemBtnAdapter.bindButtons,
                    // so the listener learns which car row owns the button.
                    itemClickListener.onButtonClick(btnInfoModel, btnInfoModel.carPos);
                }
            }
        });
        // This applies the binding values now rather than on the next frame, so a recycled view
        // shows the new text before it is laid out.
        btnMarketingBinding.executePendingBindings();
    }

    @Override
    public boolean hasItemView() {
        return ItemViewTypeHelper.defaultHasItemView(this);
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.defaultItemView(this);
    }
}
