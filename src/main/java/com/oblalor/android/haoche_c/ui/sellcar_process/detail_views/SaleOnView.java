/*
 * Shows a listed car's detail panel: picture, title, listing time, price, follow and appointment
 * counts, an off-shelf request, an appraiser-comment entry and a paged list of appointment
 * records. createView inflates the layout, fills the ViewHolder and creates the adapter and view
 * model, so it must run before bindViews, which reads all three. bindViews first subscribes to
 * appointment results and only then lets bindOffSection request page 1. Each later page comes from
 * canRefresh, which advances currentPage before requesting. The observer appends each successful
 * page to appointRecords, recomputes totalPages and tells the presenter that loading has finished.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.sellcar_process.AppraiserCommentActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarProgressDetailPresenter;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.common.AppointAdapter;
import com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel.SaleDetailViewModel;
import com.oblalor.android.network.model.AppointRecordModel;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.service.DefaultPhoneService;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.statistic.track.sell_page.SaleOnApplyOffBtnClickTrack;
import com.oblalor.android.statistic.track.sell_page.SaleOnCommentBtnClickTrack;
import com.oblalor.android.statistic.track.sell_page.SaleOnOffBtnClickTrack;
import com.oblalor.android.utils.PhoneNumHelper;
import com.oblalor.android.utils.TimeUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.MyListView;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;

public class SaleOnView
        extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {
    /**
     * Null until createView runs; every bind and observer step dereferences it.
     */
    private ViewHolder viewHolder;

    /**
     * One adapter for the whole list; it is re-fed the full accumulated appointRecords after each
     * page.
     */
    private AppointAdapter appointAdapter;
    /**
     * Created in createView; the null checks below make observe and request calls before that do
     * nothing.
     */
    private SaleDetailViewModel viewModel;

    // 预约记录
    private ArrayList<AppointRecordModel.ListItemModel> appointRecords = new ArrayList<>();

    // 预约记录当前页数
    private int currentPage = 1;

    //总页数
    private int totalPages = 0;

    // 每页预约记录数
    private int pageSize = 5;

    /**
     * Load-more hook: it moves to the next page before requesting it, so the result arriving in
     * the observer belongs to the new currentPage. It returns false, with no request, once
     * hasMorePages is false.
     */
    @Override
    public boolean canRefresh() {
        if (hasMorePages()) {
            currentPage++;
            requestAppointRecords(model.mClueId);
            return true;
        }
        return false;
    }

    // 根据是否还有更多数据来判断是否可以加载更多
    public boolean hasMorePages() {
        // For example, totalPages 0 or 1 gives false whatever the page. totalPages 3 with
        // currentPage 2 gives true. totalPages 3 with currentPage 3 gives false.
        return !(totalPages <= 1 || currentPage >= totalPages);
    }

    /**
     * Called after both success and failure so the presenter's load-more state is always ended.
     */
    private void refreshPresenter() {
        if (presenter != null) {
            ((SellCarProgressDetailPresenter) presenter).finishLoadingMore();
        }
    }

    private void observeAppointRecords() {
        if (viewModel != null) {
            // Status -1 and 2 are handled; any other status, such as an in-progress one, changes
            // nothing on screen.
            viewModel.observeAppointRecords(new BaseObserver<Resource<Model<AppointRecordModel>>>() {
                @Override
                protected void onValue(@NonNull Resource<Model<AppointRecordModel>> resource) {
                    // A failure or loading resource carries no data, so the record model is null
                    // then and is read only on status 2.
                    AppointRecordModel appointRecordModel = resource.data != null ? resource.data.data : null;
                    switch (resource.status) {
                        // On failure the list is hidden and the records gathered so far are
                        // dropped; currentPage and totalPages keep their values.
                        case -1:
                            viewHolder.appointListView.setVisibility(View.GONE);
                            viewHolder.noAppointLayout.setVisibility(View.VISIBLE);
                            refreshPresenter();
                            appointRecords.clear();
                            break;
                        case 2:
                            // Recomputed from the server total on every successful page, so the
                            // page count follows the latest total.
                            totalPages = calcPageCount(appointRecordModel.mTotal);
                            // Start 0 means the empty-page branch in handleRecords depends only on
                            // whether this is page 1.
                            handleRecords(appointRecordModel, 0);
                            refreshPresenter();
                            break;
                    }
                }
            });
        }
    }

    /**
     * 请求预约记录
     */
    public void requestAppointRecords(String clueId) {
        if (viewModel != null) {
            // Page number and size go as strings; the result arrives only through the observer set
            // in observeAppointRecords.
            viewModel.fetchAppointRecords(clueId, Integer.toString(currentPage), Integer.toString(pageSize));
        }
    }

    // 计算页数
    private int calcPageCount(int total) {
        // Ceiling division by pageSize: total 12 gives 12/5 = 2 with remainder 2, so 3 pages.
        // Total 10 gives 2 pages and total 0 gives 0.
        int s = total % pageSize;
        int page = total / pageSize;
        if (s > 0) {
            page++;
        }
        return page;
    }

    private void handleRecords(AppointRecordModel appointRecordModel, int start) {
        // A non-empty page is appended to the accumulated list, and the adapter gets the whole
        // list, not just the new page.
        if (appointRecordModel.mListItems.size() > 0) {
            appointRecords.addAll(appointRecordModel.mListItems);
            viewHolder.appointListView.setVisibility(View.VISIBLE);
            viewHolder.noAppointLayout.setVisibility(View.GONE);
            appointAdapter.setItems(appointRecords);
            appointAdapter.notifyDataSetChanged();
        } else {
            // An empty page 1, or a start of 1, shows the no-appointment placeholder. An empty
            // later page keeps the shown list and only toasts that there are no more.
            if ((currentPage == 1 && appointRecordModel.mListItems.size() == 0) || start == 1) {
                viewHolder.appointListView.setVisibility(View.GONE);
                viewHolder.noAppointLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showActionToast(activity.getString(R.string.no_more_appoint));
            }
        }
    }

    private void bindDetailClick() {
        // Without a puid, or on another platform, no click listener is set and the car block does
        // nothing when tapped.
        if (!TextUtils.isEmpty(model.mPuid) && model.mPlatform == 1) {
            viewHolder.carInfoLayout.setOnClickListener(v -> DetailUtil.startCarDetail(activity, model.mPuid));
        }
    }

    private void showOffDialog() {
        SimpleDialog.Builder dialog = new SimpleDialog.Builder(activity);
        dialog.setType(2);
        dialog.setHideTitle(false);
        dialog.setTitle(activity.getString(R.string.apply_to_off));
        // The message is the string resource with the phone number from PhoneNumHelper appended.
        dialog.setMessage(activity.getString(R.string.off_message) + PhoneNumHelper.getInstance().getPhone());
        // Confirming records the click track, then requests a number for the user's phone and this
        // clue. The result is observed against the activity's lifecycle.
        dialog.setPositiveButton(activity.getString(R.string.call_btn), v -> {
            new SaleOnApplyOffBtnClickTrack((Activity) activity).asyncCommit();

            Dynamic400Service.getInstance()
                    .requestDynamic400(DefaultPhoneService.getInstance().getUserPhone(), model.mClueId)
                    .observe(activity, new Dynamic400Service.DefaultUiLayer(activity));
        });
        // The negative handler is empty.
        dialog.setNegativeButton(activity.getString(R.string.cancel_btn), v -> {
        });
        dialog.build().show();
    }

    private void bindOffSection() {
        // Platform 1 shows the off button, counts and record list, and starts the first page
        // request. Other platforms hide all of these and make no request.
        if (model.mPlatform == 1) {
            rootView.findViewById(R.id.tv_off).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_off).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaleOnOffBtnClickTrack((Activity) activity).asyncCommit();
                    showOffDialog();
                }
            });
            viewHolder.infoLayout.setVisibility(View.VISIBLE);
            viewHolder.infoContainer.setVisibility(View.VISIBLE);
            // Prefixing with "" turns the int into a string, so the CharSequence setText is used
            // rather than the resource-id overload.
            viewHolder.followNumView.setText("" + model.mFollowNum);
            viewHolder.appointNumView.setText("" + model.mAppointNum);
            // 预约记录
            viewHolder.recordLayout.setVisibility(View.VISIBLE);
            // currentPage is still 1 here, so this fetches the first page.
            requestAppointRecords(model.mClueId);
        } else {
            rootView.findViewById(R.id.tv_off).setVisibility(View.GONE);
            viewHolder.infoLayout.setVisibility(View.GONE);
            viewHolder.infoContainer.setVisibility(View.GONE);
            viewHolder.recordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void createView() {
        appointAdapter = new AppointAdapter(activity);
        viewHolder = new ViewHolder();
        // Inflated with no parent; the base class owns rootView and places it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout4, null);
        viewHolder.carInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_car_info);
        viewHolder.carPicView = (SimpleDraweeView) rootView.findViewById(R.id.iv_car_pic);
        viewHolder.subCarNameView = (TextView) rootView.findViewById(R.id.tv_sub_car_name);
        viewHolder.rackTimeView = (TextView) rootView.findViewById(R.id.tv_rack_time);
        viewHolder.subCarPriceView = (TextView) rootView.findViewById(R.id.tv_sub_car_price);
        viewHolder.infoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_info);
        viewHolder.infoContainer = (LinearLayout) rootView.findViewById(R.id.ll_info);
        viewHolder.followNumView = (TextView) rootView.findViewById(R.id.tv_follow_num);
        viewHolder.appointNumView = (TextView) rootView.findViewById(R.id.tv_appoint_num);
        viewHolder.contactServiceView = (TextView) rootView.findViewById(R.id.tv_contact_service);
        viewHolder.appointListView = (MyListView) rootView.findViewById(R.id.lv_appoint);
        viewHolder.noAppointLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_appoint);
        viewHolder.recordLayout = (LinearLayout) rootView.findViewById(R.id.ll_record);
        // From here on, requestAppointRecords and observeAppointRecords actually reach the view
        // model.
        viewModel = new SaleDetailViewModel();

    }

    @Override
    public void bindViews() {
        // 订阅数据监听
        observeAppointRecords();

        bindDetailClick();

        if (!TextUtils.isEmpty(model.mThumbImg)) {
            viewHolder.carPicView.setImageURI(Uri.parse(model.mThumbImg));
        }

        viewHolder.subCarNameView.setText(model.mTitle);
        if (!TextUtils.isEmpty(model.mCreateTime)) {
            // mCreateTime holds seconds; times 1000 gives milliseconds. A non-numeric value throws
            // NumberFormatException.
            viewHolder.rackTimeView.setText(
                    TimeUtil.formatTime(Long.parseLong(model.mCreateTime)
                            * 1000, "yyyy-MM-dd HH:mm"));
        }
        viewHolder.subCarPriceView.setText(model.mPrice);
        // 申请下架
        bindOffSection();

        // 查看我的评估师
        if (model.mIsComment == 0) {
            viewHolder.contactServiceView.setText(activity.getString(R.string.rate_appraiser));
        } else {
            viewHolder.contactServiceView.setText(activity.getString(R.string.check_rate_appraiser));
        }
        //评估师点评
        viewHolder.contactServiceView.setOnClickListener(v -> {
            new SaleOnCommentBtnClickTrack((Activity) activity).asyncCommit();
            Intent intent = new Intent(activity, AppraiserCommentActivity.class);
            intent.putExtra("evaluator_id", model.mEvaluatorId);
            intent.putExtra("clue_id", model.mClueId);
            activity.startActivityForResult(intent, 0);
        });
        // The adapter is attached last; records are added only when the asynchronous result
        // arrives.
        viewHolder.appointListView.setAdapter(appointAdapter);
    }

    /**
     * Holds the views looked up once in createView so binding does not repeat findViewById.
     */
    static class ViewHolder {
        // 已上架:车辆信息
        RelativeLayout carInfoLayout;
        SimpleDraweeView carPicView; // 车辆图片
        TextView subCarNameView; // 车辆名称
        TextView rackTimeView; // 上架时间
        TextView subCarPriceView; // 车辆价格
        // 已上架:跟进信息
        RelativeLayout infoLayout;
        LinearLayout infoContainer;
        TextView followNumView; // 跟进次数
        TextView appointNumView; // 预约次数
        // 已上架:查看我的评估师
        TextView contactServiceView;
        // 已上架:预约记录
        MyListView appointListView;
        LinearLayout noAppointLayout;
        LinearLayout recordLayout;
    }
}
