/*
 * Popup for refining market tag filters that shows how many cars match before the filters are
 * applied. createView copies the Options params into the static filterValues working map and
 * builds a RecyclerView with two item types that share that map. It then requests a count, and
 * observeCount writes each result into the submit title and selected state. Grid clicks merge
 * values into filterValues and request a new count. Reset strips the tag_types ids known to
 * ListMarketOptionService's full name map, and submit writes filterValues back into the Options
 * params and notifies tabClickedListener.
 */
package com.cylavik.buy.popupwindow;

import android.content.res.Resources;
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
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.buy.ListMarketOptionService;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.PopMarketChildFilterBinding;
import com.cylavik.buy.model.CountModel;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.popupwindow.adapter.NewMarketChildActFilterItemType;
import com.cylavik.buy.popupwindow.adapter.NewMarketChildFilterItemType;
import com.cylavik.buy.popupwindow.listenner.GridItemClickListener;
import com.cylavik.buy.viewmodel.OptionsViewModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 市场第二层弹窗：全部
 */
public class MarketAllChildFilterPop extends Pop implements GridItemClickListener {
    private static final String TAG = MarketAllChildFilterPop.class.getSimpleName();
    /**
     * Static working copy of the filters, rebuilt on each createView and handed to both item
     * types; changes stay here until submit.
     */
    public static HashMap<String, NValue> filterValues;
    private PopMarketChildFilterBinding binding;
    private MultiTypeAdapter<NewMarketingTagModel.MarketChildTag> adapter;
    /**
     * optionsViewModel.loadCount posts results into countLiveData, which is observed against the
     * fragment's lifecycle.
     */
    private final OptionsViewModel optionsViewModel = new OptionsViewModel();
    private final MutableLiveData<Resource<Model<CountModel>>> countLiveData = new MutableLiveData<>();
    private final List<NewMarketingTagModel.MarketChildTag> marketTags = new ArrayList<>();
    /**
     * Params map taken from Options at construction; copyDefaultValues reads from it and submit
     * writes back into it.
     */
    private HashMap<String, NValue> defaultValues;
    /**
     * Lifecycle owner for the count observer and source of resources for the title format.
     */
    private ExpandFragment fragment;

    /**
     * Copies the tag references into a local list, so later changes to the caller's list do not
     * reach the adapter.
     */
    public MarketAllChildFilterPop(List<NewMarketingTagModel.MarketChildTag> tag, ExpandFragment fragment) {
        marketTags.clear();
        marketTags.addAll(tag);
        this.fragment = fragment;
        defaultValues = Options.getInstance().getParams();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // No tags means no popup content, so null is returned.
        if (EmptyUtil.isEmpty(marketTags)) {
            return null;
        }

        View contentView = inflater.inflate(R.layout.pop_market_child_filter, null);
        binding = DataBindingUtil.bind(contentView);
        binding.setClickListener(this);
        initView(contentView);
        // Must run before setupList, because the item types receive the filterValues reference
        // when they are built, and this call may be what creates the map.
        copyDefaultValues();
        setupList(inflater);
        initData();
        return contentView;
    }

    private void setupList(LayoutInflater inflater) {
        if (EmptyUtil.isEmpty(marketTags)) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list is vertical, and the cast below switches off change animations so
        // notifyItemRangeChanged rebinds rows without the change cross-fade.
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MultiTypeAdapter<>(inflater.getContext());
        // Both item types hold the same filterValues reference as this popup.
        adapter.addItemViewType(new NewMarketChildActFilterItemType(this, filterValues));
        adapter.addItemViewType(new NewMarketChildFilterItemType(this, filterValues));
        binding.recyclerView.setAdapter(adapter);
        // After the data is set, a count is requested for the copied filters so the button shows a
        // number straight away.
        adapter.setData(marketTags);
        //初始化按钮统计数据
        requestCount(filterValues);
    }

