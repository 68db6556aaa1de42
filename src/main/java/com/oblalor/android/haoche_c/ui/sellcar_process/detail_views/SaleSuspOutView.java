/*
 * Shows the detail screen for a car whose sale is suspended. bindViews fills the header, car card
 * and evaluation button from the shared model. When the model's platform value is 1, it also loads
 * the appointment records page by page. createView must run first, because it builds the views,
 * the adapter and the view model that everything else uses. Requests go out through the view model
 * and come back to one observer registered in bindViews, which works out the page count, appends
 * each page to a shared list and tells the presenter that loading has ended; canRefresh fetches
 * later pages by raising pageIndex until it reaches totalPages.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.AppraiserCommentActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarProgressDetailPresenter;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.SellCarStatusEnum;
import com.oblalor.android.haoche_c.ui.sellcar_process.common.AppointAdapter;
import com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel.SaleDetailViewModel;
import com.oblalor.android.network.model.AppointRecordModel;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.utils.TimeUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.MyListView;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;

/**
 * 描述 : 停售状态详情，展示预约记录。
 */
public class SaleSuspOutView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {
    /**
     * Holds the view references looked up once in createView, so bindViews and the observer reuse
     * them without searching the layout again.
     */
    static class ViewHolder {
        LinearLayout llTitle;
        ImageView ivCarIcon;
        TextView tvCarStatus;
        TextView tvStatusTime;
        SimpleDraweeView ivCarPic;
        ImageView ivSaleStop;
        TextView tvSubCarName;
        TextView tvRackTime;
        TextView tvSubCarPrice;
        RelativeLayout rlInfo;
        LinearLayout llInfo;
        TextView tvFollowNum;
        TextView tvAppointNum;
        TextView tvContactService;
        View line;
        MyListView lvAppoint;
        LinearLayout llNoAppoint;
        LinearLayout llRecord;
    }

    private ViewHolder viewHolder;

    private AppointAdapter appointAdapter;

    /**
     * Appointments from every loaded page, in arrival order; each successful page is appended to
     * it and a failed request empties it.
     */
    private ArrayList<AppointRecordModel.ListItemModel> appointList = new ArrayList<>();

    private SaleDetailViewModel viewModel;

    /**
     * The 1-based page to request next; it starts at 1 and only canRefresh raises it.
     */
    private int pageIndex = 1;

    /**
     * Stays zero until the first successful response sets it from the reported total, so
     * hasMorePages returns false before then.
     */
    private int totalPages = 0;

    private int pageSize = 5;

    @Override
    public void createView() {
        // The status tells the adapter which sale state its rows belong to.
        appointAdapter = new AppointAdapter(activity);
        appointAdapter.setStatus(SellCarStatusEnum.SALE_SUSP_OUT.getStatus());

        viewHolder = new ViewHolder();

        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout4, null);
        viewHolder.llTitle = (LinearLayout) rootView.findViewById(R.id.ll_title);
        viewHolder.ivCarIcon = (ImageView) rootView.findViewById(R.id.iv_car_icon);
        viewHolder.tvCarStatus = (TextView) rootView.findViewById(R.id.tv_car_status);
        viewHolder.tvStatusTime = (TextView) rootView.findViewById(R.id.tv_status_time);
        viewHolder.ivCarPic = (SimpleDraweeView) rootView.findViewById(R.id.iv_car_pic);
        viewHolder.ivSaleStop = (ImageView) rootView.findViewById(R.id.iv_sale_stop);
        viewHolder.tvSubCarName = (TextView) rootView.findViewById(R.id.tv_sub_car_name);
        viewHolder.tvRackTime = (TextView) rootView.findViewById(R.id.tv_rack_time);
        viewHolder.tvSubCarPrice = (TextView) rootView.findViewById(R.id.tv_sub_car_price);
        viewHolder.rlInfo = (RelativeLayout) rootView.findViewById(R.id.rl_info);
        viewHolder.llInfo = (LinearLayout) rootView.findViewById(R.id.ll_info);
        viewHolder.tvFollowNum = (TextView) rootView.findViewById(R.id.tv_follow_num);
        viewHolder.tvAppointNum = (TextView) rootView.findViewById(R.id.tv_appoint_num);
        viewHolder.tvContactService = (TextView) rootView.findViewById(R.id.tv_contact_service);
        viewHolder.line = rootView.findViewById(R.id.line);
        viewHolder.lvAppoint = (MyListView) rootView.findViewById(R.id.lv_appoint);
        viewHolder.llNoAppoint = (LinearLayout) rootView.findViewById(R.id.ll_no_appoint);
        viewHolder.llRecord = (LinearLayout) rootView.findViewById(R.id.ll_record);

