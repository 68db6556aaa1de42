/*
 * Shows the signed-in user's sell-car records in a paged ListView with pull-to-refresh, a footer
 * message and an empty-state panel. onCreate wires the view model observer, views and loading
 * helper, then requests page curPage of size pageSize. Each result arrives in bindSellCarsData,
 * which either opens the detail screen for a single record or fills carsList and refreshes the
 * adapter. The refresh listener, onActivityResult and the two EventBus handlers all re-fetch by
 * changing the shared fields curPage, pageSize and isRefresh before calling getSellCarsData. The
 * inner adapter picks one of three row layouts from each record's mStatus.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.event.ReducePriceEvent;
import com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel.SellCarsProgressViewModel;
import com.oblalor.android.network.model.sell.SellCarModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.sell_page.SellCarListShowTrack;
import com.oblalor.android.statistic.track.sell_page.SellCarNoDataBtnClickTrack;
import com.oblalor.android.statistic.track.sell_page.SellCarRightBtnClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.TimeUtil;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卖车记录列表
 */
public class SellCarsProgressActivity extends BaseActivity {
    //已展示车辆信息
    private static final int HAVE_CAR_INFO = 0;
    //未展示车辆信息
    private static final int NO_HAVE_CAR_INFO = 1;
    //状态无法处理
    private static final int CANNOT_HANDLE_STATUS_INFO = 2;
    /**
     * Must stay one more than the largest row type constant, because ListView requires
     * getItemViewType to return values from 0 up to getViewTypeCount minus one.
     */
    private static final int TYPE_COUNT = 3;
    /**
     * Backing list read by the adapter; it is cleared only on refresh or error and otherwise grows
     * by appending each fetched page.
     */
    private ArrayList<SellCarModel.ListItem> carsList = new ArrayList<>();
    private TextView mTvFoot;
    private ListView mListView;
    private SmartRefreshLayout mRefreshLayout;
    private RelativeLayout noData;
    /**
     * Once set to true it is never set back to false here, so every later result clears the list
     * before adding and takes the same branch in dealWithStatus.
     */
    private boolean isRefresh = false;
    /**
     * Sent to the view model as a string together with pageSize, e.g. "1" and "40" on first load.
     */
    private int curPage = 1;
    private int pageSize = 40;
    private SellCarsProgressViewModel mViewModel;
    private SellCarsProgressAdapter sellCarsProgressAdapter;
    private LayoutLoadingHelper layoutLoadingHelper;
    /**
     * Result code that a started screen must return for onActivityResult to reload the list.
     */
    public static final int RESULTCODE = 1;

