/*
 * Defines the picker's color palette of text, primary, background and accent colors, each a packed
 * ARGB int from android.graphics.Color. A ThemeConfig can only be made through the nested Builder
 * and exposes getters alone, so a built theme keeps its colors. The Builder starts from white
 * text, one shared RGB value for primary and accent, and a light grey background. Preset palettes
 * are built eagerly as static fields.
 */
package me.nereo.multi_image_selector.config;

import android.graphics.Color;

public class ThemeConfig {
    /**
     * These fields are not final, so reassigning DEFAULT changes the theme that later
     * CoreConfig.Builder() calls pick up.
     */
    public static ThemeConfig DEFAULT = new Builder().build();
    /**
     * Each preset sets white text plus primary and accent but keeps the builder's default
     * background; only CYAN uses an accent that differs from its primary.
     */
    public static ThemeConfig BLUE_GREY = new Builder().setTextColor(Color.WHITE).setPrimaryColor(Color.rgb(56, 66, 72)).setAccentColor(Color.rgb(56, 66, 72)).build();
    public static ThemeConfig CYAN = new Builder().setTextColor(Color.WHITE).setPrimaryColor(Color.rgb(1, 131, 147)).setAccentColor(Color.rgb(0, 172, 193)).build();
    public static ThemeConfig DEEP_ORANGE = new Builder().setTextColor(Color.WHITE).setPrimaryColor(Color.rgb(255, 87, 34)).setAccentColor(Color.rgb(255, 87, 34)).build();
    public static ThemeConfig GREEN = new Builder().setTextColor(Color.WHITE).setPrimaryColor(Color.rgb(76, 175, 80)).setAccentColor(Color.rgb(76, 175, 80)).build();
    public static ThemeConfig TEAL = new Builder().setTextColor(Color.WHITE).setPrimaryColor(Color.rgb(0, 150, 136)).setAccentColor(Color.rgb(0, 150, 136)).build();

    private int textColor;                                  // 字体颜色
    private int primaryColor;                               // 主色
    private int backgroundColor;                            // 背景色
    private int accentColor;                                // 提示色

    /**
     * Builder values are primitive ints copied here, so changing the builder afterwards does not
     * affect an already built theme.
     */
    private ThemeConfig(Builder builder) {
        this.textColor = builder.textColor;
        this.primaryColor = builder.primaryColor;
        this.backgroundColor = builder.backgroundColor;
        this.accentColor = builder.accentColor;
    }


    public int getTextColor() {
        return textColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public static class Builder {
        private int textColor = Color.WHITE;                            // 字体颜色
        private int primaryColor = Color.rgb(63, 81, 181);                      // 主色
        private int backgroundColor = Color.rgb(210, 210, 215);                  // 背景色
        private int accentColor = Color.rgb(63, 81, 181);
        /**
         * Each setter returns the same builder so calls chain, as the presets do.
         */
        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setPrimaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setAccentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        public ThemeConfig build(){
            return new ThemeConfig(this);
        }

    }
}
