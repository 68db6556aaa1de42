/*
 * Base order request that fills order source, customer, merchant and terminal numbers at
 * construction, so MerchantInfoHolder must hold merchant info before any subclass is created.
 */
package com.chinaums.mposplugin.net.base;

import com.chinaums.mposplugin.DebugUtil;
import com.chinaums.mposplugin.MerchantInfoHolder;

public abstract class OrderRequest extends BaseRequest {
    /**
     * 订单来源
     */
    public String orderSource = DebugUtil.getOrderSource();

    /**
     * 客户号
     */
    public String customerId = MerchantInfoHolder.getCustomerId();
    /**
     * 商户号
     */
    public String billsMID = MerchantInfoHolder.getMerchantInfo().merchantNo;
    /**
     * 终端号
     */
    public String billsTID = MerchantInfoHolder.getMerchantInfo().terminalNo;

    public String amount;

}
