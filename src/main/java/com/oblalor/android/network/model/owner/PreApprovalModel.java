/*
 * Holds the pre-approval card state bound by fastjson and decides which layout and rows to show.
 * The status picks one of three mutually exclusive views through isViewWithLabel, isViewApplying
 * and isViewWithTitle. The limit row and the expiry row each appear only when both of their values
 * are present.
 */
package com.oblalor.android.network.model.owner;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class PreApprovalModel {

    public static final int STATUS_NOT_APPLY = 1;
    public static final int STATUS_APPLY_START = 2;
    public static final int STATUS_APPLYING = 3;
    public static final int STATUS_APPLY_END = 4;


    public static final int LEVEL_BEST = 5;
    public static final int LEVEL_GOOD = 4;
    public static final int LEVEL_NORMAL = 3;


    /**
     * 当前状态
     * <ol>
     * <li>1,尚未申请</li>
     * <li>2,申请成功</li>
     * <li>3,申请中</li>
     * <li>4,申请失败</li>
     * </ol>
     */
    @JSONField(name = "creditStatus")
    public int status;

    /**
     * 卡片标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 标签
     */
    @JSONField(name = "creditLevel")
    public String level;

    /**
     * 标签图标
     */
    @JSONField(name = "tagImgUrl")
    public String labelUrl;

    /**
     * 描述信息
     */
    @JSONField(name = "comment")
    public String desc;

    /**
     * 额度信息标题
     */
    @JSONField(name = "creditLimitDesc")
    public String limitDesc;

    /**
     * 额度值
     */
    @JSONField(name = "creditLimitFormat")
    public String limitValue;

    /**
     * 过期日期
     */
    @JSONField(name = "validEndTimeDesc")
    public String expriyDesc;

    /**
     * 过期时间
     */
    @JSONField(name = "validEndTime")
    public long expriyTime;

    /**
     * 跳转数据
     */
    @JSONField(name = "action")
    public SkipModel skipModel;

    /**
     * The label view needs STATUS_APPLY_START and a non-empty level; status 2 with an empty level
     * falls through to the title view.
     */
    public boolean isViewWithLabel() {
        return status == STATUS_APPLY_START && !TextUtils.isEmpty(level);
    }

    /**
     * Complement of the other two views. The label view needs status 2 and the applying view needs
     * status 3, so exactly one of the three predicates holds for any status; status 1 or 4, for
     * example, gives the title view.
     */
    public boolean isViewWithTitle() {
        return !isViewWithLabel() && !isViewApplying();
    }

    public boolean isViewApplying() {
        return status == STATUS_APPLYING;
    }

    public boolean showLimit() {
        return !TextUtils.isEmpty(limitDesc) && !TextUtils.isEmpty(limitValue);
    }

    public boolean showExprid() {
        // Needs both the expiry text and a positive expriyTime, so a zero time hides the row even
        // when text is present.
        return !TextUtils.isEmpty(expriyDesc) && expriyTime > 0;
    }

    public static class SkipModel {
        /**
         * 文本
         */
        @JSONField(name = "text")
        public String text;

        /**
         * 打开类型
         * <ol>
         * <li>1,打开H5</li>
         * <li>2,打开M</li>
         * </ol>
         */
        @JSONField(name = "type")
        public int type;

        /**
         * 链接
         */
        @JSONField(name = "url")
        public String url;
    }
}
