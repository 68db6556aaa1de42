/*
 * Sets up Flutter for the app through the GZFlutterBoostService singleton in two static steps.
 * initFlutterBoost only starts boost, while initFlutter registers two plugins and then
 * initializes.
 */
package com.torsavex.cylavik;

import android.app.Application;

import com.torsavex.beetle.mp.brl.flutter.boost.GZFlutterBoostService;
import com.torsavex.beetle.mp.brl.flutter.plugin.GZVolumePlugin;
import com.torsavex.cylavik.bl.tab.flutter.plugin.GZIMPlugin;

public class FlutterInitialization {
    public static void initFlutterBoost(Application application) {
        GZFlutterBoostService.INSTANCE.initBoost(application);
    }

    public static void initFlutter(Application application){


        //Plugin自行实现体系这边插件注册
        GZFlutterBoostService.INSTANCE.registerPlugin(new GZIMPlugin());

        //注册音量广播插件
        GZFlutterBoostService.INSTANCE.registerPlugin(new GZVolumePlugin());

        // Called after both registerPlugin calls, so both plugins are registered when
        // initialization runs.
        GZFlutterBoostService.INSTANCE.initialize(application);
    }
}
