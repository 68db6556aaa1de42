/*
 * Price filter drop-down layer: a list of preset price tags plus, when the option model allows it,
 * a range slider whose ticks run from 0 to the maximum price in fixed steps and end in a "不限"
 * tick. Picking a tag writes a "priceRange" entry straight into the shared params map and notifies
 * the tab listener; moving the slider only records minPrice and maxPrice, which the confirm button
 * later turns into a "priceRange" entry. Before the listener is attached, the slider is moved to
 * match an existing "priceRange". selectedIndex and selectedValue decide which list row the
 * adapter highlights.
 */
package com.cylavik.buy.popupwindow;

import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import android.graphics.Color;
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
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.PopPriceBinding;
import com.cylavik.buy.databinding.PopPriceItemBinding;
import com.cylavik.buy.model.PriceOptionModel;
import com.cylavik.buy.model.Tag;
import com.cylavik.buy.track.ListPriceCustomeResultClickTrack;
import com.cylavik.buy.track.ListPriceResultClickTrack;
import com.cylavik.buy.view.rangebar.RangeBar;

import java.util.HashMap;
import java.util.List;

public class PricePop extends Pop {
    private List<Tag> tags;
    /**
     * Slider tick labels built by initConditions; the slider reports indices into this array.
     */
    public String[] conditions;
    private HashMap<String, NValue> params;
    private PopPriceBinding binding;
    private PriceOptionModel priceOption;
    private MyAdapter adapter;
    private PricePopObservableModel observableModel;
    private String minPrice;
    private String maxPrice;
    /**
     * Index of the picked preset tag; the slider sets it to -1 so no row is highlighted by
     * position.
     */
    public int selectedIndex;
    /**
     * When non-null, rows are highlighted by matching tag value instead of by selectedIndex.
     */
    private String selectedValue;
    private ExpandFragment fragment;

    @Override
    public View createView(LayoutInflater inflater) {
        // No tags means no view at all; callers get null.
        if (EmptyUtil.isEmpty(tags)) {
            return null;
        }
        View contentView = inflater.inflate(R.layout.pop_price, null);
        observableModel = new PricePopObservableModel();
        binding = (PopPriceBinding) DataBindingUtil.bind(contentView);
        binding.setObservableModel(observableModel);
        binding.setPricePop(this);
        initView(contentView);
        // The slider appears only when the step is positive and not larger than the maximum price,
        // which keeps the tick array from being empty or having a zero divisor.
        if (priceOption != null && priceOption.mMinRatio > 0 && priceOption.mMinRatio <= priceOption.mMaxPrice) {
            binding.priceRangeLayout.setVisibility(View.VISIBLE);
            initConditions(priceOption);
            showRangeBar(conditions, priceOption);
        } else {
            binding.priceRangeLayout.setVisibility(View.GONE);
        }
        onViewCreated();
        return contentView;
    }


