/*
 * Implements DPO.Tracker by turning alternating key/value arguments into a map, then adding two
 * stack frames under "called" (method name only) and "caller" (class, method, file and line). Both
 * frames come from a throwable's trace captured at call time, and in debug builds both are logged.
 */
package com.cylavik.android.base;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.terminator.core.DPO;
import com.cylavik.framework.core.base.GlobalConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DPOTracker implements DPO.Tracker {

    private static final String TAG = "DPOTracker";

    @Override
    public void track(Object... keyVarArgs) {
        // Arguments are read in pairs, key then value, so an odd count makes the second next()
        // throw NoSuchElementException; a null key throws NullPointerException at toString.
        Map<String, Object> map = new ArrayMap<>();
        if (keyVarArgs != null) {
            List<Object> keys = Arrays.asList(keyVarArgs);
            Iterator<Object> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                Object value = iterator.next();
                map.put(key, value);
            }
        }

        String called = getCallerInfo(3, true);
        String caller = getCallerInfo(4, false);

        map.put("called", called);
        map.put("caller", caller);

        if (GlobalConfig.isDebug) {
            Log.i(TAG, String.format("DPOTracker called %s, caller %s", called, caller));
        }
    }

    /**
     * Index 0 of the trace is this method and index 1 is track, so level 3 is the caller of
     * track's direct caller and level 4 the frame above that; the length check (level 4 needs 5
     * frames) and the catch both leave "<unknown>".
     */
    private static String getCallerInfo(int level, boolean justMethod) {
        String caller = "<unknown>";
        try {
            final Throwable throwable = new Throwable().fillInStackTrace();
            final StackTraceElement[] elements = throwable.getStackTrace();
            if (elements != null && elements.length >= level + 1) {
                if (justMethod) {
                    caller = elements[level].getMethodName();
                } else {
                    String fileName = elements[level].getFileName();
                    caller = elements[level].getClassName() + "." + elements[level].getMethodName() + "(" + fileName + ":" + elements[level].getLineNumber() + ")";
                }
            }
        } catch (Exception ignored) {
        }
        return caller;
    }
}
