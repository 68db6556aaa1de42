/*
 * Wraps the timing records in one object so the whole list can be stored and read back as a single
 * JSON value.
 */
package com.torsavex.awesome.wvcache.tools.resouce.timing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimingRecordList implements Serializable {
    public List<TimingRecordEntity> timingRecordList = new ArrayList<>();
}