    @Override
    protected void initView(View contentView) {
        // Registers the count observer before setupList sends the first request.
        observeCount();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_reset) {
            //重置
            NValue nValue = filterValues.get("tag_types");
            // tag_types holds two parallel comma lists: value holds ids, and name holds labels at
            // the same index.
            if (nValue != null){
                String[] ids = nValue.value.split(",");
                String[] values = nValue.name.split(",");
                List<String> idList = Arrays.asList(ids);
                List<String> valueList = Arrays.asList(values);

                // Ids that have a name in this map are dropped and the others are kept. E.g. value
                // "3,9" and name "X,Y", with only 3 in the map, leave value "9" and name "Y".
                HashMap<String, String> nameMap = ListMarketOptionService.getInstance().getAllFilterNames();
                String gotValue = "";
                String gotName = "";
                // If the map is null nothing is kept, so tag_types is removed entirely.
                if (nameMap != null){
                    for (int index = 0;index < idList.size();index ++){
                        String id = idList.get(index);
                        String name = nameMap.get(id);
                        if (TextUtils.isEmpty(name)){
                            //不存在
                            if (TextUtils.isEmpty(gotName)){
                                gotValue = idList.get(index);
                                gotName = valueList.get(index);
                            } else {
                                gotValue = gotValue + "," + idList.get(index);
                                gotName = gotName + "," + valueList.get(index);
                            }
                        }
                    }
                }

                // The old entry is always removed and only put back when some ids survive.
                filterValues.remove("tag_types");
                if (!TextUtils.isEmpty(gotName) && !TextUtils.isEmpty(gotValue)){
                    NValue tagValues = new NValue();
                    tagValues.name = gotName;
                    tagValues.value = gotValue;
                    filterValues.put("tag_types", tagValues);
                }
            }

            // Every row is rebound so the rows reflect the reduced map.
            adapter.notifyItemRangeChanged(0, marketTags.size());
            requestCount(filterValues);
            trackClick("重置", null);
        } else if (viewId == R.id.layout_submit) {
            //提交
            submit();
            //提交埋点
            List<String> keynames = new ArrayList<>();
            // Tracking uses the tag_types labels that remain after submit; trackClick joins them
            // with #.
            NValue value = filterValues.get("tag_types");
            if (value != null){
                if (!TextUtils.isEmpty(value.name)){
                    List<String> tagValues = Arrays.asList(value.name.split(","));
                    if (!EmptyUtil.isEmpty(tagValues)) {
                        keynames.addAll(tagValues);
                    }
                }
            }
            trackClick("查看", keynames);
        }
    }

    /**
     * Sends a click event for this popup's buttons; an empty list gives an empty clk_name.
     */
    private void trackClick(String buttonName, List<String> setName) {
        new CommonClickTrack(PageType.LIST, MarketAllChildFilterPop.class)
                .setMti(MtiTrackCarExchangeConfig.buildMti("list", "fast_select_all", "button", ""))
                .putParams("button_name", buttonName)
                .putParams("clk_name", EmptyUtil.isEmpty(setName) ? "" : TextUtils.join("#", setName))
                .asyncCommit();
    }

    /**
     * Reuses the static map when it exists, so every holder of the reference sees the new
     * contents. It then fills the map with field-by-field NValue copies, so edits leave
     * defaultValues untouched until submit. A null value becomes an empty NValue.
     */
    private void copyDefaultValues() {
        if (filterValues != null) {
            filterValues.clear();
        } else {
            filterValues = new HashMap<>();
        }
        if (defaultValues != null) {
            for (Map.Entry<String, NValue> entry : defaultValues.entrySet()) {
                //新的要显示的key-value
                if (entry != null) {
                    NValue value = entry.getValue();
                    NValue newValue = new NValue();
                    if (value != null) {
                        newValue.id = value.id;
                        newValue.name = value.name;
                        newValue.value = value.value;
                    }
                    filterValues.put(entry.getKey(), newValue);
                }
            }
        }
    }

    /**
     * tag_types is removed first, so a reset that dropped it also clears it from defaultValues.
     * Every other key is overwritten with its working NValue object, which is then shared by both
     * maps.
     */
    public void submit() {
        defaultValues.remove("tag_types");
        for (Map.Entry<String, NValue> entry : filterValues.entrySet()) {
            if (entry != null) {
                defaultValues.put(entry.getKey(), entry.getValue());
            }
        }
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(defaultValues, false,true);
        }
    }

    private void observeCount() {
        countLiveData.observe(fragment, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override
            public void onValue(Resource<Model<CountModel>> carResource) {
                // Only status 2 with data is handled; anything else leaves the button as it was.
                if (carResource.status != 2 || carResource.data == null) {
                    return;
                }
                try {
                    // mCount is parsed as an int; a missing or non-numeric value throws, is only
                    // logged, and leaves the title and state unchanged.
                    int carCount = Integer.valueOf(carResource.data.data.mCount);
                    // Zero matches shows a toast and clears the selected state; one or more sets
                    // it.
                    if (carCount < 1) {
                        ToastUtil.showToast("减少条件试试");
                        binding.setSelected(false);
                    } else {
                        binding.setSelected(true);
                    }
                    Resources resources = fragment.getResources();
                    String format = resources.getString(R.string.price_format_submit);
                    // The raw mCount text is inserted into the price_format_submit string.
                    binding.title.setText(String.format(format, carResource.data.data.mCount));
                } catch (Exception e) {
                    DLog.d(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Flattens each NValue to its value field, e.g. tag_types with name "X,Y" and value "3,9" is
     * sent as tag_types="3,9"; an empty map sends an empty request.
     */
    private void requestCount(Map<String, NValue> filterParams) {
        HashMap<String, String> map = new HashMap<>();
        if (!EmptyUtil.isEmpty(filterParams)) {
            for (Map.Entry<String, NValue> entry : filterParams.entrySet()) {
                map.put(entry.getKey(), entry.getValue().value);
            }
        }
        optionsViewModel.loadCount(countLiveData, map);
    }

    /**
     * measure(0, 0) uses UNSPECIFIED specs, so the result is the natural height of the list plus
     * the top bar; it is 0 before createView has bound the view.
     */
    public int getContentHeight() {
        if (binding == null) {
            return 0;
        }
        binding.getRoot().measure(0, 0);
        int totalHeight = binding.recyclerView.getMeasuredHeight() + binding.topLayout.getMeasuredHeight();
        return totalHeight;
    }

    @Override
    public void onGridItemClick(NewMarketingTagModel.MarketChildFilter filter, boolean selected, HashMap<String, NValue> filterValue) {
        adapter.notifyItemRangeChanged(0, marketTags.size());
        filterValues.putAll(filterValue);
        requestCount(filterValues);
    }
}
