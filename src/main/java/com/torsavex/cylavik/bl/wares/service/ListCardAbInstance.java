/*
 * Process-wide holder for an A/B configuration, created lazily through Singleton. setAbConfig
 * overwrites the index and the group together. Only the group is readable, and getAbGroup returns
 * null until setAbConfig has been called.
 */
package com.torsavex.cylavik.bl.wares.service;

import com.torsavex.awesome.common.base.Singleton;

public class ListCardAbInstance{

    private static final Singleton<ListCardAbInstance> singleton = new Singleton<ListCardAbInstance>() {
        @Override
        protected ListCardAbInstance create() {
            return new ListCardAbInstance();
        }
    };

    private int abIndex;
    private String abGroup;

    public static ListCardAbInstance getInstance() {
        return singleton.get();
    }

    private ListCardAbInstance() {
    }

    public String getAbGroup() {
        return abGroup;
    }

    public void setAbConfig(int abIndex, String abGroup) {
        this.abIndex = abIndex;
        this.abGroup = abGroup;
    }
}
