/*
 * Describes one template to compile: an id that keys the compile cache and the in-flight task map,
 * a priority for the compile queue, and the XML stream to read. The two-argument constructor sets
 * the priority to DEFAULT_PRIORITY, which is 0. All fields can be changed through setters.
 */
package com.torsavex.awesome.gzflexbox.compiler;

import java.io.InputStream;

public class Template {

    public static final int DEFAULT_PRIORITY = 0;

    private String templateId;

    private int priority;

    /**
     * Read by a TemplateCompilerTask on the compile pool thread, not by the thread that created
     * the template.
     */
    private InputStream inputStream;

    public Template(String templateId, InputStream inputStream) {
        this.templateId = templateId;
        this.inputStream = inputStream;
        this.priority = DEFAULT_PRIORITY;
    }

    public Template(String templateId, int priority, InputStream inputStream) {
        this.templateId = templateId;
        this.priority = priority;
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public int getPriority() {
        return priority;
    }

    public String getTemplateId() {
        return templateId;
    }


    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        // Prints the stream object's own toString, not its content.
        return "Template{" +
                "templateId='" + templateId + '\'' +
                ", priority=" + priority +
                ", inputStream=" + inputStream +
                '}';
    }
}
