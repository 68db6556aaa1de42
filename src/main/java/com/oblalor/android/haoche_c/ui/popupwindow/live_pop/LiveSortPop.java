/*
 * Lists the sort options of a SortOptionModel and writes the chosen one into the caller's
 * selection map under "order". createView inflates the layout, reads the current order ("0" when
 * there is none) and sets the adapter. Each row is bound through data binding to a new
 * SortPopItemViewModel. A tap replaces the "order" entry and, when a listener is set, confirms the
 * map and reports the option's name as the new tab title.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.live_pop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LiveSortPopItemBinding;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.SortOptionModel;

import java.util.HashMap;
import java.util.List;

/**
 * 视频选车列表排序弹窗
 */
public class LiveSortPop extends Pop {
    private ListView listView;
    private List<SortOptionModel.FilterValue> filters;
    private LayoutInflater inflater;

    private ExpandFragment fragment;
    /**
     * Same map object the caller passed in, so writes here are visible to it.
     */
    private HashMap<String,NValue> mSelectMap;
    private String sortTitle = "排序";
    private String selectedOrder;

    public LiveSortPop(SortOptionModel filterArray, ExpandFragment fragment, HashMap<String, NValue> selectMap) {
        filters = filterArray.getFilterList();
        this.fragment = fragment;
        mSelectMap = selectMap;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View pop = inflater.inflate(R.layout.pop_sort, null);
        this.inflater = inflater;
        initViews(pop);
        afterCreate();
        return pop;
    }

    @Override
    protected void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.sort_list);
        // Read once, when the views are created. Later taps do not update it, so the highlighted
        // row does not move until the pop is built again.
        selectedOrder = getSelectedOrder();
        listView.setAdapter(new SortPopAdapter());
    }

    private String getSelectedOrder(){
        // With no "order" entry, the option whose value is "0" is shown as selected.
        return mSelectMap.get("order") != null ? mSelectMap.get("order").value : "0";
    }

    private void clearOrder(){
        if(mSelectMap != null){
            mSelectMap.remove("order");
        }
    }

    class SortPopAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return filters.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null; rows read the option straight from filters by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LiveSortPopItemBinding binding = null;
            View view = convertView;
            if(view == null){
                binding = DataBindingUtil.inflate(inflater,R.layout.live_sort_pop_item,parent,false);
                view = binding.getRoot();
                // The binding is kept as the view's tag so that recycled rows reuse it.
                view.setTag(binding);
            }else {
                binding = (LiveSortPopItemBinding) view.getTag();
            }

            SortPopItemViewModel viewModel = new SortPopItemViewModel();
            SortOptionModel.FilterValue filterValue = filters.get(position);
            // An option with a null value is never shown as selected. Selected rows use the
            // option's select icon instead of its normal icon.
            if(filterValue.mValue != null && selectedOrder.equals(filterValue.mValue)){
                viewModel.selected = true;
                viewModel.icon = filterValue.mSelectIcon;
            }else {
                viewModel.selected = false;
                viewModel.icon = filterValue.mIcon;
            }
            viewModel.name = filterValue.mName;
            binding.setViewModel(viewModel);

            view.findViewById(R.id.tv_item_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The map is updated even without a listener. The confirm call and the
                        // title change happen only when a listener is set.
                        clearOrder();
                        NValue nValue = new NValue();
                        nValue.name = filters.get(position).mName;
                        nValue.value = filters.get(position).mValue;
                        mSelectMap.put("order", nValue);
                        if(tabClickedListener != null){
                            tabClickedListener.onTabConfirmed(mSelectMap, true);
                            // The title is updated after the map has been confirmed, and the same
                            // name is then passed to onTabNameChanged.
                            sortTitle = filters.get(position).mName;
                            tabClickedListener.onTabNameChanged(sortTitle);
                        }
                }
            });
            return view;
        }
    }

    public static class SortPopItemViewModel {
        public String icon = "";

        public String name = "";

        public boolean selected = false;
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    public void onClick(View v) {

    }
}
