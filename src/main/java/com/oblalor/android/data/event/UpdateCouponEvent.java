package com.oblalor.android.data.event;

/**
 * 支付优惠券后，支付结束，返回优惠券列表，需要更新优惠券列表
 */
public class UpdateCouponEvent {
}
