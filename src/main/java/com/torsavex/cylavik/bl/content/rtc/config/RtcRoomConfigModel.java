/*
 * Carries the live room page configuration that fastjson fills from the JSON keys named in each
 * field's annotation. Plain fields hold texts, durations and nested models. The getters add
 * behavior on top of them: two titles fall back to bundled string resources when the configured
 * value is empty, getQuizList flattens the comment question models into plain strings, and
 * isBottomComment turns the numeric show type into a flag.
 */
package com.torsavex.cylavik.bl.content.rtc.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.RtcQusItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播间页面配置模型
 */
public class RtcRoomConfigModel {

    /**
     * 题目文案
     */
    @JSONField(name = "seekExplanationComment")
    public String seekExplanationComment;
    /**
     * 多选题目文案
     */
    @JSONField(name = "multiOptionComment")
    public String multiOptionComment;

    /**
     * 直播特殊弹窗后点击按钮，到动画消失时间
     */
    @JSONField(name = "validateNodeTrainTime")
    public int validateNodeTrainTime;

    /**
     * 新用户入场引导配置
     */
    @JSONField(name = "enterValidateConfigData")
    public RtcGuideConfigModel guideConfigModel;

    /**
     * 用户等待时长
     */
    @JSONField(name = "userWaitTime")
    public String userWaitTime;

    /**
     * 用户等待提示
     */
    @JSONField(name = "userCallTip")
    public String userCallTip;

    /**
     * 用户多久显示 引导文案
     */
    @JSONField(name = "userCallTipDuration")
    public int userCallTipDuration;

    /**
     * 用户等待文字
     */
    @JSONField(name = "userWaitTimeText")
    public String userWaitTimeText;

    @JSONField(name = "liveSuspendTitle")
    public String liveSuspendTitle;

    /**
     * 后台离开 文案
     */
    public String getLiveSuspendTitle() {
        // An empty configured title is replaced by the resource text. If reading the resource
        // throws, for example when there is no app context, the error is printed and the empty
        // configured value is returned instead.
        if (EmptyUtil.isEmpty(liveSuspendTitle)) {
            try {
                return Common.getInstance().getContext().getResources().getString(R.string.rtc_room_video_empty);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return liveSuspendTitle;
    }

    @JSONField(name = "cameraCloseTitle")
    public String cameraCloseTitle;

    public String getCameraCloseTitle() {
        // Uses the same fallback as the suspend title, with the camera-closed resource string.
        if (EmptyUtil.isEmpty(cameraCloseTitle)) {
            try {
                return Common.getInstance().getContext().getResources().getString(R.string.rtc_room_camera_close);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cameraCloseTitle;
    }

    /**
     * 评论默认文案
     */
    @JSONField(name = "commentDefault")
    public String commentDefault;

    @JSONField(name = "commentNotice")
    public String commentNotice;

    /**
     * 评论问题
     */
    @JSONField(name = "commentQuiz")
    public List<CommentQuizModel> commentQuiz;

    /**
     * 评论展示形式 2为底部
     */
    @JSONField(name = "commentShowType")
    public int commentShowType;

    /**
     * 滚动消息
     */
    @JSONField(name = "scrollQuestion")
    public List<RtcQusItemModel> list = Collections.emptyList();

    /**
     * 获取评论问题列表
     */
    public List<String> getQuizList() {
        // Always returns a new list, which is empty when there are no quiz models. Entries keep
        // the source order, and a model whose quiz is null adds a null string.
        List<String> list = new ArrayList<>();
        if (EmptyUtil.isEmpty(commentQuiz)) {
            return list;
        }
        for (CommentQuizModel item : commentQuiz) {
            list.add(item.quiz);
        }
        return list;
    }


    /**
     * 是否底部展示评论列表
     */
    public boolean isBottomComment() {
        // Any value other than 2, including the default 0 when the key is absent, means comments
        // are not shown at the bottom.
        return commentShowType == 2;
    }

}
