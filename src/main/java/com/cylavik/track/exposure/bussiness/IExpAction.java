/*
 * Callbacks that processTask uses to report visible nodes, either one at a time or as one batch.
 */
package com.cylavik.track.exposure.bussiness;

public interface IExpAction {
    void onNodeExposed(boolean isDispatch,String eventId,String[] keys,ExpExtraNode data,Object tag);
    void onNodesExposed(boolean isDispatch,String eventId,String[] keys,ExpExtraNode[] datas,Object tag);
}
