/*
 * Decides success from respCode and errCode, and picks the code and message text, preferring the
 * resp pair over the err pair.
 */
package com.chinaums.mposplugin.net.base;

import org.apache.commons.lang3.StringUtils;

public abstract class NormalResponse extends BaseResponse {

    public String respCode;
    public String respInfo;

    public String errCode;
    public String errInfo;

    /**
     * Throws when errCode is blank. A non-blank respCode other than "00" is an error whatever
     * errCode holds; otherwise only errCode "0000" means success. Example: respCode "00" with
     * errCode "0001" gives true; a blank respCode with errCode "0000" gives false.
     */
    @Override
    public boolean isError() {
        if (StringUtils.isBlank(errCode)) {
            throw new RuntimeException("没有响应码");
        }

        if (StringUtils.isNotBlank(respCode) && !"00".equals(respCode)) {
            return true;
        }
        if ("0000".equals(errCode)) {
            return false;
        }
        return true;
    }

    public String getResultCode() {
        if (StringUtils.isNotBlank(respCode)) {
            return respCode;
        }
        if (StringUtils.isNotBlank(errCode)) {
            return errCode;
        }
        // Reached only when both codes are blank.
        return "?";
    }

    public String getResultMessage() {
        if (StringUtils.isNotBlank(respInfo)) {
            return respInfo;
        }
        if (StringUtils.isNotBlank(errInfo)) {
            return errInfo;
        }
        return "UNKNOWN";
    }
}
