/*
 * Callback contract for reporting exposure of one node or several, with item name, keys, extra
 * data and a jump flag.
 */
package com.torsavex.awesome.exposure.bussiness;

import com.torsavex.galaxy.exposure.bussiness.ExpExtraNode;

public interface IExpAction {
    void onExposeItem(boolean jumpTo, String itemName, String[] bindKeys, ExpExtraNode node, Object extra);

    void onExposeItems(boolean jumpTo, String itemName, String[] bindKeys, ExpExtraNode[] nodes, Object extra);
}
