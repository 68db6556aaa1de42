/*
 * Holds the memory-monitoring settings that fastjson parses from a cloud config string; every
 * value arrives as text, and MemoryUtils parses the numbers itself.
 */
package com.oblalor.android.utils.memory;

import com.alibaba.fastjson.annotation.JSONField;

public class MemoryConfigModel {

    @JSONField(name = "collect")
    public String collect;

    @JSONField(name = "auto_interval_ms")
    public String autoIntervalMs;

    @JSONField(name = "home_delay_ms")
    public String homeDelayMs;

    @JSONField(name = "detail_delay_ms")
    public String detailDelayMs;

}
