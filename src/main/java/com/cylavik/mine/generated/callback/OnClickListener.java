package com.cylavik.mine.generated.callback;

/**
 * Routes a view click to one shared Listener, tagged with the fixed index given at construction,
 * so one listener can tell many clickable views apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final OnClickListener.Listener listener;
    final int index;
    public OnClickListener(OnClickListener.Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }
    @Override
    public void onClick(android.view.View view) {
        // Throws NullPointerException on click if listener was null; the constructor does not
        // check it.
        listener.onItemClick(index, view);
        listener._internalCallbackOnClick(index, view);
        listener.onClick(index, view);
    }
    /**
     * The bindings of this module name their click callback differently; each overrides one of
     * these, and the others stay empty, so a click reaches a binding once.
     */
    public interface Listener {
        default void onItemClick(int index, android.view.View view) {
        }
        default void _internalCallbackOnClick(int index, android.view.View view) {
        }
        default void onClick(int index, android.view.View view) {
        }
    }
}
