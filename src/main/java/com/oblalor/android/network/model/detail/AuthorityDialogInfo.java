package com.oblalor.android.network.model.detail;

/**
 * 授权弹窗对象
 */
public class AuthorityDialogInfo {
    /**
     * 属性字段的描述，必填
     */
    public String title;
    /**
     * 属性字段的描述，必填
     */
    public String subTitle;
    /**
     * 输入框的提示，选填
     */
    public String tip;
    /**
     *  提示，选填
     */
    public String tip2;
    /**
     * 授权按钮文本，选填
     */
    public String btnTextOk;
    /**
     * 取消按钮文本，选填
     */
    public String btnText;
    /**
     * 背景图片链接
     */
    public String bgIamge;
    /**
     * 标题图标
     */
    public String dialogTitleIcon;
    /**
     * 标题
     */
    public String dialogTitle;

}
