/*
 * Builds the filter popup for a list's daily-special child tags and keeps a private working copy
 * of the shared selected options while the user edits. createView binds the layout, starts
 * observing the count LiveData, copies the shared options into selectedValues and fills a
 * RecyclerView whose three item types all read and write that same map. Each selection change or
 * reset sends the current values to OptionsViewModel.loadCount, and the observer enables or
 * disables the confirm button from the returned count. A deselection, or a press on submit, writes
 * selectedValues back into the shared options map and notifies the tab listener.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.wares.ListMarketOptionService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.PopMarketChildFilterBinding;
import com.torsavex.cylavik.bl.wares.model.CountModel;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.adapter.NewMarketChildActFilterItemType;
import com.torsavex.cylavik.bl.wares.popupwindow.adapter.NewMarketChildDropItemType;
import com.torsavex.cylavik.bl.wares.popupwindow.adapter.NewMarketChildFilterItemType;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.DropItemClickListener;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.GridItemClickListener;
import com.torsavex.cylavik.bl.wares.viewmodel.OptionsViewModel;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日特卖的筛选弹框
 */
public class MarketChildFilterPop extends Pop implements GridItemClickListener, DropItemClickListener {
    private static final String TAG = MarketChildFilterPop.class.getSimpleName();
    /**
     * Private copy of the tags passed in; the adapter is fed this list, and its size bounds every
     * full-range row refresh.
     */
    private final List<NewMarketingTagModel.MarketChildTag> tags = new ArrayList<>();
    private final OptionsViewModel optionsViewModel;
    private MultiTypeAdapter<NewMarketingTagModel.MarketChildTag> adapter;

    /**
     * Working selection keyed by option key; it holds copies, so edits reach the shared options
     * map only through applySelection.
     */
    private final HashMap<String, NValue> selectedValues = new HashMap<>();
    private PopMarketChildFilterBinding binding;

    /**
     * Receives the results of loadCount; observeCount turns each one into the confirm button state
     * and text.
     */
    private final MutableLiveData<Resource<Model<CountModel>>> countLiveData = new MutableLiveData<>();
    private ExpandFragment fragment;
    private int tabIndex;
    private String listKey;
    /**
     * Shared selected-options map for listKey, taken from Options at construction; applySelection
     * writes into this map in place.
     */
    private HashMap<String, NValue> options;

    public MarketChildFilterPop(List<NewMarketingTagModel.MarketChildTag> tags, ExpandFragment fragment, int tabIndex, String listKey) {
        optionsViewModel = new OptionsViewModel();
        this.tags.clear();
        this.tags.addAll(tags);
        this.fragment = fragment;
        this.listKey = listKey;
        this.options = Options.getInstance(listKey).getSelectedOptions();
        this.tabIndex = tabIndex;
        optionsViewModel.setFragment(fragment);
    }

