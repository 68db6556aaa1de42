/*
 * Adapts a View click to a binding callback: the wrapper keeps a listener and a source id, and
 * each click passes both, with the view, into the Listener chain.
 */
package com.torsavex.cylavik.mp.uc.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // For LoginOnekeyTitleBarBindingImpl, which overrides only onClick(int, View), a tap goes
        // onViewClick, _internalCallbackOnClick, onBindingClick, then that override, with sourceId
        // 1.
        listener.onViewClick(sourceId, view);
    }

    public interface Listener {
        /**
         * Bindings implement one of onViewClick, _internalCallbackOnClick, onBindingClick, onClick;
         * each default forwards to the next, so a click reaches whichever one the binding implements.
         */
        default void onViewClick(int sourceId, android.view.View callbackArg) {
            _internalCallbackOnClick(sourceId, callbackArg);
        }

        default void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
            onBindingClick(sourceId, callbackArg);
        }

        default void onBindingClick(int sourceId, android.view.View callbackArg) {
            onClick(sourceId, callbackArg);
        }

        default void onClick(int sourceId, android.view.View callbackArg) {
            onViewClick(sourceId, callbackArg);
        }
    }
}
