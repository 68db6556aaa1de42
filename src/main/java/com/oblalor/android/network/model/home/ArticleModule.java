/*
 * Extends the shared module fields with a list of articles, bound from the JSON key list and
 * carried through a Parcel after the base fields.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 文章模块
 */
public class ArticleModule extends BaseModuleItem {
    @JSONField(name = "list")
    public List<Article> articles;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class must write first because the Parcel constructor calls super(in) before
        // reading articles; reversing either side would misalign every read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(articles);
    }

    public ArticleModule() {
    }

    protected ArticleModule(Parcel in) {
        super(in);
        this.articles = in.createTypedArrayList(Article.CREATOR);
    }

    public static final Creator<ArticleModule> CREATOR = new Creator<ArticleModule>() {
        @Override
        public ArticleModule createFromParcel(Parcel source) {
            return new ArticleModule(source);
        }

        @Override
        public ArticleModule[] newArray(int size) {
            return new ArticleModule[size];
        }
    };
}
