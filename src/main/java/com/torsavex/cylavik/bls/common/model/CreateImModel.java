/*
 * Parameter bag for creating an IM page, with no behavior of its own. Because it implements
 * Serializable, every field type, including the elements of both bean lists, must itself be
 * serializable for the model to be passed as a whole.
 */
package com.torsavex.cylavik.bls.common.model;

import com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean;
import com.cylavik.im.imsdk.bean.kf.ImGroupDomainDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建IM页面参数
 *
 */
public class CreateImModel implements Serializable {

    public String incident_id;
    public String businessId;
    public String announcement;
    public int updateMessageExtraType;
    public String messageExtra;
    /**
     * Neither list is initialized here, so either one may be null.
     */
    public List<ImGroupDomainDataBean> businessGroupList;
    public List<BusinessGroupUserBean> businessUserList;
    public String traceId;
    public String businessType;
    public String businessData;
    public String trackingData;
    public String groupName;
    public String groupOwner;
    public String windowMode;
    public String tk_p_mti;
    public int clientAppId;
    public int ownerDomain;
    public int isChangeGroupMembers;
    // Whether the server made a new session (AI chat), and the client parameters it echoes back.
    public boolean isNewSession;
    public String clientParams;
}
