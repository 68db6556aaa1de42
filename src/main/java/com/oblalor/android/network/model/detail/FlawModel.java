/*
 * Decodes a flaw section into three nested levels (section, items, name and description pairs) and
 * makes each level Parcelable so a whole section can go into an Intent or Bundle. Each level
 * writes its fields in a fixed order and its Parcel constructor reads them back in that same
 * order, and the nested lists travel through writeList and readList. CREATOR at each level is what
 * rebuilds an instance from a Parcel.
 */
package com.oblalor.android.network.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlawModel implements Parcelable {

    public String title;
    public int count;

    @JSONField(name = "event_id")
    public String eventId;

    /**
     * Immutable empty default; decoding or unparceling replaces it with a real list.
     */
    @JSONField(name = "list")
    public List<Item> items = Collections.EMPTY_LIST;

    public FlawModel() {

    }

    /**
     * Reads title, count, eventId and the list in the exact order writeToParcel writes them;
     * reordering either side would shift every later value.
     */
    protected FlawModel(Parcel in) {
        title = in.readString();
        count = in.readInt();
        eventId = in.readString();
        // readList appends into the list it is given, so a fresh ArrayList is needed; the
        // immutable default would throw. A null list is written as length -1, which leaves this
        // list empty rather than null.
        items = new ArrayList<>();
        // The Item class loader lets readList find and rebuild each Item from the class name
        // writeList stored.
        in.readList(items, Item.class.getClassLoader());
    }

    public static final Creator<FlawModel> CREATOR = new Creator<FlawModel>() {
        @Override
        public FlawModel createFromParcel(Parcel in) {
            return new FlawModel(in);
        }

        @Override
        public FlawModel[] newArray(int size) {
            return new FlawModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(count);
        dest.writeString(eventId);
        // Each Item is written through its own writeToParcel, since Items are Parcelable.
        dest.writeList(items);
    }

    public static class Item implements Parcelable {

        public String image;
        public String title;

        @JSONField(name = "list")
        public List<ItemDesc> itemDescs = Collections.EMPTY_LIST;

        public Item() {

        }

        /**
         * Mirrors Item.writeToParcel: image, title, then the description list.
         */
        protected Item(Parcel in) {
            image = in.readString();
            title = in.readString();
            // Fresh list needed for the same reason as in the outer constructor.
            itemDescs = new ArrayList<>();
            in.readList(itemDescs, ItemDesc.class.getClassLoader());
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
            dest.writeString(image);
            dest.writeString(title);
            dest.writeList(itemDescs);
        }

        public static class ItemDesc implements Parcelable {
            public String name;
            public String desc;

            /**
             * Rebuilds a name and description pair by reading name then desc, matching
             * writeToParcel.
             */
            public static final Creator<ItemDesc> CREATOR = new Creator<ItemDesc>() {
                @Override
                public ItemDesc createFromParcel(Parcel in) {
                    return new ItemDesc(in);
                }

                @Override
                public ItemDesc[] newArray(int size) {
                    return new ItemDesc[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(desc);
            }

            public ItemDesc() {

            }

            protected ItemDesc(Parcel in) {
                name = in.readString();
                desc = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

}
