/*
 * One key/value line of a transaction detail query result.
 */
package com.chinaums.mposplugin.model;

/**
 * 交易明细查询结果
 */
public class TransactionDetailResultInfo {
    public String detailKey; //交易明细key值
    public String detailValue; //交易明细Value值
}
