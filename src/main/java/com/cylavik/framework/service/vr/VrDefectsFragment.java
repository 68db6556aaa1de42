/*
 * Shows one defect image enlarged in a zoomable view with its description, taking the image URL,
 * description and clue id from the fragment arguments. Once the view exists, initViews sets up the
 * close button and the image tap, which both send the same click event with the clue id and close
 * the fragment, and then loads the image through Fresco. When the final image arrives, the view is
 * resized so the image fits inside the screen less 75dp on each axis while keeping its aspect
 * ratio. With no URL, a bundled placeholder drawable is loaded instead.
 */
package com.cylavik.framework.service.vr;

import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.image.ImageInfo;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.torsavex.cylavik.bl.wares.FilterUtil;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.FragmentVrDefectsBinding;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

/**
 * vr放大瑕疵图
 *
 */
public class VrDefectsFragment extends ExpandFragment {
    /**
     * Argument keys that callers use to fill the bundle before showing this fragment.
     */
    public static final String PARAMS_IMG_URL = "defect_img_url";
    public static final String PARAMS_IMG_DESC = "defect_img_desc";
    public static final String PARAMS_CLUE_ID = "clue_id";
    private FragmentVrDefectsBinding mBinding;
    private String mImgUrl;
    private String mImgDesc;
    /**
     * Starts empty but is overwritten from the arguments, and Bundle.getString gives null when the
     * key is absent.
     */
    private String mClueId = "";

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the root is returned for the fragment to attach.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_vr_defects,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Runs after view creation so the binding set in onCreateViewImpl is available.
        initViews();
    }

    private void initViews() {
        // Without a binding there is nothing to show, so the fragment closes itself.
        if (mBinding == null) {
            finish();
            return;
        }
        Bundle bundle = getArguments();
        // With no arguments the URL and description stay null and the clue id stays empty.
        if (bundle != null) {
            mImgUrl = bundle.getString(PARAMS_IMG_URL);
            mImgDesc = bundle.getString(PARAMS_IMG_DESC);
            mClueId = bundle.getString(PARAMS_CLUE_ID);
        }
        mBinding.tvDesc.setText(mImgDesc);

        // The close button and a tap on the image send the same event id with the clue id as
        // "carid" before closing.
        mBinding.ivClose.setOnClickListener(v -> {
            new CommonClickTrack(PageType.PANORAMA, VrDefectsFragment.class.getClass())
                    .putParams("carid", mClueId)
                    .setEventId("901577075699")
                    .asyncCommit();
            finish();
        });

        mBinding.photoView.setOnViewTapListener((view, x, y) -> {
            new CommonClickTrack(PageType.PANORAMA, VrDefectsFragment.class.getClass())
                    .putParams("carid", mClueId)
                    .setEventId("901577075699")
                    .asyncCommit();
            finish();
        });

        // Pinch zoom is capped at twice the fitted size.
        mBinding.photoView.setMaximumScale(2f);
        // Corners are rounded by 6dp, converted to pixels for the current density.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(UiUtils.dp2px(6f));

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance()
                .getContext()
                .getResources())
                .setRoundingParams(roundingParams)
                .build();
        mBinding.photoView.setHierarchy(hierarchy);
        // Builds an android.resource URI of the form package/type/entry for the placeholder
        // drawable, or null when no resources are available.
        Uri uri = getResource() == null ? null : Uri.parse("android.resource://" +
                getResource().getResourcePackageName(R.drawable.cylavik_zhanwei_liebiao) + "/" +
                getResource().getResourceTypeName(R.drawable.cylavik_zhanwei_liebiao) + "/" +
                getResource().getResourceEntryName(R.drawable.cylavik_zhanwei_liebiao));

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        // A null or empty URL falls back to the placeholder URI, which itself may be null.
        controller.setUri(TextUtils.isEmpty(mImgUrl) ? uri : Uri.parse(mImgUrl));
        // Passing the current controller lets Fresco reuse it rather than build everything anew.
        controller.setOldController(mBinding.photoView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo,
                    Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // Without image info there are no dimensions to fit, so the view keeps its layout
                // size.
                if (imageInfo == null) {
                    return;
                }
                int bitWidth = imageInfo.getWidth();
                int bitHeight = imageInfo.getHeight();

                // The space the image may take is the screen minus 75dp on each axis.
                int widthPixels = DisplayUtil.getScreenWidth() - UiUtils.dp2px(75f);
                int heightPixels = DisplayUtil.getScreenHeight() - UiUtils.dp2px(75f);

                // Width is divided by image width and height by image height, so the image fits
                // both axes. Example: 1000x2000 limits, 500x400 image gives
                // min(2.0, 5.0) = 2.0, shown 1000x800.
                double reallyScale = Math.min(FilterUtil.divide2(widthPixels, bitWidth, 2),
                        FilterUtil.divide2(heightPixels, bitHeight, 2));

                // The cast truncates toward zero, so the shown size can be a pixel short of the
                // exact product.
                int reallyBitWidth = (int) (bitWidth * reallyScale);
                int reallyBitHeight = (int) (bitHeight * reallyScale);

                ViewGroup.LayoutParams vl = mBinding.photoView.getLayoutParams();
                if (vl != null) {
                    vl.height = reallyBitHeight;
                    vl.width = reallyBitWidth;
                }
                // The new size is applied to the view and then passed to the photo view's own
                // update so its zoom works on that size.
                mBinding.photoView.setLayoutParams(vl);
                mBinding.photoView.update(reallyBitWidth, reallyBitHeight);
            }
        });

        // The controller is attached last, after its listener is set, so the size callback is in
        // place before loading starts.
        mBinding.photoView.setController(controller.build());
    }
}
