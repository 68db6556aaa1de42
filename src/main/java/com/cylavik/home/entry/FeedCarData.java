/*
 * Holds the data for one feed card. It is split into areas that can each be null: picture and
 * tags, title and collect info, price, bottom tags and a countdown, plus an opaque tracking
 * object. Every type here is a plain mutable holder filled only through setters. A few derived
 * checks read the fields so that callers can ask one question instead of repeating null and empty
 * tests. All classes implement Serializable, so an instance can be written with Java serialization
 * only if every object reachable from it is serializable too, including the tracking value and the
 * imported tag models.
 */
package com.cylavik.home.entry;

import android.text.TextUtils;

import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;

import java.io.Serializable;
import java.util.List;

/**
 * Feed 卡片数据：车型信息、图片、价格等
 */
public class FeedCarData implements Serializable {

    /**
     * Primitive, so it reads 0 until set; nothing in this file gives any particular value a
     * meaning.
     */
    private int itemType;

    /**
     * Each area reference may be null and its getter returns it unchanged, so callers must check
     * it before reaching into it.
     */
    private PriceArea priceArea;

    private SkuPicArea skuPicArea;

    private SkuBasicArea skuBasicArea;

    private BottomArea bottomArea;

    private CountdownArea countdownArea;

    /**
     * Typed as Object and never read here. Serializing the card throws NotSerializableException if
     * the object stored here is not itself serializable.
     */
    private Object tracking;

    public BottomArea getBottomArea() {
        return bottomArea;
    }

    public CountdownArea getCountdownArea() {
        return countdownArea;
    }

    public int getItemType() {
        return itemType;
    }

    public PriceArea getPriceArea() {
        return priceArea;
    }

    public SkuBasicArea getSkuBasicArea() {
        return skuBasicArea;
    }

    public SkuPicArea getSkuPicArea() {
        return skuPicArea;
    }

    public Object getTracking() {
        return tracking;
    }

    public void setBottomArea(BottomArea bottomArea) {
        this.bottomArea = bottomArea;
    }

