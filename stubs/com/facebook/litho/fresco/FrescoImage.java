// Stand-in for Litho's FrescoImage (com.facebook.litho:litho-fresco is not served by Maven
// Central at the litho-core version used here): a Litho component that mounts a Fresco
// GenericDraweeView, sized by its aspect ratio, showing the image of the given controller with
// the given placeholder, failure image, scale types and rounding.
package com.facebook.litho.fresco;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentLayout;
import com.facebook.litho.InterStagePropsContainer;
import com.facebook.litho.Size;
import com.facebook.litho.utils.MeasureUtils;

public final class FrescoImage extends Component {
    DraweeController controller;
    float imageAspectRatio = 1f;
    int placeholderImageRes;
    ScalingUtils.ScaleType placeholderImageScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
    int failureImageRes;
    ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    RoundingParams roundingParams;

    private FrescoImage() {
        super();
    }

    @Override
    public String getSimpleName() {
        return "FrescoImage";
    }

    @Override
    public MountType getMountType() {
        return MountType.VIEW;
    }

    @Override
    protected boolean canMeasure() {
        return true;
    }

    @Override
    protected void onMeasure(ComponentContext c, ComponentLayout layout, int widthSpec, int heightSpec, Size size,
                             InterStagePropsContainer interStageProps) {
        MeasureUtils.measureWithAspectRatio(widthSpec, heightSpec, imageAspectRatio, size);
    }

    @Override
    protected Object onCreateMountContent(Context context) {
        return new GenericDraweeView(context);
    }

    @Override
    protected void onMount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        GenericDraweeView view = (GenericDraweeView) content;
        Resources res = view.getResources();
        GenericDraweeHierarchyBuilder hierarchy = new GenericDraweeHierarchyBuilder(res)
                .setActualImageScaleType(actualImageScaleType)
                .setRoundingParams(roundingParams);
        if (placeholderImageRes != 0) {
            hierarchy.setPlaceholderImage(placeholderImageRes, placeholderImageScaleType);
        }
        if (failureImageRes != 0) {
            hierarchy.setFailureImage(failureImageRes);
        }
        view.setHierarchy(hierarchy.build());
        view.setController(controller);
    }

    @Override
    protected void onUnmount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        ((GenericDraweeView) content).setController(null);
    }

    public static Builder create(ComponentContext context) {
        return new Builder(context, new FrescoImage());
    }

    /**
     * Offers only some of the props of Litho's FrescoImage, which also has others such as
     * fadeDuration and retryImage.
     */
    public static final class Builder extends Component.Builder<Builder> {
        private FrescoImage mFrescoImage;

        private Builder(ComponentContext context, FrescoImage frescoImage) {
            super(context, 0, 0, frescoImage);
            mFrescoImage = frescoImage;
        }

        public Builder controller(DraweeController controller) {
            mFrescoImage.controller = controller;
            return this;
        }

        public Builder imageAspectRatio(float imageAspectRatio) {
            mFrescoImage.imageAspectRatio = imageAspectRatio;
            return this;
        }

        public Builder placeholderImageRes(int resId) {
            mFrescoImage.placeholderImageRes = resId;
            return this;
        }

        public Builder placeholderImageScaleType(ScalingUtils.ScaleType scaleType) {
            mFrescoImage.placeholderImageScaleType = scaleType;
            return this;
        }

        public Builder failureImageRes(int resId) {
            mFrescoImage.failureImageRes = resId;
            return this;
        }

        public Builder actualImageScaleType(ScalingUtils.ScaleType scaleType) {
            mFrescoImage.actualImageScaleType = scaleType;
            return this;
        }

        public Builder roundingParams(RoundingParams roundingParams) {
            mFrescoImage.roundingParams = roundingParams;
            return this;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            mFrescoImage = (FrescoImage) component;
        }

        /**
         * Returns the component without checking that controller was set, whereas Litho's
         * generated FrescoImage builder checks its required props on build and throws when one is
         * missing.
         */
        @Override
        public FrescoImage build() {
            return mFrescoImage;
        }
    }
}
