/*
 * Base query request that copies customer, merchant and terminal numbers from MerchantInfoHolder
 * at construction, so merchant info must already be loaded.
 */
package com.chinaums.mposplugin.net.base;

import com.chinaums.mposplugin.MerchantInfoHolder;

public abstract class QueryRequest extends BaseRequest {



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


}
