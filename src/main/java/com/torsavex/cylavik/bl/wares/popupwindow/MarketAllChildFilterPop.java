/*
 * Shows a popup listing marketing child tags in a vertical list, keeps the user's choices in a
 * working map, and writes them back to the stored options on submit. When the view is created, it
 * registers a count observer, copies the stored selections for the key into selectedValues, builds
 * the list, and requests a result count. Both list item types share the same selectedValues map.
 * Each item selection or reset updates that map and requests the count again, and the observer
 * then enables or disables the confirm button and shows the count. Submitting merges the working
 * map into the stored selections and reports them to the tab listener. Both buttons also send a
 * click tracking event.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.torsavex.cylavik.bl.wares.popupwindow.adapter.NewMarketChildFilterItemType;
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
 * 列表页营销标签全部筛选弹框
 */

public class MarketAllChildFilterPop extends Pop implements GridItemClickListener {

    private static final String TAG = "MarketAllChildFilterPop";

    /**
     * Options key that selects which stored selection set and which option service instance this
     * popup reads and writes.
     */
    private String key;

    // 选中的条件值,暂存的选项
    private final HashMap<String, NValue> selectedValues = new HashMap<>();
    /**
     * Map obtained from Options when the popup is built. It is read only when copying selections
     * and changed only in saveSelection, which passes it to the tab listener.
     */
    private HashMap<String, NValue> initialValues;
    /**
     * The popup owns this copy of the tags passed in. If it is empty, createView returns null and
     * the list is never set up.
     */
    private final List<NewMarketingTagModel.MarketChildTag> tagList = new ArrayList<>();
    private ExpandFragment fragment;
    private PopMarketChildFilterBinding binding;
    private MultiTypeAdapter<NewMarketingTagModel.MarketChildTag> adapter;

    /**
     * Issues count requests. It is given the fragment in the constructor, before any request is
     * made.
     */
    private final OptionsViewModel viewModel = new OptionsViewModel();

    // 结果数量查询
    private final MutableLiveData<Resource<Model<CountModel>>> countLiveData = new MutableLiveData<>();

    /**
     * The caller's tags are copied into tagList, so that later changes to the caller's list object
     * do not reach the adapter.
     */
    public MarketAllChildFilterPop(List<NewMarketingTagModel.MarketChildTag> tag, ExpandFragment expandFragment, String key) {
        tagList.clear();
        tagList.addAll(tag);
        this.fragment = expandFragment;
        this.key = key;
        initialValues = Options.getInstance(key).getSelectedOptions();
        viewModel.setFragment(fragment);
    }

    /**
     * Runs first in createView, before the selections are copied and before the first count is
     * requested.
     */
    protected void setupViews(View contentView) {
        // 监听结果数
        observeCount();
    }

    protected void onLayoutReady() {
    }

