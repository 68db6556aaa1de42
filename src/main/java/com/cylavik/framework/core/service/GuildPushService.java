/*
 * Declares a service contract plus two nested types: a listener that receives an integer dialog
 * event type, and a simple holder for a guide's title, content and button text.
 */
package com.cylavik.framework.core.service;

import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;

public interface GuildPushService extends Service {
    interface DialogActionListener {
        /**
         * 对话框事件回调
         *
         * @param type 事件类型
         */
        void onDialogAction(int type);
    }

    /**
     * Implements Serializable, so it can go through Java serialization, for example as an Intent
     * or Bundle extra. The constructor sets the three fields, but they stay public and mutable.
     */
    class GuildModel implements Serializable {
        public GuildModel(String guildTitle, String guildContent, String guildButtonText){
            this.guildTitle = guildTitle;
            this.guildContent = guildContent;
            this.guildButtonText = guildButtonText;
        }
        public String guildTitle;
        public String guildContent;
        public String guildButtonText;
    }
}
