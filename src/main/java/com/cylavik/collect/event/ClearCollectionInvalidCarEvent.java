package com.cylavik.collect.event;

/**
 * 清除无效卖车信息
 */
public class ClearCollectionInvalidCarEvent {
}
