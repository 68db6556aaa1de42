/*
 * Mutable holder pairing a template body stream with its BaseTemplateInfo params; the stream is
 * kept as given, so reading it moves the position for every holder of this instance.
 */
package com.cylavik.gzflexbox.download.cache;

import com.cylavik.gzflexbox.common.BaseTemplateInfo;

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
