/*
 * Shows the image paths from the launching Intent as swipeable pages. onCreate passes its real
 * work to onCreate_aroundBody0 through the TraceActivity aspect. That body inflates the layout,
 * may set orientation from SelectionSpec.f(), wires views and listeners, then gives the path list
 * to a PhotoPreviewAdapter on the ViewPager. Page callbacks keep the position indicator current
 * and reset zoom when another page is selected.
 */
package com.zhihu.matisse.internal.ui.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhotoPreviewActivity extends Activity implements ViewPager.OnPageChangeListener {


    /**
     * intent传递bundle
     */
    public static final String EXTRA_BUNDLE = "extra_bundle";

    /**
     * 传递的图片列表
     */
    public static final String EXTRA_PHOTO_LIST = "photo_list";

    /**
     * Filled once by ajc$preClinit() in the static initializer, before any instance runs onCreate.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private List<String> mPhotoList;
    private ImageView mIvBack;
    private TextView mTvIndicator;
    private ViewPager mViewPager;
    /**
     * -1 means no page has been selected yet, so the first onPageSelected call never resets zoom.
     */
    private int mPreviousPos = -1;
    private PhotoPreviewAdapter mPhotoPreviewAdapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoPreviewActivity.java", PhotoPreviewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.zhihu.matisse.internal.ui.preview.PhotoPreviewActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    // onCreate runs its body through the TraceActivity aspect
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The closure handed to the aspect's advice carries this state, and its order must match
        // the casts in PhotoPreviewActivity$AjcClosure1.run().
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.activityOnXXXAdvice(new PhotoPreviewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked Throwable from the advice pass out of onCreate unchanged; it
            // never actually returns a value.
            throw rethrow$(undeclared$);
        }
    }

    static final void onCreate_aroundBody0(PhotoPreviewActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super directly, so it goes through the super$onCreate
        // helper.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_photo_preview);

        SelectionSpec spec = SelectionSpec.f();
        // Orientation is forced only when spec.a() is true; otherwise the activity keeps its
        // existing setting.
        if (spec.a()) {
            activity.setRequestedOrientation(spec.e);
        }

        // findViews must come first, since setListener uses the views it assigns.
        activity.findViews();

        activity.setListener();

        Bundle bundle = activity.getIntent().getBundleExtra(EXTRA_BUNDLE);
        // The Intent must carry a Bundle under EXTRA_BUNDLE. Only a missing list inside it is
        // tolerated, and it becomes an empty list with zero pages.
        activity.mPhotoList = bundle.getStringArrayList(EXTRA_PHOTO_LIST);
        if (activity.mPhotoList == null) {
            activity.mPhotoList = new ArrayList<>();
        }
        activity.mPhotoPreviewAdapter = new PhotoPreviewAdapter(activity, activity.mPhotoList);
        activity.mViewPager.setAdapter(activity.mPhotoPreviewAdapter);
    }

    private void findViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvIndicator = (TextView) findViewById(R.id.tv_indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_pager);
    }

    private void setListener() {
        mViewPager.setOnPageChangeListener(this);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is zero-based, so on the third of five photos the text reads 3/5.
        mTvIndicator.setText((position + 1) + "/" + mPhotoList.size());
    }

    @Override
    public void onPageSelected(int position) {
        // Resets zoom only on a move to another page after a first selection: 0 then 1 resets,
        // while the first selection or reselecting 1 does not.
        if (mPreviousPos != -1 && mPreviousPos != position) {
            mPhotoPreviewAdapter.resetCurrentZoom();
        }
        mPreviousPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The unchecked cast to T lets a checked exception leave without being declared; T is inferred
     * as an unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
