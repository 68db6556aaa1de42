/*
 * Declares a service that posts a guide dialog event carrying a model string and reads or sets
 * whether the guide was shown.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface WaresServices extends Service {

    void postGuideDialogEvent(GuideDialogEvent guideDialogEvent);

    boolean isGuideShown();

    void setGuideShown(boolean isShown);

    class GuideDialogEvent {
        public String modelString;

        public GuideDialogEvent(String modelString) {
            this.modelString = modelString;
        }

    }
}
