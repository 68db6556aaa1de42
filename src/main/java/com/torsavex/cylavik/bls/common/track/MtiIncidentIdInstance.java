/*
 * Process-wide holder of a shared incident id. getIncidentId creates a random UUID string on first
 * use and keeps returning it until refreshIncidentId replaces it with a new one.
 */
package com.torsavex.cylavik.bls.common.track;

import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Singleton;

import java.util.UUID;

/**
 * 公共 incidentId 单例
 */
public class MtiIncidentIdInstance {

    /**
     * Null until the first read or refresh. Each generation overwrites it with a new UUID string.
     */
    private String incidentId;

    private static final Singleton<MtiIncidentIdInstance> instanceHolder = new Singleton<MtiIncidentIdInstance>() {

        @Override
        protected MtiIncidentIdInstance create() {
            return new MtiIncidentIdInstance();
        }
    };

    private MtiIncidentIdInstance() {

    }

    public static MtiIncidentIdInstance getInstance() {
        return instanceHolder.get();
    }

    // 生成新的 incidentId
    public String refreshIncidentId() {
        incidentId = UUID.randomUUID().toString();
        return incidentId;
    }

    // 获取 incidentId，为空时先生成
    public String getIncidentId() {
        if (TextUtils.isEmpty(incidentId)) {
            return refreshIncidentId();
        } else {
            return incidentId;
        }
    }
}
