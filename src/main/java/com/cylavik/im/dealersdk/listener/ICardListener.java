/*
 * Reports the result of a card request: the CardInfo when it succeeds, or an error message when it
 * fails.
 */
package com.cylavik.im.dealersdk.listener;

import com.cylavik.im.model.remote.bean.CardInfo;

/**
 * 获取卡片接口回调
 */
public interface ICardListener {
    void onGetCardSuccess(CardInfo cardInfo);
    void onGetCardFail(String errorMsg);
}
