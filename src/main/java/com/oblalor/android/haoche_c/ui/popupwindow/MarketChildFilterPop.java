/*
 * Popup for picking sub-filters of marketing tags within one tag type, working on a copy of the
 * list options. createView copies the Options parameters into the static filterValues map, lists
 * the tags with item types given that map, and requests a car count. Item clicks and reset edit
 * filterValues and request a new count, whose response drives the submit label and its enabled
 * state. Reset uses tagType to choose which of the service's filter groups it consults. Submit
 * writes the copy back into the Options parameters for the listener.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.PopMarketChildFilterBinding;
import com.oblalor.android.haoche_c.ui.options.viewmodel.OptionsViewModel;
import com.oblalor.android.haoche_c.ui.popupwindow.adapter.MarketChildActFilterItemType;
import com.oblalor.android.haoche_c.ui.popupwindow.adapter.MarketChildFilterItemType;
import com.oblalor.android.haoche_c.ui.popupwindow.listenner.GridItemClickListener;
import com.oblalor.android.network.model.CarCountModel;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.ListMarketOptionService;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动子筛选弹窗
 */
public class MarketChildFilterPop extends Pop implements GridItemClickListener {

    private static final String logTag = MarketChildFilterPop.class.getSimpleName();
    /**
     * Working copy of the filter parameters, static and therefore shared by every instance and by
     * the item types given it. copyParams refills it in place.
     */
    public static HashMap<String, NValue> filterValues;
    private final OptionsViewModel viewModel = new OptionsViewModel();
    /**
     * Receives car-count responses. requestCarCount fills it and observeCarCount reacts to it.
     */
    private final MutableLiveData<Resource<Model<CarCountModel>>> carCountLiveData = new MutableLiveData<>();
    private PopMarketChildFilterBinding binding;
    private MultiTypeAdapter<NewMarketingTagModel.MarketChildTag> adapter;
    private final List<NewMarketingTagModel.MarketChildTag> tags = new ArrayList<>();
    /**
     * Parameter map taken from Options at construction, into which applyFilter writes the edited
     * values.
     */
    private HashMap<String, NValue> initialParams;
    private ExpandFragment fragment;
    /**
     * Chooses which filter group reset asks ListMarketOptionService for.
     */
    private int tagType;

