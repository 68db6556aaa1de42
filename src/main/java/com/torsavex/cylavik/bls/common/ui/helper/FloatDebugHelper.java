/*
 * Shows a small floating debug window that displays the current developer environment name.
 * Tapping the window opens a tools page through OpenAPIService, and tapping its close icon
 * destroys the window. showDebugFloat builds the window only when none is registered under the tag
 * "key_debug_float"; otherwise it just shows the existing one. The tag used in get, destroy and
 * setTag must stay identical, or lookups and dismissal stop matching the built window.
 */
package com.torsavex.cylavik.bls.common.ui.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.ui.R;

public class FloatDebugHelper {

    private static void openGzPage(View view) {
        Common.getService(OpenAPIService.class).openPage(view.getContext(), "/beetleToolsCommon/gzPage");
    }

    private static void dismissFloatWindow(View view) {
        FloatWindow.destroy("key_debug_float");
    }

    public static void showDebugFloat(Context context) {
        // A null lookup means no window is registered under the tag, so a new view is inflated,
        // wired and built before being shown.
        if (FloatWindow.get("key_debug_float") == null) {
            // The view is inflated with the application context from Common; the passed context is
            // used only to read the size dimension.
            View debugView = FloatViewUtil.inflateView(
                Common.getInstance().getContext(),
                R.layout.view_float_debug_layout);
            debugView.setOnClickListener(FloatDebugHelper::openGzPage);

            View iv_close = debugView.findViewById(R.id.iv_close);
            // The close icon is optional in the layout; when it is absent, no close handler is
            // attached.
            if (iv_close != null) {
                iv_close.setOnClickListener(FloatDebugHelper::dismissFloatWindow);
            }

            IDeveloperService iDeveloperService = Common.getService(IDeveloperService.class);
            IDeveloperService.Environment hostType = iDeveloperService.getEnvironment();

            TextView tv_environment = (TextView) debugView.findViewById(R.id.tv_environment);
            tv_environment.setText(hostType.name());

            int size = context.getResources().getDimensionPixelOffset(R.dimen.dimen_60dp);
            FloatWindow
                    .with(Common.getInstance().getContext())
                    .setView(debugView)
                    .setWidth(size)
                    .setHeight(size)
                    .setX(0, 0.8f)
                    .setY(1, 0.5f)
                    .setMoveType(3,
                            ScreenUtil.dip2px(10.0F),
                            ScreenUtil.dip2px(10.0F))
                    .setDesktopShow(true)
                    .setTag("key_debug_float").build();

            FloatWindow.get("key_debug_float").show();
        } else {
            FloatWindow.get("key_debug_float").show();
        }
    }
}
