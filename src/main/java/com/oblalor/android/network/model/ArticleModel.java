/*
 * Holds a list of articles read by fastjson. Each item can also be written to and rebuilt from an
 * Android Parcel through its CREATOR and Parcel constructor, which must agree on field order.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表数据
 */
public class ArticleModel {

    // 文章列表数据
    public List<ArticleItemModel> list = new ArrayList<>();

    public static class ArticleItemModel implements Parcelable {

        public String id;

        public String title;

        public String url;

        @JSONField(name = "image_type")
        public String imageType;

        /**
         * Starts empty, so a missing image_list key leaves an empty list.
         */
        @JSONField(name = "image_list")
        public List<String> imageList = new ArrayList<>();

        public Category category;

        public ArticleItemModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only id, title, url, imageType and imageList cross the parcel, in this order;
            // category is not written, so a rebuilt item has a null category.
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeString(this.imageType);
            dest.writeStringList(this.imageList);
        }

        protected ArticleItemModel(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.url = in.readString();
            this.imageType = in.readString();
            // createStringArrayList reads the list written by writeStringList; a null list written
            // there reads back as null.
            this.imageList = in.createStringArrayList();
        }

        public static final Creator<ArticleItemModel> CREATOR = new Creator<ArticleItemModel>() {
            @Override
            public ArticleItemModel createFromParcel(Parcel source) {
                return new ArticleItemModel(source);
            }

            @Override
            public ArticleItemModel[] newArray(int size) {
                return new ArticleItemModel[size];
            }
        };

        public static class Category {
            public String name;
        }
    }

}
