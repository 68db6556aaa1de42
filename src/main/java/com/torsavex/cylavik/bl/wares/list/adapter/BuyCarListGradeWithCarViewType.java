/*
 * Binds feed entries with carType 208 to a layout holding a UserGradeInfoWithCarView card. It
 * turns that card's clicks and exposure callbacks into tracking maps for OnTrackListener. The card
 * from the most recent successful bind is kept in gradeInfoCard. trackExposure and
 * recycleGradeCard act on that card and do nothing before a bind has reached it. Every map starts
 * from buildTrackMap, which holds the parameters parsed from the entry's trackingInfo plus a p_mti
 * record. Callers then add carid, card, type and mti keys. Clicks also open the card's or car's
 * link through OpenAPIService.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.view.View;
import android.content.Context;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListGradeWithCarBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.UserGradeInfo;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.UserGradeInfoWithCarView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户会员线索卡以及车源的类型
 */
public class BuyCarListGradeWithCarViewType implements ItemViewType<CarModel> {
    /**
     * Held weakly; once the context is gone, bindViewHolder stops before wiring the card.
     */
    private WeakReference<Context> contextRef;
    private OnTrackListener trackListener;
    /**
     * Only the last bound holder's card is kept, so exposure and recycling reach just that one.
     */
    private UserGradeInfoWithCarView gradeInfoCard;
    /**
     * Computed once as screen width minus 16dp; at density 3 on a 1080px screen that is 1080 − 48
     * = 1032px.
     */
    private final int cardWidth;

    public BuyCarListGradeWithCarViewType(Context context, OnTrackListener listener) {
        contextRef = new WeakReference<>(context);
        trackListener = listener;
        cardWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(16);
    }

    /**
     * Returns an empty map for a null entry. The parsed trackingInfo keys come first, so a p_mti
     * key in them is overwritten.
     */
    private Map<String, String> buildTrackMap(CarModel carModel) {
        Map map = new HashMap();
        if (carModel != null) {
            String trackingInfo = carModel.trackingInfo;
            map.putAll(Common.getService(ITrackingService.class).getParamsFromJson(trackingInfo));
            map.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
        }
        return map;
    }

    /**
     * Reports the cars the grade card currently shows; nothing happens before the card is bound.
     */
    public void trackExposure() {
        if (gradeInfoCard == null) {
            return;
        }
        gradeInfoCard.reportVisibleCars();
    }

    public void recycleGradeCard() {
        if (gradeInfoCard == null) {
            return;
        }
        gradeInfoCard.recycle();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel carModel, int position) {
        if (holder == null || carModel == null) {
            return;
        }
        holder.setData(carModel);
        ItemBuyCarListGradeWithCarBinding binding = (ItemBuyCarListGradeWithCarBinding) holder.getBinding();
        binding.setCarModel(carModel);
        // isTop is true only for adapter position 2.
        binding.setIsTop(position == 2);
        Context context = contextRef.get();
        // When the context is gone, gradeInfoCard still points at the previously bound card.
        if (context == null) {
            return;
        }
        gradeInfoCard = binding.userGradeInfoCard;
        gradeInfoCard.bindInfo(cardWidth, carModel.userGradeCardInfo, ScreenUtil.dip2px(8));
        // The listener is replaced on every bind and captures this bind's carModel and position
        // for tracking.
        binding.userGradeInfoCard.setListener(new UserGradeInfoWithCarView.UserGradeInfoCardViewListener() {
            @Override
            public void onCardClick(UserGradeInfo user) {
                if (user == null) {
                    return;
                }
                trackVipCardClick(carModel, position);
                Common.getService(OpenAPIService.class).openPage(context, user.link);
            }

            @Override
            public void onCarExposed(UserGradeInfo.GradeCarModel carModelData, int index) {
                // Exposure goes to onVipCarTrack with the item's index in the mti and no type key.
                if (trackListener != null && carModelData != null) {
                    Map<String, String> map = buildTrackMap(carModel);
                    map.put("carid", carModelData.carId);
                    map.put("card", "vip");
                    map.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "vip_car", String.valueOf(index)));
                    trackListener.onVipCarTrack(map, position);
                }
            }

            @Override
            public void onCarClick(UserGradeInfo.GradeCarModel carModelData, int index) {
                if (carModelData == null) {
                    return;
                }
                // Car clicks are reported through trackVipCarClick, which uses onVipCardTrack
                // rather than onVipCarTrack.
                trackVipCarClick(carModel, carModelData, position, index);
                Common.getService(OpenAPIService.class).openPage(context, carModelData.url);
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(CarModel carModel, int position) {
        // Only carType 208 entries use this item type.
        return carModel != null && 208 == carModel.carType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_grade_with_car;
    }


    /**
     * Card click: type 1, with an empty last segment in the mti. Exceptions from building the map
     * are printed and the event is dropped.
     */
    public void trackVipCardClick(CarModel carModel, int position) {
        if (trackListener == null || carModel == null) {
            return;
        }
        try {
            Map<String, String> map = buildTrackMap(carModel);
            map.put("mti", MtiTrackCarExchangeConfig.buildPageMti(
                    PageType.LIST.getName(), "feed", "vip_card", ""));
            map.put("type", "1");
            map.put("card", "vip");
            trackListener.onVipCardTrack(map, position);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Car click: type 2 plus the clicked carid. It shares onVipCardTrack with card clicks, and the
     * type value tells the two apart.
     */
    public void trackVipCarClick(CarModel carModel, UserGradeInfo.GradeCarModel gradeCarModel, int position, int index) {

        try {
            if (trackListener != null) {
                Map<String, String> map = buildTrackMap(carModel);
                map.put("carid", gradeCarModel.carId);
                map.put("type", "2");
                map.put("card", "vip");
                map.put("mti", MtiTrackCarExchangeConfig.buildPageMti(
                        PageType.LIST.getName(), "feed", "vip_car", String.valueOf(index)));
                trackListener.onVipCardTrack(map, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onVipCardTrack receives both click kinds; onVipCarTrack receives only car exposures.
     */
    public interface OnTrackListener {
        void onVipCardTrack(Map<String, String> map, int position);

        void onVipCarTrack(Map<String, String> map, int position);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        return null;
    }
}
