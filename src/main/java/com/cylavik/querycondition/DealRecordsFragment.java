/*
 * Shows the deal records matching the conditions picked on QueryConditionFragment. Those
 * conditions arrive as a serialized map in the arguments and are copied into mMap in onCreateImpl.
 * onViewCreatedImpl turns four of the conditions into bordered labels above the list and starts
 * observing the view model. onLazyLoadImpl sends the non-empty condition values as a string map to
 * fetchDealRecords. The observer then switches between the loading view, the empty/error view and
 * the list. Clicking a row reads the Record stored as the holder's tag, sends a tracking event and
 * opens its detail page.
 */
package com.cylavik.querycondition;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentDealRecordsLayoutBinding;
import com.oblalor.android.haoche_c.databinding.ItemOrderRecordLayoutBinding;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.NewDealRecordsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.order_record.RecordDetailItemClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.querycondition.viewmodel.DealRecordsViewModel;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseListFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealRecordsFragment extends BaseListFragment<NewDealRecordsModel.Record> {

    private DealRecordsViewModel mDealRecordsViewModel;

    private FragmentDealRecordsLayoutBinding mFragmentDealRecordsLayoutBinding;

    private SingleTypeAdapter<NewDealRecordsModel.Record> mAdapter;

    /**
     * Holds every condition passed in, including ones that get no label (such as intention or
     * source). The whole map is sent in the request, while only four keys become labels.
     */
    private Map<String, NValue> mMap = new HashMap<>();

    /**
     * The argument key that QueryConditionFragment.openDealRecordsFragment writes the condition
     * map under, so both sides must use this same constant.
     */
    public static String FILTER_PARAM = "filter_param";

    public static String LABEL_STROKE_COLOR = "#e0e0e0";

    public static String LABEL_BG_COLOR = "#ffffff";

    @Override
    public String getPageName() {
        return PageType.SELL.getPageType();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Flag 256 added here is the bit generateRealContentViewTopMargin tests before it adds the
        // title bar and label heights.
        clearFlags(2048);
        addFlags(256);
        mDealRecordsViewModel = ViewModelProviders.of(this).get(DealRecordsViewModel.class);

        if (getArguments() != null) {
            // Unchecked cast that relies on the sender storing a HashMap. putAll copies the
            // entries into this fragment's own map, so a null or empty argument leaves mMap empty
            // instead of null.
            HashMap<String, NValue> sMap = (HashMap<String, NValue>) getArguments().getSerializable(FILTER_PARAM);
            if (!Utils.isMapEmpty(sMap)) {
                mMap.putAll(sMap);
            }
        }
    }

    @Override
    public void onViewCreatedImpl(View root, Bundle savedInstanceState) {
        super.onViewCreatedImpl(root, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("成交记录");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v1 -> finish());
        // Labels are appended in call order, so they always read brand, model, year, month,
        // whatever order the map iterates in. Keys absent from the map produce no label.
        addParamsLabel(QueryConditionFragment.BRAND_NAME);
        addParamsLabel(QueryConditionFragment.TAG_ID);
        addParamsLabel(QueryConditionFragment.LICENSE_YEAR);
        addParamsLabel(QueryConditionFragment.LICENSE_MONTH);
        // 列表数据
        bindDealRecords();
    }

    /**
     * Scans the entries for the given key. Map keys are unique, so each call adds at most one
     * label. The label text is NValue.name, the display text, not the value sent to the server;
     * for the year this is e.g. "2015年" rather than "2015".
     */
    private void addParamsLabel(String key) {
        if (mMap != null && mMap.containsKey(key)) {
            for (Map.Entry<String, NValue> map : mMap.entrySet()) {
                if (key.equals(map.getKey())) {
                    NValue nValue = map.getValue();
                    BorderTextView textView = new BorderTextView(getContext());
                    textView.setText(nValue.name);
                    textView.setTextColor(getResource().getColor(R.color.common_black_light1));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setPadding(DisplayUtil.dpToPx(getContext(), 11),
                            DisplayUtil.dpToPx(getContext(), 4),
                            DisplayUtil.dpToPx(getContext(), 11),
                            DisplayUtil.dpToPx(getContext(), 4));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBgColor(LABEL_BG_COLOR);
                    textView.setPaintColor(LABEL_STROKE_COLOR);
                    mFragmentDealRecordsLayoutBinding.labelLayout.addView(textView);
                }
            }
        }
    }

    private void bindDealRecords() {
        mDealRecordsViewModel.observe(this,
                new BaseObserver<Resource<Model<NewDealRecordsModel>>>() {
                    @Override
                    protected void onValue(@NonNull Resource<Model<NewDealRecordsModel>> resources) {
                        if (resources == null) {
                            return;
                        }
                        // Status 2 hides loading and empty views and shows the records, status 1
                        // shows loading, and any other status is treated as an end without data.
                        switch (resources.status) {
                            case 2:
                                getLoadingView().dismiss();
                                getEmptyView().dismiss();
                                // Both wrapper levels are checked because either the response
                                // model or its payload may be null. In that case the views are
                                // dismissed but no list is shown.
                                if (resources.data != null && resources.data.data != null) {
                                    showNetworkData(resources.data.data.records);
                                }
                                break;
                            case 1:
                                getLoadingView().show();
                                break;
                            default:
                                // Code -2041 shows the server's own message with empty-view type 0
                                // and no retry. Every other failure shows a fixed text with type 4
                                // and a retry button.
                                if (resources.code == -2041) {
                                    getLoadingView().dismiss();
                                    getEmptyView().show(0, resources.message);
                                } else {
                                    getLoadingView().dismiss();
                                    getEmptyView().show(4, "加载失败");
                                    getEmptyView().setRetryListener(v -> {
                                        // 需要手动显示loading界面
                                        getLoadingView().show();
                                        // Retry rebuilds the request from mMap, so it sends the
                                        // same conditions as the first load.
                                        getDealRecords();
                                    });
                                }
                                break;
                        }
                    }
                });
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // addParamsLabel and generateRealContentViewTopMargin both dereference this binding, so
        // they depend on this inflation having happened first.
        mFragmentDealRecordsLayoutBinding =
                FragmentDealRecordsLayoutBinding
                        .inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentDealRecordsLayoutBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        // 列表数据
        getDealRecords();
        // The content view is adjusted right after the request is issued, so the top margin is
        // recomputed from the title bar and label layout heights at this point.
        adjustContentView();
    }

    @Override
    protected boolean hasMore(List<NewDealRecordsModel.Record> list) {
        // Returns false for every list, so the records are handled as a single page with no
        // further loading.
        return false;
    }

    @Override
    protected View generateNoMoreDataTips() {
        // Footer is built in code: full width, 40dp high, white background, grey 12sp centred
        // text.
        TextView footView = new TextView(getContext());
        footView.setBackgroundColor(getResource().getColor(R.color.white));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dpToPx(40));
        footView.setGravity(Gravity.CENTER);
        footView.setLayoutParams(lp);
        footView.setTextColor(Color.parseColor("#8F96A0"));
        footView.setTextSize(12);
        footView.setText("以上为最近成交车源");
        footView.setVisibility(View.VISIBLE);
        return footView;
    }

    @Override
    protected MultiTypeAdapter<NewDealRecordsModel.Record> generateAdapter() {
        // The adapter is created only once, but a new click listener is set on every call,
        // replacing the previous one.
        if (mAdapter == null) {
            mAdapter = new SingleTypeAdapter<NewDealRecordsModel.Record>(getContext(), R.layout.item_order_record_layout) {
                @Override
                protected void onBindItem(ViewHolder ph, NewDealRecordsModel.Record item, int position) {
                    if (ph == null || item == null) {
                        return;
                    }
                    // The bound Record is stored as the holder tag; onItemClick reads it back from
                    // there instead of indexing the list by position.
                    ph.setTag(item);
                    ((ItemOrderRecordLayoutBinding) ph.getBinding()).setRecord(item);
                }
            };
        }
        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder ph, int pos) {
                if (ph == null) {
                    return;
                }
                NewDealRecordsModel.Record record = (NewDealRecordsModel.Record) ph.getTag();
                if (record != null) {
                    RecordDetailItemClickTrack track = new RecordDetailItemClickTrack(DealRecordsFragment.this);
                    // The tracking event takes both the clicked position and the record's puid.
                    // The same puid then opens the detail page.
                    track.setCarId(pos, record.puid);
                    track.asyncCommit();
                    DetailUtil.openDetail(getContext(), record.puid);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder ph, int pos) {
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected int generateRealContentViewTopMargin() {
        // Only when flag 256 is set does the content start below the title bar plus the label row.
        // For example a title bar of 144px and a label row of 90px give a margin of 234px.
        if ((mFragmentFlags & 256) == 256) {
            int titleBarHeight = getTitleBar().getTitleBarHeight();
            int labelHeight = mFragmentDealRecordsLayoutBinding.labelLayout.getHeight();
            return titleBarHeight + labelHeight;
        } else {
            return 0;
        }
    }

    private void getDealRecords() {
        HashMap<String, String> recordMap = new HashMap<>();
        // Entries with an empty key, a null NValue or an empty value are dropped. For example
        // {brandName: ("X","x1"), intention: ("","")} sends only brandName=x1. Names are display
        // text and are never sent.
        for (Map.Entry<String, NValue> map : mMap.entrySet()) {
            if (!TextUtils.isEmpty(map.getKey()) && map.getValue() != null
                    && !TextUtils.isEmpty(map.getValue().value)) {
                recordMap.put(map.getKey(), map.getValue().value);
            }
        }
        mDealRecordsViewModel.fetchDealRecords(recordMap);
    }
}
