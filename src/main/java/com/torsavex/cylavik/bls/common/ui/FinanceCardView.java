/*
 * A card view that requests a finance ad for its adSource attribute, shows the ad image and a grid
 * of selectable price tags, and reports its state to two optional listeners. Requests go through
 * loadAd, which hands resultLiveData to RepositoryGetFinanceAd. The observer registered in
 * initView then sets visibility, fills GridViewAdapter and calls the listeners. A card click
 * either reloads the ad while the credit status is "crediting", setting refreshPending so the next
 * result can show a toast, or opens financeInfo.link. The selected tag value is held in
 * financeType, which setParams seeds from the FINANCE_TYPES entry and the adapter changes on tag
 * taps.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.RepositoryGetFinanceAd;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.FinanceInfoModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutFinanceCardBinding;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutItemFinancePriceBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceCardView extends LinearLayout {
    /**
     * Receives the loaded credit state. onCreditStatus gets "" when the result has no otherModel.
     */
    public interface FinanceCardViewListener {
        /**
         * 金融模块状态
         * crediting 进行中
         *
         * @param status
         */
        void onCreditStatus(String status);

        /**
         * 气泡是否显示
         *
         * @param bubbleText
         */
        void onBubbleShown(String bubbleText);

        /**
         * 点击事件， 回传金融状态 和 是否有所链接
         *
         * @param creditingStatus 金融状态
         * @param isLink 是否跳转链接
         */
        void onCreditClick(String creditingStatus, boolean isLink);
    }

    /**
     * Reports whether the latest result produced price tags, and reports each tag tap with the
     * tag's field name.
     */
    public interface FinancePriceFilterListener {
        void onPriceTagsChanged(boolean tagsChanged);

        void onFilterSelected(String mFieldName, NValue selectedValue, boolean isCancel);
    }

    public final static String SOURCE_FROM_LIST_TOP_PRICE_POP = "list_top_price_pop";
    public final static String SOURCE_FROM_LIST_FILTER_POP = "list_filter_pop";
    public final static String SOURCE_FROM_LIST_FILTER_FINANCE_POP = "list_filter_finance_pop";
    public final static String SOURCE_FROM_MY_PAGE = "my_page";
    /**
     * Key looked up in the map given to setParams to seed the selected tag value.
     */
    public static final String FINANCE_TYPES = "finance_types";

    private String adSource; //广告来源
    /**
     * Read from the auto_refresh attribute with a default of true. When no attributes are given it
     * keeps the field default of false, so no request is made at construction.
     */
    private boolean autoRefresh;

    public FinanceCardView(Context context) {
        super(context);
        initView(context, null);
    }

    public FinanceCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FinanceCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public FinanceCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private LayoutFinanceCardBinding binding;
    private GridViewAdapter gridAdapter;
    /**
     * Shared by the repository call in loadAd, which posts results into it, and the observer from
     * observeResult. One instance serves every reload.
     */
    private final MutableLiveData<Resource<Model<FinanceInfoModel>>> resultLiveData = new MutableLiveData<>();
    private FinanceInfoModel financeInfo;
    private FinanceCardViewListener cardListener;
    private FinancePriceFilterListener priceFilterListener;
    /**
     * Becomes true once the observer handles a result, except for a status-2 result dropped by the
     * early returns.
     */
    private boolean loaded;
    private HashMap<String, NValue> params;
    private String financeType;
    /**
     * Set when a click triggers a reload during "crediting", and cleared by refresh or by the
     * toast being shown.
     */
    private boolean refreshPending;

    /**
     * Uses observeForever, so results arrive without a lifecycle owner. It is called once from
     * initView, before the optional first refresh.
     */
    private void observeResult() {
        resultLiveData.observeForever(new BaseObserver<Resource<Model<FinanceInfoModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FinanceInfoModel>> resource) {
                // Only statuses 2 and -1 change the view. Any other status just marks the view as
                // loaded.
                switch (resource.status) {
                    case 2:
                        // A status-2 result without a model or data hides the card and returns
                        // before loaded is set.
                        if (resource.model == null || resource.model.data == null) {
                            setVisibility(GONE);
                            return;
                        }

                        financeInfo = resource.model.data;
                        // The card needs at least an image URL or a financePrice to show. With
                        // neither, it is hidden.
                        if (TextUtils.isEmpty(financeInfo.imgUrl) && financeInfo.financePrice == null) {
                            setVisibility(GONE);
                            return;
                        } else {
                            setVisibility(VISIBLE);
                            binding.setImageUrl(financeInfo.imgUrl);
                            // The toast appears only when the click-triggered reload still reports
                            // "crediting". Otherwise refreshPending stays set until refresh is
                            // called.
                            if (refreshPending) {
                                if (financeInfo.otherModel != null && "crediting".equals(financeInfo.otherModel.creditStatus)) {
                                    ToastUtil.show(financeInfo.otherModel.toast);
                                    refreshPending = false;
                                }
                            }

                            if (cardListener != null) {
                                cardListener.onCreditStatus(financeInfo.otherModel != null ? financeInfo.otherModel.creditStatus : "");
                                cardListener.onBubbleShown(financeInfo.bubbleText);
                            }
                            // Tags are shown only when financePrice exists and has a non-empty
                            // filterTags list. In both branches priceFilterListener learns whether
                            // tags are present.
                            if (financeInfo.financePrice != null && !EmptyUtil.isEmpty(financeInfo.financePrice.filterTags)) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.gvPrice.getLayoutParams();
                                // The cast requires gvPrice's parent to be a RelativeLayout.
                                // Example: with an image URL, the grid sits 16dp below it,
                                // converted to pixels by ScreenUtil; with no image, the margin is
                                // 0.
                                layoutParams.topMargin = !TextUtils.isEmpty(financeInfo.imgUrl) ? ScreenUtil.dp2px(16.0F) : 0; // 没有图片时不需要margin
                                binding.gvPrice.setLayoutParams(layoutParams);
                                binding.gvPrice.setVisibility(VISIBLE);
                                gridAdapter.setTags(financeInfo.financePrice.filterTags);
                                gridAdapter.notifyDataSetChanged();
                                if (priceFilterListener != null) {
                                    priceFilterListener.onPriceTagsChanged(true);
                                }
                            } else {
                                if (priceFilterListener != null) {
                                    priceFilterListener.onPriceTagsChanged(false);
                                }
                                binding.gvPrice.setVisibility(GONE);
                            }
                        }
                        break;
                    // Status -1 hides the card and tells the filter listener there are no tags,
                    // but keeps the previous financeInfo for clicks and tracking.
                    case -1:
                        if (priceFilterListener != null) {
                            priceFilterListener.onPriceTagsChanged(false);
                        }
                        // 数据源异常直接不展示
                        setVisibility(GONE);
                        break;
                }
                loaded = true;
            }
        });
    }

    /**
     * A null or empty adSource makes this a no-op, so a view without the ad_source attribute never
     * requests anything.
     */
    private void loadAd(String adSource) {
        if (TextUtils.isEmpty(adSource)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("adSource", adSource);

        RepositoryGetFinanceAd repositoryGetFinanceAd = new RepositoryGetFinanceAd();
        // A new repository is created for each call. The result comes back through resultLiveData
        // rather than as a return value.
        repositoryGetFinanceAd.getFinanceAd(resultLiveData, map);

    }

    /**
     * Attributes are read first because autoRefresh decides at the end whether the first request
     * is made. The adapter and observer are created before that request.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinanceCardView);
            adSource = typedArray.getString(R.styleable.FinanceCardView_ad_source);
            autoRefresh = typedArray.getBoolean(R.styleable.FinanceCardView_auto_refresh, true);
            typedArray.recycle();
        }

        // Inflates the card layout attached to this LinearLayout. The click listener is passed to
        // the layout as a binding variable.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_finance_card, this, true);
        binding.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clicks before any result has set financeInfo do nothing.
                if (financeInfo == null) {
                    return;
                }
                if (cardListener != null) {
                    String creditStatus = financeInfo.otherModel != null ? financeInfo.otherModel.creditStatus : "";
                    // Example: status "crediting" with a link gives isLink false; status "" with a
                    // non-empty link gives true.
                    boolean isLink = !"crediting".equals(creditStatus)
                            && !TextUtils.isEmpty(financeInfo.link);
                    cardListener.onCreditClick(creditStatus, isLink);
                }

                // While the status is crediting, a click reloads the ad instead of opening the
                // link. refreshPending is set before loadAd so the observer can show the toast for
                // this reload.
                if (financeInfo.otherModel != null && "crediting".equals(financeInfo.otherModel.creditStatus)) { // 审核中
                    refreshPending = true; // 需要等待刷新完成
                    loadAd(adSource);
                } else {
                    if (!TextUtils.isEmpty(financeInfo.link)) {
                        // Otherwise a non-empty link is opened as a web page through the
                        // OpenAPIService obtained from Common. An empty link does nothing.
                        Common.getService(OpenAPIService.class).openWebPage(context, financeInfo.link, "", "");
                    }
                }
            }
        });
        gridAdapter = new GridViewAdapter();
        binding.gvPrice.setAdapter(gridAdapter);

        observeResult();

        if (autoRefresh) {
            refresh();
        }
    }

    public FinanceInfoModel getInfo() {
        return financeInfo;
    }

    public void setPriceFilterListener(FinancePriceFilterListener priceFilterListener) {
        this.priceFilterListener = priceFilterListener;
    }

    public void setCardListener(FinanceCardViewListener cardListener) {
        this.cardListener = cardListener;
    }


    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Clears any toast request left by an earlier crediting click.
     */
    public void refresh() {
        loadAd(adSource);
        refreshPending = false;
    }

    /**
     * A null map or a missing FINANCE_TYPES entry gives "", which leaves no tag selected. The grid
     * is then redrawn to match.
     */
    public void setParams(HashMap<String, NValue> params) {
        this.params = params;
        if (this.params != null) {
            NValue nValue = params.get(FINANCE_TYPES);
            if (nValue != null) {
                financeType = nValue.value;
            } else {
                financeType = "";
            }
        } else {
            financeType = "";
        }

        // Guards the case where the adapter has not been created yet.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one list-page tracking event with the current credit status as pre_credit_type.
     * Nothing is sent before a result has set financeInfo.
     */
    public void trackPreCredit() {
        if (financeInfo == null) {
            return;
        }
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(),
                        "", FinanceCardView.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price", "pre_credit", ""));

        builder.put("pre_credit_type", financeInfo.otherModel != null ? financeInfo.otherModel.creditStatus : "");

        TrackingHelper.reportStats(builder.getParams());
    }

    /**
     * An inner class so that it can read and change financeType and reach priceFilterListener. It
     * owns a private copy of the tag list.
     */
    public class GridViewAdapter extends BaseAdapter {
        private final List<FinanceInfoModel.FilterTag> tags = new ArrayList<>();

        /**
         * Replaces the contents rather than the reference, so later structural changes to the
         * caller's list don't reach the adapter. Callers call notifyDataSetChanged afterwards.
         */
        public void setTags(List<FinanceInfoModel.FilterTag> tags) {
            this.tags.clear();
            if (!EmptyUtil.isEmpty(tags)) {
                this.tags.addAll(tags);
            }
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public Object getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutItemFinancePriceBinding itemFinancePriceBinding;
            // Keeps each row's binding in its view tag, so recycled rows skip inflation.
            if (convertView == null) {
                itemFinancePriceBinding = LayoutItemFinancePriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = itemFinancePriceBinding.getRoot();
                convertView.setTag(itemFinancePriceBinding);
            } else {
                itemFinancePriceBinding = (LayoutItemFinancePriceBinding) convertView.getTag();
            }

            FinanceInfoModel.FilterTag filterTag = tags.get(position);
            if (filterTag != null) {
                // A row is drawn selected when its mValue equals financeType. An empty financeType
                // selects none.
                if (!TextUtils.isEmpty(financeType) && financeType.equals(filterTag.mValue)) {
                    filterTag.select = true;
                    itemFinancePriceBinding.setIsSelected(true);
                } else {
                    filterTag.select = true;
                    itemFinancePriceBinding.setIsSelected(false);
                }
                itemFinancePriceBinding.setName(filterTag.mName);
                // The click listener is rebound on each getView, so a recycled row reports its
                // current position and tag.
                itemFinancePriceBinding.tvGridItemLl.setOnClickListener(v -> selectItem(position, filterTag, v));
            }
            itemFinancePriceBinding.executePendingBindings();
            return convertView;
        }

        /**
         * Toggles the selection. Tapping the selected tag clears financeType, and tapping any
         * other tag makes it the only selected one.
         */
        private void selectItem(int position, FinanceInfoModel.FilterTag filterTag, View v) {
            // Reset all select to false
            for (FinanceInfoModel.FilterTag filterTag1 : tags) {
                if (filterTag1 != null) {
                    filterTag1.select = false;
                }
            }

            // Example: with financeType "a", tapping a tag whose mValue is "b" gives isCancel true
            // and sets financeType to "b"; tapping "b" again gives false and sets financeType to
            // "".
            boolean isCancel = TextUtils.isEmpty(financeType) || !financeType.equals(tags.get(position).mValue);
            if (isCancel) {
                filterTag.select = true;
                financeType = tags.get(position).mValue;
            } else {
                financeType = "";
            }
            // Redraws the grid so getView reapplies the selected state from financeType.
            notifyDataSetChanged();
            if (priceFilterListener != null) {
                // The listener gets a new NValue built from the tapped tag's name and value, along
                // with isCancel as computed above.
                priceFilterListener.onFilterSelected(filterTag.mFieldName, new NValue(tags.get(position).mName, tags.get(position).mValue),
                        isCancel);

            }
        }
    }
}
