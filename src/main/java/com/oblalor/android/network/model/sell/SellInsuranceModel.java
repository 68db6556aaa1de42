/*
 * Maps warranty information from JSON and makes it Parcelable, so it can travel in an Intent or
 * Bundle. It holds a title, an image, a list of item strings, and a pop-up box of titled entries.
 * Each of the three nested levels writes its fields in writeToParcel and reads them back in its
 * Parcel constructor, in the same order. Each CREATOR rebuilds instances from a Parcel.
 */
package com.oblalor.android.network.model.sell;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Description : 质保信息
 */
public class SellInsuranceModel implements Parcelable {

    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "image")
    public String mImage;
    @JSONField(name = "pop_box")
    public PopBox mPopBox;
    @JSONField(name = "item")
    public List<String> mShowItem;

    public static final Creator<SellInsuranceModel> CREATOR = new Creator<SellInsuranceModel>() {
        @Override
        public SellInsuranceModel createFromParcel(Parcel in) {
            return new SellInsuranceModel(in);
        }

        @Override
        public SellInsuranceModel[] newArray(int size) {
            return new SellInsuranceModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        // The write order is title, pop box, item list, image, which differs from the field
        // declaration order. The Parcel constructor reads in exactly this order. Any change here
        // must be mirrored there, or values are read back into the wrong fields.
        dest.writeParcelable(this.mPopBox, flags);
        dest.writeStringList(this.mShowItem);
        dest.writeString(this.mImage);
    }

    /**
     * Public no-argument constructor for JSON parsing, kept separate from the Parcel constructor.
     */
    public SellInsuranceModel() {
    }

    protected SellInsuranceModel(Parcel in) {
        this.mTitle = in.readString();
        // PopBox's class loader lets readParcelable find and use PopBox.CREATOR.
        this.mPopBox = in.readParcelable(PopBox.class.getClassLoader());
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        this.mShowItem = in.createStringArrayList();
        this.mImage = in.readString();
    }

    public static class PopBox implements Parcelable{

        @JSONField(name = "title")
        public String mTitle;
        /**
         * A list of ShowItemBean entries parceled with writeTypedList.
         */
        @JSONField(name = "item")
        public List<ShowItemBean> mItem;

        public static final Creator<PopBox> CREATOR = new Creator<PopBox>() {
            @Override
            public PopBox createFromParcel(Parcel in) {
                return new PopBox(in);
            }

            @Override
            public PopBox[] newArray(int size) {
                return new PopBox[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mTitle);
            // writeTypedList writes each ShowItemBean through its own writeToParcel. The
            // constructor reads them back with ShowItemBean.CREATOR, in the same title-then-list
            // order.
            dest.writeTypedList(this.mItem);
        }

        public PopBox() {
        }

        /**
         * The Parcel constructor is protected, so outside this package and subclasses PopBox is
         * rebuilt only through CREATOR.
         */
        protected PopBox(Parcel in) {
            this.mTitle = in.readString();
            this.mItem = in.createTypedArrayList(ShowItemBean.CREATOR);
        }

        public static class ShowItemBean implements Parcelable{

            @JSONField(name = "title")
            public String mTitle;
            @JSONField(name = "desc")
            public String mDesc;

            public static final Creator<ShowItemBean> CREATOR = new Creator<ShowItemBean>() {
                @Override
                public ShowItemBean createFromParcel(Parcel in) {
                    return new ShowItemBean(in);
                }

                @Override
                public ShowItemBean[] newArray(int size) {
                    return new ShowItemBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes two strings, title then desc, which the Parcel constructor reads in the
                // same order.
                dest.writeString(this.mTitle);
                dest.writeString(this.mDesc);
            }

            public ShowItemBean() {
            }

            protected ShowItemBean(Parcel in) {
                this.mTitle = in.readString();
                this.mDesc = in.readString();
            }
        }
    }
}
