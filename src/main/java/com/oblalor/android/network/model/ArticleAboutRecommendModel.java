/*
 * Carries the recommendations shown with an article (tags, brand listings and related articles)
 * and lets them travel as an Android Parcel. fastjson fills the nested lists from JSON. Each
 * Parcelable type writes its fields in a fixed order, and its Parcel constructor reads them back
 * in that same order; the static CREATOR calls that constructor. The outer model wraps one
 * Commends object, which writes three lists whose elements parcel themselves.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ArticleAboutRecommendModel implements Parcelable {

    /**
     * No annotation, so fastjson matches it to a key named commends; it may be null, which
     * writeParcelable and readParcelable both carry through as null.
     */
    public Commends commends;

    public ArticleAboutRecommendModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.commends, flags);
    }

    protected ArticleAboutRecommendModel(Parcel in) {
        // The class loader of Commends is passed so Parcel can load the class whose name was
        // written before its contents.
        this.commends = in.readParcelable(Commends.class.getClassLoader());
    }

    /**
     * Android looks up this field by name when rebuilding the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ArticleAboutRecommendModel> CREATOR = new Parcelable.Creator<ArticleAboutRecommendModel>() {
        @Override
        public ArticleAboutRecommendModel createFromParcel(Parcel source) {
            return new ArticleAboutRecommendModel(source);
        }

        @Override
        public ArticleAboutRecommendModel[] newArray(int size) {
            return new ArticleAboutRecommendModel[size];
        }
    };

    /**
     * Three related lists, each starting empty so a response missing one of the keys still gives
     * an empty list.
     */
    public static class Commends implements Parcelable {

        @JSONField(name = "about_tag")
        public List<AboutTag> aboutTag = new ArrayList<>();

        @JSONField(name = "about_brand")
        public List<AboutBrand> aboutBrand = new ArrayList<>();

        @JSONField(name = "about_article")
        public List<ArticleModel.ArticleItemModel> aboutArticle = new ArrayList<>();

        public Commends() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each element together with its class name; the three lists must be
            // read back in this same order: tag, brand, article.
            dest.writeList(this.aboutTag);
            dest.writeList(this.aboutBrand);
            dest.writeList(this.aboutArticle);
        }

        protected Commends(Parcel in) {
            // readArrayList returns a raw list and needs a loader that can find the element
            // classes; a list written as null comes back null, replacing the empty default.
            this.aboutTag = in.readArrayList(AboutTag.class.getClassLoader());
            this.aboutBrand = in.readArrayList(AboutBrand.class.getClassLoader());
            this.aboutArticle = in.readArrayList(ArticleModel.ArticleItemModel.class.getClassLoader());
        }

        public static final Creator<Commends> CREATOR = new Creator<Commends>() {
            @Override
            public Commends createFromParcel(Parcel source) {
                return new Commends(source);
            }

            @Override
            public Commends[] newArray(int size) {
                return new Commends[size];
            }
        };

        /**
         * A related car listing; price and msrp stay strings as sent.
         */
        public static class AboutBrand implements Parcelable {
            public String title;
            public String price;
            public String msrp;

            @JSONField(name = "clue_id")
            public String clueId;

            @JSONField(name = "thumb_img")
            public String thumbImg;

            @JSONField(name = "road_haul")
            public String roadHaul;

            public String puid;

            public AboutBrand() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here (title, clueId, puid, roadHaul, price, thumbImg, msrp) is not the
                // declaration order; the Parcel constructor reads the same sequence, so both must
                // change together.
                dest.writeString(this.title);
                dest.writeString(this.clueId);
                dest.writeString(this.puid);
                dest.writeString(this.roadHaul);
                dest.writeString(this.price);
                dest.writeString(this.thumbImg);
                dest.writeString(this.msrp);
            }

            protected AboutBrand(Parcel in) {
                this.title = in.readString();
                this.clueId = in.readString();
                this.puid = in.readString();
                this.roadHaul = in.readString();
                this.price = in.readString();
                this.thumbImg = in.readString();
                this.msrp = in.readString();
            }

            public static final Parcelable.Creator<AboutBrand> CREATOR = new Parcelable.Creator<AboutBrand>() {
                @Override
                public AboutBrand createFromParcel(Parcel source) {
                    return new AboutBrand(source);
                }

                @Override
                public AboutBrand[] newArray(int size) {
                    return new AboutBrand[size];
                }
            };
        }

        /**
         * A related tag with an image, a price and two links.
         */
        public static class AboutTag implements Parcelable {
            public String id;
            public String name;
            public String img;
            public String price;

            @JSONField(name = "click_url")
            public String clickUrl;

            @JSONField(name = "app_url")
            public String appUrl;

            public AboutTag() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written as id, name, img, price, clickUrl, appUrl; the reader below takes
                // strings in that order, so swapping two lines would silently shift values between
                // fields.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.img);
                dest.writeString(this.price);
                dest.writeString(this.clickUrl);
                dest.writeString(this.appUrl);
            }

            protected AboutTag(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.img = in.readString();
                this.price = in.readString();
                this.clickUrl = in.readString();
                this.appUrl = in.readString();
            }

            public static final Creator<AboutTag> CREATOR = new Creator<AboutTag>() {
                @Override
                public AboutTag createFromParcel(Parcel source) {
                    return new AboutTag(source);
                }

                @Override
                public AboutTag[] newArray(int size) {
                    return new AboutTag[size];
                }
            };
        }

    }
}
