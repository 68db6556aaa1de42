package com.torsavex.cylavik.bls.common.event;

/**
 * @description 当在Web端优惠券领取成功后，通知native刷新优惠券
 */
public class UpdateCouponEvent {
}
