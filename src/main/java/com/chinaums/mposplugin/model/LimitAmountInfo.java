package com.chinaums.mposplugin.model;

/**
 * 限额信息
 */

public class LimitAmountInfo {
}
