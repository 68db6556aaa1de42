/*
 * Builds a price filter panel with two ways to choose a range: a grid of preset price tags and a
 * custom range bar. The range bar appears only when the option model gives a positive step no
 * larger than the maximum price, and its ticks are generated from those two values. Both paths
 * write the chosen range into the shared params map under "priceRange", after removing
 * "priceRange" and "price". Both then submit a tracking event and tell tabClickedListener to
 * confirm. The bar and the grid share selectedIndex and the observable expanded flag: moving the
 * bar clears selectedIndex, and clicking a tag sets it. createView must run before the adapter,
 * the bar listener or onTagClicked, because it creates binding and observableModel.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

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
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.PopPriceBinding;
import com.oblalor.android.haoche_c.databinding.PopPriceItemBinding;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.statistic.track.list_page.ListPriceCustomeResultClickTrack;
import com.oblalor.android.statistic.track.list_page.ListPriceResultClickTrack;
import com.oblalor.android.view.rangebar.RangeBar;

import java.util.HashMap;
import java.util.List;

public class PricePop extends Pop {
    /**
     * 筛选界面databinding的封装类
     */
    private PopPriceBinding binding;
    /**
     * 可选的价格标签
     */
    private List<Tag> tagList;
    /**
     * 依靠它有效的刷新数据
     */
    private PricePopObservableModel observableModel;
    /**
     * 价格筛选的adapter
     */
    private MyAdapter adapter;
    /**
     * 筛选价格数组
     */
    public String[] priceTicks;
    /**
     * 选中的价格的index
     */
    public int selectedIndex = -1;
    /**
     * 当前筛选的价格范围
     */
    private String lowPrice, highPrice, currentRange;
    /**
     * 筛选参数
     */
    private HashMap<String, NValue> params;
    private PriceOptionModel optionModel;
    private ExpandFragment fragment;

    /**
     * This form uses the params map held by the Options singleton, so every edit lands in the
     * app-wide filter state.
     */
    public PricePop(PriceOptionModel optionModel, ExpandFragment fragment) {
        this(optionModel, Options.getInstance().getParams(), fragment);
    }

    public PricePop(PriceOptionModel optionModel, HashMap<String, NValue> params, ExpandFragment fragment) {
        this.optionModel = optionModel;
        this.fragment = fragment;
        if (optionModel.mFilterValue != null)
            tagList = optionModel.mFilterValue.mPriceEnumList;
        this.params = params;
        // A missing map or a missing "priceRange" leaves currentRange null, which makes the first
        // grid row appear selected.
        if (this.params != null) {
            NValue nValue = this.params.get("priceRange");
            if (nValue != null) {
                currentRange = nValue.value;
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // With no tags there is no panel: the caller gets null instead of a view, and no binding
        // or adapter is created.
        if (EmptyUtil.isEmpty(tagList)) {
            return null;
        }
        View view = inflater.inflate(R.layout.pop_price, null);
        observableModel = new PricePopObservableModel();
        binding = DataBindingUtil.bind(view);
        binding.setPopModel(observableModel);
        binding.setClickHandler(this);//供布局响应点击
        //调用方法来初始化布局相关
        initViews(view);
        // The step must be positive because buildPriceTicks divides the maximum by it. It must
        // also be no larger than the maximum, so there are at least two numeric ticks: with max 50
        // and step 50 the ticks are 0, 50, "不限".
        if (optionModel != null && optionModel.mMinRatio > 0 && optionModel.mMinRatio <= optionModel.mMaxPrice) {
            //显示自定义价格区域
            binding.llPriceLabel.setVisibility(View.VISIBLE);
            //生成价格刻度
            buildPriceTicks(optionModel);
            //创建自定义范围条
            addRangeBar(priceTicks, optionModel);
        } else {
            // Without a usable step the custom area is hidden, and only preset tags can be chosen.
            binding.llPriceLabel.setVisibility(View.GONE);
        }
        afterCreate();
        return view;
    }

    @Override
    protected void initViews(View view) {
        // The transparent selector removes the grid's default press highlight; each row shows
        // selection through its bound selected flag instead.
        binding.gvPrice.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MyAdapter();
        binding.gvPrice.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm button of the custom range: preset parameters are dropped first, so only the
            // range bar choice remains.
            case R.id.tv_confim_price:
                //由于此时走自定义筛选，先清除list列表的点击筛选参数
                clearPriceParams();
                // The full range, 0 to "不限", adds no parameter, so confirming it simply removes
                // the price filter.
                if (!("0".equals(lowPrice) && "不限".equals(highPrice))) {
                    //创建nValue对象
                    NValue nValue = new NValue();
                    // Examples: 0 and 20 give the name "20万以下" and the value "0,20". 10 and "不限"
                    // give "10万以上" and "10,-1", where -1 marks no upper bound. 10 and 20 give
                    // "10-20万" and "10,20".
                    if ("0".equals(lowPrice)) {
                        nValue.name = highPrice + "万以下";
                        nValue.value = lowPrice + "," + highPrice;
                    } else if ("不限".equals(highPrice)) {
                        nValue.name = lowPrice + "万以上";
                        nValue.value = lowPrice + "," + -1;
                    } else {
                        nValue.name = lowPrice + "-" + highPrice + "万";
                        nValue.value = lowPrice + "," + highPrice;
                    }
                    /**
                     * 添加参数
                     */
                    params.put("priceRange", nValue);
                    new ListPriceCustomeResultClickTrack(fragment, nValue.value).submit();
                }
                // The listener is told even when no range was added, so the list also updates
                // after the filter is cleared.
                if (tabClickedListener != null) {
                    tabClickedListener.onTabConfirmed(null, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void afterCreate() {

    }

    /**
     * 通知结果改变
     */
    public void notifyResultChanged() {
        if (tabClickedListener != null)
            tabClickedListener.onTabConfirmed(null, false);
    }

    /**
     * 清除已有的价格筛选参数
     */
     private void clearPriceParams() {
        // Both keys are removed so neither can survive beside the new choice.
        params.remove("priceRange");
        params.remove("price");
    }

    /**
     * 按最大价格和步长生成刻度，最后一项为"不限"
     */
    private void buildPriceTicks(PriceOptionModel optionModel) {
        // The size is the number of step multiples from 0 to the maximum, plus one slot for "不限".
        // Example: max 50 with step 10 gives 50/10+2 = 7 slots, filled 0,10,20,30,40,50 and then
        // "不限". Max 45 gives 6 slots, 0..40 and then "不限", because integer division drops the
        // remainder just as the loop stops at the last multiple not above the maximum.
        priceTicks = new String[optionModel.mMaxPrice / optionModel.mMinRatio + 2];
        int i = 0, pos = 0;
        while (optionModel.mMaxPrice - i >= 0) {
            priceTicks[pos] = i + "";
            i += optionModel.mMinRatio;
            pos++;
        }
        // After the loop, pos is one past the last numeric tick, which is the slot the array size
        // reserves for this label.
        priceTicks[pos] = "不限";
    }

    /**
     * Builds the range bar in code with one tick per label, restores any saved range and adds the
     * bar to llPriceContainer. It relies on binding and observableModel from createView.
     */
    private void addRangeBar(final String[] ticks, PriceOptionModel optionModel) {
        //创建价格区间条
        RangeBar rangeBar = new RangeBar(Common.getInstance().getCurrentActivity());
        //条目设置ticks
        rangeBar.setCondition(ticks);
        if (optionModel.mFilterValue != null)
            rangeBar.setDisplayList(optionModel.mFilterValue.mPriceRangeList);
        rangeBar.setTickCount(ticks.length);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The d_12 dimension is used as equal left and right margins around the bar.
        int staticPadding = Common.getInstance().getAppContext()
                .getResources().getDimensionPixelSize(R.dimen.d_12);
        layoutParams.setMargins(staticPadding, 0, staticPadding, 0);
        rangeBar.setLayoutParams(layoutParams);

        //恢复上次的选择
        restoreRangeSelection(ticks, rangeBar);
        //设置监听
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar into, int left, int right) {
                // Moving either thumb marks the custom area as in use, records the labels under
                // both thumbs and clears the preset selection. Nothing is written to params until
                // the confirm button is pressed.
                observableModel.expanded.set(true);
                lowPrice = ticks[left];
                highPrice = ticks[right];
                selectedIndex = -1;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.llPriceContainer.addView(rangeBar);
    }

    /**
     * 恢复区间条上次的选择
     */
    private void restoreRangeSelection(String[] ticks, RangeBar rangeBar) {
        // Only a saved "priceRange" moves the thumbs; without one the bar keeps its default
        // positions.
        if (params.containsKey("priceRange")) {
            int left = 0;
            int right = ticks.length - 1;
            NValue param = params.get("priceRange");
            //查看list中选中的是否就是当前参数，是则不恢复
            if (selectedIndex != -1) {
                if (param.value.equals(tagList.get(selectedIndex).mValue)) {
                    return;
                }
            }
            // Values have the form "low,high", with -1 as an open upper bound. "10,-1" puts the
            // left thumb on "10" and the right one on "不限"; "0,20" puts them on "0" and "20".
            String[] paramValues = param.value.split(",");
            //找不到时保持首位的index，即0和长度减一
            left = findStartIndex(left, ticks, paramValues);
            // A value without a comma keeps the right thumb on the last tick.
            if (paramValues.length > 1) {
                if ("-1".equals(paramValues[1])) {
                    right = ticks.length - 1;
                } else {
                    right = findEndIndex(right, ticks, paramValues);
                }
            }
            //设置区间条的选中范围
            rangeBar.setThumbIndices(left, right);
        }
    }

    /**
     * Searches from the end for the tick equal to the upper value. If none matches it returns the
     * default passed in; for example "25" against ticks 0,10,20,... keeps the last index.
     */
    private int findEndIndex(int right, String[] ticks, String[] paramValues) {
        for (int i = ticks.length - 1; i >= 0; i--) {
            if (paramValues[1].equals(ticks[i])) {
                right = i;
                break;
            }
        }
        return right;
    }

    /**
     * Searches from the start for the tick equal to the lower value; if none matches it returns
     * the default passed in, which is 0.
     */
    private int findStartIndex(int left, String[] ticks, String[] paramValues) {
        for (int i = 0; i < ticks.length; i++) {
            if (paramValues[0].equals(ticks[i])) {
                left = i;
                break;
            }
        }
        return left;
    }

    /**
     * 点击价格标签时触发
     *
     * @param position 数据的下标
     * @param tag      点击的值
     */
    public void onTagClicked(int position, Tag tag) {
        // Marks the clicked row and folds the custom area. The tag's value is copied unchanged
        // into "priceRange", so restoreRangeSelection can later recognise it through
        // selectedIndex.
        selectedIndex = position;
        observableModel.expanded.set(false);
        // Position 0 only removes the price parameters, leaving the list without a price filter.
        // Other positions also store the tag and submit a tracking event.
        if (position == 0) {
            clearPriceParams();
        } else {
            clearPriceParams();
            NValue nValue = new NValue();
            nValue.name = tag.mName;
            nValue.value = tag.mValue;
            params.put("priceRange", nValue);
            new ListPriceResultClickTrack(fragment, nValue.value).submit();
        }
        notifyResultChanged();
    }

    /**
     * Observable read by the layout: true after the range bar moves, false after a tag click.
     */
    public static class PricePopObservableModel {
        public ObservableBoolean expanded = new ObservableBoolean(false);
    }

    /**
     * Row binding model, built fresh on every getView call.
     */
    public static class PricePopItemObservableModel {
        public Tag tag;
        public int index = 0;
        public ObservableBoolean selected = new ObservableBoolean(false);

        public PricePopItemObservableModel(int index, Tag tag) {
            this.index = index;
            this.tag = tag;
        }

    }

    /**
     * 筛选模块的适配器
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (tagList == null) {
                return 0;
            }
            return tagList.size();
        }

        @Override
        public Object getItem(int i) {
            return tagList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Row recycling: the item binding is kept as the row's tag and reused when the row
            // comes back.
            PopPriceItemBinding binding = null;
            if (view == null) {
                binding = PopPriceItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                binding = (PopPriceItemBinding) view.getTag();
            }
            Tag tag = tagList.get(i);
            PricePopItemObservableModel itemModel = new PricePopItemObservableModel(i, tag);
            // Highlighting follows currentRange from the constructor, not later clicks. The row
            // whose mValue equals it is selected; with no saved range, the first row is.
            if (currentRange != null) {
                if (currentRange.equals(tag.mValue)) {
                    itemModel.selected.set(true);
                }
            } else if (i == 0 && currentRange == null) {
                itemModel.selected.set(true);
            }
            binding.setItemModel(itemModel);
            //设置响应事件，以响应下面onTagClicked
            binding.setPricePop(PricePop.this);

            return view;
        }
    }
}
