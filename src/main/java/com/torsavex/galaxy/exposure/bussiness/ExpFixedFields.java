/*
 * Holds the event name, page name, report keys and batch flag for one binding.
 */
package com.torsavex.galaxy.exposure.bussiness;

/**
 * @information: 统计时固定的数据结构
 * <p>
 */
public class ExpFixedFields {
    public String eventName;
    public String pageName;
    public String[] keys = null;
    public boolean isBatch = false;
}
