/*
 * Fills one big-picture car row and the optional blocks that can follow it. bindItem sets the car
 * data, title and tag icons, then bindBigMode wires the image pager and its dot indicators.
 * BuyCarListUtils and isTargetPosition then decide whether to show the quick-subscribe card, an ad
 * and the other-city card. Clicks go out through the four constructor listeners. Removing an
 * other-city label also edits the shared carModels list and adapterListModel's city list.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.GifBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemBigBuyCarBinding;
import com.oblalor.android.haoche_c.databinding.LayoutBigModeItemBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.ImagePagerAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.PageChangeListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.BuyCarAdapterItemClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.ImagePagerAdapterClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.OtherCityChangedListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.ShowSpannableStringListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.SubParamsChangedListener;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.BuyCarListUtils;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.haoche_c.ui.buylist.subscription.SubParamsAdapter;
import com.oblalor.android.haoche_c.ui.message_center.listener.OnInterceptMultiClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.city_nearby.DeleteNearbyCityTrack;
import com.oblalor.android.statistic.track.city_nearby.OtherCityBuyCarGuideTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import java.util.ArrayList;

public class BigPicViewHolder extends BaseItemViewHolder<ItemBigBuyCarBinding> {
    private BuyCarAdapterItemClickListener itemClickListener;
    public ImagePagerAdapterClickListener imageClickListener;
    private OtherCityChangedListener otherCityListener;
    private SubParamsChangedListener subParamsListener;

    public BigPicViewHolder(ImagePagerAdapterClickListener imagePagerOnClick, BuyCarAdapterItemClickListener onClick, SubParamsChangedListener subParamsChangedListener, OtherCityChangedListener cityChangedListener) {
        imageClickListener = imagePagerOnClick;
        itemClickListener = onClick;
        subParamsListener = subParamsChangedListener;
        otherCityListener = cityChangedListener;
    }

    @Override
    public void bindItem(int pos, final CarModel carModel, final ItemBigBuyCarBinding binding) {
        super.bindItem(pos, carModel, binding);
        if (binding == null) {
            return;
        }
        binding.setCarModel(carModel);
        // Only the first big price tag is bound, and only when that list is non-empty.
        if (carModel != null && carModel.mPriceDesc != null && carModel.mPriceDesc.mBigTags != null && carModel.mPriceDesc.mBigTags.size() > 0) {
            binding.setTag(carModel.mPriceDesc.mBigTags.get(0));
        }
        // Starts the anim_vr GIF on the VR badge image on every bind.
        GifBindingAdapter.loadGif(binding.bigModeItem.vrLayout.vrImage, "anim_vr", true);
        binding.setPosition(pos);
        binding.setViewHolder(this);
        if (carModel != null) {
            // The title is written into titleText from the listener callback, not directly, so the
            // code that builds the icon span decides when titleText changes.
            SpannableStringUtils.buildIconTitle(carModel.iconUrl, carModel.mTitle, 4, 36, 14, new ShowSpannableStringListener() {
                @Override
                public void showSpannableString(SpannableStringBuilder spannableStringBuilder) {
                    binding.bigModeItem.titleText.setText(spannableStringBuilder);
                }
            });
        }

        // The tag icons show only where BuyCarListUtils finds them in the big tags. With no big
        // tags both are set to GONE, so icons from an earlier bind are cleared.
        if (carModel != null && carModel.mTags != null && !Utils.isEmpty(carModel.mTags.mBigTags)) {
            binding.bigModeItem.setTag(carModel.mTags.mBigTags.get(0));
            binding.bigModeItem.firstTagIcon.setVisibility(BuyCarListUtils.hasFirstTagIcon(carModel.mTags.mBigTags) ? View.VISIBLE : View.GONE);
            binding.bigModeItem.secondTagIcon.setVisibility(BuyCarListUtils.hasSecondTagIcon(carModel.mTags.mBigTags) ? View.VISIBLE : View.GONE);
        } else {
            binding.bigModeItem.firstTagIcon.setVisibility(View.GONE);
            binding.bigModeItem.secondTagIcon.setVisibility(View.GONE);
        }

        bindBigMode(pos, binding.bigModeItem, carModel);

        // The subscribe card depends on this row's pos, the full car list, the selected filter
        // entities and position (the total count).
        boolean hasSub = BuyCarListUtils.shouldShowSubscribe(pos, carModels, carEntities, position);
        binding.quickSubscribe.subscribeLayout.setVisibility(hasSub ? View.VISIBLE : View.GONE);
        if (hasSub) {
            binding.quickSubscribe.setClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    onSubscribeClick(carEntities);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.quickSubscribe.subParamsList.setLayoutManager(layoutManager);
            // Edits in the chip list reach subParamsListener through notifySubParamsChanged.
            SubParamsAdapter mSubParamsAdapter = new SubParamsAdapter(context, carEntities, () -> notifySubParamsChanged());
            binding.quickSubscribe.subParamsList.setAdapter(mSubParamsAdapter);
        }

        boolean hasAd = BuyCarListUtils.shouldShowAd(pos, adModel, carModels, position);
        // Each bind that shows the ad records a SHOW event when the ad has a ge value. A tap
        // records a click event and opens the ad link as a detail page.
        if (hasAd) {
            if (!TextUtils.isEmpty(adModel.ge)) {
                new AdClickTrack(fragment, StatisticTrack.StatisticTrackType.SHOW, PageType.LIST).setGe(adModel.ge).commit();
            }
            binding.adContainer.adLayout.setVisibility(View.VISIBLE);
            binding.adContainer.setImgUrl(adModel.imgUrl);
            binding.adContainer.setClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    if (adModel != null) {
                        String ge = adModel.ge;
                        if (!TextUtils.isEmpty(ge)) {
                            new AdClickTrack(fragment, PageType.LIST).setGe(ge).commit();
                        }
                        OpenPageHelper.open(context, adModel.link, adModel.title, "detail_page");
                    }
                }
            });
        } else {
            binding.adContainer.adLayout.setVisibility(View.GONE);
        }

        // Because && short-circuits, cityList is read only after isTargetPosition has confirmed
        // otherCityOptions is non-null. An empty city list hides the card.
        boolean hasInterCity = isTargetPosition(pos) && adapterListModel.otherCityOptions.cityList.size() > 0;
        binding.nearCar.nearCarLayout.setVisibility(hasInterCity ? View.VISIBLE : View.GONE);
        if (hasInterCity) {
            binding.nearCar.setClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    new OtherCityBuyCarGuideTrack(fragment).commit();
                    if (adapterListModel.otherCityOptions != null) {
                        OpenPageHelper.open(context, adapterListModel.otherCityOptions.guideUrl, "异地购车指南", "detail_page");
                    }
                }
            });

            binding.nearCar.setDescription(adapterListModel.otherCityOptions.description);
            // The labels are cleared and rebuilt on each bind so they match the current cityList.
            binding.nearCar.cityLabelContainer.removeAllViews();
            for (int j = 0; j < adapterListModel.otherCityOptions.cityList.size(); j++) {
                final View cityView = LayoutInflater.from(context).inflate(R.layout.other_city_label, null);
                TextView cityName = (TextView) cityView.findViewById(R.id.order_lable_text);
                View wraperView = cityView.findViewById(R.id.lable_wraper);
                cityName.setText(adapterListModel.otherCityOptions.cityList.get(j).mName);
                binding.nearCar.cityLabelContainer.addView(cityView);
                // The City object is stored as the tag so the click handler knows which city to
                // drop.
                wraperView.setTag(adapterListModel.otherCityOptions.cityList.get(j));
                wraperView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DeleteNearbyCityTrack(fragment).setCityName(((ListPageModel.City) view.getTag()).mName).commit();
                        binding.nearCar.cityLabelContainer.removeView(view);
                        // Every car from index position to the end of carModels is removed. For
                        // example, position 20 in a 30-item list leaves 20 cars.
                        if (position >= 0) {
                            int allNum = carModels.size();
                            // Removing at index position over and over shifts the later items down
                            // into it. The loop runs allNum - position times, once for each item
                            // at or beyond position.
                            for (int i = position; i < allNum; ++i) {
                                carModels.remove(position);
                            }
                        }
                        ListPageModel.City movedCity = (ListPageModel.City) view.getTag();
                        // The city leaves the shared cityList, and the listener receives the
                        // shortened list.
                        adapterListModel.otherCityOptions.cityList.remove(movedCity);
                        if (otherCityListener != null) {
                            otherCityListener.cityChanged(adapterListModel.otherCityOptions.cityList);
                        }
                    }
                });
            }
        }
    }

    private void notifySubParamsChanged() {
        subParamsListener.onSubParamsChanged();
    }

    /**
     * Here the position parameter is the row index and shadows the field. The method hides
     * tagLayout and gives the pager a fresh ImagePagerAdapter for this car. Indicators then use
     * select[0] as the idle dot and select[1] as the current one.
     */
    public void bindBigMode(int position, LayoutBigModeItemBinding bigModeItemBinding, final CarModel carModel) {
        if (bigModeItemBinding == null) {
            return;
        }
        bigModeItemBinding.tagLayout.setVisibility(View.GONE);
        bigModeItemBinding.imagePager.setAdapter(new ImagePagerAdapter(context, position, carModel, imageClickListener));
        final int[] select = new int[]{R.drawable.icon_big_default, R.drawable.icon_big_current};
        bindImageIndicators(bigModeItemBinding, carModel, select);
    }

    public void bindImageIndicators(final LayoutBigModeItemBinding binding, CarModel carModel, final int[] select) {
        if (binding == null) {
            return;
        }
        // Old dots are removed before the null checks, so a car with no image list ends with an
        // empty indicator row.
        binding.indicatorLayout.removeAllViews();
        final ArrayList<ImageView> indicators = new ArrayList<ImageView>();
        if (select == null) {
            return;
        }
        if (carModel == null || carModel.mImageList == null) {
            return;
        }
        // At most five dots: 8 images give 5 dots, and 3 images give 3.
        int indicatorCount = carModel.mImageList.size();
        if (indicatorCount > 5) {
            indicatorCount = 5;
        }
        for (int i = 0; i < indicatorCount; i++) {
            ImageView indicator = new ImageView(context);
            indicator.setPadding(5, 0, 5, 0);
            // Only the first dot starts in the selected state.
            if (indicators.isEmpty()) {
                indicator.setImageResource(select[1]);
            } else {
                indicator.setImageResource(select[0]);
            }
            indicators.add(indicator);
            binding.indicatorLayout.addView(indicator);
        }
        // PageChangeListener is handed the same dot list and drawables, along with the car's puid.
        binding.imagePager.setOnPageChangeListener(new PageChangeListener(context, binding, carModel.getPuid(), indicators, select));
    }

    /**
     * Forwards a car click with position (the total count) as totalCount, the big-mode flag set to
     * true and the shared filter params.
     */
    public void notifyItemClick(int cid, CarModel carModel) {
        itemClickListener.buyCarAdapterItemClick(cid, carModel, position, true, params);
    }

}
