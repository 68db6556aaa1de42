/*
 * Shows the deal records that match a set of filter conditions passed in through the intent.
 * onCreate copies the conditions into mMap before building the views, because the tag-style labels
 * at the top are read from that map. getDealRecords then turns the same map into string parameters
 * for queryDealRecords. LayoutLoadingHelper switches between the loading, content, empty and error
 * states, and a retry repeats the request.
 */
package com.oblalor.android.haoche_c.ui.deal_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.adapter.DealRecordsAdapter;
import com.oblalor.android.network.api.response.ResponseCallback;
import com.oblalor.android.network.api.response.ResponseWrapper;
import com.oblalor.android.network.api.BargainApi;
import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.utils.CommonUtil;
import com.oblalor.android.utils.DensityUtil;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 车源记录
 */
public class DealRecordsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private View mRoot;
    private DealRecordsAdapter mAdapter;
    private View mFootView;
    /**
     * Filter conditions copied from the intent; each NValue's name is used as a label and its
     * value is sent as the request parameter.
     */
    private HashMap<String, NValue> mMap = new HashMap<>();
    private TextView mTvTitleName;
    /**
     * Extra key under which start stores the filter map and onCreate reads it back as a
     * Serializable.
     */
    public static String FILTER_PARAM = "filter_param";
    private FlowLayoutWithFixdCellHeight mLabelContainer;
    //标签的背景色
    public static String LABEL_BG_COLOR = "#ffffff";
    //标签的边框颜色
    public static String LABEL_STROKE_COLOR = "#e0e0e0";
    private ListView mListView;
    private LayoutLoadingHelper mLayoutLoadingHelper;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context.
     */
    public static void start(Context context, HashMap<String, NValue> filterParams) {
        Intent intent = new Intent(context, DealRecordsActivity.class);
        intent.putExtra(FILTER_PARAM, filterParams);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = LayoutInflater.from(this).inflate(R.layout.activity_deal_records_layout, null);
        setContentView(mRoot);
        mAdapter = new DealRecordsAdapter(this);
        // The extra is cast back to the map type without a check; a missing extra gives null,
        // which the emptiness test skips, leaving mMap empty.
        Serializable serializable = getIntent().getSerializableExtra(FILTER_PARAM);
        HashMap<String, NValue> temp = (HashMap<String, NValue>) serializable;
        if (!CommonUtil.isEmpty(temp)) mMap.putAll(temp);
        // mMap must be filled before initViews runs, since addParamsLabel reads it to build the
        // labels.
        initTitleBar();
        initViews();
        mLayoutLoadingHelper = new LayoutLoadingHelper(mRoot, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retry returns to the loading state and sends the same request again with mMap unchanged.
        mLayoutLoadingHelper.setOnRetryListener(new LayoutLoadingHelper.OnRetryListener() {
            @Override
            public void onRetry() {
                mLayoutLoadingHelper.showLoading();
                getDealRecords();
            }
        });
        mLayoutLoadingHelper.showLoading();
        getDealRecords();
    }

    private void initTitleBar() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitleName = (TextView) findViewById(R.id.ftv_title_name);
        mTvTitleName.setText(getResources().getString(R.string.deal_record));
        mIvBack.setOnClickListener(this);
    }

    private void initViews() {
        mLabelContainer = (FlowLayoutWithFixdCellHeight) findViewById(R.id.label_container);
        mLabelContainer.setHorizontalSpacing(9f);
        mLabelContainer.setVerticalSpacing(9f);
        // Labels appear in this fixed order: brand minor, tag, then registration year and month.
        // Keys missing from the map add no label.
        addParamsLabel(QueryConditionActiivty.MINOR);
        addParamsLabel(QueryConditionActiivty.TAG);
        addParamsLabel(QueryConditionActiivty.BOARD_YEAR);
        addParamsLabel(QueryConditionActiivty.BOARD_MONTH);
        mListView = (ListView) findViewById(R.id.content_layout);
        mListView.setAdapter(mAdapter);
        initFooterView();
    }

    private void initFooterView() {
        mFootView = LayoutInflater.from(this).inflate(R.layout.listview_foot_layout, null);
        mListView.addFooterView(mFootView);
    }

    /**
     * Flattens mMap into string parameters by keeping only each NValue's value, and drops entries
     * with an empty key or a null value. For example, minor -> NValue(name, "12") is sent as
     * minor=12.
     */
    private void getDealRecords() {
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, NValue> entry : mMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                params.put(entry.getKey(), entry.getValue().value);
            }
        }
        BargainApi.BargainApiHolder.getInstance().queryDealRecords(params, new ResponseCallback<ResponseWrapper<DealRecordsModel>>() {
            @Override
            protected void onSuccess(ResponseWrapper<DealRecordsModel> response) {
                showContentBySize(response.data);
            }

            @Override
            protected void onFailure(int errNo, String msg) {
                mLayoutLoadingHelper.showError();
            }
        });
    }

    /**
     * A non-empty list shows the content view and gives the list to the adapter. A null model or
     * an empty list shows the empty state with the no-results message.
     */
    private void showContentBySize(DealRecordsModel model) {
        if (model != null && model.list.size() > 0) {
            mLayoutLoadingHelper.showContent();
            mAdapter.setData(model.list);
        } else {
            mLayoutLoadingHelper.showEmpty(getResources().getString(R.string.no_car_source_msg));
        }
    }

    /**
     * HashMap keys are unique, so the loop matches at most one entry, and each call adds zero or
     * one bordered label showing the NValue name. The padding is 11dp horizontally and 4dp
     * vertically, converted to pixels.
     */
    private void addParamsLabel(String param) {
        if (mMap == null || !mMap.containsKey(param)) return;
        for (Map.Entry<String, NValue> entry : mMap.entrySet()) {
            if (param.equals(entry.getKey())) {
                NValue nValue = entry.getValue();
                BorderTextView brandTextView = new BorderTextView(this);
                brandTextView.setText(nValue.name);
                brandTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                brandTextView.setPadding(DensityUtil.dip2px(this, 11), DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 11), DensityUtil.dip2px(this, 4));
                brandTextView.setGravity(Gravity.CENTER);
                brandTextView.setBgColor(LABEL_BG_COLOR);
                brandTextView.setPaintColor(LABEL_STROKE_COLOR);
                mLabelContainer.addView(brandTextView);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
