package com.cylavik.gzflexbox.network.model;

import android.text.TextUtils;

import com.cylavik.gzflexbox.common.BaseTemplateInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Answer of the getTemplates request: the templates to download ahead of use, and after how many
 * milliseconds the app asks again (0 or less: no repeat).
 */
public class PreloadModel implements Serializable {

    public List<BaseTemplateInfo> preloadList;

    public long millisInFuture;

    /**
     * Drops entries that cannot be downloaded (no key or no address) and names each remaining
     * template after its key and version, the name its cached file is stored under.
     */
    public void operateList() {
        if (preloadList == null) {
            preloadList = new ArrayList<>();
            return;
        }
        Iterator<BaseTemplateInfo> iterator = preloadList.iterator();
        while (iterator.hasNext()) {
            BaseTemplateInfo info = iterator.next();
            if (info == null || TextUtils.isEmpty(info.templateKey) || TextUtils.isEmpty(info.url)) {
                iterator.remove();
                continue;
            }
            info.name = info.templateKey + info.version;
        }
    }
}
