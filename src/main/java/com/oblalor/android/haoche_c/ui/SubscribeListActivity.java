/*
 * Shows the cars that match one saved subscription and lets the user remove its filter conditions.
 * The subscription id and a JSON array of named conditions arrive as intent extras. The conditions
 * fill mConditions, which drives the tag row shown as the list header and is also flattened into
 * the request parameters for every page load. Page loads, condition updates and subscription
 * deletion all go through SubscribeListViewModel, whose observed results refill the list, start a
 * fresh first-page load or close the screen. On leaving, a ModifySubscribeEvent reports whether
 * any condition was removed.
 */
package com.oblalor.android.haoche_c.ui;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.subscribe.event.ModifySubscribeEvent;
import com.oblalor.android.haoche_c.ui.subscribe.viewmodel.SubscribeListViewModel;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.subscribe_list_page.MySubDelParamClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.HotTagsUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.LableLayout;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订阅列表
 */
public class SubscribeListActivity extends GZBaseActivity implements View.OnClickListener {

    private static final String TAG = "SubscribeListActivity";
    private SmartRefreshLayout mRefreshLayout;

    private MyAdapter mAdapter;
    /**
     * Rows backing MyAdapter: cleared on a refresh and appended to on a load-more, so it holds
     * every page fetched since the last refresh.
     */
    private List<CarModel> mList = new ArrayList<>();
    /**
     * True when the next load starts over from page one; getData resets paging on it, and the
     * result handlers use it to choose between clearing and appending and which of the refresh
     * layout's calls to make.
     */
    private boolean mIsRefresh = true;
    /**
     * Paging state copied from each server response; load-more only advances while mCurPage is
     * below mTotalPage and mTotalPage exceeds 1.
     */
    private int mCurPage = 1;
    private int mTotalPage = 0;
    private TextView mTvFootTitle;
    /**
     * Cursor from the previous page response, sent as last_time on the next request; cleared on
     * refresh so page one is requested without it.
     */
    private String mLastTime = "";
    private ListView mLvCarList;
    private LinearLayout mFootView;
    private String mPageSize = "20";
    /**
     * Maps each condition's display name to its field/value pairs in intent order; the
     * LinkedHashMap keeps the header tags and the merged parameters in that order.
     */
    private LinkedHashMap<String, List<NValue>> mConditions = new LinkedHashMap<>();
    private HashMap<String, String> mParams = new HashMap<>();
    /**
     * Number of conditions parsed from the intent, compared with the live map size to tell whether
     * the user removed any.
     */
    private int mConditionCount = 0;
    private SubscribeListViewModel mSubscribeViewModel;
    private LayoutLoadingHelper mLayoutLoadingHelper;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_buy_layout);
        SystemBarUtils.setTransparentStatusBar(this);
        mSubscribeViewModel = ViewModelProviders.of(this).get(SubscribeListViewModel.class);
        // Observers are registered first, and parseData runs before initViews, because initViews
        // builds the header tags from mConditions and starts the first load with them.
        bindData();
        parseData();
        initViews();
        initRefresh();
        registerClick();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            updateSubTime(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        // The event is posted before the default back handling, so a listener sees the outcome
        // even though the activity is closing.
        sendModifySubscribeEvent();
        return super.onBackPressedImpl();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Reports modified when fewer conditions remain than were parsed; e.g. 3 parsed and 1 removed
     * gives 2 < 3, so true. With 0 parsed, it is always false.
     */
    public void sendModifySubscribeEvent() {
        ModifySubscribeEvent event = new ModifySubscribeEvent();
        if (mConditions.size() < mConditionCount) {
            event.setModified(true);
        } else {
            event.setModified(false);
        }
        EventBusService.getInstance().post(event);
    }

    private void registerClick() {
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void bindData() {
        mSubscribeViewModel.observePageResult(this, new BaseObserver<Resource<Model<ListPageModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ListPageModel>> resource) {
                switch (resource.status) {
                    case 2: {
                        // Status 2 hands the ListPageModel payload to getCarListSuccess; statuses
                        // other than 2 and -1 are ignored.
                        getCarListSuccess(resource.data.data);
                        break;
                    }
                    case -1: {
                        mLayoutLoadingHelper.showError();
                        // On a failed refresh the old rows are dropped so they do not linger under
                        // the error layout; a failed load-more keeps the rows already loaded.
                        if (mIsRefresh) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        dealWithStatus();
                        break;
                    }
                }
            }
        });

        mSubscribeViewModel.observeUpdateResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case 2: {
                        // A successful result re-queries from page one so the list reflects the
                        // current conditions.
                        mIsRefresh = true;
                        getData();
                        break;
                    }
                    case -1: {
                        ToastUtil.showToast(resource.message);
                        break;
                    }
                }
            }
        });

        mSubscribeViewModel.observeDeleteResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case 2: {
                        // The result can arrive while the activity is already finishing; returning
                        // here avoids posting a second event and finishing again.
                        if (isFinishing()) {
                            return;
                        }
                        // Clearing the map first makes its size 0, so the event reports modified
                        // for any subscription that had at least one condition.
                        mConditions.clear();
                        sendModifySubscribeEvent();
                        finish();
                        break;
                    }
                }
            }
        });
    }

    public View getRootView(Activity context) {
        // The first child of the content frame is the root of activity_buy_layout; it is handed to
        // LayoutLoadingHelper together with the ids of the refresh, error and loading views.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefresh = true;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only asks for the next page while more remain; e.g. mCurPage 2 of mTotalPage 3
                // requests page 3, while 3 of 3, or a total of 0 or 1, requests nothing.
                if (mTotalPage > 1 && mCurPage < mTotalPage) {
                    mCurPage++;
                    mIsRefresh = false;
                    getData();
                }
            }
        });
    }

    /**
     * Expects an array of objects, each with a name and an item array of fieldName/value objects;
     * each object becomes one mConditions entry under its name, and a repeated name replaces the
     * earlier entry. Only the JSONArray constructor can throw here, so a JSONException is logged
     * and leaves mConditions empty.
     */
    private void parseData() {
        String jsonStr = getIntent().getStringExtra("conditions");
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                JSONArray jArray = jsonObject.optJSONArray("item");
                List<NValue> values = new ArrayList<>();
                for (int j = 0; j < jArray.length(); j++) {
                    JSONObject jObject = jArray.optJSONObject(j);
                    String fieldName = jObject.optString("fieldName");
                    String value = jObject.optString("value");
                    NValue tmpValue = new NValue();
                    tmpValue.name = fieldName;
                    tmpValue.value = value;
                    values.add(tmpValue);
                }
                mConditions.put(jsonArray.optJSONObject(i).optString("name"), values);
                // Updated on every pass, so it ends as the number of distinct names.
                mConditionCount = mConditions.size();
            }
        } catch (JSONException e) {
            DLog.error(TAG, e.getMessage());
            e.printStackTrace();
        }
    }


    private void getData() {
        // A refresh resets the page to 1, the total to 0 and clears the cursor; a load-more keeps
        // mCurPage, already advanced by the caller, and the cursor from the previous response.
        if (mIsRefresh) {
            mCurPage = 1;
            mTotalPage = 0;
            mLastTime = "";
        }
        createParams();
        // Added after createParams because createParams clears the map.
        mParams.put("list_model", "1");
        mSubscribeViewModel.loadBuyCarPage(mParams);
    }

    /**
     * Rebuilds mParams from scratch: cursor and paging keys first, then every condition's pairs. A
     * field that already has a value gets the new one joined with a comma, e.g. brand=a from one
     * condition and brand=b from another give brand=a,b.
     */
    private void createParams() {
        mParams.clear();
        if (!TextUtils.isEmpty(mLastTime)) {
            mParams.put("last_time", mLastTime);
        }
        mParams.put("order", "7");
        mParams.put("page", String.valueOf(mCurPage));
        mParams.put("pageSize", mPageSize);
        for (Map.Entry entry : mConditions.entrySet()) {
            List<NValue> values = (List<NValue>) entry.getValue();
            if (values != null) {
                for (NValue value : values) {
                    if (!mParams.containsKey(value.name)) {
                        mParams.put(value.name, value.value);
                    } else {
                        mParams.put(value.name, mParams.get(value.name) + "," + value.value);
                    }
                }
            }
        }
    }

    private void initViews() {
        mRefreshLayout = findViewById(R.id.bga_refresh);
        mLvCarList = ((ListView) findViewById(R.id.lv_car_list));
        initFooterView();

        //订阅标签布局
        FlowLayoutWithFixdCellHeight fwHeadLayout = new FlowLayoutWithFixdCellHeight(SubscribeListActivity.this);
        fwHeadLayout.setHorizontalSpacing(9);
        fwHeadLayout.setVerticalSpacing(9);
        fwHeadLayout.setBackgroundColor(getResources().getColor(R.color.white));
        fwHeadLayout.setPadding(DisplayUtil.dipToPx(this, 17), DisplayUtil.dipToPx(this, 11), 0, 0);
        fwHeadLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        addOrderLable(fwHeadLayout);

        // Header and footer are added before setAdapter; the header holds one tag per condition
        // followed by a divider.
        mLvCarList.addFooterView(mFootView);
        mLvCarList.addHeaderView(fwHeadLayout);
        mLayoutLoadingHelper = new LayoutLoadingHelper(getRootView(this), R.id.bga_refresh, R.id.error_layout, R.id.loading_layout);
        // Retry shows the loading state and repeats the same kind of load, since mIsRefresh keeps
        // its last value.
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoading();
                getData();
            }
        });
        mAdapter = new MyAdapter();
        mLvCarList.setAdapter(mAdapter);
        mLayoutLoadingHelper.showLoading();
        getData();
    }

    /**
     * Builds the footer text; dealWithStatus shows it only once no further pages remain.
     */
    private void initFooterView() {
        mTvFootTitle = new TextView(this);
        mFootView = new LinearLayout(this);
        mFootView.addView(mTvFootTitle);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dipToPx(this, 40));
        params.gravity = Gravity.CENTER;
        params.topMargin = DisplayUtil.dipToPx(this, 10);
        mTvFootTitle.setLayoutParams(params);
        mTvFootTitle.setTextColor(Color.BLACK);
        mTvFootTitle.setTextSize(16);
        mTvFootTitle.setText("更多车源敬请期待");
    }

    /**
     * Merges one page into mList. Entries whose isShowSeries() is true are removed from the
     * response list itself, so a page can add fewer rows than pageSize. Paging fields are always
     * copied from the response.
     */
    private void parseData(ListPageModel data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.f();
        }
        if (mIsRefresh) {
            mList.clear();
        }
        List<CarModel> tList = data.mListPage;
        //列表中去除任何系列
        if (tList != null) {
            Iterator<CarModel> iterator = tList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isShowSeries()) {
                    iterator.remove();
                }
            }
        }
        mCurPage = data.mPage;
        mTotalPage = data.mTotalPage;
        if (tList != null && tList.size() > 0) {
            mList.addAll(tList);
        }
        // When nothing is left to show, a total of 0 pages shows the no-result message and any
        // other total shows the empty message.
        if (!Utils.isListEmpty(mList)) {
            mAdapter.notifyDataSetChanged();
        } else {
            if (mTotalPage == 0) {
                mLayoutLoadingHelper.showNoResult("当前无订阅车源");
            } else {
                mLayoutLoadingHelper.showEmpty("您当前暂无订阅信息");
            }
        }
    }

    /**
     * Each tag's view tag is its condition name, the key performLabelClick uses to find and remove
     * it in mConditions. The CarEntity takes its type and value from the first pair only; a
     * condition with no pairs still gets a tag, built from an empty entity.
     */
    private void addOrderLable(FlowLayoutWithFixdCellHeight fwHeadLayout) {
        fwHeadLayout.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        for (String key : mConditions.keySet()) {
            List<NValue> values = mConditions.get(key);
            CarEntity entity = new CarEntity();
            if (values != null && values.size() > 0) {
                entity.mType = values.get(0).name;
                entity.mText = key;
                entity.mValue = values.get(0).value;
            }
            RelativeLayout txCLayout = new LableLayout(SubscribeListActivity.this, entity, null);
            txCLayout.setLayoutParams(params);
            fwHeadLayout.addView(txCLayout);
            txCLayout.setTag(key);
            txCLayout.setOnClickListener(v -> performLabelClick(v, fwHeadLayout));
        }
        //添加分隔线
        ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPx(this, 0.5f));
        View line = new View(this);
        line.setBackgroundColor(Color.parseColor("#e6e6e6"));
        line.setLayoutParams(lineParams);
        fwHeadLayout.addView(line);
    }

    /**
     * With one condition, or with two where either one's first pair is named tag, removing a tag
     * would leave too little, so the user is asked to delete the whole subscription instead.
     * Otherwise the tag and its condition are removed and the rest are sent on.
     */
    private void performLabelClick(View v, FlowLayoutWithFixdCellHeight fwHeadLayout) {
        // Tracked before any branch, so a click is counted even if the delete dialog is later
        // cancelled.
        new MySubDelParamClickTrack(SubscribeListActivity.this, (String) v.getTag()).asyncCommit();
        if (mConditions.size() == 1) {//只有一个条件,删除就删除整个订阅
            showDeleteSubDialog();
            return;
        } else if (mConditions.size() == 2) {//两个条件，判断里面有没有tag
            for (int i = 0; i < fwHeadLayout.getChildCount() - 1; i++) {
                if (!mConditions.get(fwHeadLayout.getChildAt(i).getTag()).isEmpty() && mConditions.get(fwHeadLayout.getChildAt(i).getTag()).get(0).name.equals("tag")) {
                    showDeleteSubDialog();
                    return;
                }
            }
        }
        // Removing a "minor" condition also drops every "tag" condition. The loop bound
        // getChildCount() - 1 skips the trailing divider line, which carries no tag. Removing a
        // view shifts later children down one place, so the index steps back to check the child
        // that moved into the removed slot.
        if (!mConditions.get(v.getTag()).isEmpty() && mConditions.get(v.getTag()).get(0).name.equals("minor")) {//删除minor条件时关联删除tag标签
            for (int i = 0; i < fwHeadLayout.getChildCount() - 1; i++) {
                if (!mConditions.get(fwHeadLayout.getChildAt(i).getTag()).isEmpty() && mConditions.get(fwHeadLayout.getChildAt(i).getTag()).get(0).name.equals("tag")) {
                    mConditions.remove(fwHeadLayout.getChildAt(i).getTag());
                    fwHeadLayout.removeViewAt(i);
                    i--;
                }
            }
        }
        // v is removed by reference, so index shifts from the loop above do not affect it.
        fwHeadLayout.removeView(v);
        mConditions.remove(v.getTag());
        removeParams();
    }

    private void removeParams() {
        // Conditions left are posted as an update; none left deletes the subscription. E.g. minor,
        // tag and tag: removing minor drops both tags too, leaving 0, so the subscription is
        // deleted.
        if (mConditions.size() > 0) {
            updateSubscribe();
        } else {
            createParams();
            deleteSubscribe();
        }

    }

    private void deleteSubscribe() {
        // Uses the id extra; the delete observer then clears the conditions, posts the event and
        // finishes.
        mSubscribeViewModel.deleteSubscribe(getIntent().getStringExtra("id"));
    }

    private void showDeleteSubDialog() {
        View v = getLayoutInflater().inflate(R.layout.delete_sub_layout, null);
        final Dialog mProgressDlg = new Dialog(this);
        Window window = mProgressDlg.getWindow();
        // requestFeature has to come before setContentView, because Android rejects window
        // features once content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mProgressDlg.setContentView(v);
        // Width is the screen width less 44dp.
        window.getAttributes().width = DisplayUtil.getScreenWidth(this) - DisplayUtil.dipToPx(this, 44);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_reduce_cancel);
        TextView tvOk = (TextView) v.findViewById(R.id.tv_reduce_ok);
        tvCancel.setOnClickListener(v1 -> mProgressDlg.dismiss());
        // Only the confirm button deletes; cancelling just dismisses the dialog.
        tvOk.setOnClickListener(v12 -> {
            deleteSubscribe();
            mProgressDlg.dismiss();
        });
        mProgressDlg.show();
    }

    private void updateSubTime(String subId) {
        mSubscribeViewModel.checkSubscribe(subId);
    }

    /**
     * Serializes the remaining conditions as one flat JSON object of field name to value, joining
     * repeated fields with commas as createParams does; e.g. color=1 and color=2 become
     * {"color":"1,2"}. Paging keys are not included.
     */
    private void updateSubscribe() {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry entry : mConditions.entrySet()) {
            List<NValue> values = (List<NValue>) entry.getValue();
            if (values != null) {
                for (NValue value : values) {
                    try {
                        if (jsonObject.has(value.name)) {
                            jsonObject.put(value.name, jsonObject.get(value.name) + "," + value.value);
                        } else {
                            jsonObject.put(value.name, value.value);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        DLog.error(TAG, e.getMessage());
                    }
                }
            }
        }
        mSubscribeViewModel.updateSubscribe(getIntent().getStringExtra("id"), jsonObject.toString());
    }

    public void getCarListSuccess(ListPageModel redPacketAvailableModel) {
        mLayoutLoadingHelper.showContent();
        parseData(redPacketAvailableModel);
        dealWithStatus();
        // The cursor is stored after parseData and dealWithStatus, so the next createParams sends
        // this response's last_time.
        mLastTime = redPacketAvailableModel.mLastTime;
    }

    /**
     * Runs after every load, success or failure. mIsRefresh picks which refresh-layout call to
     * make. The footer text appears once mCurPage reaches mTotalPage, e.g. page 3 of 3 or a total
     * of 0, and stays hidden while pages remain.
     */
    private void dealWithStatus() {
        if (mRefreshLayout != null) {
            if (mIsRefresh) {
                mRefreshLayout.f();
            } else {
                mRefreshLayout.e();
            }
        }
        if (mTvFootTitle != null) {
            if (mCurPage < mTotalPage) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.d(true);
                }
                mTvFootTitle.setVisibility(View.GONE);
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.d(false);
                }
                mTvFootTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Positions here exclude the header and footer, since ListView wraps this adapter when those
     * are added.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows inflate and cache their subviews in a ViewHolder; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_subscribe_car_list_layout, parent, false);
                holder = new ViewHolder();
                holder.brand = (TextView) convertView.findViewById(R.id.tv_car_brand);
                holder.msg = (TextView) convertView.findViewById(R.id.tv_car_msg);
                holder.location = (TextView) convertView.findViewById(R.id.tv_car_loc);
                holder.price = (TextView) convertView.findViewById(R.id.tv_car_price);
                holder.remoteTag = (TextView) convertView.findViewById(R.id.tv_remote_tag);
                holder.tagLayout = (FlowLayoutWithFixdCellHeight) convertView.findViewById(R.id.layout_tag);
                holder.newTag = (ImageView) convertView.findViewById(R.id.iv_new_tag);
                holder.listItem = convertView.findViewById(R.id.list_item);
                holder.carPic = ((SimpleDraweeView) convertView.findViewById(R.id.iv_car_pic));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CarModel model = mList.get(position);
            // A null entry skips binding.
            if (model != null) {
                bindView(holder, model);
            }
            return convertView;
        }

        private void bindView(ViewHolder holder, CarModel model) {
            holder.listItem.setOnClickListener(v -> DetailUtil.openDetail(SubscribeListActivity.this, model.mUrl, model.getPuid()));
            holder.brand.setText(model.getTitle());
            // Builds "licenseDate/roadHaul", or just whichever one is present; e.g. A and B give
            // A/B, while only B gives B.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(model.getLicenseDate())) {
                sb.append(model.getLicenseDate());
            }
            if (!TextUtils.isEmpty(model.getRoadHaul())) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append("/");
                    sb.append(model.getRoadHaul());
                } else {
                    sb.append(model.getRoadHaul());
                }
            }
            holder.msg.setText(TextUtils.isEmpty(sb) ? "" : sb);
            holder.location.setText(!TextUtils.isEmpty(model.getCityName()) ? model.getCityName() : "");
            holder.price.setText(!TextUtils.isEmpty(model.getPrice()) ? model.getPrice() : "");
            holder.price.setVisibility(!TextUtils.isEmpty(model.getPrice()) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(model.getThumbImg())) {
                Uri uri = Uri.parse(model.getThumbImg());
                holder.carPic.setImageURI(uri);
            } else {
                // Passing null clears the image, so a recycled row does not keep the previous
                // car's picture.
                holder.carPic.setImageURI((Uri) null);
            }
            bindTags(holder, model);
            HotTagsUtil.bindHotTags(SubscribeListActivity.this, holder.tagLayout, model.hotPamars);
        }

        private void bindTags(ViewHolder holder, CarModel model) {
            holder.newTag.setVisibility(model.isNewPost() ? View.VISIBLE : View.GONE);
            // The remote tag is hidden when the car city name is empty or "0"; otherwise it shows
            // that name followed by 过户.
            if (TextUtils.isEmpty(model.getCarCityName()) || "0".equals(model.getCarCityName())) {
                holder.remoteTag.setVisibility(View.GONE);

            } else {
                holder.remoteTag.setVisibility(View.VISIBLE);
                holder.remoteTag.setText(model.getCarCityName() + "过户");
            }

        }
    }

    /**
     * Caches one row's subviews so getView does not repeat findViewById on recycled rows.
     */
    static class ViewHolder {
        SimpleDraweeView carPic;
        TextView brand;
        TextView msg;
        TextView location;
        TextView price;
        TextView remoteTag;
        FlowLayoutWithFixdCellHeight tagLayout;
        ImageView newTag;
        View listItem;
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SUBSCRIPTION;
    }

}
