/*
 * Compiles templates into TemplateNode trees once per template id and then serves them from
 * memory. compilerTemplate first checks the LRU cache. On a miss it submits a TemplateCompilerTask
 * to a one-thread priority executor and blocks on the returned Future. Pending futures are kept by
 * template id, so a repeated request for a template still compiling receives the existing Future.
 * The task itself stores its result in the cache and removes its Future entry. One shared instance
 * is created lazily through the holder class.
 */
package com.cylavik.gzflexbox.compiler;

import com.torsavex.awesome.gzflexbox.compiler.PriorityThreadPoolExecutor;

import com.torsavex.awesome.gzflexbox.compiler.Template;

import android.util.LruCache;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.node.TemplateNode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TemplateCompilerClient {
    /**
     * With android.util.LruCache's default sizeOf each entry counts as 1, so this limit allows up
     * to 10,485,760 cached trees.
     */
    public static final int DEFAULT_CACHE_SIZE = 10 * 1024 * 1024;
    private static final String TAG = "TemplateCompilerClient";

    public static TemplateCompilerClient getInstance() {
        return TemplateCompilerClient.SingletonHolder.getInstance();
    }

    /**
     * task pool
     */
    private Map<String, Future<TemplateNode>> futureTask = new ConcurrentHashMap<>();

    /**
     * thread pool
     */
    private PriorityThreadPoolExecutor executorService = new PriorityThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS,
            // The default capacity is absolutely unreachable
            new PriorityBlockingQueue<Runnable>());

    /**
     * Memory cache
     */
    private LruCache<String, TemplateNode> lruCache = new LruCache<>(DEFAULT_CACHE_SIZE);

    private final Object lock = new Object();

    /**
     * Blocks the calling thread until the compile finishes. It returns null when compilation
     * yields no tree, when the task throws, or when the wait is interrupted; in the last two cases
     * the stack trace is printed.
     */
    public TemplateNode compilerTemplate(Template template) {
        // query memory cache
        TemplateNode templateNode = this.queryCache(template.getTemplateId());
        if (templateNode != null) {
            GZFlexBox.logger.d("GZFlexBox::", "cached -> " + template.getTemplateId());
            return templateNode;
        }
        try {
            return submitTask(template).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void putCache(String templateId, TemplateNode templateNode) {
        this.lruCache.put(templateId, templateNode);
    }

    public TemplateNode queryCache(String templateId) {
        return this.lruCache.get(templateId);
    }

    public void removeTask(String templateId) {
        this.futureTask.remove(templateId);
    }

    /**
     * Deduplicates by template id, so two callers asking for the same uncached template share one
     * compile.
     */
    public Future<TemplateNode> submitTask(Template template) {
        Future<TemplateNode> future = this.futureTask.get(template.getTemplateId());
        if (future != null) {
            GZFlexBox.logger.d("GZFlexBox::", "exist task -> " + template.getTemplateId());
            return future;
        }
        GZFlexBox.logger.d("GZFlexBox::", "submitTask -> " + template.getTemplateId());
        TemplateCompilerTask task;
        synchronized (lock) {
            task = new TemplateCompilerTask(template);
        }
        // The task's priority comes from the Template, or Template.DEFAULT_PRIORITY when the
        // template is null, and orders the task within the executor's PriorityBlockingQueue.
        Future<TemplateNode> temp = this.executorService.submit(task, task.getTaskPriority());
        // This entry lives until the task's call() removes it, which happens after the result has
        // been cached.
        this.futureTask.put(template.getTemplateId(), temp);
        return temp;
    }

    private TemplateCompilerClient() {
    }

    private static class SingletonHolder {
        private static final TemplateCompilerClient INSTANCE = new TemplateCompilerClient();

        private SingletonHolder() {
        }

        static TemplateCompilerClient getInstance() {
            return TemplateCompilerClient.SingletonHolder.INSTANCE;
        }
    }
}
