/*
 * Binds one feed card that shows a horizontal strip of advisers, and reports its clicks and
 * exposures to tracking. bindViewHolder caches the CarModel on the holder, registers an exposure
 * callback and builds a fresh AdviserListAdapter. The adapter forwards row clicks back to the
 * card's OnAdviserClickListener, which opens a chat page or a detail page. Every tracking helper
 * rebuilds its parameters from the CarModel cached on the holder. The static selectInfo is shared
 * by all instances and is copied into every tracking event.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListAdviserBinding;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListAdviserItemBinding;
import com.torsavex.cylavik.bl.wares.list.listener.ListCardExposureService;
import com.torsavex.cylavik.bl.wares.list.listener.OnAdviserClickListener;
import com.torsavex.cylavik.bl.wares.model.ModelCounselUrl;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.AdviserItemBean;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the adviser card rows of a multi-type list; it holds the exposure service and fragment
 * only through soft references, and its constructor subscribes onCounselUrlResult to
 * counselUrlLiveData.
 */
public class AdviserCardItemViewType implements ItemViewType<CarModel> {

    /**
     * Static, so a value set through any instance's setSelectInfo is used by buildTrackParams in
     * every instance, after it is passed through Options.getInstance.
     */
    private static String selectInfo;

    /**
     * Soft references do not keep the service or fragment alive, so get() may return null once
     * memory is reclaimed.
     */
    private final SoftReference<ListCardExposureService> exposureServiceRef;
    private final SoftReference<ExpandFragment> fragmentRef;
    /**
     * Results posted here are handled by onCounselUrlResult through the observer added in the
     * constructor.
     */
    private final MutableLiveData<Resource<Model<ModelCounselUrl>>> counselUrlLiveData = new MutableLiveData<>();

    public AdviserCardItemViewType(ListCardExposureService exposureService, ExpandFragment fragment) {
        this.exposureServiceRef = new SoftReference<>(exposureService);
        this.fragmentRef = new SoftReference<>(fragment);
        // observeForever has no lifecycle owner, so results are delivered whatever the fragment's
        // state.
        counselUrlLiveData.observeForever(this::onCounselUrlResult);
    }

    @Override
    public boolean isForViewType(CarModel model, int position) {
        // Only non-null models whose carType is 206 use this card; onCardExposure filters on the
        // same value.
        return model != null && model.carType == 206;
    }

