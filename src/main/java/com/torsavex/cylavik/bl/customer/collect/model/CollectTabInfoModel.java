/*
 * A serializable model of per-tab corner data, parsed by fastjson from the keys collection, buy,
 * index, mine and sale. Each text getter returns the tab's cornerText, or "" when the tab is
 * missing or its text is null or empty, so callers never receive null. getUpdateOneEvent turns the
 * first present tab, in the order index, buy, sale, mine, into a CollectionUpdateNumEvent. The
 * collection tab is never chosen there.
 */
package com.torsavex.cylavik.bl.customer.collect.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.api.CollectionService;

import java.io.Serializable;

public class CollectTabInfoModel implements Serializable {

    /**
     * The JSON key "collection" binds to the field named tabInfo, so the field name differs from
     * its key.
     */
    @JSONField(name = "collection") public TabInfo tabInfo;

    @JSONField(name = "buy") public TabInfo buy;

    @JSONField(name = "index") public TabInfo index;

    @JSONField(name = "mine") public TabInfo mine;

    @JSONField(name = "sale") public TabInfo sale;

    public String getCollectionText() {
        return tabInfo != null && !TextUtils.isEmpty(tabInfo.cornerText) ? tabInfo.cornerText
                : "";
    }

    public String getIndexText() {
        return index != null && !TextUtils.isEmpty(index.cornerText) ? index.cornerText
                : "";
    }

    public String getBuyText() {
        return buy != null && !TextUtils.isEmpty(buy.cornerText) ? buy.cornerText
                : "";
    }

    public String getSaleText() {
        return sale != null && !TextUtils.isEmpty(sale.cornerText) ? sale.cornerText : "";
    }

    public String getMineText() {
        return mine != null && !TextUtils.isEmpty(mine.cornerText) ? mine.cornerText : "";
    }

    public CollectionService.CollectionUpdateNumEvent getUpdateOneEvent() {
        // If index, buy, sale and mine are all null, this constructor-built event is returned
        // unchanged.
        CollectionService.CollectionUpdateNumEvent event =
                new CollectionService.CollectionUpdateNumEvent(true, "", "");
        // 按 index、buy、sale、mine 的顺序取第一个存在的Tab
        if (index != null) {
            event.isUpdateOne = true;
            event.tabKey = "index";
            event.tabDes = !TextUtils.isEmpty(index.cornerText) ? index.cornerText : "";
            return event;
        }
        if (buy != null) {
            event.isUpdateOne = true;
            event.tabKey = "buy";
            event.tabDes = !TextUtils.isEmpty(buy.cornerText) ? buy.cornerText : "";
            return event;
        }
        if (sale != null) {
            event.isUpdateOne = true;
            event.tabKey = "sale";
            event.tabDes = !TextUtils.isEmpty(sale.cornerText) ? sale.cornerText : "";
            return event;
        }
        if (mine != null) {
            event.isUpdateOne = true;
            event.tabKey = "mine";
            event.tabDes = !TextUtils.isEmpty(mine.cornerText) ? mine.cornerText : "";
            return event;
        }
        return event;
    }

    /**
     * A non-static inner class, so each TabInfo keeps a reference to its enclosing model, and Java
     * serialization of a TabInfo writes that model too.
     */
    public class TabInfo implements Serializable {
        @JSONField(name = "num") public int num;

        @JSONField(name = "cornerText") public String cornerText;

        @JSONField(name = "title") public String title;
    }
}
