/*
 * Builds Litho event handlers that run a template's JEXL script through the shared script
 * dispatcher. Each handler's params hold the JEXL context that is current when the handler is
 * made, followed by the script.
 */
package com.cylavik.gzflexbox.render.litho.component;

import com.facebook.litho.ClickEvent;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.VisibleEvent;
import com.facebook.litho.widget.TextChangedEvent;

import org.apache.commons.jexl3.internal.Script;

/**
 * Event handlers of template functions: each runs the function with the JEXL context of the render
 * that created it (see {@link RootComponentSpec}).
 */
public final class RootComponent {

    private RootComponent() {
    }

    /**
     * The context is captured now, not when the click fires. With no render context set, a new
     * empty MapContext is captured instead.
     */
    public static EventHandler<ClickEvent> onComponentClicked(ComponentContext c, Script script) {
        return new EventHandler<ClickEvent>(RootComponentSpec.SCRIPT_DISPATCHER, RootComponentSpec.EVENT_CLICK,
                new Object[]{RootComponentSpec.getCurrentJexlContext(), script});
    }

    public static EventHandler<VisibleEvent> onComponentVisible(ComponentContext c, Script script) {
        return new EventHandler<VisibleEvent>(RootComponentSpec.SCRIPT_DISPATCHER, RootComponentSpec.EVENT_VISIBLE,
                new Object[]{RootComponentSpec.getCurrentJexlContext(), script});
    }

    public static EventHandler<TextChangedEvent> onTextChangeEvent(ComponentContext c, Script script) {
        // On dispatch, the event's text is passed to the script as its argument.
        return new EventHandler<TextChangedEvent>(RootComponentSpec.SCRIPT_DISPATCHER, RootComponentSpec.EVENT_TEXT_CHANGED,
                new Object[]{RootComponentSpec.getCurrentJexlContext(), script});
    }
}
