/*
 * Maps an insurance section with a title, display lines, an image and a pop-up box whose items
 * each hold a title and a description. All three levels implement Parcelable and nest the way the
 * data does. SellInsuranceModel writes PopBox with writeParcelable, and PopBox writes its
 * ShowItemBean list with writeTypedList; each is read back through the matching class loader or
 * CREATOR.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SellInsuranceModel implements Parcelable {

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "pop_box")
    public PopBox mPopBox;

    @JSONField(name = "item")
    public List<String> mShowItem;

    @JSONField(name = "image")
    public String mImage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, pop box, item list, image, and the Parcel constructor reads in
        // exactly that order; a mismatch would shift every later field.
        dest.writeString(this.mTitle);
        dest.writeParcelable(this.mPopBox, flags);
        dest.writeStringList(this.mShowItem);
        dest.writeString(this.mImage);
    }

    /**
     * Public no-argument constructor, needed because the Parcel constructor removes Java's
     * implicit default one.
     */
    public SellInsuranceModel() {
    }

    protected SellInsuranceModel(Parcel in) {
        this.mTitle = in.readString();
        // The PopBox class loader lets readParcelable find PopBox.CREATOR; a null mPopBox written
        // above comes back as null.
        this.mPopBox = in.readParcelable(PopBox.class.getClassLoader());
        // createStringArrayList returns null when a null list was written, so a null mShowItem
        // stays null across the Parcel.
        this.mShowItem = in.createStringArrayList();
        this.mImage = in.readString();
    }

    public static final Parcelable.Creator<SellInsuranceModel> CREATOR = new Parcelable.Creator<SellInsuranceModel>() {
        @Override
        public SellInsuranceModel createFromParcel(Parcel source) {
            return new SellInsuranceModel(source);
        }

        @Override
        public SellInsuranceModel[] newArray(int size) {
            return new SellInsuranceModel[size];
        }
    };

    public static class PopBox implements Parcelable {
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "item")
        public List<ShowItemBean> mItem;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mTitle);
            // writeTypedList pairs with createTypedArrayList below, which rebuilds each entry
            // through ShowItemBean.CREATOR.
            dest.writeTypedList(this.mItem);
        }

        public PopBox() {

        }

        protected PopBox(Parcel in) {
            this.mTitle = in.readString();
            this.mItem = in.createTypedArrayList(ShowItemBean.CREATOR);
        }

        public static final Parcelable.Creator<PopBox> CREATOR = new Parcelable.Creator<PopBox>() {
            @Override
            public PopBox createFromParcel(Parcel source) {
                return new PopBox(source);
            }

            @Override
            public PopBox[] newArray(int size) {
                return new PopBox[size];
            }
        };

        public static class ShowItemBean implements Parcelable {
            @JSONField(name = "title")
            public String mTitle;

            @JSONField(name = "desc")
            public String mDesc;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Title is written before the description, matching the read order in the Parcel
                // constructor.
                dest.writeString(this.mTitle);
                dest.writeString(this.mDesc);
            }

            public ShowItemBean() {
            }

            protected ShowItemBean(Parcel in) {
                this.mTitle = in.readString();
                this.mDesc = in.readString();
            }

            public static final Parcelable.Creator<ShowItemBean> CREATOR = new Parcelable.Creator<ShowItemBean>() {
                @Override
                public ShowItemBean createFromParcel(Parcel source) {
                    return new ShowItemBean(source);
                }

                @Override
                public ShowItemBean[] newArray(int size) {
                    return new ShowItemBean[size];
                }
            };
        }
    }
}
