package com.torsavex.beetle.mp.cbl.ai.model;

import java.io.Serializable;

/**
 * Preview of a file sent in the AI chat: the URL of its PDF rendering.
 */
public class FilePreviewModel implements Serializable {
    public String pdfFileUrl;
}
