/*
 * Fills a compact car listing row from a CarModel through data binding, and opens the car's detail
 * page when the row is tapped. onCreateView inflates the row and keeps the parent's context, which
 * bottom-tag views and onItemClick later need, so it must run first. Once a car is present,
 * onBindView either fills or hides or clears each optional part on every call. Rows are recycled,
 * so without this they would keep the previous car's data. The holder passes itself to the binding
 * as the click listener.
 */
package com.cylavik.buy.item;

import android.app.Activity;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.databinding.ItemSmallBuyCarBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.ShowSpannableStringListener;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.BuyCarListUtils;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.recycler.RecyclerAdapter;
import com.cylavik.buy.R;
import com.cylavik.buy.track.FilterListItemClickTrack;
import com.cylavik.framework.core.utils.Utils;

import java.util.List;

public class CarModeViewHolder extends RecyclerAdapter.OnItemLoading<CarModel> implements CarItemClickListener {

    private Context mContext;

    public CarModeViewHolder() {
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ItemSmallBuyCarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_small_buy_car, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindView(View view, int viewType, final CarModel car, int position) {
        final ItemSmallBuyCarBinding binding = DataBindingUtil.getBinding(view);
        // The car is handed to the binding before the null check, so a null car clears the bound
        // model, but every other field keeps whatever the recycled view last showed.
        binding.setCar(car);
        if (car == null) {
            return;
        }
        // Only the first price small tag is shown; with none, the first tag is cleared so the
        // recycled view does not keep its previous value.
        binding.setFirstTag(null);
        if (car != null && car.mPriceDesc != null) {
            List<CarModel.Tag> priceFirstTagList = car.mPriceDesc.mSmallTags;
            if (priceFirstTagList != null && priceFirstTagList.size() > 0) {
                binding.setFirstTag(car.mPriceDesc.mSmallTags.get(0));
            }
        }
        binding.setPosition(position);
        binding.setItemClickListener(this);

        binding.footerLayout.setVisibility(View.GONE);

        if (car != null) {
            // The icon and title are combined into one styled string and delivered through a
            // callback, and that callback is what finally writes priceText.
            SpannableStringUtils.buildIconTitle(car.iconUrl ,car.mTitle ,4 ,36 ,14, new ShowSpannableStringListener() {
                @Override
                public void showSpannableString(SpannableStringBuilder spannableStringBuilder) {
                    binding.priceText.setText(spannableStringBuilder);
                }
            });
        }
        // The first small tag becomes secondTag, and the whole list decides whether the badge and
        // dealer labels show; with no tags, all three are cleared.
        if (car != null && car.mTags != null && !Utils.isListEmpty(car.mTags.mSmallTags)) {
            binding.setSecondTag(car.mTags.mSmallTags.get(0));
            binding.badgeText.setVisibility(BuyCarListUtils.shouldShowBadge(car.mTags.mSmallTags) ? View.VISIBLE : View.GONE);
            binding.dealerText.setVisibility(BuyCarListUtils.shouldShowDealer(car.mTags.mSmallTags) ? View.VISIBLE : View.GONE);
        } else {
            binding.setSecondTag(null);
            binding.badgeText.setVisibility(View.GONE);
            binding.dealerText.setVisibility(View.GONE);
        }

        if (car != null && car.mBottomTags != null) {
            bindBottomTags(car, binding);
        } else {
            binding.infoLayout.setVisibility(View.GONE);
        }
        // The recommendation flag shows or hides the title text and the separator together.
        if (car.isShowRecommend()) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.separator.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.separator.setVisibility(View.GONE);
        }

        // These embedded sections are hidden on every bind, since this row never shows them.
        binding.nearCar.logoImage.setVisibility(View.GONE);

        binding.quickSubscribe.coverImage.setVisibility(View.GONE);


        binding.adContainer.contentLayout.setVisibility(View.GONE);

        binding.quickSubscribe.coverImage.setVisibility(View.GONE);
        binding.adContainer.contentLayout.setVisibility(View.GONE);


    }


    private void bindBottomTags(CarModel car, ItemSmallBuyCarBinding binding) {
        binding.setBottomTags(car.mBottomTags);
        binding.infoLayout.setVisibility(View.VISIBLE);
        // The same row is reused, so the old children must be removed first; otherwise each bind
        // would append another icon and another set of desc views.
        binding.extraLayout.removeAllViews();
        //icon
        if (!TextUtils.isEmpty(car.mBottomTags.icon)) {
            SimpleDraweeView iconImg = new SimpleDraweeView(mContext);
            // Sizes are given in dp and converted to pixels for the current screen.
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(49), DisplayUtil.dpToPx(16));
            iconParams.rightMargin = DisplayUtil.dpToPx(6);
            iconImg.setLayoutParams(iconParams);
            iconImg.setImageURI(car.mBottomTags.icon);
            binding.extraLayout.addView(iconImg);
        }
        //desc
        if (!Utils.isListEmpty(car.mBottomTags.descs)) {
            // Each non-null desc becomes its own TextView in list order; null entries are skipped
            // without leaving a gap.
            for (CarModel.BottomTags.Desc desc : car.mBottomTags.descs) {
                if (desc != null) {
                    TextView textView = new TextView(mContext);
                    //color
                    if (!TextUtils.isEmpty(desc.color)) {
                        try {
                            // Color.parseColor throws on a color string it cannot read, and the
                            // catch keeps the default text color so the rest of the bind still
                            // runs.
                            textView.setTextColor(Color.parseColor(desc.color));
                        } catch (Exception ignore) {
                        }
                    }
                    textView.setText(desc.text);
                    // fontSize goes straight to setTextSize, which reads it as scaled pixels,
                    // while paddingLeft is converted from dp.
                    textView.setTextSize(desc.fontSize);
                    textView.setPadding(DisplayUtil.dpToPx(desc.paddingLeft), 0, 0, 0);
                    binding.extraLayout.addView(textView);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position, CarModel carModel) {
        // mContext is only set in onCreateView, so a click before any row is created does nothing.
        if (mContext == null) {
            return;
        }
        // The clue id is saved before navigation. Tracking is sent only when the context is an
        // Activity, because the track object is built from one.
        GlobleConfigService.getInstance().saveClickedClueId(carModel.clueId);
        DetailUtil.openDetail(mContext, carModel.mUrl);
        if (mContext instanceof Activity){
            Activity activity = (Activity) mContext;
            new FilterListItemClickTrack(activity).asyncCommit();
        }
    }
}
