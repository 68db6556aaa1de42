/*
 * Builds the price filter popup. It offers a grid of price tags and, when the price option allows
 * it, a range bar. A tag click applies its value to the shared conditions map right away and
 * notifies the tab listener. Moving the range bar only stores the bounds and enables the confirm
 * button. The condition is written when confirm is clicked. Both paths write the "priceRange" key,
 * and selectedIndex records which path was used last: -1 means the range bar.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.PopPriceBinding;
import com.torsavex.cylavik.bl.wares.databinding.PopPriceItemBinding;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.view.rangebar.RangeBar;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.TrackingService;

import java.util.HashMap;
import java.util.List;

public class PricePop extends Pop {
    private List<Tag> tags;

    private HashMap<String, NValue> conditions;

    private PricePopObservableModel observableModel;

    private PopPriceBinding binding;

    private ExpandFragment fragment;

    private PriceOptionModel priceOption;

    private MyAdapter adapter;

    private String selectedValue;

    private String maxPrice;

    private String minPrice;

    public int selectedIndex;

    public String[] priceOptions;

    public static class PricePopObservableModel {
        public ObservableBoolean rangeChanged = new ObservableBoolean(false);
    }

    public static class PricePopItemObservableModel {
        public int position = 0;

        public ObservableBoolean selected = new ObservableBoolean(false);

        public Tag tag;

        public PricePopItemObservableModel(int position, Tag tag) {
            this.position = position;
            this.tag = tag;
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // With no tags there is nothing to show, and the caller gets a null view.
        if (EmptyUtil.isEmpty(tags)) {
            return null;
        }
        View contentView = inflater.inflate(R.layout.S0, null);
        observableModel = new PricePopObservableModel();
        binding = DataBindingUtil.bind(contentView);
        // The binding must exist before setupList, which reads the grid view from it.
        binding.setPricePopObservableModel(observableModel);
        binding.setOnClickListener(this);
        setupList(contentView);
        // The range bar is shown only when the step is positive and no larger than the maximum; a
        // positive step also keeps the division in buildPriceOptions from failing.
        if (priceOption != null && priceOption.mMinRatio > 0
                && priceOption.mMinRatio <= priceOption.mMaxPrice) {
            binding.rangeLayout.setVisibility(View.VISIBLE);
            // Fills priceOptions, which addRangeBar needs as the tick labels.
            buildPriceOptions(priceOption);
            addRangeBar(priceOptions, priceOption);
        } else {
            binding.rangeLayout.setVisibility(View.GONE);
        }
        onViewCreated();
        return contentView;

    }

    protected void onViewCreated() {

    }

    public void notifyListener() {
        if (tabClickedListener != null) {
            // Tells the inherited tabClickedListener that the selection changed, passing no tab
            // and two false flags.
            tabClickedListener.onTabClicked(null, false, false);

        }
    }

    /**
     * @param priceRanges   价格区间
     * @param priceOption   价格配置项
     * @return void
     * @description 价格标签添加拖尺
     */
    private void addRangeBar(final String[] priceRanges, PriceOptionModel priceOption) {
        RangeBar rangeBar = new RangeBar(fragment.getContext());
        rangeBar.setCondition(priceRanges);
        if(priceOption.mFilterValue != null){
            rangeBar.setDisplayList(priceOption.mFilterValue.mPriceRangeList);
        }
        //拖尺刻度数与价格区间数一致
        rangeBar.setTickCount(priceRanges.length);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = Common.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.a);
        lp.setMargins(margin, 0, margin, 0);
        rangeBar.setLayoutParams(lp);
        // Applied before the change listener is attached, so restoring the saved thumbs does not
        // count as a user change.
        applyPriceRange(priceRanges, rangeBar);

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {

            @Override
            public void onIndexChange(RangeBar rangeBar, int leftPinIndex, int rightPinIndex) {
                observableModel.rangeChanged.set(true);
                minPrice = priceRanges[leftPinIndex];
                maxPrice = priceRanges[rightPinIndex];
                // -1 marks the range bar as the source of the selection, which tells
                // applyPriceRange to read priceRange as bounds. The value becomes "min,max", for
                // example "20,50", which usually matches no tag, so the grid then highlights
                // nothing.
                selectedIndex = -1;
                selectedValue = minPrice + "," + maxPrice;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });
        binding.rangeBarContainer.addView(rangeBar);
    }

    protected void setupList(View contentView) {
        binding.gridView.setSelector(new ColorDrawable(0));
        adapter = new MyAdapter();
        binding.gridView.setAdapter(adapter);
    }

    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tags == null ? 0 : tags.size();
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
        public View getView(int position, View row, ViewGroup parent) {
            PopPriceItemBinding itemBinding;
            if (row == null) {
                itemBinding = PopPriceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                row = itemBinding.getRoot();
                row.setTag(itemBinding);
            } else {
                itemBinding = (PopPriceItemBinding) row.getTag();
            }

            final Tag tag = tags.get(position);
            // A new model is created on every call, and setItemModel then schedules a full rebind
            // of the cell.
            PricePopItemObservableModel model = new PricePopItemObservableModel(position, tag);
            if (selectedValue != null) {
                if (selectedValue.equals(tag.mValue)) {
                    model.selected.set(true);
                }
            } else {
                // With no selection yet, the first tag is highlighted.
                if (position == 0 && selectedValue == null) {
                    model.selected.set(true);
                }
            }

            itemBinding.setItemModel(model);
            itemBinding.setPricePop(PricePop.this);
            return row;
        }
    }

    /**
     * Scans forward for the first tick equal to the selected lower bound and returns position
     * unchanged if none matches.
     */
    private int findMinIndex(int position, String[] priceRanges, String[] selectedPrices) {
        for (int i = 0; i < priceRanges.length; i++) {
            String range = priceRanges[i];
            if (selectedPrices[0].equals(range)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Scans backward for the last tick equal to the selected upper bound; with no match the passed
     * position is kept.
     */
    private int findMaxIndex(int position, String[] priceRanges, String[] selectedPrices) {
        for (int i = priceRanges.length - 1; i >= 0; i--) {
            String range = priceRanges[i];
            if (selectedPrices[1].equals(range)) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.N2) {
            clearPriceConditions();
            // The full range ("0" to 不限) adds no condition. Otherwise, for example, min "0" and
            // max "50" give "50万以下" with value "0,50". Min "20" with max 不限 gives "20万以上" with
            // value "20,-1". Min "20" and max "50" give "20-50万" with value "20,50".
            if (!"0".equals(this.minPrice) || !"不限".equals(this.maxPrice)) {
                NValue value = new NValue();
                if ("0".equals(this.minPrice)) {
                    value.name = this.maxPrice + "万以下";
                    value.value = this.minPrice + "," + this.maxPrice;
                } else if ("不限".equals(this.maxPrice)) {
                    value.name = this.minPrice + "万以上";
                    value.value = this.minPrice + "," + "-1";
                } else {
                    value.name = this.minPrice + "-" + this.maxPrice + "万";
                    value.value = this.minPrice + "," + this.maxPrice;
                }

                conditions.put("priceRange", value);
                TrackingHelper.track(new TrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", fragment.getClass().getName())
                        .setEventId("1211230001000011")
                        .putParam("price_index", value.value)
                        .build());
            }
            if (tabClickedListener != null) {
                tabClickedListener.onTabClicked(null, false, false);

            }
        }
    }


    /**
     * 选中某个价格标签
     *
     * @param index 索引
     */
    public void selectPriceTag(int index, Tag tag) {
        selectedIndex = index;
        selectedValue = tag.mValue;
        // Picking a tag disables the confirm button, because the tag takes effect at once.
        observableModel.rangeChanged.set(false);
        // The first tag only clears the price conditions, so it works as the no-filter choice.
        if (index == 0) {
            clearPriceConditions();
        } else {
            clearPriceConditions();
            NValue value = new NValue();
            value.name = tag.mName;
            value.value = tag.mValue;
            conditions.put("priceRange", value);
        }
        notifyListener();
    }

    /**
     * @return void
     * @description 清除价格条件
     */
    private void clearPriceConditions() {
        conditions.remove("price");
        conditions.remove("priceRange");
    }

    /*
     *@param :[price]
     *@return :void
     *@Description:根据价格配置生成拖尺刻度,末项为不限
     */
    private void buildPriceOptions(PriceOptionModel price) {
        // One slot per step from 0 up to mMaxPrice plus one for 不限. For example, max 100 with step
        // 10 gives 12 slots: "0" to "100", then 不限. With max 95 the last number is "90", and 不限
        // still lands in the final slot.
        priceOptions = new String[price.mMaxPrice / price.mMinRatio + 2];
        int i = 0, index = 0;
        while (price.mMaxPrice - i >= 0) {
            priceOptions[index] = "";
            priceOptions[index] += i;
            i += price.mMinRatio;
            index++;
        }

        priceOptions[index] = "不限";
    }

    private void applyPriceRange(String[] priceTags, RangeBar rangeBar) {
        int minIndex = 0;
        int maxIndex = priceTags.length - 1;
        if (conditions.containsKey("priceRange")) {
            NValue mPriceRange = conditions.get("priceRange");
            // If the stored value came from the currently selected tag, the bar keeps its full
            // range instead of being read as bounds.
            if (selectedIndex != -1 && mPriceRange.value.equals(tags.get(selectedIndex).mValue))
                return;
            String[] selectedPrices = mPriceRange.value.split(",");
            minIndex = findMinIndex(minIndex, priceTags, selectedPrices);
            boolean isEndlessPrice = false;
            // A "-1" upper bound, as written for 不限, leaves the right thumb on the last tick.
            if (selectedPrices.length > 1 && "-1".equals(selectedPrices[1])) {
                isEndlessPrice = true;
            }
            if (!isEndlessPrice && selectedPrices.length > 1) {
                maxIndex = findMaxIndex(maxIndex, priceTags, selectedPrices);
            }
            rangeBar.setThumbIndices(minIndex, maxIndex);
        }


    }
}
