/*
 * Holds one shared incident id string, reached through a lazily created Singleton. getIncidentId
 * reuses the current id, while generateIncidentId always replaces it with a new random UUID.
 */
package com.torsavex.cylavik.bls.common.base.track;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Singleton;

import java.util.UUID;

public class MtiIncidentIdInstance {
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

    /**
     * incidentId为空时生成新的incidentId
     */
    public String getIncidentId() {
        // The first call, or any call while the id is empty, creates and stores a new id, so the
        // result is never empty.
        if (TextUtils.isEmpty(incidentId)) {
            return generateIncidentId();
        }
        return incidentId;
    }

    /**
     * Overwrites any existing id, so later getIncidentId calls return this new value until it is
     * replaced again.
     */
    public String generateIncidentId() {
        incidentId = UUID.randomUUID().toString();
        return incidentId;
    }
}
