/*
 * Lets a web page pick images and upload them, then replies with their URLs. asyncExecute stores
 * the page's callback and asks GzPermissionService for camera and storage permissions. If none are
 * denied, onPermissionsResult opens an image picker, chosen by Android version and capped at
 * currentLen. uploadImages2 runs the blocking upload of the picked paths on a two-thread pool.
 * doUpload then posts the outcome to a main-thread handler, which dismisses the progress dialog
 * and answers the page. responseCallback, progressDialog and currentLen are instance fields shared
 * by every request this object serves.
 */
package com.cylavik.h5.action;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsavex.awesome.choosefile.config.MimeType;
import com.torsavex.awesome.choosefile.config.SelectorConfig;
import com.torsavex.awesome.choosefile.config.SelectorFinal;
import com.torsavex.awesome.choosefile.engine.ImageEngine;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.oblalor.android.haoche_c.ui.html5.action.FrescoImageLoader;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.h5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.config.CoreConfig;
import me.nereo.multi_image_selector.config.FunctionConfig;
import me.nereo.multi_image_selector.config.ThemeConfig;

import org.json.JSONObject;

import tech.cylavik.component.uploadimage.UploadImageController;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.UploadImageAction;

public class MyUploadImageAction extends UploadImageAction implements GzPermissionService.RequestPermissionListener {

    /**
     * Created when the picker returns a selection and dismissed by the handler. It is assigned
     * before the upload is queued, so it is set by the time the handler runs.
     */
    private ProgressDialog progressDialog;
    /**
     * Replaced on each asyncExecute. Every reply, including those for uploads still running, goes
     * to the callback stored last.
     */
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;
    /**
     * Set only by the constructor and used for the picker and progress dialogs. The activity
     * passed to asyncExecute serves only the permission request.
     */
    private Activity activity;
    /**
     * Two threads, so up to two uploads can run at once.
     */
    private ExecutorService executor;
    /**
     * 这个参数从JS传过来（currentLen）
     */
    private int currentLen = 1;

    public MyUploadImageAction(Activity activity){
        this.activity = activity;
        executor = Executors.newFixedThreadPool(2);
    }

