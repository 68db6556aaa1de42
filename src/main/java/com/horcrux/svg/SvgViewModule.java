package com.horcrux.svg;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;

import javax.annotation.Nonnull;

@ReactModule(name = "RNSVGSvgViewModule")
class SvgViewModule extends NativeSvgViewModuleSpec {
    public static final String NAME = "RNSVGSvgViewModule";

    SvgViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @Nonnull
    public String getName() {
        return "RNSVGSvgViewModule";
    }

    /**
     * retries passes unchanged to SvgViewModule$1; the JavaScript entry point always starts it at
     * 0.
     */
    static void toDataURL(int viewTag, ReadableMap options, Callback callback, int retries) {
        UiThreadUtil.runOnUiThread(new SvgViewModule$1(viewTag, options, callback, retries));
    }

    @Override
    @ReactMethod
    public void toDataURL(Double svgTag, ReadableMap options, Callback callback) {
        // intValue drops any fraction, so 12.7 becomes 12, and a null svgTag throws
        // NullPointerException.
        toDataURL(svgTag.intValue(), options, callback, 0);
    }
}