    @Override
    public PageType getTrackingPageType() {
        return PageType.SELL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_sell_car_progress_layout,
                null);
        setContentView(rootView);
        // Registration is paired with the unregister call in onDestroy so the @Subscribe handlers
        // stop receiving events after the activity goes away.
        EventBusService.getInstance().safeRegister(this);
        mViewModel = ViewModelProviders.of(this)
                .get(SellCarsProgressViewModel.class);
        // Order matters: the observer needs mViewModel, the footer is attached only if initView
        // has already found mListView, and layoutLoadingHelper must exist before the first fetch
        // because the observer callbacks use it.
        bindSellCarsData();
        initView();
        initRefreshView();
        initFooterView();
        //加载数据
        layoutLoadingHelper = new LayoutLoadingHelper(rootView, R.id.content_layout,
                R.id.error_layout, R.id.loading_layout);
        // Retry from the error layout shows the spinner again and repeats the same request with
        // the current page fields.
        layoutLoadingHelper.setRetryListener(() -> {
            layoutLoadingHelper.showLoading();
            getSellCarsData();
        });
        layoutLoadingHelper.showLoading();
        getSellCarsData();
    }

    private void bindSellCarsData() {
        mViewModel.observeSellCars(this, new BaseObserver<Resource<Model<SellCarModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SellCarModel>> bean) {
                // bean.data is read before the status switch, so it has to be non-null for the
                // error status as well as the data status.
                SellCarModel data = bean.data.data;
                switch (bean.status) {
                    case 2:
                        new SellCarListShowTrack(SellCarsProgressActivity.this).asyncCommit();
                        // When exactly one record exists and it is not in the pre-clue period, the
                        // list is skipped: this activity finishes and the detail screen opens with
                        // that record's mClueId.
                        if (isDirectToSellDetail(data)) {
                            finish();
                            SellCarsProgressDetailActivity.start(SellCarsProgressActivity.this,
                                    data.mListItems.get(0).mClueId);
                        } else {
                            showData(data);
                            dealWithStatus();
                        }
                        break;
                    // Error branch; the refresh layout is updated first, then the view depends on
                    // the error code.
                    case -1:
                        dealWithStatus();
                        // Per the comment below, this code marks a signed-out user: a LogoutEvent
                        // is broadcast, the login flow starts, and an empty view asks the user to
                        // log in. A later LoginEvent triggers onEventMainThread to reload.
                        if (bean.code == -2005) {
                            //此时用户未登录，直接退出到登录页
                            EventBusService.getInstance().post(new LogoutEvent());
                            Common.getInstance().getService(LoginService.class).login(SellCarsProgressActivity.this);
                            ToastUtil.showFailToast(bean.message);
                            layoutLoadingHelper.setEmptyMessage("请先登录!");
                            layoutLoadingHelper.showEmptyView();
                        } else {
                            layoutLoadingHelper.showError();
                            // Other errors drop any loaded rows, but the adapter is not notified
                            // here.
                            carsList.clear();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Called after every result so the pull-to-refresh layout is updated; the refresh flag picks
     * which of the two calls runs.
     */
    private void dealWithStatus() {
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.f();
            } else {
                mRefreshLayout.d();
            }
        }
    }

    private void getSellCarsData() {
        mViewModel.fetchSellCars(Integer.toString(curPage), Integer.toString(pageSize));
    }

    /**
     * Builds a centered footer text with 16dp top and 23dp bottom margins, hidden until
     * showFootMsg receives a non-empty message.
     */
    private void initFooterView() {

        mTvFoot = new TextView(this);
        LinearLayout container = new LinearLayout(this);
        container.addView(mTvFoot);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundColor(getResources().getColor(R.color.listview_footer_background));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtil.dip2px(this, 16);
        layoutParams.bottomMargin = DisplayUtil.dip2px(this, 23);
        mTvFoot.setLayoutParams(layoutParams);
        mTvFoot.setTextColor(getResources().getColor(R.color.color_999));
        mTvFoot.setTextSize(14);
        if (mListView != null) {
            mListView.addFooterView(container);
        }
        // The footer stays hidden until showFootMsg makes it visible.
        mTvFoot.setVisibility(View.GONE);
    }

    private void initRefreshView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.bga_refresh);
        mRefreshLayout.d(false);
        // A pull resets to page 1 with the default size of 40 and sets isRefresh so showData
        // replaces rather than appends.
        mRefreshLayout.a((OnRefreshListener) refreshLayout -> {
            isRefresh = true;
            curPage = 1;
            pageSize = 40;
            getSellCarsData();
        });

    }

    private void initView() {
        noData = (RelativeLayout) findViewById(R.id.ll_no_data);
        mListView = (ListView) findViewById(R.id.lv_sell_cars_progress);
        ((TextView) findViewById(R.id.ftv_title_name)).setText("卖车进度");
        sellCarsProgressAdapter = new SellCarsProgressAdapter();
        mListView.setAdapter(sellCarsProgressAdapter);
        // The top-right button and the empty-state button both log their own track event and then
        // open MainActivity with extra_target_tab set to 2.
        findViewById(R.id.tv_sell_car).setOnClickListener(v -> {
            new SellCarRightBtnClickTrack(this).asyncCommit();
            Intent intent = new Intent(SellCarsProgressActivity.this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity forward and removes activities stacked
            // above it, including this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_target_tab", 2);
            startActivity(intent);
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.tv_sell_car_btn).setOnClickListener(v -> {
            new SellCarNoDataBtnClickTrack(this).asyncCommit();
            Intent intent = new Intent(SellCarsProgressActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_target_tab", 2);
            startActivity(intent);
        });
    }

    /**
     * 判断是否需要直接跳转到详情
     */
    private boolean isDirectToSellDetail(SellCarModel data) {
        //只有卖车记录为1条时
        return data.mTotal == 1
                && !Utils.isListEmpty(data.mListItems)
                //并且状态不是预登记状态
                && !isOnPreCluePeriod(data.mListItems.get(0).mStatus);
    }

    /**
     * Any other result code is ignored, so returning from detail without RESULTCODE keeps the
     * current list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULTCODE) {
            isRefresh = true;
            layoutLoadingHelper.showLoading();
            getSellCarsData();
        }
    }

    @Override
    public void onDestroy() {
        EventBusService.getInstance().unregister(SellCarsProgressActivity.this);
        super.onDestroy();

    }

    /**
     * On refresh the old rows are removed first. A non-empty page is then appended and the empty
     * panel hidden. An empty but non-null list shows the empty panel. A null list leaves both the
     * rows and the panel as they were.
     */
    private void showData(SellCarModel data) {
        if (isRefresh) {
            carsList.clear();
            sellCarsProgressAdapter.notifyDataSetChanged();
        }
        if (!Utils.isListEmpty(data.mListItems)) {
            carsList.addAll(data.mListItems);
            noData.setVisibility(View.GONE);
            sellCarsProgressAdapter.notifyDataSetChanged();
            showFootMsg(data.mMsg);
        } else if (data.mListItems != null && data.mListItems.isEmpty()) {
            //返回列表为空
            noData.setVisibility(View.VISIBLE);
        }
        // The content layout is shown in every case, replacing the loading or error layout.
        layoutLoadingHelper.showContent();
    }

    /**
     * Empty or null text hides the footer instead of showing a blank line.
     */
    private void showFootMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mTvFoot.setText(msg);
            mTvFoot.setVisibility(View.VISIBLE);
        } else {
            mTvFoot.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // 登录后重新拉取一次数据
        layoutLoadingHelper.showLoading();
        getSellCarsData();
    }

    /**
     * A price reduction reloads everything shown so far in one request: with 45 rows loaded, page
     * 1 is requested with size 45. If no rows are loaded, the size sent is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReducePriceEvent event) {
        // 按当前已加载的条数重新拉取第一页
        curPage = 1;
        pageSize = carsList.size();
        isRefresh = true;
        layoutLoadingHelper.showLoading();
        getSellCarsData();
    }

    /**
     * Statuses 1010 and 1011 are the pre-clue statuses: such rows show mPreClueId, do not open the
     * detail screen on click, and a lone record in this state is still shown as a list.
     */
    private boolean isOnPreCluePeriod(int mStatus) {
        return mStatus == 1011 || mStatus == 1010;
    }

    /**
     * Holds the views of the compact row layout used for records without car details.
     */
    static class ViewHolderTemp {
        TextView clueNum;

        TextView pubDate;
        TextView status;
    }

    /**
     * Holds the views of the full row layout with image, title, price and follower info.
     */
    static class ViewHolder {
        SimpleDraweeView icon;

        TextView carName;
        TextView dateAndMileage;
        TextView price;
        TextView attention;
        TextView pubDate;
        TextView carStatus;
        LinearLayout infoLayout;
    }


    /**
     * Maps carsList to rows and uses getItemViewType so ListView recycles only views of the same
     * layout.
     */
    private class SellCarsProgressAdapter extends BaseAdapter {
        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public int getCount() {
            return carsList == null ? 0 : carsList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null only when the list is empty; for a bad position on a non-empty list,
            // ArrayList.get throws.
            return Utils.isListEmpty(carsList) ? null : carsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Groups statuses into three layouts, e.g. 1003 gives HAVE_CAR_INFO (0), 1007 gives
         * NO_HAVE_CAR_INFO (1), and an unknown status such as 1099 gives CANNOT_HANDLE_STATUS_INFO
         * (2).
         */
        @Override
        public int getItemViewType(int position) {
            switch (carsList.get(position).mStatus) {
                case 1001:
                case 1009:
                case 1011:
                case 1010:
                case 1006:
                case 1007:
                    return NO_HAVE_CAR_INFO;
                case 1002:
                case 1003:
                case 1004:
                case 1005:
                case 1008:
                    return HAVE_CAR_INFO;
                default:
                    return CANNOT_HANDLE_STATUS_INFO;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SellCarModel.ListItem listItem = carsList.get(position);
            int currType = getItemViewType(position);
            ViewHolder holder = null;
            ViewHolderTemp viewHolderTemp = null;
            // A new row is inflated and its holder stored as the tag; a recycled view is trusted
            // to match currType because ListView passes back only views of the same type.
            if (convertView == null) {
                switch (currType) {
                    case HAVE_CAR_INFO:
                        convertView = LayoutInflater.from(SellCarsProgressActivity.this).inflate(R.layout.item_sell_car_list, null);
                        holder = new ViewHolder();
                        holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_icon);
                        holder.carName = (TextView) convertView.findViewById(R.id.tv_car_name);
                        holder.dateAndMileage = (TextView) convertView.findViewById(R.id.tv_car_date_and_mil);
                        holder.price = (TextView) convertView.findViewById(R.id.tv_car_price);
                        holder.attention = (TextView) convertView.findViewById(R.id.tv_attention);
                        holder.pubDate = (TextView) convertView.findViewById(R.id.tv_pub_date);
                        holder.carStatus = (TextView) convertView.findViewById(R.id.tv_car_status);
                        holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.ll_info);
                        convertView.setTag(holder);
                        break;
                    case NO_HAVE_CAR_INFO:
                        convertView = LayoutInflater.from(SellCarsProgressActivity.this).inflate(R.layout.item_sell_car_list_temp, null);
                        viewHolderTemp = new ViewHolderTemp();
                        viewHolderTemp.clueNum = (TextView) convertView.findViewById(R.id.tv_car_clue_num);
                        viewHolderTemp.pubDate = (TextView) convertView.findViewById(R.id.tv_pub_date);
                        viewHolderTemp.status = (TextView) convertView.findViewById(R.id.tv_car_status);
                        convertView.setTag(viewHolderTemp);
                        break;
                    case CANNOT_HANDLE_STATUS_INFO:
                    default:
                        // Unknown statuses get a bare, empty View with no tag, so nothing is bound
                        // for them below.
                        convertView = new View(parent.getContext());
                        break;
                }
            } else {
                if (currType == HAVE_CAR_INFO) {
                    holder = (ViewHolder) convertView.getTag();
                } else if (currType == NO_HAVE_CAR_INFO) {
                    viewHolderTemp = (ViewHolderTemp) convertView.getTag();
                }
            }
            switch (currType) {
                case HAVE_CAR_INFO:
                    holder.icon.setImageURI(Uri.parse(listItem.mThumbImg));
                    holder.carName.setText(listItem.mTitle);
                    // Shown as license date and mileage joined by a slash, e.g. "2015-06/5万公里".
                    holder.dateAndMileage.setText(listItem.mLicenseDate + "/" + listItem.mRoadHaul);
                    holder.price.setText(listItem.mPrice);
                    // The follower count block is shown only for mPlatform 1 and hidden otherwise,
                    // which also resets recycled rows.
                    if (listItem.mPlatform == 1) {
                        holder.infoLayout.setVisibility(View.VISIBLE);
                        holder.attention.setText(listItem.mFollowNum);
                    } else {
                        holder.infoLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(listItem.mCreateTime)) {
                        // mCreateTime holds seconds as a string; multiplying by 1000 gives
                        // milliseconds for formatting, e.g. "1500000000" becomes 1500000000000. A
                        // non-numeric value makes Long.parseLong throw NumberFormatException.
                        holder.pubDate.setText(TimeUtil.formatTime( Long.parseLong(listItem.mCreateTime)*1000, "yyyy年MM月dd日") + "发布");
                    }
                    holder.carStatus.setText(listItem.mStatusText);
                    // getCarStatusFlag picks green (#22ac38) when true, grey (#a0a0a0) otherwise.
                    if (listItem.getCarStatusFlag(listItem.mStatus)) {
                        holder.carStatus.setTextColor(Color.parseColor("#22ac38"));
                    } else {
                        holder.carStatus.setTextColor(Color.parseColor("#a0a0a0"));
                    }
                    break;
                case NO_HAVE_CAR_INFO:
                    // Pre-clue records show mPreClueId as their number; all others show mClueId.
                    if (isOnPreCluePeriod(listItem.mStatus)) {
                        viewHolderTemp.clueNum.setText(listItem.mPreClueId);
                    } else {
                        viewHolderTemp.clueNum.setText(listItem.mClueId);
                    }
                    if (!TextUtils.isEmpty(listItem.mCreateTime)) {
                        viewHolderTemp.pubDate.setText(TimeUtil.formatTime( Long.parseLong(listItem.mCreateTime)*1000, "yyyy年MM月dd日") + "提交");
                    }
                    viewHolderTemp.status.setText(listItem.mStatusText);
                    if (listItem.getCarStatusFlag(listItem.mStatus)) {
                        viewHolderTemp.status.setTextColor(Color.parseColor("#22ac38"));
                    } else {
                        viewHolderTemp.status.setTextColor(Color.parseColor("#a0a0a0"));
                    }
                    break;
                case CANNOT_HANDLE_STATUS_INFO:
                    break;
            }

            // The listener is set on every row, including empty unknown-status rows; a click opens
            // the detail screen unless the record is in the pre-clue period.
            if (convertView != null) {
                convertView.setOnClickListener(view -> {
                    if (!isOnPreCluePeriod(listItem.mStatus)) {
                        SellCarsProgressDetailActivity.start(SellCarsProgressActivity.this, listItem.mClueId);
                    }
                });
            }
            return convertView;
        }
    }

}
