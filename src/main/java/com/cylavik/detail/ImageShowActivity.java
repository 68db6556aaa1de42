/*
 * Shows the images of a DetailImageModel full screen in a swipeable pager, opened by either start
 * method with an optional starting position. onCreate and onDestroy hand their bodies to the
 * TraceActivity advice through closure classes. onCreateBody reads the extras, fills mImgUrls,
 * builds CarInfoAdapter, registers a notch layout listener and calls initViews, and onDestroyBody
 * removes that same listener. Each page loads its URL through Fresco into a PhotoDraweeView, a tap
 * on any page hides or shows the title and description bars, and page changes update the "n/total"
 * counter.
 */
package com.cylavik.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.view.photodraweeview.MultiTouchViewPager;
import com.oblalor.android.view.photodraweeview.OnViewTapListener;
import com.oblalor.android.view.photodraweeview.PhotoDraweeView;
import com.cylavik.apm.capture.hook.TraceActivity;

import common.utils.NotchScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImageShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Static join points for onCreate and onDestroy, set once by ajc$preClinit when the class
     * loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Filled once in onCreateBody from mModel.mImages and read by position in CarInfoAdapter; it
     * stays empty when no model was passed, which gives a pager with no pages.
     */
    private final List<String> mImgUrls = new ArrayList<>();
    private MultiTouchViewPager mVpCarImg;
    private CarInfoAdapter mCarInfoAdapter;
    private TextView mTvCarCategory;
    private TextView mTvCarCategoryDesc;
    private TextView mTvImgPage;
    private DetailImageModel mModel;
    private TextView mTvTitleName;
    /**
     * Zero-based index from the "clickPosition" extra, -1 when the extra is absent; afterwards it
     * follows the selected page.
     */
    private int mClickPosition;
    private RelativeLayout mRlDescription;
    private RelativeLayout mRlTitle;
    /**
     * Shared by every page's tap listener: true while the title and description bars are visible,
     * and each tap flips it along with both bars.
     */
    private boolean mIsHideTitle = true;
    /**
     * Kept so onDestroyBody removes the same listener instance that onCreateBody added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    static {
        ajc$preClinit();
    }

    /**
     * Must run after mCarInfoAdapter is created, because the pager gets it here.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mVpCarImg = findViewById(R.id.vp_car_img);
        mTvCarCategory = findViewById(R.id.tv_car_category);
        mTvCarCategoryDesc = findViewById(R.id.tv_car_category_desc);
        mTvImgPage = findViewById(R.id.tv_img_page);
        mRlDescription = findViewById(R.id.rl_description);
        mRlTitle = findViewById(R.id.title_bar);
        mTvTitleName = findViewById(R.id.tv_title_name);
        mVpCarImg.setAdapter(mCarInfoAdapter);
        // The counter shows only for two or more images; for example, clickPosition 2 with five
        // images shows "3/5" and opens on the third page.
        if (mImgUrls.size() > 1) {
            mTvImgPage.setVisibility(View.VISIBLE);
            // The page listener and the starting item are set only when a position was passed in.
            if (mClickPosition != -1) {
                mTvImgPage.setText((mClickPosition + 1) + "/" + mImgUrls.size());
                mVpCarImg.setOnPageChangeListener(this);
                mVpCarImg.setCurrentItem(mClickPosition);
                mCarInfoAdapter.notifyDataSetChanged();
            }
        } else {
            mTvImgPage.setVisibility(View.GONE);
        }
        // With no model the activity is already finishing, so the text views keep their layout
        // values.
        if (mModel != null) {
            mTvTitleName.setText(mModel.mCategory);
            mTvCarCategory.setText(mModel.mCategory);
            mTvCarCategoryDesc.setText(mModel.mCategoryDec);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImageShowActivity.java", ImageShowActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.cylavik.detail.ImageShowActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 81);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.cylavik.detail.ImageShowActivity", "", "", "", "void"), 139);
    }

    /**
     * finish does not end this method: with no model the remaining steps still run, on an empty
     * image list. The notch listener needs the content view for rl_layout, and initViews needs
     * both the adapter and the filled list.
     */
    static final void onCreateBody(ImageShowActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setContentView(R.layout.activity_image_show_layout);
        activity.mModel = (DetailImageModel) activity.getIntent().getSerializableExtra("car_info");
        if (activity.mModel == null) {
            activity.finish();
        }
        if (activity.mModel != null) {
            activity.mImgUrls.addAll(activity.mModel.mImages);
        }
        // Read even when the model is missing; -1 marks a start without a position.
        activity.mClickPosition = activity.getIntent().getIntExtra("clickPosition", -1);
        activity.mCarInfoAdapter = activity.new CarInfoAdapter();
        activity.mGlobalLayoutListener = NotchScreenUtils.getInstance().createNotchListener((ViewGroup) activity.findViewById(R.id.rl_layout), activity);
        NotchScreenUtils.getInstance().addLayoutListener(activity.getWindow(), activity.mGlobalLayoutListener, activity.getBaseContext());
        activity.initViews();
    }

    /**
     * Removes the listener after the superclass teardown, using the field that onCreateBody set.
     */
    static final void onDestroyBody(ImageShowActivity activity, JoinPoint point) {
        activity.super$onDestroy();
        NotchScreenUtils.getInstance().removeLayoutListener(activity.getWindow(), activity.mGlobalLayoutListener);
    }

    // Runs onCreateBody through the TraceActivity advice.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The state array order, activity then bundle then join point, is the order
            // ImageShowActivityOnCreateClosure.run reads.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new ImageShowActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws passes through rethrow$ unchanged.
            throw rethrow$(throwable);
        }
    }

    /**
     * Starts without a "clickPosition" extra, so the viewer reads -1 and skips the page listener
     * and the starting item.
     */
    public static void start(Context context, DetailImageModel model) {
        if (context != null) {
            Intent intent = new Intent(context, ImageShowActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("car_info", model);
            context.startActivity(intent);
        }
    }

    public PageType getTrackingPageType() {
        return PageType.DETAIL;
    }

    /**
     * Same as the two-argument start, plus a zero-based starting page.
     */
    public static void start(Context context, DetailImageModel model, int clickPosition) {
        if (context != null) {
            Intent intent = new Intent(context, ImageShowActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("car_info", model);
            intent.putExtra("clickPosition", clickPosition);
            context.startActivity(intent);
        }
    }

    /**
     * Each page is its own inflated view: instantiateItem returns the view it added, which is why
     * isViewFromObject can compare by identity and destroyItem can cast the object back to a View.
     */
    class CarInfoAdapter extends PagerAdapter {

        CarInfoAdapter() {
        }

        public int getCount() {
            return mImgUrls.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The item layout is inflated with no parent and then added to the container by hand,
         * which the pager requires before the view is returned.
         */
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = LayoutInflater.from(ImageShowActivity.this).inflate(R.layout.item_car_info, null);
            final PhotoDraweeView photoView = view.findViewById(R.id.iv_img_info);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse(mImgUrls.get(position)));
            // Passing the drawee's current controller lets Fresco reuse it where possible instead
            // of building every piece anew.
            controller.setOldController(photoView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // Once the final image is decoded, its pixel width and height go to
                    // photoView.update; a null ImageInfo skips the call.
                    if (imageInfo != null && photoView != null) {
                        photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }
            });
            photoView.setController(controller.build());
            photoView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    // Both bars always change together, and the shared flag keeps them in step
                    // whichever page is tapped.
                    if (mIsHideTitle) {
                        mRlTitle.setVisibility(View.GONE);
                        mRlDescription.setVisibility(View.GONE);
                        mIsHideTitle = false;
                    } else {
                        mRlTitle.setVisibility(View.VISIBLE);
                        mRlDescription.setVisibility(View.VISIBLE);
                        mIsHideTitle = true;
                    }
                }
            });
            container.addView(view);
            return view;
        }
    }

    /**
     * No-op; the pager listener interface requires it.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Updates the counter from the zero-based position; for example, position 0 of 3 shows "1/3".
     */
    public void onPageSelected(int position) {
        mClickPosition = position;
        mTvImgPage.setText((mClickPosition + 1) + "/" + mImgUrls.size());
    }

    /**
     * No-op; the pager listener interface requires it.
     */
    public void onPageScrollStateChanged(int state) {

    }

    public void onClick(View view) {
        // Only the back icon is registered with this listener.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    // Runs onDestroyBody through the TraceActivity advice.
    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            // The state order, activity then join point, matches what
            // ImageShowActivityOnDestroyClosure.run reads.
            Object[] state = {this, point};
            aspect.activityOnXXXAdvice(new ImageShowActivityOnDestroyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws any Throwable unchecked via the cast to T; it never returns, and its return type only
     * lets callers write it as a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridges the static onCreateBody to BaseActivity.onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Bridges the static onDestroyBody to BaseActivity.onDestroy.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }
}
