/*
 * Shows a full-screen, swipeable preview of images and videos. The static start overloads pack the
 * list and options into Intent extras, and onCreate reads them back. onCreate then builds a
 * ViewPageAdapter and wires its QR-result, forward and photo-tap callbacks to a returned result, a
 * broadcast and closing. onCreate, onPause, onStop and onBackPressed each build a join point and,
 * unless the TraceActivity counter shows tracing is already under way, hand a closure to the
 * aspect, which leads back to the matching _aroundBody method. That body raises the counter while
 * it runs. Page scrolling tracks the current index and shows or hides the find-image icon for each
 * page.
 */
package com.cylavik.im.dealersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.image.adapter.ViewPageAdapter;
import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.image.bean.ImageBean;
import com.cylavik.im.image.listener.OnLoadNetImageListener;
import com.cylavik.im.image.widget.ViewPagerFixed;
import com.cylavik.im.ui.base.util.ToastUtils;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PreviewImageActivity extends AppCompatActivity {
    /**
     * Static join-point descriptions for onPause, onStop, onCreate and onBackPressed.
     * ajc$preClinit fills them once, and every call of the matching method passes one to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    static final String TAG = PreviewImageActivity.class.getSimpleName();
    /**
     * Intent extra keys: EXTRA_INT carries the start page and EXTRA_OBJ the parcelable list, and
     * onCreate_aroundBody4 reads both back.
     */
    private static final String EXTRA_INT = "extra_int";
    private static final String EXTRA_OBJ = "extra_obj";
    public static final String EXTRA_NEED_LONG_CLICK = "extra_need_long_click";
    /**
     * Request code 0x65 (101), used when the caller is an Activity, so the QR result set in
     * onCreate's callback returns to that caller's onActivityResult.
     */
    public static final int PREVIEW_RQUEST_CODE = 0x65;
    public static final String EXTRA_MESSAGE_ID = "extra_message_id";
    /**
     * Receivers listen for this action; the forward callback broadcasts it with the message id
     * under EXTRA_MESSAGE_ID.
     */
    public static final String ACTION_PREVIEW_FORWARD = "preview_forward_action";
    private static final String EXTRA_CONVTYPE = "extra_convtype";
    private static final String EXTRA_CONVID = "extra_convid";
    private static final String EXTRA_ISICONSHOW = "extra_isiconshow";

    /**
     * Items shown by the pager; onCreate replaces this list with the one from the Intent, and a
     * missing list becomes an empty one, so it is not null once onCreate finishes.
     */
    List<IImageFile> mDatas = new ArrayList<>();
    // ViewPageAdapter
    ViewPageAdapter mAdater;
    private ViewPagerFixed mViewPage;
    /**
     * Start page taken from the Intent; mCurrentPosition follows scrolling instead and is what the
     * icon logic and the find-image click read.
     */
    private int mPos;
    private boolean mNeedLongClick = false;

    private int mConvType;
    private long mConvId;

    ImageView mViewFindImage;

    int mCurrentPosition;

    /**
     * Whether the find-image icon may show; video pages hide it regardless of this flag.
     */
    boolean mIsIconShow;

    static {
        // Must run before any lifecycle method, because each one passes these static parts to
        // Factory.makeJP.
        ajc$preClinit();
    }

    private static  void ajc$preClinit() {
        Factory factory = new Factory("PreviewImageActivity.java", PreviewImageActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.cylavik.im.dealersdk.PreviewImageActivity", "", "", "", "void"), 92);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.cylavik.im.dealersdk.PreviewImageActivity", "", "", "", "void"), 98);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.cylavik.im.dealersdk.PreviewImageActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 136);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.cylavik.im.dealersdk.PreviewImageActivity", "", "", "", "void"), 240);
    }

    /**
     * 预览单张图片（本地路径或网络地址）
     */
    public static void start(final Context context, final String url) {
        // A null context or an empty url opens nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        final ArrayList<IImageFile> data = new ArrayList<>();

        final ImageBean imageBean = new ImageBean();
        imageBean.path = url;

        // Any url starting with "http" (https too) counts as remote; its size is fetched
        // asynchronously, and the activity opens only when imageInfo is called back.
        if (url.startsWith("http")) {
            ImageManager.loadImageSize(context, url, new OnLoadNetImageListener() {
                @Override
                public void imageInfo(int width, int hight) {
                    imageBean.width = width;
                    imageBean.height = hight;
                    data.add(imageBean);
                    // Opens at page 0 with the one-item list, taking the defaults of the
                    // three-argument start.
                    PreviewImageActivity.start(context, 0, data);
                }
            });

        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Only the bounds are decoded, so outWidth and outHeight are filled without allocating
            // the bitmap.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, opts);
            int width = opts.outWidth;
            int hight = opts.outHeight;
            imageBean.width = width;
            imageBean.height = hight;
            data.add(imageBean);
            // Local files open at once, on the caller's thread.
            PreviewImageActivity.start(context, 0, data);
        }

    }


    @Override
    protected void onPause() {
        try {
            JoinPoint onPause = Factory.makeJP(ajc$tjp_0, this, this);
            // Hand the call to the tracing aspect unless already inside its control flow
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity traceActivity = TraceActivity.aspectOf();
                Object[] args = {this, onPause};
                // The aspect receives a closure holding this activity and the join point;
                // AjcClosure1.run calls onPause_aroundBody0 with them, and the return keeps the
                // body from running a second time.
                traceActivity.traceActivity(new PreviewImageActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));

                return;
            }

            // Tracing is already under way, so the body runs directly without a second trace.
            onPause_aroundBody0(onPause);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    final void onPause_aroundBody0(JoinPoint joinPoint) {
        // The counter stays raised while the body runs, so advised methods called from inside it
        // skip the aspect; the finally keeps it balanced even if super or the adapter throws.
        TraceActivity.cflowCounter.inc();
        try {
            super.onPause();
            // Pauses the adapter's videos whenever the activity pauses.
            mAdater.pauseVideos();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint onStop = Factory.makeJP(ajc$tjp_1, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity traceActivity = TraceActivity.aspectOf();
                Object[] args = {this, onStop};
                // Same hand-off as onPause, with AjcClosure3 leading back to onStop_aroundBody2.
                traceActivity.traceActivity(new PreviewImageActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));

                return;
            }

            onStop_aroundBody2(onStop);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }

    }

    final void onStop_aroundBody2(JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            super.onStop();
            // Stopping goes further than pausing and releases the adapter's videos.
            mAdater.releaseVideos();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /***
     * 播放图片（内部、外部）
     *
     * @param list    图片对象实现IImageFile接口的列表
     */
    public static void start(Context context, int pos, ArrayList<IImageFile> list) {
        // Sets the long-click flag to true by default.
        start(context, pos, list, true);
    }

    /***
     * 播放图片（内部、外部）
     *
     * @param list         图片对象实现IImageFile接口的列表
     * @param isShowImageBack 是否需要长按操作
     */
    public static void start(Context context, int pos, ArrayList<IImageFile> list, boolean isShowImageBack) {
        // Sets convType and convId to 0 by default and hides the find-image icon.
        start(context, pos, list, isShowImageBack, 0, 0, false);
    }

    /***
     * 播放图片（内部、外部）
     *
     * @param position         初始显示的位置
     * @param isShowImageBack  是否需要长按操作
     * @param convType         会话类型
     */
    public static void start(Context context, int position, ArrayList<IImageFile> list, boolean isShowImageBack, int convType, long convId, boolean isIconShow) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, PreviewImageActivity.class);

        intent.putExtra(EXTRA_INT, position);
        // The whole list is parceled into the Intent, so each IImageFile must be Parcelable and
        // the list must fit in the Intent.
        intent.putParcelableArrayListExtra(EXTRA_OBJ, list);
        intent.putExtra(EXTRA_NEED_LONG_CLICK, isShowImageBack);
        intent.putExtra(EXTRA_CONVTYPE, convType);
        intent.putExtra(EXTRA_CONVID, convId);
        intent.putExtra(EXTRA_ISICONSHOW, isIconShow);

        try {
            // Launching from an Activity uses startActivityForResult so the QR code can come back;
            // any other context starts the activity plainly and gets no result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, PREVIEW_RQUEST_CODE);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Launch failures, such as a list too large to send, end in a toast instead of a
            // crash.
            ToastUtils.showToast(context, "预览出错，请检测图片数据是否过大后重试");
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint onCreate = Factory.makeJP(ajc$tjp_2, this, this, savedInstanceState);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity traceActivity = TraceActivity.aspectOf();
                Object[] args = {this, savedInstanceState, onCreate};
                // Hands off to the aspect through AjcClosure5, which also carries the Bundle.
                traceActivity.traceActivity(new PreviewImageActivity$AjcClosure5(args).linkClosureAndJoinPoint(69648));

                return;
            }
            onCreate_aroundBody4(savedInstanceState, onCreate);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    final void onCreate_aroundBody4(Bundle savedInstanceState, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            // A window feature has to be requested before setContentView, so this and the
            // fullscreen flags come first.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_preview_image);

            if (getIntent() == null) {
                finish();
            }
            // Missing extras fall back to page 0, long click on, conversation type and id 0, and
            // no icon.
            mPos = getIntent().getIntExtra(EXTRA_INT, 0);
            mDatas = getIntent().getParcelableArrayListExtra(EXTRA_OBJ);
            mNeedLongClick = getIntent().getBooleanExtra(EXTRA_NEED_LONG_CLICK, true);
            mConvType = getIntent().getIntExtra(EXTRA_CONVTYPE, 0);
            mConvId = getIntent().getLongExtra(EXTRA_CONVID, 0);
            mIsIconShow = getIntent().getBooleanExtra(EXTRA_ISICONSHOW, false);
            // initView reads mIsIconShow, so it has to run after the extras are read.
            initView();
            // A missing list becomes empty, so the adapter and the page listener always get a
            // list.
            if (mDatas == null) {
                mDatas = new ArrayList<IImageFile>();
            }
            mAdater = new ViewPageAdapter(this, false);
            mAdater.setQrResultRunnable(new ViewPageAdapter.QRResultRunnable() {
                @Override
                public void onResult(String qrCode) {
                    // 返回识别的二维码结果
                    Intent intent = new Intent();
                    intent.putExtra("qrCode", qrCode);
                    // The caller receives RESULT_OK with the code under the "qrCode" extra, and
                    // then the preview closes.
                    PreviewImageActivity.this.setResult(RESULT_OK, intent);
                    PreviewImageActivity.this.finish();
                }
            });
            mAdater.setOnForwardListener(new ViewPageAdapter.OnForwardListener() {
                @Override
                public void onForward(long messageId) {
                    // 通过接收 ACTION_PREVIEW_FORWARD，通过EXTRA_MESSAGE_ID至获取messageId
                    Intent intent = new Intent(ACTION_PREVIEW_FORWARD);
                    intent.putExtra(EXTRA_MESSAGE_ID, messageId);
                    // The forward request goes out as a broadcast, and the preview stays open.
                    PreviewImageActivity.this.sendBroadcast(intent);
                }
            });
            mAdater.setImageFiles(mDatas);
            mAdater.setOnPhotoClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a photo closes the preview through the traced onBackPressed.
                    onBackPressed();
                }
            });
            mViewPage = (ViewPagerFixed) findViewById(R.id.viewpager);
            mViewPage.setAdapter(mAdater);
            // Jumps straight to the start page without animation.
            mViewPage.setCurrentItem(mPos,false);
            mAdater.setPendingPlay(mPos,true);
            mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    try {
                        // ViewPager reports the leftmost visible page here, so while dragging from
                        // page 2 toward page 3 this stays 2 until the swipe settles on 3.
                        mCurrentPosition = i;
                        // Example: with [photo, video] and mIsIconShow true, i=0 shows the icon
                        // and i=1 hides it because getVideoLenght() is above 0; an index outside
                        // the list leaves the icon as it was.
                        if (mDatas != null && !mDatas.isEmpty() && i < mDatas.size() && i >= 0) {
                            if (mDatas.get(i) != null && mDatas.get(i).getVideoLenght() > 0) {
                                // 视频不显示识图入口
                                mViewFindImage.setVisibility(View.GONE);
                            } else {
                                mViewFindImage.setVisibility(mIsIconShow ? View.VISIBLE : View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Errors only go to the log, so a scroll callback cannot crash the
                        // activity.
                        e.printStackTrace();
                        Log.printErrStackTrace(TAG, e, "");
                    }

                }

                @Override
                public void onPageSelected(int i) {
                    // Changing pages releases the videos, so the video on the page just left
                    // stops.
                    mAdater.releaseVideos();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } finally {
            // Balances the increment made before requestWindowFeature, even when setup throws.
            TraceActivity.cflowCounter.dec();
        }
    }

    private void initView() {
        mViewFindImage = findViewById(R.id.viewFindImage);
        // Sets only the starting visibility; the scroll callbacks later change it for each page.
        mViewFindImage.setVisibility(mIsIconShow ? View.VISIBLE : View.GONE);
        mViewFindImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the index tracked by scrolling, bounds-checked against mDatas.
                if (mDatas != null && !mDatas.isEmpty() && mCurrentPosition < mDatas.size() && mCurrentPosition >= 0) {
                    mDatas.get(mCurrentPosition).getMessageId();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        try {
            JoinPoint onBackPressed = Factory.makeJP(ajc$tjp_3, this, this);
            // The direct call sits in an else branch here instead of after a return, with the same
            // effect: either the aspect runs or the body runs directly, not both.
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                aspect.traceActivity(new PreviewImageActivity$AjcClosure7(new Object[]{this, onBackPressed}).linkClosureAndJoinPoint(69648));
            } else {
                onBackPressed_aroundBody6(onBackPressed);
            }
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    final void onBackPressed_aroundBody6(JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            // super.onBackPressed is not called; finishing directly and clearing the transition
            // closes the preview with no exit animation.
            finish();
            overridePendingTransition(0, 0);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // Rethrows a checked throwable from the advice without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves as it is; the RuntimeException
        // return type only lets callers write throw sneakyRethrow(...) so the compiler sees that
        // path end.
        throw (T) thrown;
    }
}
