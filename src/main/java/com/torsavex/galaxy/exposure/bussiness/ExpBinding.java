/*
 * Gathers the exposure nodes of one list item and reports them through a tracking callback.
 * bindView must run first: it finds the enclosing ExpRecyclerView and registers this binding with
 * that view's ExpListItemContainer, and addNode does nothing until then. The container later reads
 * nodes, fixedFields and action directly, and checks each node's values against the keys set by
 * setFixedFields.
 */
package com.torsavex.galaxy.exposure.bussiness;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.exposure.DLog;
import com.torsavex.galaxy.exposure.R;
import com.torsavex.galaxy.exposure.view.ExpRecyclerView;

import java.util.HashSet;
import java.util.Iterator;

/**
 * @information: recyclerview 单独item的一些辅助类
 * <p>
 */
public abstract class ExpBinding {
    /**
     * Nodes compare by position, so this set holds at most one node per position.
     */
    public HashSet<ExpExtraNode> nodes;
    public boolean paused = false;
    /**
     * Chooses what addNode builds: plain nodes when true, or sub-nodes with a view tag and a
     * sub-position match when false.
     */
    public boolean plainNodes = true;
    public Fragment fragment = null;
    public Activity activity = null;
    IExpAction action;
    ExpFixedFields fixedFields;
    public ExpRecyclerView recyclerView;
    public ExpListItemContainer itemContainer;
    private Object data;

    public ExpBinding() {
        this.nodes = new HashSet<>();
        // The default action pairs keys[i] with the node's values[i] on the track. The base
        // getTrack returns null, so nothing is put or committed unless a subclass returns a track.
        setAction(new IExpAction() {
            @Override
            public void onExposeNode(boolean scroll, String pageName, String[] keys, ExpExtraNode node, Object nodeData) {
                if (recyclerView == null) {
                    DLog.warning(ExpRecyclerView.TAG, "expbinding recyclerview is null");
                    return;
                }
                StatisticTrack track = getTrack();
                String[] values = node.getValues();
                if (values != null) {
                    for (int ix = 0; ix < keys.length; ix++) {
                        if (track != null) {
                            track.putParams(keys[ix], values[ix]);
                        }
                    }
                }
                if (track != null) {
                    track.putParams("is_new_exp", "1");
                    track.setPageName(pageName);
                    track.commit();
                }
            }

            @Override
            public void onExposeNodes(boolean scroll, String pageName, String[] keys, ExpExtraNode[] extraNode, Object nodeData) {
                if (recyclerView == null) {
                    DLog.warning(ExpRecyclerView.TAG, "expbinding recyclerview is null");
                    return;
                }
            }
        });
    }

    public boolean isEmpty() {
        return nodes == null || nodes.size() == 0;
    }

    public Object getData() {
        return data;
    }

    /**
     * Builds a node for the view at pos, and at subPos in sub-node mode, and stores the keys
     * varargs as the node's values. It then replaces an existing node that shares its position or
     * unique id. The values must line up with the fixed keys, which begin with "position", or
     * processTask skips the node.
     */
    public void addNode(String expPageName, View view, int pos, int subPos, String... keys) {
        if (recyclerView == null) {
            DLog.warning(ExpRecyclerView.TAG, "expbinding recyclerview is null");
            return;
        }
        ExpExtraNode node = null;
        if (plainNodes) {
            node = new ExpExtraNode();
        } else {
            node = new ExpExtraSubNode();
        }
        node.position = pos;
        node.values = keys;
        node.subPosition = subPos;
        node.view = view;
        if (!plainNodes) {
            // Tags the view with the sub-node's id, position*10+subPosition, so that isVisible can
            // later tell whether the view still shows this node; pos 4 with subPos 2 gives tag 42.
            node.view.setTag(R.string.tag_item_view, node.getTagId());
        }
        //校验是否已经存在
        Iterator<ExpExtraNode> it = nodes.iterator();
        while (it.hasNext()) {
            ExpExtraNode cd = it.next();
            // An old node matches by same position or same id built from its values. Only the
            // first match (in sub-node mode, with the same subPosition) is handled, since the loop
            // breaks.
            if (node.getPosition() == cd.getPosition() || node.getUniqueId() == cd.getUniqueId()) {
                DLog.warning("exp_test", "remove node ,pos is " + pos);
                if (plainNodes) {
                    nodes.remove(cd);
                } else {
                    if (cd.subPosition != subPos) {
                        continue;
                    }
                    nodes.remove(cd);
                }

                break;
            }
        }
        DLog.warning("exp_test", "add node pos is " + pos);
        nodes.add(node);
    }

    /**
     * Prepends "position" to the given keys, so ("id", "type") becomes {"position", "id", "type"},
     * and each node then needs exactly three values to be exposed. batch selects one onExposeNodes
     * call per task instead of one onExposeNode call per node.
     */
    public void setFixedFields(String eventName, String pageName, boolean batch, String... keys) {
        String[] valueKeys = new String[keys.length + 1];
        for (int i = 0; i < valueKeys.length; i++) {
            if (i == 0) {
                valueKeys[i] = "position";
            } else {
                valueKeys[i] = keys[i - 1];
            }
        }
        fixedFields = new ExpFixedFields();
        fixedFields.pageName = pageName;
        fixedFields.keys = valueKeys;
        fixedFields.eventName = eventName;
        fixedFields.isBatch = batch;
    }

    public void setAction(IExpAction action) {
        this.action = action;
    }

    /**
     * Walks up the parents until one is an ExpRecyclerView, and returns null once a parent is
     * missing or is not a View.
     */
    public ExpRecyclerView findRecyclerView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ExpRecyclerView) {
            return (ExpRecyclerView) view;
        } else if (view.getParent() instanceof ExpRecyclerView) {
            return (ExpRecyclerView) view.getParent();
        } else if (view.getParent() != null && view.getParent() instanceof View) {
            return findRecyclerView((View) view.getParent());
        }
        return null;
    }

    /**
     * Registers with the container only while itemContainer is null, so binding the same object
     * again does not add it twice; if no ExpRecyclerView is found, nothing is set.
     */
    public void bindView(View view) {
        if (recyclerView == null) {
            recyclerView = findRecyclerView(view);
            if (recyclerView == null) {
                return;
            }
        }
        if (itemContainer == null && recyclerView != null) {
            itemContainer = recyclerView.getExpListItemContainer();
            itemContainer.addBinding(this);
        }
    }

    /**
     * fragment should pause
     */
    public void pause() {
        if (recyclerView != null) {
            recyclerView.onShow();
        }
    }

    /**
     * fragment should resume
     */
    public void resume() {
        if (recyclerView != null) {
            recyclerView.onHide();
        }
    }

    protected StatisticTrack getTrack() {
        return null;
    }
}
