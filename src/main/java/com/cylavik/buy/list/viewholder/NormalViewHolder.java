/*
 * Binds one car entry of the buy list into a row that can also carry extras: a one-key subscribe
 * header, a quick-subscribe strip, a mid-list ad banner, an other-city label strip and bottom tag
 * texts. onBindItem is the entry point. It sets the data-bound fields on the binding, then picks
 * each extra from flags on the CarModel and from whether the first entry of carModels is a
 * recommendation, calling the private setup helpers for the ones it shows. Row taps go out through
 * adapterItemClickListener, subscribe parameter edits through subParamsChangedListener, and
 * other-city removals through otherCityChangedListener. The OneKeySubscribe instance and the last
 * footer click time are kept on the holder and persist across rebinds.
 */
package com.cylavik.buy.list.viewholder;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemSmallBuyCarBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.BuyCarListUtils;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.app.MtiTrackCarExchangeConfig;
import com.oblalor.android.statistic.track.city_nearby.DeleteNearbyCityTrack;
import com.oblalor.android.statistic.track.city_nearby.OtherCityBuyCarGuideTrack;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.list_page.CollectListClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.buy.list.listener.BuyCarAdapterItemClickListener;
import com.cylavik.buy.list.listener.BuyCarListListener;
import com.cylavik.buy.list.listener.OtherCityChangedListener;
import com.cylavik.buy.list.listener.SubParamsChangedListener;
import com.cylavik.buy.subscription.OneKeySubscribe;
import com.cylavik.buy.subscription.SubParamsAdapter;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;

/**
 * Row holder for a plain car entry. It also receives per-row item clicks through
 * CarItemClickListener, because onBindItem registers the holder itself on the binding.
 */
