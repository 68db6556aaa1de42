/*
 * Fastjson model of a nested push payload: a show_type number, a _jmsgid_ id, and an m_content
 * object holding title, text and an n_extras object with the push message id and content.
 * VivoClickReceiver parses a message's skip content into it and reads m_content.n_extras.
 */
package com.torsavex.awesome.push.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class JiMessageContent {

    @JSONField(name = "show_type")
    private int showType;

    @JSONField(name = "m_content")
    private Mcontent mContent;

    @JSONField(name = "_jmsgid_")
    private String jmsgid;

    public String getJmsgid() {
        return jmsgid;
    }

    public void setJmsgid(String jmsgid) {
        this.jmsgid = jmsgid;
    }

    public Mcontent getmContent() {
        return mContent;
    }

    public void setmContent(Mcontent mContent) {
        this.mContent = mContent;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Maps the m_content object. As a non-static inner class, each instance belongs to an
     * enclosing JiMessageContent.
     */
    public class Mcontent {

        @JSONField(name = "n_extras")
        private NExtras nExtras;

        /**
         * Accessor names differ from field names: getnContnt returns nConent, which is read from
         * the n_content key.
         */
        public String getnContnt() {
            return nConent;
        }

        public void setnContnt(String nContnt) {
            this.nConent = nContnt;
        }

        public NExtras getnExtras() {
            return nExtras;
        }

        public void setnExtras(NExtras nExtras) {
            this.nExtras = nExtras;
        }

        public String getnTtile() {
            return nTtile;
        }

        public void setnTtile(String nTtile) {
            this.nTtile = nTtile;
        }

        @JSONField(name = "n_content")
        private String nConent;

        @JSONField(name = "n_title")
        private String nTtile;

        /**
         * Maps n_extras. VivoClickReceiver copies its pushMessageId and content into MessageData's
         * extras.
         */
        public class NExtras {

            @JSONField(name = "push_message_id")
            private String pushMessageId;

            @JSONField(name = "content")
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPushMessageId() {
                return pushMessageId;
            }

            public void setPushMessageId(String pushMessageId) {
                this.pushMessageId = pushMessageId;
            }
        }


    }


}
