/*
 * Holds one list's exposure-tracking setup. bindView climbs from a view to its ExpRecyclerView and
 * registers the binding once with that view's item container. setFixedFields sets the event id and
 * keys, and addNode records nodes whose values line up with those keys. The container later reads
 * fixedFields, nodes and action from here and calls the action for visible nodes. bindView must
 * run before addNode, which drops nodes while recyclerView is null.
 */
package com.cylavik.track.exposure.bussiness;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cylavik.lib2.AutoBind;
import com.cylavik.lib_track.exposure.R;
import com.cylavik.statistic.StatisticTrack;
import com.cylavik.track.exposure.DLog;
import com.cylavik.track.exposure.view.ExpRecyclerView;

import java.util.HashSet;

public abstract class ExpBinding {
    public ExpRecyclerView recyclerView;
    public ExpListItemContainer listItemContainer; //  当前的listItems
    ExpFixedFields fixedFields; // 封装好的需要固定的字段,分发的时候分别对应
    public boolean ready = false;
    private Object tag;
    public HashSet<ExpExtraNode> nodes = new HashSet<>();
    /**
     * When false, addNode creates sub nodes and tags their views, so several nodes can share one
     * position with different sub indexes.
     */
    public  boolean isTopLevel = true;

    public Fragment fragment = null;

    /**
     * Values need one entry per key from setFixedFields, position first, or processTask skips the
     * node; with keys position,id,name a call passes three values such as "4","88","title".
     */
    public void addNode(String eventId, View view, int position, int subIndex, String... values) {
        if (this.recyclerView == null) {
            DLog.debug(ExpRecyclerView.TAG, "expbinding recyclerview is null");
            return;
        }
        ExpExtraNode node;
        if (isTopLevel) {
            node = new ExpExtraNode();
        } else {
            node = new ExpExtraSubNode();
        }
        node.position = position;
        node.values = values;
        // The stored subIndex is the one passed, so sub node tag ids differ per sub item and the
        // sub-level duplicate check below compares stored sub indexes with the argument.
        node.subIndex = subIndex;
        node.view = view;
        
        if(!isTopLevel){
            // If the same view is later added for another position or sub index, this tag is
            // overwritten and the older sub node no longer counts as visible.
            node.view.setTag(R.string.tag_item_view,node.getTagId());
        }
        
        // 只处理第一个位置或唯一id相同的旧节点
        for (ExpExtraNode child : nodes) {
            // Only the first match (at sub level, with the same subIndex) is handled, and the loop
            // breaks straight after the removal.
            // Removing inside a for-each and then continuing would throw
            // ConcurrentModificationException.
            if (node.getPosition() == child.getPosition()
                    || node.getUniqueId() == child.getUniqueId()) {
                // A match on unique id also removes a node at another position, so the same
                // content keeps only its newest position.
                DLog.debug("exp_test","remove node ,pos is "+position);
                if (isTopLevel) {
                    nodes.remove(child);
                } else {
                    if (child.subIndex != subIndex) {
                        continue;
                    }
                    nodes.remove(child);
                }
                break;
            }
        }
        DLog.debug("exp_test","add node pos is "+position);
        nodes.add(node);
    }

    public Object getTag() {
        return tag;
    }

    public boolean isNodeEmpty() {
        return nodes==null||nodes.size()==0;
    }

    IExpAction action;

    public void pause() {
        if (recyclerView != null) {
            recyclerView.pause();
        }
    }

    public void resume() {
        if (recyclerView != null) {
            recyclerView.resume();
        }
    }

    /**
     * Checks the view, then its direct parent, then recurses up the parent chain; returns null at
     * the root or when a parent is not a View.
     */
    public ExpRecyclerView findRecyclerView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ExpRecyclerView) {
            return (ExpRecyclerView) view;
        } else if (view.getParent() instanceof ExpRecyclerView) {
            return (ExpRecyclerView) view.getParent();
        }

        if (view.getParent() != null && view.getParent() instanceof View) {
            return findRecyclerView((View) view.getParent());
        }
        return null;
    }

    @AutoBind
    public void setFixedFields(String pageName, String eventId, boolean supportBatch, String... eventKeys) {
        // "position" is put first, so eventKeys id,name give keys position,id,name with len 3, and
        // no eventKeys give just position.
        int len = eventKeys.length + 1;
        String[] keys = new String[len];
        for (int i = 0; i < len; i++) {
            if (i == 0) {
                keys[i] = "position";
            } else {
                keys[i] = eventKeys[i - 1];
            }
        }
        fixedFields = new ExpFixedFields();
        fixedFields.eventId = eventId;
        fixedFields.keys = keys; // 这里的数组，包含有position那个字段
        fixedFields.pageName = pageName; // 与埋点有关的字段
        fixedFields.batch = supportBatch;
    }


    public void setAction(IExpAction action) {
        this.action = action;
    }


    public ExpBinding() {
        // The default action reports single nodes: it copies each keys[i] and values[i] pair into
        // the track from createTrack, adds is_new_exp=1, sets the event id and commits
        // asynchronously.
        setAction(new IExpAction() {
            @Override
            public void onNodeExposed(boolean isDispatch, String eventId, String[] keys, ExpExtraNode node, Object tag) {
                // 埋点上报
                if (recyclerView == null) {
                    DLog.debug(ExpRecyclerView.TAG, "expbinding recyclerview is null");
                    return;
                }
                StatisticTrack statisticTrack = createTrack();
                String[] values = node.getValues();
                if (values != null) {
                    // Indexing values by the keys' length relies on processTask having checked
                    // that both arrays are the same length.
                    for (int i = 0; i < keys.length; i++) {
                        if (statisticTrack != null) {
                            statisticTrack.putParams(keys[i], values[i]); // node 对象里面包含有跟content内容相关的
                        }
                    }
                }

                if (statisticTrack != null) {
                    statisticTrack.putParams("is_new_exp", "1");
                    statisticTrack.setEventId(eventId);
                    statisticTrack.asyncCommit();
                }
            }

            @Override
            public void onNodesExposed(boolean isDispatch, String eventId, String[] keys, ExpExtraNode[] datas, Object tag) {
                if (recyclerView == null) {
                    DLog.debug(ExpRecyclerView.TAG, "expbinding recyclerview is null");
                    return;
                }
            }
        });
    }

    public void bindView(View view) {
        //上层的View
        if (recyclerView == null) {
            // The search runs only while no recycler view is bound, and the container is taken and
            // joined only once, so repeated calls do not register twice.
            recyclerView = findRecyclerView(view);
            if (recyclerView == null) {
                return;
            }
        }
        if (listItemContainer == null && recyclerView != null) {
            listItemContainer = recyclerView.getExpListItemContainer();
            listItemContainer.addBinding(this);
        }
    }


    /**
     * Returns null here, so the default action commits nothing unless a subclass returns a track.
     */
    protected StatisticTrack createTrack() {
        return null;
    }
}
