/*
 * Binds list cards for CarModel items whose carType is 3, but only while ListCardAbInstance's
 * check returns false. Binding puts the model into the data binding and sets the title, with icon
 * spans when titleIcons is non-empty and as plain text otherwise. A click on the card opens the
 * car's URL through OpenAPIService and sends a click record that carries the card's position.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListUnauthWithCarBinding;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TrackingService;

import java.lang.ref.WeakReference;

public class BuyCarListUnAuthWithCarViewType implements ItemViewType<CarModel> {
    /**
     * A weak reference does not keep the Context alive; once it is collected, clicks do nothing.
     */
    private WeakReference<Context> contextRef;

    public BuyCarListUnAuthWithCarViewType(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int c() {
        return R.layout.u;
    }

    @Override
    public boolean b() {
        return ItemViewType.CC.b(this);
    }

    @Override
    public View e() {
        return ItemViewType.CC.c(this);
    }

    @Override
    public boolean d(CarModel item, int position2) {
        return item != null && 3 == item.carType && !com.torsavex.cylavik.bl.wares.service.ListCardAbInstance.b().c();
    }

    @Override
    public void a(ViewHolder holder, final CarModel carModel, final int position) {
        // With a null holder or model nothing is bound, and the previous content stays on the
        // view.
        if (holder == null || carModel == null) {
            return;
        }
        holder.g(carModel);
        ItemBuyCarListUnauthWithCarBinding binding = (ItemBuyCarListUnauthWithCarBinding) holder.d();
        binding.setCarModel(carModel);
        // With icons, the text is set through the callback that SpannableStringUtils.g is given.
        if (!EmptyUtil.b(carModel.titleIcons)) {
            SpannableStringUtils.g(carModel.mTitle, carModel.titleIcons, builder -> setTitleText(binding, builder));
        } else {
            binding.tipView.setText(carModel.mTitle);
        }
        // The view is redrawn and measured again after its text changes, since the new text may
        // need a different size.
        binding.tipView.invalidate();
        binding.tipView.requestLayout();

        // The clue id is kept on the title view under the key R.id.f2.
        binding.tipView.setTag(R.id.f2,carModel.clueId);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the Context is gone, the click neither navigates nor tracks.
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                Common.t0(OpenAPIService.class).y0(context, carModel.mUrl);

                TrackingHelper.b(new TrackingService.ParamsBuilder()
                        .f(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .e(TkPMtiRecordInstance.b().c("native_buy_list"))
                        .d(MtiTrackCarExchangeConfig.d("list", "feed", "pre_credit", position + ""))
                        .k("card_type", "0")
                        .a());
            }
        });
        // Applies the pending binding values now rather than at the next frame, so the views are
        // up to date before the holder is shown.
        binding.executePendingBindings();
    }

    private static void setTitleText(ItemBuyCarListUnauthWithCarBinding binding, SpannableStringBuilder builder) {
        binding.tipView.setText(builder);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        return null;
    }

    /**
     * No layout: the item view comes from getItemView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
