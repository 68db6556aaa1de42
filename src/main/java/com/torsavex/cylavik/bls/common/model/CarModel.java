/*
 * Holds one car list entry parsed by fastjson through its @JSONField keys, along with the nested
 * tag, promote, subscribe, countdown and button types that make up its parts. verify() accepts an
 * entry only when the puid, clue id, title, thumbnail and price strings are all non-empty. Small
 * boolean helpers such as isUsedCar, showCollect and hasPriceExtra derive display choices from the
 * parsed fields. Every nested type except RankInfoTag is Parcelable, and each writeToParcel must
 * write values in exactly the order its Parcel constructor reads them. CarModel parcels only part
 * of its fields, so the rest are back at their defaults after a parcel round trip.
 */
package com.torsavex.cylavik.bls.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Verify;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.api.FeedBackService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * One row of a car list. Values come from JSON, from the setters, or from a Parcel. The Parcel
 * path restores only what writeToParcel writes, so any field missing from that method is lost when
 * the object passes through a Parcel.
 */
public class CarModel implements Parcelable, Verify {
    /**
     * Required by verify(). In the parcel it is written third, after mTitle and clueId.
     */
    @JSONField(name = "puid")
    public String mPuid;

    /**
     * Required by verify(). It has to stay non-empty for the entry to be accepted.
     */
    @JSONField(name = "clue_id")
    public String clueId;//意向线索id

