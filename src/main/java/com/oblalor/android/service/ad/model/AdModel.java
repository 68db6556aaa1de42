package com.oblalor.android.service.ad.model;

import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad picked by AdService for a position, copied from the splash ad item; localImagePath is
 * set once its image has been downloaded.
 */
public class AdModel {
    public String id;
    public String title;
    public String imgUrl;
    public String link;
    public String ge;
    public int templateId;
    public String content;
    public int posIndex;
    public final List<BtnEntity> btnList = new ArrayList<>();
    public BannerService.BannerActivity bannerActivity;
    /**
     * When the ad was copied from the served item, in ms.
     */
    public long createTime;
    public String localImagePath;

    /**
     * One button of the ad.
     */
    public static class BtnEntity {
        public String title;
        public String color;
        public String ge;
        public String link;
    }
}
