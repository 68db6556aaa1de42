package com.torsavex.cylavik.bls.common;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.log.LogHelper;

/**
 * Holds one-shot render tasks keyed by tab name; each task chains to its next task after a 200ms
 * delay.
 */
public class MainLaunchStepManager {
    private static final Singleton<MainLaunchStepManager> instance = new Singleton<MainLaunchStepManager>() {
        @Override
        protected MainLaunchStepManager create() {
            return new MainLaunchStepManager();
        }
    };

    private PageRenderTask myTask;
    private PageRenderTask collectTask;
    private PageRenderTask saleTask;

    private MainLaunchStepManager() {

    }

    public static MainLaunchStepManager getInstance() {
        return instance.get();
    }

    /**
     * Take semantics: the slot is cleared before the task starts, so each task runs at most once.
     * Unknown names return null.
     */
    public PageRenderTask takeRenderTask(String pageName) {
        LogHelper.withTag("MainLaunchStepManager").d("checkRenderTask page is " + pageName);
        PageRenderTask task = null;
        if (TextUtils.equals("my", pageName)) {
            task = myTask;
            this.myTask = null;
        } else if (TextUtils.equals("collect", pageName)) {
            task = collectTask;
            this.collectTask = null;
        } else if (TextUtils.equals("sale", pageName)) {
            task = saleTask;
            this.saleTask = null;
        }

        if (task != null) {
            LogHelper.withTag("MainLaunchStepManager").d("task. start()");
            task.start();
        }
        return task;
    }

    /**
     * Keeps the task of the tab page ("my", "collect" or "sale") until the page shows; a later
     * task replaces an earlier one, other names are ignored.
     */
    public void addPageRenderTask(String pageName, PageRenderTask task) {
        if (TextUtils.equals("my", pageName)) {
            this.myTask = task;
        } else if (TextUtils.equals("collect", pageName)) {
            this.collectTask = task;
        } else if (TextUtils.equals("sale", pageName)) {
            this.saleTask = task;
        }
    }

    /**
     * The tab page became visible: runs its kept task once, as takeRenderTask.
     */
    public void onPageShow(String pageName) {
        takeRenderTask(pageName);
    }

    public static abstract class PageRenderTask {
        PageRenderTask next;
        public boolean workDone = false;

        /**
         * Runs in the chain through the next task; a null next ends the chain.
         */
        private void runNext() {
            if (next != null) {
                next.start();
            }
        }

        /**
         * workDone becomes true right after rendering, before the delayed next task has run.
         */
        public void start() {
            performRender();
            final PageRenderTask self = this;
            ThreadManager.postOnUiDelayed(() -> self.runNext(), 200);
            workDone = true;
        }

        /**
         * Renders the page; by default it runs onRender.
         */
        public void performRender() {
            onRender();
        }

        /**
         * The render step for pages that override this one instead of performRender.
         */
        public void onRender() {
        }
    }
}
