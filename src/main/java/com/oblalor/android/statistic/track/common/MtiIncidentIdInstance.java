/*
 * Holds one process-wide incident id made from a random UUID. getIncidentId hands out the stored
 * id and creates one only when none is held, while generateIncidentId always replaces it.
 */
package com.oblalor.android.statistic.track.common;

import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Singleton;

import java.util.UUID;

/**
 * 用来存储MTI埋点的IncidentId
 */
public class MtiIncidentIdInstance {

    /**
     * The Singleton holder's create() builds the one instance through the private constructor, so
     * getInstance is the only way in.
     */
    private static final Singleton<MtiIncidentIdInstance> instance = new Singleton<MtiIncidentIdInstance>() {
        @Override
        protected MtiIncidentIdInstance create() {
            return createInstance();
        }

        protected MtiIncidentIdInstance createInstance() {
            return new MtiIncidentIdInstance();
        }
    };

    private MtiIncidentIdInstance() {
    }

    public static MtiIncidentIdInstance getInstance() {
        return instance.get();
    }

    // incidentId的值
    private String incidentId;

    /**
     * 根据UUID规则生成新的IncidentId
     */
    public String generateIncidentId() {
        incidentId = UUID.randomUUID().toString();
        return incidentId;
    }

    /**
     * 返回当前的IncidentId，为空时生成新的
     */
    public String getIncidentId() {
        // Null and empty both count as unset. The new UUID is stored, so later calls return it
        // until generateIncidentId runs again.
        if (TextUtils.isEmpty(incidentId)) {
            return generateIncidentId();
        } else {
            return incidentId;
        }
    }
}
