package com.torsavex.awesome.apm.core;

/**
 * 监测任务采集到的一条信息，由任务的save保存
 */
public interface IInfo {
}
