/*
 * Sales slip detail reply: every PayResponse field, plus slip state, signature flags, total amount
 * and currency display data, with the paper slip lines read as a list of strings.
 */
package com.chinaums.mposplugin.net.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuerySalesSlipDetailResponse extends PayResponse {

    public String state;
    @SerializedName("paperSalesSlipDetails")
    public List<String> paperSalesSlipDetails;
    public String hasSignPic;
    public String totalAmount;
    public String signState;

    public String currencyName;
    public String currencyMark;
    public String currencyStandardCode;
}
