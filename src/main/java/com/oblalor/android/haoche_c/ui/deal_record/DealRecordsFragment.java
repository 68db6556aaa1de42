/*
 * Shows a single-page list of deal records, filtered by tag values passed in the arguments.
 * onCreateImpl copies the serialized filter map into mMap. onViewCreatedImpl sets up the title
 * bar, adds one bordered label for each of four known filter keys found in the map, and subscribes
 * to the view model's records. onLazyLoadImpl turns mMap into request parameters, triggers the
 * request and adjusts the content area. The observer switches between loading, empty and error
 * views and hands records to the list, and item clicks send a tracking event and open the record's
 * detail by puid.
 */
package com.oblalor.android.haoche_c.ui.deal_record;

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
import com.oblalor.android.haoche_c.ui.deal_record.viewmodel.DealRecordsViewModel;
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

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseListFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成交记录
 */
public class DealRecordsFragment extends BaseListFragment<NewDealRecordsModel.Record> {

    /**
     * Callers store a serialized HashMap<String, NValue> under this key. The cast in onCreateImpl
     * fails with a ClassCastException if the stored value is another type.
     */
    public static String FILTER_PARAM = "filter_param";
    public static String LABEL_BG_COLOR = "#ffffff";//标签背景色
    public static String LABEL_STROKE_COLOR = "#e0e0e0";//标签边框色

    private SingleTypeAdapter<NewDealRecordsModel.Record> mAdapter;
    private FragmentDealRecordsLayoutBinding mFragmentDealRecordsLayoutBinding;
    private DealRecordsViewModel mDealRecordsViewModel;
    /**
     * This map is shared by label building, which shows each entry's name field, and by
     * getDealRecords, which sends each entry's value field.
     */
    private Map<String, NValue> mMap = new HashMap<>();

