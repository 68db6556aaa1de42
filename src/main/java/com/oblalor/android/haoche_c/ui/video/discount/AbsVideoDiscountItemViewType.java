/*
 * Shared base for the item types of a video discount car list: it holds the context and view
 * model, loads cover images through Fresco, sizes the cover for flagged or normal layouts, builds
 * the seckill ticket label and routes taps. Subclasses bind their own layouts and call onItemClick
 * from their click handlers, so the detail and ticket flows live in one place.
 */
package com.oblalor.android.haoche_c.ui.video.discount;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.login.config.LoginSourceConfig;
import com.oblalor.android.network.model.video.VideoDiscountCarModel;
import com.oblalor.android.statistic.track.home_page.VideoSeckillPlayTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.statistic.StatisticTrack;

import common.adapter.recyclerview.ItemViewType;
import common.base.Common;

public abstract class AbsVideoDiscountItemViewType implements ItemViewType {
    protected Context context;
    protected VideoDiscountCarViewModel viewModel;

    public AbsVideoDiscountItemViewType(Context context, VideoDiscountCarViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    public void loadImage(SimpleDraweeView simpleDraweeView, String imageUrl) {
        // Fade is turned off and a placeholder drawable shows until the image arrives.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(0)
                .setPlaceholderImage(R.drawable.cylavik_zhanwei_liebiao)
                .build();
        simpleDraweeView.setHierarchy(hierarchy);
        // Passing the old controller lets Fresco reuse it when a recycled list view is bound to a
        // new image.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    public void adjustImageSize(SimpleDraweeView flow_car_img, boolean hasFlag) {
        // Flagged items fill the screen width at 211dp high; normal items are 120dp wide with
        // height width / 1.49, e.g. 360px wide gives 241px high after truncation.
        if(hasFlag) {
            ViewGroup.LayoutParams layoutParams = flow_car_img.getLayoutParams();
            layoutParams.width = DisplayUtil.getScreenWidth();
            layoutParams.height = DisplayUtil.dip2px(211f);
            flow_car_img.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = flow_car_img.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(120f);
            layoutParams.height = (int) (layoutParams.width / 1.49);
            flow_car_img.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取秒杀券状态的文字标签
     */
    public static String getTemaiLabel(VideoDiscountCarModel.Temai temai) {
        // A null item gives an empty label.
        if (temai == null) {
            return "";
        }
        // sold equal to 1 wins over the ticket state; otherwise the label follows ticketKilled,
        // and an unclaimed ticket shows its rate, e.g. rate 8 gives 抢8折券.
        if (temai.sold == 1) {
            return Common.getInstance().getContext().getString(R.string.ordered);
        }else {
            if (temai.ticketKilled) {//已抢购
                return "已抢购";
            } else {//抢券
               return "抢" + temai.rate + "折券";
            }
        }
    }

    public void onItemClick(View view, VideoDiscountCarModel.Temai temai) {
        int id = view.getId();
        // The detail layout opens the car detail by puid; the ticket button first stores the item
        // in the view model, so it is kept even when the user must log in.
        if (id == R.id.layout_car_detail) {
            DetailUtil.openDetail(context, temai.puid);
        } else if (id == R.id.btn_seckill_ticket) {
            //保存
            viewModel.setSelectedTemai(temai);
            // Requires context to be a GZBaseActivity here and a VideoDiscountListActivity for the
            // track below; any other context throws ClassCastException.
            if (UserHelper.getInstance().isLoggedIn()) {
                ((GZBaseActivity) context).showProgressDialog();
                String cityName = CityInfoHelper.getInstance().getSelectedCity();
                String strCityId = CityInfoHelper.getInstance().getCityCode();
                // Both requests use the selected city name; the ticket request also takes the city
                // code and the ticket id.
                viewModel.loadPushKill(UserHelper.getInstance().getUserId(), temai.carId, cityName, "sec_ticket");
                viewModel.loadKillTicket(strCityId, cityName, temai.carId, temai.ticketId, UserHelper.getInstance().getUserId());
                new VideoSeckillPlayTrack(((VideoDiscountListActivity)context).mVideoDiscountListFragment,
                        StatisticTrack.StatisticTrackType.CLICK, 7)
                        .setVideoId(temai.carId)
                        .asyncCommit();
            } else {
                // When not logged in, the view model's playing flag is set before the login page
                // opens.
                viewModel.setPlaying(true);
                //未登陆跳转登录页
                LoginActivity.start(context, LoginSourceConfig.ad);
            }
        }
    }
}
