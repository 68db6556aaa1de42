/*
 * Declares callbacks for a submit action, a change of an enabled flag, and a dismissal.
 */
package com.torsavex.cylavik.bl.content.rtc.liveFeedBack.listener;

public interface LiveFeedBackViewListener {

    void onSubmit();

    void onEnabledChanged(boolean enabled);

    void onDismiss();
}