    /**
     * The tags are copied into this pop's own list, so later adds or removes on the caller's list
     * don't reach the adapter.
     */
    public MarketChildFilterPop(List<NewMarketingTagModel.MarketChildTag> tags, ExpandFragment fragment, int type) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.fragment = fragment;
        initialParams = Options.getInstance().getParams();
        tagType = type;
    }

    /**
     * Returns null for an empty tag list. Otherwise the observer is registered in initView before
     * the first count request, and copyParams fills filterValues before the item types receive it.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        if (EmptyUtil.isEmpty(tags)) {
            return null;
        }
        View rootView = inflater.inflate(R.layout.pop_market_child_filter, null);
        binding = (PopMarketChildFilterBinding) DataBindingUtil.bind(rootView);
        binding.setOnClickListener(this);
        initView(rootView);
        copyParams();
        setupRecyclerView(inflater);
        setupListeners();
        return rootView;
    }

    private void setupRecyclerView(LayoutInflater inflater) {
        if (EmptyUtil.isEmpty(tags)) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // 填充adapter
        adapter = new MultiTypeAdapter<>(inflater.getContext());
        // Both item types receive the same filterValues map that this pop edits.
        adapter.addItemViewType(new MarketChildActFilterItemType(this, filterValues));
        adapter.addItemViewType(new MarketChildFilterItemType(this, filterValues));
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(tags);
        // Counts cars for the copied parameters before any edit.
        requestCarCount(filterValues);
    }

    @Override
    protected void setupListeners() {
    }

    @Override
    protected void initView(View contentView) {
        observeCarCount();
    }


    /**
     * Reset strips from tag_types only the values that belong to this pop's tag type and leaves
     * other keys alone. Submit applies the copy and tracks the chosen names.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_reset) {
            // 重置
            NValue tmpValue = filterValues.get("tag_types");
            String tmpNames = "";
            String tmpValues = "";
            if (tmpValue != null) {
                // Names and values are matched by index, so both strings must list their items in
                // the same order.
                String[] tmpValueList = tmpValue.value.split(",");
                String[] tmpNameList = tmpValue.name.split(",");
                List<String> tmpValuelists = Arrays.asList(tmpValueList);
                List<String> tmpNamelists = Arrays.asList(tmpNameList);
                // Only the filters for this pop's tagType are consulted. A value mapping to a
                // non-empty string is dropped. For example, value "x,y", names "X,Y" with "x"
                // mapped leaves value "y", name "Y".
                HashMap<String, String> filters = ListMarketOptionService.getInstance().getFilters(tagType);
                if (filters != null) {
                    for (int i = 0; i < tmpValuelists.size(); i++) {
                        boolean res = TextUtils.isEmpty(filters.get(tmpValuelists.get(i)));
                        if (!res) {
                            continue;
                        }
                        if (TextUtils.isEmpty(tmpNames)) {
                            tmpNames = tmpNamelists.get(i);
                            tmpValues = tmpValuelists.get(i);
                        } else {
                            tmpNames += "," + tmpNamelists.get(i);
                            tmpValues += "," + tmpValuelists.get(i);
                        }
                    }
                }

                // Removed first and restored only if something remains. A null filters map
                // collects nothing, so tag_types is removed entirely.
                filterValues.remove("tag_types");
                if (!TextUtils.isEmpty(tmpNames) && !TextUtils.isEmpty(tmpValues)) {
                    NValue value = new NValue();
                    value.name = tmpNames;
                    value.value = tmpValues;
                    filterValues.put("tag_types", value);
                }
            }
            // Rebinds every row so each shows the reset state.
            adapter.notifyItemRangeChanged(0, tags.size());
            requestCarCount(filterValues);
            // No names are tracked for reset, so clk_name is empty.
            trackClick("重置", null);
        } else if (id == R.id.layout_submit) {
            // 提交
            applyFilter();
            // Names are read from tag_types after applyFilter has run and are split on commas.
            List<String> clkNameList = new ArrayList<>();
            NValue value = filterValues.get("tag_types");
            if (value != null && !TextUtils.isEmpty(value.name)) {
                List<String> optnameList = Arrays.asList(value.name.split(","));
                if (!EmptyUtil.isEmpty(optnameList)) {
                    clkNameList.addAll(optnameList);
                }
            }
            trackClick("查看", clkNameList);
        }
    }

    /**
     * Joins names with "#", so ["X","Y"] becomes "X#Y". A null or empty list gives an empty
     * string.
     */
    private void trackClick(String btnName, List<String> clkname) {
        String clkName = "";
        if (!EmptyUtil.isEmpty(clkname)) {
            clkName = TextUtils.join("#", clkname);
        }
        new CommonClickTrack(PageType.LIST, MarketChildFilterPop.class)
                .setEventId(MtiTrackCarExchangeConfig.getEventId("list", "daily_special", "button", ""))
                .putParams("button_name", btnName)
                .putParams("clk_name", clkName)
                .asyncCommit();
    }

    /**
     * Each value is copied into a new NValue (id, name, value), so edits don't change the objects
     * in initialParams. A null value becomes an empty NValue. The static map is cleared and
     * refilled rather than replaced, so anything already holding it keeps the same instance.
     */
    private void copyParams() { // parmas 只是map 引用，所以在拷贝之前，要先清空
        if (filterValues != null) {
            filterValues.clear();
        } else {
            filterValues = new HashMap<>();
        }
        if (initialParams != null) {
            for (Map.Entry<String, NValue> current : initialParams.entrySet()) {
                if (current != null) {
                    NValue out = current.getValue();
                    NValue in = new NValue();
                    if (out != null) {
                        in.id = out.id;
                        in.name = out.name;
                        in.value = out.value;
                    }
                    filterValues.put(current.getKey(), in);
                }
            }
        }
    }

    /**
     * Removing tag_types first lets a reset that dropped it stay dropped. All other keys take
     * their working values. The listener gets initialParams with false and false.
     */
    public void applyFilter() {
        initialParams.remove("tag_types");
        for (Map.Entry<String, NValue> current : filterValues.entrySet()) {
            if (current != null) {
                initialParams.put(current.getKey(), current.getValue());
            }
        }
        if (listener != null) {
            listener.onSubmit(initialParams, false, false);
        }
    }

    private void observeCarCount() {
        // The observer is tied to the fragment's lifecycle, not to this popup.
        carCountLiveData.observe(fragment, new BaseObserver<Resource<Model<CarCountModel>>>() {
            @Override
            public void onResult(Resource<Model<CarCountModel>> modelResource) {
                // Only status 2 with non-null data is handled. Other results leave the button
                // alone.
                if (modelResource.status == 2 && modelResource.data != null) {
                    try {
                        // For example, "0" shows a hint and disables submit, while "5" enables it.
                        // A missing or non-numeric count throws and is only logged.
                        int count = Integer.valueOf(modelResource.data.data.mCount);
                        if (count < 1) {
                            ToastUtil.show("减少条件试试");
                            binding.setSubmitEnabled(false);
                        } else {
                            binding.setSubmitEnabled(true);
                        }
                        String priceFormat = fragment.getResources().getString(R.string.price_format_submit);
                        // The unparsed count string fills the submit label format.
                        binding.tvSubmit.setText(String.format(priceFormat, modelResource.data.data.mCount));
                    } catch (Exception e) {
                        DLog.d(logTag, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Each NValue becomes its value string under the same key. A null or empty filter sends no
     * parameters.
     */
    private void requestCarCount(Map<String, NValue> filter) {
        HashMap<String, String> params = new HashMap<>();
        if (!EmptyUtil.isEmpty(filter)) {
            for (Map.Entry<String, NValue> entry : filter.entrySet()) {
                String key = entry.getKey();
                NValue value = entry.getValue();
                params.put(key, value.value);
            }
        }
        viewModel.getCarCount(carCountLiveData, params);
    }

    /**
     * Returns 0 before the layout is bound. An UNSPECIFIED measure gives the list and the bottom
     * bar their full heights, which are summed.
     */
    public int getContentHeight() {
        if (binding == null) {
            return 0;
        }
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        return binding.recyclerView.getMeasuredHeight() + binding.bottomLayout.getMeasuredHeight();
    }

    /**
     * Refreshes all rows, merges the item's parameters into filterValues (overwriting any matching
     * keys), then requests a new count.
     */
    @Override
    public void onItemClick(NewMarketingTagModel.MarketChildFilter childFilter, boolean isBrand, HashMap<String, NValue> param) {
        adapter.notifyItemRangeChanged(0, tags.size());
        filterValues.putAll(param);
        requestCarCount(filterValues);
    }
}
