// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: an engine error (domain, code, description).
package com.ss.ttvideoengine.utils;

public class Error {
    public String domain;
    public int code;
    public int internalCode;
    public String description;

    public Error(String domain, int code, String description) {
        this.domain = domain;
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{domain=" + domain + ", code=" + code + ", description=" + description + "}";
    }
}
