/*
 * Serializable set of parameters for creating an IM group: name, owner and announcement, business
 * groups and users as IM SDK beans, tracking and business payload strings, and message-extra
 * settings. It has no JSON annotations and no behaviour; the int fields default to 0 and the
 * references to null.
 */
package com.oblalor.android.network.model;

import com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean;
import com.cylavik.im.imsdk.bean.kf.ImGroupDomainDataBean;

import java.io.Serializable;
import java.util.List;

public class CreateImModel implements Serializable {
    public String announcement;

    public String groupName;

    public String groupOwner;

    public int ownerDomain;

    public int isChangeGroupMembers;

    public String traceId;
    public String tk_p_mti;
    public String trackingData;
    public String incident_id;
    public String businessData;
    public List<ImGroupDomainDataBean> businessGroupList;
    public List<BusinessGroupUserBean> businessUserList;

    public String messageExtra;

    public int updateMessageExtraType;

    public int clientAppId;

    public String businessType;

    public String businessId;

}
