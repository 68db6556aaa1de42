/*
 * Shows the car browse history kept in local storage as a list, and lets the user check entries
 * and delete them. The history is one JSON string in LocalStorage under a single key. loadBrowse
 * parses it into mModels, which the inner adapter renders directly, and deleting writes the
 * unchecked entries back under the same key before reloading. An edit flag decides whether a row
 * tap opens car details or toggles a check mark, and whether the select-all/delete bar is shown.
 * Every check change ends in updateBottomView, so the select-all icon and delete button stay in
 * step with the models.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.net.Uri;
import android.os.Bundle;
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
import com.oblalor.android.data.event.profile.ChangeEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.network.model.BrowseHistoryCarModel;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.my_center_page.BrowseHisCarSourceClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class BrowseHistoryActivity extends BaseActivity implements View.OnClickListener {
    private BrowseHistoryAdapter mAdapter;
    /**
     * The adapter reads this field on every call, so replacing the list (as displayHistory and
     * onResume do) is picked up on the next redraw without a new adapter.
     */
    private List<BrowseHistoryCarModel> mModels = new ArrayList();
    private ListView mListView;
    private LocalStorage mStorage;
    /**
     * True only until the first onResume. onCreate has already loaded the history, so that first
     * resume skips the reload, and every later resume re-reads storage.
     */
    private boolean mFlag = true;
    private boolean mEdit = false;
    /**
     * Holds what the select-all button last applied: checkAll toggles it, and single-row toggles
     * resync it from isAllSelect. So after one row of a fully checked list is unchecked, the next
     * select-all tap checks everything again instead of clearing.
     */
    private boolean mCheckedAll = false;
    private LinearLayout mLoadingView;
    private LinearLayout mNoDataView;
    /**
     * Storage key read by loadBrowse and onResume and overwritten by delChooseCars.
     */
    private static final String BROWSE_HISTORY = "post_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_history_layout);
        // Must exist before initViews, because displayRightAndBottom reads the stored history to
        // decide whether the edit action and bottom bar show.
        mStorage = new LocalStorage(this);
        mAdapter = new BrowseHistoryAdapter();
        initViews();
        // displayHistory runs in the same call and immediately swaps the loading view for either
        // the list or the no-data view.
        showLoadingLayout();
        displayHistory();
    }

    /**
     * Replaces mModels with a fresh parse of storage. The adapter is attached only when there is
     * at least one entry; otherwise the no-data view is shown instead of the list.
     */
    private void displayHistory() {
        mModels = loadBrowse();
        if (mModels.size() > 0) {
            showNormalLayout();
            mListView.setAdapter(mAdapter);
        } else {
            showNoDataLayout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mFlag) {
            mModels.clear();
            // Because the adapter reads mModels, assigning the new list and notifying is enough to
            // redraw; the visible layout is not switched here.
            mModels = BrowseHistoryCarModel.getBrowseHistoryCars(mStorage.get(BROWSE_HISTORY));
            mAdapter.notifyDataSetChanged();
        }
        mFlag = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        new DefaultPageLoadTrack(PageType.MY, this).a();
    }

    private void initViews() {
        mListView = (ListView) findViewById(R.id.lv_browse_history);
        mLoadingView = (LinearLayout) findViewById(R.id.layout_loading);
        mNoDataView = (LinearLayout) findViewById(R.id.ll_no_data);
        initTitle();
        initBottom();
        displayRightAndBottom();
    }

    private void initTitle() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(getResources().getString(R.string.title_history));
        findViewById(R.id.tv_action).setOnClickListener(this);
        findViewById(R.id.btn_title_back).setOnClickListener(this);
    }

    private void initBottom() {
        ((TextView) findViewById(R.id.text_choose)).setText(getResources().getString(R.string.btn_check_all));
        ((TextView) findViewById(R.id.text_choose)).setCompoundDrawablePadding(DisplayUtil.a(this, 11.0F));
        ((TextView) findViewById(R.id.text_choose)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unsel, 0, 0, 0);
        findViewById(R.id.text_choose).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_cancel_reduce_notify)).setText(getResources().getString(R.string.btn_delelte));
        findViewById(R.id.btn_cancel_reduce_notify).setOnClickListener(this);
    }

    /**
     * Reads storage rather than mModels, so right after delChooseCars writes an empty array, the
     * edit action and bottom bar are hidden.
     */
    private void displayRightAndBottom() {
        if (isBrowseEmpty()) {
            findViewById(R.id.tv_action).setVisibility(View.GONE);
            findViewById(R.id.layout_price_cut_bottom).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_action).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_action)).setText(mEdit ? getResources().getString(R.string.btn_common_finish) : getResources().getString(R.string.btn_common_edit));
            // The bottom delete bar appears only in edit mode, and is hidden while the history
            // is empty.
            findViewById(R.id.layout_price_cut_bottom).setVisibility(mEdit ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The select-all icon shows checked whenever isAllSelect holds, and delete is enabled only
     * while at least one row is checked.
     */
    private void updateBottomView() {
        ((TextView) findViewById(R.id.text_choose)).setCompoundDrawablesWithIntrinsicBounds(isAllSelect() ? R.drawable.ic_sel : R.drawable.ic_unsel, 0, 0, 0);
        findViewById(R.id.btn_cancel_reduce_notify).setEnabled(hasCheckedCar());
    }

    /**
     * After the mode flips, the rows are redrawn, and each row gets a click listener for the new
     * mode (see bindItemClick).
     */
    private void editOrComplete() {
        mEdit = !mEdit;
        displayRightAndBottom();
        resetList();
    }

    private void resetList() {
        // Entering edit mode keeps the current checks; only leaving it resets them. The rows are
        // redrawn either way.
        if (!mEdit) {
            if (mModels != null) {
                mCheckedAll = false;
                for (BrowseHistoryCarModel model : mModels) {
                    model.mIsChecked = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        updateBottomView();
    }

    private void showNoDataLayout() {
        mListView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    private void showLoadingLayout() {
        mListView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.GONE);
    }

    private void showNormalLayout() {
        mListView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.tv_action:
                editOrComplete();
                break;
            case R.id.text_choose:
                checkAll();
                break;
            case R.id.btn_cancel_reduce_notify:
                delChooseCars();
                break;
            default:
                break;
        }
    }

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
     * Returns false at the first unchecked model. It returns true when every model is checked, and
     * also, without looping, when Utils.a is true for mModels.
     */
    public boolean isAllSelect() {
        if (!Utils.a(mModels)) {
            for (BrowseHistoryCarModel model : mModels) {
                if (!model.mIsChecked) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Called while in edit mode, the trailing editOrComplete leaves edit mode: it hides the bottom
     * bar, clears the remaining checks and resets the title action. Example: with three rows and
     * the middle one checked, the other two are stored, the list reloads to two rows, and edit
     * mode ends. If every row was checked, an empty array is stored and the no-data view appears.
     */
    private void delChooseCars() {
        mStorage.set(BROWSE_HISTORY, getUnSelectedModels().toJSONString());
        displayHistory();
        editOrComplete();
    }

    private boolean hasCheckedCar() {
        for (BrowseHistoryCarModel model : mModels) {
            if (model.mIsChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks mModels from last to first, so the written array holds the unchecked entries in the
     * reverse of the list's order. Returns null when mModels is null.
     */
    public JSONArray getUnSelectedModels() {
        if (mModels != null) {
            // The stored JSON uses these field names and the newest-last order; they must match
            // what getBrowseHistoryCars reads, or the saved entries lose fields on reload.
            JSONArray jsonArray = new JSONArray();
            for (int i = mModels.size() - 1; i >= 0; i--) {
                BrowseHistoryCarModel model = mModels.get(i);
                if (!model.mIsChecked) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("clue_id", model.mClueId);
                    jsonObject.put("puid", model.mPuid);
                    jsonObject.put("title", model.mTitle);
                    jsonObject.put("price", model.mPrice);
                    jsonObject.put("license_date", model.mLicenseDate);
                    jsonObject.put("road_haul", model.mRoadHaul);
                    jsonObject.put("zhidaojiage", model.mMsrp);
                    jsonObject.put("thumb_img", model.mThumbImg);
                    jsonObject.put("url", model.mUrl);
                    jsonArray.add(jsonObject);
                }
            }
            return jsonArray;
        }
        return null;
    }

    public boolean isBrowseEmpty() {
        return Utils.a(loadBrowse());
    }

    private List<BrowseHistoryCarModel> loadBrowse() {
        String browseJson = mStorage.get(BROWSE_HISTORY);
        return BrowseHistoryCarModel.getBrowseHistoryCars(browseJson);
    }


    @Override
    protected String getStatisticPageName() {
        return "浏览记录";
    }

    /**
     * Renders mModels straight from the activity field and uses the position as the item id.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A newly inflated row gets one SelectViewClickListener, which
            // finds its model through the icon's tag, so the tag has to be set again on each bind.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(BrowseHistoryActivity.this).inflate(R.layout.browse_history_item_layout, null);
                holder = new ViewHolder();
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select);
                holder.selectIcon.setOnClickListener(new SelectViewClickListener());
                holder.carImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_img);
                holder.carName = (TextView) convertView.findViewById(R.id.tv_car_name);
                holder.licenseDate = (TextView) convertView.findViewById(R.id.tv_car_license_date);
                holder.roadHaul = (TextView) convertView.findViewById(R.id.tv_car_road_haul);
                holder.newPrice = (TextView) convertView.findViewById(R.id.tv_car_new_price);
                holder.oldPrice = (TextView) convertView.findViewById(R.id.tv_car_old_price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BrowseHistoryCarModel browseHistoryCarModel = mModels.get(position);
            // In edit mode the icon is tagged with this row's model and shows its check state.
            // Outside edit mode, binding clears the model's check so no hidden checks stay behind,
            // and the row's left padding comes from DisplayUtil.a with 16 instead of 0.
            if (mEdit) {
                holder.selectIcon.setTag(browseHistoryCarModel);
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setImageResource(browseHistoryCarModel.mIsChecked ? R.drawable.ic_sel : R.drawable.ic_unsel);
                ((RelativeLayout) holder.selectIcon.getParent()).setPadding(DisplayUtil.a(BrowseHistoryActivity.this, 0.0F), 0, 0, 0);
            } else {
                browseHistoryCarModel.mIsChecked = false;
                ((RelativeLayout) holder.selectIcon.getParent()).setPadding(DisplayUtil.a(BrowseHistoryActivity.this, 16.0F), 0, 0, 0);
                holder.selectIcon.setVisibility(View.GONE);
            }

            holder.carImage.setImageURI(Uri.parse(browseHistoryCarModel.mThumbImg));
            holder.carName.setText(browseHistoryCarModel.mTitle);
            holder.licenseDate.setText(browseHistoryCarModel.mLicenseDate + "上牌");
            holder.roadHaul.setText(browseHistoryCarModel.mRoadHaul + "万公里");
            // Example: "12.5" shows as 12.5万, while "0", "" or "abc" show the discuss_price
            // string.
            if (isValidPrice(browseHistoryCarModel.mPrice)) {
                holder.newPrice.setText(browseHistoryCarModel.mPrice + "万");
            } else {
                holder.newPrice.setText(getString(R.string.discuss_price));
            }

            // The empty case sets the text explicitly, because a recycled row may still show the
            // MSRP of an earlier entry.
            if (TextUtils.isEmpty(browseHistoryCarModel.mMsrp)) {
                holder.oldPrice.setText("");
            } else {
                holder.oldPrice.setText(getString(R.string.new_car_price) + browseHistoryCarModel.mMsrp + "万");
            }

            bindItemClick(convertView, browseHistoryCarModel, mEdit);
            return convertView;
        }

        /**
         * Accepts only non-empty strings that parse as a float above zero. A parse failure counts
         * as invalid instead of being thrown.
         */
        public boolean isValidPrice(String price) {
            if (TextUtils.isEmpty(price)) {
                return false;
            }

            try {
                if (Float.parseFloat(price) <= 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        }

        /**
         * The listener keeps the edit flag from bind time, so it depends on every mode change
         * calling notifyDataSetChanged to rebind rows. A row that was not rebound would open
         * details while editing, or toggle while browsing.
         */
        private void bindItemClick(View convertView, final BrowseHistoryCarModel model, final boolean isEdit) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        toggleChecked(model);
                    } else {
                        openCarDetail(model);
                    }
                }
            });
        }

        /**
         * The model is flipped first so that updateBottomView and isAllSelect see the new state;
         * then the list redraws to show the new icon.
         */
        private void toggleChecked(BrowseHistoryCarModel model) {
            model.mIsChecked = !model.mIsChecked;
            EventBusService.a().c(new ChangeEvent());
            updateBottomView();
            mCheckedAll = isAllSelect();
            notifyDataSetChanged();
        }

        /**
         * Records a click track before opening details for the entry's mPuid.
         */
        private void openCarDetail(BrowseHistoryCarModel model) {
            new BrowseHisCarSourceClickTrack(BrowseHistoryActivity.this).a();
            CarDetailsActivity.start(BrowseHistoryActivity.this, model.mPuid);
        }

        class SelectViewClickListener implements View.OnClickListener {

            /**
             * Same steps as toggleChecked, for taps on the check icon itself. The model comes from
             * the tag set in getView.
             */
            @Override
            public void onClick(View v) {
                BrowseHistoryCarModel model = (BrowseHistoryCarModel) v.getTag();
                model.mIsChecked = !model.mIsChecked;
                EventBusService.a().c(new ChangeEvent());
                updateBottomView();
                mCheckedAll = isAllSelect();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds a row's views and is stored in the row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    final class ViewHolder {
        ImageView selectIcon;
        SimpleDraweeView carImage;
        TextView carName;
        TextView licenseDate;
        TextView roadHaul;
        TextView newPrice;
        TextView oldPrice;
    }
}
