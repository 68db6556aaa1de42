/*
 * Binds list items whose carType is 5 into a card whose background comes from the item's color
 * list and whose tap opens the item's page. bindViewHolder fills the data binding, hands
 * bgGradientColor to setCardBackground, and installs a click listener that opens model.mUrl and
 * then sends a tracking event with card_type "1", newStyle "1" and the filter selection looked up
 * by listScopeKey. The context is held weakly, and both the background step and the click handler
 * return early once it has been collected. listScopeKey is read at click time, so the value last
 * passed to setListScopeKey is the one reported.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListUnauthNoCarNew2Binding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class NewBuyCarListUnAuthNoCarViewType2 implements ItemViewType<CarModel> {
    /**
     * Held weakly; every use goes through get() and stops early when the referent is gone.
     */
    private WeakReference<Context> contextRef;
    /**
     * Scope key passed to Options.getInstance at click time to produce the select_info tracking
     * value.
     */
    private String listScopeKey;

    public NewBuyCarListUnAuthNoCarViewType2(Context context) {
        this.contextRef =  new WeakReference<>(context);
    }

    public boolean hasCustomView() {
        return ItemViewTypeHelper.hasCustomView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_unauth_no_car_new2;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getCustomView(this);
    }

    @Override
    public boolean isForViewType(CarModel model, int position) {
        // Matches only carType 5; null models never match, so the adapter will not route them
        // here.
        return model != null && 5 == model.carType;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final CarModel model, final int position) {
        // A null holder or model leaves the recycled view untouched.
        if (null == holder || null == model) {
            return;
        }
        holder.setItem(model);
        final ItemBuyCarListUnauthNoCarNew2Binding binding = (ItemBuyCarListUnauthNoCarNew2Binding) holder.getBinding();
        binding.setCarModel(model);
        // The background is recomputed on every bind, because a recycled view would otherwise keep
        // the previous item's background.
        setCardBackground(binding.llContent, model.bgGradientColor);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time rather than bind time, since the context may be collected
                // while the row is still on screen.
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                // The page is opened before tracking, so a failure while building the tracking
                // params cannot block navigation; position is appended as text, e.g. 3 becomes "3"
                // in the mti.
                Common.getService(OpenAPIService.class).openPage(context, model.mUrl);
                // UT打点
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "pre_credit", position + ""))
                        .put("card_type", "1") // 卡片类型
                        .put("newStyle", "1")
                        .put("select_info",//筛选结果
                                Options.getInstance(listScopeKey).toMapString())
                        .put("service_tracking_info", !TextUtils.isEmpty(model.serviceTrackingInfo) ? model.serviceTrackingInfo : "")
                        .getParams());
            }
        });
        // Forces the data-binding expressions to apply now instead of on the next frame, so the
        // row is measured with the new data.
        binding.executePendingBindings();
    }

    /**
     * Picks the background from the color count: two or more give a left-to-right gradient with
     * 6dp corners (on API 24 and up, because Arrays.stream needs it), exactly one gives a flat
     * color, and none or null gives the default drawable. For example ["#FF0000", "#0000FF"]
     * yields a red-to-blue gradient.
     */
    public void setCardBackground(LinearLayout linearLayoutCompat, List<String> bgColors) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        try {
            // Every entry must parse; one bad string falls into the inner catch and the default
            // drawable is used instead of a partial gradient.
            if (!EmptyUtil.isEmpty(bgColors) && bgColors.size() >= 2) {
                try {
                    Integer[] colors = new Integer[bgColors.size()];
                    for (int i = 0; i < bgColors.size(); i++) {
                        colors[i] = Color.parseColor(bgColors.get(i));
                    }
                    // Below API 24 the stream call is unavailable, so older devices always get the
                    // default drawable even with valid colors.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        GradientDrawable back =
                                new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                        Arrays.stream(colors).mapToInt(Integer::intValue).toArray());
                        back.setCornerRadius(ScreenUtil.dp2px(6.0F));
                        linearLayoutCompat.setBackground(back);
                    } else {
                        linearLayoutCompat.setBackground(ResourcesCompat
                                .getDrawable(resources, R.drawable.list_auth_nocar_default_bg, null));
                    }
                } catch (Exception e) {
                    // Any parse failure in the gradient branch lands here and falls back to the
                    // default drawable.
                    linearLayoutCompat.setBackground(ResourcesCompat
                            .getDrawable(resources, R.drawable.list_auth_nocar_default_bg, null));
                }
            } else if (!EmptyUtil.isEmpty(bgColors) && bgColors.size() == 1) {
                // A single color is applied as a plain color with no corner radius; an empty
                // string leaves the current background as it is.
                String colorStr = bgColors.get(0);
                if (!TextUtils.isEmpty(colorStr)) {
                    linearLayoutCompat.setBackgroundColor(Color.parseColor(colorStr));
                }
            } else {
                // Null or empty color lists get the default drawable.
                linearLayoutCompat.setBackground(ResourcesCompat
                        .getDrawable(resources, R.drawable.list_auth_nocar_default_bg, null));
            }
        } catch (Exception e) {
            // Catches failures such as a bad single color string; the background then stays
            // unchanged.
            e.printStackTrace();
        }
    }

    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
