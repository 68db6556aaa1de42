/*
 * Message carrying one interiorUrl string, stored as passed, including null.
 */
package com.torsavex.cylavik.bls.common.event;

public class OpenVrInteriorEvent {
    public String interiorUrl;

    public OpenVrInteriorEvent(String interiorUrl) {
        this.interiorUrl = interiorUrl;
    }
}
