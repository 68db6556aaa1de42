/*
 * Popup for picking sub-filters of marketing tags, which edits a working copy of the list options.
 * createView copies the parameters from Options into the static filterValues map, shows the tags
 * in a vertical list whose item types are given that map, and asks for a matching car count. Each
 * item click or reset changes filterValues and asks for a new count. The response sets the submit
 * label and whether submit is enabled. Submit writes the working copy back into the Options
 * parameters and passes them to the listener.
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
import com.oblalor.android.haoche_c.ui.popupwindow.adapter.NewMarketChildActFilterItemType;
import com.oblalor.android.haoche_c.ui.popupwindow.adapter.NewMarketChildFilterItemType;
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
public class MarketAllChildFilterPop extends Pop implements GridItemClickListener {

    private static final String logTag = MarketAllChildFilterPop.class.getSimpleName();
    /**
     * Working copy of the filter parameters. It is static, so every instance and the item types
     * given it share one map. copyParams refills it in place.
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
     * Parameter map taken from Options at construction. applyFilter writes the edited values back
     * into it.
     */
    private HashMap<String, NValue> initialParams;
    private ExpandFragment fragment;

    /**
     * Copies the given tags into this pop's own list, so later adds or removes on the caller's
     * list don't reach the adapter.
     */
    public MarketAllChildFilterPop(List<NewMarketingTagModel.MarketChildTag> tags, ExpandFragment fragment) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.fragment = fragment;
        initialParams = Options.getInstance().getParams();
    }

    /**
     * Returns null when there are no tags. Otherwise the order matters: initView registers the
     * car-count observer before setupRecyclerView sends the first request, and copyParams fills
     * filterValues before the item types receive it.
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
        // Both item types are given the same filterValues map that this pop edits.
        adapter.addItemViewType(new NewMarketChildActFilterItemType(this, filterValues));
        adapter.addItemViewType(new NewMarketChildFilterItemType(this, filterValues));
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(tags);
        // Counts cars for the copied parameters before the user changes anything.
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
     * Reset keeps only the tag_types values that the service's filter map doesn't claim and leaves
     * every other key alone. Submit applies the copy and tracks the chosen tag names.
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
                // Values and names are split separately and matched by index, so both strings must
                // list their items in the same order.
                String[] tmpValueList = tmpValue.value.split(",");
                String[] tmpNameList = tmpValue.name.split(",");
                List<String> tmpValuelists = Arrays.asList(tmpValueList);
                List<String> tmpNamelists = Arrays.asList(tmpNameList);
                // A value that maps to a non-empty string here is dropped, and the rest are kept.
                // For example, with value "a,b,c", names "A,B,C" and only "b" mapped, the rebuilt
                // entry is value "a,c", name "A,C".
                HashMap<String, String> filters = ListMarketOptionService.getInstance().getAllFilters();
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

                // Removed first and put back only if something survived. When filters is null
                // nothing is collected, so tag_types stays removed.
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
            // Reset tracks no names, so clk_name is sent empty.
            trackClick("重置", null);
        } else if (id == R.id.layout_submit) {
            // 提交
            applyFilter();
            // Tracked names come from tag_types after applyFilter has run, split on commas.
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
     * Joins names with "#", so ["A","B"] becomes "A#B". A null or empty list sends an empty
     * string.
     */
    private void trackClick(String btnName, List<String> clkname) {
        String clkName = "";
        if (!EmptyUtil.isEmpty(clkname)) {
            clkName = TextUtils.join("#", clkname);
        }
        new CommonClickTrack(PageType.LIST, MarketAllChildFilterPop.class)
                .setEventId(MtiTrackCarExchangeConfig.getEventId("list", "fast_select_all", "button", ""))
                .putParams("button_name", btnName)
                .putParams("clk_name", clkName)
                .asyncCommit();
    }

    /**
     * Each entry is copied into a new NValue with the same id, name and value, so edits to the
     * copy don't change the NValue objects in initialParams. A null value becomes an empty NValue
     * under the same key. Clearing the static map, rather than replacing it, keeps the same
     * instance for anything already holding it.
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
     * tag_types is removed first so that if reset dropped it from the working copy, it doesn't
     * remain in initialParams. Every other key is overwritten with its working value. The listener
     * then gets initialParams with false and true.
     */
    public void applyFilter() {
        initialParams.remove("tag_types");
        for (Map.Entry<String, NValue> current : filterValues.entrySet()) {
            if (current != null) {
                initialParams.put(current.getKey(), current.getValue());
            }
        }
        if (listener != null) {
            listener.onSubmit(initialParams, false, true);
        }
    }

    private void observeCarCount() {
        // The observer is tied to the fragment's lifecycle, not to this popup.
        carCountLiveData.observe(fragment, new BaseObserver<Resource<Model<CarCountModel>>>() {
            @Override
            public void onResult(Resource<Model<CarCountModel>> modelResource) {
                // Only a resource with status 2 and non-null data is handled. Anything else leaves
                // the button unchanged.
                if (modelResource.status == 2 && modelResource.data != null) {
                    try {
                        // A count below 1, such as "0", shows a hint and disables submit, while
                        // "12" enables it. A missing or non-numeric count throws, is logged, and
                        // leaves the button as it was.
                        int count = Integer.valueOf(modelResource.data.data.mCount);
                        if (count < 1) {
                            ToastUtil.show("减少条件试试");
                            binding.setSubmitEnabled(false);
                        } else {
                            binding.setSubmitEnabled(true);
                        }
                        String priceFormat = fragment.getResources().getString(R.string.price_format_submit);
                        // The raw count string fills the format resource for the submit label.
                        binding.tvSubmit.setText(String.format(priceFormat, modelResource.data.data.mCount));
                    } catch (Exception e) {
                        DLog.d(logTag, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Flattens each NValue to its value string under the same key. A null or empty filter sends an
     * empty parameter map.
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
     * Returns 0 before createView has bound the layout. Measuring the root with UNSPECIFIED lets
     * the list and the bottom bar report their full heights, which are then summed.
     */
    public int getContentHeight() {
        if (binding == null) {
            return 0;
        }
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        return binding.recyclerView.getMeasuredHeight() + binding.bottomLayout.getMeasuredHeight();
    }

    /**
     * Refreshes every row, merges the clicked item's parameters into filterValues (replacing any
     * matching keys), then asks for a new count.
     */
    @Override
    public void onItemClick(NewMarketingTagModel.MarketChildFilter childFilter, boolean isBrand, HashMap<String, NValue> param) {
        adapter.notifyItemRangeChanged(0, tags.size());
        filterValues.putAll(param);
        requestCarCount(filterValues);
    }
}
