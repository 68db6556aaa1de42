package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * 隐私服务
 */
public interface PrivacyService extends Service {

    /**
     * 获取隐私政策页面URL
     * @return 隐私政策页面的URL地址
     */
    String getPrivacyUrl();

    /**
     * 设置隐私政策页面URL
     * @param url 隐私政策页面的URL地址
     */
    void setPrivacyUrl(String url);

    /**
     * 保存用户同意协议状态
     * @param param 用户同意参数
     */
    void saveUserAgreement(String param);

    /**
     * 设置隐私协议同意状态
     *
     * @param agreed 是否同意
     */
    void setPrivacyAgreed(boolean agreed);

    /**
     * 检查是否同意隐私政策
     *
     * @return true=已同意
     */
    boolean isPrivacyAgreed();

    /**
     * 检查权限
     */
    boolean checkPermission(String permission);

    /**
     * 设置手机号
     *
     * @param phone 手机号
     */
    void setPhone(String phone);

    /**
     * 设置设备ID
     *
     * @param deviceId 设备ID
     */
    void setDeviceId(String deviceId);

    /**
     * 获取设备ID
     * @return 设备ID
     */
    String getDeviceId();

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    String getUserName();

    /**
     * Sets the user name that getUserName returns.
     */
    void setUserName(String userName);
}
