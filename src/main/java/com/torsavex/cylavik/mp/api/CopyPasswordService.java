package com.torsavex.cylavik.mp.api;

import android.app.Activity;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 复制口令
 */
public interface CopyPasswordService extends Service {

    /**
     * 生成口令结果回调
     */
    interface GeneratePasswordListener {
        /**
         * 生成口令回调
         *
         * @param generatePasswordModel 口令模型
         */
        void onPasswordGenerated(GeneratePasswordModel generatePasswordModel);
    }

    /**
     * 显示口令弹窗
     *
     * @param activity 所在需要展示activity
     * @param pwd      口令
     */
    void showPasswordDialog(Activity activity, String pwd);

    /**
     * 生成口令
     *
     * @param activity 所在页面的Activity
     * @param param    参数
     * @param listener 回调函数
     */
    void generatePassword(Activity activity, Map<String, String> param, GeneratePasswordListener listener);

    /**
     * 复制口令
     *
     * @param activity context
     */
    void copyPassword(Activity activity);

    /**
     * 控制口令功能是否开启
     *
     * @return 口令功能是否开启
     */
    boolean isPasswordEnabled();

    /**
     * 获取口令弹窗是否展示
     *
     * @return 口令弹窗是否展示
     */
    boolean isPasswordShown();

    /**
     * 口令弹窗显示与隐藏的处理
     *
     * @param activity activity
     * @param showing  弹窗是否显示
     */
    void showPopUp(Activity activity, boolean showing);

    /**
     * 设置口令开关
     *
     * @param enabled 开关值
     */
    void setPasswordEnabled(boolean enabled);


    /**
     * 口令模型
     */
    class GeneratePasswordModel implements Serializable {

        /**
         * validStatus is kept as a raw int; its values are not interpreted here.
         */
        @JSONField(name = "validStatus")
        public int validStatus;

        /**
         * The JSON key is popup while the Java field is popUpModel, so renaming the field does not
         * change parsing but changing the annotation does.
         */
        @JSONField(name = "popup")
        public PopUpModel popUpModel;

        @JSONField(name = "sharePassword")
        public String sharePassword;

        /**
         * 口令弹窗model
         */
        public static class PopUpModel implements Serializable {

            @JSONField(name = "title")
            public String title;

            @JSONField(name = "content")
            public String content;

            /**
             * buttons may be null or empty when the server sends none, so callers should check
             * before indexing.
             */
            @JSONField(name = "buttons")
            public List<PopUpBtnModel> buttons;

        }

        /**
         * 口令弹窗按钮
         */
        public static class PopUpBtnModel implements Serializable {
            @JSONField(name = "text")
            public String text;

            @JSONField(name = "type")
            public String type;
        }
    }
}
