/*
 * Maps finance ad texts from JSON and makes them Parcelable so they can travel in a Bundle or an
 * Intent. FinanceAdModel wraps one FinanceContent, which holds five FinanceDetailModel entries,
 * each with plain texts, a list of sub-descriptions, an event id, a link and button text. Each
 * level writes its fields to the Parcel and reads them back through its protected Parcel
 * constructor. The read order must match the write order field by field. Nested objects go through
 * writeParcelable and readParcelable, which look up each class's static CREATOR.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FinanceAdModel implements Parcelable {

    /**
     * Mapped from the JSON key "text" even though it holds an object, not a string.
     */
    @JSONField(name = "text")
    public FinanceContent content;

    /**
     * Needed because declaring the protected Parcel constructor removes the implicit no-argument
     * one, and code that builds or parses this model needs a public way to create it.
     */
    public FinanceAdModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested content with its class name, so a null content is written as null and
        // read back as null.
        dest.writeParcelable(this.content, flags);
    }

    protected FinanceAdModel(Parcel in) {
        // Passes FinanceContent's class loader so the nested class can be found when the Parcel is
        // read in another context.
        this.content = in.readParcelable(FinanceContent.class.getClassLoader());
    }

    /**
     * Android finds this static field by reflection when it rebuilds the object from a Parcel, so
     * its name and type must stay as they are.
     */
    public static final Parcelable.Creator<FinanceAdModel> CREATOR = new Parcelable.Creator<FinanceAdModel>() {
        @Override
        public FinanceAdModel createFromParcel(Parcel source) {
            return new FinanceAdModel(source);
        }

        @Override
        public FinanceAdModel[] newArray(int size) {
            return new FinanceAdModel[size];
        }
    };

    /**
     * Groups the five finance entries shown for one listing, each mapped from its own JSON key.
     */
    public static class FinanceContent implements Parcelable {

        @JSONField(name = "asking_price")
        public FinanceDetailModel askingPrice;

        @JSONField(name = "bargain")
        public FinanceDetailModel bargain;

        @JSONField(name = "price_reduction")
        public FinanceDetailModel reduction;

        @JSONField(name = "favorable")
        public FinanceDetailModel favorable;

        @JSONField(name = "appoinment_look_car")
        public FinanceDetailModel appoinment;

        public FinanceContent() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is askingPrice, bargain, appoinment, reduction, favorable, which is
            // not the order the fields are declared in. The constructor below reads in this same
            // order; reordering only one side would put entries into the wrong fields.
            dest.writeParcelable(this.askingPrice, flags);
            dest.writeParcelable(this.bargain, flags);
            dest.writeParcelable(this.appoinment, flags);
            dest.writeParcelable(this.reduction, flags);
            dest.writeParcelable(this.favorable, flags);
        }

        protected FinanceContent(Parcel in) {
            // Reads the five entries in the exact order writeToParcel wrote them.
            this.askingPrice = in.readParcelable(FinanceDetailModel.class.getClassLoader());
            this.bargain = in.readParcelable(FinanceDetailModel.class.getClassLoader());
            this.appoinment = in.readParcelable(FinanceDetailModel.class.getClassLoader());
            this.reduction = in.readParcelable(FinanceDetailModel.class.getClassLoader());
            this.favorable = in.readParcelable(FinanceDetailModel.class.getClassLoader());
        }

        public static final Parcelable.Creator<FinanceContent> CREATOR = new Parcelable.Creator<FinanceContent>() {
            @Override
            public FinanceContent createFromParcel(Parcel source) {
                return new FinanceContent(source);
            }

            @Override
            public FinanceContent[] newArray(int size) {
                return new FinanceContent[size];
            }
        };

        /**
         * Leaf entry of the finance ad. Its Strings and string list are written directly, in a
         * fixed order.
         */
        public static class FinanceDetailModel implements Parcelable{

            @JSONField(name = "title")
            public String title;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "subtitle")
            public String subtitle;
            @JSONField(name = "subdesc")
            public List<String> subdesc;
            @JSONField(name = "event_id")
            public String eventId;
            @JSONField(name = "url")
            public String url;
            @JSONField(name = "btn_text")
            public String btnText;

            public FinanceDetailModel() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.desc);
                dest.writeString(this.subtitle);
                // A null list is written as null and comes back as null from
                // createStringArrayList, so callers must still check subdesc for null.
                dest.writeStringList(this.subdesc);
                dest.writeString(this.eventId);
                dest.writeString(this.url);
                dest.writeString(this.btnText);
            }

            /**
             * Mirrors writeToParcel one field at a time; adding a field means adding it at the
             * same position in both methods.
             */
            protected FinanceDetailModel(Parcel in) {
                this.title = in.readString();
                this.desc = in.readString();
                this.subtitle = in.readString();
                this.subdesc = in.createStringArrayList();
                this.eventId = in.readString();
                this.url = in.readString();
                this.btnText = in.readString();
            }

            public static final Parcelable.Creator<FinanceDetailModel> CREATOR = new Parcelable.Creator<FinanceDetailModel>() {
                @Override
                public FinanceDetailModel createFromParcel(Parcel source) {
                    return new FinanceDetailModel(source);
                }

                @Override
                public FinanceDetailModel[] newArray(int size) {
                    return new FinanceDetailModel[size];
                }
            };
        }
    }
}
