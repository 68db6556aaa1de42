/*
 * Picks the IMessageShow style for a message, then either builds its view or reports its view
 * type. A version with an entry in MessageConfigFactory.configs gets that entry's show class. Any
 * other version is parsed as a number and compared with 2.0. A null model or body, or any
 * exception, falls back to MessageShowExcept. createView and getShowType repeat the same decision,
 * so a change to one branch must be copied to the other or a row's type will not match the view
 * built for it.
 */
package com.cylavik.message.base;

import android.content.Context;
import android.view.View;

import com.cylavik.message.model.PackMessagelistModel;
import com.cylavik.message.show.IMessageShow;
import com.cylavik.message.show.MessageShowExcept;
import com.cylavik.message.show.MessageShowOld;
import com.cylavik.message.show.MessageShowUpdate;

/**
 * 根据版本号和配置创建消息样式View工厂类
 */
public class MessageShowFactory {
    public static View createView(Context context, PackMessagelistModel messageModel) {
        IMessageShow show = null;
        try {
            if (messageModel != null && messageModel.messageBody != null) {
                MessageConfig config = MessageConfigFactory.configs.get(messageModel.messageBody.message_version);
                if (config != null) {
                    Class clz = config.showClass;
                    show = (IMessageShow) clz.newInstance();
                } else {
                    // Only versions missing from configs get here. For example, "2.5" is above 2.0
                    // and gets MessageShowUpdate, "1.5" gets MessageShowOld, and "abc" throws
                    // NumberFormatException and reaches the catch.
                    if (Double.valueOf(messageModel.messageBody.message_version) > Double.valueOf("2.0")) {
                        show = new MessageShowUpdate();
                    } else {
                        show = new MessageShowOld();
                    }
                }
            }
        } catch (Exception e) {
            // falls back to MessageShowExcept below
        }
        if (show == null) {
            show = new MessageShowExcept();
        }
        return show.createView(context, messageModel);
    }

    /**
     * Type codes are config.code for configured versions (4 to 6 in the shown table), 2 for newer
     * versions, 3 for older ones and 1 for the exception style.
     */
    public static int getShowType(PackMessagelistModel messageModel) {
        int type = 0;
        IMessageShow show = null;
        try {
            if (messageModel != null && messageModel.messageBody != null) {
                MessageConfig config = MessageConfigFactory.configs.get(messageModel.messageBody.message_version);
                if (config != null) {
                    Class clz = config.showClass;
                    show = (IMessageShow) clz.newInstance();
                    type = config.code;
                } else {
                    if (Double.valueOf(messageModel.messageBody.message_version) > Double.valueOf("2.0")) {
                        show = new MessageShowUpdate();
                        type = 2;
                    } else {
                        show = new MessageShowOld();
                        type = 3;
                    }
                }
            }
        } catch (Exception e) {
            type = 1;
        }
        if (show == null) {
            type = 1;
            show = new MessageShowExcept();
        }
        return type;
    }
}
