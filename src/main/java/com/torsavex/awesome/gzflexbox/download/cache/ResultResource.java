/*
 * Mutable holder that pairs a template's content stream with its BaseTemplateInfo. The getters
 * return the stored objects themselves, so every reader shares one stream and its read position.
 */
package com.torsavex.awesome.gzflexbox.download.cache;

import com.torsavex.awesome.gzflexbox.common.BaseTemplateInfo;

import java.io.InputStream;

public class ResultResource {

    private InputStream inputStream;

    private BaseTemplateInfo params;

    public InputStream getInputStream() {
        return inputStream;
    }

    public BaseTemplateInfo getParams() {
        return params;
    }

    public void putParams(BaseTemplateInfo params) {
        this.params = params;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
