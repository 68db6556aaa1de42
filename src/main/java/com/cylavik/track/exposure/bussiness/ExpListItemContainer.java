/*
 * Queues the latest visible range of a recycler view and, on a handler, reports exposure for each
 * registered binding's nodes in that range. appendExpItems replaces any queued task and posts
 * message 1001 after the delay. The dispatcher processes a task only while state is 0, otherwise
 * rechecking every 300 ms. processTask skips positions present in the last processed range, so an
 * item is reported once while it stays in view, until clearVisibleItems resets that memory.
 */
package com.cylavik.track.exposure.bussiness;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cylavik.track.exposure.DLog;
import com.cylavik.track.exposure.view.ExpRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class ExpListItemContainer {

    List<ExpBinding> bindings = new ArrayList<>();

    /**
     * Capacity is 2, but appendExpItems empties it before each offer, so at most one pending range
     * is held.
     */
    LinkedBlockingQueue<ExpVisibleItemsTask> taskQueue = new LinkedBlockingQueue<>(2);

    /**
     * A Handler built with no arguments uses the Looper of the creating thread, so the container
     * must be created on a thread with a Looper, and tasks run on that thread.
     */
    private Handler dispatcher  = new TaskDispatcher();

    // 为0时才处理曝光任务
    private int state = 0;

    /**
     * Positions of the previously processed task, copied from it; null means every position counts
     * as new.
     */
    private int[] lastVisibleItems;
    
    private boolean isLastVisible(int pos){
        if(lastVisibleItems!=null){
            for (int i = 0; i < lastVisibleItems.length; i++) {
                if(lastVisibleItems[i]==pos){
                    return  true;
                }
            }
        }
        return  false;
    }

    public void setState(int state) {
        this.state = state;
    }
    
    public  void clearVisibleItems(){
        lastVisibleItems =null;
    }
    
    /**
     * Removing message 1001 stops pending dispatches but leaves any queued task in place.
     */
    public void cancelDispatch(int what) {
        dispatcher.removeMessages(what);
    }
    
    public void addBinding(ExpBinding binding) {
        this.bindings.add(binding);
    }

    public void appendExpItems(boolean isDispatch, int[] range, int delay) {
        if (range == null) {
            DLog.debug(ExpRecyclerView.TAG, "appendExpItems range is null");
            return;
        }
        // range & exposure view
        ExpVisibleItemsTask task = new ExpVisibleItemsTask(range);
        task.force = isDispatch;
        // 每次需要把队列清空，只保留最近一个可见化范围
        while (!taskQueue.isEmpty()) {
            taskQueue.poll();
            DLog.debug(ExpRecyclerView.TAG, "task poll");
        }

        if (taskQueue.offer(task)) {
            DLog.debug(ExpRecyclerView.TAG, "task offers,task range is " + range.length);
            // Each call posts its own message; whichever fires first processes the newest queued
            // task, and later ones find the queue empty and return.
            dispatcher.sendEmptyMessageDelayed(1001,delay);
        }
    }
    
    public class TaskDispatcher extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                // 分发所有的Item 事件
                if (taskQueue.isEmpty()) {
                    return;
                }
                // While state is non-zero the task stays queued and the check below reposts every
                // 300 ms until it can run.
                if (state == 0) {
                    ExpVisibleItemsTask task = taskQueue.poll();
                    processTask(task);
                }
                if (!taskQueue.isEmpty()) {
                    sendEmptyMessageDelayed(1001, 300);
                }
            }
        }
    }

    public void processTask(ExpVisibleItemsTask task) {
        int[] positions = task.positions;
        if (bindings == null || bindings.size() == 0 || positions == null || positions.length == 0) {
            DLog.error(ExpRecyclerView.TAG, "mListItems == null || mListItems.size() == 0 ");
            return;
        }
        // Stored only after every binding is handled, so all bindings in this pass compare against
        // the same previous range.
        int[] currentVisibleItemsRange = positions.clone(); //备份当前队列的元素 需要克隆

        for (int i = 0; i < bindings.size(); i++) {
            ExpBinding child = bindings.get(i);
            ExpFixedFields fixedFields = child.fixedFields;
            if (fixedFields == null || fixedFields.keys == null || TextUtils.isEmpty(fixedFields.eventId)) {
                DLog.error(ExpRecyclerView.TAG, "params and keys is not fit for the check in");
                continue;
            }
            
            HashSet<ExpExtraNode> extraNodes = child.nodes;
            if (extraNodes == null||extraNodes.size()==0) {
                DLog.error(ExpRecyclerView.TAG, "the node of the items is null :" + fixedFields.eventId);
                continue;
            }
            String eventId = fixedFields.eventId;
            String[] keys = fixedFields.keys;
            boolean supportBatch = fixedFields.batch;

            List<ExpExtraNode> updateNodes = null;
            if (supportBatch) {
                updateNodes = new ArrayList<>();
            }
            for (int j = 0; j < positions.length; j++) {
                int index = positions[j];
                // With last range 3,4,5 and new range 4,5,6,7, only 6 and 7 are looked up.
                if(isLastVisible(index)){
                    DLog.debug(ExpRecyclerView.TAG,"重复曝光，位置为:" + index);
                    continue;
                }
                ExpExtraNode[] items = findNodes(index, extraNodes);
                if (items == null || items.length == 0) {
                    DLog.error(ExpRecyclerView.TAG, "item:"+child.getClass().getSimpleName()+",get extra node is null,current index is "
                            + positions[j]);
                    continue;
                }
                for (ExpExtraNode node : items) {
                    String[] values = node.getValues();

                    // Values must match keys one to one, position included, because the actions
                    // index them together.
                    if (values == null || values.length == 0 || values.length != keys.length) {
                        DLog.error(ExpRecyclerView.TAG, "the length of keys is not same as values");
                        continue;
                    }
                    // Batch bindings collect visible nodes and get one onNodesExposed call per
                    // task; the others get onNodeExposed for each visible node.
                    if (supportBatch) {
                        if (node.isVisible()) {
                            updateNodes.add(node);
                        }
                    } else {
                        if (node.isVisible() ) {
                            child.action.onNodeExposed(task.force, eventId, keys, node, child.getTag());
                        } else {
                            DLog.info(ExpRecyclerView.TAG, "child of item is not visible :"+node.getPosition());
                        }
                    }
                }
            }
            if (supportBatch && updateNodes != null && updateNodes.size() > 0) {
                ExpExtraNode[] objs = updateNodes.toArray(new ExpExtraNode[]{});
                child.action.onNodesExposed(task.force, eventId, keys, objs, child.getTag());
            }
        }
        lastVisibleItems = currentVisibleItemsRange;
    }


    /**
     * Scans the whole set, since the sub nodes of one position are separate entries; returns an
     * empty array, never null.
     */
    public ExpExtraNode[] findNodes(int pos, HashSet<ExpExtraNode> nodes) {
        List<ExpExtraNode> items = new ArrayList<>();
        if (nodes == null || nodes.size() <= 0) {
            return items.toArray(new ExpExtraNode[]{});
        } else {
            for (ExpExtraNode node : nodes) {
                if (node.getPosition() == pos) {
                    items.add(node);
                }
            }
        }
        return items.toArray(new ExpExtraNode[]{});
    }
}
