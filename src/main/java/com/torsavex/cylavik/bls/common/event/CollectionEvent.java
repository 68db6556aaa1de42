package com.torsavex.cylavik.bls.common.event;

/**
 * Posted when a car is collected or un-collected, so every page showing it can update its
 * collect state.
 */
public class CollectionEvent {

    /**
     * mNotForward set to this value: the event must not be passed on to the web and RN pages
     * (it came from one of them).
     */
    public static final int VALUE_NOT_FORWARD = 1;

    public final String mCarId;
    public final boolean mIsCollection;
    /**
     * VALUE_NOT_FORWARD when the event must not be forwarded; 0 otherwise.
     */
    public final int mNotForward;
    /**
     * Whether the main page should offer the notification-permission tip for this change.
     */
    public final boolean isDoSthNotifyTip;
    /**
     * The scene the permission tip is shown for (1 native page, 2 RN page); 0 when not given.
     */
    public final int mSceneType;
    /**
     * The business source the page reported, if any.
     */
    public final String source;

    public CollectionEvent(String carId, boolean isCollection) {
        this(carId, isCollection, 0, false, 0, null);
    }

    public CollectionEvent(String carId, boolean isCollection, int notForward) {
        this(carId, isCollection, notForward, false, 0, null);
    }

    public CollectionEvent(String carId, boolean isCollection, boolean doSthNotifyTip, int sceneType) {
        this(carId, isCollection, 0, doSthNotifyTip, sceneType, null);
    }

    public CollectionEvent(String carId, boolean isCollection, boolean doSthNotifyTip, int sceneType, String source) {
        this(carId, isCollection, 0, doSthNotifyTip, sceneType, source);
    }

    private CollectionEvent(String carId, boolean isCollection, int notForward, boolean doSthNotifyTip,
                            int sceneType, String source) {
        this.mCarId = carId;
        this.mIsCollection = isCollection;
        this.mNotForward = notForward;
        this.isDoSthNotifyTip = doSthNotifyTip;
        this.mSceneType = sceneType;
        this.source = source;
    }
}
