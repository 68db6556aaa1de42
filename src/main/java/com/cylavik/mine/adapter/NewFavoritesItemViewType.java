/*
 * Binds the rows for favorited cars with status 0 in a multi-type RecyclerView, each with a
 * logo-prefixed title and two click targets. convert fills the data binding and installs one click
 * handler that branches on view id. The row opens the car's url, and the button either books an
 * appointment or opens its own url. Each branch sends a click track whose mti ends with the row
 * position.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.app.MtiTrackCarExchangeConfig;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.AppointmentService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.mine.NewFavoritesFragment;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.ItemNewFavoritesLayoutBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;

public class NewFavoritesItemViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    private  Activity activity;

    public NewFavoritesItemViewType(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_favorites_layout;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {

        // Matches status-0 beans that are neither clear-message nor no-more-data rows, the
        // counterpart of NewFavoritesInvalidItemViewType for ordinary rows.
        return item!= null && item.status==0 &&  !item.isShowClearMsg &&  !item.isNoMoreData;
    }

    /**
     * 绑定收藏车源条目及点击埋点
     */
    @Override
    public void convert(final ViewHolder holder, final NewFavoritesModel.DataBean item, final int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setTag(item);
        ItemNewFavoritesLayoutBinding binding=(ItemNewFavoritesLayoutBinding)holder.getBinding();
        binding.setBean(item);
        // Only position 0 gets the 10dp top margin. The root's params must be FrameLayout params,
        // and the changed params are applied to llRoot.
        if(position==0){
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)binding.getRoot().getLayoutParams();
            lp.topMargin = DisplayUtil.dp2px(10);
            binding.llRoot.setLayoutParams(lp);
        }
        SpannableStringUtils.setSpannableTextWithLogo(item.titleTag, item.title, 4, 36, 14, ssb -> binding.tvTitle.setText(ssb));
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.item_ll) { //打开车源链接
                    Common.getInstance().getService(OpenAPIService.class).openUrl(activity, item.url, "", "");
                    //点击车源埋点
                    CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES, NewFavoritesFragment.class);
                    // The mti is FAVORITES_CAR_LIST_CAR combined with the raw position, so each
                    // row tracks its own value.
                    track.setMti(MtiTrackCarExchangeConfig.FAVORITES_CAR_LIST_CAR + position);
                    track.putParams("car_status",""+item.status)
                            .putParams("carid", item.clueId)
                            .setEventId("901577075514")
                            .asyncCommit();
                } else if (id == R.id.jump_tv) { //预约或按钮跳转
                    // No button means no action and no track. Type 1 books an appointment for
                    // clueId, or returns untracked if clueId is empty, and any other type opens
                    // the button url. The track after the if runs for both routes.
                    if (item.button == null) return;
                    if (item.button.type == 1) {
                        if(TextUtils.isEmpty(item.clueId)) return;

                        final AppointmentService mAppointmentService = Common.getInstance().getService(AppointmentService.class);
                        mAppointmentService.openAppointmentWithParams(activity,item.clueId, "901577071413", "");
                    } else {
                        Common.getInstance().getService(OpenAPIService.class).openUrl(activity, item.button.url, "", "");
                    }

                    CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES, NewFavoritesFragment.class);
                    track.setMti(MtiTrackCarExchangeConfig.FAVORITES_CAR_LIST_ORDER + position);
                    track.putParams("car_status", item.status+"")
                            .putParams("carid", item.clueId)
                            .putParams("title", item.carType + "")
                            .setEventId("901577075513")
                            .asyncCommit();
                }
            }
        });
        binding.executePendingBindings();
    }
}
