package com.cylavik.gzflexbox.render.litho.component;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.exception.ExceptionManager;
import com.cylavik.gzflexbox.exception.ProjectError;
import com.torsavex.awesome.gzflexbox.render.litho.event.BackupEvent;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventDispatcher;
import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.MapContext;
import org.apache.commons.jexl3.internal.Script;

/**
 * Event logic of a rendered template: template functions (onClick, onVisible, onTextChange) run
 * with the JEXL context of the render that created them; the native side can trigger a template's
 * backup event by name; and the names of custom props collected for the app.
 */
public final class RootComponentSpec {

    static final int EVENT_CLICK = 1;
    static final int EVENT_VISIBLE = 2;
    static final int EVENT_TEXT_CHANGED = 3;
    static final int EVENT_BACKUP = 4;

    private static final Set<String> CUSTOMER_PROPS = Collections.synchronizedSet(new LinkedHashSet<String>());
    private static final Map<ComponentContext, EventHandler<BackupEvent>> BACKUP_HANDLERS =
            Collections.synchronizedMap(new WeakHashMap<ComponentContext, EventHandler<BackupEvent>>());

    /**
     * The JEXL context of the render in progress; event handlers created during it keep it.
     */
    private static JexlContext currentJexlContext;

    private RootComponentSpec() {
    }

    /**
     * Runs the handler's template function; params are {jexlContext, script}.
     */
    static final HasEventDispatcher SCRIPT_DISPATCHER = new HasEventDispatcher() {
        @Override
        public EventDispatcher getEventDispatcher() {
            return new EventDispatcher() {
                @Override
                public Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
                    return runScript(eventHandler, eventState);
                }
            };
        }
    };

    public static void setCurrentJexlContext(JexlContext jexlContext) {
        currentJexlContext = jexlContext;
    }

    static JexlContext getCurrentJexlContext() {
        return currentJexlContext != null ? currentJexlContext : new MapContext();
    }

    private static Object runScript(EventHandler eventHandler, Object event) {
        Object[] params = eventHandler.params;
        if (params == null || params.length < 2 || !(params[1] instanceof Script)) {
            return null;
        }
        JexlContext context = (JexlContext) params[0];
        Script script = (Script) params[1];
        try {
            if (eventHandler.id == EVENT_TEXT_CHANGED && event instanceof com.facebook.litho.widget.TextChangedEvent) {
                return script.execute(context, ((com.facebook.litho.widget.TextChangedEvent) event).text);
            }
            if (eventHandler.id == EVENT_BACKUP && event instanceof BackupEvent) {
                return script.execute(context, ((BackupEvent) event).eventName);
            }
            return script.execute(context);
        } catch (Exception e) {
            GZFlexBox.logger.e("GZFlexBox::", "event function failed: " + e.getMessage());
            ExceptionManager.postError(ExceptionManager.CATCH_EXCEPTION, ProjectError.E_EXPRESSION_ERROR, e, context);
            return null;
        }
    }

    /**
     * Names of the props whose functions are collected into lists in the JEXL context.
     */
    public static Set<String> getCustomerProp() {
        synchronized (CUSTOMER_PROPS) {
            return new LinkedHashSet<>(CUSTOMER_PROPS);
        }
    }

    public static void addCustomerProp(String propName) {
        if (propName != null) {
            CUSTOMER_PROPS.add(propName);
        }
    }

    /**
     * Makes the function the backup event handler of the rendered tree of this context.
     */
    public static void setBackupEventHandler(ComponentContext c, Script script) {
        if (c == null || script == null) {
            return;
        }
        BACKUP_HANDLERS.put(c, new EventHandler<BackupEvent>(SCRIPT_DISPATCHER, EVENT_BACKUP,
                new Object[]{getCurrentJexlContext(), script}));
    }

    public static EventHandler<BackupEvent> getBackupEventHandler(ComponentContext c) {
        return BACKUP_HANDLERS.get(c);
    }

    public static void dispatchBackupEvent(EventHandler handler, String eventName) {
        if (handler == null) {
            return;
        }
        BackupEvent event = new BackupEvent();
        event.eventName = eventName;
        handler.dispatchEvent(event);
    }
}