    //添加顶部标签文案
    private void addParamsLabel(String paramName) {
        // Absent keys add nothing. Because map keys are unique, the loop adds at most one label
        // per call, padded 11dp horizontally and 4dp vertically.
        if(mMap != null && mMap.containsKey(paramName)){
            for(Map.Entry<String, NValue> entry : mMap.entrySet()){
                if(paramName.equals(entry.getKey())){
                    NValue value = entry.getValue();
                    BorderTextView borderTextView = new BorderTextView(getContext());
                    borderTextView.setText(value.name);
                    borderTextView.setTextColor(getResource().getColor(R.color.common_black_light1));
                    borderTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    borderTextView.setPadding(DisplayUtil.dip2px(getContext(),11f),DisplayUtil.dip2px(getContext(),4f),
                            DisplayUtil.dip2px(getContext(),11f),DisplayUtil.dip2px(getContext(),4f));
                    borderTextView.setGravity(Gravity.CENTER);
                    borderTextView.setBgColor(LABEL_BG_COLOR);
                    borderTextView.setPaintColor(LABEL_STROKE_COLOR);
                    mFragmentDealRecordsLayoutBinding.labelLayout.addView(borderTextView);
                }
            }
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Flag 256 (0x100) is the bit generateRealContentViewTopMargin tests to push content below
        // the title bar and label row.
        clearFlags(2048);
        addFlags(256);

        mDealRecordsViewModel = ViewModelProviders.of(this).get(DealRecordsViewModel.class);

        if (getArguments() != null) {//填充标签条件
            HashMap<String, NValue> hashMap = (HashMap<String, NValue>) getArguments().getSerializable(FILTER_PARAM);
            if (!Utils.isEmpty(hashMap)) {
                mMap.putAll(hashMap);
            }
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        // The request goes out before adjustContentView. The top margin includes labelLayout's
        // height, which depends on the labels added in onViewCreatedImpl.
        getDealRecords();
        adjustContentView();
    }

    @Override
    public void onViewCreatedImpl(View rootView, Bundle saveInstanceState) {
        super.onViewCreatedImpl(rootView, saveInstanceState);
        ((SuperTitleBar) this.getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) this.getTitleBar()).setTitle("成交记录");
        ((SuperTitleBar) this.getTitleBar()).getBackBtn().setOnClickListener(v -> finish());

        // Labels appear in this order. Keys in mMap other than these four still go into the
        // request but get no label.
        addParamsLabel("brandName");
        addParamsLabel("tagId");
        addParamsLabel("licenseYear");
        addParamsLabel("licenseMonth");
        bindDealRecords();
    }

    private void bindDealRecords() {
        mDealRecordsViewModel.observeDealRecords(this, new BaseObserver<Resource<Model<NewDealRecordsModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<NewDealRecordsModel>> resource) {
                if (resource == null) {
                    return;
                }
                // Status 1 means loading and 2 means success, and any other status is treated as
                // an error. A success with null data hides the loading and empty views but leaves
                // the list unchanged.
                switch (resource.status) {
                    case 1://请求中
                        getLoadingView().show();
                        break;
                    case 2://请求成功
                        getLoadingView().hide();
                        getEmptyView().hide();
                        if (resource.data != null && resource.data.data != null) {
                            showNetworkData(resource.data.data.records);
                        }
                        break;
                    default://请求错误
                        // Error code -2041 shows the server's message with no retry. Any other
                        // error shows a retry action that reissues the request with the same
                        // filters. The result arrives back at this still-subscribed observer.
                        if (resource.code == -2041) {
                            getLoadingView().hide();
                            getEmptyView().show(0, resource.message);
                        } else {
                            getLoadingView().hide();
                            getEmptyView().show(4, "加载失败");
                            getEmptyView().setRetryListener(v -> {
                                getLoadingView().show();
                                getDealRecords();
                            });
                        }
                        break;
                }
            }
        });
    }

    //获取成交记录
    private void getDealRecords() {
        HashMap<String, String> tagParams = new HashMap<>();
        // Entries with an empty key, a null NValue or an empty value field are skipped. For
        // example, brandName with value "12" and tagId with value "" give the parameters
        // {brandName=12}.
        for (Map.Entry<String, NValue> entry : mMap.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())
                    || entry.getValue() == null
                    || TextUtils.isEmpty(entry.getValue().value)) {
                continue;
            }
            tagParams.put(entry.getKey(), entry.getValue().value);
        }
        mDealRecordsViewModel.requestDealRecords(tagParams);
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected boolean hasMore(List<NewDealRecordsModel.Record> result) {
        // Always false, so the list never asks for a further page.
        return false;
    }

    @Override
    protected int generateRealContentViewTopMargin() {
        // labelLayout's height is 0 until it has been laid out, so the margin is only right once
        // the labels have been measured.
        if ((mFragmentFlags & 0x100) == 256) {
            return this.getTitleBar().getTitleBarHeight() + mFragmentDealRecordsLayoutBinding.labelLayout.getHeight();
        }
        return 0;
    }

    @Override
    protected ViewGroup generateRootLayout() {
        mFragmentDealRecordsLayoutBinding = FragmentDealRecordsLayoutBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentDealRecordsLayoutBinding.getRoot();
    }

    @Override
    protected MultiTypeAdapter<NewDealRecordsModel.Record> generateAdapter() {
        // The adapter is built once, but a new item click listener replaces the old one on every
        // call.
        if (mAdapter == null) {
            mAdapter = new SingleTypeAdapter<NewDealRecordsModel.Record>(getContext(), R.layout.item_order_record_layout) {
                @Override
                protected void convert(ViewHolder holder, NewDealRecordsModel.Record item, int position) {
                    if (holder == null || item == null) {
                        return;
                    }
                    // Storing the record on the holder lets the click handler read it back by
                    // holder, not by position.
                    holder.setItem(item);
                    ((ItemOrderRecordLayoutBinding) holder.getBinding()).setRecord(item);
                }
            };
        }

        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                if (holder == null) {
                    return;
                }
                NewDealRecordsModel.Record item = (NewDealRecordsModel.Record) holder.getItem();
                if (item != null) {
                    // The click is tracked with its position and puid before the detail page opens
                    // for the same puid.
                    RecordDetailItemClickTrack clickTrack = new RecordDetailItemClickTrack(DealRecordsFragment.this);
                    clickTrack.setItemInfo(position, item.puid);
                    clickTrack.asyncCommit();
                    DetailUtil.openDetail(getContext(), item.puid);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });

        return mAdapter;
    }

    @Override
    protected View generateNoMoreDataTips() {
        // The footer has a white background and is 40dp tall, full width.
        TextView tv = new TextView(getContext());
        tv.setBackgroundColor(getResource().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(40f)
        );

        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(layoutParams);
        tv.setTextColor(Color.parseColor("#8F96A0"));
        tv.setTextSize(12);
        tv.setText("以上为最近成交车源");
        tv.setVisibility(View.VISIBLE);

        return tv;
    }

    @Override
    public String getPageName() {
        return PageType.SELL.getPageType();
    }
}
