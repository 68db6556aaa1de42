/*
 * Builds the options list for the list page's sort tab. Each row compares its mValue with the
 * "order" value in the shared Options params, read when the view is created with "0" as the
 * default, to choose its selected look and icon. Tapping a row replaces "order" in params. When
 * tabClickedListener is set, the tap also confirms the tab, renames it to the chosen option and
 * submits two tracking events.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.SortPopItemBinding;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.SortOptionModel;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.statistic.track.list_page.ListSortResultClickTrack;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortPop extends Pop {
    /**
     * tab的目前显示值
     */
    private String sortLabel = "排序";
    /**
     * 顺序参数
     */
    private String currentOrder;
    /**
     * 列表数据
     */
    private List<SortOptionModel.FilterValue> filterList;
    /**
     * ListView属性
     */
    private ListView listView;
    /**
     * Saved in createView for the adapter, which inflates rows with it.
     */
    private LayoutInflater inflater;
    /**
     * 筛选参数
     */
    private HashMap<String, NValue> params;
    private ExpandFragment fragment;

    /**
     * params is the map held by the Options singleton, so the chosen order is seen by the rest of
     * the app's filter state.
     */
    public SortPop(SortOptionModel optionModel, ExpandFragment fragment) {
        filterList = optionModel.getFilterList();
        this.fragment = fragment;
        params = Options.getInstance().getParams();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View pop = inflater.inflate(R.layout.pop_sort, null);
        // Must be stored before initViews sets the adapter, because row inflation reads it.
        this.inflater = inflater;
        //调用方法来初始化布局相关
        initViews(pop);

        afterCreate();
        return pop;
    }

    @Override
    protected void initViews(View view) {
        listView = view.findViewById(R.id.sort_list);
        currentOrder = getCurrentOrder();
        listView.setAdapter(new SortPopAdapter());
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 拿到顺序，有就加载没有就默认
     */
    private String getCurrentOrder() {
        // A missing "order" gives "0", so the option whose value is "0" shows as selected by
        // default.
        if (params.get("order") != null) {
            return params.get("order").value;
        }
        return "0";
    }

    /**
     * 不用重复添加参数和值
     */
    private void clearOrderParam() {
        if (params != null) {
            params.remove("order");
        }
    }

    /**
     * ListView的Adapter数据绑定
     */
    class SortPopAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return filterList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; rows read filterList directly instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SortPopItemBinding binding;
            if (convertView == null) {
                // Item bindings are kept in the row tag and reused when a row is recycled.
                binding = DataBindingUtil.inflate(inflater, R.layout.sort_pop_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (SortPopItemBinding) convertView.getTag();
            }

            SortPopItemViewModel itemViewModel = new SortPopItemViewModel();
            final SortOptionModel.FilterValue filterValue = filterList.get(position);
            // Selected rows get mSelectIcon and all other rows get mIcon.
            if (currentOrder.equals(filterValue.mValue)) {
                itemViewModel.selected = true;
                itemViewModel.icon = filterValue.mSelectIcon;
            } else {
                itemViewModel.selected = false;
                itemViewModel.icon = filterValue.mIcon;
            }
            itemViewModel.name = filterValue.mName;
            binding.setItem(itemViewModel);
            // The listener sits on the inner tv_item_view, not the whole row. It is replaced on
            // each bind, so it always uses the current position.
            convertView.findViewById(R.id.tv_item_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearOrderParam();
                    NValue nValue = new NValue();
                    nValue.name = filterList.get(position).mName;
                    nValue.value = filterList.get(position).mValue;
                    /**
                     * 添加相关排序参数
                     */
                    params.put("order", nValue);
                    // Without a listener only params changes; the tab confirmation, the rename and
                    // both tracking events all depend on it.
                    if (tabClickedListener != null) {
                        // true here, whereas the price panel passes false to the same callback.
                        tabClickedListener.onTabConfirmed(null, true);
                        sortLabel = filterList.get(position).mName;
                        tabClickedListener.onTabNameChanged(sortLabel);
                        new ListSortResultClickTrack(fragment, filterList.get(position).mValue).submit();
                        // sort_info carries the chosen name and is sent under anls_info as the
                        // map's toString text.
                        Map<String, String> serviceMap = new HashMap<>();
                        serviceMap.put("sort_info", sortLabel);
                        new CommonClickTrack(PageType.LIST, SortPop.class)
                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                                        "list", "sort",
                                        "submit", ""))
                                .putParams("anls_info", serviceMap.toString())
                                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .submit();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * 显示的名称，icon，用于选择的
     */
    public static class SortPopItemViewModel {
        public String icon = "";
        public String name = "";
        public boolean selected = false;
    }
}
