/*
 * Four plain public strings with no JSON annotations and no behaviour; it is Serializable, so it
 * can travel in an Intent or Bundle.
 */
package com.oblalor.android.network.model;

import java.io.Serializable;

/**
 * 需要IM处理的定制快捷按钮的参数Model类
 */

public class ImShortcutActionParamModel implements Serializable {
    public String title; //标题
    public String url; //点击跳转页面链接

    public String text; //文本

    public String tk_p_mti;
}
