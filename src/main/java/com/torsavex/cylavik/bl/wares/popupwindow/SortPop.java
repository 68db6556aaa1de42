/*
 * Shows a list page's sort options in a popup list and records the one the user taps. The
 * constructor takes the option list from the model and the selected-options map that Options
 * returns for the given sort key. createView inflates the layout and keeps the inflater for the
 * row adapter. It then reads the current "order" entry once and attaches SortPopAdapter. Tapping a
 * row replaces the "order" entry in that map. When a tab listener is set, the tap also refreshes
 * the tabs and the sort title and sends two tracking events.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.SortPopItemBinding;
import com.torsavex.cylavik.bl.wares.model.SortOptionModel;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排序
 *
 */

public class SortPop extends Pop {

    /**
     * Key under which the chosen sort option is stored in the selected-options map.
     */
    public static final String ORDER = "order";
    private List<SortOptionModel.FilterValue> sortList;

    /**
     * Map returned by Options for sortKey; this popup reads and writes its "order" entry directly.
     */
    private HashMap<String, NValue> selectedMap;
    private ListView listView;
    /**
     * Order value read when the list was built; rows whose mValue equals it are drawn as selected.
     * A tap does not change it.
     */
    private String selectedValue;

    private LayoutInflater inflater;

    /**
     * Default text; replaced with the tapped option's name before it is passed to onSortChanged
     * and to tracking.
     */
    private String title = "排序";

    private ExpandFragment fragment;

    private String sortKey;

    public SortPop(SortOptionModel model, ExpandFragment fragment, String sortKey) {
        this.sortList = model.mSortList;
        this.fragment = fragment;
        this.sortKey = sortKey;
        selectedMap = Options.getInstance(sortKey).getSelectedOptions();
    }

    /**
     * Gives "" when there is no order entry, so with an empty map no row matches and every row
     * shows its normal icon. Unlike clearOrder, it assumes selectedMap is non-null.
     */
    private String getOrderValue() {
        if (selectedMap.get(ORDER) != null) {
            return selectedMap.get(ORDER).value;
        } else {
            return "";
        }
    }

    private void clearOrder() {
        if (selectedMap != null) {
            selectedMap.remove(ORDER);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The inflater is stored before initViews because the adapter's getView inflates rows
        // through this field.
        View view = inflater.inflate(R.layout.pop_sort, null);
        this.inflater = inflater;
        initViews(view);
        // Hook run after the views and the adapter are set up; it does nothing here and subclasses
        // can override it.
        onViewCreated();
        return view;
    }

    protected void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.sort_list);
        selectedValue = getOrderValue();
        listView.setAdapter(new SortPopAdapter());
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Per-row data bound into the sort_pop_item layout; getView builds a fresh instance on each
     * call.
     */
    public static class SortPopItemViewModel {
        public String mImageUrl = "";
        public String mName = "";
        public boolean mIsSelected = false;

        public String des = "";
    }

    /**
     * Rows are read straight from sortList by position; getItem is not used to reach them.
     */
    class SortPopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return sortList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SortPopItemBinding binding = null;
            View contentView;
            // A recycled row carries its binding in the view tag, so only new rows are inflated.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.sort_pop_item, parent, false);
                contentView = binding.getRoot();
                contentView.setTag(binding);
            } else {
                binding = (SortPopItemBinding) convertView.getTag();
                contentView = convertView;
            }

            SortPopItemViewModel itemViewModel = new SortPopItemViewModel();

            SortOptionModel.FilterValue target = sortList.get(position);
            // A selected row gets mSelectIcon and any other row gets mIcon; rows are compared by
            // option value, not by name.
            if (selectedValue.equals(target.mValue)) {
                itemViewModel.mIsSelected = true;
                itemViewModel.mImageUrl = target.mSelectIcon;
            } else {
                itemViewModel.mIsSelected = false;
                itemViewModel.mImageUrl = target.mIcon;
            }
            itemViewModel.mName = target.mName;

            itemViewModel.des = target.des;

            binding.setSortPopItemViewModel(itemViewModel);
            // The listener is set on every bind and replaces the one from the row's earlier
            // position, so a tap refers to the position bound last.
            contentView.findViewById(R.id.tv_item_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old entry is removed before the new one is put, so the map ends up
                    // holding only the tapped option under "order".
                    clearOrder();

                    NValue selectValue = new NValue();
                    selectValue.name = sortList.get(position).mName;
                    selectValue.value = sortList.get(position).mValue;
                    selectedMap.put(ORDER, selectValue);

                    // The map is updated even when no listener is set; the tab refresh, the new
                    // title and both tracking events happen only when one is set.
                    if (tabClickedListener != null) {
                        tabClickedListener.updateTab(null, true, false); // 更新tabs选中状态
                        //更新选中ConditionItem
                        title = sortList.get(position).mName;
                        tabClickedListener.onSortChanged(title);

                        // 统计
                        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", fragment.getClass().getName())
                                .put("order", sortList.get(position).mValue)
                                .setEventId("1211230001000008")
                                .getParams());

                        //MTI
                        Map<String, String> maps = new HashMap<>();
                        // The analytics payload is the map's toString, e.g. {sort_info=Price} for
                        // an option named Price.
                        maps.put("sort_info", title);
                        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "sort", "submit", ""))
                                .put("anls_info", maps.toString())
                                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .getParams());
                    }
                }
            });
            return contentView;
        }
    }

    /**
     * Empty by default; createView calls it after initViews.
     */
    protected void onViewCreated() {

    }
}
