/*
 * Singleton holding the base URL for the pay service, switchable between a test address and a
 * normal address through setTestMode.
 */
package com.cylavik.im.paysdk.paybase.util;

public class UrlHelper {

    public static UrlHelper getInstance(){
        return UrlManagerHolder.INSTANCE;
    }

    private static class UrlManagerHolder {

        private static final UrlHelper INSTANCE = new UrlHelper();
    }

    public boolean testMode = false;

    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    private UrlHelper(){
        // testMode is still false when the constructor runs, so a new instance starts on the
        // normal address.
        if(testMode){
            baseUrl  = "https://cashier-staging.example/";
        }else{
            baseUrl = "https://pay-service.example/";
        }
    }

    public void setTestMode(boolean testMode){
        this.testMode = testMode;
        if(testMode){
            baseUrl  = "https://cashier-staging.example/";
        }else{
            baseUrl = "https://pay-service.example/";
        }
    }


}
