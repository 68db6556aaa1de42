package com.chinaums.mposplugin.model;

/**
 * The acquiring institution of the session; id goes into pay requests as acqId/institutionId.
 */
public class InstitutionInfo {
    public String id = "";
    public String name = "";
}
