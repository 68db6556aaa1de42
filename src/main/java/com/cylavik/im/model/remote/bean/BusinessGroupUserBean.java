package com.cylavik.im.model.remote.bean;

/**
 * A business user of a group as the pull-group API returns it; see
 * com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean.
 */
public class BusinessGroupUserBean extends com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean {
}
