/*
 * Holds the photo selector settings that CameraManager.initPhotoSelectConfig reads: title and
 * check-mark colours, the authority, preview and original-image flags, and the picture count. The
 * outer class has private fields and only getters, so a built config cannot be changed. Values are
 * collected in the nested Builder, whose chained setters each return the same builder, and build
 * copies them into a new config. Only authority lacks a default, and CameraManager rejects a
 * config whose authority is empty or null.
 */
package tech.cylavik.com.custom_camera;

import android.graphics.Color;

public class GZPhotoConfig {
    private int titleBackgroudColor;
    private int titleTextColor;
    private int checkedColor;
    private int checkedSelectColor;
    private String authority;
    private boolean isPreview;
    private boolean isShowOrigin;
    private int count;
    private boolean isShowOriginCamera;

    /**
     * Copies every builder field once, so changing the builder afterwards does not affect configs
     * already built.
     */
    public GZPhotoConfig(Builder builder) {
        titleBackgroudColor = builder.titleBackgroudColor;
        titleTextColor = builder.titleTextColor;
        checkedColor = builder.checkedColor;
        checkedSelectColor = builder.checkedSelectColor;
        authority = builder.authority;
        isPreview = builder.isPreview;
        isShowOrigin = builder.isShowOrigin;
        count = builder.count;
        isShowOriginCamera = builder.isShowOriginCamera;
    }

    public int getTitleBackgroudColor() {
        return titleBackgroudColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public String getAuthority() {
        return authority;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public boolean isShowOrigin() {
        return isShowOrigin;
    }

    public int getCount() {
        return count;
    }

    public int getCheckedSelectColor() {
        return checkedSelectColor;
    }

    public boolean isShowOriginCamera() {
        return isShowOriginCamera;
    }

    /**
     * The fields are public, so callers can also assign them directly instead of using the
     * setters; either way build reads their current values.
     */
    public static class Builder {
        /**
         * The title background and the selected check-mark colour default to the same parsed
         * colour; Color.parseColor throws IllegalArgumentException for a malformed string.
         */
        public int titleBackgroudColor = Color.parseColor("#3B883E");
        public int titleTextColor = Color.WHITE;
        public int checkedColor = Color.BLACK;
        public int checkedSelectColor = Color.parseColor("#3B883E");
        /**
         * Defaults to null, which CameraManager reports as an error, so this must be set before
         * the config is used.
         */
        public String authority;
        public boolean isPreview = false;
        public boolean isShowOrigin = false;
        /**
         * The default of 1 meets CameraManager's minimum; anything below 1 is accepted here but
         * rejected there.
         */
        public int count = 1;
        public boolean isShowOriginCamera = false;

        public Builder() {

        }

        /**
         * 标题默认背景色
         *
         * @param titleBackgroudColor 默认背景色
         */
        public Builder setTitleBackgroudColor(int titleBackgroudColor) {
            this.titleBackgroudColor = titleBackgroudColor;
            return this;
        }

        /**
         * 标题文字默认儿色
         *
         * @param titleTextColor 默认标题颜色
         */
        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        /**
         * 图片默认对号颜色
         *
         * @param checkedColor 默认对号颜色
         */
        public Builder setCheckedColor(int checkedColor) {
            this.checkedColor = checkedColor;
            return this;
        }

        /**
         * 选中对号颜色
         */
        public Builder setCheckedSelectColor(int checkedSelectColor) {
            this.checkedSelectColor = checkedSelectColor;
            return this;
        }

        /**
         * 设置FileProvidder授权参数
         */
        public Builder setAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        /**
         * 是否预览
         *
         * @param preview 是否预览
         */
        public Builder setPreview(boolean preview) {
            isPreview = preview;
            return this;
        }

        /**
         * 是否显示原始图片
         *
         * @param showOrigin 是否显示原始图片
         */
        public Builder setShowOrigin(boolean showOrigin) {
            isShowOrigin = showOrigin;
            return this;
        }

        /**
         * 图片数量
         *
         * @param count 图片数量
         */
        public Builder setCount(int count) {
            // No range check here; a count of 0 or less is only caught when the config reaches
            // CameraManager.
            this.count = count;
            return this;
        }

        /**
         * 是否显示原图项
         */
        public Builder setShowOriginCamera(boolean showOriginCamera) {
            isShowOriginCamera = showOriginCamera;
            return this;
        }

        /**
         * 构建类
         */
        public GZPhotoConfig build() {
            // Each call returns a fresh snapshot, so one builder can produce several configs with
            // different settings.
            return new GZPhotoConfig(this);
        }
    }
}
