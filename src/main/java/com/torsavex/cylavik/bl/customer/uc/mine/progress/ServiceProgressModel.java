package com.torsavex.cylavik.bl.customer.uc.mine.progress;

/**
 * Answer of the "my" tab service-progress request (UcApi.getServiceProgress); each progress card
 * binds one CarServiceProgressTask (task text and its state text).
 */
public class ServiceProgressModel {

    /**
     * Title of the progress card.
     */
    public String title;

    public static class CarServiceProgressTask {

        public String taskDesc;

        public String taskStateDesc;
    }
}
