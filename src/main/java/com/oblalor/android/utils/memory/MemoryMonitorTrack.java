/*
 * Builds one monitor statistics event for an activity by storing memory readings as string
 * parameters. Each add method calls putParams and returns this, so calls chain until MemoryUtils
 * calls submit. The add methods that take a reading object skip null input and leave the event
 * unchanged.
 */
package com.oblalor.android.utils.memory;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class MemoryMonitorTrack extends BaseStatisticTrack {

    public MemoryMonitorTrack(Activity activity) {
        // The activity's identity hash and class name are passed as identifiers, so each event
        // records which activity instance was on screen.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.INDEX, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545646460";
    }

    public MemoryMonitorTrack addPssMemoryInfo(PssMemoryInfo info){
        if(info==null){
            return this;
        }
        putParams("processName", info.getProcessName());
        putParams("totalPss",String.valueOf(info.getTotalPss()));
        putParams("dalvikPss",String.valueOf(info.getDalvikPss()));
        putParams("nativePss",String.valueOf(info.getNativePss()));
        putParams("otherPss",String.valueOf(info.getOtherPss()));
        return this;
    }

    public MemoryMonitorTrack addRuntimeStatInfo(RuntimeStatInfo info){
        if(info==null){
            return this;
        }
        // The GC stats are already strings, as read from Debug.getRuntimeStat, so they are stored
        // without conversion.
        putParams("gcCount",info.getGcCount());
        putParams("gcTime",info.getGcTime());
        putParams("blockGcCount",info.getBlockGcCount());
        putParams("blockGcTime",info.getBlockGcTime());
        return this;
    }

    public MemoryMonitorTrack addJavaMemoryInfo(JavaMemoryInfo info){
        if(info==null){
            return this;
        }
        putParams("maxMemory",String.valueOf(info.getMaxMemory()));
        putParams("totalMemory",String.valueOf(info.getTotalMemory()));
        putParams("freeMemory",String.valueOf(info.getFreeMemory()));
        putParams("allocMemory",String.valueOf(info.getAllocMemory()));
        // Stored as a ratio of allocated heap to max heap, for example 0.25, not as a percentage.
        putParams("usedProportion",String.valueOf(info.getUsedProportion()));
        return this;
    }

    public MemoryMonitorTrack addProcessImportance(int importance){
        putParams("processImportance",String.valueOf(importance));
        return this;
    }
    public MemoryMonitorTrack addScreenOff(int screenOff){
        putParams("screenOff",String.valueOf(screenOff));
        return this;
    }
    public MemoryMonitorTrack addAllActivity(String names){
        putParams("allActivity",names);
        return this;
    }
}
