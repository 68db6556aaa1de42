/*
 * Popup for the market tag filters of one category, showing how many cars match before the filters
 * are applied. createView copies the Options params into the static filterValues map and builds a
 * RecyclerView with two MarketChild item types that share that map. It then requests a count, and
 * observeCount updates the submit title and selected state from each result. Grid clicks merge
 * values and request a new count. Reset keeps only the tag_types ids missing from the category's
 * name map, and submit writes filterValues back into the Options params and notifies
 * tabClickedListener.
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
import com.cylavik.buy.popupwindow.adapter.MarketChildActFilterItemType;
import com.cylavik.buy.popupwindow.adapter.MarketChildFilterItemType;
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

public class MarketChildFilterPop extends Pop implements GridItemClickListener {
    private static final String TAG = MarketChildFilterPop.class.getSimpleName();
    /**
     * Static working copy of the filters, rebuilt on each createView and shared with both item
     * types; changes reach defaultValues only on submit.
     */
    public static HashMap<String, NValue> filterValues;
    private PopMarketChildFilterBinding binding;
    private MultiTypeAdapter<NewMarketingTagModel.MarketChildTag> adapter;
    /**
     * loadCount results arrive in countLiveData, which is observed against the fragment's
     * lifecycle.
     */
    private final OptionsViewModel optionsViewModel = new OptionsViewModel();
    private final MutableLiveData<Resource<Model<CountModel>>> countLiveData = new MutableLiveData<>();
    private final List<NewMarketingTagModel.MarketChildTag> marketTags = new ArrayList<>();
    /**
     * Params map taken from Options at construction; copyDefaultValues reads from it and submit
     * writes into it.
     */
    private HashMap<String, NValue> defaultValues;
    /**
     * Lifecycle owner for the count observer and source of resources.
     */
    private ExpandFragment fragment;
    /**
     * Selects which tag name map reset consults.
     */
    private int categoryId;

    /**
     * Copies the tag references into a local list, so later changes to the caller's list do not
     * affect the adapter.
     */
    public MarketChildFilterPop(List<NewMarketingTagModel.MarketChildTag> tag, ExpandFragment fragment, int categoryId) {
        marketTags.clear();
        marketTags.addAll(tag);
        this.fragment = fragment;
        defaultValues = Options.getInstance().getParams();
        this.categoryId = categoryId;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Without tags there is nothing to list, so no view is returned.
        if (EmptyUtil.isEmpty(marketTags)) {
            return null;
        }

        View contentView = inflater.inflate(R.layout.pop_market_child_filter, null);
        binding = DataBindingUtil.bind(contentView);
        binding.setClickListener(this);
        initView(contentView);
        // Has to precede setupList, because the item types are built with the filterValues
        // reference, which this call may create.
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
        // The cast right after this line disables change animations, so full-range rebinds happen
        // without the change cross-fade.
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MultiTypeAdapter<>(inflater.getContext());
        // Both item types share this popup's filterValues reference.
        adapter.addItemViewType(new MarketChildActFilterItemType(this, filterValues));
        adapter.addItemViewType(new MarketChildFilterItemType(this, filterValues));
        binding.recyclerView.setAdapter(adapter);
        // After the data is set, a count for the copied filters is requested so the title is
        // filled at once.
        adapter.setData(marketTags);
        //初始化按钮统计数据
        requestCount(filterValues);
    }

    @Override
    protected void initView(View contentView) {
        // Registers the count observer before the first request in setupList.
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
            // tag_types stores comma-separated ids in value and their labels in name, matched by
            // index.
            if (nValue != null){
                String[] ids = nValue.value.split(",");
                String[] values = nValue.name.split(",");
                List<String> idList = Arrays.asList(ids);
                List<String> valueList = Arrays.asList(values);

                // Ids that have a name in this category's map are removed and the rest are kept.
                // E.g. value "4,7" and name "P,Q", with 7 in the map, leave value "4" and name
                // "P".
                HashMap<String, String> nameMap = ListMarketOptionService.getInstance().getTagNameMap(categoryId);
                String gotValue = "";
                String gotName = "";
                // A null map keeps nothing, so tag_types is dropped completely.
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

                // The entry is always removed first and only put back when at least one id
                // survives.
                filterValues.remove("tag_types");
                if (!TextUtils.isEmpty(gotName) && !TextUtils.isEmpty(gotValue)){
                    NValue tagValues = new NValue();
                    tagValues.name = gotName;
                    tagValues.value = gotValue;
                    filterValues.put("tag_types", tagValues);
                }
            }

            // All rows are rebound so the rows match the trimmed map.
            adapter.notifyItemRangeChanged(0, marketTags.size());
            requestCount(filterValues);
            trackClick("重置", null);
        } else if (viewId == R.id.layout_submit) {
            //提交
            submit();
            //提交埋点
            List<String> keynames = new ArrayList<>();
            // Tracking sends the tag_types labels left after submit, joined with # in trackClick.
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
     * Click event for the reset and view buttons; a null or empty list becomes an empty clk_name.
     */
    private void trackClick(String buttonName, List<String> setName) {
        new CommonClickTrack(PageType.LIST, MarketChildFilterPop.class)
                .setMti(MtiTrackCarExchangeConfig.buildMti("list", "daily_special", "button", ""))
                .putParams("button_name", buttonName)
                .putParams("clk_name", EmptyUtil.isEmpty(setName) ? "" : TextUtils.join("#", setName))
                .asyncCommit();
    }

    /**
     * Clears and reuses the static map if present, otherwise creates it. Each entry becomes a new
     * NValue with id, name and value copied, so edits stay out of defaultValues until submit. A
     * null value is stored as an empty NValue.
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
     * Dropping tag_types first lets a reset that removed it also clear it from defaultValues. The
     * other keys are overwritten with the working objects, which are then shared by both maps.
     */
    public void submit() {
        defaultValues.remove("tag_types");
        for (Map.Entry<String, NValue> entry : filterValues.entrySet()) {
            if (entry != null) {
                defaultValues.put(entry.getKey(), entry.getValue());
            }
        }
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(defaultValues, false,false);
        }
    }

    private void observeCount() {
        countLiveData.observe(fragment, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override
            public void onValue(Resource<Model<CountModel>> carResource) {
                // Only status 2 with data is handled; other results are ignored.
                if (carResource.status != 2 || carResource.data == null) {
                    return;
                }
                try {
                    // A missing or non-numeric mCount throws here, is only logged, and leaves the
                    // title and state as they were.
                    int carCount = Integer.valueOf(carResource.data.data.mCount);
                    // Zero matches shows a toast and clears the selected state; any positive count
                    // sets it.
                    if (carCount < 1) {
                        ToastUtil.showToast("减少条件试试");
                        binding.setSelected(false);
                    } else {
                        binding.setSelected(true);
                    }
                    Resources resources = fragment.getResources();
                    String format = resources.getString(R.string.price_format_submit);
                    // The unparsed mCount text fills the price_format_submit format.
                    binding.title.setText(String.format(format, carResource.data.data.mCount));
                } catch (Exception e) {
                    DLog.d(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Sends each key with only its NValue value, e.g. tag_types with value "4,7" is sent as "4,7";
     * an empty map sends an empty request.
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
     * measure(0, 0) passes UNSPECIFIED specs, giving the natural height of the list plus the top
     * bar; it returns 0 until createView has bound the view.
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
