/*
 * Result of the short link lookup, read from the JSON keys source_url and short_url.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShortLinkModel implements Serializable {

    @JSONField(name = "source_url")
    public String sourceUrl;

    @JSONField(name = "short_url")
    public String shortUrl;
}
