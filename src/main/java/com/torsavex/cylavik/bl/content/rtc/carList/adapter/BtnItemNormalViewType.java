/*
 * Binds every button in a car row that is not a marketing button. Widths use the same
 * third-of-screen sizing as the marketing type. The icon and label are chosen from the button's
 * kind and the collected or subscribed flags that the button adapter copied onto the model from
 * its car. Taps go to the shared row-level click listener with the car's position.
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
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListItemBtnLayoutBinding;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

public class BtnItemNormalViewType implements ItemViewType<RtcCarInfo.BtnInfoModel> {

    private Context context;

    private RtcCarListView.RtcCarListItemClickListener itemClickListener;

    public BtnItemNormalViewType(Context context, RtcCarListView.RtcCarListItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isForViewType(RtcCarInfo.BtnInfoModel btnInfoModel, int position) {
        // This is the complement of the marketing type's test, so any type other than 3, including
        // unknown ones, is drawn with this layout.
        return btnInfoModel.type != 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtc_car_list_item_btn_layout;
    }

    @Override
    public void convert(ViewHolder holder, final RtcCarInfo.BtnInfoModel btnInfoModel, int position) {
        if (null == holder || null == btnInfoModel || null == context) return;
        holder.setItem(btnInfoModel);
        RtcCarListItemBtnLayoutBinding btnBinding = (RtcCarListItemBtnLayoutBinding) holder.getBinding();

        // The width math is the same as the marketing button's, so mixed buttons in one strip come
        // out equal in width.
        float itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(61)) / 3;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) btnBinding.ll.getLayoutParams();
        params.width = (int) itemWidth;
        btnBinding.ll.setLayoutParams(params);

        // Subscribe-style and collect buttons toggle between their selected and unselected icon
        // and name. For example, a collect button whose car has isCollected == 0 arrives with
        // isCollected false and shows unSelectBtnIcon and unSelectBtnName. Every other kind always
        // shows the selected pair.
        if (btnInfoModel.isSubscribedType() || btnInfoModel.isH5SubscribedType()) {
            if (btnInfoModel.isSubscribed) {
                btnBinding.setIcon(btnInfoModel.selectBtnIcon);
                btnBinding.setName(btnInfoModel.selectBtnName);
            } else {
                btnBinding.setIcon(btnInfoModel.unSelectBtnIcon);
                btnBinding.setName(btnInfoModel.unSelectBtnName);
            }
        } else if (btnInfoModel.isCollectType()) {
            if (btnInfoModel.isCollected) {
                btnBinding.setIcon(btnInfoModel.selectBtnIcon);
                btnBinding.setName(btnInfoModel.selectBtnName);
            } else {
                btnBinding.setIcon(btnInfoModel.unSelectBtnIcon);
                btnBinding.setName(btnInfoModel.unSelectBtnName);
            }
        } else {
            btnBinding.setIcon(btnInfoModel.selectBtnIcon);
            btnBinding.setName(btnInfoModel.selectBtnName);
        }

        // The whole model is handed to the layout as well, in addition to the icon and name picked
        // above.
        btnBinding.setBtnInfo(btnInfoModel);
        btnBinding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null != itemClickListener) {
                    // The model passed here carries the flags used above, so the listener sees the
                    // same state that the button displays.
                    itemClickListener.onButtonClick(btnInfoModel, btnInfoModel.carPos);
                }
            }
        });
        btnBinding.executePendingBindings();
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
