/*
 * Shows a report's checklist items in a two-column grid, with an optional header row above it.
 * onCreateImpl reads the "report" parcelable from the arguments. The binding is inflated once, and
 * both onViewCreatedImpl and onRefreshImpl call displayUI to lay the items out. When the item
 * count is odd, the first item goes to the header and the rest fill the grid. Tapping a grid cell,
 * or the header view with id ll_recheck_item, commits a click track with the item's eventId and
 * opens the item's url through OpenAPIService. The adapter is created on the first layout and
 * reused afterwards; later calls only replace its data.
 */
package com.cylavik.detail.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.detail.ReportModel;
import com.oblalor.android.statistic.track.car_detail_page.CarReportItemClickTrack;
import com.oblalor.android.view.GridSpacingItemDecoration;
import com.oblalor.android.view.recycler.FullGridLayoutManager;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemReportCheckLayoutNewBinding;
import com.cylavik.detail.databinding.LayoutReportCheckInfoNewBinding;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.List;

public class NewReportCheckSubFragment extends ExpandFragment {
    private LayoutReportCheckInfoNewBinding mModuleBinding;
    private ReportModel mReport;

    private SingleTypeAdapter mAdapter;

    /**
     * Splits the items by parity so the grid always gets an even count. For example, 5 items put
     * item 0 in the header and items 1 to 4 in two grid rows, while 4 items clear the header with
     * setItem(null) and put all four in the grid. It does nothing while there is no parent
     * fragment or no items.
     */
    private void displayUI() {
        if (getParentFragment() == null) {
            return;
        }

        if (mReport == null || Utils.isListEmpty(mReport.items)) {
            return;
        }

        // Registers the fragment as the binding's click listener, so header clicks reach
        // onClickImpl.
        mModuleBinding.setClickListener(NewReportCheckSubFragment.this);

        if (mReport.items.size() % 2 == 0) {
            mModuleBinding.setItem(null);
            initReportView(mReport.items);
        } else {
            ReportModel.Item item = mReport.items.get(0);
            mModuleBinding.setItem(item);
            if (item != null && !TextUtils.isEmpty(item.color)) {
                // item.color must be a string that Color.parseColor accepts, such as "#RRGGBB",
                // because that method throws on anything else.
                mModuleBinding.nameView.setTextColor(Color.parseColor(item.color));
            }
            // subList returns a view backed by mReport.items, not a copy.
            initReportView(mReport.items.subList(1, mReport.items.size()));
        }
    }

    /**
     * 排查清单项
     */
    private void initReportView(List<ReportModel.Item> itemList) {
        // A new two-column layout manager is set on every call.
        mModuleBinding.recyclerView.setLayoutManager(new FullGridLayoutManager(getSafeActivity(), 2));
        // The count check stops the 0.5dp spacing decoration from stacking up on repeated
        // refreshes.
        if (mModuleBinding.recyclerView.getItemDecorationCount() == 0) {
            mModuleBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                    UiUtils.dp2px(0.5f), false));
        }
        // The first call creates the adapter, sets its data and attaches the click listener. Later
        // calls only swap the data and notify the adapter.
        if (mAdapter == null) {
            mAdapter = new ReportAdapter(getSafeActivity(), R.layout.item_report_check_layout_new);
            mModuleBinding.recyclerView.setAdapter(mAdapter);
            ((ReportAdapter) mModuleBinding.recyclerView.getAdapter()).setData(itemList);
            mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ViewHolder holder, int position) {
                    // The tag is the item that onBindItem stored on the holder.
                    ReportModel.Item item = (ReportModel.Item) holder.getTag();
                    if (item != null) {
                        new CarReportItemClickTrack(NewReportCheckSubFragment.this)
                                .setEventId(item.eventId)
                                .asyncCommit();
                        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), item.url, "", "");
                    }
                }

                @Override
                public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                    // Returning false leaves long clicks unhandled.
                    return false;
                }
            });
        } else {
            ((ReportAdapter) mModuleBinding.recyclerView.getAdapter()).setData(itemList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // The header click always targets the first item, which is the one the header shows when
        // the count is odd.
        if (v.getId() == R.id.ll_recheck_item) {
            if (mReport != null && !Utils.isListEmpty(mReport.items)) {
                ReportModel.Item item = mReport.items.get(0);
                if (item != null) {
                    new CarReportItemClickTrack(this)
                            .setEventId(item.eventId)
                            .asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), item.url, "", "");
                }
            }
        }
        return super.onClickImpl(v);
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        if (getArguments() != null) {
            // mReport stays null when there is no "report" argument, and displayUI then returns
            // early.
            mReport = getArguments().getParcelable("report");
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            // The binding is kept in a field, so a recreated view reuses the same inflated layout.
            // It is inflated with attachToRoot set to false.
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_report_check_info_new, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        displayUI();
    }

    /**
     * Binds each item into its cell, keeps the item as the holder's tag for the click handler, and
     * colours levelDescText with item.color or, when that is empty, main_color.
     */
    class ReportAdapter extends SingleTypeAdapter<ReportModel.Item> {

        public ReportAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void onBindItem(ViewHolder holder, ReportModel.Item item, int position) {
            if (holder != null && item != null) {
                holder.setTag(item);
                ((ItemReportCheckLayoutNewBinding) holder.getBinding()).setItem(item);
                ((ItemReportCheckLayoutNewBinding) holder.getBinding()).levelDescText.setTextColor(
                        !TextUtils.isEmpty(item.color) ? Color.parseColor(item.color):getSafeActivity().getResources().getColor(R.color.main_color));
                ((ItemReportCheckLayoutNewBinding) holder.getBinding()).executePendingBindings();
            }
        }
    }
}