        // Created last; bindViews and canRefresh both use it, so neither may run before
        // createView.
        viewModel = new SaleDetailViewModel();
    }

    @Override
    public boolean canRefresh() {
        // Increments before requesting, so the next page is fetched: with totalPages 3 and
        // pageIndex 1, two calls load pages 2 and 3, after which this returns false and sends no
        // request.
        if (hasMorePages()) {
            pageIndex++;
            requestAppoints(model.mClueId);
            return true;
        }
        return false;
    }

    public boolean hasMorePages() {
        // A single page, or no data at all, gives false even while pageIndex is 1.
        return totalPages > 1 && pageIndex < totalPages;
    }

    public void requestAppoints(String clueId) {
        // Page and size are sent as strings, for example "2" and "5"; the reply arrives in the
        // observer set up by loadAppointRecords.
        viewModel.fetchAppointRecords(clueId, "" + pageIndex, "" + pageSize);
    }

    private int calcPageCount(int totalCount) {
        int pageCount = 0;
        // Ceiling division: a total of 12 with pageSize 5 leaves 2, giving 12/5 + 1 = 3 pages; a
        // total of 10 gives exactly 2, and 0 gives 0.
        if (totalCount % pageSize > 0) {
            pageCount = totalCount / pageSize + 1;
        } else {
            pageCount = totalCount / pageSize;
        }
        return pageCount;
    }

    private void showAppoints(AppointRecordModel appointRecordModel, int pageIndex) {
        // Appends rather than replaces, so earlier pages stay in the list the adapter shows.
        if (appointRecordModel.mListItems.size() > 0) {
            appointList.addAll(appointRecordModel.mListItems);
            viewHolder.lvAppoint.setVisibility(View.VISIBLE);
            viewHolder.llNoAppoint.setVisibility(View.GONE);
            appointAdapter.setItems(appointList);
            appointAdapter.notifyDataSetChanged();
        } else if ((this.pageIndex != 1 || !(appointRecordModel.mListItems.size() == 0)) && !(pageIndex == 1)) {
            ToastUtil.showActionToast(activity.getString(R.string.no_more_appoint));
        } else {
            viewHolder.lvAppoint.setVisibility(View.GONE);
            viewHolder.llNoAppoint.setVisibility(View.VISIBLE);
        }
    }

    private void bindPlatformInfo() {
        // Only platform 1 shows the follow and appointment counts and the record list and starts
        // the first request; for any other value no request is made, so the observer never fires.
        if (model.mPlatform == 1) {
            viewHolder.rlInfo.setVisibility(View.VISIBLE);
            viewHolder.llInfo.setVisibility(View.VISIBLE);
            viewHolder.tvFollowNum.setText(model.mFollowNum + "");
            viewHolder.tvAppointNum.setText(model.mAppointNum + "");
            viewHolder.llRecord.setVisibility(View.VISIBLE);
            requestAppoints(model.mClueId);
        } else {
            viewHolder.rlInfo.setVisibility(View.GONE);
            viewHolder.llInfo.setVisibility(View.GONE);
            viewHolder.llRecord.setVisibility(View.GONE);
        }
    }

    private void bindContactButton() {
        viewHolder.tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model field is read when the click happens, so the ids come from whatever
                // model is bound at that moment.
                Intent intent = new Intent(activity, AppraiserCommentActivity.class);
                intent.putExtra("evaluator_id", model.mEvaluatorId);
                intent.putExtra("clue_id", model.mClueId);
                activity.startActivityForResult(intent, 0);
            }
        });
    }

    private void refreshPresenter() {
        // The presenter may be unset; when it is set, it is told that the loading-more state is
        // over, after both success and failure.
        if (presenter != null) {
            ((SellCarProgressDetailPresenter) presenter).finishLoadingMore();
        }
    }

    private void loadAppointRecords() {

        // Registers the single observer for all appointment pages; statuses other than 2 and -1
        // are ignored.
        viewModel.observeAppointRecords(new BaseObserver<Resource<Model<AppointRecordModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<AppointRecordModel>> resource) {
                // A failure or loading resource carries no data, so the record model is null
                // then and is read only on status 2.
                AppointRecordModel appointModel = resource.data != null ? resource.data.data : null;
                // 状态码：2 成功，-1 失败
                switch (resource.status) {
                    case 2:
                        // The page count is recomputed from mTotal on every success, so a changed
                        // total also changes what hasMorePages returns.
                        totalPages = calcPageCount(appointModel.mTotal);
                        showAppoints(appointModel, 0);
                        refreshPresenter();
                        break;
                    case -1:
                        viewHolder.lvAppoint.setVisibility(View.GONE);
                        viewHolder.llNoAppoint.setVisibility(View.VISIBLE);
                        refreshPresenter();
                        // Emptying the list means the next successful page starts a fresh
                        // collection; pageIndex is left as it was.
                        appointList.clear();
                        break;
                }

            }
        });
    }

    @Override
    public void bindViews() {
        // Registered before bindPlatformInfo sends the first request, so the observer is in place
        // for its response.
        loadAppointRecords();
        viewHolder.line.setVisibility(View.VISIBLE);
        viewHolder.llTitle.setVisibility(View.VISIBLE);
        viewHolder.ivCarIcon.setImageResource(R.drawable.sell_car_sale_suspout);
        viewHolder.tvCarStatus.setText(model.mStatusText);
        viewHolder.tvStatusTime.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            // The stored time is in seconds and is multiplied by 1000 to get milliseconds; a value
            // that is not a number makes Long.parseLong throw NumberFormatException.
            viewHolder.tvStatusTime.setText(TimeUtil.formatTime(Long.parseLong(model.mStatusUpdateTime) * 1000, "yyyy-MM-dd HH:mm"));
        }

        if (!TextUtils.isEmpty(model.mThumbImg)) {
            viewHolder.ivCarPic.setImageURI(Uri.parse(model.mThumbImg));
        }

        viewHolder.ivSaleStop.setVisibility(View.VISIBLE);
        viewHolder.tvSubCarName.setText(model.mTitle);
        if (!TextUtils.isEmpty(model.mCreateTime)) {
            viewHolder.tvRackTime.setText(TimeUtil.formatTime(Long.parseLong(model.mCreateTime) * 1000, "yyyy-MM-dd HH:mm"));
        }

        viewHolder.tvSubCarPrice.setText(model.mPrice);
        bindPlatformInfo();
        // An mIsComment of 0 labels the button for leaving a rating; any other value labels it for
        // viewing the existing one.
        if (model.mIsComment == 0) {
            viewHolder.tvContactService.setText(activity.getString(R.string.rate_appraiser));
        } else {
            viewHolder.tvContactService.setText(activity.getString(R.string.check_rate_appraiser));
        }
        bindContactButton();
        // The adapter is attached after the request is sent; rows appear once the observer fills
        // appointList and notifies it.
        viewHolder.lvAppoint.setAdapter(appointAdapter);
    }

}