    //使用handler切换到主线程回调
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 comes from upload result codes 3 and 4 and always gets an error reply.
            // Message 2 comes from result code -1 and is checked for URLs.
            int what = msg.what;
            //取消进度条
            progressDialog.dismiss();
            //如果调用方不需要回调，那么直接返回
            if(responseCallback==null){
                return;
            }
            if(what == 1){ //上传失败
                responseCallback.callback(getErrorJsonObject());
            }else if(what == 2){
                //检查是否上传成功，如果成功，那么返回URL，如果失败，那么回调错误信息
                if(msg.obj != null && msg.obj instanceof UploadImageController.UploadImageResult){
                    List<String> succeedUrlList = ((UploadImageController.UploadImageResult) msg.obj).succeedUrlList;
                    // A null or empty success list is answered as an error, even under message 2.
                    if(!CollectionUtil.isEmpty(succeedUrlList)){
                        //图片链接通过","连接，回传给h5
                        StringBuilder sb = new StringBuilder("");
                        // A comma goes only between items, so ["a","b"] becomes "a,b" and a single
                        // URL has no comma.
                        for(int i=0; i<succeedUrlList.size(); i++){
                            sb.append(succeedUrlList.get(i));
                            if(i!=succeedUrlList.size()-1){
                                sb.append(",");
                            }
                        }

                        responseCallback.callback(getSuccessJsonObject(sb.toString()));
                    }else{
                        responseCallback.callback(getErrorJsonObject());
                    }
                }else{ //错误信息
                    responseCallback.callback(getErrorJsonObject());
                }
            }
        }
    };

    private UploadImageController.UploadImageCallback uploadCallback = (result, total) -> onProgress(result,total);


    @Override
    public String getActionName() {
        return super.getActionName();
    }

    @Override
    public boolean checkParams(Object params) {
        // super.checkParams is called but its result is ignored, and this method always returns
        // true. Non-JSONObject params leave currentLen at its previous value.
        super.checkParams(params);
        if(!(params instanceof JSONObject)){
            return true;
        }
        JSONObject jsonParams = (JSONObject)params;
        if(jsonParams != null){
            currentLen = jsonParams.optInt("currentLen");
        }
        return true;
    }

    /**
     * H5调用Native的逻辑
     * @param activity
     */
    @Override
    public void asyncExecute(Activity activity,final WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // The callback is stored before the null check, so a null activity stores it but never
        // sends a reply.
        this.responseCallback = responseCallback;
        if(activity == null){
            return;
        }
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // For any other activity type no permissions are requested, so the picker never opens and
        // the page gets no reply.
        if(activity instanceof FragmentActivity){
            GzPermissionService service = Common.getInstance().getService(GzPermissionService.class);
            // This object is passed as the listener, so the outcome arrives in onPermissionsResult
            // or onPermissionsGranted.
            service.requestPermissions((FragmentActivity)activity, permissions, false, "", this);
        }
    }

    /**
     * Both branches cap selection at currentLen, show a progress dialog once images are picked,
     * and hand the file paths to uploadImages2. Both reply with the cancel object when the picker
     * reports failure.
     */
    private void openSelector(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            //如果是7.0以上，那么使用choosefile选图片库
            SelectorConfig selectorConfig = new SelectorConfig.Builder()
                    .theme(R.style.Matisse_Dracula) //主题
                    .mimeTypes(MimeType.ofImage()) //图片类型
                    .showCamera(true) // 第一页是否显示相机
                    .multiSelect(true) //是否是多选
                    .preview(false) //是否支持预览
                    .countable(true) //是否显示数量 false显示"✓"
                    .captureStrategy(new CaptureStrategy(true,GlobalConfig.packageName+".fileprovider",
                                    "/cylavik/.webview/.images/")) //拍摄类型
                    .gridItemSize(ScreenUtil.getScreenWidth()/4)
                    .maxSelectable(currentLen) //最大选择张数
                    .spanCount(1) //多少列
                    .thumbnailScale(0.85f) //缩略图比例
                    .imageEngine(new GlideV4Engine())
                    .showPreviewThumbnails(true)
                    .previewThumbnailColumns(10) //预览时底部缩略图列数
                    .showGif(true) //加载gif
                    .build();
            // The configuration is stored globally before the gallery is opened, so the gallery
            // opens with it.
            SelectorFinal.setConfig(selectorConfig);
            SelectorFinal.getInstance().openGallery(activity, new SelectorFinal.OnHandleResultCallback() {
                @Override
                public void onHandleSuccess(boolean isOriginal, final List<String> selectedPathList) {
                    progressDialog = ProgressDialog.show(MyUploadImageAction.this.activity,"提示","正在上传请稍候...",true,false);
                    progressDialog.show();
                    // The upload leaves the main thread here, and its result returns only through
                    // the handler.
                    uploadImages2(selectedPathList, uploadCallback);
                }
                @Override
                public void onHandleFailure(final int errorLevel,final String msg) {
                    if(responseCallback!=null){
                        responseCallback.callback(getCancelJsonObject());
                    }
                }
            });
        }else{
            FunctionConfig fc = new FunctionConfig.Builder().build();
            fc.setEnableCamera(true); //是否显示摄像机
            // The older picker gets the same currentLen cap as the newer one.
            fc.setMaxCount(currentLen);
            FrescoImageLoader iamgeLoader = new FrescoImageLoader();
            ThemeConfig theme = new ThemeConfig.Builder()
                    .setPrimaryColor(Color.rgb(76, 175, 80))  //自定义主色调
                    .setTextColor(Color.BLACK)   //自定义状态：图片选中前的颜色
                    .setBackgroundColor(Color.WHITE) //自定义状态：图片选中后的颜色
                    .setAccentColor(Color.BLACK)
                    .build();
            CoreConfig coreConfig = new CoreConfig.Builder(iamgeLoader, theme)
                    .setEnabled(false)
                    .setFunctionConfig(fc)
                    .build();
            me.nereo.multi_image_selector.SelectorFinal.a().a(coreConfig);
            me.nereo.multi_image_selector.SelectorFinal.a().c().a(false); //双击，是否显示预览图拍摄
            me.nereo.multi_image_selector.SelectorFinal.a().c().c(true);  //单击是否显示
            me.nereo.multi_image_selector.SelectorFinal.a().a(MyUploadImageAction.this.activity, new ArrayList<Image>(), new me.nereo.multi_image_selector.SelectorFinal.OnHandlerResultCallback(){
                @Override
                public void a(List<Image> resultList) {
                    progressDialog = ProgressDialog.show(MyUploadImageAction.this.activity,"提示","正在上传请稍候...",true,false);
                    progressDialog.show();
                    List<String> filePaths = new ArrayList<String>();
                    // Each picked Image is reduced to its path, so both picker branches pass
                    // uploadImages2 the same kind of list: path strings.
                    for(Image img: resultList){
                        filePaths.add(img.path);
                    }
                    uploadImages2(filePaths, uploadCallback);
                }
                @Override
                public void a(String resultList) {
                    if(responseCallback!=null){
                        responseCallback.callback(getCancelJsonObject());
                    }
                }
            });
        }
    }

    private static void onProgress(int need,int total){

    }

    /**
     * ImageEngine for the newer picker, backed by Glide. Each load is sized to the dimensions the
     * picker asks for.
     */
    public static class GlideV4Engine implements ImageEngine {

        @Override
        public void loadThumbnail(@NonNull Context context,
                                   @NonNull int resize,
                                   Drawable placeholder,
                                   @NonNull ImageView imageView,
                                   @NonNull Uri uri) {

            // Thumbnails are square bitmaps of resize by resize, center-cropped to fill the grid
            // cell.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .override(resize, resize)
                    .centerCrop();
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public void loadGifThumbnail(@NonNull Context context,
                                   @NonNull int resize,
                                   @NonNull Drawable placeholder,
                                   @NonNull ImageView imageView,
                                   @NonNull Uri uri) {

            // asBitmap makes a GIF thumbnail a still image rather than an animation.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .override(resize, resize)
                    .centerCrop();
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context,
                                       @NonNull int resizeX,
                                       @NonNull int resizeY,
                                       @NonNull ImageView imageView,
                                       @NonNull Uri uri) {
            // Full images load at high priority and with no placeholder.
            RequestOptions options = new RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH);

            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(imageView);

        }

        @Override
        public void loadUrlImage(@NonNull Context context,
                                       @NonNull int resizeX,
                                       @NonNull int resizeY,
                                       @NonNull String uri,
                                       @NonNull ImageView imageView,
                                       @Nullable Drawable placeholder) {
            // The placeholder also serves as the error image, so it stays in place when a URL load
            // fails.
            RequestOptions options = new RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH)
                    .placeholder(placeholder)
                    .error(placeholder);

            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(imageView);

        }


        @Override
        public void loadGifImage(@NonNull Context context,
                                       @NonNull int resizeX,
                                       @NonNull int resizeY,
                                       @NonNull ImageView imageView,
                                       @NonNull Uri uri) {

            RequestOptions options = new RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH);

            // asGif keeps the animation, unlike loadGifThumbnail.
            Glide.with(context)
                    .asGif()
                    .load(uri)
                    .apply(options)
                    .into(imageView);

        }
    }

    /**
     * Queues doUpload on the executor, so the blocking upload never runs on the caller's thread.
     * After release, the executor rejects new tasks with RejectedExecutionException.
     */
    public void uploadImages2(final List<String> filePaths, final UploadImageController.UploadImageCallback callback) {
        executor.execute(() -> doUpload(filePaths, callback));
    }

    private void doUpload(List<String> filePaths, UploadImageController.UploadImageCallback callback) {

        // Blocks this worker thread until uploadImages returns; true is passed through as given.
        UploadImageController.UploadImageResult result = UploadImageController.getInstance().uploadImages(filePaths, callback,true);
        // Codes 3 and 4 map to handler message 1, and -1 maps to message 2; both messages carry
        // the result. Any other code posts no message.
        switch (result.resultCode){
            case 3:
            case 4:
                handler.sendMessage(handler.obtainMessage(1,result));
                break;
            case -1:
                handler.sendMessage(handler.obtainMessage(2,result));
                break;
        }
    }

    /**
     * 资源释放
     */
    public void release(){
        // shutdown lets uploads already queued finish but refuses new ones.
        executor.shutdown();
        activity = null;
    }

    @Override
    public void onPermissionsResult(String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions) {
        // A null or empty denied list opens the picker. Any denial answers the page with the
        // cancel object.
        if(EmptyUtil.isEmpty(deniedPermissions)){
            openSelector();
        }else{
            if(responseCallback!=null){
                responseCallback.callback(getCancelJsonObject());
            }
        }
    }

    @Override
    public void onPermissionsGranted(String[] permissions, List<String> grantedPermissions) {
        if(responseCallback!=null){
            responseCallback.callback(getCancelJsonObject());
        }
    }
}