    private void observeCount() {
        // The fragment is passed as lifecycle owner, so results are delivered only while it is
        // active.
        countLiveData.observe(fragment, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override
            public void onChangedImpl(@Nullable Resource<Model<CountModel>> resource) {
                // Only a status of 2 with a non-null model is handled; every other resource is
                // ignored and the button keeps its last state.
                if (resource.status == 2 && resource.model != null) {
                    try {
                        //设置按钮是否可以使用
                        int carNum = Integer.valueOf(resource.model.data.mCount);
                        // Example: a count of "0" shows the hint and disables confirm, while "12"
                        // enables it and the submit text is formatted with "12".
                        if (carNum < 1) {
                            ToastUtil.showHint("减少条件试试");
                            binding.setConfirmBtnEnabled(false);
                        } else {
                            binding.setConfirmBtnEnabled(true);
                        }

                        String format = fragment.getResources().getString(R.string.price_format_submit);
                        binding.tvSubmit.setText(String.format(format,
                                resource.model.data.mCount));
                    } catch (Exception e) {
                        DLog.log(TAG, e.getMessage());
                    }
                }
            }
        });
    }

    private ListMarketOptionService getOptionService() {
        return ListMarketOptionService.getInstanceFor(listKey);
    }

    /**
     * Copies each entry field by field, so edits to selectedValues never change the NValue objects
     * held in options; a null value becomes an empty NValue rather than null, and null options
     * leave the map empty.
     */
    private void copyOptionsToSelected() {
        selectedValues.clear();
        if (options != null) {
            for (Map.Entry<String, NValue> entry : options.entrySet()) {
                if (entry != null) {
                    NValue value = entry.getValue();
                    NValue copy = new NValue();
                    if (value != null) {
                        copy.id = value.id;
                        copy.name = value.name;
                        copy.value = value.value;
                    }
                    selectedValues.put(entry.getKey(), copy);
                }
            }
        }
    }

    private void initRecycler(final LayoutInflater inflater) {
        // With no tags nothing is shown, so no adapter is created and no count is requested.
        if (EmptyUtil.isEmptyList(tags)) {
            return;
        }
        // Only the first tag's selectType decides the mode; in single mode the confirm bar is
        // hidden below.
        boolean isSingleSelect = "single".equals(tags.get(0).selectType);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // After the layout manager is set, change animations are turned off so the full-range
        // notifyItemRangeChanged calls made on every selection rebind rows without a cross-fade.
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MultiTypeAdapter<>(inflater.getContext());
        // All three item types get this popup as listener and the same selectedValues map, so a
        // change made through one row shows in the others after a refresh.
        NewMarketChildActFilterItemType activityFilterItemType = new NewMarketChildActFilterItemType(this, selectedValues);
        adapter.addItemViewType(activityFilterItemType);
        NewMarketChildFilterItemType filterItemType = new NewMarketChildFilterItemType(this, selectedValues);
        adapter.addItemViewType(filterItemType);
        NewMarketChildDropItemType dropItemType = new NewMarketChildDropItemType(this, selectedValues);
        adapter.addItemViewType(dropItemType);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(tags);

        if (isSingleSelect) {
            binding.layoutConfirm.setVisibility(View.GONE);
        } else {
            binding.layoutConfirm.setVisibility(View.VISIBLE);
        }

        // Asks for the count of the copied selection so the button state matches it as soon as the
        // popup opens.
        requestCount(selectedValues);
    }

    private void requestCount(Map<String, NValue> selectedValues) {
        // Flattens each entry to its key and its NValue.value string, the form loadCount takes; an
        // empty selection sends an empty map.
        HashMap<String, String> map = new HashMap<>();
        if (!EmptyUtil.isEmptyMap(selectedValues)) {
            for (HashMap.Entry values : selectedValues.entrySet()) {
                map.put((String) values.getKey(), ((NValue) values.getValue()).value);
            }
        }
        optionsViewModel.loadCount(countLiveData, map);
    }


    private void trackClick(String btnName, List<String> tabNames) {
        // Reports the button name and the clicked tag names joined by "#", or an empty string when
        // there are none.
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", MarketChildFilterPop.class.getSimpleName()).setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "daily_special", "button", ""))
                .put("button_name", btnName).put("clk_name", !EmptyUtil.isEmptyList(tabNames) ? TextUtils.join("#", tabNames) : "").
                getParams());
    }

    @Override
    public void onItemSelected(NewMarketingTagModel.MarketChildFilter selectItem, boolean isNeedReRequest, HashMap<String, NValue> map) {
        // Refreshes every row, merges the item's changed entries over selectedValues and only
        // recounts; the shared options stay untouched until submit.
        adapter.notifyItemRangeChanged(0, tags.size());
        selectedValues.putAll(map);
        requestCount(selectedValues);
    }

    @Override
    public void onItemDeselected(NewMarketingTagModel.MarketChildFilter deselectedItem, boolean isNeedReRequest, HashMap<String, NValue> map) {
        // Unlike a selection, a deselection is applied at once: the merged map is written to
        // options and the tab listener is called.
        adapter.notifyItemRangeChanged(0, tags.size());
        selectedValues.putAll(map);
        applySelection();
    }

    @Override
    public View createView(final LayoutInflater inflater) {
        // Returns null when there are no tags, so the caller gets no view.
        if (EmptyUtil.isEmptyList(tags)) {
            return null;
        }
        View view = inflater.inflate(R.layout.pop_market_child_filter, null);
        // Order matters: initView attaches the count observer, and the selection is copied before
        // initRecycler because the item types and the first requestCount read it.
        binding = DataBindingUtil.bind(view);
        binding.setOnClickListener(this);
        initView(view);
        copyOptionsToSelected();
        initRecycler(inflater);
        afterViewCreated();
        return view;
    }

    public void applySelection() {
        // tag_types is removed first so that, if the working copy no longer holds it, the old
        // value does not survive in options; other keys missing from selectedValues are kept.
        options.remove("tag_types");
        for (Map.Entry<String, NValue> entry : selectedValues.entrySet()) {
            if (entry != null) {
                options.put(entry.getKey(), entry.getValue());
            }
        }

        // The listener receives the shared options map itself, not a copy.
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(options, false, true);
        }
    }

    protected void initView(View view) {
        observeCount();
    }

    protected void afterViewCreated() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_reset) {
            // Reset keeps only the tag_types entries that are not default labels of this tab;
            // other keys in selectedValues are left as they are.
            NValue resetItem = selectedValues.get("tag_types");
            if (resetItem != null) {
                // valueList comes from the value string and nameList from the name string; both
                // are walked with the same index i, so the name string needs at least as many
                // comma-separated parts as the value string.
                String[] name = resetItem.value.split(",");
                String[] value = resetItem.name.split(",");
                List<String> valueList = Arrays.asList(name);
                List<String> nameList = Arrays.asList(value);
                HashMap<String, String> defaultMap = getOptionService().getListKeyNameMap(tabIndex);
                String values = "";
                String names = "";
                // Without a default map, names stays empty and tag_types is simply dropped.
                if (defaultMap != null) {
                    // 只保留不在默认标签中的选项
                    for (int i = 0; i < valueList.size(); i++) {
                        // An entry is kept when its value has no non-empty entry in the default
                        // map. Example: values "a,b,c", names "A,B,C" and a default map holding
                        // only b give values "a,c" and names "A,C".
                        String defaultItemValue = defaultMap.get(valueList.get(i));
                        if (TextUtils.isEmpty(defaultItemValue)) {
                            if (TextUtils.isEmpty(names)) {
                                names = nameList.get(i);
                                values = valueList.get(i);
                            } else {
                                names = names + "," + nameList.get(i);
                                values = values + "," + valueList.get(i);
                            }
                        }
                    }
                }
                selectedValues.remove("tag_types");
                // When every entry was a default one, tag_types stays removed instead of being
                // stored empty.
                if (!TextUtils.isEmpty(names) && !TextUtils.isEmpty(values)) {
                    final NValue reset = new NValue();
                    reset.name = names;
                    reset.value = values;
                    selectedValues.put("tag_types", reset);
                }
            }
            // Reset changes only the working copy; it refreshes rows and recounts but does not
            // call applySelection.
            adapter.notifyItemRangeChanged(0, tags.size());
            requestCount(selectedValues);
            trackClick("重置", null);
        } else if (id == R.id.layout_submit) {
            // Submit writes the selection back first, then reports the selected tag names split on
            // commas.
            applySelection();
            List<String> tasNames = new ArrayList<>();
            NValue item = selectedValues.get("tag_types");
            if (item != null && !TextUtils.isEmpty(item.name)) {
                List<String> filterNames = Arrays.asList(item.name.split(","));
                if (!EmptyUtil.isEmptyList(filterNames)) {
                    tasNames.addAll(filterNames);
                }
            }
            trackClick("查看", tasNames);
        }
    }
}
