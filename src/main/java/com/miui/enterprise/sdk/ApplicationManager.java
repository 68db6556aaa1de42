package com.miui.enterprise.sdk;

public class ApplicationManager {

    /**
     * Observer which will be notified when the installation of a package has finished.
     */
    public static class ApplicationInstallObserver {

        /**
         * Called back when the installation of a package has finished.
         * @param packageName The name of package which has been installed.
         * @param succeeded true if the operation succeeded, false otherwise.
         * @param msg msg will give additional information of the result.
         */
        public void onApplicationInstalled(String packageName, boolean succeeded, String msg) {
        }

        /**
         * Called back when the installation of a package has finished.
         * Forwards to {@link #onApplicationInstalled(String, boolean, String)}.
         * @param packageName The name of package which has been installed.
         * @param succeeded true if the operation succeeded, false otherwise.
         * @param msg msg will give additional information of the result.
         * @param errorCode The error code of the result.
         */
        public void onApplicationInstalled(String packageName, boolean succeeded, String msg, int errorCode) {
            onApplicationInstalled(packageName, succeeded, msg);
        }
    }

    /**
     * Observer which will be notified when the deletion of a package has finished.
     */
    public static class ApplicationDeleteObserver {

        /**
         * Called back when the deletion of a package has finished.
         * @param packageName The name of package which has been deleted.
         * @param succeeded true if the operation succeeded, false otherwise.
         * @param msg msg will give additional information of the result.
         */
        public void onApplicationDeleted(String packageName, boolean succeeded, String msg) {
        }

        /**
         * Called back when the deletion of a package has finished.
         * Forwards to {@link #onApplicationDeleted(String, boolean, String)}.
         * @param packageName The name of package which has been deleted.
         * @param succeeded true if the operation succeeded, false otherwise.
         * @param msg msg will give additional information of the result.
         * @param errorCode The error code of the result.
         */
        public void onApplicationDeleted(String packageName, boolean succeeded, String msg, int errorCode) {
            onApplicationDeleted(packageName, succeeded, msg);
        }
    }
}
