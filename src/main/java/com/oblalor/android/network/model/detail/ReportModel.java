/*
 * Decodes a report section into a title, event id, short description lines and a list of rated
 * items, and makes both levels Parcelable for passing through Intents or Bundles. writeToParcel
 * and the Parcel constructors must list fields in the same order at each level, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.oblalor.android.network.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportModel implements Parcelable {

    public String title;

    @JSONField(name = "event_id")
    public String eventId;

    /**
     * Immutable empty default that decoding or unparceling replaces.
     */
    @JSONField(name = "simple_desc")
    public List<String> simpleDesc = Collections.EMPTY_LIST;

    @JSONField(name = "list")
    public List<Item> items = Collections.EMPTY_LIST;

    public ReportModel() {

    }

    /**
     * Reads title, eventId, the string list, then the items, matching writeToParcel; changing one
     * side without the other misreads every later field.
     */
    protected ReportModel(Parcel in) {
        title = in.readString();
        eventId = in.readString();
        // createStringArrayList returns null when a null list was written as length -1, so
        // simpleDesc can come back null even though it starts non-null.
        simpleDesc = in.createStringArrayList();
        // readList appends into its target, so a fresh mutable list replaces the immutable default
        // before reading.
        items = new ArrayList<>();
        // The Item class loader lets readList rebuild each Item from the class name writeList
        // stored.
        in.readList(items, Item.class.getClassLoader());
    }

    public static final Creator<ReportModel> CREATOR = new Creator<ReportModel>() {
        @Override
        public ReportModel createFromParcel(Parcel in) {
            return new ReportModel(in);
        }

        @Override
        public ReportModel[] newArray(int size) {
            return new ReportModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are included, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(eventId);
        dest.writeStringList(simpleDesc);
        dest.writeList(items);
    }

    /**
     * One rated report line with a name, level text, colour, event id and link, all strings.
     */
    public static class Item implements Parcelable {
        public String name;

        @JSONField(name = "level_desc")
        public String levelDesc;

        public String color;

        @JSONField(name = "event_id")
        public String eventId;
        public String url;

        public Item() {

        }

        /**
         * Reads name, levelDesc, color, eventId and url in the order writeToParcel writes them.
         */
        protected Item(Parcel in) {
            name = in.readString();
            levelDesc = in.readString();
            color = in.readString();
            eventId = in.readString();
            url = in.readString();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(levelDesc);
            dest.writeString(color);
            dest.writeString(eventId);
            dest.writeString(url);
        }
    }

}
