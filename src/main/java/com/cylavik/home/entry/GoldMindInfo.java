/*
 * Holds the configuration for one page section. It has a version, a city name and a display count,
 * and a default entry with image, text and jump URL. Background images are given both as a single
 * mindBg string and as a mindBgs list. It also holds a service name, description and URL, a
 * location card, a left title and icon, a location address and icon, and carousel images with
 * their size. All classes here are plain mutable holders with getters and setters and, unlike
 * FeedCarData, none of them implements Serializable; isCarouselImagesEmpty is the only derived
 * check.
 */
package com.cylavik.home.entry;

import java.util.List;

public class GoldMindInfo {

    private String version;
    private String cityName;
    /**
     * Primitive, so it reads 0 when unset; nothing in this class limits any list by it.
     */
    private int showNum;
    private DefaultMindData defaultData;
    /**
     * Kept separately from the single mindBg string; no code here keeps the two in step.
     */
    private List<String> mindBgs;

    private String serviceName;
    private String serviceDesc;
    private String serviceUrl;
    private String mindImage;

    /**
     * Nested card data that may be null, and its leftLines list may be null as well.
     */
    private LocationInfo locationInfo;

    private String leftTitle;
    private String leftIcon;

    private String locationAddr;
    private String locationIcon;

    private List<String> carouselImages;

    private String mindBg;

    /**
     * The carousel size is stored as primitive ints, so an unset size reads 0. Any caller that
     * derives an aspect ratio from these values has to guard against dividing by 0.
     */
    private int carouselImageHeight;
    private int carouselImageWidth;

    public int getCarouselImageHeight() {
        return carouselImageHeight;
    }

    public int getCarouselImageWidth() {
        return carouselImageWidth;
    }

    public List<String> getCarouselImages() {
        return carouselImages;
    }

    public String getCityName() {
        return cityName;
    }

    public DefaultMindData getDefaultData() {
        return defaultData;
    }

    public String getLeftIcon() {
        return leftIcon;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public String getLocationAddr() {
        return locationAddr;
    }

    public String getLocationIcon() {
        return locationIcon;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public String getMindBg() {
        return mindBg;
    }

    public List<String> getMindBgs() {
        return mindBgs;
    }

    public String getMindImage() {
        return mindImage;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public int getShowNum() {
        return showNum;
    }

    public String getVersion() {
        return version;
    }

    /**
     * True for both a null list and an empty one, so callers need one test instead of two.
     */
    public boolean isCarouselImagesEmpty() {
        return carouselImages == null || carouselImages.isEmpty();
    }

    public void setCarouselImageHeight(int carouselImageHeight) {
        this.carouselImageHeight = carouselImageHeight;
    }

    public void setCarouselImageWidth(int carouselImageWidth) {
        this.carouselImageWidth = carouselImageWidth;
    }

    public void setCarouselImages(List<String> carouselImages) {
        this.carouselImages = carouselImages;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDefaultData(DefaultMindData defaultData) {
        this.defaultData = defaultData;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setLocationAddr(String locationAddr) {
        this.locationAddr = locationAddr;
    }

    public void setLocationIcon(String locationIcon) {
        this.locationIcon = locationIcon;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setMindBg(String mindBg) {
        this.mindBg = mindBg;
    }

    public void setMindBgs(List<String> mindBgs) {
        this.mindBgs = mindBgs;
    }

    public void setMindImage(String mindImage) {
        this.mindImage = mindImage;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Image, text and jump URL held in defaultData; no code here decides when it is used in place
     * of the other fields.
     */
    public static class DefaultMindData {

        private String image;
        private String jumpUrl;
        private String text;

        public String getImage() {
            return image;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getText() {
            return text;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * One line of the location card: a left icon, an info icon and a list of info strings, and
     * that list may be null.
     */
    public static class LeftLine {

        private String leftIcon;
        private String infoIcon;
        private List<String> infoText;

        public String getInfoIcon() {
            return infoIcon;
        }

        public List<String> getInfoText() {
            return infoText;
        }

        public String getLeftIcon() {
            return leftIcon;
        }

        public void setInfoIcon(String infoIcon) {
            this.infoIcon = infoIcon;
        }

        public void setInfoText(List<String> infoText) {
            this.infoText = infoText;
        }

        public void setLeftIcon(String leftIcon) {
            this.leftIcon = leftIcon;
        }
    }

    /**
     * Location card made of a background image, a right image and an ordered list of LeftLine
     * entries.
     */
    public static class LocationInfo {

        private List<LeftLine> leftLines;
        private String bgImage;
        private String rightImage;

        public String getBgImage() {
            return bgImage;
        }

        public List<LeftLine> getLeftLines() {
            return leftLines;
        }

        public String getRightImage() {
            return rightImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public void setLeftLines(List<LeftLine> leftLines) {
            this.leftLines = leftLines;
        }

        public void setRightImage(String rightImage) {
            this.rightImage = rightImage;
        }
    }
}