    /**
     * Observes with the fragment as lifecycle owner, so results are delivered only while that
     * fragment is at least started.
     */
    private void observeCount() {
        countLiveData.observe(fragment, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override
            public void onChangedImpl(@Nullable Resource<Model<CountModel>> resource) {
                // 结果数量返回后更新提交按钮
                if (resource.status == 2 && resource.model != null) {
                    try {
                        // The count arrives as a string. A non-numeric or null value throws here
                        // and is logged by the catch below, and the button state stays as it was.
                        int count = Integer.valueOf(resource.model.data.mCount);
                        // A count of "0" shows a hint toast and disables confirm, while a count
                        // such as "12" enables it.
                        if (count < 1) {
                            ToastUtil.show("减少条件试试");
                            binding.setConfirmBtnEnabled(false);
                        } else {
                            binding.setConfirmBtnEnabled(true);
                        }

                        // The label format is filled with the raw count string, not the parsed
                        // int.
                        final String countTip = fragment.getResources().getString(R.string.price_format_submit);
                        binding.tvSubmit.setText(String.format(countTip, resource.model.data.mCount));
                    } catch (Exception e) {
                        DLog.logError(TAG, e.getMessage());
                    }
                }
            }
        });
    }

    private ListMarketOptionService getOptionService() {
        return ListMarketOptionService.getInstanceFor(key);
    }

    /**
     * Rebuilds selectedValues with a new NValue for each stored entry, copying id, name and value.
     * Because of this, edits to the working map do not change initialValues before submit. A null
     * stored value becomes an empty NValue, and a null initialValues leaves the map empty.
     */
    private void copyInitialValues() {
        selectedValues.clear();
        if (initialValues != null) {
            for (Map.Entry<String, NValue> entry : initialValues.entrySet()) {
                if (entry != null) {
                    NValue source = entry.getValue();
                    NValue target = new NValue();
                    if (source != null) {
                        target.id = source.id;
                        target.name = source.name;
                        target.value = source.value;
                    }
                    selectedValues.put(entry.getKey(), target);
                }
            }
        }
    }

    /**
     * Does nothing when there are no tags. Both item types receive a reference to selectedValues
     * itself, so they and this class see the same working selections.
     */
    private void setupRecyclerView(LayoutInflater inflater) {
        if (EmptyUtil.isEmpty(tagList)) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 去除更新item 跳动效果
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new MultiTypeAdapter<>(inflater.getContext());
        adapter.addItemViewType(new NewMarketChildActFilterItemType(MarketAllChildFilterPop.this, selectedValues));
        adapter.addItemViewType(new NewMarketChildFilterItemType(MarketAllChildFilterPop.this, selectedValues));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(tagList);

        // 请求结果数量
        refreshCount(selectedValues);
    }

    /**
     * Turns each working entry into its value string only; names and ids are not sent. For
     * example, tag_types with value "a,c" becomes the param tag_types=a,c. The result comes back
     * through countLiveData to the observer set up in observeCount.
     */
    private void refreshCount(Map<String, NValue> selectedValues) {
        HashMap<String, String> params = new HashMap<>();
        if (!EmptyUtil.isMapEmpty(selectedValues)) {
            for (Map.Entry<String, NValue> entry : selectedValues.entrySet()) {
                params.put(entry.getKey(), entry.getValue().value);
            }
        }
        viewModel.loadCount(countLiveData, params);
    }

    /**
     * Rebinds every row, then merges the reported map into the working one and requests the count
     * again. Keys missing from the reported map stay in the working map; they are not removed.
     */
    @Override
    public void onItemSelected(NewMarketingTagModel.MarketChildFilter filter, boolean isSelected,
                               HashMap<String, NValue> selectedValues) {
        adapter.notifyItemRangeChanged(0, tagList.size());
        // 需要更新选中的标签
        this.selectedValues.putAll(selectedValues);

        refreshCount(this.selectedValues);
    }

    @Override
    public View createView(LayoutInflater inflate) {
        // With no tags there is no view, so callers get null.
        if (EmptyUtil.isEmpty(tagList)) {
            return null;
        }
        final View contentView = inflate.inflate(R.layout.pop_market_child_filter, null);
        binding = DataBindingUtil.bind(contentView);
        binding.setOnClickListener(this);

        setupViews(contentView);
        // Selections are copied before the list is built, so the item types and the first count
        // request start from the stored state.
        copyInitialValues();
        setupRecyclerView(inflate);

        onLayoutReady();

        return contentView;
    }

    /**
     * Removes the stored "tag_types" entry, then writes every working entry over it, using the
     * working NValue objects themselves rather than copies. Keys that exist only in initialValues
     * stay. If a reset removed "tag_types" from the working map, the stored map ends up without
     * it. The result goes to the tab listener if one is set.
     */
    public void saveSelection() {
        initialValues.remove("tag_types");
        for (Map.Entry<String, NValue> entry : selectedValues.entrySet()) {
            if (entry != null) {
                initialValues.put(entry.getKey(), entry.getValue());
            }
        }
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(initialValues, false, true);
        }
    }

    /**
     * Returns 0 before createView has bound the layout. Otherwise it measures the root with no
     * size limits and adds the list and confirm bar heights, leaving out any other children of the
     * root.
     */
    public int getContentHeight() {
        if (binding == null) {
            return 0;
        }
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return binding.recyclerView.getMeasuredHeight() + binding.layoutConfirm.getMeasuredHeight();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_reset) {
            // 重置时只保留不在选项配置中的标签
            NValue value = selectedValues.get("tag_types");
            // Example: values "a,b,c", where only "b" has a non-empty name in the option service's
            // map, become "a,c". If every item is mapped, or the map is null, nothing is kept and
            // the key is removed. Other working keys are left as they are.
            if (value != null) {
                // Names and values are split in parallel, and the loop reads nameList at each
                // value index, so both strings must hold the same number of items.
                final String[] values = value.value.split(",");
                final String[] names = value.name.split(",");

                final List<String> valueList = Arrays.asList(values);
                final List<String> nameList = Arrays.asList(names);

                String resultNames = "";
                String resultValues = "";

                final HashMap<String, String> optionsMap = getOptionService().getMarketValueKeyNameValue();
                if (optionsMap != null) {
                    for (int i = 0; i < valueList.size(); i++) {
                        final String value1 = optionsMap.get(valueList.get(i));
                        if (TextUtils.isEmpty(value1)) {
                            if (TextUtils.isEmpty(resultNames)) {
                                resultNames = nameList.get(i);
                                resultValues = valueList.get(i);
                            } else {
                                resultNames = resultNames + "," + nameList.get(i);
                                resultValues = resultValues + "," + valueList.get(i);
                            }
                        }
                    }
                }

                selectedValues.remove("tag_types");
                if (!TextUtils.isEmpty(resultNames) && !TextUtils.isEmpty(resultValues)) {
                    NValue valueNew = new NValue();
                    valueNew.name = resultNames;
                    valueNew.value = resultValues;
                    selectedValues.put("tag_types", valueNew);
                }
            }

            // Rebinds all rows and requests the count again even when nothing was removed.
            adapter.notifyItemRangeChanged(0, tagList.size());
            refreshCount(selectedValues);
            trackClick("重置", null);
        } else if (id == R.id.layout_submit) {
            // Saves first, then takes the tracking names from the working "tag_types" entry by
            // splitting its name on commas.
            saveSelection();

            List<String> names = new ArrayList<>();
            NValue value = selectedValues.get("tag_types");
            if (value != null && !TextUtils.isEmpty(value.name)) {
                List<String> nameList = Arrays.asList(value.name.split(","));
                if (!EmptyUtil.isEmpty(nameList)) {
                    names.addAll(nameList);
                }
            }

            trackClick("查看", names);
        }
    }

    /**
     * Sends a list-page click event. Names are joined with "#", and null or empty names give an
     * empty clk_name.
     */
    private void trackClick(String act, List<String> names) {
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", MarketAllChildFilterPop.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(
                        "list",
                        "fast_select_all",
                        "button",
                        ""))
                .put("button_name", act)
                .put("clk_name", EmptyUtil.isEmpty(names) ? "" : TextUtils.join("#", names))
                .getParams()
        );
    }
}
