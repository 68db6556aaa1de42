/*
 * Implements DPO's tracker: turns the varargs into a key/value map, adds the caller names read
 * from a fresh stack trace, and logs both names in debug builds.
 */
package com.torsavex.cylavik.base;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.terminator.core.DPO;
import com.torsavex.cylavik.bls.common.GlobalConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class DPOTracker implements DPO.Tracker {
    @Override
    public void track(Object... objects) {
        Map<String, Object> track = new ArrayMap<>();
        if (objects != null) {
            Iterator iterator = Arrays.asList(objects).iterator();

            // arguments come as alternating key/value pairs
            while (iterator.hasNext()) {
                // Two next() calls per pass need an even argument count: an odd count throws
                // NoSuchElementException, and a null key throws on toString().
                Object key = iterator.next();
                Object value = iterator.next();
                track.put(key.toString(), value);
            }
        }

        // Frame 0 is getCallerInfo and frame 1 is track, so index 3 lies two frames above track's
        // direct caller and index 4 one frame further up. Only the method name is kept for the
        // first.
        String called = getCallerInfo(3, true);
        String caller = getCallerInfo(4, false);
        track.put("called", called);
        track.put("caller", caller);
        if (GlobalConfig.DEBUG) {
            Log.i("DPOTracker", String.format("DPOTracker called %s, caller %s", called, caller));
        }

    }

    private static String getCallerInfo(int idx, boolean onlyCallerMethod) {
        // Returned when the stack is too short or reading it throws; for example, idx 3 needs at
        // least 4 frames.
        String callerInfo = "<unknown>";

        try {
            Throwable callerThrowable = (new Throwable()).fillInStackTrace();
            StackTraceElement[] callerStack = callerThrowable.getStackTrace();
            if (callerStack != null && callerStack.length >= idx + 1) {
                if (onlyCallerMethod) {
                    return callerStack[idx].getMethodName();
                }

                String shortFileName = callerStack[idx].getFileName();
                // Builds the text as Class.method(File:line).
                callerInfo = callerStack[idx].getClassName() + "." + callerStack[idx].getMethodName() + "(" + shortFileName + ":" + callerStack[idx].getLineNumber() + ")";
            }
        } catch (Exception e) {
        }

        return callerInfo;
    }
}
