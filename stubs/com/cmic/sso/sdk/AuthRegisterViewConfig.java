// Stand-in for the China Mobile one-key login SDK: a custom view registered on its login page (plain data).
package com.cmic.sso.sdk;

import android.content.Context;
import android.view.View;

/**
 * Builder keeps a view, root-view id and click callback, and build() copies them into a new
 * config.
 */
public class AuthRegisterViewConfig {
    public interface CustomInterface {
        void onClick(Context context);
    }

    final View view;
    final int rootViewId;
    final CustomInterface customInterface;

    AuthRegisterViewConfig(View view, int rootViewId, CustomInterface customInterface) {
        this.view = view;
        this.rootViewId = rootViewId;
        this.customInterface = customInterface;
    }

    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setView(View view) { this.view = view; return this; }

        public Builder setRootViewId(int id) { this.rootViewId = id; return this; }

        public Builder setCustomInterface(CustomInterface i) { this.customInterface = i; return this; }

        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(view, rootViewId, customInterface); }
    }
}
