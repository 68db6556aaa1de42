package com.oblalor.android.network.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One article of the discovery pages with its sharing data and the cars it mentions.
 */
public class ArticleDetailModel implements Serializable {

    public Article article;

    public static class Article implements Serializable {
        public String id;
        public String title;
        /**
         * Shown as the page title.
         */
        public String category;
        /**
         * The author shown under the title.
         */
        public String author;
        /**
         * The article body (HTML).
         */
        public String content;
        /**
         * Like count as a decimal string.
         */
        public String likes;
        public Share share;
        /**
         * The car cards of the article, keyed by the id the body uses to place them.
         */
        public Map<String, CarSources> carSources;

        public static class Share implements Serializable {
            public String title;
            public String url;
            public String imgUrl;
        }

        /**
         * One car card: picture, title, price and the license/mileage line.
         */
        public static class CarSources implements Serializable {
            public String puid;
            public String title;
            public String img;
            public String price;
            public String firstPay;
            /**
             * Licence date.
             */
            public String license;
            public String roadHaul;
            public String city;
            public List<TitleTag> titleTags;
        }

        public static class TitleTag implements Serializable {
            public String text;
            /**
             * Text colour, e.g. "#FF6600".
             */
            public String color;
            public String backgroundColor;
        }
    }
}
