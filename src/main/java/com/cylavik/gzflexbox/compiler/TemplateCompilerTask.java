/*
 * Runs on the compiler client's executor, where it compiles one template's input stream into a
 * TemplateNode tree. A non-null result is stored in the client's cache before the task removes its
 * pending entry. Because the entry is removed even when compilation returns null, a later request
 * compiles the template again.
 */
package com.cylavik.gzflexbox.compiler;

import com.torsavex.awesome.gzflexbox.compiler.Template;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.node.TemplateNode;

import java.util.concurrent.Callable;

public class TemplateCompilerTask implements Callable<TemplateNode> {

    private static final String TAG = "TemplateCompilerTask";

    private Template template;


    public TemplateCompilerTask(Template template) {
        this.template = template;
    }

    public int getTaskPriority() {
        // Priority used when the task is submitted; a missing template falls back to the default
        // priority.
        return this.template == null ? Template.DEFAULT_PRIORITY : this.template.getPriority();
    }

    /**
     * Templates are compiled here.
     * The template is parsed and converted into TemplateNode object.
     * The results are then stored in the cache.
     */
    @Override
    public TemplateNode call() {
        TemplateCompiler compiler = new TemplateCompiler();
        TemplateNode templateNode = compiler.compile(this.template.getInputStream());
        GZFlexBox.logger.d("GZFlexBox::", "task run compile -> templateNode = " + (templateNode == null));
        if (templateNode != null) {
            TemplateCompilerClient.getInstance().putCache(this.template.getTemplateId(), templateNode);
        }
        // Removal follows caching so that a later request finds either the pending Future or the
        // cached tree.
        TemplateCompilerClient.getInstance().removeTask(this.template.getTemplateId());
        GZFlexBox.logger.d("GZFlexBox::", "task run -> " + Thread.currentThread().getName() + ", priority -> " + this.template.getPriority());
        return templateNode;
    }
}
