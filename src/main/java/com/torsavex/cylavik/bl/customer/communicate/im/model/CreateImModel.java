/*
 * Holds the request for creating or updating an IM session: business type and id, client app id,
 * group name and owner, member and group lists of IM SDK beans, int flags, business context,
 * window mode, announcement and tracking strings. It has no JSON annotations and no constructor or
 * methods.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean;
import com.cylavik.im.imsdk.bean.kf.ImGroupDomainDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建IM
 */
public class CreateImModel implements Serializable {

    /**
     * 业务类型
     */
    public String businessType;

    /**
     * 业务类型Id
     */
    public String businessId;

    /**
     * 客户端Appid
     */
    public int clientAppId;

    /**
     * All fields are public with no defaults: strings start null, lists start null and int flags
     * start 0 until a caller fills them.
     */
    public String groupName;
    public String groupOwner;

    /**
     * im会话用户列表，可用户更新会话中的用户
     */
    public List<BusinessGroupUserBean> businessUserList;

    /**
     * 是否新建会话
     */
    public int isNewSession;

    public String messageExtra;

    /**
     * An int flag rather than a boolean, like isNewSession and updateMessageExtraType.
     */
    public int isChangeGroupMembers;

    /**
     * 更新会话消息类型
     */
    public int updateMessageExtraType;

    /**
     * 会话归属
     */
    public int ownerDomain;

    /**
     * 业务上下文数据
     */
    public String businessData;

    /**
     * IM 窗口的模式
     */
    public String windowMode;

    /**
     * 公告
     */
    public String announcement;

    /**
     * 埋点
     */
    public String tk_p_mti;
    public String trackingData;
    public String traceId;
    public String incident_id;

    /**
     * 业务分组列表
     */
    public List<ImGroupDomainDataBean> businessGroupList;
}
