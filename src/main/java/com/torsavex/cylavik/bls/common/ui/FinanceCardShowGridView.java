/*
 * A LinearLayout that loads finance ad data for the ad source set in XML, shows or hides itself
 * based on the result, and renders the price filter tags in a grid where at most one tag is
 * selected. The constructors that take a context or attributes call init, which reads the
 * attributes, inflates the binding, attaches the adapter and starts observing before it may call
 * refresh, so a load started from init is observed. The repository posts results into
 * financeLiveData, whose observer fills the adapter and sends a tracking report. selectedValue is
 * shared by setParams, the adapter's getView and handleSelection, and a click toggles it and then
 * notifies the FinancePriceFilterListener.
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

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.RepositoryGetFinanceAd;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.FinanceInfoModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutFinanceGridCardBinding;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutItemFinancePriceBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceCardShowGridView extends LinearLayout {

    /**
     * Key in the map passed to setParams whose NValue value becomes the selected tag value.
     */
    public static final String FINANCE_TYPES = "finance_types";

    /**
     * Filled by RepositoryGetFinanceAd in loadFinanceAd and observed through observeData; each
     * result drives visibility and the grid.
     */
    private final MutableLiveData<Resource<Model<FinanceInfoModel>>> financeLiveData = new MutableLiveData<>();
    private LayoutFinanceGridCardBinding binding;
    private String adSource;
    /**
     * Read only when attrs is non-null, where it defaults to true; with the one-argument
     * constructor it stays false, so init loads nothing.
     */
    private boolean autoRefresh;
    private HashMap<String, NValue> params;
    private FinancePriceFilterListener filterListener;
    private GridViewAdapter adapter;
    private FinanceInfoModel financeInfo;
    /**
     * Value of the selected tag; empty string or null both mean nothing is selected, since every
     * check uses TextUtils.isEmpty.
     */
    private String selectedValue;

    public FinanceCardShowGridView(Context context) {
        super(context);
        init(context, null);
    }

    public FinanceCardShowGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FinanceCardShowGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FinanceCardShowGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void observeData() {
        financeLiveData.observeForever(new BaseObserver<Resource<Model<FinanceInfoModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FinanceInfoModel>> resource) {
                // Status 2 carries a result, -1 hides the whole card, and any other status leaves
                // the visibility as it is.
                switch (resource.status) {
                    case 2:
                        Model<FinanceInfoModel> model = resource.model;
                        if (model == null || model.data == null) {
                            setVisibility(GONE);
                            return;
                        }
                        financeInfo = model.data;
                        if (financeInfo.financePrice == null) {
                            setVisibility(GONE);
                            return;
                        }
                        setVisibility(VISIBLE);
                        //过滤条件
                        if (financeInfo.financePrice != null && !EmptyUtil.isEmpty(financeInfo.financePrice.filterTags)) {
                            // The cast requires gvPrice to sit inside a RelativeLayout. The top
                            // margin is 16dp only when imgUrl is present, and 0 when imgUrl is
                            // empty.
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.gvPrice.getLayoutParams();
                            lp.topMargin = TextUtils.isEmpty(financeInfo.imgUrl) ? 0 : ScreenUtil.dp2px(16.0F);
                            binding.gvPrice.setLayoutParams(lp);
                            binding.gvPrice.setVisibility(VISIBLE);
                            // Tags replace the previous list before the redraw, and a pre-credit
                            // report is sent each time a non-empty tag list is shown.
                            adapter.setTags(financeInfo.financePrice.filterTags);
                            adapter.notifyDataSetChanged();
                            reportPreCredit();
                        } else {
                            binding.gvPrice.setVisibility(GONE);
                        }
                        break;
                    case -1:
                        setVisibility(GONE);
                        break;
                    default:
                        break;

                }

            }
        });
    }

    private void loadFinanceAd(String adSource) {
        // A null or empty source sends no request, so the card keeps its current visibility.
        if (TextUtils.isEmpty(adSource)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("adSource", adSource);
        // A new repository is made on each call, and its result arrives only through
        // financeLiveData.
        RepositoryGetFinanceAd repositoryGetSalesPromotionAd = new RepositoryGetFinanceAd();
        repositoryGetSalesPromotionAd.getFinanceAd(financeLiveData, params);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinanceCardView);
            adSource = typedArray.getString(R.styleable.FinanceCardView_ad_source);
            autoRefresh = typedArray.getBoolean(R.styleable.FinanceCardView_auto_refresh, true);
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated card becomes a child of this layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_finance_grid_card, this, true);
        adapter = new GridViewAdapter();
        binding.gvPrice.setAdapter(adapter);
        // The observer is registered before refresh, so a load started here is not missed.
        observeData();
        if (autoRefresh) {
            refresh();
        }
    }

    public FinanceInfoModel getInfo() {
        return financeInfo;
    }

    public void setFilterListener(FinancePriceFilterListener filterListener) {
        this.filterListener = filterListener;

    }

    public void refresh() {
        loadFinanceAd(adSource);
    }

    /**
     * A null map or a map without FINANCE_TYPES clears the selection to "". The grid is then
     * redrawn so the highlight follows the new value.
     */
    public void setParams(HashMap<String, NValue> params) {
        this.params = params;
        if (params != null) {
            NValue nValue = params.get(FINANCE_TYPES);
            if (nValue != null) {
                selectedValue = nValue.value;
            } else {
                selectedValue = "";
            }
        } else {
            selectedValue = "";
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing until a result with data has been stored. pre_credit_type is
     * otherModel.creditStatus, or "" when otherModel is null.
     */
    public void reportPreCredit() {
        if (financeInfo == null) {
            return;
        }
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", FinanceCardShowGridView.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price",
                        "pre_credit", ""));
        TrackingHelper.reportStats(paramsBuilder.put("pre_credit_type", financeInfo.otherModel == null ? "" : financeInfo.otherModel.creditStatus).getParams());


    }

    /**
     * Receives the clicked tag's mFieldName as lineValue. isSelected is false when the click
     * cleared the current selection.
     */
    public interface FinancePriceFilterListener {
        // NValue 持有所选标签的 name 和 value
        void onFilterSelected(String lineValue, NValue entity, boolean isSelected);
    }

    public class GridViewAdapter extends BaseAdapter {
        private final List<FinanceInfoModel.FilterTag> tags = new ArrayList<>();

        /**
         * Copies the references into the adapter's own list; a null or empty list leaves the grid
         * empty.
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

            LayoutItemFinancePriceBinding binding1;
            // View-holder pattern: the binding is stored as the row's tag so recycled rows skip
            // inflation.
            if (convertView == null) {
                binding1 = LayoutItemFinancePriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding1.getRoot();
                convertView.setTag(binding1);
            } else {
                binding1 = (LayoutItemFinancePriceBinding) convertView.getTag();
            }
            FinanceInfoModel.FilterTag bean = tags.get(position);
            if (bean != null) {
                // The select flag is recomputed from selectedValue on every bind; with
                // selectedValue "a", only tags whose mValue equals "a" are highlighted.
                if (!TextUtils.isEmpty(selectedValue) && selectedValue.equals(bean.mValue)) {
                    bean.select = true;
                    binding1.setIsSelected(true);
                } else {
                    bean.select = false;
                    binding1.setIsSelected(false);
                }
                binding1.setName(bean.mName);

                // The listener is set again on every bind, so it uses the position and bean
                // currently shown in this row.
                binding1.tvGridItemLl.setOnClickListener(v -> handleSelection(position, bean, v));

            }

            binding1.executePendingBindings();
            return convertView;
        }

        /**
         * Clears every tag's flag, then toggles the selection. Clicking a tag whose mValue differs
         * from selectedValue selects it (isAdd true). Clicking the tag that is already selected
         * sets selectedValue to "" (isAdd false). For example, with selectedValue "3", clicking
         * the tag with value "3" clears the selection and the listener gets isSelected false.
         */
        private void handleSelection(int position, FinanceInfoModel.FilterTag bean, View v) {
            boolean isAdd = false;

            for (FinanceInfoModel.FilterTag item : tags) {
                if (item != null) {
                    item.select = false;
                }
            }
            if (TextUtils.isEmpty(selectedValue) || !selectedValue.equals(tags.get(position).mValue)) {
                isAdd = true;
            }

            if (isAdd) {
                bean.select = true;

                selectedValue = tags.get(position).mValue;
            } else {
                selectedValue = "";
            }
            // The redraw makes getView apply the highlight from the new selectedValue.
            notifyDataSetChanged();
            if (filterListener != null) {
                // The NValue pairs the tag's display name with its value, and this is what
                // setParams reads back under FINANCE_TYPES.
                filterListener.onFilterSelected(bean.mFieldName, new NValue(tags.get(position).mName, tags.get(position).mValue), isAdd);
            }

        }
    }
}
