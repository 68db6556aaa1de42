/*
 * Holds a card built from strings rather than components: a title, two action strings, a list of
 * action strings, a list of ProblemTab entries, and the tk_mti and tk_params values. Fastjson
 * JSONField annotations map JSON keys to differently named fields: the key list fills
 * problemTabList, and tk_mti and tk_params fill tkMti and tkParams. The other fields use their own
 * names as keys. Each ProblemTab uses the one-letter keys t, q and a for its tab name, its problem
 * strings and its integer list.
 */
package com.cylavik.im.imsdk.bean.kf;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Template23MsgBean {
    private String title;
    private String navAction;
    private String changeAction;
    private List<String> actions;
    /**
     * The JSON key is list, not problemTabList, so changing the name value here changes which key
     * is read and written.
     */
    @JSONField(name = "list")
    private List<ProblemTab> problemTabList;
    @JSONField(name = "tk_mti")
    private String tkMti;
    @JSONField(name = "tk_params")
    private String tkParams;

    public List<String> getActions() {
        return actions;
    }

    public String getChangeAction() {
        return changeAction;
    }

    public String getNavAction() {
        return navAction;
    }

    public List<ProblemTab> getProblemTabList() {
        return problemTabList;
    }

    public String getTitle() {
        return title;
    }

    public String getTkMti() {
        return tkMti;
    }

    public String getTkParams() {
        return tkParams;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setChangeAction(String changeAction) {
        this.changeAction = changeAction;
    }

    public void setNavAction(String navAction) {
        this.navAction = navAction;
    }

    public void setProblemTabList(List<ProblemTab> problemTabList) {
        this.problemTabList = problemTabList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTkMti(String tkMti) {
        this.tkMti = tkMti;
    }

    public void setTkParams(String tkParams) {
        this.tkParams = tkParams;
    }

    /**
     * One tab entry, whose three fields are bound to the short JSON keys declared on them rather
     * than to their Java names.
     */
    public static class ProblemTab {
        @JSONField(name = "t")
        private String tabName;
        @JSONField(name = "q")
        private List<String> problemList;
        /**
         * These are integers, while the outer actions list holds strings; nothing in this class
         * links the two.
         */
        @JSONField(name = "a")
        private List<Integer> actionList;

        public List<Integer> getActionList() {
            return actionList;
        }

        public List<String> getProblemList() {
            return problemList;
        }

        public String getTabName() {
            return tabName;
        }

        public void setActionList(List<Integer> actionList) {
            this.actionList = actionList;
        }

        public void setProblemList(List<String> problemList) {
            this.problemList = problemList;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
