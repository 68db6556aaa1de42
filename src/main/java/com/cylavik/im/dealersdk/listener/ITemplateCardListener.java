/*
 * Delivers a fetched template card bean, or an error message together with a string error code.
 */
package com.cylavik.im.dealersdk.listener;

import com.cylavik.im.model.remote.bean.CardMsgBean;

public interface ITemplateCardListener {
    void onGetTemplateCardSuccess(CardMsgBean cardInfo);
    void onGetTemplateCardFail(String errMsg, String errorCode);
}
