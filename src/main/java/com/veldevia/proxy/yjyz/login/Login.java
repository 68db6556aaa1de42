/*
 * Base for the login flow: fluent setters push settings into the static SdkConfig, and openAuth
 * builds the handler set for one attempt, installs an auth listener, then hands the wrapper to the
 * subclass through openAuthActivity. The V type parameter lets each setter return the concrete
 * subclass for chaining. Because SdkConfig is static, the settings and listener from the latest
 * calls are what later attempts see.
 */
package com.veldevia.proxy.yjyz.login;

import com.veldevia.proxy.yjyz.Transfer;
import com.veldevia.proxy.yjyz.callback.LoginResultCallback;
import com.veldevia.proxy.yjyz.callback.oauthactivityeventcallback.AuthActivityOtherCallback;
import com.veldevia.proxy.yjyz.callback.resultcallback.ErrorCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallbackWrapper;
import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.entity.UiConfigHzt;
import com.veldevia.proxy.yjyz.exception.YJYZException;

import sdk.verify.core.AuthListener;
import sdk.verify.core.SdkConfig;
import sdk.verify.core.entity.AuthParams;

public abstract class Login<V extends Login<V>> {
    /**
     * Returned by the fluent setters so chains keep the subclass type; the cast is unchecked.
     */
    private V self = (V) this;
    private UiConfig uiConfig;
    private UiConfigHzt uiConfigHzt;

    /**
     * One flag drives both auto-dismiss settings, so the auth activity and the login result cannot
     * be configured separately here.
     */
    public V autoDismissAuthActivity(boolean b) {
        SdkConfig.setAutoDismissAuthActivity(b);
        SdkConfig.setAutoDismissLoginResult(b);
        return self;
    }

    public final void openAuth(LoginResultCallback callback) {
        // A fresh handler set per attempt; with a null callback it stays empty, so every event and
        // result below is silently ignored.
        LoginCallCallback inner = new LoginCallCallback();
        if (callback != null) {
            callback.register(inner);
        }
        // The listener reads the wrapper's auth-page handler only when each event fires, after
        // registration has finished.
        final LoginCallbackWrapper wrapper = new LoginCallbackWrapper(inner);
        // Set before openAuthActivity is called, so the events registered below reach this
        // attempt's wrapper from the start.
        SdkConfig.setAuthListener(new AuthListener() {
            @Override
            public void initCallback(Registrar registrar) {
                registrar.register(new Event1() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(1);
                        }
                    }
                });
                registrar.register(new Event2() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(2);
                        }
                    }
                });
                registrar.register(new Event3() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(3);
                        }
                    }
                });
                registrar.register(new Event4() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(4);
                        }
                    }
                });
                registrar.register(new Event5() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(5);
                        }
                    }
                });
                registrar.register(new Event6() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(6);
                        }
                    }
                });
                registrar.register(new Event7() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(7);
                        }
                    }
                });
                registrar.register(new Event8() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(8);
                        }
                    }
                });
                registrar.register(new Event9() {
                    @Override
                    public void handle(boolean b) {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            // Event9's false maps to 9 and true to 10, so codes 9 and 10 both come
                            // from Event9 and Event11 follows with 11.
                            if (!b) {
                                authActivityOtherCallback.handle(9);
                            } else {
                                authActivityOtherCallback.handle(10);
                            }
                        }
                    }
                });
                registrar.register(new Event11() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(11);
                        }
                    }
                });
                registrar.register(new Event12() {
                    @Override
                    public void handle() {
                        AuthActivityOtherCallback authActivityOtherCallback = wrapper.authActivityOtherCallback;
                        if (authActivityOtherCallback != null) {
                            authActivityOtherCallback.handle(12);
                        }
                    }
                });
            }
        });
        // A YJYZException thrown by the subclass goes to the error handler, the same place
        // asynchronous failures are reported; without an error handler it is dropped.
        try {
            openAuthActivity(wrapper);
        } catch (YJYZException e) {
            ErrorCallback errorCallback = wrapper.onError;
            if (errorCallback != null) {
                errorCallback.handle(e);
            }
        }
    }

    /**
     * Converts uiConfig into AuthParams and uiConfigHzt2 into land UI settings through Transfer,
     * then stores both in SdkConfig, where they stay until replaced.
     */
    public V setUiConfig(UiConfig uiConfig, UiConfigHzt uiConfigHzt2) {
        AuthParams authParams = Transfer.transferUisettings(uiConfig);
        SdkConfig.setLandUiSettings(Transfer.transferLandUisettings(uiConfigHzt2));
        SdkConfig.setAuthParams(authParams);
        return self;
    }

    /**
     * Subclass hook that starts the auth flow using the wrapper's handlers; a YJYZException thrown
     * here is routed to onError by openAuth.
     */
    protected abstract void openAuthActivity(LoginCallbackWrapper loginCallbackWrapper) throws YJYZException;
}
