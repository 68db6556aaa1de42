/*
 * Serializable holder for the timing record list, which starts empty.
 */
package com.cylavik.android.wvcachetools.timing_analyze;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimingRecordList implements Serializable {
    public List<TimingRecordEntity> timingRecordList = new ArrayList<>();
}
