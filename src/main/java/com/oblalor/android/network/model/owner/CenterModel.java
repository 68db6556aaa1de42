/*
 * Top-level personal center data from JSON: a user info URL, a title model and an ordered list of
 * page cards.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class CenterModel {

    @JSONField(name = "userInfoUrl")
    public String mUserInfoUrl;

    @JSONField(name = "title")
    public TitleModel mTitleModel;

    /**
     * Keeps the immutable Collections.EMPTY_LIST when parsing does not set the list, so it must be
     * replaced rather than added to.
     */
    @JSONField(name = "list")
    public List<PageCardModel> mCardModelList = Collections.EMPTY_LIST;
}
