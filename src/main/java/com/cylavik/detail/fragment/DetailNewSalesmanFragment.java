/*
 * Shows a salesperson card with a WeChat QR code inside a car detail page, and lets the user save
 * a share image built from that code. displayUI reads the salesperson data from a
 * CarDetailViewModel scoped to the parent fragment. If the first WeChat entry has no QR code, it
 * requests one and observes the result through bindData. Either path stores the URL in imageUrl.
 * Tapping the description text loads that URL as a bitmap and fills an off-screen share layout
 * (measureSize). It then checks storage permission and renders that layout to a PNG on external
 * storage (startShare, savePhotoToSDCard).
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavex.crm.tech.utils.network.NetworkUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.component.imageloader.FrescoImageLoader;
import com.oblalor.android.network.model.detail.SaleWeixinModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleNewSalesmanBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.base.PermissionsCallback;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.PermissionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 车源关联销售模块
 */
public class DetailNewSalesmanFragment extends ExpandFragment {

    private LayoutModuleNewSalesmanBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Log tag passed to DLog in onClickImpl.
     */
    private String TAG = DetailNewSalesmanFragment.class.getSimpleName();
    private SalesmanInfoModel mModel;
    /**
     * QR code URL, set either from the model in displayUI or from the network result in bindData.
     * onClickImpl re-requests only while it is empty, and saveWeiXinSharePic loads the share
     * bitmap from it.
     */
    private String imageUrl;
    /**
     * Off-screen share layout inflated by measureSize and read by startShare, so measureSize must
     * run before any startShare call.
     */
    private View saveWeiXinView;
    /**
     * Guards bindData so the LiveData observer is added only once, even though displayUI runs on
     * both lazy load and every refresh.
     */
    private boolean isBind = false;

    /**
     * Subscribes to the view model's sale-WeChat LiveData, with this fragment as lifecycle owner.
     * It updates imageUrl, the binding and the loading indicators as each resource status arrives.
     */
    private void bindData() {
        if (isBind) {
            return;
        }
        isBind = true;
        mCarDetailViewModel.observeSaleWx(this, new BaseObserver<Resource<Model<SaleWeixinModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SaleWeixinModel>> value) {
                // 2: 成功, 1: 加载中, 其余: 失败
                switch (value.status) {
                    case 2:
                        Model<SaleWeixinModel> data = value.data;
                        if (data != null && data.data != null) {
                            // Stored even when empty, so a later QR tap in onClickImpl can still
                            // trigger a new request.
                            imageUrl = data.data.qrCode;
                            if (!TextUtils.isEmpty(imageUrl)) {
                                mModuleBinding.setTitle(imageUrl);
                            } else {
                                // iconTwo is shown both when a successful response has an empty QR
                                // code and in the failure branch below.
                                mModuleBinding.iconTwo.setVisibility(View.VISIBLE);
                            }
                        }
                        hideLoadingView();
                        break;
                    case 1:
                        showLoadingView();
                        break;
                    default:
                        hideLoadingView();
                        mModuleBinding.iconTwo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * 展示UI
     */
    private void displayUI() {
        // Without a parent fragment there is no shared view model, so nothing is bound or shown.
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mModel = mCarDetailViewModel.getSalesmanInfo();

        // The observer is attached before the request at the end of this method, so the response
        // is not missed.
        if (mModel != null && mModel.recommandCard != null && !Utils.isListEmpty(mModel.recommandCard.salemanWeiXinModels)) {
            bindData();
        }

        if (mModel != null && mModel.recommandCard != null && !Utils.isListEmpty(mModel.recommandCard.salemanWeiXinModels)) {
            mModuleBinding.setSalesman(mModel);
            final SalesmanInfoModel.SalemanWeiXinModel weiXinModel = mModel.recommandCard.salemanWeiXinModels.get(0);
            // Offline, the QR code is cleared on the shared model item itself. This forces the
            // request branch below instead of binding a URL that cannot load.
            if (!NetworkUtil.isNetworkAvailable(getSafeActivity())) {
                weiXinModel.qrCode = "";
            }
            mModuleBinding.setWeiXinInfo(weiXinModel);
            new CommonShowTrack(PageType.DETAIL, DetailNewSalesmanFragment.class)
                    .setEventId("901577071464")
                    .putParams("carid", getCarId())
                    .putParams("salerid", weiXinModel.id)
                    .putParams("salername", weiXinModel.name)
                    .asyncCommit();

            // Saving needs the QR image to be drawn already. If the drawee has no image yet, it
            // fails with a toast rather than building an empty share picture.
            mModuleBinding.descText.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    //自定义点击统计
                    new CommonClickTrack(PageType.DETAIL, DetailNewSalesmanFragment.class)
                            .setEventId("901577071466")
                            .putParams("carid", getCarId())
                            .putParams("salerid", weiXinModel.id)
                            .putParams("salername", weiXinModel.name)
                            .asyncCommit();
                    if (!mModuleBinding.qrCode.getHierarchy().hasImage()) {
                        ToastUtil.showFailToast("保存失败，请重试");
                        return;
                    }
                    saveWeiXinSharePic(weiXinModel);
                }
            });
            // Routes QR taps to onClickImpl.
            mModuleBinding.qrCode.setOnClickListener(this);

            if (TextUtils.isEmpty(weiXinModel.qrCode)) {
                // The LiveData is reset to an empty resource before the new request, so observers
                // start from a cleared value.
                mCarDetailViewModel.getSaleWxLiveData().setValue(Resource.empty());
                mCarDetailViewModel.requestSaleWx(weiXinModel.id);
            } else {
                imageUrl = weiXinModel.qrCode;
                mModuleBinding.setTitle(imageUrl);
            }
        }
    }

