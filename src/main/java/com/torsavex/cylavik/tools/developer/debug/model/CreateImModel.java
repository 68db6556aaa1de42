/*
 * Serializable holder for the parameters of an IM group to create: name, owner, announcement,
 * members to add, business identifiers and several pass-through strings. It has no behaviour;
 * callers set and read the public fields directly, and the field names and types define its
 * serialized form.
 */
package com.torsavex.cylavik.tools.developer.debug.model;

import com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean;
import com.cylavik.im.imsdk.bean.kf.ImGroupDomainDataBean;

import java.io.Serializable;
import java.util.List;

public class CreateImModel implements Serializable {
    public String traceId;
    public int isChangeGroupMembers;
    public int clientAppId;
    public String messageExtra;//消息透传内容
    public int updateMessageExtraType;
    public String tk_p_mti;
    public String announcement;//群公告
    public String windowMode;//im聊天窗口呈现模式
    public String clientParams;
    public String groupOwner;//群主详情
    public String groupName;//群名称
    public List<BusinessGroupUserBean> businessUserList;//添加的群成员
    public int ownerDomain;
    public String businessType;//业务类型
    public String businessId;//业务id
    public String trackingData;//埋点信息
    public String businessData;//业务扩展字段
    public List<ImGroupDomainDataBean> businessGroupList;
    public String incident_id;
    public int isNewSession;
}
