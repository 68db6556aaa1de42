package com.torsavex.cylavik.app.shell.model;

import java.io.Serializable;

/**
 * Share content passed to the /app/openShareDialog route as base64 JSON ("shareData"): title,
 * description, image, page link, mini program path and the share dialog type.
 */
public class RouterShareDataModel implements Serializable {

    public String title;
    public String desc;
    public String imageUrl;
    public String link;
    public String minProgramUrl;
    public int dialogType;
}