    @Override
    protected void initView(View contentView) {
        //去除Listview点击Item的背景颜色
        binding.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MyAdapter();
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confim_price) {
            clearPriceParams();
            // A slider left at its full 0 to "不限" range, or never moved, counts as no filter, so
            // the earlier clear is all that remains.
            if (minPrice == null || maxPrice == null || ("0".equals(minPrice) && "不限".equals(maxPrice))) {
                //不选直接点确定
            } else {
                NValue nValue = new NValue();
                // e.g. 0 and 50 give name "50万以下" and value "0,50"; 10 and "不限" give "10万以上" and
                // "10,-1"; 10 and 30 give "10-30万" and "10,30".
                if ("0".equals(minPrice)) {
                    nValue.name = maxPrice + "万以下";
                    nValue.value = minPrice + "," + maxPrice;
                } else if ("不限".equals(maxPrice)) {
                    nValue.name = minPrice + "万以上";
                    nValue.value = minPrice + "," + -1;
                } else {
                    nValue.name = minPrice + "-" + maxPrice + "万";
                    nValue.value = minPrice + "," + maxPrice;
                }
                params.put("priceRange", nValue);

                ListPriceCustomeResultClickTrack track = new ListPriceCustomeResultClickTrack(fragment, nValue.value);
                track.asyncCommit();
            }
            // The listener is told on every confirm, including when the price filter was only
            // cleared.
            if (tabClickedListener != null) {
                tabClickedListener.onTabClicked(null, false, false);
            }
        }
    }

    public void notifyListener() {
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false, false);
        }
    }

    private void clearPriceParams() {
        // Both keys are removed so the preset and custom forms never stay in the map together.
        params.remove("price");
        params.remove("priceRange");
    }


    private void initConditions(PriceOptionModel priceOption) {
        // e.g. max 50 and step 10 give a length of 50/10+2=7: the loop fills "0","10",...,"50" at
        // 0 to 5 and slot 6 gets "不限"; with max 55 the loop still stops after 50.
        conditions = new String[priceOption.mMaxPrice / priceOption.mMinRatio + 2];
        int i = 0;
        int j = 0;
        while (priceOption.mMaxPrice - i >= 0) {
            conditions[j] = i + "";
            i += priceOption.mMinRatio;
            j++;
        }
        conditions[j] = "不限";
    }


    private void showRangeBar(final String[] conditions, final PriceOptionModel priceOption) {
        // Needs the fragment's context, so this path requires a fragment.
        final RangeBar rangeBar = new RangeBar(fragment.getContext());
        rangeBar.setCondition(conditions);
        if (priceOption.mFilterValue != null) {
            rangeBar.setDisplayList(priceOption.mFilterValue.mPriceRangeList);
        }
        rangeBar.setTickCount(conditions.length);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = Common.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.dp12);
        param.setMargins(padding, 0, padding, 0);
        rangeBar.setLayoutParams(param);

        // The saved selection is applied before the change listener is attached.
        restoreSelection(conditions, rangeBar);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                // 每次监听到数据时，需要重置被选择的item位置
                observableModel.isChanged.set(true);
                minPrice = conditions[leftThumbIndex];
                maxPrice = conditions[rightThumbIndex];
                // Moving the slider drops the preset pick, so the adapter redraw clears the
                // position-based highlight.
                selectedIndex = -1;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.rangeBarContainer.addView(rangeBar);

    }

    private void restoreSelection(String[] conditions, RangeBar rangeBar) {
        // Maps a saved "priceRange" such as "10,30" to ticks 1 and 3 when conditions are
        // "0","10",...,"不限"; "-1" as the upper bound maps to the last tick.
        if (params.containsKey("priceRange")) {
            NValue nValue = params.get("priceRange");
            // When the saved range is the preset tag already picked, the slider keeps its default
            // position; tags.get needs selectedIndex inside the tag list.
            if (selectedIndex != -1 && nValue.value.equals(tags.get(selectedIndex).mValue)) {
                return;
            }
            String[] split = nValue.value.split(",");
            int leftIndex = 0;
            int rightIndex = conditions.length - 1;
            // A value missing from the ticks leaves the default: the first tick for the lower end
            // and the last for the upper end.
            leftIndex = findStartIndex(leftIndex, conditions, split);
            if (split.length > 1) {
                if ("-1".equals(split[1])) {
                    rightIndex = conditions.length - 1;
                } else {
                    rightIndex = findEndIndex(rightIndex, conditions, split);
                }
            }

            rangeBar.setThumbIndices(leftIndex, rightIndex);
        }
    }

    private int findEndIndex(int rightIndex, String[] conditions, String[] split) {
        // Scans from the end and returns the passed default when no label equals split[1].
        for (int i = conditions.length - 1; i >= 0; i--) {
            if (split[1].equals(conditions[i])) {
                rightIndex = i;
                break;
            }
        }
        return rightIndex;
    }

    private int findStartIndex(int leftIndex, String[] conditions, String[] split) {
        // Scans from the start and returns the passed default when no label equals split[0].
        for (int i = 0; i < conditions.length; i++) {
            if (split[0].equals(conditions[i])) {
                leftIndex = i;
                break;
            }
        }
        return leftIndex;
    }

    public void onTagSelected(int position, Tag tag) {
        selectedIndex = position;
        // A preset pick marks the slider as unchanged for the bound view.
        observableModel.isChanged.set(false);
        // The first tag is treated as "no limit": it only clears the price keys and sends no
        // tracking.
        if (position == 0) {
            // 满足不限条件
            clearPriceParams();
        } else {
            clearPriceParams();
            NValue nValue = new NValue();
            nValue.name = tag.mName;
            nValue.value = tag.mValue;
            params.put("priceRange", nValue);

            ListPriceResultClickTrack track = new ListPriceResultClickTrack(fragment, nValue.value);
            track.asyncCommit();
        }
        // The listener runs for every tag pick, including the first one.
        notifyListener();

    }

    public static class PricePopObservableModel {
        /**
         * Bound to the layout; true after the slider moves and false after a preset tag is picked.
         */
        public ObservableBoolean isChanged = new ObservableBoolean(false);
    }

    /**
     * Per-row binding model; a fresh one is made for each getView call, so the selected state is
     * recomputed every redraw.
     */
    public static class PricePopItemObservableModel {
        public int position = 0;
        public Tag tag;
        public ObservableBoolean selected = new ObservableBoolean(false);


        public PricePopItemObservableModel(int position, Tag tag) {
            this.position = position;
            this.tag = tag;
        }
    }

    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (tags == null) {
                return 0;
            }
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
            PopPriceItemBinding itemBinding;
            // Recycled rows reuse the binding stored in the view tag instead of inflating again.
            if (convertView == null) {
                itemBinding = PopPriceItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (PopPriceItemBinding) convertView.getTag();
            }
            final Tag tag = tags.get(position);
            PricePopItemObservableModel model = new PricePopItemObservableModel(position, tag);
            // A non-null selectedValue takes priority, and then selectedIndex is ignored.
            if (selectedValue != null) {
                if (selectedValue.equals(tag.mValue)) {
                    model.selected.set(true);
                }
            } else {
                // With no selectedValue, the tag at selectedIndex is marked as selected.
                if (position == selectedIndex) {
                    model.selected.set(true);
                }
            }
            itemBinding.setModel(model);
            itemBinding.setPricePop(PricePop.this);
            return convertView;
        }


    }

}
