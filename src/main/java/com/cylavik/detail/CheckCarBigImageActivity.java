/*
 * Shows a car's photos full screen. The car detail model is looked up in CarDetailModelHolder by
 * an integer key from the start intent. updateUI joins every image group's big images and
 * thumbnails into two flat lists with matching indexes. The big images go into a swipeable
 * ViewPager, and in portrait a horizontal thumbnail strip sits below it. mClickPosition holds the
 * current index and is shared by page swipes, thumbnail taps and the position returned from
 * CarGalleryActivity. The bottom buttons commit a tracking event and then request a phone call or
 * open a chat. Event bus and notch layout listener registrations made in onCreate are undone in
 * onDestroy.
 */
package com.cylavik.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.BigImgListConSultClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.BigImgListSubscribeClickTrack;
import com.oblalor.android.utils.PhoneNumHelper;
import com.oblalor.android.view.photodraweeview.OnViewTapListener;
import com.oblalor.android.view.photodraweeview.PhotoDraweeView;
import com.cylavik.detail.databinding.ActivityCheckCarImageLayoutBinding;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.framework.core.utils.Utils;

import common.utils.NotchScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图Activity
 */
public class CheckCarBigImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Intent extra keys. EXTRA_POSITION is also read back from the gallery's result intent in
     * onActivityResult.
     */
    private static final String EXTRA_FROM_PUSH = "is_from_push";
    private static final String EXTRA_POSITION = "position";
    /**
     * Only a show status equal to this value counts as on sale, and that decides whether the
     * bottom bar may show.
     */
    private static final int STATUS_ON_SELL = 0;
    /**
     * Index of the shown image in the flat mBigImages list. The same index is used for
     * mSmallImages and mCategory, so those lists are read as aligned with it.
     */
    private int mClickPosition = 0;
    private CarImageAdapter mCarImageAdapter;
    private CarSmallImgAdapter mCarSmallImgAdapter;
    /**
     * mImageModels and mCategory are replaced by the model's own lists in updateUI. mBigImages and
     * mSmallImages are only appended to.
     */
    private List<DetailImageModel> mImageModels = new ArrayList<>();
    private List<String> mBigImages = new ArrayList<>();
    private List<String> mSmallImages = new ArrayList<>();
    private List<String> mCategory = new ArrayList<>();

    private boolean mIsFromPush;
    private ActivityCheckCarImageLayoutBinding mBinding;
    private int mStatus = STATUS_ON_SELL;
    private String mPhone;
    private String mClueId;
    /**
     * Status of the appoint item, set in initAppointText and passed to ImService.startChat. It
     * stays 0 when the model has no appoint item.
     */
    private int mAppointType = 0;
    /**
     * Request code for the gallery screen. onActivityResult accepts only this code together with
     * result code 1.
     */
    private static final int REQUEST_CODE = 1;
    private CarDetailsModel mDetailsModel;
    /**
     * Kept in a field so the same listener instance can be unregistered in onDestroy.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * 跳转方法
     *
     * @param context     上下文
     * @param clickPostion 角标
     * @param isFromPush  是否来源于Push
     */
    public static void start(Context context, int dhc, int clickPostion, boolean isFromPush) {
        // The model itself is not put in the intent. Only dhc travels, as the key into
        // CarDetailModelHolder, so the model must already be stored under that key or the screen
        // stays empty.
        Intent intent = new Intent(context, CheckCarBigImageActivity.class);
        intent.putExtra(EXTRA_POSITION, clickPostion);
        intent.putExtra(EXTRA_FROM_PUSH, isFromPush);
        intent.putExtra("which_detail", dhc);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_check_car_image_layout, null);
        setContentView(view);
        // The view is inflated without a parent and bound afterwards. The binding must exist
        // before updateUI, because initAppointText writes through mBinding.
        mBinding = DataBindingUtil.bind(view);
        mBinding.setActivity(this);
        EventBusService.getInstance().safeRegister(this);
        mGlobalLayoutListener = NotchScreenUtils.getInstance().createLayoutListener((ViewGroup) findViewById(R.id.rl_image), this);
        NotchScreenUtils.getInstance().registerLayoutListener(getWindow(), mGlobalLayoutListener, getBaseContext());
        // This key must be read before updateUI, which uses it to fetch the model.
        mDetailHashCode = getIntent().getIntExtra("which_detail", 0);
        registerClick();
        updateUI();
    }


    private void registerClick() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_all_img).setOnClickListener(this);
        findViewById(R.id.tv_consult_car_info).setOnClickListener(this);
        findViewById(R.id.tv_subscribe_car).setOnClickListener(this);
    }

    private void updateUI() {
        // With no model stored under the key, this returns before any adapter is created. The
        // pager then stays empty, and every button except back does nothing.
        mDetailsModel = CarDetailModelHolder.getInstance().getModel(mDetailHashCode);
        if (mDetailsModel == null) {
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        initAppointText();
        mStatus = mDetailsModel.mShowStatus;
        mClueId = mDetailsModel.mClueId;
        mPhone = mDetailsModel.mPhone;
        mIsFromPush = intent.getBooleanExtra(EXTRA_FROM_PUSH, false);
        mClickPosition = intent.getIntExtra(EXTRA_POSITION, 0);
        mImageModels = mDetailsModel.mImageModels;
        mCategory = mDetailsModel.mCategorys;

        // Example: groups of 3 and 2 images give 5 big images, with group one at 0–2 and group two
        // at 3–4. Thumbnails are appended in the same order, so index i refers to the same photo
        // in both lists.
        for (int i = 0; i < mImageModels.size(); i++) {
            mBigImages.addAll(mImageModels.get(i).mImages);
            mSmallImages.addAll(mImageModels.get(i).mThumbs);
        }
        // Both adapters are created after the lists are filled, because CarSmallImgAdapter sizes
        // its selection array from mSmallImages when it is constructed.
        mCarImageAdapter = new CarImageAdapter();
        mCarSmallImgAdapter = new CarSmallImgAdapter();
        //处理横竖屏方向
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initLandscapeViews();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initPortraitViews();
        }
    }

    private void initAppointText() {
        DetailBottomModel detailBottomModel = mDetailsModel.mDetailBottom;
        // Falls back to the see_car string when there is no bottom model, no appoint item, or an
        // empty item name.
        if (detailBottomModel != null && detailBottomModel.mAppoint != null) {
            DetailBottomModel.BottomItemModel appointItem = detailBottomModel.mAppoint;
            mAppointType = appointItem.mStatus;
            String appointText = appointItem.mItemName;
            mBinding.appointText.setText(TextUtils.isEmpty(appointText) ? getApplicationContext().getResources().getString(R.string.see_car) : appointText);
        } else {
            mBinding.appointText.setText(getApplicationContext().getResources().getString(R.string.see_car));
        }
    }

    @SuppressWarnings("unchecked")
    private void initPortraitViews() {
        // The counter is 1-based: position 0 of 5 images reads "1/5".
        mBinding.indexText.setText(mClickPosition + 1 + "/" + mBigImages.size());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.smallImageList.setLayoutManager(manager);

        // The change listener is attached before the pager is given its adapter and start page.
        mBinding.viewPager.setOnPageChangeListener(this);
        mBinding.viewPager.setAdapter(mCarImageAdapter);
        mBinding.viewPager.setCurrentItem(mClickPosition);
        mCarImageAdapter.notifyDataSetChanged();

        mBinding.smallImageList.setAdapter(mCarSmallImgAdapter);
        // Scrolls the strip so the thumbnail of the opening image is on screen. Its overlay comes
        // from the selected flag computed at bind time.
        mBinding.smallImageList.scrollToPosition(mClickPosition);
        mCarSmallImgAdapter.notifyDataSetChanged();

        if (!Utils.isListEmpty(mCategory)) {
            // Category text is looked up with the same flat image index as the pager.
            mBinding.categoryText.setText(mCategory.get(mClickPosition));
        }
        showBottom();

    }

    /**
     * Landscape has no thumbnail strip setup. It only wires the pager, counter and category.
     */
    private void initLandscapeViews() {
        mBinding.indexText.setText(mClickPosition + 1 + "/" + mBigImages.size());

        mBinding.viewPager.setOnPageChangeListener(this);
        mBinding.viewPager.setAdapter(mCarImageAdapter);
        mBinding.viewPager.setCurrentItem(mClickPosition);
        mCarImageAdapter.notifyDataSetChanged();
        if (!Utils.isListEmpty(mCategory)) {
            mBinding.categoryText.setText(mCategory.get(mClickPosition));
        }

        // The bar is hidden here only when the car is not on sale; otherwise it keeps its layout
        // visibility. The null check covers a binding view that is absent from a layout variant.
        if (mBinding.bottomBar != null && !isOnSell()) {
            mBinding.bottomBar.setVisibility(View.GONE);
        }
    }


    @Override
    public PageType getTrackingPageType() {
        return PageType.DETAIL;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Only toggles bottomLayout. Adapters and the thumbnail strip are not rebuilt on rotation.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mBinding.bottomLayout != null) {
                mBinding.bottomLayout.setVisibility(View.GONE);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mBinding.bottomLayout != null) {
                mBinding.bottomLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    private void showBottom() {
        // The bar shows only for a car on sale on a device that reports a permanent menu key or a
        // hardware back key. When both checks are false, it is GONE even for a car on sale.
        boolean showBottom = isOnSell() && (ViewConfiguration.get(this).hasPermanentMenuKey() || KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK));
        mBinding.bottomBar.setVisibility(showBottom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter, shared index, thumbnail highlight and category in step with a swipe
        // or with a programmatic setCurrentItem that changes the page.
        mBinding.indexText.setText(position + 1 + "/" + mBigImages.size());
        mClickPosition = position;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mBinding.smallImageList != null) {
                mBinding.smallImageList.scrollToPosition(position);
            }
            // Rebinding all rows recomputes every selected flag, so the overlay moves to the new
            // page's thumbnail.
            mCarSmallImgAdapter.notifyDataSetChanged();
        }
        if (!Utils.isListEmpty(mCategory)) {
            mBinding.categoryText.setText(mCategory.get(position));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private boolean isOnSell() {
        return STATUS_ON_SELL == mStatus;
    }

    /**
     * Each page is a freshly inflated view that also serves as the page key object. That is why
     * isViewFromObject is an identity check and destroyItem just removes the view.
     */
    class CarImageAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // An empty or missing list yields zero pages.
            return Utils.isListEmpty(mBigImages) ? 0 : mBigImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(CheckCarBigImageActivity.this).inflate(R.layout.item_car_img_viewpager, null);
            final PhotoDraweeView photoView = (PhotoDraweeView) view.findViewById(R.id.iv_car_img);
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(Uri.parse(mBigImages.get(position)));
            // Passes along any controller the view already holds, so Fresco can reuse it instead
            // of creating one from scratch.
            builder.setOldController(photoView.getController());
            BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    // Once the final image is decoded, its pixel size is handed to the zoomable
                    // view so it can size itself. A null info is ignored.
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo == null) {
                        return;
                    }
                    if (photoView != null) {
                        photoView.updateSize(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }
            };
            builder.setControllerListener(listener);
            photoView.setController(builder.build());
            photoView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    // The title bar's current visibility is the toggle state. A tap hides the
                    // title and bottom layout together, and the next tap shows them again.
                    if (mBinding.titleBar.getVisibility() == View.VISIBLE) {
                        titleAndGuideVisible(View.GONE);
                    } else {
                        titleAndGuideVisible(View.VISIBLE);
                    }
                }
            });
            // The page must be added to the container before it is returned, as PagerAdapter
            // requires.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The fields are filled in onCreateViewHolder, not in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView smallImage;
        public ImageView overlay;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class CarSmallImgAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * One flag per thumbnail, rewritten at every bind from mClickPosition. Only rebound rows
         * change, which is why each index change calls notifyDataSetChanged.
         */
        private boolean[] selected;

        CarSmallImgAdapter() {
            super();
            if (Utils.isListEmpty(mSmallImages)) {
                // An empty array for an empty or missing thumbnail list, matching getItemCount of
                // 0.
                selected = new boolean[]{};
            } else {
                selected = new boolean[mSmallImages.size()];
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            selected[position] = mClickPosition == position;
            DraweeViewBindingAdapter.bindImage(holder.smallImage, mSmallImages.get(position), 0, "small@check");
            // A new listener is made on each bind and captures that row's position. A tap sets the
            // shared index, rebinds rows to move the overlay, and moves the pager, which triggers
            // onPageSelected when the page actually changes.
            holder.smallImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mClickPosition = position;
                            notifyDataSetChanged();
                            mBinding.smallImageList.scrollToPosition(position);
                            mBinding.viewPager.setCurrentItem(position);
                            mBinding.indexText.setText(position + 1 + "/" + mBigImages.size());
                        }
                    });
            // The overlay marks the thumbnail of the image currently shown.
            if (selected[position]) {
                holder.overlay.setVisibility(View.VISIBLE);
            } else {
                holder.overlay.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mSmallImages.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(CheckCarBigImageActivity.this).inflate(R.layout.item_recyclerview_car_img, parent, false);
            ViewHolder holder = new ViewHolder(itemView);
            holder.smallImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_car_small_img);
            holder.overlay = (ImageView) itemView.findViewById(R.id.iv_mengceng);
            return holder;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_all_img) {
            // The gallery gets the push flag and the same holder key, so it reads the same model.
            // Its chosen position comes back in onActivityResult.
            if (mDetailsModel != null) {
                Intent intent = new Intent(this, CarGalleryActivity.class);
                intent.putExtra(EXTRA_FROM_PUSH, mIsFromPush);
                intent.putExtra("which_detail", mDetailHashCode);
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else if (v.getId() == R.id.tv_consult_car_info) {
            // Requires a model and a clue id. The tracking event is committed even when mPhone is
            // empty; only the phone request depends on it.
            if (mDetailsModel == null || TextUtils.isEmpty(mClueId)) {
                return;
            }
            new BigImgListConSultClickTrack(CheckCarBigImageActivity.this, mClueId, PhoneNumHelper.getInstance().getPhone()).asyncCommit();
            if (!TextUtils.isEmpty(mPhone)) {
                Dynamic400Service.getInstance()
                        .requestPhone(mPhone, mDetailsModel.mClueId, mDetailsModel.mPhoneType)
                        .execute(CheckCarBigImageActivity.this, new Dynamic400Service.DefaultUiLayer(CheckCarBigImageActivity.this));
            }
        } else if (v.getId() == R.id.tv_subscribe_car) {
            if (mDetailsModel == null || TextUtils.isEmpty(mClueId)) {
                return;
            }
            // The subscribe button opens a chat with the appointment type read in initAppointText.
            new BigImgListSubscribeClickTrack(CheckCarBigImageActivity.this, mClueId, PhoneNumHelper.getInstance().getPhone()).asyncCommit();
            if (mDetailsModel != null) {
                ImService.getInstance().startChat(CheckCarBigImageActivity.this, mAppointType, mDetailsModel.mClueId, mDetailsModel.getImAbTest(), mKeyboardHelper, null, "5.5.39.detail_picture.95.2");
            }
        }
    }

    /**
     * The bottom layout is toggled only in portrait. In landscape, only the title bar changes.
     */
    public void titleAndGuideVisible(int visibility) {
        mBinding.titleBar.setVisibility(visibility);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mBinding.bottomLayout != null) {
                mBinding.bottomLayout.setVisibility(visibility);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: the gallery returns position 7, so the pager jumps to the eighth image and, in
        // portrait, the strip scrolls to and highlights the eighth thumbnail. The position
        // defaults to 0 if the extra is missing.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            mClickPosition = data.getIntExtra(EXTRA_POSITION, 0);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (mBinding.smallImageList != null) {
                    mBinding.smallImageList.scrollToPosition(mClickPosition);
                }
                if (mCarSmallImgAdapter != null) {
                    mCarSmallImgAdapter.notifyDataSetChanged();
                }
            }
            // When the page changes, this triggers onPageSelected, which updates the counter text.
            mBinding.viewPager.setCurrentItem(mClickPosition);
            if (mCarImageAdapter != null) {
                mCarImageAdapter.notifyDataSetChanged();
            }
            if (!Utils.isListEmpty(mCategory)) {
                mBinding.categoryText.setText(mCategory.get(mClickPosition));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Commits a page load event on every start, including returns from the gallery or from the
        // background.
        new DefaultPageLoadTrack(PageType.DETAIL, this).asyncCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate, using the same layout listener instance.
        EventBusService.getInstance().safeUnregister(this);
        NotchScreenUtils.getInstance().unregisterLayoutListener(getWindow(), mGlobalLayoutListener);
    }

    /**
     * Key into CarDetailModelHolder, read from the "which_detail" extra and forwarded to the
     * gallery screen.
     */
    public int mDetailHashCode;
}
