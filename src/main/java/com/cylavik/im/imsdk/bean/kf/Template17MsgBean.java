/*
 * Holds a title, a bottom button and a list of SelectItem groups. Each group pairs its own title
 * with a list of ComponentBean entries, which gives a two-level structure.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

public class Template17MsgBean {
    private ComponentBean bottomBtn;
    private ComponentBean title;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes the caller
     * makes to that list show through getList.
     */
    private List<SelectItem> list;

    public ComponentBean getBottomBtn() {
        return bottomBtn;
    }

    public List<SelectItem> getList() {
        return list;
    }

    public ComponentBean getTitle() {
        return title;
    }

    public void setBottomBtn(ComponentBean bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public void setList(List<SelectItem> list) {
        this.list = list;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    /**
     * One group in the outer list; its list field holds the ComponentBean entries grouped under
     * this title and stays null until set.
     */
    public static class SelectItem {
        private ComponentBean title;
        private List<ComponentBean> list;

        public List<ComponentBean> getList() {
            return list;
        }

        public ComponentBean getTitle() {
            return title;
        }

        public void setList(List<ComponentBean> list) {
            this.list = list;
        }

        public void setTitle(ComponentBean title) {
            this.title = title;
        }
    }

}
