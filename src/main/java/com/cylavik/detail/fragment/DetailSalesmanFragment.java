/*
 * Shows a salesman module on a car detail page. It reads salesman info from the parent fragment's
 * CarDetailViewModel, fills a one-column list plus a row of subtitle views, and wires each row's
 * chat, phone and WeChat buttons. WeChat contact data is fetched on demand: a click records the
 * pending salesman id, the view model request answers through the observer registered in bindData,
 * and the result is cached on that salesman item and shown in a share dialog. The dialog's save
 * button renders its content plus a footer strip into a bitmap and writes it as a PNG on a
 * background thread. The flags mRequestingWeixinInfo and requestingSaleId and the current
 * WeixinPictureTask are shared by the adapter's click handler and the observer.
 */
package com.cylavik.detail.fragment;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavex.crm.tech.utils.network.NetworkUtil;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.detail.SaleWeixinModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.salesman.ListSalesmanImClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.RecyclerViewDivider;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemCarSalesmanBinding;
import com.cylavik.detail.databinding.LayoutModuleSalesmanBinding;
import com.cylavik.detail.databinding.LayoutSaleWeixinShareBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.base.Common;
import common.base.PermissionsCallback;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.PermissionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售模块
 */
public class DetailSalesmanFragment extends ExpandFragment {
    private LayoutModuleSalesmanBinding mModuleBinding;
    private SalesmanInfoModel mModel;
    private SalesmanAdapter mSalesmanAdapter;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Maps salesman id to its list item so the WeChat observer can find the item whose request
     * just answered. Entries are added in initSalesmanList and never removed; a duplicate id keeps
     * the item put last.
     */
    HashMap<String, SalesmanInfoModel.SalemanModel> mSaleItems = new HashMap<>(8);
    /**
     * Set on the first bindData call so the observer is registered once, although displayUI runs
     * on every lazy load and every refresh.
     */
    boolean bindedData = false;
    private void bindData(){
        if(bindedData){
            return;
        }
        bindedData = true;
        // The observer handles every WeChat response, success or failure, and clears the in-flight
        // flag first so the icon can be clicked again whatever the outcome.
        mCarDetailViewModel.observeSaleWx(this, new BaseObserver<Resource<Model<SaleWeixinModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SaleWeixinModel>> resource) {
                mRequestingWeixinInfo = false;
                if(resource != null && resource.data != null && resource.data.data != null){
                    SaleWeixinModel saleWeixinModel = resource.data.data;
                    // With no pending id the response is dropped, so a response that no click
                    // asked for opens no dialog.
                    if(!TextUtils.isEmpty(requestingSaleId)){
                        SalesmanInfoModel.SalemanModel salemanModel = mSaleItems.get(requestingSaleId);
                        if(salemanModel != null) {
                            mWeixinPictureTask = new WeixinPictureTask();
                            // Caching the result on the item lets later clicks open the dialog
                            // directly without a new request.
                            salemanModel.saleWeixinModel = saleWeixinModel;
                            // The salesman's name is copied onto the WeChat model because the
                            // share dialog binds only that model.
                            salemanModel.saleWeixinModel.name = salemanModel.name;
                            mWeixinPictureTask.showShareDialog(salemanModel.saleWeixinModel);
                        }
                    }
                    // Cleared after each response so a later, unrequested response finds no
                    // target.
                    requestingSaleId = null;
                } else {
                    if (resource != null && !TextUtils.isEmpty(resource.message)) {
                        ToastUtil.showFailToast(resource.message);
                    } else {
                        // Fallback text when the resource carries no server message.
                        ToastUtil.showFailToast(getSafeActivity().getString(R.string.net_error_check_net));
                    }
                    requestingSaleId = null;
                }
            }
        });
    }

    private View buildSubTitleItem(String text){
        // Inflated with a null parent, so it has no layout params until the caller adds it to the
        // subtitle container.
        View view = View.inflate(getContext(), R.layout.item_sub_title_layout, null);
        ((TextView)view.findViewById(R.id.tv_sub_title_item)).setText(text);
        return view;
    }

    public View getRootView() {
        // Null until onCreateViewImpl has inflated the binding.
        if (mModuleBinding != null) {
            return mModuleBinding.getRoot();
        }
        return null;
    }

    private void displayUI() {
        // The view model is taken from the parent fragment's scope, so without a parent there is
        // nothing to read and the UI keeps whatever it showed before.
        if (getParentFragment()==null){
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mModel = mCarDetailViewModel.getSalesmanInfo();
        // The WeChat observer is only registered when there is at least one salesman; with a null
        // model nothing below runs.
        if(mModel != null && !Utils.isListEmpty(mModel.salesmanList)){
            bindData();
        }
        if (mModel != null) {
            mModuleBinding.setSalesmanInfo(mModel);
            initSalesmanList();
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // The binding is kept across view recreations and inflated only once, so its adapter and
        // divider survive.
        if(mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_salesman, container, false);
        }
        if(getParentFragment() instanceof NewCarDetailPageFragment){
            // When the parent asks for a fast scroll on creation, the module starts hidden.
            if(((NewCarDetailPageFragment) getParentFragment()).fastScrollOnCreate){
                mModuleBinding.getRoot().setVisibility(View.GONE);
            }
        }
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // The first lazy load performs the first display; refreshes repeat it.
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * 初始化销售列表
     */
    private void initSalesmanList() {
        // A grid with a span count of 1 lays the salesmen out as a single column.
        mModuleBinding.mSalesmanList.setLayoutManager(new GridLayoutManager(getSafeActivity(), 1));
        // Guarded because this method runs on every refresh and each call would otherwise stack
        // one more divider.
        if (mModuleBinding.mSalesmanList.getItemDecorationCount() == 0) {
            mModuleBinding.mSalesmanList.addItemDecoration(new RecyclerViewDivider(getSafeActivity(),
                    LinearLayoutManager.HORIZONTAL, 1, getResource().getColor(R.color.common_black_light5)));
        }
        mModuleBinding.mSalesmanList.setNestedScrollingEnabled(false);
        // The adapter is created and attached on the first call; later calls only swap its data
        // and notify.
        if (mSalesmanAdapter == null) {
            mSalesmanAdapter = this.new SalesmanAdapter(getSafeActivity(), R.layout.item_car_salesman);
            mModuleBinding.mSalesmanList.setAdapter(mSalesmanAdapter);
            ((SalesmanAdapter) mModuleBinding.mSalesmanList.getAdapter()).setData(mModel.salesmanList);
        } else {
            ((SalesmanAdapter) mModuleBinding.mSalesmanList.getAdapter()).setData(mModel.salesmanList);
            mSalesmanAdapter.notifyDataSetChanged();
        }
        // Old subtitle views are removed only while the container is visible, then the current
        // subtitles are appended.
        if(mModuleBinding.mSubTitleContainer.getVisibility() == View.VISIBLE){
            mModuleBinding.mSubTitleContainer.removeAllViews();
        }
        for (int i = 0; i < mModel.salesmanList.size(); i++) {
            SalesmanInfoModel.SalemanModel salemanModel = mModel.salesmanList.get(i);
            // Indexes each salesman by id for the WeChat observer's lookup.
            mSaleItems.put(salemanModel.id, salemanModel);
        }
        if(!Utils.isListEmpty(mModel.subTitle)){
            for(String item:mModel.subTitle){
                if(!TextUtils.isEmpty(item)){
                    mModuleBinding.mSubTitleContainer.addView(buildSubTitleItem(item));
                }
            }
        }
    }

    /**
     * Inner class so its listeners can reach the fragment's view model, tracking car id and WeChat
     * request state. The WeChat icon is routed to onClick through the row binding's click
     * listener.
     */
    public class SalesmanAdapter extends SingleTypeAdapter<SalesmanInfoModel.SalemanModel> implements View.OnClickListener {

        public SalesmanAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void onBindItem(common.adapter.recyclerview.ViewHolder holder, final SalesmanInfoModel.SalemanModel model, final int position) {
            if (holder != null && model != null) {
                // The holder is tagged with its salesman model.
                holder.setTag(model);
                ItemCarSalesmanBinding itemCarSalesmanBinding = (ItemCarSalesmanBinding) holder.getBinding();
                if (itemCarSalesmanBinding != null) {
                    itemCarSalesmanBinding.setSalesman(model);
                    itemCarSalesmanBinding.imContact.setOnClickListener(new OnInterceptMultiClickListener() {
                        @Override
                        public void onInterceptClick(View v) {
                            if (mCarDetailViewModel.getDetailModel() != null) {
                                // The tracked position is 1-based: the first row, position 0, is
                                // reported as "1".
                                new ListSalesmanImClickTrack(getSafeActivity(), String.valueOf(position + 1),
                                        model.status, mCarDetailViewModel.getDetailModel().mClueId, model.id).asyncCommit();
                            }
                            if (getParentFragment() != null) {
                                // Logged-in users open a chat with this salesman; others go to
                                // login with the salesman IM source and the model. Both calls cast
                                // the parent to NewCarDetailPageFragment.
                                if (UserHelper.getInstance().isLoggedIn()) {
                                    ((NewCarDetailPageFragment) getParentFragment()).floatSalesChat(model, "app_sales_front");
                                } else {
                                    ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(LoginSourceConfig.SALESMAN_IM, model);
                                }
                            }
                        }
                    });
                    itemCarSalesmanBinding.phoneContact.setOnClickListener(new OnInterceptMultiClickListener() {
                        @Override
                        public void onInterceptClick(View v) {
                            // A salesman without an id cannot be called, so the click is ignored.
                            if(TextUtils.isEmpty(model.id)){
                                return;
                            }
                            mCarDetailViewModel.requestSaleManCall(model.id);
                        }
                    });
                    // Only WeChat-enabled salesmen get the model tag on the icon; onClick ignores
                    // an icon without it. The show event is tracked on each such bind.
                    if(model.isWeChat == 1){
                        itemCarSalesmanBinding.ivWeixinContact.setTag(model);
                        new CommonShowTrack(PageType.DETAIL, DetailSalesmanFragment.class).setEventId("901577070926")
                                .putParams("carid", getCarId()).asyncCommit();
                    }
                    // Hands this adapter to the binding, which routes the row's clicks to onClick
                    // below.
                    itemCarSalesmanBinding.setClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Only the WeChat icon is handled here; chat and phone have their own listeners set
            // above.
            if(v.getId() == R.id.iv_weixin_contact){
                new CommonClickTrack(PageType.DETAIL, DetailSalesmanFragment.class).setEventId("901577070927")
                        .putParams("carid", getCarId()).asyncCommit();
                if(v.getTag() != null && v.getTag() instanceof SalesmanInfoModel.SalemanModel){
                    SalesmanInfoModel.SalemanModel salemanModel = (SalesmanInfoModel.SalemanModel)v.getTag();
                    // No cached WeChat data yet, so it must be requested first.
                    if(salemanModel.saleWeixinModel == null){
                        // One request at a time: clicks on any row are dropped until the observer
                        // clears the flag.
                        if(mRequestingWeixinInfo){
                            return;
                        }
                        // When offline no request is made and the in-flight flag stays false, so
                        // the user can retry.
                        if (!NetworkUtil.isNetworkAvailable(getSafeActivity())) {
                            ToastUtil.showFailToast(getSafeActivity().getString(R.string.data_load_error));
                            return;
                        }
                        // Both values are set before the request so the observer can match the
                        // response to this salesman.
                        mRequestingWeixinInfo = true;
                        requestingSaleId = salemanModel.id;
                        mCarDetailViewModel.requestSaleWx(salemanModel.id);
                    } else {
                        // A dialog shown within the last 500 ms blocks a new one, which absorbs
                        // quick double taps.
                        if(mWeixinPictureTask != null && mWeixinPictureTask.clickLocked){
                            return;
                        }
                        mWeixinPictureTask = new WeixinPictureTask();
                        salemanModel.saleWeixinModel.name = salemanModel.name;
                        mWeixinPictureTask.showShareDialog(salemanModel.saleWeixinModel);
                    }
                }
            }
        }
    }

    boolean mRequestingWeixinInfo = false;
    String requestingSaleId;
    WeixinPictureTask mWeixinPictureTask;
    /**
     * One instance backs one share dialog. It captures the activity when constructed, holds the
     * WeChat model shown, and handles the dialog's close and save buttons.
     */
    public class WeixinPictureTask implements View.OnClickListener {
        Activity activity;
        public WeixinPictureTask(){
            activity = getSafeActivity();
        }
        DialogPlus shareDialog;
        SaleWeixinModel saleWeixinModel;
        public void dismissDialog(){
            if(shareDialog == null){
                return;
            }
            shareDialog.dismiss();
        }
        LayoutSaleWeixinShareBinding shareBinding;
        public void showShareDialog(SaleWeixinModel saleWeixinModel){
            // Only this instance's own previous dialog is dismissed; the callers create a fresh
            // instance, so this matters when showShareDialog is called twice on one task.
            if(shareDialog != null){
                if(shareDialog.isShowing()){
                    shareDialog.dismiss();
                }
                shareDialog = null;
            }
            this.saleWeixinModel = saleWeixinModel;
            // A fresh layout is inflated for every dialog, so shareBinding always refers to the
            // dialog currently shown.
            shareBinding = LayoutSaleWeixinShareBinding.bind(activity.getLayoutInflater().inflate(R.layout.layout_sale_weixin_share, null));
            DialogPlusBuilder builder = DialogPlus.newDialog(activity);
            builder.setContentHolder(new ViewHolder(shareBinding.getRoot()));
            builder.setGravity(Gravity.CENTER);
            builder.setExpanded(false);
            builder.setOnCancelListener(new com.orhanobut.dialogplus.OnCancelListener() {
                @Override
                public void onCancel(DialogPlus dialog) {

                }
            });
            builder.setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                @Override
                public void onDismiss(DialogPlus dialog) {

                }
            });
            // A transparent content background leaves the look of the dialog to the inflated
            // layout.
            builder.setContentBackgroundResource(R.color.transparent);
            shareDialog = builder.create();
            shareBinding.setClickListener(this);
            shareBinding.setModel(this.saleWeixinModel);
            shareDialog.show();
            // 弹出后短时间内不再响应重复点击
            clickLocked = true;
            // Clears the lock 500 ms after the dialog is shown.
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLocked = false;
                }
            }, 500);
            new CommonShowTrack(PageType.DETAIL, DetailSalesmanFragment.class).setEventId("901577070924")
                    .putParams("carid", getCarId()).asyncCommit();
        }
        boolean clickLocked = false;
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.close_container || viewId == R.id.close) {
                // Dismisses the fragment's current task dialog, which is the one most recently
                // shown.
                if(mWeixinPictureTask != null){
                    mWeixinPictureTask.dismissDialog();
                }
            } else if (viewId == R.id.btn_save_share) {
                new CommonClickTrack(PageType.DETAIL, DetailSalesmanFragment.class).setEventId("901577070925")
                        .putParams("carid", getCarId()).asyncCommit();
                // If write access is not denied, the image is saved at once with no permission
                // prompt.
                if(!PermissionUtils.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                   saveShareImage();
                   return;
                }

                final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                // Permission is only requested through a GZBaseActivity; under any other activity
                // the click does nothing further.
                if (getSafeActivity() instanceof GZBaseActivity){
                    ((GZBaseActivity)getSafeActivity()).checkPermissions(1, new PermissionsCallback() {
                        @Override
                        public void onSuccess(@NonNull String[] strings, @Nullable Map<String, Boolean> map) {
                            // The save runs only if read access is not denied after the request;
                            // otherwise a failure toast is shown.
                            List<String> result = PermissionUtils.findDeniedPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                            if(result.isEmpty()){
                                saveShareImage();
                            } else {
                                ToastUtil.showFailToast("保存失败，请重试");
                            }
                        }
                    }, permissions);
                }
            }
        }

        private void saveShareImage(){
            // The QR code view must already hold its image, or the capture would lack the code; in
            // that case saving fails with a toast.
            boolean isDrawFinished = shareBinding.sdvQrCode.getHierarchy().hasImage();
            if(!isDrawFinished){
                ToastUtil.showFailToast("保存失败，请重试");
                return;
            }

            // Capturing runs on the main thread; compressing and writing the PNG run off it, and
            // only the dismiss and result toast go back to the UI thread.
            final Bitmap bitmap1 = buildShareBitmap(shareBinding.shareContent, saleWeixinModel.scanContent);
            // When no drawing cache can be produced, saving ends silently, with no toast
            // and the dialog left open.
            if(bitmap1 == null){
                return;
            }
            ThreadManager.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    // Files go under the external storage root in a GZ folder, named
                    // gz-sale-wx-<current millis>, with saveBitmap adding ".png".
                    final String savedPath = saveBitmap(bitmap1,
                            Environment.getExternalStorageDirectory().getPath()+"/GZ/",
                            "gz-sale-wx-"+System.currentTimeMillis());
                    ThreadManager.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty path is how saveBitmap reports failure; the dialog stays
                            // open so the user can retry.
                            if(TextUtils.isEmpty(savedPath)){
                                ToastUtil.showFailToast("保存失败，请重试");
                                return;
                            }
                            dismissDialog();
                            ToastUtil.showSuccessToast("保存成功，请移步微信扫一扫");
                        }
                    });
                }
            });
        }

        /**
         * Captures v through its drawing cache and returns a copy that is tipHeight taller, with a
         * divider line, an icon and the tip text drawn in the added strip. The view's cache
         * settings are changed during capture and restored afterwards.
         */
        private Bitmap buildShareBitmap(View v, String tip) {
            v.clearFocus();
            v.setPressed(false);

            // Caching is forced on for the capture; the previous setting is restored at the end.
            final boolean willNotCache = v.willNotCacheDrawing();
            v.setWillNotCacheDrawing(false);

            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            final int color = v.getDrawingCacheBackgroundColor();
            v.setDrawingCacheBackgroundColor(0);

            // A cache drawn with another background color is destroyed so the rebuild uses the
            // transparent background.
            if (color != 0) {
                v.destroyDrawingCache();
            }
            v.buildDrawingCache();
            Bitmap cacheBitmap = v.getDrawingCache();
            if (cacheBitmap == null) {
                return null;
            }

            // The strip is 42 dp. For example, with a 600 px capture and 42 dp at 126 px, the
            // result is 726 px high and as wide as the capture.
            int tipHeight = DisplayUtil.dip2px(42f);
            int oldHeight = cacheBitmap.getHeight();
            int finalHeight = oldHeight + tipHeight;
            Bitmap bitmap = Bitmap.createBitmap(cacheBitmap.getWidth(), finalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // White is painted first so transparent parts of the capture and the strip come out
            // white in the PNG.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(cacheBitmap, 0, 0, paint);
            paint.setColor(Color.parseColor("#eff2f6"));
            // The divider runs across the full width at the seam between capture and strip.
            canvas.drawLine(0, oldHeight, cacheBitmap.getWidth(), oldHeight + 1, paint);
            BitmapDrawable drawable = (BitmapDrawable) ((Common.getInstance().getApplication()).getResources().getDrawable(R.drawable.detail_ic_sale_step_wx));
            int left = DisplayUtil.dip2px(25);
            // The icon sits 25 dp from the left and 13 dp below the seam; its intrinsic width is
            // used for both sides, so it is drawn square.
            int top = oldHeight + DisplayUtil.dip2px(13f);
            int right = left + drawable.getIntrinsicWidth();
            int bottom = top + drawable.getIntrinsicWidth();
            Rect rect = new Rect(left,top,right,bottom);
            drawable.setBounds(rect);
            drawable.draw(canvas);
            paint.setColor(Color.parseColor("#8f96a0"));
            paint.setTextSize(DisplayUtil.dip2px(12));
            paint.setAntiAlias(true);
            // The tip text starts 52 dp from the left, right of the icon, with its baseline 25 dp
            // below the seam.
            canvas.drawText(tip,DisplayUtil.dip2px(52),
                    oldHeight + DisplayUtil.dip2px(25), paint);
            // The view's cache and settings are put back so the view on screen keeps its original
            // caching behavior.
            v.destroyDrawingCache();
            v.setWillNotCacheDrawing(willNotCache);
            v.setDrawingCacheBackgroundColor(color);
            cacheBitmap.recycle();
            return bitmap;
        }

        /**
         * 保存bitmap到指定目录，并通知系统扫描该文件
         * @param bitmap bitmap to save
         * @param path 保存目录
         * @param fileName 文件名（不含扩展名）
         * @return 文件的绝对路径，外部存储不可用时返回空串
         */
        public String saveBitmap(Bitmap bitmap, String path, String fileName) {
            // Without mounted external storage nothing is written and an empty string is returned.
            if (isExternalStorageMounted()) {
                File desDir = new File(path);
                // A missing directory is created; if that fails, opening the stream throws
                // FileNotFoundException, and the catch below returns an empty string.
                if (!desDir.exists()) {
                    desDir.mkdirs();
                }
                File file = new File(path, fileName + ".png");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // A null bitmap or a failed compress is turned into an IOException so it
                    // reaches the same delete-and-fail path.
                    if (bitmap != null
                            && bitmap.compress(Bitmap.CompressFormat.PNG,
                            100, fos)) {
                        fos.flush();
                    } else {
                        throw new IOException("compress failed");
                    }
                    // The media scanner broadcast asks the system to index the new file so it can
                    // be found as an image; it is skipped when no activity was captured.
                    Intent intent = new Intent(
                            "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    if(activity != null){
                        activity.sendBroadcast(intent);
                    }
                    // On a write failure the partial file is deleted and an empty string is
                    // returned below, so callers can tell success from failure by the return
                    // value.
                    return file.getAbsolutePath();
                } catch (FileNotFoundException e) {
                    file.delete();
                    e.printStackTrace();
                } catch (IOException ex) {
                    file.delete();
                    ex.printStackTrace();
                } finally {
                    // The stream is closed on every path, including the successful return.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return "";
            } else {
                return "";
            }
        }
        public boolean isExternalStorageMounted() {
            String state = Environment.getExternalStorageState();

            // Only MEDIA_MOUNTED counts; a read-only mount is treated as unavailable.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                return true;
            } else {
                return false;
            }
        }
    }

    private String getCarId(){
        // The detail model's clue id serves as the car id in tracking events; an empty string is
        // used until the detail model is loaded.
        if (mCarDetailViewModel != null && mCarDetailViewModel.getDetailModel() != null) {
            return mCarDetailViewModel.getDetailModel().mClueId;
        }
        return "";
    }

}
