/*
 * Maps the parameter-configuration page: selected vehicle parameters, a disclaimer, groups of
 * parameters, bottom buttons, share data and a pptShow code. getEntranceCluePos turns that code
 * into a position string, and isSession tests for code 4. verify checks the vehicle parameters,
 * then every item of every group. A single null item, or one that fails verification, rejects the
 * whole model.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.utils.Utils;

import common.base.Verify;

import java.util.Collections;
import java.util.List;

// 参数配置信息实体model
public class ParemeterInfoModel implements Verify {
    // 标题
    @JSONField(name = "title")
    public String mTitle;

    // 精选参数配置信息
    @JSONField(name = "vehicleParameters")
    public VehicleParameterModel mParameterModel;

    // 免责声明
    @JSONField(name = "disclaimer")
    public String mDisclaimer;

    // 参数配置列表信息
    @JSONField(name = "list")
    public List<EveryParameterModel> mParameters = Collections.emptyList();

    @JSONField(name = "pptCarType")
    public String mPptCarType;

    /**
     * Integer mode code. Only 2 and 4 have meaning in getEntranceCluePos and isSession.
     */
    @JSONField(name = "pptShow")
    public int mPptShow;

    // 底部按钮数据
    @JSONField(name = "buttons")
    public List<ParameterBottomModel> mBottomModels = Collections.emptyList();

    // url 分享链接
    @JSONField(name = "shareUrl")
    public String mShareUrl;

    // url 分享文案
    @JSONField(name = "shareDesc")
    public String mSubtitle;

    // url icon
    @JSONField(name = "shareIcon")
    public String mShareIcon;

    /**
     * Example: pptShow 2 returns "app_ppt_yanxuan_entrance", pptShow 4 returns
     * "app_session_entrance", and any other value returns "".
     */
    public String getEntranceCluePos() {
        String positionText = "";
        if (mPptShow == 2) {
            positionText = "app_ppt_yanxuan_entrance";
        } else if (isSession()) {
            positionText = "app_session_entrance";
        }
        return positionText;
    }

    public boolean isSession() {
        return mPptShow == 4;
    }

    @Override
    public boolean verify() {
        // A null mParameterModel passes. Only a present model that fails its own verify rejects
        // the result.
        if(mParameterModel != null && !mParameterModel.verify()) {
            return false;
        }

        if(!Utils.isListEmpty(mParameters)) {
            for (EveryParameterModel mParameterModelVerify:mParameters) {
                // Null groups and groups with empty lists are skipped, but a null item inside a
                // group returns false. This repeats the item rule of EveryParameterModel.verify.
                if(mParameterModelVerify != null && !Utils.isListEmpty(mParameterModelVerify.mList)) {
                    for (ParameterItemModel mParameterItemModelVerify:mParameterModelVerify.mList) {
                        if(mParameterItemModelVerify != null && mParameterItemModelVerify.verify()) {
                            continue;
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
