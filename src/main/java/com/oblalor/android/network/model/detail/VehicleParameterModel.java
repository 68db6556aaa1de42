/*
 * Decodes a parameter panel of a title, an optional graph list and a list of parameter rows, and
 * verify decides whether the panel may be used. Each graph entry and row checks itself, and verify
 * fails as soon as one entry is missing or invalid.
 */
package com.oblalor.android.network.model.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Verify;

import java.util.Collections;
import java.util.List;

public class VehicleParameterModel implements Verify {

    @JSONField(name = "title")
    public String mTitle;

    /**
     * Null when graph is absent; verify treats that as no graph.
     */
    @JSONField(name = "graph")
    public List<GraphModel> mGraphModel;

    @JSONField(name = "list")
    public List<ParameterItemModel> mItemModels = Collections.EMPTY_LIST;

    @Override
    public boolean verify() {
        // The graph is optional, but when present it must hold exactly five non-null entries, each
        // with a non-empty name and level. Example: four valid entries fail the size check and
        // return false; five with one null also fail.
        if (!EmptyUtil.isEmpty(mGraphModel)) {
            // 图表需要正好5项
            if (mGraphModel.size() != 5) {
                return false;
            }

            for (GraphModel model : mGraphModel) {
                if (model == null || !model.verify()) {
                    return false;
                }
            }
        }

        // Each row must be non-null and pass ParameterItemModel.verify, so one row without a value
        // fails the whole panel.
        if (!EmptyUtil.isEmpty(mItemModels)) {
            for (ParameterItemModel model : mItemModels) {
                if (model == null || !model.verify()) {
                    return false;
                }
            }
        }

        // Reached when both lists are empty or every entry passed, including a panel with no graph
        // and no rows.
        return true;
    }

    public static class GraphModel implements Verify {

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "level")
        public String mLevel;

        @Override
        public boolean verify() {
            // Both name and level must be non-empty for a graph point to count.
            return !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mLevel);
        }
    }
}
