/*
 * Plain holder of public string fields that callers fill one by one. No field has a default, so
 * any left unset stays null. toString prints every field in declaration order, each in single
 * quotes.
 */
package com.torsavex.beetle.mp.cbl.ai.model;

import java.io.Serializable;

/**
 * Session parameters sent when an AI chat session is created: user, city, device, page and channel.
 */
public class GetSessionInfoModel implements Serializable {
    public String entry;
    public String gz_user_id;
    public String uid;
    public String clue_id;
    public String plate_city;
    public String plate_city_id;
    public String selected_city;
    public String selected_city_id;
    public String location_city;
    public String location_city_id;
    public String device_id;
    public String page_source;
    public String platform;
    public String client;
    public String version_id;
    public String source_from;
    public String ca_s;
    public String ca_n;
    public String entry_params;

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so toString never throws on unset
        // fields; for example an unset entry prints entry='null'.
        return "GetSessionInfoModel{" +
                "entry='" + entry + '\'' +
                ", gz_user_id='" + gz_user_id + '\'' +
                ", uid='" + uid + '\'' +
                ", clue_id='" + clue_id + '\'' +
                ", plate_city='" + plate_city + '\'' +
                ", plate_city_id='" + plate_city_id + '\'' +
                ", selected_city='" + selected_city + '\'' +
                ", selected_city_id='" + selected_city_id + '\'' +
                ", location_city='" + location_city + '\'' +
                ", location_city_id='" + location_city_id + '\'' +
                ", device_id='" + device_id + '\'' +
                ", page_source='" + page_source + '\'' +
                ", platform='" + platform + '\'' +
                ", client='" + client + '\'' +
                ", version_id='" + version_id + '\'' +
                ", source_from='" + source_from + '\'' +
                ", ca_s='" + ca_s + '\'' +
                ", ca_n='" + ca_n + '\'' +
                ", entry_params='" + entry_params + '\'' +
                '}';
    }
}
