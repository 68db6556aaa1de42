package com.oblalor.android.haoche_c.ui.message_center.listener;

/**
 * Repeat-tap filter for the message center screens; same as
 * com.oblalor.android.view.listener.OnInterceptMultiClickListener.
 */
public abstract class OnInterceptMultiClickListener extends com.oblalor.android.view.listener.OnInterceptMultiClickListener {
}
