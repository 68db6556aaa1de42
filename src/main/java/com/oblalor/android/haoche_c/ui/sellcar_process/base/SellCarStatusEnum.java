package com.oblalor.android.haoche_c.ui.sellcar_process.base;

/**
 * Sell-car process states; the int codes are what the factory keys on, so they must stay unique
 * and unchanged.
 */
public enum SellCarStatusEnum {
    /**
     * 待评估
     */
    CLUE_EVALUATE_WAIT(1),

    /**
     * 今天到店评估
     */
    CLUE_EVALUATE_STATUS(2),

    /**
     * 评估中
     */
    CLUE_EVALUATE_START(3),

    /**
     * 评估完成
     */
    CLUE_EVALUATE_SUCCESS(4),

    /**
     * 放弃交易
     */
    CLUE_EVALUATE_FAIL(5),

    /**
     * 上架中
     */
    SALE_ON(6),

    /**
     * 停止击鼓
     */
    SALE_SUSP_OUT(7),

    /**
     * 复核中， 待打款
     */
    SALE_WAIT_REVIEW_TRANSFER(8),

    /**
     * 复核通过， 待打款
     */
    SALE_WAIT_TRANSFER(9),

    /**
     * 复核中， 待过户
     */
    SALE_REVIEW_WAIT_TRANSFER(10),

    /**
     * 已打款， 待过户
     */
    SALE_TRANSFER(11),

    /**
     * 复核通过， 已打款， 待过户
     */
    SALE_REVIEW_TRANSFER(12),

    /**
     * 复核通过，已过户
     */
    SALE_REVIEW_SUCESS(13),

    /**
     * 复核不通过
     */
    SALE_REVIEW_FAIL(14),


    /**
     * 已售
     */
    SALE_OUT(15),

    /**
     * 放弃交易， 预约失败
     */
    SALE_CANCEL_EVALUATE(16),

    /**
     * 放弃交易，未来得及评估就放弃了
     */
    CLUE_NEW(17),

    /**
     * 放弃交易，已经派单，但是还没有上门评估就取消了
     */
    CLUE_APPOINT_FAIL(18),

    /**
     * 放弃交易，评估师去上门评估了但是没有给出结果没通过，也有可能是用户没有等到
     */
    CLUE_EVALUATE_PENDING(19);

    /**
     * Codes run 1 to 19 in declaration order.
     */
    private int mStatus;

    SellCarStatusEnum(int status) {
      this.mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
