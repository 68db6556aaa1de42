/*
 * Decodes a bubble and a popup, each holding an image and link; the bubble adds an integer text
 * flag and its text.
 */
package com.oblalor.android.network.model.detail;

public class RentCarInfoModel {

    public BubbleEntity bubble;
    public PopupEntity popup;

    public static class PopupEntity {
        public String img;
        public String url;
    }

    public static class BubbleEntity{
        public String img;
        public String url;
        public int is_show_text;
        public String text;
    }
}
