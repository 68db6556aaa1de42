/*
 * Schedules and runs exposure checks for the bindings of one recycler view. postTask keeps only
 * the newest range of visible positions in the queue and posts message 1001 to a Handler. The
 * handler runs the task only while the scroll state is idle, and otherwise retries every 300 ms.
 * processTask matches each position to the nodes of every registered binding and hands the visible
 * ones to that binding's action, skipping positions that were in the last processed range.
 */
package com.torsavex.galaxy.exposure.bussiness;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.galaxy.exposure.DLog;
import com.torsavex.galaxy.exposure.view.ExpRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class ExpListItemContainer {
    List<ExpBinding> bindings = new ArrayList<>();
    /**
     * The capacity is 2, but postTask empties the queue before each offer, so at most one task
     * waits.
     */
    LinkedBlockingQueue<ExpVisibleItemsTask> taskQueue = new LinkedBlockingQueue<>(2);
    /**
     * Created with the default Handler constructor, so it runs on the looper of the thread that
     * builds the container.
     */
    private Handler dispatcher = new TaskDispatcher();
    /**
     * Positions from the last processed range are skipped on the next task; clearLastExposed lets
     * them be reported again.
     */
    private int[] lastExposed;
    private int scrollState = 0;

    public void clearLastExposed() {
        this.lastExposed = null;
    }

    public void removeTask(int what) {
        dispatcher.removeMessages(what);
    }

    /**
     * The handler compares this value to RecyclerView.SCROLL_STATE_IDLE before it runs a queued
     * task.
     */
    public void setScrollState(int state) {
        this.scrollState = state;
    }

    public void addBinding(ExpBinding binding) {
        this.bindings.add(binding);
    }

    /**
     * @param immediately 传给曝光回调的标记
     * @param range       当前的处理范围
     * @param delay       延迟时间
     */
    public void postTask(boolean immediately, int[] range, int delay) {
        if (range == null) {
            DLog.warning(ExpRecyclerView.TAG, "appendExpItems range is null");
            return;
        }
        ExpVisibleItemsTask task = new ExpVisibleItemsTask(range);
        task.forced = immediately;
        // Drops any older task so that only the newest range is handled. Each call still posts its
        // own message: the first one to fire runs whatever task is queued at that moment, and
        // later ones find the queue empty.
        while (!taskQueue.isEmpty()) {
            taskQueue.poll();
            DLog.warning(ExpRecyclerView.TAG, "task poll");
        }
        boolean res = taskQueue.offer(task);//先放进队列
        if (res) {
            DLog.warning(ExpRecyclerView.TAG, "task offers" + ",task range is " + range.length);
            dispatcher.sendEmptyMessageDelayed(1001, delay);
        }
    }

    private boolean isLastExposed(int pos) {
        if (lastExposed != null) {
            for (int i = 0; i < lastExposed.length; i++) {
                if (lastExposed[i] == pos) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Example: with lastExposed {3,4,5} and range {4,5,6,7}, only 6 and 7 are checked. Bindings
     * without fixed keys or nodes are skipped, and a node is reported only when its value count
     * equals the key count and it is visible.
     */
    public void processTask(ExpVisibleItemsTask task) {
        int[] range = task.positions;
        if (bindings == null || bindings.size() == 0) {
            DLog.info(ExpRecyclerView.TAG, "mListItems == null || mListItems.size() == 0 ");
            return;
        }
        if (range == null || range.length == 0) {
            DLog.info(ExpRecyclerView.TAG, "mListItems == null || mListItems.size() == 0 ");
            return;
        }
        // The copy is stored as lastExposed only after every binding has run, so all bindings in
        // this task compare against the same previous range.
        int[] lastVisibleRange = range.clone();
        for (int bindingIndex = 0; bindingIndex < bindings.size(); bindingIndex++) {
            ExpBinding binding = bindings.get(bindingIndex);
            ExpFixedFields fixedField = binding.fixedFields;
            if (fixedField == null || fixedField.keys == null) {
                DLog.info(ExpRecyclerView.TAG, "params and keys is not fit for the check in");
                continue;
            }
            HashSet<ExpExtraNode> extraNodes = binding.nodes;
            if (extraNodes == null || extraNodes.size() == 0) {
                DLog.info(ExpRecyclerView.TAG, "the node of the items is null :" + fixedField.pageName);
                continue;
            }
            String pageName = fixedField.pageName;
            String[] keys = fixedField.keys;
            ExpExtraNode[] extraNode = null;
            boolean isBatch = fixedField.isBatch;
            // In batch mode, visible nodes from all positions are collected and sent in one
            // onExposeNodes call after the position loop.
            List<ExpExtraNode> nodes = isBatch ? new ArrayList<>() : null;
            for (int position = 0; position < range.length; position++) {
                int pos = range[position];
                if (isLastExposed(pos)) {
                    DLog.warning(ExpRecyclerView.TAG, "重复曝光，位置为:" + pos);
                    continue;
                }
                extraNode = findNodes(pos, extraNodes);
                if (extraNode == null || extraNode.length == 0) {
                    DLog.info(ExpRecyclerView.TAG, "item:" + binding.getClass().getSimpleName() + ",get extra node is null," + "current index is " + range[position]);
                    continue;
                }
                for (ExpExtraNode node : extraNode) {
                    String[] values = node.getValues();
                    if (values == null || values.length == 0 || values.length != keys.length) {
                        DLog.info(ExpRecyclerView.TAG, "the length of keys is not same" + " as values");
                        continue;
                    }
                    if (isBatch) {
                        if (node.isVisible()) {
                            nodes.add(node);
                        }
                    } else {
                        if (node.isVisible()) {
                            binding.action.onExposeNode(task.forced, pageName, fixedField.keys, node, binding.getData());
                        } else {
                            DLog.debug(ExpRecyclerView.TAG, "child of item is not visible :" + node.getPosition());
                        }
                    }
                }
            }
            if (isBatch && nodes != null && nodes.size() > 0) {
                ExpExtraNode[] allNodes = nodes.toArray(new ExpExtraNode[0]);
                binding.action.onExposeNodes(task.forced, pageName, keys, allNodes, binding.getData());
            }
        }
        lastExposed = lastVisibleRange;
    }

    /**
     * A linear scan that returns every node whose position equals curPos, or an empty array;
     * because equality is by position, the set yields at most one.
     */
    public ExpExtraNode[] findNodes(int curPos, HashSet<ExpExtraNode> nodes) {
        List<ExpExtraNode> result = new ArrayList<>();
        if (nodes != null && nodes.size() > 0) {
            Iterator it = nodes.iterator();
            while (it.hasNext()) {
                ExpExtraNode node = (ExpExtraNode) it.next();
                if (node.getPosition() == curPos) {
                    result.add(node);
                }
            }
        }
        return result.toArray(new ExpExtraNode[0]);
    }

    public class TaskDispatcher extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                if (taskQueue.isEmpty()) {
                    return;
                }
                // While the list is scrolling, the task stays queued and the check below reposts
                // the message every 300 ms until the list is idle.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    ExpVisibleItemsTask task = taskQueue.poll();//每隔一段时间才执行一次曝光数据
                    processTask(task);
                }
                if (!taskQueue.isEmpty()) {
                    sendEmptyMessageDelayed(1001, 300);
                }
            }
        }
    }
}