    /**
     * Returns the clue id of the current detail model, or an empty string when either the view
     * model or the detail model is missing. It is used only as a tracking parameter.
     */
    private String getCarId() {
        if (mCarDetailViewModel != null && mCarDetailViewModel.getDetailModel() != null) {
            return mCarDetailViewModel.getDetailModel().mClueId;
        }
        return "";
    }

    /**
     * Returns the id of the first WeChat entry, or null when there is none. onClickImpl treats
     * null or empty as "nothing to request".
     */
    private String getSaleId() {
        if (mModel != null && mModel.recommandCard != null && !Utils.isListEmpty(mModel.recommandCard.salemanWeiXinModels)) {
            return mModel.recommandCard.salemanWeiXinModels.get(0).id;
        }
        return null;
    }

    /**
     * 加载bitmap
     *
     * @param v 需加载bitmap的view
     * @return 位图
     */
    private Bitmap loadBitmapFromView(View v) {
        // Bitmap.createBitmap throws if the view's width or height is zero, so the view must
        // already be laid out.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        // Filled with white first, so transparent parts of the layout come out white in the saved
        // PNG.
        c.drawColor(Color.WHITE);
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.draw(c);

        return b;
    }

    /**
     * 保存微信分享图片
     *
     * @param weiXinModel 模型数据
     */
    private void saveWeiXinSharePic(final SalesmanInfoModel.SalemanWeiXinModel weiXinModel) {
        // With a null model, the method stops silently when online and shows a load-error toast
        // only when offline.
        if (weiXinModel == null) {
            if (NetworkUtil.isNetworkAvailable(getSafeActivity())) {
                return;
            }
            ToastUtil.showFailToast(getSafeActivity().getString(R.string.data_load_error));
            return;
        }

        FrescoImageLoader.getInstance().loadImageBitmap(imageUrl, new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {

            @Override
            public void onCancel(Uri uri) {
            }

            @Override
            public void onFailure(Uri uri, Throwable throwable) {
                ToastUtil.showFailToast("保存失败，请重试");
            }

            @Override
            public void onSuccess(Uri uri, Bitmap bitmap) {
                // The share layout is built as soon as the bitmap arrives, so it is ready for
                // startShare in both the granted and the just-requested permission paths.
                measureSize(weiXinModel, bitmap);

                //分享图片加载成功后打点
                new CommonClickTrack(PageType.DETAIL, DetailSalesmanFragment.class)
                        .setEventId("901577070925")
                        .putParams("carid", getCarId())
                        .asyncCommit();
                // Saves immediately when write permission is not denied. Otherwise it asks for
                // write and read storage permission with request code 1, which only happens when
                // the host is a GZBaseActivity.
                if (!PermissionUtils.isPermissionDenied(WRITE_EXTERNAL_STORAGE)) {
                    startShare();
                    return;
                }
                if (getSafeActivity() instanceof GZBaseActivity) {
                    ((GZBaseActivity) getSafeActivity()).checkPermissions(1, new PermissionsCallback() {

                        @Override
                        public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> permissionsResult) {
                            // After the request, only READ_EXTERNAL_STORAGE is checked before
                            // saving.
                            if (PermissionUtils.getDeniedPermissions(new String[]{READ_EXTERNAL_STORAGE}).isEmpty()) {
                                startShare();
                                return;
                            }
                            ToastUtil.showFailToast("保存失败，请重试");
                        }
                    }, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
                }
            }
        });

    }

    private void startShare() {
        // Renders only the share_img_container part of the off-screen layout, not the whole
        // inflated view.
        View view = saveWeiXinView.findViewById(R.id.share_img_container);
        final Bitmap bitmap = loadBitmapFromView(view);
        if (bitmap == null) {
            return;
        }
        String path = Environment.getExternalStorageDirectory().getPath() + "/GZ/";
        // The file name is suffixed with the current time in milliseconds, so repeated saves
        // create separate files instead of overwriting.
        String fileName = "gz-sale-wx-" + System.currentTimeMillis();
        // An empty path means nothing was written: storage is not mounted or the write failed.
        if (TextUtils.isEmpty(savePhotoToSDCard(bitmap, path, fileName))) {
            ToastUtil.showFailToast("保存失败，请重试");
            return;
        }
        ToastUtil.showSuccessToast("保存成功，请移步微信扫一扫");
    }

