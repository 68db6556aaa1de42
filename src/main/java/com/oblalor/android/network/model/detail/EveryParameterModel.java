/*
 * Holds one parameter group (a title and a list of ParameterItemModel) and implements Verify by
 * checking every item in the list.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.utils.Utils;

import common.base.Verify;

import java.util.Collections;
import java.util.List;

// 每一个配置的model
public class EveryParameterModel implements Verify{
    // 配置标题
    @JSONField(name = "title")
    public String mTitle;

    // 配置列表
    @JSONField(name = "list")
    public List<ParameterItemModel> mList = Collections.emptyList();

    @Override
    public boolean verify() {
        if(!Utils.isListEmpty(mList)) {
            for (ParameterItemModel mParameterItemModelVerify:mList) {
                if(mParameterItemModelVerify != null && mParameterItemModelVerify.verify()) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }
}
