/*
 * Looks up the read-receipt type for a business type in the global IM configuration, defaulting to
 * 0.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.utils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

public class ImReadTypeHelper {

    /**
     * Returns the readReceipt of the first imReadType entry whose businessType equals the parsed
     * number. Missing config, an empty list or no match gives 0. A businessType that
     * Integer.parseInt rejects, such as null or non-numeric text, is caught and also gives 0.
     */
    public static int getReadReceiptType(String businessType) {
        int readType = 0;

        try {
            ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
            if (configureModel == null || configureModel.mExtendGroupConfigModel == null
                    || configureModel.mExtendGroupConfigModel.imConfigModel == null
                    || EmptyUtil.isEmpty(
                    configureModel.mExtendGroupConfigModel.imConfigModel.imReadType)) {
                return readType;
            }
            for (ConfigureModel.ImReadTypeModel imRead :
                    configureModel.mExtendGroupConfigModel.imConfigModel.imReadType) {
                if (imRead.businessType == Integer.parseInt(businessType)) {
                    readType = imRead.readReceipt;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readType;
    }
}
