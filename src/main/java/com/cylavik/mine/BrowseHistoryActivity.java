/*
 * Shows the car browsing history, which is kept as one JSON array in LocalStorage under a single
 * key. The user can check rows in an edit mode and delete them, and row details are refreshed from
 * the server. initViews loads the stored list into mModels, which the adapter, the selection
 * helpers and the storage writers all share. A request built from the clue ids then overwrites the
 * matching rows and writes the whole list back. Edit mode is one flag read by the title action,
 * the bottom bar and every row binding, so each toggle redraws the list. onResume and onStart hand
 * their bodies to TraceActivity's advice through closures.
 */
package com.cylavik.mine;

import android.arch.lifecycle.MutableLiveData;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.profile.ChangeEvent;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.BrowseHistoryCarModel;
import com.oblalor.android.network.model.BrowsingHistoryModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.my_center_page.BrowseHisCarSourceClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.android.network.Model;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.model.GetBrowsingHistoryListRepository;

import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class BrowseHistoryActivity extends GZBaseActivity implements View.OnClickListener {

    /**
     * Storage key shared by loadBrowse, save, delChooseCars and onResumeBody; each reads or writes
     * the whole JSON array at once.
     */
    private static final String BROWSE_HISTORY = "post_history";

    /**
     * Reassigned, not mutated in place, by displayHistory and onResumeBody, so a reference taken
     * earlier keeps pointing at the old list.
     */
    private List<BrowseHistoryCarModel> mModels = new ArrayList<>();

    private LocalStorage mStorage;

    // 首次onResume时不重新加载列表
    private boolean mFlag = true;
    private boolean mEdit = false;
    /**
     * checkAll sets every row to the negation of this value, so each single-row toggle resyncs it
     * through isAllSelect.
     */
    private boolean mCheckedAll = false;

    private LinearLayout mLoadingView;
    private LinearLayout mNoDataView;

    private ListView mListView;
    private BrowseHistoryAdapter mAdapter;

    /**
     * One instance is reused across displayHistory calls and is passed to the repository request
     * as the target for its result.
     */
    private MutableLiveData<Resource<Model<BrowsingHistoryModel>>> mLiveData = new MutableLiveData<>();

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.browse_history_layout);
        SystemBarUtils.setupSystemBar(this);
        // mStorage and mAdapter must exist before initViews runs, because displayRightAndBottom
        // reads storage and displayHistory binds the adapter.
        mStorage = new LocalStorage(this);
        mAdapter = new BrowseHistoryAdapter();
        this.initViews();
        // The loading view stays until displayHistory picks the normal or no-data layout; the
        // later server refresh does not change the layout.
        this.showLoadingLayout();
        this.displayHistory();

    }

    /**
     * Finds the three state views before displayHistory toggles them, and sets up the title and
     * bottom bar.
     */
    private void initViews() {
        mListView = (ListView) this.findViewById(R.id.lv_browse_history);
        mLoadingView = (LinearLayout) this.findViewById(R.id.layout_loading);
        mNoDataView = (LinearLayout) this.findViewById(R.id.ll_no_data);
        initTitle();
        initBottom();
        displayRightAndBottom();
    }

    /**
     * Leaving edit mode clears every check so that a later edit session starts with nothing
     * selected; either way the rows are redrawn in the new mode.
     */
    private void resetList() {

        if (!mEdit) {
            if (mModels != null) {
                mCheckedAll = false;
                for (BrowseHistoryCarModel model : mModels) {
                    model.mIsChecked = false;
                }
            }
        }

        // The redraw is needed in both modes: getView shows or hides the check icon by mEdit and
        // rebinds each row's click listener with the new mode.
        mAdapter.notifyDataSetChanged();
        updateBottomView();
    }

    /**
     * 按钮显示状态
     */
    private void displayRightAndBottom() {
        // Emptiness is read from storage, not mModels, so after delChooseCars writes storage the
        // buttons reflect what remains.
        if (isBrowseEmpty()) {
            this.findViewById(R.id.tv_action).setVisibility(View.GONE);
            this.findViewById(R.id.layout_price_cut_bottom).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.tv_action).setVisibility(View.VISIBLE);
            ((TextView) this.findViewById(R.id.tv_action)).setText(mEdit ? this.getResources()
                    .getString(R.string.btn_common_finish)
                    : this.getResources().getString(R.string.btn_common_edit));
            // The delete bar shows only in edit mode, and only when history exists; with empty
            // history it is hidden.
            this.findViewById(R.id.layout_price_cut_bottom).setVisibility(mEdit ? View.VISIBLE : View.GONE);
        }

    }

    private void editOrComplete() {
        // Flipped first, because displayRightAndBottom and resetList both read it.
        mEdit = !mEdit;
        displayRightAndBottom();
        resetList();
    }

    private void initTitle() {
        ((TextView) this.findViewById(R.id.tv_title_name)).setText(this.getResources()
                .getString(R.string.title_history));
        this.findViewById(R.id.tv_action).setOnClickListener(this);
        this.findViewById(R.id.btn_title_back).setOnClickListener(this);
    }

    private void initBottom() {
        ((TextView) this.findViewById(R.id.text_choose)).setText(this.getResources().getString(R.string.btn_check_all));
        ((TextView)this.findViewById(R.id.text_choose)).setCompoundDrawablePadding(DisplayUtil.dip2px(this, 11));
        ((TextView) this.findViewById(R.id.text_choose))
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unsel, 0, 0, 0);
        // Both bottom controls route to onClick: text_choose toggles all rows and
        // btn_cancel_reduce_notify deletes the checked rows.
        this.findViewById(R.id.text_choose).setOnClickListener(this);

        ((TextView) this.findViewById(R.id.btn_cancel_reduce_notify)).setText(this.getResources().getString(R.string.btn_delelte));
        this.findViewById(R.id.btn_cancel_reduce_notify).setOnClickListener(this);
    }

    /**
     * Copies the flipped flag to every row. For example, with three rows all checked by hand, the
     * toggles have set mCheckedAll to true, so this tap unchecks all three.
     */
    private void checkAll() {
        if (mModels != null) {
            mCheckedAll = !mCheckedAll;
            for (BrowseHistoryCarModel model : mModels) {
                model.mIsChecked = mCheckedAll;
            }
        }

        mAdapter.notifyDataSetChanged();
        updateBottomView();
    }

    /**
     * An empty list counts as all selected, so the check-all icon shows the selected drawable when
     * nothing is listed.
     */
    public boolean isAllSelect() {
        if (Utils.isListEmpty(mModels)) {
            return true;
        }
        for (BrowseHistoryCarModel historyCarModel : mModels) {
            if (!historyCarModel.mIsChecked) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first checked row; an empty list gives false, which keeps the delete button
     * disabled.
     */
    private boolean hasCheckedCar() {
        for (BrowseHistoryCarModel model : mModels) {
            if (model.mIsChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除所选车辆
     */
    private void delChooseCars() {
        // Storage now holds only the unchecked rows, and displayHistory then rereads it, so
        // mModels and the list reflect the deletion.
        mStorage.set(BROWSE_HISTORY, getUnSelectedModels().toJSONString());

        //重新加载历史
        this.displayHistory();

        // The delete bar only shows in edit mode, so this toggle leaves edit mode and resetList
        // clears any leftover checks.
        this.editOrComplete();
    }

    /**
     * Returns null only when mModels is null; an empty list yields an empty array. The keys and
     * the newest-last order must match the ones save() writes, because both produce the stored
     * format.
     */
    public JSONArray getUnSelectedModels() {
        if (mModels != null) {
            JSONArray jsonArray = new JSONArray();
            // Walks from last to first, so rows [A, B, C] with B checked are stored as [C, A].
            for (int i = mModels.size() - 1; i >= 0; i--) {
                BrowseHistoryCarModel m = mModels.get(i);
                if (!m.mIsChecked) {
                    JSONObject json = new JSONObject();
                    json.put("clue_id", m.mClueId);
                    json.put("puid", m.mPuid);
                    json.put("title", m.mTitle);
                    json.put("price", m.mPrice);
                    json.put("license_date", m.mLicenseDate);
                    json.put("road_haul", m.mRoadHaul);
                    json.put("zhidaojiage", m.mMsrp);
                    json.put("thumb_img", m.mThumbImg);
                    json.put("url", m.mUrl);
                    jsonArray.add(json);
                }
            }
            return jsonArray;
        } else {
            return null;
        }
    }

    /**
     * Parses storage afresh on each call rather than using mModels.
     */
    public boolean isBrowseEmpty() {
        return Utils.isListEmpty(this.loadBrowse());
    }

    private List<BrowseHistoryCarModel> loadBrowse() {
        return BrowseHistoryCarModel.getBrowseHistoryCars(mStorage.get(BROWSE_HISTORY));
    }

    /**
     * Called after each selection change. The icon follows isAllSelect, and the delete button is
     * enabled only while at least one row is checked.
     */
    private void updateBottomView() {
        ((TextView)this.findViewById(R.id.text_choose)).setCompoundDrawablesWithIntrinsicBounds(isAllSelect() ? R.drawable.ic_sel : R.drawable.ic_unsel, 0, 0, 0);
        this.findViewById(R.id.btn_cancel_reduce_notify).setEnabled(hasCheckedCar());
    }

    private void displayHistory() {

        // 读取历史
        mModels = this.loadBrowse();

        // Calls size() directly, so loadBrowse must return a non-null list. A non-empty result
        // shows the list and rebinds the adapter; an empty one shows the no-data view.
        if (mModels.size() > 0) {
            this.showNormalLayout();
            mListView.setAdapter(mAdapter);
        } else {
            this.showNoDataLayout();
        }

        // Builds the request parameter from the clue ids, each followed by a comma: ids 11 and 12
        // give "11,12,". An empty list gives an empty string, and the request is still sent.
        StringBuilder sb = new StringBuilder();
        for (BrowseHistoryCarModel model : mModels) {
            sb.append(model.mClueId).append(",");
        }

        mLiveData.observe(this, new BaseObserver<Resource<Model<BrowsingHistoryModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<BrowsingHistoryModel>> resource) {

                // Only a status of 2 is handled; any other status leaves the rows as they were
                // loaded from storage.
                if (resource.status == 2) {
                    BrowsingHistoryModel browsingHistoryModel = resource.data.data;
                    // Each record overwrites every row whose clue id equals its clue_Id
                    // (TextUtils.equals, so two nulls also match). Records with no matching row
                    // are dropped, and rows with no record keep their stored values.
                    for (BrowsingHistoryModel.RecordsBean recordsBean : browsingHistoryModel.records) {
                        for (BrowseHistoryCarModel model : mModels) {
                            if (TextUtils.equals(model.mClueId, recordsBean.clue_Id)) {
                                model.mClueId = recordsBean.clue_Id;
                                model.mPuid = recordsBean.puid;
                                model.mUrl = recordsBean.detailPageUrl;
                                model.mLicenseDate = recordsBean.license_date;
                                model.mPrice = recordsBean.price;
                                model.mRoadHaul = recordsBean.road_haul;
                                model.mThumbImg = recordsBean.thumb_img;
                                model.mTitle = recordsBean.title;
                                model.mMsrp = recordsBean.zhidaojiage;
                            }
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    // The merged list is written back through ThreadManager instead of inline
                    // here, so the next loadBrowse sees the refreshed fields.
                    ThreadManager.execute(new Runnable() {
                        @Override
                        public void run() {
                            save();
                        }
                    });
                }
            }
        });
        // The observer is attached before the request is issued.
        new GetBrowsingHistoryListRepository().request(mLiveData, sb.toString());
    }

    /**
     * 更新到本地
     */
    private void save() {
        // Unlike getUnSelectedModels, keeps every row whatever its mIsChecked value; rows [A, B,
        // C] are stored as [C, B, A].
        JSONArray jsonArray = new JSONArray();
        for (int i = mModels.size() - 1; i >= 0; i--) {
            BrowseHistoryCarModel m = mModels.get(i);
            JSONObject json = new JSONObject();
            json.put("clue_id", m.mClueId);
            json.put("puid", m.mPuid);
            json.put("title", m.mTitle);
            json.put("price", m.mPrice);
            json.put("license_date", m.mLicenseDate);
            json.put("road_haul", m.mRoadHaul);
            json.put("zhidaojiage", m.mMsrp);
            json.put("thumb_img", m.mThumbImg);
            json.put("url", m.mUrl);
            jsonArray.add(json);
        }


        mStorage.set(BROWSE_HISTORY, jsonArray.toJSONString());
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; any id not listed here is ignored.
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.tv_action) {
            editOrComplete();
        } else if (id == R.id.text_choose) {
            checkAll();
        } else if (id == R.id.btn_cancel_reduce_notify) {
            delChooseCars();
        }
    }

    /**
     * Reads mModels on every call rather than holding its own copy, so a reassigned mModels shows
     * after the next notifyDataSetChanged.
     */
    class BrowseHistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public Object getItem(int position) {
            return mModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Builds the ViewHolder and the icon listener once per inflated row; recycled rows
            // reuse both and only rebind the data below.
            if (convertView == null) {
                convertView = LayoutInflater.from(BrowseHistoryActivity.this)
                        .inflate(R.layout.browse_history_item_layout, null);
                holder = new ViewHolder();
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select);
                holder.selectIcon.setOnClickListener(new SelectViewClickListener());
                holder.carImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_img);
                holder.carName = (TextView) convertView.findViewById(R.id.tv_car_name);
                holder.licenseDate = (TextView) convertView.findViewById(R.id.tv_car_license_date);
                holder.roadHaul = (TextView) convertView.findViewById(R.id.tv_car_road_haul);
                holder.newPrice = (TextView) convertView.findViewById(com.oblalor.android.haoche_c.R.id.tv_car_new_price);
                holder.oldPrice = (TextView) convertView.findViewById(R.id.tv_car_old_price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final BrowseHistoryCarModel model = mModels.get(position);

            if (mEdit) {
                // The icon carries its current model as a tag, because its listener is attached
                // once per row view, and row views are recycled across positions.
                holder.selectIcon.setTag(model);
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setImageResource(model.mIsChecked ? R.drawable.ic_sel : R.drawable.ic_unsel);
                // 显示对勾
                ((RelativeLayout) holder.selectIcon.getParent()).setPadding(DisplayUtil.dip2px(BrowseHistoryActivity.this, 0), 0, 0, 0);
            } else {
                // Outside edit mode, binding itself clears the row's check. Edit mode sets the
                // icon parent's left padding to 0 and normal mode sets it to 16dp.
                model.mIsChecked = false;
                // 隐藏对勾
                ((RelativeLayout) holder.selectIcon.getParent()).setPadding(DisplayUtil.dip2px(BrowseHistoryActivity.this, 16), 0, 0, 0);
                holder.selectIcon.setVisibility(View.GONE);
            }
            holder.carImage.setImageURI(Uri.parse(model.mThumbImg));
            holder.carName.setText(model.mTitle);
            holder.licenseDate.setText(model.mLicenseDate + "上牌");
            holder.roadHaul.setText(model.mRoadHaul + "万公里");

            // Appends 万 only to a positive number; empty, zero, negative or unparsable values show
            // the discuss-price string. For example, "12.5" gives "12.5万" and "0" gives the
            // discuss-price text.
            if (isValidPrice(model.mPrice)) {
                holder.newPrice.setText(model.mPrice + "万");
            } else {
                holder.newPrice.setText(getString(R.string.discuss_price));
            }

            // An empty MSRP clears the text, so a recycled row does not keep the previous car's
            // value.
            if (TextUtils.isEmpty(model.mMsrp)) {
                holder.oldPrice.setText("");
            } else {
                holder.oldPrice.setText(getString(R.string.new_car_price) + model.mMsrp + "万");
            }

            // Rebound on every bind with the current mEdit, so the notifyDataSetChanged after a
            // mode change is what switches taps between toggling and opening details.
            this.setItemClickListener(convertView, model, mEdit);

            return convertView;
        }

        /**
         * Commits a click track first; an empty mUrl falls back to opening the detail by puid.
         */
        private void openCarDetail(BrowseHistoryCarModel model) {
            new BrowseHisCarSourceClickTrack(BrowseHistoryActivity.this).asyncCommit();
            if (TextUtils.isEmpty(model.mUrl)) {
                DetailUtil.openDetail(BrowseHistoryActivity.this, model.mPuid);
            } else {
                DetailUtil.openDetailByUrl(BrowseHistoryActivity.this, model.mUrl);
            }
        }

        /**
         * 判断是价格是否有效
         *
         * @return true - 价格有效（正数），false - 价格无效（为空、非正数或非数字）
         */
        public boolean isValidPrice(String price) {
            if (TextUtils.isEmpty(price)) {
                return false;
            }

            float value;
            try {
                value = Float.parseFloat(price);
            } catch (NumberFormatException e) {
                return false;
            }

            return !(value <= 0);

        }

        /**
         * 设置条目点击监听
         */
        private void setItemClickListener(View itemView, final BrowseHistoryCarModel model, final boolean editMode) {

            // editMode is captured at bind time, so the listener keeps that mode until the row is
            // bound again.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        toggleModelChecked(model);
                    } else {
                        openCarDetail(model);
                    }
                }
            });
        }

        /**
         * 设置对勾或取消对勾
         */
        private void toggleModelChecked(BrowseHistoryCarModel model) {
            // Flips the row and posts a ChangeEvent, then refreshes the bottom bar. It resyncs
            // mCheckedAll so the next check-all tap starts from the real state, then redraws.
            model.mIsChecked = !model.mIsChecked;
            EventBusService.getInstance().post(new ChangeEvent());

            updateBottomView();

            mCheckedAll = isAllSelect();
            notifyDataSetChanged();
        }

        class SelectViewClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // Relies on the tag set in getView's edit branch; the icon is visible, and so
                // clickable, only in edit mode.
                BrowseHistoryCarModel model = (BrowseHistoryCarModel) v.getTag();
                // 切换对勾
                model.mIsChecked = !model.mIsChecked;

                EventBusService.getInstance().post(new ChangeEvent());

                updateBottomView();

                mCheckedAll = isAllSelect();
                notifyDataSetChanged();
            }
        }
    }

    final class ViewHolder {
        ImageView selectIcon;
        SimpleDraweeView carImage;
        TextView carName;
        TextView licenseDate;
        TextView roadHaul;
        TextView newPrice;
        TextView oldPrice;
    }

    /**
     * In each of these three states exactly one of the list, loading and no-data views is visible.
     */
    private void showLoadingLayout() {
        mListView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.GONE);
    }

    private void showNoDataLayout() {
        mListView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    private void showNormalLayout() {
        mListView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Packs this and a join point built from ajc$tjp_0 into a closure and hands it to
        // TraceActivity's advice. onResumeBody, and with it super.onResume, runs only if the
        // advice runs the closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(
                    new BrowseHistoryActivity$OnResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onStart() {
        // Same pattern as onResume, using ajc$tjp_1 and the closure that calls onStartBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(
                    new BrowseHistoryActivity$OnStartClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不做包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...), so each method
        // ends in a throw.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Runs when the class loads, so both static parts exist before onResume or onStart builds
        // a join point from them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The two static parts describe onResume and onStart as method-execution join points of
        // this class.
        Factory _Factory = new Factory("BrowseHistoryActivity.java", BrowseHistoryActivity.class);
        ajc$tjp_0 =
                _Factory.makeSJP("method-execution", _Factory.makeMethodSig("4", "onResume", "com.cylavik.mine.BrowseHistoryActivity", "", "", "", "void"), 130);
        ajc$tjp_1 =
                _Factory.makeSJP("method-execution", _Factory.makeMethodSig("4", "onStart", "com.cylavik.mine.BrowseHistoryActivity", "", "", "", "void"), 141);
    }

    final void onResumeBody(JoinPoint joinPoint) {
        super.onResume();
        // Later resumes reread storage into mModels and redraw. They do not change the loading or
        // no-data layout or the edit buttons.
        if (!mFlag) { // 刷新状态
            mModels.clear();

            mModels = BrowseHistoryCarModel.getBrowseHistoryCars(mStorage.get(BROWSE_HISTORY));

            mAdapter.notifyDataSetChanged();
        }

        // Set after the check, so only the first call skips the reload.
        mFlag = false;
    }

    final void onStartBody(JoinPoint joinPoint) {
        super.onStart();
        // Commits a page-load track for PageType.MY on every start, after super.onStart.
        new DefaultPageLoadTrack(PageType.MY, this).asyncCommit();
    }
}
