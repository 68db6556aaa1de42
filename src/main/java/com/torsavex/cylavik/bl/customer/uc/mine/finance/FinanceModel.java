/*
 * Data for the older small finance card, read by fastjson using the names in the annotations, plus
 * helpers that choose which layout variant and optional rows to show. The status constants feed
 * isViewApplying and isViewWithLabel, and isViewWithTitle is defined by those two being false.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.finance;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @des 老金融卡片（小卡片
 */
public class FinanceModel implements Serializable {

    public static final int STATUS_NOT_APPLY = 1; // 未申请访问
    public static final int STATUS_APPLY_START = 2; // 有绽额度
    public static final int STATUS_APPLYING = 3; // 申请中
    public static final int STATUS_APPLY_END = 4; // 申请结束


    public static final int LEVEL_BEST = 5; // 优质
    public static final int LEVEL_GOOD = 4; // 良好
    public static final int LEVEL_NORMAL = 3; // 一般

    @JSONField(name = "creditStatus")
    public int status;
    @JSONField(name = "creditLevel")
    public String level;
    @JSONField(name = "creditLimitFormat")
    public String limitValue;
    @JSONField(name = "creditLimitDesc")
    public String limitDesc;
    /**
     * The fragment multiplies this by 1000 to set the countdown target and starts the countdown
     * only when it is greater than zero.
     */
    @JSONField(name = "validEndTime")
    public long expriyTime;
    @JSONField(name = "validEndTimeDesc")
    public String expriyDesc;
    @JSONField(name = "tagImgUrl")
    public String labelUrl;
    @JSONField(name = "action")
    public SkipModel skipModel;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "comment")
    public String desc;

    public static class SkipModel {
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "text")
        public String text;
    }

    public boolean isViewApplying() {
        return status == STATUS_APPLYING;
    }

    /**
     * Status 2 alone is not enough; an empty level string drops the card back to another variant.
     */
    public boolean isViewWithLabel() {
        return status == STATUS_APPLY_START && !TextUtils.isEmpty(level);
    }

    public boolean isViewWithTitle() {
        // The three variants never overlap: status 2 with level "5" gives the label view, status 3
        // gives the applying view, and status 1 with a title gives the title view.
        return !isViewWithLabel() && !isViewApplying() && !TextUtils.isEmpty(title);
    }

    /**
     * 展示有效期
     * @return true-展示，false-不展示
     */
    public boolean showExprid() {
        // The validity row needs both the text and a positive end time, so a description with an
        // end time of 0 stays hidden.
        return !TextUtils.isEmpty(expriyDesc) && expriyTime > 0;
    }

    /**
     * 展示额度信息
     * @return true-展示，false-不展示
     */

    public boolean showLimit() {
        // Both the limit text and the formatted value must be non-empty; either one alone hides
        // the limit row.
        return !TextUtils.isEmpty(limitDesc) && !TextUtils.isEmpty(limitValue);
    }

}
