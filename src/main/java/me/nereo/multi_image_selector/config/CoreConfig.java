/*
 * Holds the picker's top-level settings (theme, image loader, function options, an enabled flag
 * and a cache directory), all copied from a Builder when constructed. The constructor then makes
 * sure a cache directory exists on disk. Builder() fills every field with a default. The
 * two-argument Builder sets only the loader and theme.
 */
package me.nereo.multi_image_selector.config;

import android.os.Environment;

import java.io.File;

import me.nereo.multi_image_selector.GZImageLoader;

public class CoreConfig {

    private File cacheDir;                                  // 缓存目录
    private boolean enabled;                             // 框架是否已启用
    private GZImageLoader imageLoader;
    private ThemeConfig theme;
    private FunctionConfig functionConfig;

    public CoreConfig(Builder builder) {
        this.theme = builder.theme;
        this.enabled = builder.enabled;
        this.imageLoader = builder.imageLoader;
        // The Builder never assigns cacheDir, so this is null on every path shown and the fallback
        // below always runs.
        this.cacheDir = builder.cacheDir;
        this.functionConfig = builder.functionConfig;
        if (this.cacheDir == null) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), "cylavik");
        }
        // The result of mkdirs is ignored, so if the folder cannot be created, cacheDir still
        // points at a missing path and no error is raised.
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ThemeConfig getTheme() {
        return theme;
    }

    public GZImageLoader getImageLoader() {
        return imageLoader;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }


    public static class Builder {

        private File cacheDir;
        private boolean enabled;                             // 框架是否已启用
        private GZImageLoader imageLoader;
        private ThemeConfig theme;

        private FunctionConfig functionConfig;


        /**
         * Defaults are the default theme and loader, disabled, and no cache dir, which later
         * resolves to "cylavik" under external storage. The FunctionConfig uses builder defaults.
         */
        public Builder() {
            theme = ThemeConfig.DEFAULT;
            enabled = false;
            imageLoader = GZImageLoader.DEFAULT;
            cacheDir = null;
            functionConfig = FunctionConfig.newBuilder().build();
        }

        /**
         * Only the loader and theme are set here, so enabled stays false and functionConfig stays
         * null; getFunctionConfig() on the built config returns null unless setFunctionConfig is
         * called first.
         */
        public Builder(GZImageLoader imageLoader, ThemeConfig theme) {
            this.imageLoader = imageLoader;
            this.theme = theme;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        /**
         * Building has a side effect, because the CoreConfig constructor may create the cache
         * folder on external storage.
         */
        public CoreConfig build() {
            return new CoreConfig(this);
        }

    }
}
