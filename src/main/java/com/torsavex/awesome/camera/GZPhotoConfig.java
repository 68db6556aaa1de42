package com.torsavex.awesome.camera;

/**
 * Immutable snapshot of photo-picker options, built only through Builder.
 */
public class GZPhotoConfig {
    private boolean needCrop;

    private int maxSelectCount;

    private boolean multiSelect;

    private boolean showAlbum;

    public GZPhotoConfig(Builder builder) {
        this.needCrop = builder.needCrop;
        this.maxSelectCount = builder.maxSelectCount;
        this.multiSelect = builder.multiSelect;
        this.showAlbum = builder.showAlbum;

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




    public static class Builder {

        public boolean needCrop = false;

        /**
         * Defaults to a single selectable image with crop and multi-select off and the album
         * shown.
         */
        public int maxSelectCount = 1;

        public boolean multiSelect = false;

        public boolean showAlbum = true;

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

        public GZPhotoConfig build() {
            return new GZPhotoConfig(this);
        }
    }

}