    public boolean useItemView() {
        return ItemViewTypeHelper.useItemView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_adviser;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel data, int position) {
        // Cards without an adviser list are skipped, so the tracking code that loops over
        // adviserList only runs for bound cards.
        if (holder == null || data == null || data.adviserList == null) {
            return;
        }

        // 给holder缓存数据
        holder.setData(data);

        // The holder must come from a data-binding layout; if it has no binding, nothing else is
        // set up.
        final ItemBuyCarListAdviserBinding bind = (ItemBuyCarListAdviserBinding) holder.getBinding();
        if (bind == null) {
            return;
        }

        // 注册卡片曝光回调
        ListCardExposureService exposureService = exposureServiceRef.get();
        if (exposureService != null) {
            // The listener name is per feed position, so position 3 registers as adviser_3; the
            // callback keeps this holder and position.
            final String eventName = "adviser_" + position;
            exposureService.addListener(eventName, viewType -> onCardExposure(holder, position, viewType));
        }

        Context context = bind.getRoot().getContext();
        bind.setData(data);

        // Horizontal, not reversed, so adapter index 0 sits at the left edge.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        bind.adviserList.setLayoutManager(manager);
        // A new adapter is built on every bind, so click listeners always capture the current
        // holder and position.
        AdviserListAdapter adapter = new AdviserListAdapter(context, data.adviserList);
        adapter.setClickListener(new OnAdviserClickListener() {
            @Override
            public void onAdviserCall(Context context, AdviserItemBean bean) {
                // The chat click is tracked before the login check, so it is reported even when
                // login is needed or bean is null.
                trackChat(holder, position, bean);
                //点击聊天，未登录时先去登录
                if (bean != null) {
                    try {
                        // Logged-in users go straight to the button's page; anything thrown on
                        // either branch is swallowed by the catch below.
                        if (Common.getService(UserService.class).getUserData().isLogin()) {
                            onButtonClicked(bean.button, bean.adviserId);
                        } else {
                            // For position 2 this is buildPageMti("list", "feed",
                            // "consultant_chat", "2"), passed on through the login intent.
                            String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "consultant_chat", String.valueOf(position));
                            ExpandFragment fragment = fragmentRef.get();
                            Intent userIntent = new Intent();
                            userIntent.putExtra("LOGIN_SOURCE_KEY",
                                    UserService.LoginSourceConfig.LOGIN_FROM_BUY_LIST_COUNSEL);
                            userIntent.putExtra("p_mti", mti);
                            // login_extra carries the adviser id, IM scene and button position so
                            // the login flow can continue to the chat.
                            HashMap<String, Object> loginExtra = new HashMap<>();
                            loginExtra.put("agentId", bean.adviserId);
                            loginExtra.put("scene", bean.button.imScene);
                            loginExtra.put("pos", bean.button.pos);
                            userIntent.putExtra("login_extra", loginExtra);
                            Common.getService(UserService.class).handleLoginResult(fragment.getHostActivity(), userIntent);
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                }

            }

            @Override
            public void onAdviserChat(Context context, AdviserItemBean bean) {
                // The detail click is tracked even when there is no URL to open.
                trackDetail(holder, position, bean);
                //打开详情页
                String url = bean == null ? "" : bean.detailUrl;
                if (!TextUtils.isEmpty(url)) {
                    Common.getService(OpenAPIService.class).openPage(context, url);
                }
            }
        });
        // Each bind replaces the scroll listener on the same RecyclerView; once it comes to rest,
        // every cell then visible is reported.
        bind.adviserList.clearOnScrollListeners();
        bind.adviserList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible items are reported only once scrolling stops, not during drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems(holder);
                }
            }
        });
        bind.adviserList.setAdapter(adapter);
        // Forces the binding to apply now, so the recycled view shows the new data at once.
        bind.executePendingBindings();
    }

    /**
     * Status 1 shows the progress dialog; status 2 hides it and opens model.data.url when it is
     * non-empty; any other status only hides it. Each dialog call is skipped when the fragment is
     * gone.
     */
    private void onCounselUrlResult(Resource<Model<ModelCounselUrl>> result) {
        ExpandFragment fragment = fragmentRef.get();
        switch (result.status) {
            case 1:
                if (fragment != null) {
                    fragment.showProgressDialog();
                }
                break;
            case 2:
                if (fragment != null) {
                    fragment.dismissProgressDialog();
                }
                String url = result.model != null && result.model.data != null ? result.model.data.url : null;
                if (!TextUtils.isEmpty(url)) {
                    // The page is opened with the application context from Common, not the
                    // fragment's.
                    Common.getService(OpenAPIService.class).openPage(Common.getInstance().getContext(), url);
                }
                break;
            default:
                if (fragment != null) {
                    fragment.dismissProgressDialog();
                }
                break;
        }
    }

    /**
     * Reports every adviser whose index lies between the first and last visible positions. With 5
     * advisers and first=1, last=3, indexes 1, 2 and 3 are reported. When nothing is visible, both
     * positions are RecyclerView.NO_POSITION (-1), so no index from 0 up matches.
     */
    private void trackVisibleItems(ViewHolder holder) {
        CarModel carModel = (CarModel) holder.getData();
        if (carModel == null || carModel.adviserList == null) {
            return;
        }
        final ItemBuyCarListAdviserBinding bind = (ItemBuyCarListAdviserBinding) holder.getBinding();
        if (bind == null) {
            return;
        }
        int adviserCount = carModel.adviserList.size();
        // Any exception here, including a failed cast of the layout manager, ends the pass
        // silently.
        try {
            LinearLayoutManager lm = (LinearLayoutManager) bind.adviserList.getLayoutManager();
            if (lm == null) {
                return;
            }
            int first = lm.findFirstVisibleItemPosition();
            int last = lm.findLastVisibleItemPosition();
            for (int i = 0; i < adviserCount; i++) {
                boolean visible = i >= first && i <= last;
                if (visible) {
                    // 内卡曝光
                    trackItem(holder, i, carModel.adviserList.get(i));
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Binds each adviser row from one layout. A tap on the row calls onAdviserChat, which opens
     * the detail page, and a tap on the button calls onAdviserCall, which starts the chat. Only
     * one click listener is held.
     */
    private static class AdviserListAdapter extends SingleTypeAdapter<AdviserItemBean> {

        private OnAdviserClickListener clickListener;

        public AdviserListAdapter(Context context, List<AdviserItemBean> items) {
            super(context, items, R.layout.item_buy_car_list_adviser_item);
        }

        @Override
        protected void bindItem(final ViewHolder holder, final AdviserItemBean data, final int position) {

            if (holder == null || data == null) {
                return;
            }

            final ItemBuyCarListAdviserItemBinding bind = (ItemBuyCarListAdviserItemBinding) holder.getBinding();
            if (bind == null) {
                return;
            }

            bind.setData(data);

            // The corner radius comes from the ds12 dimension, converted to pixels.
            bind.ivPic.setRadius(bind.ivPic.getContext().getResources().getDimensionPixelSize(R.dimen.ds12));
            bind.ivPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // A placeholder is shown first with CENTER_INSIDE; the crop callback below replaces it
            // and switches the view to CENTER_CROP.
            Glide.with(bind.ivPic).load(R.drawable.cylavik_zhanwei_liebiao).into(bind.ivPic);

            String adviserPic = data.imageUrl;
            // Loaded as a Bitmap into a SimpleTarget so the image can be cropped before it is
            // shown.
            Glide.with(bind.getRoot().getContext())
                    .asBitmap()
                    .load(adviserPic)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // 头像 根据UI
                            // Cp x y w h 21,12,98,98
                            bind.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            try {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                // The crop box scales the 21,12,98,98 box out of 140 to the real
                                // size with integer division; a 280x280 image gives x=42, y=24,
                                // w=196, h=196, which stays inside the bitmap.
                                Bitmap bitmap = Bitmap.createBitmap(resource, width * 21 / 140, height * 12 / 140, width * 98 / 140, height * 98 / 140);
                                Glide.with(bind.ivPic).load(bitmap).into(bind.ivPic);
                            } catch (Exception e) {
                                //可能存在裁剪异常的情况，直接展示原图
                                Glide.with(bind.ivPic).load(resource).into(bind.ivPic);
                            }
                        }
                    });

            // A new drawable per bind keeps rows from sharing one mutable background.
            GradientDrawable backgroundDrawable = new GradientDrawable();
            // 设置形状（矩形）
            backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
            // 设置圆角值，可以根据需要进行修改
            backgroundDrawable.setCornerRadius(8);
            // 设置填充颜色
            String color = data.button == null ? null : data.button.color;
            // A non-empty color must be a string that Color.parseColor accepts, such as #RRGGBB; a
            // null or empty color uses the fixed default.
            backgroundDrawable.setColor(Color.parseColor(TextUtils.isEmpty(color) ? "#009B3F" : color));
            bind.layoutButton.setBackground(backgroundDrawable);

            bind.getRoot().setOnClickListener(v -> notifyDetailClick(data, v));

            bind.layoutButton.setOnClickListener(v -> notifyChatClick(data, v));

            bind.executePendingBindings();
        }

        /**
         * With no listener set, the click does nothing.
         */
        private void notifyChatClick(AdviserItemBean data, View v) {
            if (clickListener != null) {
                clickListener.onAdviserCall(v.getContext(), data);
            }
        }

        private void notifyDetailClick(AdviserItemBean data, View v) {
            if (clickListener != null) {
                clickListener.onAdviserChat(v.getContext(), data);
            }
        }

        /**
         * Replaces any earlier listener.
         */
        public void setClickListener(OnAdviserClickListener listener) {
            this.clickListener = listener;
        }
    }

    /**
     * Only event type 206 is handled: it reports the card once, then each adviser that is
     * currently visible.
     */
    private void onCardExposure(ViewHolder holder, int position, int eventType) {
        if (eventType != 206) {
            return;
        }
        trackCardExposure(holder, position);
        trackVisibleItems(holder);
    }

    /**
     * Needs a CarModel cached on the holder with a non-null adviserList. Every non-null adviser is
     * serialized into consultant_list. A null index leaves the last mti part empty; index 2 gives
     * buildPageMti("list", "feed", outId, "2"). feed_index is the holder's current binding adapter
     * position, not the position captured at bind.
     */
    private static Map<String, String> buildTrackParams(ViewHolder holder, String outId, Integer index) {

        JSONArray consultantList = new JSONArray();
        CarModel carModel = (CarModel) holder.getData();
        for (AdviserItemBean itemBean : carModel.adviserList) {
            JSONObject itemBjson = adviserToJson(itemBean);
            if (itemBjson != null) {
                consultantList.add(itemBjson);
            }
        }

        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "list", OnlineNativeBuyFragment.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", outId, index == null ? "" : String.valueOf(index)))
                .put("card_title", carModel.getTitle())
                .put("highlight_title", carModel.highLightSubTitle)
                .put("consultant_list", consultantList.toJSONString())
                .put("feed_index", "" + holder.getBindingAdapterPosition())
                .put("select_info", Options.getInstance(selectInfo).toMapString())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("service_tracking_info", !TextUtils.isEmpty(carModel.serviceTrackingInfo) ? carModel.serviceTrackingInfo : "");

        return builder.getParams();
    }

    /**
     * Returns null for a null bean so callers can skip it; an empty service_tracking_info becomes
     * an empty string.
     */
    private static JSONObject adviserToJson(AdviserItemBean itemBean) {
        if (itemBean == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("name", itemBean.name);
        json.put("imageUrl", itemBean.imageUrl);
        json.put("tradingVolume", itemBean.tradingVolume);
        json.put("tradingVolumeText", itemBean.tradingVolumeText);
        json.put("adviserId", itemBean.adviserId);
        json.put("specialtyType", itemBean.specialtyType);
        json.put("specialtyText", itemBean.specialtyText);
        json.put("detailUrl", itemBean.detailUrl);
        json.put("highLightSpecialtyText", itemBean.highLightSpecialtyText);
        json.put("service_tracking_info", !TextUtils.isEmpty(itemBean.serviceTrackingInfo) ? itemBean.serviceTrackingInfo : "");
        return json;
    }

    /**
     * A null bean or null button gives empty button_text and scene_id; consultant_info is added
     * only for a non-null bean.
     */
    private static void fillAdviserParams(Map<String, String> adviserParams, int position, AdviserItemBean adviserItemBean) {
        adviserParams.put("button_text", adviserItemBean != null && adviserItemBean.button != null ? adviserItemBean.button.title : "");
        adviserParams.put("scene_id", adviserItemBean != null && adviserItemBean.button != null ? String.valueOf(adviserItemBean.button.imScene) : "");
        JSONObject adviserItemBeanJson = adviserToJson(adviserItemBean);
        if (adviserItemBeanJson != null) {
            adviserParams.put("consultant_info", adviserItemBeanJson.toJSONString());
        }
        adviserParams.put("position", position + "");
    }

    /**
     * Click events go through TrackingHelper.track, while exposures use reportStats.
     */
    private static void trackDetail(ViewHolder holder, int position, AdviserItemBean adviserItemBean) {
        String outId = "consultant_detail";
        // buildParams
        Map<String, String> params = buildTrackParams(holder, outId, position);
        fillAdviserParams(params, position, adviserItemBean);
        TrackingHelper.track(params);
    }

    private static void trackChat(ViewHolder holder, int position, AdviserItemBean adviserItemBean) {
        String outId = "consultant_chat";
        // buildParams
        Map<String, String> params = buildTrackParams(holder, outId, position);
        fillAdviserParams(params, position, adviserItemBean);
        TrackingHelper.track(params);
    }

    /**
     * Passes a null index, so the card-level mti ends with an empty part.
     */
    private void trackCardExposure(ViewHolder holder, int position) {
        String outId = "consultant _card";
        // buildParams
        Map<String, String> params = buildTrackParams(holder, outId, null);
        TrackingHelper.reportStats(params);
    }

    /**
     * Per-adviser exposure, sent through reportStats with the adviser's index within the strip.
     */
    private static void trackItem(ViewHolder holder, int position, AdviserItemBean adviserItemBean) {
        String outId = "consultant_item";
        // buildParams
        Map<String, String> params = buildTrackParams(holder, outId, position);
        fillAdviserParams(params, position, adviserItemBean);
        TrackingHelper.reportStats(params);
    }

    /**
     * A null button does nothing; otherwise its URL opens in the current activity.
     */
    private void onButtonClicked(AdviserItemBean.ButtonModel buttonModel, String agentId) {
        if (buttonModel == null) {
            return;
        }
        Common.getService(OpenAPIService.class).openPage(Common.getInstance().getCurrentActivity(), buttonModel.url);
    }

    /**
     * Writes the static field, so the change affects every instance.
     */
    public void setSelectInfo(String selectInfo) {
        this.selectInfo = selectInfo;
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
