package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article entry of the home page modules (headlines, article lists); Parcelable so the
 * modules can be kept in a Bundle.
 */
public class Article implements Parcelable {
    public String id;
    public String title;
    /**
     * The category label shown before the title.
     */
    public String categoryText;
    public String imgUrl;
    /**
     * Opened when the entry is tapped.
     */
    public String link;
    /**
     * Tracking event id of the entry; the module's own ge is used when set.
     */
    public String ge;

    public Article() {
    }

    protected Article(Parcel in) {
        id = in.readString();
        title = in.readString();
        categoryText = in.readString();
        imgUrl = in.readString();
        link = in.readString();
        ge = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order has to match the read order in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(categoryText);
        dest.writeString(imgUrl);
        dest.writeString(link);
        dest.writeString(ge);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