    /**
     * 检查SD卡是否可用
     *
     * @return true 可用
     */
    public boolean checkSDCardAvailable() {
        // MEDIA_MOUNTED means external storage is present with read and write access; any other
        // state makes savePhotoToSDCard return an empty string.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 隐藏loading效果
     */
    public void hideLoadingView() {
        if (mModuleBinding.iconOne != null) {
            mModuleBinding.iconOne.setVisibility(View.GONE);
        }
    }

    /**
     * 布局控件
     */
    public void layoutView(View v, int width, int height) {
        // The width is measured EXACTLY and the height AT_MOST. On a 1080 by 1920 screen, the view
        // becomes 1080 wide and at most 1920 tall, then is laid out at its measured size.
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 重新测量view的大小
     */
    public void measureSize(SalesmanInfoModel.SalemanWeiXinModel model, Bitmap bitmap) {
        // Screen pixel size taken from the default display; it bounds the off-screen layout in
        // layoutView.
        DisplayMetrics dm = new DisplayMetrics();
        getSafeActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Inflated with no parent, so it is never attached to the window, and a fresh instance
        // replaces saveWeiXinView on every successful load.
        saveWeiXinView = getSafeActivity().getLayoutInflater().inflate(R.layout.layout_new_sale_weixin_share, null);
        TextView titleTv = saveWeiXinView.findViewById(R.id.tv_share_title);
        titleTv.setText(model.saveDlgtitle);
        // 二维码图片
        SimpleDraweeView shareImgView = saveWeiXinView.findViewById(R.id.img_cover);
        shareImgView.setImageBitmap(bitmap);
        // 销售名字
        TextView name = saveWeiXinView.findViewById(R.id.tv_sale_name);
        name.setText(model.name);
        // 提示文案
        TextView tipTv = saveWeiXinView.findViewById(R.id.tip_tv);
        tipTv.setText(model.saveDlgTip);
        // 销售级别
        TextView saleLevel = saveWeiXinView.findViewById(R.id.tv_sale_unit);
        saleLevel.setText(model.saveDlgLevel);
        // The level row is removed from the layout when the text is empty, so it leaves no blank
        // space in the share image.
        saleLevel.setVisibility(TextUtils.isEmpty(model.saveDlgLevel) ? View.GONE : View.VISIBLE);
        layoutView(saveWeiXinView, width, height);
    }

    /**
     * 点击事件
     */
    @Override
    public boolean onClickImpl(View view) {
        if (view.getId() == R.id.wechat_qrcode) {
            DLog.log(TAG, "qrcode image clicked");
            // Returns true (handled) without requesting when a QR URL already exists or there is
            // no sale id; a request is made only when the URL is missing and an id is present.
            if (!TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(getSaleId())) {
                DLog.log(TAG, "sale or image is empty");
                return true;
            }
            mCarDetailViewModel.getSaleWxLiveData().setValue(Resource.empty());
            mCarDetailViewModel.requestSaleWx(getSaleId());
        }
        return super.onClickImpl(view);
    }

    /**
     * OnCreateView
     */
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the same root view is returned again.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_new_salesman, container, false);
        }
        // Hidden when the parent page was created in fast-scroll mode.
        if (getParentFragment() instanceof NewCarDetailPageFragment && ((NewCarDetailPageFragment) getParentFragment()).fastScrollOnCreate) {
            mModuleBinding.getRoot().setVisibility(View.GONE);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        displayUI();
    }

    /**
     * 更新界面
     */
    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * 保存bitmap到相册
     *
     * @param bm       将要保存的bitmap
     * @param path     保存路径
     * @param fileName 保存文件名
     * @return 保存后的图片路径
     */
    public String savePhotoToSDCard(Bitmap bm, String path, String fileName) {
        // Returns the absolute path of the written PNG, or an empty string when storage is not
        // mounted or writing fails.
        if (checkSDCardAvailable()) {
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                // Creates the whole directory chain, such as the GZ folder under external storage,
                // when missing.
                dirFile.mkdirs();
            }
            File file = new File(path, fileName + ".png");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                // A null bitmap or a failed compression counts as a write failure.
                if (bm != null
                        && bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                } else {
                    throw new IOException("compress failed");
                }
                Intent intent = new Intent();
                // The media scanner broadcast makes the new image visible to gallery apps.
                intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                getSafeActivity().sendBroadcast(intent);
                return file.getAbsolutePath();
            } catch (FileNotFoundException e) {
                // A partly written file is deleted on any write error, and an empty string is
                // returned afterwards.
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including after the successful return, and
                // close errors are only logged.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
        return "";
    }

    /**
     * 显示loading效果
     */
    public void showLoadingView() {
        if (mModuleBinding.iconOne != null) {
            mModuleBinding.iconOne.setVisibility(View.VISIBLE);
            // The background of iconOne must be an AnimationDrawable, or this cast throws
            // ClassCastException. It is set to loop until hideLoadingView hides the view.
            AnimationDrawable rocketAnimation = (AnimationDrawable) mModuleBinding.iconOne.getBackground();
            rocketAnimation.setOneShot(false);
            rocketAnimation.start();
        }
        // iconTwo, shown after an empty result or a failure, is hidden while a new load is in
        // progress.
        mModuleBinding.iconTwo.setVisibility(View.GONE);
    }
}
