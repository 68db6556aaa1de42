/*
 * Shows a report's description tags and its checklist items. onCreateImpl reads the "report"
 * parcelable, "check_status" and the "new_banner" flag from the arguments. displayUI runs on view
 * creation and on every refresh. Unless the new-banner flag is set, it first rebuilds the
 * description tags in flowLayout from simpleDesc. The items are then split by parity: with an odd
 * count the first item fills the header row and the rest go into a two-column grid. Clicking a
 * cell or the ll_recheck_item header commits a click track and opens the item url. Every layout
 * pass creates a new adapter, while the spacing decoration is kept in a field so it is added once.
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
import com.cylavik.detail.databinding.ItemReportCheckLayoutBinding;
import com.cylavik.detail.databinding.ItemReportDescBinding;
import com.cylavik.detail.databinding.LayoutReportCheckInfoBinding;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.List;

public class ReportCheckSubFragment extends ExpandFragment {
    private LayoutReportCheckInfoBinding mModuleBinding;
    private ReportModel mReport;
    private String mCheckStatus;
    /**
     * Comes from the "new_banner" argument and defaults to false. When true, the description tags
     * are not built.
     */
    private boolean isNewBanner;

    private SingleTypeAdapter mAdapter;
    /**
     * Holding the decoration here lets initReportView add it only the first time.
     */
    private GridSpacingItemDecoration mSpacingDecoration;

    private void displayUI() {
        if (getParentFragment() == null) {
            return;
        }

        if (mReport == null || Utils.isListEmpty(mReport.items)) {
            return;
        }

        if (isNewBanner) {
            // In new-banner mode the flow layout's padding is zeroed and no tags are added.
            mModuleBinding.flowLayout.setPadding(0, 0, 0, 0);
        } else {
            // Existing tags are cleared before the descriptions are appended again. simpleDesc is
            // iterated directly and must not be null.
            initReportDesc();
        }

        mModuleBinding.setClickListener(ReportCheckSubFragment.this);

        // With 3 items, item 0 goes to the header and items 1 and 2 fill one grid row. With 2
        // items, the header is cleared and both go into the grid.
        if (mReport.items.size() % 2 == 0) {
            mModuleBinding.setItem(null);
            initReportView(mReport.items);
        } else {
            ReportModel.Item item = mReport.items.get(0);
            mModuleBinding.setItem(item);
            if (item != null && !TextUtils.isEmpty(item.color)) {
                // item.color must be parseable by Color.parseColor, which throws otherwise.
                mModuleBinding.descView.setTextColor(Color.parseColor(item.color));
            }
            initReportView(mReport.items.subList(1, mReport.items.size()));
        }
    }

    private void initReportDesc() {
        mModuleBinding.flowLayout.removeAllViews();
        for (String desc : mReport.simpleDesc) {
            // Empty strings are skipped, so there can be fewer tags than simpleDesc entries.
            if (!TextUtils.isEmpty(desc)) {
                // Inflating with a null parent ignores the item layout's root layout params.
                // flowLayout.addView then applies its own defaults.
                View view = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_report_desc, null);
                ((ItemReportDescBinding) DataBindingUtil.bind(view)).setDesc(desc);
                mModuleBinding.flowLayout.addView(view);
            }
        }
    }

    /**
     * 排查清单项
     */
    private void initReportView(List<ReportModel.Item> itemList) {
        // Each call builds a new adapter; the spacing decoration is added to the grid only once.
        mAdapter = new ReportAdapter(getSafeActivity(), itemList, R.layout.item_report_check_layout);
        // A fresh two-column layout manager is set on each call, alongside the fresh adapter.
        mModuleBinding.recyclerView.setLayoutManager(new FullGridLayoutManager(getSafeActivity(), 2));
        if (mSpacingDecoration == null) {
            mSpacingDecoration = new GridSpacingItemDecoration(2, UiUtils.dp2px(0.5f), false);
            mModuleBinding.recyclerView.addItemDecoration(mSpacingDecoration);
        }
        // setAdapter replaces whatever adapter the grid held before.
        mModuleBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // The tag is the item that onBindItem stored on the holder.
                ReportModel.Item item = (ReportModel.Item) holder.getTag();
                if (item != null) {
                    new CarReportItemClickTrack(ReportCheckSubFragment.this)
                            .setEventId(item.eventId)
                            .asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), item.url, "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public boolean onClickImpl(View v) {
        // The header click targets items.get(0), which is the item the header shows when the count
        // is odd.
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
            mReport = getArguments().getParcelable("report");
            // "check_status" defaults to "0" when the argument is absent.
            mCheckStatus = getArguments().getString("check_status", "0");
            isNewBanner = getArguments().getBoolean("new_banner", false);
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            // The binding is inflated once and its root is returned again when the view is
            // recreated.
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_report_check_info, container, false);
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
     * Receives its list through the constructor. It binds each item and colours checkView with
     * item.color, falling back to main_color when the colour is empty.
     */
    class ReportAdapter extends SingleTypeAdapter<ReportModel.Item> {

        public ReportAdapter(Context context, List<ReportModel.Item> items, int layoutId) {
            super(context, items, layoutId);
        }

        @Override
        protected void onBindItem(ViewHolder holder, ReportModel.Item item, int position) {
            if (holder != null && item != null) {
                holder.setTag(item);
                ((ItemReportCheckLayoutBinding) holder.getBinding()).setItem(item);
                ((ItemReportCheckLayoutBinding) holder.getBinding()).checkView.setTextColor(
                        !TextUtils.isEmpty(item.color) ? Color.parseColor(item.color):getSafeActivity().getResources().getColor(R.color.main_color));
                ((ItemReportCheckLayoutBinding) holder.getBinding()).executePendingBindings();
            }
        }
    }
}
