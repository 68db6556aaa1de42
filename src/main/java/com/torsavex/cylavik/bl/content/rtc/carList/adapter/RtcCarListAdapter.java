/*
 * Binds each car card in the live-room car list and builds a nested horizontal button strip for it
 * on first bind. Later binds reuse that strip and only rebind its data. Tapping the card opens the
 * car's link, records a tracking event and a user action, and notifies the list listener. The
 * collect area forwards to the item click listener, with a 2-second throttle shared across all
 * rows. The status area asks the item click listener to turn explaining on. configure must be
 * called before binding, because the listeners are read during bind and captured in the click
 * handlers.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarListView;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListItemLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveUserActionUtils;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class RtcCarListAdapter extends SingleTypeAdapter<RtcCarInfo.CarInfoModel> {

    private Context context;
    private String roomId;
    private String pageId;
    private String tag;
    private String sourceType;

    private RtcCarListView.RtcCarListListener carListListener;
    private RtcCarListView.RtcCarListItemClickListener itemClickListener;
    /**
     * Minimum gap in milliseconds between two accepted collect-area clicks.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    /**
     * One timestamp for the whole adapter, so a collect click on any row blocks collect clicks on
     * every row for MIN_CLICK_DELAY_TIME.
     */
    private long lastClickTime;

    public RtcCarListAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }


    /**
     * The item click listener set here is passed into the button view types only when a row's
     * strip is first built. Strips created before a later configure call keep the earlier
     * listener.
     */
    public void configure(String roomId, String pageId,
                          String tag, String sourceType,
                          RtcCarListView.RtcCarListListener carListListener,
                          RtcCarListView.RtcCarListItemClickListener itemClickListener) {
        this.roomId = roomId;
        this.pageId = pageId;
        this.tag = tag;
        this.sourceType = sourceType;
        this.carListListener = carListListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindItem(ViewHolder holder, RtcCarInfo.CarInfoModel carInfo, final int position) {
        if (null == holder || null == carInfo) return;
        holder.setItem(carInfo);
        RtcCarListItemLayoutBinding binding = (RtcCarListItemLayoutBinding) holder.getBinding();
        // A null adapter means this row view has never been bound, so the strip's one-time setup
        // runs. Setting it up again on a recycled view would stack extra decorations.
        RtcCarListItemBtnAdapter btnItemAdapter = (RtcCarListItemBtnAdapter) binding.recyclerView.getAdapter();
        if (btnItemAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.addItemDecoration(new ListSpacesItemDecoration());

            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
            // Turning off change animations stops the buttons from cross-fading each time
            // bindButtons calls notifyDataSetChanged.
            itemAnimator.setSupportsChangeAnimations(false);

            btnItemAdapter = new RtcCarListItemBtnAdapter(context);
            btnItemAdapter.addItemViewType(new BtnItemMarketingViewType(context, itemClickListener));
            btnItemAdapter.addItemViewType(new BtnItemNormalViewType(context, itemClickListener));
            binding.recyclerView.setAdapter(btnItemAdapter);
            // The car's integer flags become booleans here: only the value 1 counts as collected
            // or subscribed.
            btnItemAdapter.bindButtons(carInfo.btnInfoModelList,
                    carInfo.isCollected == 1, carInfo.isSubscribed == 1, position);
        } else {
            btnItemAdapter = (RtcCarListItemBtnAdapter) binding.recyclerView.getAdapter();
            btnItemAdapter.bindButtons(carInfo.btnInfoModelList,
                    carInfo.isCollected == 1, carInfo.isSubscribed == 1, position);
        }

        binding.carItem.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (carInfo == null) {
                    return;
                }

                Common.getInstance().getService(OpenAPIService.class).openPage(context, carInfo.linkUrl);
                // Mic status is read at tap time, so the tracking event reflects the state at the
                // moment of the click.
                boolean isUpMic = RtcRoomManager.getInstance().isUpMic();
                TrackingHelper.track(
                        new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIVE_ROOM.getName(), "", RtcCarListAdapter.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(), "car_card", "car", "" + position))
                                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                                .put("micstatus", isUpMic ? "1" : "0")
                                .put("roomcarid", carInfo.clueId)
                                .getParams()
                );
                // The user action goes out after the page open and the tracking call. A failure in
                // either of those would skip this step and the listener call.
                LiveUserActionUtils.sendUserAction(roomId, "6",
                        null, carInfo.clueId, carInfo.mTitle, null);

                if (null != carListListener) {
                    carListListener.onActionTriggered();
                }
            }
        });

        binding.collectLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                long nowTime = System.currentTimeMillis();
                // Example: clicks at 1000 ms and 2500 ms are only 1500 ms apart, so the second is
                // dropped. A click at 3000 ms is accepted. Math.abs also lets a click through
                // after the clock moves back by at least 2000 ms.
                if (Math.abs(nowTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = nowTime;
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(carInfo, position);
                    }
                }
            }
        });

        binding.carStatusLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The request is sent only when the car status is not 1 and the car is not already
                // explaining, so the value passed is always true.
                if (null != itemClickListener &&
                        carInfo != null && carInfo.carStatus != 1 &&
                        !carInfo.isExplain) {
                    itemClickListener.onExplainChanged(position, !carInfo.isExplain);
                }
            }
        });

        binding.setCarInfo(carInfo);
        // Status 1 and non-explaining cars both show the regular status text and icon. Only an
        // explaining car with any other status shows the select description and icon.
        if (carInfo.carStatus == 1) {
            binding.setCarStatusDes(carInfo.carStatusDes);
            binding.setCarStatusIcon(carInfo.carStatusIcon);
        } else if (!carInfo.isExplain) {
            binding.setCarStatusDes(carInfo.carStatusDes);
            binding.setCarStatusIcon(carInfo.carStatusIcon);
        } else {
            binding.setCarStatusDes(carInfo.carSelectDesc);
            binding.setCarStatusIcon(carInfo.carSelectIcon);
        }
        binding.executePendingBindings();
    }
}