public class NormalViewHolder extends BaseItemViewHolder<ItemSmallBuyCarBinding>
        implements CarItemClickListener {
    /**
     * Receives the row click from onItemClick and the banner close action.
     */
    private BuyCarAdapterItemClickListener adapterItemClickListener;
    /**
     * Notified by the quick-subscribe parameter adapter whenever a parameter changes.
     */
    private SubParamsChangedListener subParamsChangedListener;

    /**
     * Created on the first bind that shows the one-key subscribe header, then reused; later binds
     * only swap its container.
     */
    private OneKeySubscribe oneKeySubscribe;

    /**
     * May be null; it is checked before each city removal is reported.
     */
    private OtherCityChangedListener otherCityChangedListener;
    /**
     * Asked to fill the banner layout before that layout is made visible.
     */
    private BuyCarListListener.ShowMiddleBannerListener showMiddleBannerListener;
    /**
     * Time in milliseconds of the last accepted footer click. It starts at 0, so the first click
     * always clears the 2 second gap.
     */
    private long lastClickTime;

    /**
     * Only stores the four callbacks; all view work happens in onBindItem.
     */
    public NormalViewHolder(BuyCarAdapterItemClickListener listener,
                     SubParamsChangedListener subParamsChangedListener,
                     OtherCityChangedListener otherCityChangedListener,
                     BuyCarListListener.ShowMiddleBannerListener bannerListener) {
        adapterItemClickListener = listener;
        this.subParamsChangedListener = subParamsChangedListener;
        this.otherCityChangedListener = otherCityChangedListener;
        showMiddleBannerListener = bannerListener;
    }

    /**
     * Fills the other-city strip: wires the guide link, sets the city info, and rebuilds one
     * removable label for each city in adapterListModel.otherCityModel.cities. It reads
     * otherCityModel.cityInfo and cities directly, so otherCityModel must be non-null by the time
     * onBindItem calls this for an other-city car.
     */
    private void bindOtherCityLabels(final ItemSmallBuyCarBinding binding) {
        binding.nearCar.setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onMultiClick(final View v) {
                new OtherCityBuyCarGuideTrack(fragment).asyncCommit();
                // The guide url is opened only when otherCityModel exists; the tracking event is
                // sent either way.
                if (adapterListModel.otherCityModel != null) {
                    Common.getInstance().getService(OpenAPIService.class).openUrl(context,
                            adapterListModel.otherCityModel.guideUrl,
                            "异地购车指南", "detail_page");
                }
            }
        });
        binding.nearCar.setCityInfo(adapterListModel.otherCityModel.cityInfo);

        // Labels are cleared first because the holder is reused; without this, each rebind would
        // append another full set of labels.
        binding.nearCar.labelContainer.removeAllViews();

        for (int i = 0; i < adapterListModel.otherCityModel.cities.size(); i++) {
            View labelView = LayoutInflater.from(context).inflate(
                    R.layout.other_city_label, null);
            TextView labelName = (TextView) labelView.findViewById(R.id.order_lable_text);
            View deleteBtn = labelView.findViewById(R.id.lable_wraper);
            labelName.setText(adapterListModel.otherCityModel.cities.get(i).mName);
            binding.nearCar.labelContainer.addView(labelView);
            // The tag on the delete button carries the City, so the click handler can tell which
            // city to drop without capturing the loop index.
            deleteBtn.setTag(adapterListModel.otherCityModel.cities.get(i));
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    DeleteNearbyCityTrack track = new DeleteNearbyCityTrack(fragment);
                    track.setDeleteCity(((ListPageModel.City) v.getTag()).mName);
                    track.asyncCommit();
                    binding.nearCar.labelContainer.removeView(v);
                    // A negative listType skips trimming. Otherwise each pass removes the element
                    // at index listType, which drops everything from listType to the end: with 10
                    // cars and listType 6, four removals leave indices 0 to 5.
                    if (listType >= 0) {
                        int size = carModels.size();
                        for (int i = listType; i < size; i++) {
                            carModels.remove(listType);
                        }

                    }
                    ListPageModel.City city = (ListPageModel.City) v.getTag();
                    // The city is removed by equality from the shared list, and the shortened list
                    // is then handed to the listener.
                    adapterListModel.otherCityModel.cities.remove(city);
                    if (otherCityChangedListener != null) {
                        otherCityChangedListener.cityChanged(adapterListModel.otherCityModel.cities);
                    }

                }
            });
        }
    }

    /**
     * Every branch below sets both the shown and the hidden state of its views, because the
     * binding is reused for other entries and would otherwise keep the previous car's look.
     */
    @Override
    public void onBindItem(final int position, final CarModel model, final ItemSmallBuyCarBinding binding, final int type) {
        super.onBindItem(position, model, binding, type);
        binding.setCar(model);
        //set first tag.
        if (model != null
                && model.mPriceDesc != null
                && !Utils.isEmpty(model.mPriceDesc.mSmallTags)) {
            binding.setFirstTag(model.mPriceDesc.mSmallTags.get(0));
        } else {
            binding.setFirstTag(null);
        }
        // A non-empty bottom label wins over the video icon, which is hidden whenever the label
        // shows. Clearing the label text in the next branch stops stale text from a previous car
        // from reappearing.
        if (model != null && model.mBottomLabel != null && !TextUtils.isEmpty(model.mBottomLabel.text)) {
            binding.pictureLayout.bottomLabel.setVisibility(View.VISIBLE);
            binding.pictureLayout.bottomLabel.setText(model.mBottomLabel.text);
            binding.pictureLayout.videoIcon.setVisibility(View.GONE);
        } else if (model != null) {
            binding.pictureLayout.bottomLabel.setVisibility(View.GONE);
            binding.pictureLayout.bottomLabel.setText("");
            if (!TextUtils.isEmpty(model.mVideoIcon)) {
                binding.pictureLayout.videoIcon.setVisibility(View.VISIBLE);
                DraweeViewBindingAdapter.loadImage(binding.pictureLayout.videoIcon, model.mVideoIcon, 3, "list_normal");
            } else {
                binding.pictureLayout.videoIcon.setVisibility(View.GONE);
            }
        } else {
            binding.pictureLayout.videoIcon.setVisibility(View.GONE);
        }
        binding.setPosition(position);
        binding.setItemClickListener(this);

        // The one-key subscribe header appears only on the last recommended entry, and only when
        // the first entry of carModels is a recommendation, so carModels must hold at least one
        // entry here. Other rows empty the header container so a reused view does not keep it.
        if (model != null && model.isLastRecommend() && carModels.get(0).isRecommend()) {
            showOneKeySubscribe(OptionService.getInstance().getListSelectOptions(), binding);
        } else {
            binding.subsHeader.container.removeAllViews();
        }

        if (model != null) {
            // The title with its leading icon is built through a callback, which writes the
            // finished text into priceText.
            SpannableStringUtils.buildTitleWithIcon(model.iconUrl, model.mTitle, 4, 36, 14,
                    buffer -> binding.priceText.setText(buffer));
        }

        // The second tag, badge and top markers come from mOhterTags when it has small tags,
        // otherwise from mTags; with neither, all three are cleared.
        if (model != null && model.mOhterTags != null && !Utils.isEmpty(model.mOhterTags.mSmallTags)) {
            binding.setSecondTag(model.mOhterTags.mSmallTags.get(0));
            binding.badgeLayout.setVisibility(BuyCarListUtils.hasBadgeTag(model.mOhterTags.mSmallTags) ? View.VISIBLE : View.GONE);
            binding.topLayout.setVisibility(BuyCarListUtils.hasTopTag(model.mOhterTags.mSmallTags) ? View.VISIBLE : View.GONE);
        } else if (model != null && model.mTags != null && !Utils.isEmpty(model.mTags.mSmallTags)) {
            binding.setSecondTag(model.mTags.mSmallTags.get(0));
            binding.badgeLayout.setVisibility(BuyCarListUtils.hasBadgeTag(model.mTags.mSmallTags) ? View.VISIBLE : View.GONE);
            binding.topLayout.setVisibility(BuyCarListUtils.hasTopTag(model.mTags.mSmallTags) ? View.VISIBLE : View.GONE);
        } else {
            binding.setSecondTag(null);
            binding.badgeLayout.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
        }

        // bindBottomTags makes infoLayout visible itself; here it is only hidden when there are no
        // bottom tags.
        if (model != null && model.mBottomTags != null) {
            bindBottomTags(model, binding);
        } else {
            binding.infoLayout.setVisibility(View.GONE);
        }

        if (model != null && model.isShowRecommend()) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.separator.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.separator.setVisibility(View.GONE);
        }

        if (model != null && model.isShowDivider) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
        }

        // A null model counts as not an other-city car, which hides the strip.
        Boolean isOtherCityCars = (model == null) ? false : model.isOtherCityCars();
        binding.nearCar.otherCityView.setVisibility(isOtherCityCars ? View.VISIBLE : View.GONE);
        if (isOtherCityCars) {
            bindOtherCityLabels(binding);
        }
        // Quick subscribe and the mid banner are considered only when the list is not in
        // recommendation mode; in that mode both are hidden. isDisplaySubscribe is passed type
        // plus one.
        if (!carModels.get(0).isRecommend()) {
            boolean show = BuyCarListUtils.isDisplaySubscribe(position, carModels, carEntityList, type + 1);
            if (DLog.DEBUG) {
                DLog.d("ListViewSubscribe", "isDisplaySubscribe : " + show);
            }
            binding.quickSubscribe.subscribeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                setupSubParams(binding);
            }
            if (model != null && model.isShowMiddleBanner()) {
                setupMiddleBanner(position, binding);
            } else {
                binding.adContainer.bannerLayout.setVisibility(View.GONE);
            }

        } else {
            binding.quickSubscribe.subscribeLayout.setVisibility(View.GONE);
            binding.adContainer.bannerLayout.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so that it captures this row's position and model.
        binding.footerLayout.setOnClickListener(v -> {
            long time = System.currentTimeMillis();
            // Clicks within 2000 ms of the last accepted one are dropped. After an accepted click
            // at 1000, a click at 2500 is ignored (gap 1500) and one at 3000 is taken (gap 2000).
            // Ignored clicks do not move lastClickTime.
            if (time - lastClickTime >= 2000) {
                lastClickTime = time;
                if (collectViewModel != null && fragment2 != null) {
                    if (model != null) {
                        // The collect tracking event is sent only when the model carries a
                        // collected-state string; the collect call itself still runs.
                        if (!TextUtils.isEmpty(model.mIsCollected)) {
                            new CollectListClickTrack(fragment2, model.mIsCollected).asyncCommit();
                        }
                        if (collectClickListener != null) {
                            collectClickListener.onCollectClick(position, model, binding.arrow);
                        }
                        collectViewModel.collect(position, fragment2.getSafeActivity(), model);
                    }
                }
            }

        });

    }


    /**
     * Shows the mid-list ad banner from the inherited adModel. With no adModel it returns at once
     * and leaves the banner visibility as it was.
     */
    private void setupMiddleBanner(final int position, final ItemSmallBuyCarBinding binding) {
        if (adModel == null) {
            return;
        }
        // A be-seen event is sent only when the ad carries an event id; the banner is shown either
        // way.
        if (!TextUtils.isEmpty(adModel.ge)) {
            AdBeSeenTrack track = new AdBeSeenTrack(fragment,
                    StatisticTrack.StatisticTrackType.SHOW, PageType.LIST);
            track.setAdTracker(adModel.mAdTracker);
            track.setEventId(adModel.ge).putParams("mti", "c2c.android.12.list.feed-banner.1")
                    .putParams("type", "ads").putParams("item_id", adModel.id).putParams("title", adModel.title).asyncCommit();
            MtiTrackCarExchangeConfig.logTrack("list  mid banner ad beseen:", track);
        }

        showMiddleBannerListener.showMiddleBanner(binding.adContainer.bannerLayout, adModel);
        binding.adContainer.bannerLayout.setVisibility(View.VISIBLE);
        binding.adContainer.setAdModel(adModel);
        binding.adContainer.setCloseable(true);
        // Closing the banner is forwarded to adapterItemClickListener.subLiveItemClick.
        binding.adContainer.closeView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onMultiClick(final View v) {
                adapterItemClickListener.subLiveItemClick();
            }
        });
        binding.adContainer.setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onMultiClick(final View v) {
                // adModel is read again at click time, so it is checked again here.
                if (adModel != null) {
                    String event = adModel.ge;
                    boolean hasTracker = false;
                    if (!TextUtils.isEmpty(event)) {
                        AdClickTrack clickTrack = new AdClickTrack(fragment, PageType.LIST);
                        clickTrack.setAdTracker(adModel.mAdTracker);
                        clickTrack.putParams("mti", "c2c.android.12.list.feed-banner.1")
                                .putParams("incident_id", MtiTrackCarExchangeConfig.getIncidentId())
                                .putParams("type", "ads")
                                .putParams("item_id", adModel.id)
                                .putParams("title", adModel.title)
                                .setEventId(event)
                                .asyncCommit();
                        hasTracker = true;
                        MtiTrackCarExchangeConfig.logTrack("list mid banner click track is ", clickTrack);
                    }
                    // When a click event was sent, the same mti value is appended to the link
                    // before it is opened; otherwise the plain link is opened.
                    String url = hasTracker ? MtiTrackCarExchangeConfig.appendMtiToUrl(
                            "c2c.android.12.list.feed-banner.1", adModel.link) : adModel.link;
                    MtiTrackCarExchangeConfig.log("list mid banner click url is " + url);
                    Common.getInstance().getService(OpenAPIService.class).openUrl(context, url, adModel.title, "detail_page");
                }
            }
        });
    }

    /**
     * Wires the quick-subscribe strip: its header runs quickSubscribe over carEntityList, and a
     * horizontal list shows carEntityList through a fresh SubParamsAdapter made on each call.
     */
    private void setupSubParams(final ItemSmallBuyCarBinding binding) {
        binding.quickSubscribe.setHeaderClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onMultiClick(final View v) {
                quickSubscribe(carEntityList);
            }
        });

        //初始化筛选参数的列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.quickSubscribe.subParamsList.setLayoutManager(linearLayoutManager);
        // Any change reported by the adapter is forwarded to subParamsChangedListener.
        SubParamsAdapter adapter = new SubParamsAdapter(context, carEntityList, () -> subParamsChangedListener.onSubParamsChanged());
        binding.quickSubscribe.subParamsList.setAdapter(adapter);
    }

    /**
     * Rebuilds the extra area under the car: an optional icon first, then one TextView for each
     * non-null desc, in list order. extraLayout is emptied first so that rebinds do not stack
     * views.
     */
    private void bindBottomTags(final CarModel model, final ItemSmallBuyCarBinding binding) {
        binding.setBottomTags(model.mBottomTags);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.extraLayout.removeAllViews();
        //set icon
        if (!TextUtils.isEmpty(model.mBottomTags.icon)) {
            SimpleDraweeView iconView = new SimpleDraweeView(context);
            // The icon is fixed at 49 by 16 dp, with a 6 dp gap to its right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DisplayUtil.dip2px(49.0F), DisplayUtil.dip2px(16.0F));
            layoutParams.rightMargin = DisplayUtil.dip2px(6.0F);
            iconView.setLayoutParams(layoutParams);
            iconView.setImageURI(model.mBottomTags.icon);
            binding.extraLayout.addView(iconView);
        }
        //set tags
        if (!Utils.isEmpty(model.mBottomTags.descs)) {
            for (CarModel.BottomTags.Desc desc : model.mBottomTags.descs) {
                if (desc != null) {
                    TextView textView = new TextView(context);
                    if (!TextUtils.isEmpty(desc.color)) {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // read; that is swallowed, and the TextView keeps its default color.
                        try {
                            textView.setTextColor(Color.parseColor(desc.color));
                        } catch (Exception ignore) {
                        }
                    }
                    textView.setText(desc.text);
                    // With one argument, setTextSize takes scaled pixels (sp); the left padding is
                    // given in dp and converted.
                    textView.setTextSize(desc.fontSize);
                    textView.setPadding(DisplayUtil.dip2px(desc.paddingLeft), 0, 0, 0);
                    binding.extraLayout.addView(textView);
                }
            }
        }
    }

    /**
     * Called through the binding, which receives this holder in onBindItem. The click is forwarded
     * together with the inherited listType and params.
     */
    @Override
    public void onItemClick(int position, CarModel carModel) {
        adapterItemClickListener.buyCarAdapterItemClick(position, carModel, listType, false, params);
    }

    /**
     * Does nothing when no select options are loaded. Otherwise the OneKeySubscribe is built once,
     * tied to this row's header container and the fragment's oneKeySubscribeView; later binds move
     * it to the current row's container before binding the options again.
     */
    private void showOneKeySubscribe(ListSelectOptionsModel selectOptionsModel, ItemSmallBuyCarBinding binding) {
        if (selectOptionsModel != null) {
            if (oneKeySubscribe == null) {
                oneKeySubscribe = new OneKeySubscribe(fragment2.getSafeActivity(),
                        context.getResources(), binding.subsHeader.container, fragment.mFragmentBuyBinding.oneKeySubscribeView);
            } else {
                oneKeySubscribe.setContainer(binding.subsHeader.container);
            }
            // Enabled only while the fragment is attached, as reported by Fragment.isAdded.
            oneKeySubscribe.setEnabled(fragment.isAdded());
            oneKeySubscribe.bindOptions(selectOptionsModel);
        }
    }
}
