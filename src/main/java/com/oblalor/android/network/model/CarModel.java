/*
 * Holds one car listing entry that fastjson fills from JSON through the @JSONField key names, and
 * that Android can pass between components as a Parcelable. The parcel constructor reads values in
 * exactly the sequence writeToParcel writes them, so the two must be edited together. Each nested
 * tag, promote and icon type follows the same pairing with its own CREATOR. Some list-page flags
 * are set only through setters and are left out of the parcel. A few checks (collected state,
 * plain used-car item, instalment label, verify) derive booleans from the fields.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;
import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Verify through verify() below, which requires five identifying and display fields to
 * be non-empty.
 */
public class CarModel implements Parcelable, Verify {

    /**
     * Android finds the public static CREATOR field by reflection to rebuild a CarModel.
     * createFromParcel hands off to the protected parcel constructor, and newArray supplies typed
     * arrays for parcelled arrays.
     */
    public static final Creator<CarModel> CREATOR = new Creator<CarModel>() {
        @Override
        public CarModel createFromParcel(Parcel in) {
            return new CarModel(in);
        }

        @Override
        public CarModel[] newArray(int size) {
            return new CarModel[size];
        }
    };

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "clue_id")
    public String clueId;

    @JSONField(name = "puid")
    public String mPuid;

    @JSONField(name = "license_date")
    public String mLicenseDate;

    /**
     * Reuses the Tags type that also backs mTags, so a price description can carry titled lists of
     * small, new-small and big Tag entries plus a type.
     */
    @JSONField(name = "price_desc")
    public Tags mPriceDesc;

    @JSONField(name = "price")
    public String mPrice;

    @JSONField(name = "first_pay")
    public String mFirstPay;

    /**
     * Filled from key finance_discount_off_price. A non-empty value is one of the two conditions
     * checked by showInstalmentLabel.
     */
    @JSONField(name = "finance_discount_off_price")
    public String mInstalmentLabel;

    @JSONField(name = "msrp")
    public String mMsrp;

    @JSONField(name = "road_haul")
    public String mRoadHaul;

    @JSONField(name = "thumb_img")
    public String mThumbImg;

    @JSONField(name = "detail_url")
    public String mDetailUrl;

    @JSONField(name = "new_post")
    public boolean mNewPost;

    @JSONField(name = "gearbox")
    public String mGearbox;

    @JSONField(name = "nonlocal")
    public boolean mNonlocal;

    @JSONField(name = "city_name")
    public String mCityName;

    @JSONField(name = "car_city_name")
    public String mCarCityName;

    @JSONField(name = "cpc_ad_icon")
    public String mCpcAdIcon;

    @JSONField(name = "thumb_image_tags")
    public ThumbImageTag mThumbImageTag;

    /**
     * Starts as an empty list, so reading code can iterate before or without JSON input unless the
     * field is replaced by null.
     */
    @JSONField(name = "hot_params")
    public List<HotParamsBean> hotPamars = new ArrayList<>();

    @JSONField(name = "image_list")
    public List<String> mImageList = new ArrayList<>();

    /**
     * Both promote fields start as empty Promote objects rather than null. A parcel round trip
     * turns them back into null if null was written.
     */
    @JSONField(name = "top_promote")
    public Promote mTopPromote = new Promote();

    @JSONField(name = "bottom_promote")
    public Promote mBottomPromote = new Promote();

    @JSONField(name = "tags")
    public Tags mTags;

    @JSONField(name = "bottom_tags")
    public BottomTags mBottomTags;

    @JSONField(name = "title_tags")
    public List<TitleTag> mTitleTags = new ArrayList<>();

    @JSONField(name = "sale_type")
    public String mSaleType;

    @JSONField(name = "tracking_tag")
    public String mTrackTag;

    @JSONField(name = "icon")
    public String iconUrl;

    /**
     * Has no JSONField and is not written to the parcel, so a CarModel rebuilt from a parcel
     * always has this back at true.
     */
    public boolean isShowDivider = true;

    /**
     * The VR flag arrives as an int (is_vr) and is parcelled with writeInt/readInt, not as a
     * boolean byte.
     */
    @JSONField(name = "is_vr")
    public int mShowVR;

    /**
     * Kept as a string, and isCollected only treats the exact value "1" as collected.
     */
    @JSONField(name = "is_collected")
    public String mIsCollected;

    @JSONField(name = "bottom_tag")
    public BottomTag mBottomLabel;

    // 车系列表角标字段
    @JSONField(name = "new_video_icon")
    public String mNewVideoIcon;

    @JSONField(name = "new_car_des")
    public String newCarDes;

    @JSONField(name = "video_icon")
    public String mVideoIcon;

    @JSONField(name = "video_icon_type")
    public String mTagType;

    //混入精选车源车系标识
    private boolean isShowSeries; // 是不是混车系item

    @JSONField(name = "price_extra_desc")
    public String mPriceExtraDesc;

    @JSONField(name = "price_extra_bg")
    public String mPriceExtraBg;

    /**
     * Not mapped from JSON. It is filled locally but carried through the parcel with
     * writeList/readList.
     */
    public ArrayList<RelateCarSeriesModel.RelateCarSeries> relateCarSeriesList = new ArrayList<>();// 关联车系集合

    @JSONField(name = "list_tags")
    public List<ListTag> mListTags = new ArrayList<>();

    @JSONField(name = "url")
    public String mUrl;

    //cpc广告追踪Id
    @JSONField(name = "cpc_ad_tracking")
    public String cpcAdTracking;

    /**
     * Neither this nor the other local flags below (other-city, recommend, banner, subscribe) are
     * written to the parcel, so they reset to false or null after unparcelling.
     */
    private boolean isStrictShop; // 是否是优质商家的房源

    /**
     * Assigned through setAdBanner. It is not parcelled, so it is null on a copy rebuilt from a
     * parcel.
     */
    public BannerService.AdModel mAdBanner; //广告Banner

    private boolean showOtherCityCarsView;// 是否是外地车源

    @JSONField(name = "titleIcon")
    public TitleIcon titleIcon;

    @JSONField(name = "promoteTags")
    public PromoteTag promoteTag;

    @JSONField(name = "service_tracking_info")
    public String serviceTrackingInfo;

    @JSONField(name = "majorEventTags")
    public MajorEventTag majorEventTag;

    @JSONField(name = "functionTags")
    public List<FunctionTags> functionTags;

    /**
     * Read from JSON but left out of writeToParcel, so an unparcelled copy has 0 here.
     */
    @JSONField(name = "car_status")
    public int carStatus;

    @JSONField(name = "locationTags")
    public LocationTags locationTags;

    //是不是首页的 两日达 混车系
    private boolean isShowRecommendTag;

    //是不是推荐数据
    private boolean isRecommend;

    // 是否是推荐列表最后一条数据
    private boolean isLastRecommend;
    //临时数据
    private boolean showRecommendView;

    //临时数据
    private String recommondTitle;

    /**
     * isCarListItem compares this against USED_CAR_TYPE. Its int default of 0 means an item with
     * no car_type key counts as a used car.
     */
    @JSONField(name = "car_type")
    public int carType;

    //车源类型 0：非新车。 1：新车
    public static final int USED_CAR_TYPE = 0;
    public static final int NEW_CAR_TYPE = 1;

    /**
     * Any non-empty value makes isCarListItem return false, whatever carType holds.
     */
    public String mBannerStyleType; // 是否为banner

    /**
     * Not parcelled, so a copy rebuilt from a parcel has null here.
     */
    public ListPageModel.DealCarInfo dealCarInfo; // 成交车卡片，列表页本地填入

    public boolean isShowMiddleSubscribe; // 列表展示预约入口

    /**
     * Holds SUBSCRIBE_CAN_CLICK (0) or SUBSCRIBE_CAN_NOT_CLICK (1). The int default 0 equals
     * SUBSCRIBE_CAN_CLICK, so the entry counts as clickable until set.
     */
    public int middleSubscribeState; // 列表预约icon可点击状态，详情见SUBSCRIBE_CAN_NOT_CLICK

    public static final int SUBSCRIBE_CAN_CLICK = 0; // 可以点击

    public static final int SUBSCRIBE_CAN_NOT_CLICK = 1; // 不可点击

    @JSONField(name = "rankInfo")
    public RankInfoTag rankInfoTag;

    private boolean isShowMiddleBanner; // 是否展示Banner

    public boolean isShowMiddleBanner() {
        return isShowMiddleBanner;
    }

    public void setShowMiddleBanner(boolean showMiddleBanner) {
        isShowMiddleBanner = showMiddleBanner;
    }

    //四级列表 字段池
    public static final String APP_LIST_LIVE_TOP = "app_list_live_top";//置顶
    public static final String APP_LIST_STRICT_SELECTION_FIX_TOP = "app_list_strict_selection_fix_top";//固定位
    public static final String APP_LIST_STRICT_SELECTION_MIDDLE = "app_list_strict_selection_middle";//中间位

    public void setAdBanner(BannerService.AdModel model) {
        mAdBanner = model;
    }

    /**
     * Leaves every field at its initializer: empty lists for the initialised collections, two
     * empty Promote objects, isShowDivider true, and null or zero elsewhere.
     */
    public CarModel() {
    }


    /**
     * Field initializers run before this body, so any field not read here keeps its default. Among
     * these are mNewVideoIcon, mPriceExtraDesc, mPriceExtraBg, serviceTrackingInfo, majorEventTag,
     * carStatus, mBottomLabel, dealCarInfo and all the local display flags.
     */
    protected CarModel(Parcel in) {
        mTitle = in.readString();
        clueId = in.readString();
        mPuid = in.readString();
        mLicenseDate = in.readString();
        // readParcelable returns null when null was written. The nested type's class loader is
        // passed so its CREATOR can be found.
        mPriceDesc = in.readParcelable(Tags.class.getClassLoader());
        mPrice = in.readString();
        mFirstPay = in.readString();
        mInstalmentLabel = in.readString();
        mMsrp = in.readString();
        mRoadHaul = in.readString();
        mThumbImg = in.readString();
        mDetailUrl = in.readString();
        // Booleans travel as one byte, 1 or 0, so any non-zero byte reads back as true.
        mNewPost = in.readByte() != 0;
        mGearbox = in.readString();
        mNonlocal = in.readByte() != 0;
        mCityName = in.readString();
        mCarCityName = in.readString();
        mCpcAdIcon = in.readString();
        mThumbImageTag = in.readParcelable(ThumbImageTag.class.getClassLoader());
        // The list is replaced with a fresh one before readList, because readList appends into the
        // list it is given. Each element is rebuilt from the class name writeList stored with it,
        // and a null written list reads back as an empty one.
        hotPamars = new ArrayList<>();
        in.readList(hotPamars, HotParamsBean.class.getClassLoader());
        // createStringArrayList returns null when writeStringList was given null, so mImageList
        // can come back null even though its initializer is an empty list.
        mImageList = in.createStringArrayList();
        mTopPromote = in.readParcelable(Promote.class.getClassLoader());
        mBottomPromote = in.readParcelable(Promote.class.getClassLoader());
        mTags = in.readParcelable(Tags.class.getClassLoader());
        mBottomTags = in.readParcelable(BottomTags.class.getClassLoader());
        mTitleTags = new ArrayList<>();
        in.readList(mTitleTags, TitleTag.class.getClassLoader());
        mSaleType = in.readString();
        mTrackTag = in.readString();
        iconUrl = in.readString();
        mShowVR = in.readInt();
        mIsCollected = in.readString();
        mVideoIcon = in.readString();
        mTagType = in.readString();
        // The only locally set display flag that survives a parcel round trip.
        isShowSeries = in.readByte() != 0;
        relateCarSeriesList = new ArrayList<>();
        in.readList(relateCarSeriesList, RelateCarSeriesModel.RelateCarSeries.class.getClassLoader());
        // Unlike the other lists, mListTags is not reassigned first. It depends on the field
        // initializer having already made an empty list for readList to append into.
        in.readList(mListTags, ListTag.class.getClassLoader());

        mUrl = in.readString();
        cpcAdTracking = in.readString();
        titleIcon = in.readParcelable(TitleIcon.class.getClassLoader());
        promoteTag = in.readParcelable(PromoteTag.class.getClassLoader());
        functionTags = new ArrayList<>();
        in.readList(functionTags, FunctionTags.class.getClassLoader());
        locationTags = in.readParcelable(LocationTags.class.getClassLoader());
        carType = in.readInt();
        newCarDes = in.readString();
        // Last value read. A new parcelled field has to be appended both here and at the end of
        // writeToParcel at the same position, or every later read shifts.
        rankInfoTag = in.readParcelable(RankInfoTag.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the parcel constructor value for value. flags is passed on unchanged to every
        // nested writeParcelable.
        dest.writeString(mTitle);
        dest.writeString(clueId);
        dest.writeString(mPuid);
        dest.writeString(mLicenseDate);
        // writeParcelable accepts null, and the matching readParcelable then yields null.
        dest.writeParcelable(mPriceDesc, flags);
        dest.writeString(mPrice);
        dest.writeString(mFirstPay);
        dest.writeString(mInstalmentLabel);
        dest.writeString(mMsrp);
        dest.writeString(mRoadHaul);
        dest.writeString(mThumbImg);
        dest.writeString(mDetailUrl);
        // Booleans are stored as a single byte, 1 for true and 0 for false, matching the != 0 test
        // on read.
        dest.writeByte((byte) (mNewPost ? 1 : 0));
        dest.writeString(mGearbox);
        dest.writeByte((byte) (mNonlocal ? 1 : 0));
        dest.writeString(mCityName);
        dest.writeString(mCarCityName);
        dest.writeString(mCpcAdIcon);
        dest.writeParcelable(mThumbImageTag, flags);
        dest.writeList(hotPamars);
        // A null mImageList is written as a null list, which the reader turns into null again.
        dest.writeStringList(mImageList);
        dest.writeParcelable(mTopPromote, flags);
        dest.writeParcelable(mBottomPromote, flags);
        dest.writeParcelable(mTags, flags);
        dest.writeParcelable(mBottomTags, flags);
        dest.writeList(mTitleTags);
        dest.writeString(mSaleType);
        dest.writeString(mTrackTag);
        dest.writeString(iconUrl);
        dest.writeInt(mShowVR);
        dest.writeString(mIsCollected);
        dest.writeString(mVideoIcon);
        dest.writeString(mTagType);
        dest.writeByte((byte) (isShowSeries ? 1 : 0));
        dest.writeList(relateCarSeriesList);
        // Written with writeList so each ListTag is stored with its class name. This matches the
        // readList call that appends into the initialised mListTags.
        dest.writeList(mListTags);

        dest.writeString(mUrl);
        dest.writeString(cpcAdTracking);
        dest.writeParcelable(titleIcon, flags);
        dest.writeParcelable(promoteTag, flags);
        // functionTags has no initializer, so it may be null here. writeList accepts null, and the
        // reader then rebuilds it as an empty list rather than null.
        dest.writeList(functionTags);
        dest.writeParcelable(locationTags, flags);
        dest.writeInt(carType);
        dest.writeString(newCarDes);
        dest.writeParcelable(rankInfoTag, flags);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written to the parcel holds a file descriptor.
        return 0;
    }

    public boolean isShowSeries() {
        return isShowSeries;
    }

    public void setShowSeries(boolean showSeries) {
        isShowSeries = showSeries;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getPuid() {
        return mPuid;
    }

    public void setPuid(String puid) {
        mPuid = puid;
    }

    public String getLicenseDate() {
        return mLicenseDate;
    }

    public void setLicenseDate(String licenseDate) {
        mLicenseDate = licenseDate;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getFirstPay() {
        return mFirstPay;
    }

    public void setFirstPay(String firstPay) {
        mFirstPay = firstPay;
    }

    public String getMsrp() {
        return mMsrp;
    }

    public void setMsrp(String msrp) {
        mMsrp = msrp;
    }

    public String getRoadHaul() {
        return mRoadHaul;
    }

    public void setRoadHaul(String roadHaul) {
        mRoadHaul = roadHaul;
    }

    public String getThumbImg() {
        return mThumbImg;
    }

    public void setThumbImg(String thumbImg) {
        mThumbImg = thumbImg;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        mDetailUrl = detailUrl;
    }

    public boolean isNewPost() {
        return mNewPost;
    }

    public void setNewPost(boolean newPost) {
        mNewPost = newPost;
    }

    public String getGearbox() {
        return mGearbox;
    }

    public void setGearbox(String gearbox) {
        mGearbox = gearbox;
    }

    public boolean isNonlocal() {
        return mNonlocal;
    }

    public void setNonlocal(boolean nonlocal) {
        mNonlocal = nonlocal;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public String getCarCityName() {
        return mCarCityName;
    }

    public void setCarCityName(String carCityName) {
        mCarCityName = carCityName;
    }

    public List<HotParamsBean> getHotPamars() {
        return hotPamars;
    }

    public void setHotPamars(List<HotParamsBean> hotPamars) {
        this.hotPamars = hotPamars;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public void setImageList(List<String> imageList) {
        mImageList = imageList;
    }

    public Promote getTopPromote() {
        return mTopPromote;
    }

    public void setTopPromote(Promote topPromote) {
        mTopPromote = topPromote;
    }

    public Promote getBottomPromote() {
        return mBottomPromote;
    }

    public void setBottomPromote(Promote bottomPromote) {
        mBottomPromote = bottomPromote;
    }

    /**
     * Only the exact string "1" counts. For example "1" gives true, while "0", "true", "" or null
     * give false. The emptiness check fails first for null or "" before the equals test.
     */
    public boolean isCollected() {
        return !TextUtils.isEmpty(mIsCollected) && "1".equals(mIsCollected);
    }

    /**
     * True only when no banner style is set and carType is 0. For example carType 1 (NEW_CAR_TYPE)
     * or a non-empty mBannerStyleType gives false.
     */
    public boolean isCarListItem() {return TextUtils.isEmpty(mBannerStyleType) && carType == USED_CAR_TYPE;}

    public boolean showInstalmentLabel() {
        // The A/B switch is checked first. When it is off the label text is never looked at, and
        // when it is on an empty or null mInstalmentLabel still hides the label.
        return AbTestServiceImpl.getInstance().isInstalmentLabelEnabled() && !TextUtils.isEmpty(mInstalmentLabel);
    }

    public void setStrictShop(boolean strictShop) {
        isStrictShop = strictShop;
    }

    public void setShowRecommendTag(boolean showRecommendTag) {
        this.isShowRecommendTag = showRecommendTag;
    }

    public boolean isShowRecommendTag() {
        return isShowRecommendTag;
    }

    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLastRecommend(boolean lastRecommend) {
        isLastRecommend = lastRecommend;
    }

    public boolean isLastRecommend() {
        return isLastRecommend;
    }

    /**
     * Writes showRecommendView, the field behind isShowRecommend. This flag and recommondTitle are
     * set locally and are not parcelled.
     */
    public void setShowRecommend(boolean showRecommendView) {
        this.showRecommendView = showRecommendView;
    }

    public boolean isShowRecommend() {
        return showRecommendView;
    }

    public void setRecommondTitle(String recommondTitle) {
        this.recommondTitle = recommondTitle;
    }

    public String getRecommondTitle() {
        return recommondTitle;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public boolean isOtherCityCars() {
        return showOtherCityCarsView;
    }

    public void setShowOtherCityCars(boolean showOtherCityCars) {
        this.showOtherCityCarsView = showOtherCityCars;
    }

    public boolean isStrictShop() {
        return isStrictShop;
    }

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
     * Bottom tag row made of an icon plus a list of styled text segments read from key desc.
     */
    public static class BottomTags implements Parcelable {

        public String icon;

        /**
         * The JSON key desc maps to the list field descs, which starts empty.
         */
        @JSONField(name = "desc")
        public List<Desc> descs = new ArrayList<>();

        public static final Creator<BottomTags> CREATOR = new Creator<BottomTags>() {
            @Override
            public BottomTags createFromParcel(Parcel in) {
                return new BottomTags(in);
            }

            @Override
            public BottomTags[] newArray(int size) {
                return new BottomTags[size];
            }
        };

        public BottomTags() {
        }

        protected BottomTags (Parcel in) {
            icon = in.readString();
            // createTypedArrayList returns null when writeTypedList was given null, so descs can
            // come back null after unparcelling.
            descs = in.createTypedArrayList(Desc.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeTypedList(descs);
        }

        public static class Desc implements Parcelable {

            public String text;

            public String color;

            @JSONField(name = "font-size")
            public int fontSize;

            @JSONField(name = "padding-left")
            public int paddingLeft;

            public static final Creator<Desc> CREATOR = new Creator<Desc>() {
                @Override
                public Desc createFromParcel(Parcel in) {
                    return new Desc(in);
                }

                @Override
                public Desc[] newArray(int size) {
                    return new Desc[size];
                }
            };

            public Desc() {
            }

            /**
             * Reads text, color, fontSize, then paddingLeft, the same sequence writeToParcel uses
             * below.
             */
            protected Desc (Parcel in) {
                text = in.readString();
                color = in.readString();
                fontSize = in.readInt();
                paddingLeft = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(text);
                dest.writeString(color);
                dest.writeInt(fontSize);
                dest.writeInt(paddingLeft);
            }
        }

    }

    /**
     * Shared by both CarModel.mPriceDesc and CarModel.mTags. It groups three Tag lists under a
     * title and a type.
     */
    public static class Tags implements Parcelable {

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "small")
        public List<Tag> mSmallTags = new ArrayList<>();

        @JSONField(name = "new_small")
        public List<Tag> mNewSmallTags = new ArrayList<>();

        @JSONField(name = "big")
        public List<Tag> mBigTags = new ArrayList<>();

        // 标签类型
        @JSONField(name = "type")
        public int mType;

        public Tags() {}

        /**
         * Reads title, the small list, the new-small list, the big list, then type. The same
         * sequence must stay in writeToParcel.
         */
        protected Tags(Parcel in) {
            mTitle = in.readString();
            // Each typed list reads back as null if null was written, even though the fields start
            // as empty lists.
            mSmallTags = in.createTypedArrayList(Tag.CREATOR);
            mNewSmallTags = in.createTypedArrayList(Tag.CREATOR);
            mBigTags = in.createTypedArrayList(Tag.CREATOR);
            mType = in.readInt();
        }

        public static final Creator<Tags> CREATOR = new Creator<Tags>() {
            @Override
            public Tags createFromParcel(Parcel in) {
                return new Tags(in);
            }

            @Override
            public Tags[] newArray(int size) {
                return new Tags[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mTitle);
            dest.writeTypedList(mSmallTags);
            dest.writeTypedList(mNewSmallTags);
            dest.writeTypedList(mBigTags);
            dest.writeInt(mType);
        }

        @Override
        public String toString() {
            // Prints the title, the small and big lists and the type. mNewSmallTags is not
            // included in this text.
            return "Tags{" + "mTitle='" + mTitle + '\'' + ", mSmallTags=" + mSmallTags + ", mBigTags="
                    + mBigTags + ", mType=" + mType + '}';
        }
    }

    /**
     * A single label with a type, a title and a background image read from key backgroundImg.
     */
    public static class Tag implements Parcelable {
        // 标签类型
        @JSONField(name = "type")
        public int type;

        // 标题
        @JSONField(name = "title")
        public String title;

        // 标签背景图片
        @JSONField(name = "backgroundImg")
        public String bgImg;

        public Tag() {}

        /**
         * The parcel sequence is title, type, bgImg, which differs from the field declaration
         * order. writeToParcel follows this same sequence, and the two must stay matched.
         */
        protected Tag(Parcel in) {
            title = in.readString();
            type = in.readInt();
            bgImg = in.readString();
        }

        public static final Creator<Tag> CREATOR = new Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel in) {
                return new Tag(in);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(type);
            dest.writeString(bgImg);
        }
    }

    /**
     * Promotion text with its color and price, used for both the top and the bottom promote slots
     * of CarModel.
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
            dest.writeString(mText);
            dest.writeString(mColor);
            dest.writeString(mPrice);
        }

        public Promote() {
        }

        /**
         * Reads mText, mColor, mPrice in the same sequence writeToParcel writes them.
         */
        protected Promote(Parcel in) {
            mText = in.readString();
            mColor = in.readString();
            mPrice = in.readString();
        }

        public static final Parcelable.Creator<Promote> CREATOR = new Parcelable.Creator<Promote>() {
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
     * Wraps one image URL taken from key icon, shown as the thumbnail overlay in mThumbImageTag.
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
            dest.writeString(mImageUrl);
        }

        public ThumbImageTag() {
        }

        protected ThumbImageTag(Parcel in) {
            mImageUrl = in.readString();
        }

        public static final Parcelable.Creator<ThumbImageTag> CREATOR = new Parcelable.Creator<ThumbImageTag>() {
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

    public static class ListTag implements Parcelable {
        public String text;
        public String color;
        @JSONField(name = "background-color")
        public String backgroundColor;

        public ListTag() {
        }

        /**
         * Sequence text, color, backgroundColor, matching writeToParcel.
         */
        protected ListTag(Parcel in) {
            text = in.readString();
            color = in.readString();
            backgroundColor = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(color);
            dest.writeString(backgroundColor);
        }

        public static final Creator<ListTag> CREATOR = new Creator<ListTag>() {
            @Override
            public ListTag createFromParcel(Parcel in) {
                return new ListTag(in);
            }

            @Override
            public ListTag[] newArray(int size) {
                return new ListTag[size];
            }
        };
    }

    /**
     * Same three fields and parcel sequence as ListTag, but a separate type. The CarModel parcel
     * stores TitleTag elements by their own class name in mTitleTags.
     */
    public static class TitleTag implements Parcelable {
        public String text;
        public String color;
        @JSONField(name = "background-color")
        public String backgroundColor;

        public TitleTag() {
        }

        protected TitleTag(Parcel in) {
            text = in.readString();
            color = in.readString();
            backgroundColor = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(color);
            dest.writeString(backgroundColor);
        }

        public static final Creator<TitleTag> CREATOR = new Creator<TitleTag>() {
            @Override
            public TitleTag createFromParcel(Parcel in) {
                return new TitleTag(in);
            }

            @Override
            public TitleTag[] newArray(int size) {
                return new TitleTag[size];
            }
        };
    }

    /**
     * Title icon URL with its height and width in whatever units the JSON supplies. The values are
     * parcelled as icon, iconHeight, iconWidth.
     */
    public static class TitleIcon implements Parcelable{
        public String icon;

        public int iconHeight;

        public int iconWidth;

        public TitleIcon(){}

        protected TitleIcon(Parcel in) {
            icon = in.readString();
            iconHeight = in.readInt();
            iconWidth = in.readInt();
        }

        public static final Creator<TitleIcon> CREATOR = new Creator<TitleIcon>() {
            @Override
            public TitleIcon createFromParcel(Parcel in) {
                return new TitleIcon(in);
            }

            @Override
            public TitleIcon[] newArray(int size) {
                return new TitleIcon[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeInt(iconHeight);
            dest.writeInt(iconWidth);
        }
    }

    /**
     * Promotion label holding text and an icon, parcelled as text then icon.
     */
    public static class PromoteTag implements Parcelable{
        public String text;

        public String icon;

        public PromoteTag(){}

        protected PromoteTag(Parcel in) {
            text = in.readString();
            icon = in.readString();
        }

        public static final Creator<PromoteTag> CREATOR = new Creator<PromoteTag>() {
            @Override
            public PromoteTag createFromParcel(Parcel in) {
                return new PromoteTag(in);
            }

            @Override
            public PromoteTag[] newArray(int size) {
                return new PromoteTag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(icon);
        }
    }

    //卖车侧运营标签
    public static class MajorEventTag implements Parcelable{

        //标签文案
        public String text;

        //标签样式icon
        public String leftIcon;

        /**
         * An empty tag whose text and leftIcon stay null until JSON or a caller sets them.
         */
        public MajorEventTag(){}

        /**
         * Reads text then leftIcon, the same sequence as writeToParcel below.
         */
        protected MajorEventTag(Parcel in) {
            text = in.readString();
            leftIcon = in.readString();
        }

        public static final Creator<PromoteTag> CREATOR = new Creator<PromoteTag>() {
            @Override
            public PromoteTag createFromParcel(Parcel in) {
                return new PromoteTag(in);
            }

            @Override
            public PromoteTag[] newArray(int size) {
                return new PromoteTag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(leftIcon);
        }
    }

    //特殊功能标签
    public static class FunctionTags implements Parcelable {

        /**
         * Numeric tag type, parcelled first, before the icon.
         */
        public int type;

        /**
         * The image comes from key backgroundImg, the same key Tag uses for bgImg, but here it
         * lands in a field named icon.
         */
        @JSONField(name = "backgroundImg")
        public String icon;

        public FunctionTags(){}

        /**
         * Reads type then icon, the same sequence writeToParcel writes them.
         */
        protected FunctionTags(Parcel in) {
            type = in.readInt();
            icon = in.readString();
        }

        public static final Creator<FunctionTags> CREATOR = new Creator<FunctionTags>() {
            @Override
            public FunctionTags createFromParcel(Parcel in) {
                return new FunctionTags(in);
            }

            @Override
            public FunctionTags[] newArray(int size) {
                return new FunctionTags[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(icon);
        }
    }

    /**
     * Location label with text and an icon. It is parcelled as part of CarModel through
     * locationTags.
     */
    public static class LocationTags implements Parcelable{

        //文案
        public String text;

        //标签
        public String icon;

        public LocationTags(){}

        /**
         * Reads icon before text even though text is declared first. writeToParcel uses the same
         * icon-then-text sequence, and the two must stay in step.
         */
        protected LocationTags(Parcel in) {
            icon = in.readString();
            text = in.readString();
        }

        public static final Creator<LocationTags> CREATOR = new Creator<LocationTags>() {
            @Override
            public LocationTags createFromParcel(Parcel in) {
                return new LocationTags(in);
            }

            @Override
            public LocationTags[] newArray(int size) {
                return new LocationTags[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(text);
        }
    }

    /**
     * Single-text label stored in CarModel.mBottomLabel from key bottom_tag. CarModel itself does
     * not parcel that field.
     */
    public static class BottomTag implements Parcelable{
        public String text;

        public BottomTag(){}

        protected BottomTag(Parcel in) {
            text = in.readString();
        }

        public static final Creator<BottomTag> CREATOR = new Creator<BottomTag>() {
            @Override
            public BottomTag createFromParcel(Parcel in) {
                return new BottomTag(in);
            }

            @Override
            public BottomTag[] newArray(int size) {
                return new BottomTag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }
    }

    /**
     * Rank label with an icon and text, parcelled by CarModel as the last value in its sequence.
     */
    public static class RankInfoTag implements Parcelable {

        public String icon;
        public String text;

        public RankInfoTag() {}

        /**
         * Unlike the other nested parcel constructors this one is public. It reads icon then text,
         * matching writeToParcel.
         */
        public RankInfoTag(Parcel in) {
            icon = in.readString();
            text = in.readString();
        }

        public static final Creator<RankInfoTag> CREATOR = new Creator<RankInfoTag>() {
            @Override
            public RankInfoTag createFromParcel(Parcel in) {
                return new RankInfoTag(in);
            }

            @Override
            public RankInfoTag[] newArray(int size) {
                return new RankInfoTag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(text);
        }
    }

}
