/*
 * Binds the rows for favorited cars whose status is not 0 in a multi-type RecyclerView, each with
 * a status icon, a logo-prefixed title and two click targets. isForViewType selects the row type.
 * convert fills the data binding, chooses the icon by status and installs one click handler that
 * branches on the clicked view's id: one branch opens the car's url, the other opens its button
 * url, and each sends a click track.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.app.MtiTrackCarExchangeConfig;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.mine.NewFavoritesFragment;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.ItemNewFavoritesInvalidLayoutBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;

public class NewFavoritesInvalidItemViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    private  Activity activity;

    public NewFavoritesInvalidItemViewType(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_favorites_invalid_layout;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {
        // Matches any non-null bean with a non-zero status that is neither a clear-message row nor
        // a no-more-data row. NewFavoritesItemViewType takes status 0 under the same exclusions,
        // so the two never match the same bean.
        return item!= null && item.status!=0 && !item.isShowClearMsg && !item.isNoMoreData;
    }

    /**
     * 绑定失效收藏车源条目及点击埋点
     */
    @Override
    public void convert(final ViewHolder holder, final NewFavoritesModel.DataBean item, final int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setTag(item);
        ItemNewFavoritesInvalidLayoutBinding binding=(ItemNewFavoritesInvalidLayoutBinding)holder.getBinding();
        binding.setBean(item);
        // Only position 0 gets the 10dp top margin. The root's layout params must be FrameLayout
        // params for the cast to succeed, and the changed params are then applied to llRoot.
        if(position==0){
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)binding.getRoot().getLayoutParams();
            lp.topMargin = DisplayUtil.dp2px(10);
            binding.llRoot.setLayoutParams(lp);
        }
        SpannableStringUtils.setSpannableTextWithLogo(item.titleTag, item.title, 4, 36, 14, ssb -> binding.tvTitle.setText(ssb));
        // The icon follows the status: 1 ordered, 2 sold, 5 verify. Status 3 and any other value
        // share the shelves icon.
        if(item.status==1){
            binding.ivIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_ordered));
        }else if(item.status==3){
            binding.ivIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_shelves));
        }else if(item.status==2){
            binding.ivIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_sold));
        }else if(item.status==5){
            binding.ivIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_verify));
        }else{
            binding.ivIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_car_status_shelves));
        }
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // A tap on the row opens item.url and sends a click track with the status and
                // clueId but no mti.
                if (id == R.id.item_ll) { //打开车源链接
                    Common.getInstance().getService(OpenAPIService.class).openUrl(activity, item.url, "", "");
                    //点击车源埋点
                    new CommonClickTrack(PageType.NEW_FAVORITES, NewFavoritesFragment.class)
                            .putParams("car_status",""+item.status)
                            .putParams("carid", item.clueId)
                            .setEventId("901577075514")
                            .asyncCommit();
                } else if (id == R.id.jump_tv) { //按钮跳转
                    // Without a button this branch does nothing, including the track. The mti is
                    // the invalid-similar constant combined with position - 1 (position 3 gives
                    // 2), and pos is always "0".
                    if (item.button == null) return;
                    Common.getInstance().getService(OpenAPIService.class).openUrl(activity, item.button.url, "", "");

                    CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES, NewFavoritesFragment.class);
                    track.setMti(MtiTrackCarExchangeConfig.FAVORITES_INVALID_SIMILAR + (position - 1));
                    track.putParams("car_status", item.status+"")
                            .putParams("pos", "0")
                            .putParams("carid", item.clueId)
                            .putParams("title", item.carType + "")
                            .setEventId("901577075509")
                            .asyncCommit();
                }
            }
        });
        binding.executePendingBindings();
    }
}