    /**
     * Required by verify(). It is also the first value in CarModel's parcel layout.
     */
    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "license_date")
    public String mLicenseDate;

    /**
     * Reuses the Tags type that mTags also uses. It is written with writeParcelable, so a null
     * here comes back as null after unparcelling.
     */
    @JSONField(name = "price_desc")
    public Tags mPriceDesc;

    /**
     * Kept as a string and required non-empty by verify(). setPrice can overwrite it after
     * parsing.
     */
    @JSONField(name = "price")
    public String mPrice;

    @JSONField(name = "first_pay")
    public String mFirstPay;

    /**
     * Filled from the finance_discount_off_price key.
     */
    @JSONField(name = "finance_discount_off_price")
    public String mInstalmentLabel;

    @JSONField(name = "msrp")
    public String mMsrp;

    @JSONField(name = "road_haul")
    public String mRoadHaul;

    /**
     * Required by verify(). An entry without a thumbnail string is rejected.
     */
    @JSONField(name = "thumb_img")
    public String mThumbImg;

    /**
     * Filled from the financeIcon key.
     */
    @JSONField(name = "financeIcon")
    public String titleLittleIcon;

    @JSONField(name = "buttonIcon")
    public String buttonIcon;//标题右侧带的icon

    @JSONField(name = "firstPayRange")
    public String firstPayRange;//分期信息

    @JSONField(name = "subtitle")
    public String subtitle;//价格下面的标签的描述信息

    @JSONField(name = "detail_url")
    public String mDetailUrl;

    /**
     * Parcelled as a single byte: 1 for true, 0 for false.
     */
    @JSONField(name = "new_post")
    public boolean mNewPost;

    @JSONField(name = "gearbox")
    public String mGearbox;

    /**
     * Also parcelled as a single byte. setNonlocal and isNonlocal read and write it directly.
     */
    @JSONField(name = "nonlocal")
    public boolean mNonlocal;

    @JSONField(name = "city_name")
    public String mCityName;

    @JSONField(name = "car_city_name")
    public String mCarCityName;

    @JSONField(name = "cpc_ad_icon")
    public String mCpcAdIcon;

    /**
     * Wraps the thumbnail corner image. It is parcelled with writeParcelable.
     */
    @JSONField(name = "thumb_image_tags")
    public ThumbImageTag mThumbImageTag;

    /**
     * Starts as an empty list so readers can iterate without a null check. The parser or
     * setHotPamars can replace it, including with null. After unparcelling it is always a fresh
     * non-null list.
     */
    @JSONField(name = "hot_params")
    public List<HotParamsBean> hotPamars = new ArrayList<HotParamsBean>();

    /**
     * Not written to the parcel, so an unparcelled object keeps its empty initial list.
     * isTitleBottomEmpty treats a null list and an empty list alike.
     */
    @JSONField(name = "titleBottom")
    public List<HotParamsBean> titleBottom = new ArrayList<HotParamsBean>();

    /**
     * Parcelled with writeStringList and read back with createStringArrayList, so it is not forced
     * to a non-null list the way the readList fields are.
     */
    @JSONField(name = "bgGradientColor")
    public List<String> bgGradientColor;

    /**
     * Has an empty default, but the Parcel constructor assigns whatever createStringArrayList
     * returns in its place.
     */
    @JSONField(name = "image_list")
    public List<String> mImageList = new ArrayList<String>();

    /**
     * Both promote fields default to an empty Promote. The Parcel constructor replaces that
     * default with the value read, which is null if null was written.
     */
    @JSONField(name = "top_promote")
    public Promote mTopPromote = new Promote();

    @JSONField(name = "bottom_promote")
    public Promote mBottomPromote = new Promote();

    /**
     * Tag block for the row, parcelled with writeParcelable between the promotes and mBottomTags.
     */
    @JSONField(name = "tags")
    public Tags mTags;

    @JSONField(name = "bottom_tags")
    public BottomTags mBottomTags;

    /**
     * Like the other readList fields, this is rebuilt as a fresh ArrayList when the object is
     * unparcelled.
     */
    @JSONField(name = "title_tags")
    public List<TitleTag> mTitleTags = new ArrayList<TitleTag>();

    @JSONField(name = "scroll_label")
    public List<ScrollLabel> mScrollLabel = new ArrayList<ScrollLabel>();

    @JSONField(name = "sale_type")
    public String mSaleType;

    @JSONField(name = "keyword")
    public KeywordModel keywordModel;

    @JSONField(name = "tracking_tag")
    public String mTrackTag;

    /**
     * Horizontal car list card carried by this list row, if any (not parcelled).
     */
    public ListCarCardModel.HorizontalCarListInfo horizontalCarListInfo;

    /**
     * Pick card (quick choices) carried by this list row, if any (not parcelled).
     */
    public ListPickModel pickModel;

    @JSONField(name = "icon")
    public String iconUrl;

    /**
     * An int taken from the is_vr key, and parcelled with writeInt.
     */
    @JSONField(name = "is_vr")
    public int mShowVR;

    /**
     * Stored as a string. isCollected counts only the exact value "1".
     */
    @JSONField(name = "is_collected")
    public String mIsCollected;

    @JSONField(name = "video_icon")
    public String mVideoIcon;

    /**
     * Filled from the video_icon_type key.
     */
    @JSONField(name = "video_icon_type")
    public String mTagType;

    @JSONField(name = "list_tags")
    public List<ListTag> mListTags = new ArrayList<ListTag>();

    @JSONField(name = "url")
    public String mUrl;

    /**
     * Neither this field nor any other JSON field declared between here and actionButton that is
     * missing from writeToParcel survives parcelling; after unparcelling it reads 0.
     */
    @JSONField(name = "newCarAb")
    public int newCarAb;

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "tabTypeName")
    public String tabTypeName;

    /**
     * Filled from the contentBottom key and returned by getNewHotPamars, not by getHotPamars. It
     * is not parcelled.
     */
    @JSONField(name = "contentBottom")
    public List<HotParamsBean> bottomTagPamars = new ArrayList<HotParamsBean>();

    @JSONField(name = "topIcon")
    public String topIcon;//"card"接口的图标

    /**
     * Not parcelled, so it is null after unparcelling.
     */
    @JSONField(name = "card")
    public OperationCardModel cardModel;//"card"接口的信息

    @JSONField(name = "priceVo")
    public CarPrice priceVo;

    @JSONField(name = "cpc_ad_tracking")
    public String cpcAdTracking;

    @JSONField(name = "promoteTags")
    public PromoteTag promoteTag;

    @JSONField(name = "financeCardInfo")
    public FinanceCarListInfoModel financeCardInfo;//"金融信息"

    @JSONField(name = "functionTags")
    public List<FunctionTags> functionTags;

    @JSONField(name = "locationTags")
    public LocationTags locationTags;

    /**
     * isUsedCar requires this to be 0, the same value as USED_CAR_TYPE. The field is parcelled
     * with writeInt.
     */
    @JSONField(name = "car_type")
    public int carType;

    @JSONField(name = "new_car_des")
    public String newCarDes;

    /**
     * Picks its icon and text by status; see SubscribeModel. It is parcelled.
     */
    @JSONField(name = "subscribe")
    public SubscribeModel subscribeModel;//订阅

    @JSONField(name = "backgroundType")
    public int backgroundType;

    /**
     * Filled from the carItemBottom key. It is parcelled with writeList and comes back as a
     * non-null list.
     */
    @JSONField(name = "carItemBottom")
    public List<HotParamsBean> rankList;//落地价下面的榜单

    @JSONField(name = "imageLeft")
    public List<FunctionTagModel> imageLeftTags;//左侧图片标签

    @JSONField(name = "imageMid")
    public ImageTagItem imageMid;//中间标签

    @JSONField(name = "imageRight")
    public ImageTagItem imageRight;//右侧标签

    /**
     * hasImageBottomBanner looks at this list. It is not parcelled.
     */
    @JSONField(name = "imageBottom")
    public List<ImageTagItem> bottomContentTags;//底部标签

    /**
     * hasImageBottomRight looks at this list. It is not parcelled.
     */
    @JSONField(name = "imageBottomRight")
    public List<HotParamsBean> imageBottomRight;//图片右下角icon

    /**
     * Parcelled as a CountdownAreaModel, which in turn parcels only its countDownBean.
     */
    @JSONField(name = "countdownArea")
    public CountdownAreaModel carItemCountDown;//降价倒计时

    /**
     * hasPriceExtra needs both this and mPriceExtraDesc to be non-empty.
     */
    @JSONField(name = "price_extra_bg")
    public String mPriceExtraBg;

    @JSONField(name = "price_extra_desc")
    public String mPriceExtraDesc;

    @JSONField(name = "priceColor")
    public String priceColor;//价格颜色值

    @JSONField(name = "priceBehind")
    public List<HotParamsBean> priceBehind;

    @JSONField(name = "priceDiscountTag")
    public List<HotParamsBean> priceDiscountTag;

    /**
     * Filled from the subItemList key. Each item wraps a free-form bizData map.
     */
    @JSONField(name = "subItemList")
    public List<MoreCarItemModel> carList;

    @JSONField(name = "highLightSubTitle")
    public String highLightSubTitle;//新车高亮标签

    @JSONField(name = "complexScore")
    public String complexScore;//综合评分【新车】

    @JSONField(name = "complexScoreText")
    public String complexScoreText;//综合评分描述

    /**
     * Parcelled with writeList, after highLightSubTitle.
     */
    @JSONField(name = "adviserList")
    public List<AdviserItemBean> adviserList;//顾问列表

    /**
     * Filled from the couponPriceDesc key.
     */
    @JSONField(name = "couponPriceDesc")
    public String desc;//价格描述

    public static final String APP_LIST_LIVE_TOP = "app_list_live_top";
    public static final String APP_LIST_STRICT_SELECTION_MIDDLE = "app_list_strict_selection_middle";
    /**
     * isUsedCar compares carType against the literal 0, which equals this constant.
     */
    public static final int USED_CAR_TYPE = 0;
    public static final int NEW_CAR_TYPE = 1;
    public static final int UNAUTH_WITHCAR_TYPE = 3;
    public static final int UNAUTH_NOCAR_TYPE = 4;
    public static final int UNAUTH_NOCAR_TYPE2 = 5;
    public static final int MORE_CAR_TYPE_TYPE = 201;
    public static final int MORE_CAR_TYPE = 202;
    public static final int RANKING_CAR_TYPE = 203;
    public static final int ADVISER_TYPE = 206;

    public static final int NEW_ENERGY_TYPE = 207;


    public static final int OPERATION_CAR_TYPE = 211;
    public static final int FINANCE_CAR_TYPE = 209;
    public static final int USER_GRADE_TYPE = 208;
    public static final int OPERATION_FILTER_TYPE = 210;

    /**
     * Its type decides the row's action: 1 means collect (showCollect) and 2 means counsel
     * (showCounsel). It is not parcelled.
     */
    @JSONField(name = "actionButton")
    public ActionButton actionButton;

    /**
     * Returning 0 reports that the parcelled form holds no file descriptors. All the Parcelable
     * types here do the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Checks run in order and stop at the first empty value. For example, an entry with puid "a",
     * an empty clueId and a title gives false at the clueId check; title, thumbnail and price are
     * never examined.
     */
    @Override
    public boolean verify() {
        if (TextUtils.isEmpty(mPuid)) {
            return false;
        }
        if (TextUtils.isEmpty(clueId)) {
            return false;
        }
        if (TextUtils.isEmpty(mTitle)) {
            return false;
        }
        if (TextUtils.isEmpty(mThumbImg)) {
            return false;
        }
        if (TextUtils.isEmpty(mPrice)) {
            return false;
        }
        return true;
    }


    /**
     * A titled group of small, new-small and big Tag lists plus an int type. CarModel uses it for
     * both mPriceDesc and mTags.
     */
    public static class Tags implements Parcelable {
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "small")
        public List<Tag> mSmallTags = new ArrayList<Tag>();

        @JSONField(name = "new_small")
        public List<Tag> mNewSmallTags = new ArrayList<Tag>();

        @JSONField(name = "big")
        public List<Tag> mBigTags = new ArrayList<Tag>();

        @JSONField(name = "type")
        public int mType;

        @Override
        public String toString() {
            return "Tags{"
                    + "mTitle='" + mTitle + '\''
                    + ", mSmallTags=" + mSmallTags
                    + ", mBigTags=" + mBigTags
                    + ", mType=" + mType
                    + '}';
        }

        public Tags() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mTitle);
            dest.writeTypedList(this.mSmallTags);
            dest.writeTypedList(this.mNewSmallTags);
            dest.writeTypedList(this.mBigTags);
            dest.writeInt(this.mType);
        }

        protected Tags(Parcel in) {
            this.mTitle = in.readString();
            // createTypedArrayList builds new lists that replace the empty defaults set by the
            // field initializers.
            this.mSmallTags = in.createTypedArrayList(Tag.CREATOR);
            this.mNewSmallTags = in.createTypedArrayList(Tag.CREATOR);
            this.mBigTags = in.createTypedArrayList(Tag.CREATOR);
            this.mType = in.readInt();
        }

        public static final Creator<Tags> CREATOR = new Creator<Tags>() {
            @Override
            public Tags createFromParcel(Parcel source) {
                return new Tags(source);
            }

            @Override
            public Tags[] newArray(int size) {
                return new Tags[size];
            }
        };
    }

    /**
     * One tag: its title, an int type, and a background image taken from the backgroundImg key.
     */
    public static class Tag implements Parcelable {
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "type")
        public int type;

        @JSONField(name = "backgroundImg")
        public String bgImg;

        public Tag() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.bgImg);
        }

        protected Tag(Parcel in) {
            this.title = in.readString();
            this.type = in.readInt();
            this.bgImg = in.readString();
        }

        public static final Creator<Tag> CREATOR = new Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel source) {
                return new Tag(source);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };
    }

    /**
     * An icon followed by a list of styled text pieces.
     */
    public static class BottomTags implements Parcelable {
        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "desc")
        public List<Desc> descs = new ArrayList<Desc>();

        public BottomTags() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The icon string goes first and the typed Desc list second. BottomTags(Parcel) reads
            // them in that order.
            dest.writeString(this.icon);
            dest.writeTypedList(this.descs);
        }

        protected BottomTags(Parcel in) {
            this.icon = in.readString();
            this.descs = in.createTypedArrayList(Desc.CREATOR);
        }

        public static final Creator<BottomTags> CREATOR = new Creator<BottomTags>() {
            @Override
            public BottomTags createFromParcel(Parcel source) {
                return new BottomTags(source);
            }

            @Override
            public BottomTags[] newArray(int size) {
                return new BottomTags[size];
            }
        };

        /**
         * A text piece with its color, font size and left padding. The last two come from the
         * hyphenated keys font-size and padding-left.
         */
        public static class Desc implements Parcelable {
            public Desc() {
            }

            @JSONField(name = "text")
            public String text;

            @JSONField(name = "color")
            public String color;

            /**
             * A plain int, so it reads 0 when the key is absent.
             */
            @JSONField(name = "font-size")
            public int fontSize;

            @JSONField(name = "padding-left")
            public int paddingLeft;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.text);
                dest.writeString(this.color);
                dest.writeInt(this.fontSize);
                dest.writeInt(this.paddingLeft);
            }

            protected Desc(Parcel in) {
                this.text = in.readString();
                this.color = in.readString();
                this.fontSize = in.readInt();
                this.paddingLeft = in.readInt();
            }

            public static final Creator<Desc> CREATOR = new Creator<Desc>() {
                @Override
                public Desc createFromParcel(Parcel source) {
                    return new Desc(source);
                }

                @Override
                public Desc[] newArray(int size) {
                    return new Desc[size];
                }
            };
        }
    }

    /**
     * Text, color and price strings. CarModel gives both of its promote fields an empty instance
     * by default.
     */
    public static class Promote implements Parcelable {
        @JSONField(name = "text")
        public String mText;

        @JSONField(name = "color")
        public String mColor;

        @JSONField(name = "price")
        public String mPrice;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mText);
            dest.writeString(this.mColor);
            dest.writeString(this.mPrice);
        }

        public Promote() {
        }

        protected Promote(Parcel in) {
            this.mText = in.readString();
            this.mColor = in.readString();
            this.mPrice = in.readString();
        }

        public static final Creator<Promote> CREATOR = new Creator<Promote>() {
            @Override
            public Promote createFromParcel(Parcel source) {
                return new Promote(source);
            }

            @Override
            public Promote[] newArray(int size) {
                return new Promote[size];
            }
        };
    }

    /**
     * Holds only a name string, both in JSON and in the parcel.
     */
    public static class ScrollLabel implements Parcelable {
        @JSONField(name = "name")
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        public ScrollLabel() {
        }

        protected ScrollLabel(Parcel in) {
            this.name = in.readString();
        }

        public static final Creator<ScrollLabel> CREATOR = new Creator<ScrollLabel>() {
            @Override
            public ScrollLabel createFromParcel(Parcel source) {
                return new ScrollLabel(source);
            }

            @Override
            public ScrollLabel[] newArray(int size) {
                return new ScrollLabel[size];
            }
        };
    }

    public static class TitleTag implements Parcelable {
        public String text;
        public String color;
        @JSONField(name = "background-color")
        public String backgroundColor;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.color);
            dest.writeString(this.backgroundColor);
        }

        public TitleTag() {
        }

        protected TitleTag(Parcel in) {
            this.text = in.readString();
            this.color = in.readString();
            this.backgroundColor = in.readString();
        }

        public static final Creator<TitleTag> CREATOR = new Creator<TitleTag>() {
            @Override
            public TitleTag createFromParcel(Parcel source) {
                return new TitleTag(source);
            }

            @Override
            public TitleTag[] newArray(int size) {
                return new TitleTag[size];
            }
        };
    }

    /**
     * An icon string with int height and width values. The parcel holds icon, then height, then
     * width.
     */
    public static class TitleIcon implements Parcelable {
        public int id;
        public String icon;
        public int iconHeight;
        public int iconWidth;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeInt(this.iconHeight);
            dest.writeInt(this.iconWidth);
        }

        public TitleIcon() {

        }

        protected TitleIcon(Parcel in) {
            this.icon = in.readString();
            this.iconHeight = in.readInt();
            this.iconWidth = in.readInt();
        }

        public static final Creator<TitleIcon> CREATOR = new Creator<TitleIcon>() {
            @Override
            public TitleIcon createFromParcel(Parcel source) {
                return new TitleIcon(source);
            }

            @Override
            public TitleIcon[] newArray(int size) {
                return new TitleIcon[size];
            }
        };


    }

    /**
     * Same shape as TitleTag: text and color by field name, and a background color from the
     * background-color key.
     */
    public static class ListTag implements Parcelable {
        public String text;
        public String color;
        @JSONField(name = "background-color")
        public String backgroundColor;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.color);
            dest.writeString(this.backgroundColor);
        }

        public ListTag() {
        }

        protected ListTag(Parcel in) {
            this.text = in.readString();
            this.color = in.readString();
            this.backgroundColor = in.readString();
        }

        public static final Creator<ListTag> CREATOR = new Creator<ListTag>() {
            @Override
            public ListTag createFromParcel(Parcel source) {
                return new ListTag(source);
            }

            @Override
            public ListTag[] newArray(int size) {
                return new ListTag[size];
            }
        };

    }

    /**
     * A text string together with a left icon string.
     */
    public static class MajorEventTag implements Parcelable {
        public String text;
        public String leftIcon;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.leftIcon);
        }

        public MajorEventTag() {
        }

        protected MajorEventTag(Parcel in) {
            this.text = in.readString();
            this.leftIcon = in.readString();
        }

        /**
         * The creator declared here builds MajorEventTag objects from the values written by
         * writeToParcel.
         */
        public static final Creator<MajorEventTag> CREATOR = new Creator<MajorEventTag>() {
            @Override
            public MajorEventTag createFromParcel(Parcel source) {
                return new MajorEventTag(source);
            }

            @Override
            public MajorEventTag[] newArray(int size) {
                return new MajorEventTag[size];
            }
        };

    }

    /**
     * Bound to CarModel.promoteTag through the promoteTags key. It is parcelled with
     * writeParcelable.
     */
    public static class PromoteTag implements Parcelable {
        public String text;
        public String icon;//左侧的icon
        public String background;//背景色

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.icon);
        }

        public PromoteTag() {

        }

        protected PromoteTag(Parcel in) {
            this.text = in.readString();
            this.icon = in.readString();
        }

        public static final Creator<PromoteTag> CREATOR = new Creator<PromoteTag>() {
            @Override
            public PromoteTag createFromParcel(Parcel source) {
                return new PromoteTag(source);
            }

            @Override
            public PromoteTag[] newArray(int size) {
                return new PromoteTag[size];
            }
        };

    }

    /**
     * An icon and a text string, read into CarModel.locationTags.
     */
    public static class LocationTags implements Parcelable {

        public String icon;//左侧的icon
        public String text;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeString(this.text);
        }

        public LocationTags() {

        }

        protected LocationTags(Parcel in) {
            this.icon = in.readString();
            this.text = in.readString();
        }

        public static final Creator<LocationTags> CREATOR = new Creator<LocationTags>() {
            @Override
            public LocationTags createFromParcel(Parcel source) {
                return new LocationTags(source);
            }

            @Override
            public LocationTags[] newArray(int size) {
                return new LocationTags[size];
            }
        };

    }

    /**
     * An int type plus an icon string that is filled from the backgroundImg key.
     */
    public static class FunctionTags implements Parcelable {
        public int type;
        @JSONField(name = "backgroundImg")
        public String icon;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.icon);
        }

        public FunctionTags() {

        }

        protected FunctionTags(Parcel in) {
            this.type = in.readInt();
            this.icon = in.readString();
        }

        public static final Creator<FunctionTags> CREATOR = new Creator<FunctionTags>() {
            @Override
            public FunctionTags createFromParcel(Parcel source) {
                return new FunctionTags(source);
            }

            @Override
            public FunctionTags[] newArray(int size) {
                return new FunctionTags[size];
            }
        };

    }


    /**
     * Only a single image string, filled from the icon key.
     */
    public static class ThumbImageTag implements Parcelable {
        @JSONField(name = "icon")
        public String mImageUrl;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mImageUrl);
        }

        public ThumbImageTag() {
        }

        protected ThumbImageTag(Parcel in) {
            this.mImageUrl = in.readString();
        }

        public static final Creator<ThumbImageTag> CREATOR = new Creator<ThumbImageTag>() {
            @Override
            public ThumbImageTag createFromParcel(Parcel source) {
                return new ThumbImageTag(source);
            }

            @Override
            public ThumbImageTag[] newArray(int size) {
                return new ThumbImageTag[size];
            }
        };
    }

    /**
     * Has no JSON key and is not parcelled. It starts at 0 and is read back as 0 after
     * unparcelling.
     */
    public int horizontalCarPos;//横向表格的 当前位置

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getPuid() {
        return mPuid;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLicenseDate() {
        return mLicenseDate;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getFirstPay() {
        return mFirstPay;
    }

    public String getMsrp() {
        return mMsrp;
    }

    public String getRoadHaul() {
        return mRoadHaul;
    }

    public String getThumbImg() {
        return mThumbImg;
    }

    public List<HotParamsBean> getHotPamars() {
        return hotPamars;
    }

    public List<HotParamsBean> getTitleBottom() {
        return titleBottom;
    }

    /**
     * Gives true for a null list or a list with no items, and false once it holds at least one
     * item.
     */
    public boolean isTitleBottomEmpty() {
        return titleBottom == null || titleBottom.size() < 1;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public boolean isNewPost() {
        return mNewPost;
    }

    public String getGearbox() {
        return mGearbox;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCarCityName() {
        return mCarCityName;
    }

    public String getClueId() {
        return clueId;
    }

    /**
     * Returns bottomTagPamars, the contentBottom list, and not hotPamars.
     */
    public List<HotParamsBean> getNewHotPamars() {
        return bottomTagPamars;
    }

    /**
     * Changing the price here also changes the outcome of verify(): an empty string makes it fail.
     */
    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setLicenseDate(String mLicenseDate) {
        this.mLicenseDate = mLicenseDate;
    }

    public void setFirstPay(String mFirstPay) {
        this.mFirstPay = mFirstPay;
    }

    public void setMsrp(String mMsrp) {
        this.mMsrp = mMsrp;
    }

    public void setRoadHaul(String mRoadHaul) {
        this.mRoadHaul = mRoadHaul;
    }

    public void setDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }

    public void setNewPost(boolean mNewPost) {
        this.mNewPost = mNewPost;
    }

    public void setGearbox(String mGearbox) {
        this.mGearbox = mGearbox;
    }

    public void setThumbImg(String mThumbImg) {
        this.mThumbImg = mThumbImg;
    }

    /**
     * Setting this to null or "" makes verify() return false.
     */
    public void setPuid(String puid) {
        mPuid = puid;
    }

    public void setCityName(String cityName) {
        this.mCityName = cityName;
    }

    public void setCarCityName(String carCityName) {
        this.mCarCityName = carCityName;
    }

    public void setHotPamars(List<HotParamsBean> hotPamars) {
        this.hotPamars = hotPamars;
    }

    public void setImageList(List<String> imageList) {
        this.mImageList = imageList;
    }

    public void setTitleBottom(List<HotParamsBean> titleBottom) {
        this.titleBottom = titleBottom;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    /**
     * Stores the banner in mAdBanner, which is not parcelled.
     */
    public void setAdBanner(AdModel adBanner) {
        this.mAdBanner = adBanner;
    }

    /**
     * True whenever questionDetailData has been set, whatever else the row holds.
     */
    public boolean isFeedBack() {

        return questionDetailData != null;
    }

    public void setNonlocal(boolean nonlocal) {
        this.mNonlocal = nonlocal;
    }

    public boolean isNonlocal() {
        return mNonlocal;
    }

    /**
     * No JSON key and not parcelled. Setting it turns the row into a feedback row for isFeedBack.
     */
    public FeedBackService.FeedBackModel.QuestionModel questionDetailData;


    public AdModel mAdBanner;


    /**
     * Private, so it is reached only through isRecommend and setRecommend. It is not parcelled.
     */
    private boolean isRecommend;

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    //记录是否是用户筛选
    public String userFilterInfo;

    /**
     * Not annotated and not parcelled. It is 0 until code sets it.
     */
    public int subscribeState;

    /**
     * Tracking strings like these three are not parcelled, so they are null after unparcelling.
     */
    @JSONField(name = "clickContextInfo")
    public String clickContextInfo;

    @JSONField(name = "trackingInfo")
    public String trackingInfo;

    @JSONField(name = "service_tracking_info")
    public String serviceTrackingInfo;

    //title左侧icon
    @JSONField(name = "titleIcon")
    public String titleIcon;

    /**
     * Filled from the titleIcons key, as a list of ImageTagItem.
     */
    @JSONField(name = "titleIcons")
    public List<ImageTagItem> titleIcons;

    //rank 图片
    @JSONField(name = "rankInfo")
    public HotParamsBean rankInfoTag;

    @JSONField(name = "tipDes")
    public String tipDes;

    /**
     * No JSON key is declared for it, and it is not parcelled.
     */
    public boolean tipEnable;

    @JSONField(name = "subTitleIcon")
    public String subTitleIcon;//榜单小图标

    @JSONField(name = "subTitleUrl")
    public String subTitleUrl;//榜单跳转协议

    /**
     * Filled from the car_status key. It is not parcelled.
     */
    @JSONField(name = "car_status")
    public int carStatus;

    @JSONField(name = "rnUrl")
    public String rnUrl;

    /**
     * Filled from the carItemAction key. It is not parcelled.
     */
    @JSONField(name = "carItemAction")
    public List<HotParamsBean> carItemActionList;

    public RankCardInfo rankCardInfo;

    @JSONField(name = "newEnergyCardInfo")
    public NewEnergyCardInfo newEnergyInfo;

    @JSONField(name = "userGradeCardInfo")
    public UserGradeInfo userGradeCardInfo;

    /**
     * Parcelled with writeList as the very last value. After unparcelling it is always a non-null
     * list.
     */
    @JSONField(name = "gradientsBgColor")
    public List<String> gradientsBgColor;

    //免费试驾
    public ListCarCardModel.SubscribeCard subscribeCard;

    /**
     * Wraps a single countdown bean, filled from the exclusivePriceCountdown key.
     */
    public static class CountdownAreaModel implements Parcelable {
        @JSONField(name = "exclusivePriceCountdown")
        public CountDownBean countDownBean;

        public CountdownAreaModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // The nested bean is written with writeParcelable. The reading constructor uses
            // CountDownBean's class loader to rebuild it, and a null written here is read back as
            // null.
            dest.writeParcelable(this.countDownBean, flags);
        }

        protected CountdownAreaModel(Parcel in) {
            this.countDownBean = in.readParcelable(CountDownBean.class.getClassLoader());
        }

        public static final Creator<CountdownAreaModel> CREATOR = new Creator<CountdownAreaModel>() {
            @Override
            public CountdownAreaModel createFromParcel(Parcel source) {
                return new CountdownAreaModel(source);
            }

            @Override
            public CountdownAreaModel[] newArray(int size) {
                return new CountdownAreaModel[size];
            }
        };
    }

    /**
     * Not annotated and not parcelled. It is false until code sets it.
     */
    public boolean showOperation;

    /**
     * An int type plus an icon. showCollect responds to type 1 and showCounsel to type 2.
     */
    public static class ActionButton implements Parcelable {
        public int type;
        public String icon;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.icon);
        }

        public ActionButton() {
        }

        protected ActionButton(Parcel in) {
            this.type = in.readInt();
            this.icon = in.readString();
        }

        public static final Creator<ActionButton> CREATOR = new Creator<ActionButton>() {
            @Override
            public ActionButton createFromParcel(Parcel source) {
                return new ActionButton(source);
            }

            @Override
            public ActionButton[] newArray(int size) {
                return new ActionButton[size];
            }
        };
    }

    /**
     * A null actionButton, or any type other than 1, gives false.
     */
    public boolean showCollect() {
        //type == 1时才展示收藏
        return actionButton != null && actionButton.type == 1;
    }

    /**
     * Only actionButton.type 2 shows the counsel (consult) action; a missing button shows nothing.
     */
    public boolean showCounsel() {
        return actionButton != null && actionButton.type == 2;
    }

    /**
     * A rank badge of a car: its icon and the text beside it.
     */
    public static class RankInfoTag implements Serializable {
        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "desc")
        public String desc;
    }


    /**
     * Holds the display for both subscription states and an int status that picks between them.
     */
    public static class SubscribeModel implements Parcelable {

        @JSONField(name = "unsubscribed")
        public CarModel.SubscribeStatus unSubscribed;
        @JSONField(name = "subscribed")
        public CarModel.SubscribeStatus subscribed;

        @JSONField(name = "status")
        public int status;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Returns the chosen state's icon, or "" when that state object is null. A non-null state
         * with a null icon still gives null.
         */
        public String getIcon() {
            SubscribeStatus status = getSubscribeStatus();
            return (status != null) ? status.icon : "";
        }

        /**
         * Status 1 selects subscribed. Any other value, including 0 and negatives, selects
         * unSubscribed. For example, status 2 gives unSubscribed.
         */
        public SubscribeStatus getSubscribeStatus() {
            if (status == 1) {
                return subscribed;
            }
            return unSubscribed;
        }

        /**
         * Returns "" for both a null state and an empty text, so callers never get null from here.
         */
        public String getText() {
            SubscribeStatus status = getSubscribeStatus();
            return (status != null && !TextUtils.isEmpty(status.text)) ? status.text : "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeParcelable(this.unSubscribed, flags);
            dest.writeParcelable(this.subscribed, flags);
        }

        public SubscribeModel() {
        }

        protected SubscribeModel(Parcel in) {
            this.status = in.readInt();
            this.unSubscribed = in.readParcelable(CarModel.SubscribeStatus.class.getClassLoader());
            this.subscribed = in.readParcelable(CarModel.SubscribeStatus.class.getClassLoader());
        }

        public static final Creator<SubscribeModel> CREATOR = new Creator<SubscribeModel>() {
            @Override
            public SubscribeModel createFromParcel(Parcel source) {
                return new SubscribeModel(source);
            }

            @Override
            public SubscribeModel[] newArray(int size) {
                return new SubscribeModel[size];
            }
        };
    }

    /**
     * Icon, icon size, text and url for one subscription state. verify() does not touch it.
     */
    public static class SubscribeStatus implements Parcelable {
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "iconHeight")
        public int iconHeight;
        @JSONField(name = "iconWidth")
        public int iconWidth;
        @JSONField(name = "text")
        public String text;
        @JSONField(name = "url")
        public String url;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeInt(this.iconHeight);
            dest.writeInt(this.iconWidth);
            dest.writeString(this.text);
        }

        public SubscribeStatus() {
        }

        protected SubscribeStatus(Parcel in) {
            this.icon = in.readString();
            this.iconHeight = in.readInt();
            this.iconWidth = in.readInt();
            this.text = in.readString();
        }

        public static final Creator<SubscribeStatus> CREATOR = new Creator<SubscribeStatus>() {
            @Override
            public SubscribeStatus createFromParcel(Parcel source) {
                return new SubscribeStatus(source);
            }

            @Override
            public SubscribeStatus[] newArray(int size) {
                return new SubscribeStatus[size];
            }
        };
    }

    /**
     * A sub-item that carries only a free-form bizData map. Equality and hashing depend on that
     * map alone.
     */
    public static class MoreCarItemModel implements Parcelable {
        @JSONField(name = "bizData")
        public HashMap<Object, Object> bizData;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Requires the exact same class, so a subclass instance never equals a MoreCarItemModel.
         * The maps are then compared with Objects.equals, so two items with null maps are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MoreCarItemModel model = (MoreCarItemModel) o;
            return Objects.equals(bizData, model.bizData);
        }

        /**
         * Gives 0 for a null map, which stays consistent with equals treating two null maps as
         * equal.
         */
        @Override
        public int hashCode() {
            return (bizData != null ? bizData.hashCode() : 0);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeMap writes each key and value with Parcel.writeValue, which throws a
            // RuntimeException for any type it cannot marshal.
            dest.writeMap(this.bizData);
        }

        public MoreCarItemModel() {
        }

        protected MoreCarItemModel(Parcel in) {
            this.bizData = in.readHashMap(HashMap.class.getClassLoader());
        }

        public static final Creator<MoreCarItemModel> CREATOR = new Creator<MoreCarItemModel>() {
            @Override
            public MoreCarItemModel createFromParcel(Parcel source) {
                return new MoreCarItemModel(source);
            }

            @Override
            public MoreCarItemModel[] newArray(int size) {
                return new MoreCarItemModel[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeString(this.clueId);
        dest.writeString(this.mPuid);
        dest.writeString(this.mLicenseDate);
        dest.writeParcelable(this.mPriceDesc, flags);
        dest.writeString(this.mPrice);
        dest.writeString(this.mFirstPay);
        dest.writeString(this.mInstalmentLabel);
        dest.writeString(this.mMsrp);
        dest.writeString(this.mRoadHaul);
        dest.writeString(this.mThumbImg);
        dest.writeString(this.titleLittleIcon);
        dest.writeString(this.buttonIcon);
        dest.writeString(this.firstPayRange);
        dest.writeString(this.subtitle);
        dest.writeString(this.mDetailUrl);
        // Booleans have no dedicated write here. Each is stored as byte 1 or 0 and read back with
        // readByte() != 0.
        dest.writeByte(this.mNewPost ? (byte) 1 : (byte) 0);
        dest.writeString(this.mGearbox);
        dest.writeByte(this.mNonlocal ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCityName);
        dest.writeString(this.mCarCityName);
        dest.writeString(this.mCpcAdIcon);
        dest.writeParcelable(this.mThumbImageTag, flags);
        // Lists written with writeList are paired with readList into a fresh ArrayList in the
        // reading constructor.
        dest.writeList(this.hotPamars);
        // String lists use writeStringList, which pairs with createStringArrayList on the read
        // side.
        dest.writeStringList(this.mImageList);
        dest.writeStringList(this.bgGradientColor);
        dest.writeParcelable(this.mTopPromote, flags);
        dest.writeParcelable(this.mBottomPromote, flags);
        dest.writeParcelable(this.mTags, flags);
        dest.writeParcelable(this.mBottomTags, flags);
        dest.writeList(this.mTitleTags);
        dest.writeList(this.mScrollLabel);
        dest.writeString(this.mSaleType);
        dest.writeString(this.mTrackTag);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.mShowVR);
        dest.writeString(this.mIsCollected);
        dest.writeString(this.mVideoIcon);
        dest.writeString(this.mTagType);
        dest.writeList(this.mListTags);
        dest.writeString(this.mUrl);
        dest.writeString(this.cpcAdTracking);
        dest.writeParcelable(this.promoteTag, flags);
        dest.writeList(this.functionTags);
        dest.writeParcelable(this.locationTags, flags);
        dest.writeInt(this.carType);
        dest.writeString(this.newCarDes);
        dest.writeParcelable(this.subscribeModel, flags);
        dest.writeInt(this.backgroundType);
        dest.writeList(this.rankList);
        dest.writeParcelable(this.carItemCountDown, flags);
        dest.writeString(this.priceColor);
        dest.writeList(this.carList);
        dest.writeString(this.highLightSubTitle);
        dest.writeList(this.adviserList);
        // Unlike bgGradientColor, this string list goes through writeList, so the reader must use
        // readList and not createStringArrayList.
        dest.writeList(this.gradientsBgColor);
    }

    /**
     * All three conditions must hold: an empty mBannerStyleType, carType 0, and no subscribeCard.
     * For example, carType 1 gives false even when the other two hold.
     */
    public boolean isUsedCar() {
        return TextUtils.isEmpty(mBannerStyleType) && carType == 0 && subscribeCard == null;
    }

    /**
     * Leaves every field at its initializer default: empty lists, empty promotes, and null or zero
     * for the rest.
     */
    public CarModel() {
    }

    /**
     * Gives the negation of EmptyUtil.b applied to bottomContentTags.
     */
    public boolean hasImageBottomBanner() {
        return !EmptyUtil.b(bottomContentTags);
    }

    //图片右下角icon
    public boolean hasImageBottomRight() {
        // Gives the negation of EmptyUtil.b applied to imageBottomRight.
        return !EmptyUtil.b(imageBottomRight);
    }

    /**
     * Needs both strings. For example, a background with an empty description gives false.
     */
    public boolean hasPriceExtra() {
        return !TextUtils.isEmpty(mPriceExtraBg) && !TextUtils.isEmpty(mPriceExtraDesc);
    }

    /**
     * Only the exact string "1" counts. "0", "true", null and "" all give false.
     */
    public boolean isCollected() {
        return !TextUtils.isEmpty(mIsCollected) && "1".equals(mIsCollected);
    }

    /**
     * Field initializers run before this body. Fields it never assigns, such as titleBottom and
     * bottomTagPamars, therefore stay as empty lists, while the others are replaced by the values
     * read here.
     */
    protected CarModel(Parcel in) {
        this.mTitle = in.readString();
        this.clueId = in.readString();
        this.mPuid = in.readString();
        this.mLicenseDate = in.readString();
        this.mPriceDesc = in.readParcelable(Tags.class.getClassLoader());
        this.mPrice = in.readString();
        this.mFirstPay = in.readString();
        this.mInstalmentLabel = in.readString();
        this.mMsrp = in.readString();
        this.mRoadHaul = in.readString();
        this.mThumbImg = in.readString();
        this.titleLittleIcon = in.readString();
        this.buttonIcon = in.readString();
        this.firstPayRange = in.readString();
        this.subtitle = in.readString();
        this.mDetailUrl = in.readString();
        this.mNewPost = in.readByte() != 0;
        this.mGearbox = in.readString();
        this.mNonlocal = in.readByte() != 0;
        this.mCityName = in.readString();
        this.mCarCityName = in.readString();
        this.mCpcAdIcon = in.readString();
        this.mThumbImageTag = in.readParcelable(ThumbImageTag.class.getClassLoader());
        // Each readList field first gets a new list, because readList adds into the list it is
        // given and would fail on null.
        this.hotPamars = new ArrayList<HotParamsBean>();
        in.readList(this.hotPamars, HotParamsBean.class.getClassLoader());
        // createStringArrayList returns its own list, which may be null, and it replaces the
        // initializer's empty list.
        this.mImageList = in.createStringArrayList();
        this.bgGradientColor = in.createStringArrayList();
        // Overwrites the default new Promote(), so after unparcelling this can be null.
        this.mTopPromote = in.readParcelable(Promote.class.getClassLoader());
        this.mBottomPromote = in.readParcelable(Promote.class.getClassLoader());
        this.mTags = in.readParcelable(Tags.class.getClassLoader());
        this.mBottomTags = in.readParcelable(BottomTags.class.getClassLoader());
        this.mTitleTags = new ArrayList<TitleTag>();
        in.readList(this.mTitleTags, TitleTag.class.getClassLoader());
        this.mScrollLabel = new ArrayList<ScrollLabel>();
        in.readList(this.mScrollLabel, ScrollLabel.class.getClassLoader());
        this.mSaleType = in.readString();
        this.mTrackTag = in.readString();
        this.iconUrl = in.readString();
        this.mShowVR = in.readInt();
        this.mIsCollected = in.readString();
        this.mVideoIcon = in.readString();
        this.mTagType = in.readString();
        this.mListTags = new ArrayList<ListTag>();
        in.readList(this.mListTags, ListTag.class.getClassLoader());
        this.mUrl = in.readString();
        this.cpcAdTracking = in.readString();
        this.promoteTag = in.readParcelable(PromoteTag.class.getClassLoader());
        this.functionTags = new ArrayList<FunctionTags>();
        in.readList(this.functionTags, FunctionTags.class.getClassLoader());
        this.locationTags = in.readParcelable(LocationTags.class.getClassLoader());
        this.carType = in.readInt();
        this.newCarDes = in.readString();
        this.subscribeModel = in.readParcelable(SubscribeModel.class.getClassLoader());
        this.backgroundType = in.readInt();
        this.rankList = new ArrayList<HotParamsBean>();
        in.readList(this.rankList, HotParamsBean.class.getClassLoader());
        this.carItemCountDown = in.readParcelable(CountdownAreaModel.class.getClassLoader());
        this.priceColor = in.readString();
        this.carList = new ArrayList<MoreCarItemModel>();
        in.readList(this.carList, MoreCarItemModel.class.getClassLoader());
        this.highLightSubTitle = in.readString();
        this.adviserList = new ArrayList<AdviserItemBean>();
        in.readList(this.adviserList, AdviserItemBean.class.getClassLoader());
        // The last read. It pairs with the writeList of gradientsBgColor at the end of
        // writeToParcel.
        this.gradientsBgColor = new ArrayList<String>();
        in.readList(this.gradientsBgColor, String.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild a CarModel through the Parcel constructor, and newArray to
     * allocate typed arrays.
     */
    public static final Creator<CarModel> CREATOR = new Creator<CarModel>() {
        @Override
        public CarModel createFromParcel(Parcel source) {
            return new CarModel(source);
        }

        @Override
        public CarModel[] newArray(int size) {
            return new CarModel[size];
        }
    };

    /**
     * No JSON key and not parcelled. isUsedCar requires it to be empty.
     */
    public String mBannerStyleType;
}
