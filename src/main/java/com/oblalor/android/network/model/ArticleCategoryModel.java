/*
 * Holds the article category data of the discovery page and carries each tab's part of it between
 * components through a Parcel. Every nested type writes its fields in writeToParcel and reads them
 * back in a protected Parcel constructor in exactly the same order, and its CREATOR calls that
 * constructor. Result nests the other types: Attributes, Banner and DefaultParams as single
 * Parcelables, and Category as a typed list. Each Category in turn holds a typed list of Child.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The article categories of the discovery page: one Result per tab. Each Result is handed to its
 * tab fragment as the "result" Parcelable.
 */
public class ArticleCategoryModel {

    /**
     * One Result per tab. The outer model itself is not Parcelable; only its entries are.
     */
    public List<Result> result;

    public static class Result implements Parcelable {
        public String id;
        public Attributes attributes;
        public Banner banner;
        public DefaultParams defaultParams;
        public List<Category> category;

        /**
         * The no-arg constructor leaves every field null, so a Result built this way and then
         * parcelled writes null markers for its nested objects and its list.
         */
        public Result() {
        }

        protected Result(Parcel in) {
            id = in.readString();
            // readParcelable needs a class loader that can find the nested class. A null written
            // by writeParcelable reads back as null, so a Result without attributes stays without
            // them.
            attributes = in.readParcelable(Attributes.class.getClassLoader());
            banner = in.readParcelable(Banner.class.getClassLoader());
            defaultParams = in.readParcelable(DefaultParams.class.getClassLoader());
            // createTypedArrayList uses Category.CREATOR for each element and returns null if a
            // null list was written, so category can be null after unparcelling.
            category = in.createTypedArrayList(Category.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order has to match the read order in the Parcel constructor.
            dest.writeString(id);
            // flags are passed on so the nested objects see the same write context, for example
            // PARCELABLE_WRITE_RETURN_VALUE.
            dest.writeParcelable(attributes, flags);
            dest.writeParcelable(banner, flags);
            dest.writeParcelable(defaultParams, flags);
            // writeTypedList writes no class names, so every element comes back as a plain
            // Category through Category.CREATOR.
            dest.writeTypedList(category);
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of these types holds a file descriptor.
            return 0;
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                // newArray only allocates the array; its slots start null.
                return new Result[size];
            }
        };

        /**
         * How the tab shows: modelType picks the fragment (list with banner, plain list, ...),
         * imageType the item layout.
         */
        public static class Attributes implements Parcelable {
            public String name;
            public int modelType;
            /**
             * The default of 1 holds only for objects built with the no-arg constructor. The
             * Parcel constructor always replaces it with the written int, so a parcelled value of
             * 0 comes back as 0.
             */
            public int imageType = 1;

            public Attributes() {
            }

            protected Attributes(Parcel in) {
                name = in.readString();
                modelType = in.readInt();
                // Two ints follow the name, modelType first and then imageType; swapping the reads
                // would swap the two values.
                imageType = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeInt(modelType);
                dest.writeInt(imageType);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
                @Override
                public Attributes createFromParcel(Parcel source) {
                    return new Attributes(source);
                }

                @Override
                public Attributes[] newArray(int size) {
                    return new Attributes[size];
                }
            };
        }

        /**
         * The ad positions whose ads fill the carousel and the category images of the tab.
         */
        public static class Banner implements Parcelable {
            public String carouselImagesPos;
            public String categoryImagesPos;

            public Banner() {
            }

            protected Banner(Parcel in) {
                carouselImagesPos = in.readString();
                // Both positions are strings read in the written order, carousel first; null
                // strings survive the round trip as null.
                categoryImagesPos = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(carouselImagesPos);
                dest.writeString(categoryImagesPos);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Banner> CREATOR = new Creator<Banner>() {
                @Override
                public Banner createFromParcel(Parcel source) {
                    return new Banner(source);
                }

                @Override
                public Banner[] newArray(int size) {
                    return new Banner[size];
                }
            };
        }

        /**
         * The list request a tab starts with before the user picks a category.
         */
        public static class DefaultParams implements Parcelable {
            public String categoryId;
            public String tagIds;
            public String order;

            public DefaultParams() {
            }

            protected DefaultParams(Parcel in) {
                categoryId = in.readString();
                tagIds = in.readString();
                // Three strings, in the order categoryId, tagIds, order. A mismatch with
                // writeToParcel would shift every later read.
                order = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(categoryId);
                dest.writeString(tagIds);
                dest.writeString(order);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DefaultParams> CREATOR = new Creator<DefaultParams>() {
                @Override
                public DefaultParams createFromParcel(Parcel source) {
                    return new DefaultParams(source);
                }

                @Override
                public DefaultParams[] newArray(int size) {
                    return new DefaultParams[size];
                }
            };
        }

        public static class Category implements Parcelable {
            public String id;
            public String name;
            /**
             * Starts as an empty list for objects made with the no-arg constructor. The Parcel
             * constructor replaces it, though, and a null written list comes back as null, not as
             * an empty list.
             */
            public List<Child> childs = new ArrayList<>();

            public Category() {
            }

            protected Category(Parcel in) {
                id = in.readString();
                name = in.readString();
                childs = in.createTypedArrayList(Child.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                // Writes the children after the two strings, matching the reads in the Parcel
                // constructor; each Child is written with its own writeToParcel.
                dest.writeTypedList(childs);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Category> CREATOR = new Creator<Category>() {
                @Override
                public Category createFromParcel(Parcel source) {
                    return new Category(source);
                }

                @Override
                public Category[] newArray(int size) {
                    return new Category[size];
                }
            };

            public static class Child implements Parcelable {
                public String id;
                public String name;

                public Child() {
                }

                protected Child(Parcel in) {
                    id = in.readString();
                    // Child is the leaf type: two strings, id then name, with no nested
                    // Parcelables.
                    name = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(name);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<Child> CREATOR = new Creator<Child>() {
                    @Override
                    public Child createFromParcel(Parcel source) {
                        return new Child(source);
                    }

                    @Override
                    public Child[] newArray(int size) {
                        return new Child[size];
                    }
                };
            }
        }
    }
}
