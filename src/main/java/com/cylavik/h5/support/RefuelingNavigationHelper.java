/*
 * Holds one route's start and destination names in a single shared instance. getInstance returns
 * it from the Singleton holder, which builds it through createInstance. Both public names default
 * to "" and are replaced together by setRoute.
 */
package com.cylavik.h5.support;

import com.torsavex.galaxy.common.base.Singleton;

public class RefuelingNavigationHelper {

    private static final Singleton<RefuelingNavigationHelper> instanceHolder = new Singleton<RefuelingNavigationHelper>() {
        @Override
        protected RefuelingNavigationHelper create() {
            return createInstance();
        }

        protected RefuelingNavigationHelper createInstance() {
            return new RefuelingNavigationHelper();
        }
    };

    public static RefuelingNavigationHelper getInstance() {
        return instanceHolder.get();
    }


    public String fromName = "";
    public String toName = "";

    /**
     * Private, so the holder is the only way to get an instance.
     */
    private RefuelingNavigationHelper() {

    }

    public void setRoute(String fromName, String toName){
        this.fromName = fromName;
        this.toName = toName;
    }
}
