/*
 * Holds the parsed list of page modules and derives member details from it. Each getter walks
 * moduleList in order and picks every entry whose type is user_info. It re-serialises that entry's
 * data, parses it into MineProfileModel and reads its memberInfo, and the first entry that gets
 * through wins. Any exception in that chain, including one from a missing memberInfo, is printed
 * and the walk moves on, so a later user_info entry can still supply the value. Nothing is cached,
 * so every call parses again.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleModel;
import com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel;

import java.util.Collections;
import java.util.List;

public class MineMenuModel {

    public static final String KEY_HEAD_IMAGE = "key_head_image";

    /**
     * 是否是缓存数据
     */
    public boolean isFromCache;
    /**
     * token校验结果
     */
    @JSONField(name = "tokenCheckResult")
    public int tokenCheckResult;

    /**
     * Model分组
     */
    @JSONField(name = "list")
    public List<BaseModuleModel> moduleList = Collections.EMPTY_LIST;

    /**
     * Gives "" when no user_info entry parses; a parsed entry whose memberInfo has no head image
     * gives null.
     */
    public String getHeadImage() {
        if (EmptyUtil.isEmpty(moduleList)) {
            return "";
        }

        for (BaseModuleModel model : moduleList) {
            if (model != null && "user_info".equals(model.type)) {
                try {
                    MineProfileModel profileModel = JSON.parseObject(model.data.toJSONString(),
                        MineProfileModel.class);
                    MemberInfoModel memberInfoModel = profileModel.memberInfo;
                    return memberInfoModel.headImage;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }

    public float getHeadImageRatio() {
        // The f suffix forces float division, so the default is 1.39; 139 / 100 alone would give
        // 1.
        final float defaultRatio = 139 / 100f;
        if (EmptyUtil.isEmpty(moduleList)) {
            return defaultRatio;
        }
        for (BaseModuleModel model : moduleList) {
            if (model != null && "user_info".equals(model.type)) {
                try {
                    MineProfileModel profileModel = JSON.parseObject(model.data.toJSONString(),
                            MineProfileModel.class);
                    MemberInfoModel memberInfoModel = profileModel.memberInfo;
                    // 0 means the ratio key was absent, so it falls back: 0 gives 1.39, while 1.5
                    // stays 1.5.
                    return memberInfoModel.headImageRatio == 0.0f ?
                            defaultRatio : memberInfoModel.headImageRatio;
                } catch (Exception e) {
                    e.printStackTrace();
                    // 不停止，继续遍历
                }
            }
        }
        return defaultRatio;
    }

    /**
     * MemberInfo中的isVip字段标识
     *
     * @return true：vip
     */
    public boolean isVip() {
        if (EmptyUtil.isEmpty(moduleList)) {
            return false;
        }

        for (BaseModuleModel model : moduleList) {
            if (model != null && "user_info".equals(model.type)) {
                try {
                    MineProfileModel profileModel = JSON.parseObject(model.data.toJSONString(),
                        MineProfileModel.class);
                    MemberInfoModel memberInfoModel = profileModel.memberInfo;
                    // Only the value 1 counts as VIP; 0, 2 or an absent key all give false.
                    return memberInfoModel.isVip == 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }
}
