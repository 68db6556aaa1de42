/*
 * Wraps the timing records in one object that can be saved and loaded as a single JSON value.
 */
package com.torsavex.awesome.wvcache.tools.timing_analyze;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimingRecordList implements Serializable {
    /**
     * Starts as an empty list, so a freshly built instance never holds null here.
     */
    public List<TimingRecordEntity> timingRecordList = new ArrayList<>();
}
