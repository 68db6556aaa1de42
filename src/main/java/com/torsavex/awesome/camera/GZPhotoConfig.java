/*
 * Holds photo-picker options copied once from a Builder and exposed only through getters, so later
 * builder changes do not reach a built instance. The Builder's defaults give a single-photo pick
 * with no crop and with the album shown.
 */
package com.torsavex.awesome.camera;

public class GZPhotoConfig {
    private boolean needCrop;

    private int maxSelectCount;

    private boolean multiSelect;

    private boolean showAlbum;

    private boolean needPreview;

    private boolean needUpload;

    private boolean showCameraFacing;

    /**
     * Copies the seven option fields from the builder; passing null throws a NullPointerException.
     */
    public GZPhotoConfig(Builder builder) {
        this.needCrop = builder.needCrop;
        this.maxSelectCount = builder.maxSelectCount;
        this.multiSelect = builder.multiSelect;
        this.showAlbum = builder.showAlbum;
        this.needPreview = builder.needPreview;
        this.needUpload = builder.needUpload;
        this.showCameraFacing = builder.showCameraFacing;

    }

    public boolean getNeedCrop() {
        return needCrop;
    }
    public int getMaxSelectCount() {
        return maxSelectCount;
    }
    public boolean getMultiSelect() {
        return multiSelect;
    }
    public boolean getShowAlbum() {
        return showAlbum;
    }
    public boolean getNeedPreview() {
        return needPreview;
    }
    public boolean getNeedUpload() {
        return needUpload;
    }
    public boolean getShowCameraFacing() {
        return showCameraFacing;
    }




    /**
     * Fields are public, so callers may set them directly as well as through the chained setters;
     * each setter returns the same builder.
     */
    public static class Builder {

        public boolean needCrop = false;

        /**
         * Defaults to one picture; CameraManager.init passes this to the selection service as its
         * maximum.
         */
        public int maxSelectCount = 1;

        public boolean multiSelect = false;

        /**
         * CameraManager.init copies this into its own showAlbum flag, which is then sent to the
         * camera page.
         */
        public boolean showAlbum = true;

        /**
         * Preview after taking, upload of the result and the front/back camera switch are off by
         * default.
         */
        public boolean needPreview = false;

        public boolean needUpload = false;

        public boolean showCameraFacing = false;

        /**
         * A single shot and the flash switch, as the React Native photo picker sets them; the
         * camera page here is the system camera, which takes one photo and has its own flash.
         */
        public boolean singleShot = false;

        public boolean showFlash = false;

        public Builder() {

        }

        public Builder setNeedCrop(boolean needCrop) {
            this.needCrop =  needCrop;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount =  maxSelectCount;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect =  multiSelect;
            return this;
        }

        public Builder setShowAlbum(boolean showAlbum) {
            this.showAlbum =  showAlbum;
            return this;
        }

        public Builder needPreview(boolean needPreview) {
            this.needPreview = needPreview;
            return this;
        }

        /**
         * needCrop and setNeedCrop write the same field, as do maxCount and setMaxSelectCount; the
         * last call wins.
         */
        public Builder needCrop(boolean needCrop) {
            return setNeedCrop(needCrop);
        }

        public Builder needUpload(boolean needUpload) {
            this.needUpload = needUpload;
            return this;
        }

        public Builder showCameraFacing(boolean showCameraFacing) {
            this.showCameraFacing = showCameraFacing;
            return this;
        }

        public Builder maxCount(int maxCount) {
            return setMaxSelectCount(maxCount);
        }

        public Builder setSingleShot(boolean singleShot) {
            this.singleShot = singleShot;
            return this;
        }

        public Builder setShowFlash(boolean showFlash) {
            this.showFlash = showFlash;
            return this;
        }

        /**
         * Each call builds a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public GZPhotoConfig build() {
            return new GZPhotoConfig(this);
        }
    }

}
