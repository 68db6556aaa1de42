package com.torsavex.cylavik.bl.customer.uc.mine.reach;

/**
 * Answer of the "my" tab popup request (CloudApi.getMyTabPopup); no field of it is read yet.
 */
public class ReachInfoModel {

    /**
     * One popup of the answer, shown by the reach dialog; no field of it is read yet.
     */
    public static class SinglePopupModel {
    }
}
