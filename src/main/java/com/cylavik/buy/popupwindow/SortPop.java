/*
 * Shows the available sort orders in a list, highlighting the one currently in effect. The current
 * order comes from the "order" entry in the shared Options params, or from OptionService's sort
 * value when that entry is absent. Tapping a row writes a new "order" NValue into that shared map;
 * when a tab listener is set it is notified, is given the new label, and two click-tracking events
 * are sent.
 */
package com.cylavik.buy.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.cylavik.buy.OptionService;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.SortPopItemBinding;
import com.cylavik.buy.model.SortOptionModel;
import com.cylavik.buy.track.ListSortResultClickTrack;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup listing sort orders; choosing one writes it to the shared options map under "order" and
 * reports the change through tabClickedListener.
 */
public class SortPop extends Pop {
    private List<SortOptionModel.FilterValue> sortList;
    private ListView listView;
    /**
     * Read once when the view is built; a later tap does not update it, so the highlight only
     * changes when the view is built again.
     */
    private String selectedOrder;
    /**
     * Label sent to onDescChanged; a tap replaces it with the chosen item's name.
     */
    private String sortLabel = "排序";
    private LayoutInflater inflater;
    /**
     * The same map object held by the Options singleton, so writes here are seen by all other
     * readers of those params.
     */
    private HashMap<String, NValue> options;
    private ExpandFragment fragment;

    public SortPop(SortOptionModel model, ExpandFragment fragment) {
        this.sortList = model.mSortList;
        this.fragment = fragment;
        options = Options.getInstance().getParams();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pop_sort, null);
        this.inflater = inflater;
        initView(view);

        // 数据的初始化
        initData();
        return view;
    }

    @Override
    protected void initView(View view) {
        listView = view.findViewById(R.id.sort_list);
        selectedOrder = getOrder();
        SortPopAdapter adapter = new SortPopAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    /**
     * A stored "order" entry takes precedence over the service's sort value.
     */
    private String getOrder() {
        if (options.get("order") != null) {
            return options.get("order").value;
        }
        return OptionService.getInstance().getSortValue();
    }

    private void clearOrderOption() {
        if (options != null) {
            options.remove("order");
        }
    }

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
            SortPopItemBinding binding;
            View view;
            // A new row keeps its binding as the view tag; a recycled row gets it back from the
            // tag instead of inflating again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.sort_pop_item, parent, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                binding = (SortPopItemBinding) convertView.getTag();
                view = convertView;
            }

            // A new view model on each bind, so values from a previously bound position are not
            // carried over.
            SortPopItemViewModel viewModel = new SortPopItemViewModel();

            final SortOptionModel.FilterValue filterValue = sortList.get(position);

            // Matching is on the raw sort value: a match uses the selected icon, anything else
            // uses the normal icon.
            if (selectedOrder.equals(filterValue.mValue)) {
                viewModel.selected = true;
                viewModel.image = filterValue.mSelectIcon;
            } else {
                viewModel.selected = false;
                viewModel.image = filterValue.mIcon;
            }
            viewModel.name = filterValue.mName;
            viewModel.desc = filterValue.des;
            binding.setViewModel(viewModel);
            view.findViewById(R.id.tv_item_view)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The old entry is removed and a new NValue is stored; the map is
                            // updated whether or not a listener is set.
                            clearOrderOption();
                            NValue order = new NValue();
                            order.name = sortList.get(position).mName;
                            order.value = sortList.get(position).mValue;
                            options.put("order", order);
                            // Notification, the label update and both tracking events only happen
                            // when the inherited tabClickedListener is set.
                            if (tabClickedListener != null) {
                                tabClickedListener.onTabClicked(null, true, false);
                                sortLabel = sortList.get(position).mName;
                                tabClickedListener.onDescChanged(sortLabel);
                                //确定按钮埋点
                                new ListSortResultClickTrack(fragment, sortList.get(position).mValue).asyncCommit();
                                Map<String, Object> params = new HashMap<>();
                                params.put("sort_info", sortLabel);
                                new CommonClickTrack(PageType.LIST, SortPop.class)
                                        .setEventId(MtiTrackCarExchangeConfig.buildMti("list", "sort", "submit", ""))
                                        .putParams("anls_info", params.toString())
                                        .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).asyncCommit();
                            }
                        }
                    });
            return view;
        }
    }

    public static class SortPopItemViewModel {
        public String image = "";
        public String name = "";
        public String desc = "";
        public boolean selected = false;

        public SortPopItemViewModel() {
        }
    }

}
