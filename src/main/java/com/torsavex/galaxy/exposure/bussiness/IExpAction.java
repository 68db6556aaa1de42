/*
 * Exposure callbacks: one node per call, or a task's visible nodes together in batch mode.
 */
package com.torsavex.galaxy.exposure.bussiness;

public interface IExpAction {
    void onExposeNode(boolean forced, String pageName, String[] keys, ExpExtraNode node, Object data);

    void onExposeNodes(boolean forced, String pageName, String[] keys, ExpExtraNode[] nodes, Object data);
}
