/*
 * Serves a package from a local HTTP server whose bytes differ from the ones the update reply's
 * md5 was taken from. It runs the fragment's private startDownload by reflection and waits for its
 * download thread. It then drains the main looper and checks that the fragment started no
 * activity. PageActivity gives the fragment a context whose strings all read "text", and the
 * fragment subclass records startActivity calls instead of launching them.
 */
package com.chinaums.mposplugin.activity.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;

import com.chinaums.mposplugin.Md5Util;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.net.action.CheckVersionUpdateAction;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckVersionUpdateFragmentTest {

    /** A page whose plug-in strings read as plain text, since the plug-in's R ids are its own. */
    public static class PageActivity extends Activity {
        /**
         * Built once on first use and then returned by every call, so all lookups see the same
         * wrapped object.
         */
        private Resources resources;

        @Override
        public Context getApplicationContext() {
            // Code asking for the application context gets this page, and with it the
            // text-returning resources.
            return this;
        }

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources real = super.getResources();
                // Shares the real assets, metrics and configuration, so only getText differs: any
                // id yields "text".
                resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public CharSequence getText(int id) {
                        return "text";
                    }
                };
            }
            return resources;
        }
    }

    /**
     * The update reply names a package and its md5; a downloaded package with other content is
     * not handed to the installer.
     */
    @Test
    public void packageNotMatchingItsMd5IsNotInstalled() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the download path; a
        // backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plugin.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = "changed package".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        final Activity page = Robolectric.setupActivity(PageActivity.class);
        MyApplication.setContext(page);
        final List<Intent> started = new ArrayList<Intent>();
        CheckVersionUpdateFragment fragment = new CheckVersionUpdateFragment() {
            {
                this.activity = page;
            }

            @Override
            public void startActivity(Intent intent) {
                // Recorded rather than launched, so an installer intent would land in this list.
                started.add(intent);
            }

            @Override
            protected void returnPayResultFromPage(Bundle data) {
            }
        };
        CheckVersionUpdateAction.Response response = new CheckVersionUpdateAction.Response();
        response.downloadPath = "http://127.0.0.1:" + server.getAddress().getPort() + "/plugin.apk";
        // The md5 is taken of "released package" while the server sends "changed package", so the
        // checksum cannot match.
        response.md5 = Md5Util.md5("released package");

        // The finally stops the server even if reflection fails or the join times out; the join
        // waits at most 10 seconds for the download thread.
        try {
            Method startDownload = CheckVersionUpdateFragment.class.getDeclaredMethod("startDownload", CheckVersionUpdateAction.Response.class);
            startDownload.setAccessible(true);
            startDownload.invoke(fragment, response);
            Field downloadThread = CheckVersionUpdateFragment.class.getDeclaredField("downloadThread");
            downloadThread.setAccessible(true);
            ((Thread) downloadThread.get(fragment)).join(10000);
        } finally {
            server.stop(0);
        }
        // Runs whatever the download thread posted to the main looper, so a posted install would
        // be recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(started.isEmpty());
    }
}
