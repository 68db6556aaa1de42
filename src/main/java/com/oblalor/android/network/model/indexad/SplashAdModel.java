/*
 * Parses the splash ad response and checks each ad. Item.verify returns true for a usable ad,
 * while its helpers verifyCommon and verifyBaomai answer the opposite question and return true
 * when something is missing or out of range; BtnEntity.verify again returns true when a button is
 * complete. Item also orders ads by posIndex through compareTo, and ext carries a back_interval
 * string.
 */
package com.oblalor.android.network.model.indexad;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Verify;
import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.List;

public class SplashAdModel implements Verify {

    /**
     * Final and created empty, so adList is never null, even when the response has no list key.
     */
    @JSONField(name = "list")
    public final List<Item> adList = new ArrayList<>();

    public Ext ext;

    public static class Ext {
        @JSONField(name = "back_interval")
        public String backInterval;
    }

    public static class Item implements Verify, Comparable<Item> {
        public String id;

        public String city;

        public String imgUrl;

        public long end_time;

        public long show_time;

        public long show_frequency;

        public int template_id;

        public int show_count;

        public String title;

        public String content;

        public String ge;

        public List<BtnEntity> btn;

        public String link;

        public int has_show;

        public int position;

        @JSONField(name = "activity")
        public BannerService.BannerActivity mBannerActivity;

        @JSONField(name = "pos_index")
        public int posIndex;

        public String localPath;

        @Override
        public int compareTo(Item o) {
            // Ascending by posIndex: posIndex 1 against 3 gives -2, so the ad at 1 sorts first.
            return posIndex - o.posIndex;
        }

        @Override
        public boolean verify() {
            // verifyCommon returns true on failure, so a true result here rejects the ad.
            if (verifyCommon()) {
                return false;
            }
            // Template 1 also needs link and ge, template 2 needs the verifyBaomai checks, and any
            // other id of 1 or more passes on the common checks alone.
            if (1 == template_id) {
                return !(TextUtils.isEmpty(link) || TextUtils.isEmpty(ge));
            } else if (2 == template_id) {
                if (verifyBaomai()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns true at the first failed rule: empty id or imgUrl, template_id below 1, or
         * end_time, show_time, show_count or show_frequency at 0 or less.
         */
        private boolean verifyCommon() {

            if (TextUtils.isEmpty(id)) {
                return true;
            }

            if (TextUtils.isEmpty(imgUrl)) {
                return true;
            }

            if (template_id < 1) {
                return true;
            }
            if (end_time <= 0) {
                return true;
            }
            if (show_time <= 0) {
                return true;
            }
            if (show_count <= 0) {
                return true;
            }
            return show_frequency <= 0;
        }

        private boolean verifyBaomai() {
            if (TextUtils.isEmpty(title)) {
                return true;
            }
            if (TextUtils.isEmpty(content)) {
                return true;
            }
            if (EmptyUtil.isEmpty(btn)) {
                return true;
            }
            // Two or more buttons are required: with one button this returns true and verify
            // returns false.
            if (btn.size() < 2) {
                return true;
            }
            // One null or incomplete button is enough to reject the whole ad.
            for (BtnEntity item : btn) {
                if (item == null || !item.verify()) {
                    return true;
                }
            }
            return false;
        }


        /**
         * Unlike the Item helpers, verify here returns true only when title, link, color and ge
         * are all non-empty.
         */
        public class BtnEntity implements Verify {
            public String title;

            public String link;

            public String color;

            public String ge;

            @Override
            public boolean verify() {
                if (TextUtils.isEmpty(title)) {
                    return false;
                }
                if (TextUtils.isEmpty(link)) {
                    return false;
                }
                if (TextUtils.isEmpty(color)) {
                    return false;
                }
                return !TextUtils.isEmpty(ge);
            }
        }
    }
}
