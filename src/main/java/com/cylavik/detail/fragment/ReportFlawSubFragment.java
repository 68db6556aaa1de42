/*
 * Shows a car's flaws as a ViewPager of image cards, with the current card's description lines
 * below. onCreateImpl reads the "flaw" parcelable and "clue_id". displayUI sets the expanded flag
 * from count, gathers the non-empty images into a gallery model, and builds a new pager adapter
 * from a copy of the items. Selecting a page updates the "n of total" indicator, rebuilds the
 * description rows and commits a seen track. The same track is also sent whenever the fragment
 * becomes visible. Tapping a card with an image opens ImageShowActivity on the gallery; a card
 * without an image offers a detail button that commits a click track and shows a toast.
 */
package com.cylavik.detail.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.oblalor.android.network.model.detail.FlawModel;
import com.oblalor.android.statistic.track.car_detail_page.CarFlawBeseenTrack;
import com.oblalor.android.statistic.track.car_detail_page.FlawCheckDetailClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.detail.ImageShowActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemFlawDescBinding;
import com.cylavik.detail.databinding.ItemReportFlawLayoutBinding;
import com.cylavik.detail.databinding.LayoutReportFlawInfoBinding;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportFlawSubFragment extends ExpandFragment implements ViewPager.OnPageChangeListener {
    private LayoutReportFlawInfoBinding mModuleBinding;
    private FlawModel mFlaw;
    private String mClueId;
    /**
     * The zero-based page last selected, reported with the seen track.
     */
    private int mCurPosition;
    private DetailImageModel mImageModel;
    /**
     * A copy of mFlaw.items that gives the pager its items and the indicator its total.
     */
    private final List<FlawModel.Item> mFlawItems = new ArrayList<>();
    /**
     * The category label given to the gallery model.
     */
    private static final String FLAW_TITLE = "瑕疵";
    private CarFlawImgPageAdapter mAdapter;



    /**
     * Collects the non-empty images into the gallery model. Items without images are skipped, so
     * gallery indexes can differ from page positions. A null mFlaw.items adds no images.
     */
    private void convertImageModel() {
        if (mFlaw != null) {
            // A fresh model is built on each refresh, so images do not pile up across refreshes.
            mImageModel = new DetailImageModel();
            mImageModel.mCategory = FLAW_TITLE;
            for (FlawModel.Item item: mFlaw.items != null ? mFlaw.items : new ArrayList<FlawModel.Item>()) {
                if (item != null && !TextUtils.isEmpty(item.image)) {
                    mImageModel.mImages.add(item.image);
                }
            }
        }
    }

    private void displayUI() {
        if (getParentFragment() == null) {
            return;
        }

        if (mFlaw == null) {
            return;
        }
        // The flaw section is expanded only when count is positive.
        mModuleBinding.setFlawExpanded(mFlaw.count > 0);
        mModuleBinding.setClickListener(this);
        // The gallery model is built before the cards so that card clicks find mImageModel ready.
        convertImageModel();
        initCarCardViews();
    }

    private void initCarCardViews() {
        // Cleared first so that a refresh does not duplicate the items.
        mFlawItems.clear();
        if (!Utils.isListEmpty(mFlaw.items)) {
            mFlawItems.addAll(mFlaw.items);
        }
        // With no items it returns before creating an adapter, leaving the pager and indicator
        // untouched.
        if (Utils.isListEmpty(mFlawItems)) {
            return;
        }
        // A new adapter on each refresh takes the pager back to its first page.
        mAdapter = new CarFlawImgPageAdapter(mFlawItems);
        mModuleBinding.flawPager.setAdapter(mAdapter);
        // Each refresh removes this fragment as a page listener before registering it, so it is
        // registered only once.
        mModuleBinding.flawPager.setOffscreenPageLimit(1);
        // Removing first means repeated refreshes never register this listener twice.
        mModuleBinding.flawPager.removeOnPageChangeListener(this);
        mModuleBinding.flawPager.addOnPageChangeListener(this);
        mModuleBinding.flawPager.setPageMargin(UiUtils.dp2px(10f));
        // The indicator starts at the first page. For example, 3 items pass 1 and 3 into the
        // flaw_indicator format string.
        mModuleBinding.flawIndicator.setText(getResource().getString(R.string.flaw_indicator, 1, mFlawItems.size()));
        updataFlawDesc(0);
    }

    /**
     * Clears the description container and refills it for the given page. An empty list or an
     * out-of-range position leaves it empty.
     */
    public void updataFlawDesc(int position) {
        mModuleBinding.container.removeAllViews();
        // Indexes mFlaw.items rather than mFlawItems. Both hold the same items in the same order,
        // because mFlawItems is copied from mFlaw.items.
        if (Utils.isListEmpty(mFlaw.items) || position < 0 || position >= mFlaw.items.size()) {
            return;
        }

        FlawModel.Item item = mFlaw.items.get(position);
        // item.title is read only after the null check.
        if (item != null) {
            mModuleBinding.setFlawDesc(item.title);
            if (!Utils.isListEmpty(item.itemDescs)) {
                for (int i = 0; i < item.itemDescs.size(); i++) {
                    FlawModel.Item.ItemDesc itemDesc = item.itemDescs.get(i);
                    if (itemDesc == null) {
                        continue;
                    }
                    View view = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_flaw_desc, null);
                    // The first row has no top padding and later rows get 4dp, so three
                    // descriptions are padded 0, 4 and 4dp.
                    if (i == 0) {
                        view.setPadding(0, 0, 0, 0);
                    } else {
                        view.setPadding(0, UiUtils.dp2px(4f), 0, 0);
                    }
                    ((ItemFlawDescBinding) DataBindingUtil.bind(view)).setItemDesc(itemDesc);
                    mModuleBinding.container.addView(view);
                }
            }
        }
    }

    /**
     * A non-empty url opens the gallery; an empty url commits the detail click track and shows the
     * no-image toast.
     */
    private void performCarFlawCardClick(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (mImageModel != null) {
                if (mImageModel.mImages.size() > 1) {
                    // The gallery starts at the image's index. For images [a, b, c], tapping b
                    // starts at index 1. A repeated url resolves to its first occurrence.
                    ImageShowActivity.start(getSafeActivity(), mImageModel, mImageModel.mImages.indexOf(url));
                } else {
                    // With only one image, the gallery opens without a start index.
                    ImageShowActivity.start(getSafeActivity(), mImageModel);
                }
            }
        } else {
            new FlawCheckDetailClickTrack(this, mClueId).asyncCommit();
            ToastUtil.showActionToast(getResource().getString(R.string.no_flaw_img_tips));
        }
    }

    private void postFlawBeseenEvent() {
        if (mFlaw != null && !TextUtils.isEmpty(mClueId)) {
            // The seen track is sent only when there is a clue id and a positive flaw count.
            if (mFlaw.count > 0) {
                new CarFlawBeseenTrack(this, mClueId, mFlaw.count,mCurPosition).asyncCommit();
            }

        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // Adds no click handling of its own.
        return super.onClickImpl(v);
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        if (getArguments() != null) {
            mFlaw = getArguments().getParcelable("flaw");
            // mClueId stays null without the argument, and postFlawBeseenEvent then sends nothing.
            mClueId = getArguments().getString("clue_id");
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_report_flaw_info, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurPosition = position;
        // Every page selection commits a seen track with the new position.
        new CarFlawBeseenTrack(this, mClueId, mFlaw.count,mCurPosition).asyncCommit();
        // Adds one to the zero-based position, so position 2 of 3 items shows 3 and 3.
        mModuleBinding.flawIndicator.setText(getResource().getString(R.string.flaw_indicator, position + 1, mFlawItems.size()));
        updataFlawDesc(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        displayUI();
    }


    @Override
    protected void onVisibilityImpl(int visibility) {
        // Each time the fragment becomes visible, it reports the page last selected.
        if (visibility == View.VISIBLE && mFlaw != null) {
            postFlawBeseenEvent();
        }
    }

    /**
     * Copies the list it is given, so later clearing of mFlawItems does not change getCount while
     * this adapter is attached.
     */
    public class CarFlawImgPageAdapter extends PagerAdapter {
        private RequestOptions requestOptions;
        private final List<FlawModel.Item> items = new ArrayList<>();

        public CarFlawImgPageAdapter(final List<FlawModel.Item> items) {
            this.items.addAll(items);
            // Glide transformation that rounds the loaded images' corners with a radius of 8
            // pixels.
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; it is attached to the container just before returning.
            View view = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_report_flaw_layout, null);
            ItemReportFlawLayoutBinding binding = ((ItemReportFlawLayoutBinding) DataBindingUtil.bind(view));
            binding.setItem(items.get(position));
            // Bounds check before reading the item for image and click setup.
            if (!Utils.isListEmpty(items) && position >= 0 && position < items.size()) {
                FlawModel.Item item = items.get(position);
                if (item != null) {
                    if (TextUtils.isEmpty(item.image)) {
                        // Cards without an image get a click only on the check-detail button,
                        // which passes "" so the toast path runs.
                        view.findViewById(R.id.tv_check_detail_flaw).setOnClickListener(v -> performCarFlawCardClick(""));
                    } else {
                        Glide.with(binding.flawImage)
                                .load(item.image).apply(requestOptions).into(binding.flawImage);
                        // Cards with an image are clickable as a whole and pass their image url to
                        // open the gallery.
                        view.setOnClickListener(v -> performCarFlawCardClick(item.image));
                    }
                }
            }



            // The view must be added to the container and returned, because isViewFromObject
            // compares the page object with the view itself.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }
}
