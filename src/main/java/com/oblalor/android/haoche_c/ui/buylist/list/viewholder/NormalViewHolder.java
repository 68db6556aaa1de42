/*
 * Binds one car row of the buy list into its data-binding layout and, depending on where the row
 * sits, also shows a subscription-parameter strip, an ad banner and a nearby-city guide beneath
 * it. bindData fills the binding in a fixed order: price tag, title, small tags and bottom tags,
 * then the three position-gated blocks. Every optional block is either shown and rebuilt or hidden
 * on each bind, so a recycled row keeps nothing from its previous item. The three listeners given
 * at construction receive row clicks, subscription-parameter changes and city-list changes. The
 * lists, ad model and list model read here are inherited from the base class and shared with the
 * rest of the list.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.viewholder;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.GifBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemSmallBuyCarBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.BuyCarAdapterItemClickListener;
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
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

public class NormalViewHolder extends BaseItemViewHolder<ItemSmallBuyCarBinding> {
    private BuyCarAdapterItemClickListener itemClickListener;
    private SubParamsChangedListener subParamsListener;
    private OtherCityChangedListener otherCityListener;

    /**
     * The listeners are stored as given; itemClickListener and subParamsListener are called
     * without a null check, while otherCityListener is checked before each use.
     */
    public NormalViewHolder(BuyCarAdapterItemClickListener itemListener, SubParamsChangedListener subListener, OtherCityChangedListener cityListener) {
        itemClickListener = itemListener;
        subParamsListener = subListener;
        otherCityListener = cityListener;
    }

    @Override
    public void bindData(int position, CarModel item, ItemSmallBuyCarBinding binding) {
        super.bindData(position, item, binding);
        binding.setCarModel(item);
        // Only the first small price tag is shown; a null chain or an empty list clears it.
        if (item != null && item.mPriceDesc != null && item.mPriceDesc.mSmallTags != null && item.mPriceDesc.mSmallTags.size() > 0) {
            binding.setPriceTag(item.mPriceDesc.mSmallTags.get(0));
        } else {
            binding.setPriceTag(null);
        }
        //bind VR animation icon
        GifBindingAdapter.loadGif(binding.vrLayout.icon, "anim_vr", true);
        binding.setPosition(position);
        binding.setViewHolder(this);
        // The title text is set inside the callback rather than from a return value; when item is
        // null the title view keeps whatever text it already had.
        if (item != null) {
            SpannableStringUtils.buildIconTitle(item.iconUrl, item.mTitle, 4, 36, 14, new ShowSpannableStringListener() {
                @Override
                public void showSpannableString(SpannableStringBuilder builder) {
                    binding.titleView.setText(builder);
                }
            });
        }
        //bind smallTag
        if (null != item && null != item.mTags && !Utils.isEmpty(item.mTags.mSmallTags)) {
            binding.setSmallTag(item.mTags.mSmallTags.get(0));
            binding.tagLeftView.setVisibility(BuyCarListUtils.hasLeftTag(item.mTags.mSmallTags) ? View.VISIBLE : View.GONE);
            binding.tagRightView.setVisibility(BuyCarListUtils.hasRightTag(item.mTags.mSmallTags) ? View.VISIBLE : View.GONE);
        } else {
            binding.tagLeftView.setVisibility(View.GONE);
            binding.tagRightView.setVisibility(View.GONE);
        }
        //处理底部标签
        if (item != null && item.mBottomTags != null) {
            binding.setBottomTags(item.mBottomTags);
            binding.bottomTagsContainer.setVisibility(View.VISIBLE);
            // Dynamically added children must be cleared first because a recycled row still holds
            // the icon and texts added on its previous bind; without this they would pile up.
            binding.bottomTagsLayout.removeAllViews();
            if (!TextUtils.isEmpty(item.mBottomTags.icon)) {
                SimpleDraweeView tagIcon = new SimpleDraweeView(context);
                // The bottom-tag icon has a fixed 49 x 16 dp size with a 6 dp gap to its right.
                LinearLayout.LayoutParams tagIconLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(49.0F), DisplayUtil.dp2px(16.0F));
                tagIconLayoutParams.rightMargin = DisplayUtil.dp2px(6.0F);
                tagIcon.setLayoutParams(tagIconLayoutParams);
                tagIcon.setImageURI(item.mBottomTags.icon);
                binding.bottomTagsLayout.addView(tagIcon);
            }
            if (!Utils.isEmpty(item.mBottomTags.descs)) {
                for (CarModel.BottomTags.Desc desc : item.mBottomTags.descs) {
                    if (desc != null) {
                        TextView textView = new TextView(context);
                        if (!TextUtils.isEmpty(desc.color)) {
                            // Color.parseColor throws on an unparseable string; the exception is
                            // swallowed, so that text keeps the default color while the other tags
                            // still render.
                            try {
                                textView.setTextColor(Color.parseColor(desc.color));
                            } catch (Exception e) {
                                // do nothing
                            }
                        }
                        textView.setText(desc.text);
                        // TextView.setTextSize(float) reads the value as sp, whereas paddingLeft
                        // on the next line is converted from dp to pixels.
                        textView.setTextSize(desc.fontSize);
                        textView.setPadding(DisplayUtil.dp2px(desc.paddingLeft), 0, 0, 0);
                        binding.bottomTagsLayout.addView(textView);
                    }
                }
            }
        } else {
            binding.bottomTagsContainer.setVisibility(View.GONE);
        }
        //处理订阅
        boolean shouldShowSubParms = BuyCarListUtils.shouldShowSubParams(position, carModels, carEntities, this.position);
        binding.subParamsLayout.subParamsContainer.setVisibility(shouldShowSubParms ? View.VISIBLE : View.GONE);
        if (shouldShowSubParms) {
            binding.subParamsLayout.setOnMoreClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    onSubscribeClick(carEntities);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.subParamsLayout.subParamsRecycler.setLayoutManager(layoutManager);
            // A new adapter is created on every bind; its change callback goes through
            // notifySubParamsChanged to subParamsListener.
            SubParamsAdapter adapter = new SubParamsAdapter(context, carEntities, () -> notifySubParamsChanged());
            binding.subParamsLayout.subParamsRecycler.setAdapter(adapter);
        }
        //处理广告
        boolean needShowAd = BuyCarListUtils.shouldShowAd(position, adModel, carModels, this.position);
        if (needShowAd) {
            // A SHOW track is committed on each bind that shows the ad, so scrolling the row back
            // into view records another impression.
            if (!TextUtils.isEmpty(adModel.ge)) {
                new AdClickTrack(fragment, StatisticTrack.StatisticTrackType.SHOW, PageType.LIST).setGe(adModel.ge).commit();
            }
            binding.adLayout.adContainer.setVisibility(View.VISIBLE);
            binding.adLayout.setImageUrl(adModel.imgUrl);
            binding.adLayout.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    if (adModel != null) {
                        String trackInfo = adModel.ge;
                        if (!TextUtils.isEmpty(trackInfo)) {
                            new AdClickTrack(fragment, PageType.LIST).setGe(trackInfo).commit();
                        }
                        OpenPageHelper.open(context, adModel.link, adModel.title, "detail_page");
                    }
                }
            });
        } else {
            binding.adLayout.adContainer.setVisibility(View.GONE);
        }
        //处理异地城市提示
        boolean shouldShowCityGuide = isTargetPosition(position) && adapterListModel.otherCityInfo.cities.size() > 0;
        binding.cityLayout.cityContainer.setVisibility(shouldShowCityGuide ? View.VISIBLE : View.GONE);
        if (shouldShowCityGuide) {
            binding.cityLayout.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    new OtherCityBuyCarGuideTrack(fragment).commit();
                    if (adapterListModel.otherCityInfo != null) {
                        OpenPageHelper.open(context, adapterListModel.otherCityInfo.guideLink, "异地购车指南", "detail_page");
                    }
                }
            });
            binding.cityLayout.setGuideText(adapterListModel.otherCityInfo.guideText);
            binding.cityLayout.cityTagsLayout.removeAllViews();
            // One label is inflated per city. Its wrapper view carries the City as its tag so the
            // click handler can find which city to delete.
            for (int i = 0; i < adapterListModel.otherCityInfo.cities.size(); i++) {
                View cityTag = LayoutInflater.from(context).inflate(R.layout.other_city_label, null);
                TextView cityNameText = (TextView) cityTag.findViewById(R.id.order_lable_text);
                final View sourceCityLayout = cityTag.findViewById(R.id.lable_wraper);
                cityNameText.setText(adapterListModel.otherCityInfo.cities.get(i).mName);
                binding.cityLayout.cityTagsLayout.addView(cityTag);
                sourceCityLayout.setTag(adapterListModel.otherCityInfo.cities.get(i));
                sourceCityLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DeleteNearbyCityTrack(fragment).setCityName(((ListPageModel.City) cityTag.getTag()).mName).commit();
                        binding.cityLayout.cityTagsLayout.removeView(v);
                        // Removing index this.position (size - position) times cuts carModels back
                        // to its first this.position entries. For example, with size 10 and
                        // position 6 there are 4 removals, leaving indices 0–5.
                        if (NormalViewHolder.this.position >= 0) {
                            int size = carModels.size();
                            for (int i = NormalViewHolder.this.position; i < size; i++) {
                                carModels.remove(NormalViewHolder.this.position);
                            }
                        }
                        ListPageModel.City deleteCity = (ListPageModel.City) v.getTag();
                        // The city is removed by object equality, and the shortened list is then
                        // handed to the listener.
                        adapterListModel.otherCityInfo.cities.remove(deleteCity);
                        if (otherCityListener != null) {
                            otherCityListener.cityChanged(adapterListModel.otherCityInfo.cities);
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
     * The layout can reach this method through the holder set at setViewHolder. It passes the row,
     * this holder's position and params, and a false flag to the item click listener.
     */
    public void dispatchBuyCarClick(int position, CarModel item) {
        itemClickListener.buyCarAdapterItemClick(position, item, this.position, false, this.params);
    }
}
