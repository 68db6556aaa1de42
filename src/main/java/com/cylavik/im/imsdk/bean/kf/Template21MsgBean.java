/*
 * Holds a title area, a description, a change action, a list of Template20Option rows and a bottom
 * description. Each row pairs a content component with a button component, so the list carries one
 * content and button pair per entry. All state sits in plain fields behind accessors, with no
 * checks.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

public class Template21MsgBean {
    /**
     *     标题区
     */
    private ComponentBean title;

    /**
     *     描述
     */
    private ComponentBean desc;

    /**
     * This action is kept apart from the rows; no field ties it to any single Template20Option.
     */
    private ActionBean changeAction;

    private List<Template20Option> list;

    /**
     * Separate from desc; both are optional and independent of each other.
     */
    private ComponentBean bottomDesc;

    public ComponentBean getBottomDesc() {
        return bottomDesc;
    }

    public ActionBean getChangeAction() {
        return changeAction;
    }

    public ComponentBean getDesc() {
        return desc;
    }

    public List<Template20Option> getList() {
        return list;
    }

    public ComponentBean getTitle() {
        return title;
    }

    public void setBottomDesc(ComponentBean bottomDesc) {
        this.bottomDesc = bottomDesc;
    }

    public void setChangeAction(ActionBean changeAction) {
        this.changeAction = changeAction;
    }

    public void setDesc(ComponentBean desc) {
        this.desc = desc;
    }

    public void setList(List<Template20Option> list) {
        this.list = list;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    /**
     * Despite its name, this class is declared inside Template21MsgBean, so outside code refers to
     * it as Template21MsgBean.Template20Option.
     */
    public static class Template20Option {
        private ComponentBean content;
        private ComponentBean btn;

        public ComponentBean getBtn() {
            return btn;
        }

        public ComponentBean getContent() {
            return content;
        }

        public void setBtn(ComponentBean btn) {
            this.btn = btn;
        }

        public void setContent(ComponentBean content) {
            this.content = content;
        }
    }
}