    public void setCountdownArea(CountdownArea countdownArea) {
        this.countdownArea = countdownArea;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPriceArea(PriceArea priceArea) {
        this.priceArea = priceArea;
    }

    public void setSkuBasicArea(SkuBasicArea skuBasicArea) {
        this.skuBasicArea = skuBasicArea;
    }

    public void setSkuPicArea(SkuPicArea skuPicArea) {
        this.skuPicArea = skuPicArea;
    }

    public void setTracking(Object tracking) {
        this.tracking = tracking;
    }

    /**
     * Image region of the card: the picture URL, tag lists for the four corners, a middle list, a
     * belt list and a gradient color list. It also has a list named priceBehind that, unlike
     * PriceArea's field of the same name, holds HotParamsBean items rather than a single
     * PriceBehind.
     */
    public static class SkuPicArea implements Serializable {

        private List<FunctionTagModel> topLeftTag;

        private List<FunctionTagModel> topRightTag;

        private List<TagItem> midTag;

        private List<TagItem> beltTag;

        private List<HotParamsBean> priceBehind;

        private List<FunctionTagModel> bottomLeftTag;

        private List<FunctionTagModel> bottomRightTag;

        private String pictureUrl;

        private List<String> gradientsBgColor;

        public List<TagItem> getBeltTag() {
            return beltTag;
        }

        public List<FunctionTagModel> getBottomLeftTag() {
            return bottomLeftTag;
        }

        public List<FunctionTagModel> getBottomRightTag() {
            return bottomRightTag;
        }

        public List<String> getGradientsBgColor() {
            return gradientsBgColor;
        }

        public List<TagItem> getMidTag() {
            return midTag;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public List<HotParamsBean> getPriceBehind() {
            return priceBehind;
        }

        public List<FunctionTagModel> getTopLeftTag() {
            return topLeftTag;
        }

        public List<FunctionTagModel> getTopRightTag() {
            return topRightTag;
        }

        /**
         * True as soon as beltTag has at least one element. The elements themselves are not
         * inspected, so a list holding one tag with no text or icon still counts.
         */
        public boolean hasImageBottomBanner() {
            return beltTag != null && !beltTag.isEmpty();
        }

        /**
         * Looks only at the first belt tag. It needs a non-empty list, a customAttrMap on element
         * 0, and a leftImg on that map that is neither null nor empty. The && chain
         * short-circuits, so each static accessor runs only after the check before it has passed;
         * reordering it would let extractLeftImg dereference a null map. Example: beltTag = [tag
         * whose leftImg is ""] gives false, and an image on a second tag is never seen.
         */
        public boolean hasLeftImage() {
            return beltTag != null && !beltTag.isEmpty()
                    && TagItem.extractCustomAttrMap(beltTag.get(0)) != null
                    && CustomAttrMap.extractLeftImg(TagItem.extractCustomAttrMap(beltTag.get(0))) != null
                    && !CustomAttrMap.extractLeftImg(TagItem.extractCustomAttrMap(beltTag.get(0))).isEmpty();
        }

        public boolean hasMidTag() {
            return midTag != null && !midTag.isEmpty();
        }

        /**
         * Reversed sense compared with the has* checks: it returns true for both a null list and
         * an empty one.
         */
        public boolean isPriceBehindEmpty() {
            return priceBehind == null || priceBehind.isEmpty();
        }

        public void setBeltTag(List<TagItem> beltTag) {
            this.beltTag = beltTag;
        }

        public void setBottomLeftTag(List<FunctionTagModel> bottomLeftTag) {
            this.bottomLeftTag = bottomLeftTag;
        }

        public void setBottomRightTag(List<FunctionTagModel> bottomRightTag) {
            this.bottomRightTag = bottomRightTag;
        }

        public void setGradientsBgColor(List<String> gradientsBgColor) {
            this.gradientsBgColor = gradientsBgColor;
        }

        public void setMidTag(List<TagItem> midTag) {
            this.midTag = midTag;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setPriceBehind(List<HotParamsBean> priceBehind) {
            this.priceBehind = priceBehind;
        }

        public void setTopLeftTag(List<FunctionTagModel> topLeftTag) {
            this.topLeftTag = topLeftTag;
        }

        public void setTopRightTag(List<FunctionTagModel> topRightTag) {
            this.topRightTag = topRightTag;
        }
    }

    /**
     * Title block of the card: the title and its id, title tags, a combined info line, a battery
     * description, a jump URL, a boxed clue id, and two separate collect values.
     */
    public static class SkuBasicArea implements Serializable {

        private Long clueId;
        private String mainTitle;

        private String mainTitleId;

        private List<ImageTagItem> titleTag;

        private String combinedInfo;

        /**
         * Boxed so that it can be absent; read it through isCarCollect rather than unboxing it
         * directly.
         */
        private Integer isCollected;

        private String batteryLifeDesc;

        private String jumpUrl;

        /**
         * Primitive and independent of isCollected. It defaults to false, and nothing here derives
         * either value from the other.
         */
        private boolean showCollect;
        public String getBatteryLifeDesc() {
            return batteryLifeDesc;
        }

        public Long getClueId() {
            return clueId;
        }

        public String getCombinedInfo() {
            return combinedInfo;
        }

        public Integer getIsCollected() {
            return isCollected;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getMainTitleId() {
            return mainTitleId;
        }

        public List<ImageTagItem> getTitleTag() {
            return titleTag;
        }

        /**
         * Both null and "" count as empty, but a string of spaces does not.
         */
        public boolean isBatteryLifeDescEmpty() {
            return batteryLifeDesc == null || batteryLifeDesc.isEmpty();
        }

        /**
         * Only the exact value 1 counts as collected; null, 0 and 2 all give false. The null test
         * must come first because comparing a null Integer with 1 unboxes it and throws
         * NullPointerException.
         */
        public boolean isCarCollect() {
            return isCollected != null && isCollected == 1;
        }

        /**
         * Same rule as isBatteryLifeDescEmpty: null and "" are empty, whitespace is not.
         */
        public boolean isCombinedInfoEmpty() {
            return combinedInfo == null || combinedInfo.isEmpty();
        }

        public boolean isShowCollect() {
            return showCollect;
        }

        public void setBatteryLifeDesc(String batteryLifeDesc) {
            this.batteryLifeDesc = batteryLifeDesc;
        }

        public void setClueId(Long clueId) {
            this.clueId = clueId;
        }

        public void setCombinedInfo(String combinedInfo) {
            this.combinedInfo = combinedInfo;
        }

        public void setIsCollected(Integer isCollected) {
            this.isCollected = isCollected;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setMainTitleId(String mainTitleId) {
            this.mainTitleId = mainTitleId;
        }

        public void setShowCollect(boolean showCollect) {
            this.showCollect = showCollect;
        }

        public void setTitleTag(List<ImageTagItem> titleTag) {
            this.titleTag = titleTag;
        }
    }

    /**
     * Price block: a main Price, a second Price named fristPay, a description string and a single
     * PriceBehind marker made of an icon and text.
     */
    public static class PriceArea implements Serializable {

        private Price price;
        private Price fristPay;
        private String priceDesc;
        private PriceBehind priceBehind;

        public Price getFristPay() {
            return fristPay;
        }

        public Price getPrice() {
            return price;
        }

        public PriceBehind getPriceBehind() {
            return priceBehind;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        /**
         * True when the marker has an icon, text or both. TextUtils.isEmpty treats null and ""
         * alike, so a PriceBehind whose fields are all null reads as having no content, the same
         * as a null priceBehind.
         */
        public boolean hasPriceBehindContent() {
            if (priceBehind == null) {
                return false;
            }
            return !TextUtils.isEmpty(priceBehind.getIcon()) || !TextUtils.isEmpty(priceBehind.getText());
        }

        public void setFristPay(Price fristPay) {
            this.fristPay = fristPay;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public void setPriceBehind(PriceBehind priceBehind) {
            this.priceBehind = priceBehind;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        /**
         * The icon takes priority: this is true whenever an icon is present, whatever the text
         * holds.
         */
        public boolean shouldShowPriceBehindIcon() {
            return priceBehind != null && !TextUtils.isEmpty(priceBehind.getIcon());
        }

        /**
         * True when there is text but no icon, so this and shouldShowPriceBehindIcon never both
         * return true. Together they are true exactly when hasPriceBehindContent is. Example: icon
         * null with text "x" gives text-only; icon "a" with text "x" gives the icon check instead.
         */
        public boolean shouldShowPriceBehindTextOnly() {
            return priceBehind != null && !TextUtils.isEmpty(priceBehind.getText())
                    && TextUtils.isEmpty(priceBehind.getIcon());
        }
    }

    /**
     * Extra attributes attached to a TagItem; hasLeftImage reads leftImg from the first belt tag.
     */
    public static class CustomAttrMap implements Serializable {

        /**
         * Package-private static accessor that returns the same field as getLeftImg. It
         * dereferences map directly, so callers must test the map for null first, as hasLeftImage
         * does.
         */
        static String extractLeftImg(CustomAttrMap map) {
            return map.leftImg;
        }

        private String leftImg;
        private String textListGradientColor;

        public String getLeftImg() {
            return leftImg;
        }

        public String getTextListGradientColor() {
            return textListGradientColor;
        }

        public void setLeftImg(String leftImg) {
            this.leftImg = leftImg;
        }

        public void setTextListGradientColor(String textListGradientColor) {
            this.textListGradientColor = textListGradientColor;
        }
    }

    /**
     * One entry of the middle and belt tag lists: text, id, an icon with its size, a background, a
     * tracker key and id, and an optional CustomAttrMap. The icon size is stored as primitive
     * ints, so an unset size reads 0.
     */
    public static class TagItem implements Serializable {

        /**
         * Returns the same value as getCustomAttrMap. It dereferences tagItem directly, so the
         * caller must pass a non-null tag.
         */
        static CustomAttrMap extractCustomAttrMap(TagItem tagItem) {
            return tagItem.customAttrMap;
        }

        private String text;

        private String id;

        private int iconWidth;

        private int iconHeight;

        private String icon;

        private String background;

        private String trackerKey;

        private String trackerId;

        private CustomAttrMap customAttrMap;

        public String getBackground() {
            return background;
        }

        public CustomAttrMap getCustomAttrMap() {
            return customAttrMap;
        }

        public String getIcon() {
            return icon;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getTrackerId() {
            return trackerId;
        }

        public String getTrackerKey() {
            return trackerKey;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCustomAttrMap(CustomAttrMap customAttrMap) {
            this.customAttrMap = customAttrMap;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
        }

        public void setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTrackerId(String trackerId) {
            this.trackerId = trackerId;
        }

        public void setTrackerKey(String trackerKey) {
            this.trackerKey = trackerKey;
        }
    }

    /**
     * Marker read by PriceArea's priceBehind checks. Unlike TagItem, its icon size is a boxed
     * Integer, so an unset size is null rather than 0 and must be checked before unboxing.
     */
    public static class PriceBehind implements Serializable {

        private Integer iconWidth;

        private Integer iconHeight;

        private String icon;

        private String text;

        private String color;

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getIconHeight() {
            return iconHeight;
        }

        public Integer getIconWidth() {
            return iconWidth;
        }

        public String getText() {
            return text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconHeight(Integer iconHeight) {
            this.iconHeight = iconHeight;
        }

        public void setIconWidth(Integer iconWidth) {
            this.iconWidth = iconWidth;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * A price held as three strings: a preformatted string, a unit and a value. Nothing here
     * parses, converts or combines them.
     */
    public static class Price implements Serializable {

        private String priceString;

        private String unit;

        private String value;

        public String getPriceString() {
            return priceString;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setPriceString(String priceString) {
            this.priceString = priceString;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Two HotParamsBean lists, each with an emptiness check that treats null and an empty list the
     * same way.
     */
    public static class BottomArea implements Serializable {
        private List<HotParamsBean> bottomTag;
        private List<HotParamsBean> titleBottom;

        public List<HotParamsBean> getBottomTag() {
            return bottomTag;
        }

        public List<HotParamsBean> getTitleBottom() {
            return titleBottom;
        }

        public boolean isBottomTagEmpty() {
            return bottomTag == null || bottomTag.isEmpty();
        }

        public boolean isTitleBottomEmpty() {
            return titleBottom == null || titleBottom.isEmpty();
        }

        public void setBottomTag(List<HotParamsBean> bottomTag) {
            this.bottomTag = bottomTag;
        }

        public void setTitleBottom(List<HotParamsBean> titleBottom) {
            this.titleBottom = titleBottom;
        }
    }

    /**
     * Wrapper whose only content is the exclusive-price countdown, which may be null.
     */
    public static class CountdownArea implements Serializable {
        private ExclusivePriceCountdown exclusivePriceCountdown;

        public ExclusivePriceCountdown getExclusivePriceCountdown() {
            return exclusivePriceCountdown;
        }

        public void setExclusivePriceCountdown(ExclusivePriceCountdown exclusivePriceCountdown) {
            this.exclusivePriceCountdown = exclusivePriceCountdown;
        }
    }

    /**
     * Countdown data: two boxed Long times plus expired and ongoing texts, an icon and a text
     * color. Nothing here compares the times or chooses between ongoingText and expiredText. Both
     * Long fields can be null, so unboxing them without a check throws NullPointerException.
     */
    public static class ExclusivePriceCountdown implements Serializable {
        private Long currentTime;
        private Long expireTime;
        private String expiredText;
        private String icon;
        private String ongoingText;
        private String textColor;

        public Long getCurrentTime() {
            return currentTime;
        }

        public Long getExpireTime() {
            return expireTime;
        }

        public String getExpiredText() {
            return expiredText;
        }

        public String getIcon() {
            return icon;
        }

        public String getOngoingText() {
            return ongoingText;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setCurrentTime(Long currentTime) {
            this.currentTime = currentTime;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }

        public void setExpiredText(String expiredText) {
            this.expiredText = expiredText;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setOngoingText(String ongoingText) {
            this.ongoingText = ongoingText;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }
}
