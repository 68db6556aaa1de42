/*
 * Entry point of a step-by-step overlay guide: with() wraps an activity in a Builder, the setters
 * collect a label, an always-show flag and the pages in order, and show() hands them to a new
 * Controller and starts it at once.
 */
package com.torsavex.cylavik.bls.common.ui.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.torsavex.cylavik.bls.common.ui.guide.core.Controller;
import com.torsavex.cylavik.bls.common.ui.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导入口: NewbieGuide.with(...).setLabel(..).addGuidePage(..).show()
 */
public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        // An unattached fragment gives a null activity here, and Controller.show then returns
        // without showing anything.
        return new Builder(fragment.getActivity());
    }

    public static class Builder {
        private final Activity activity;
        private String label;
        private boolean alwaysShow;
        private final List<GuidePage> pages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 引导的标识，不是 alwaysShow 时同一标识只显示一次
         */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            if (page != null) {
                pages.add(page);
            }
            return this;
        }

        /**
         * Returns the controller so the caller can later check isShowing or end the guide with
         * remove.
         */
        public Controller show() {
            Controller controller = new Controller(activity, label, alwaysShow, pages);
            controller.show();
            return controller;
        }
    }
}
