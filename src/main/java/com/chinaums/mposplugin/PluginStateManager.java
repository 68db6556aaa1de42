/*
 * Keeps a single shared state machine moving between UNBIND (16), PREPARE (17) and WORKING (18).
 * init must run first: it starts the machine in 16 and registers the one listener, which turns
 * every dispatched StateChange into a transition to its target state. Before init the
 * state-changing methods do nothing. startWorking also arms a 60-second timer that moves the
 * machine to PREPARE unless clearPending or reset empties the pending list first.
 */
package com.chinaums.mposplugin;

import com.chinaums.mposplugin.util.MySlf4jLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginStateManager {

    protected static final Logger log = LoggerFactory.getLogger(PluginStateManager.class);
    private List<Runnable> pendingTasks = new ArrayList<Runnable>();
    /**
     * Static and shared by the singleton; it stays null until init runs, which the null checks
     * below rely on.
     */
    private static StateMachine stateMachine;
    private static PluginStateManager instance = new PluginStateManager();
    private PluginStateManager() {

    }

    public void init() {

        stateMachine = new StateMachine();
        stateMachine.start(new StateEvent(16)); // UNBIND

        stateMachine.dispatcher.register(new EventDispatcher.Listener2() {
            @Override
            public void onEvent(Object event) {
                StateEvent.StateChange stateChange = (StateEvent.StateChange) event;
                PluginStateManager.this.onStateChanged(stateChange.from, stateChange.to, stateMachine);
            }
        });
    }

    public static PluginStateManager getInstance() {
        return instance;
    }



    public boolean isWorking() {
        // reports true only while the machine is in WORKING (18)
        if (stateMachine != null && stateMachine.getCurrentEvent().getState() == 18) {
            return true;
        }
        return false;
    }

    public void startWorking() {

        if (stateMachine != null) {

            // Each call queues another task, but the timer only ever runs the first one.
            pendingTasks.add(new Runnable() {
                public void run() {
                    prepare(); // 切状态机
                }
            });

            try {
                // A one-shot Timer fires after 1000*60 = 60000 ms on its own thread, and each call
                // starts a new Timer.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (pendingTasks.size() > 0) {
                            MySlf4jLog.debug(log, "定时器重置状态机" );
                            pendingTasks.get(0).run();
                        }
                    }
                }, 1000 * 60);
            }catch (Exception e) {
                MySlf4jLog.errorWithThrowable(log, e);
            }

            StateEvent from = stateMachine.getCurrentEvent();
            StateEvent to = new StateEvent(18); // WORKING
            StateEvent.StateChange stateChange = new StateEvent.StateChange(from.getState(), to.getState(), null);
            // The move to WORKING is dispatched right after arming the timer, so isWorking turns
            // true at once.
            stateMachine.dispatcher.dispatch(stateChange);
        }

    }
    public void clearPending(){

        pendingTasks.clear();
    }

    public void unbind() {

        if (stateMachine != null) {
            StateEvent from = stateMachine.getCurrentEvent();
            StateEvent to = new StateEvent(16); // UNBIND
            StateEvent.StateChange stateChange = new StateEvent.StateChange(from.getState(), to.getState(), null);
            stateMachine.dispatcher.dispatch(stateChange);
        }
    }

    public void reset() {

        // Clearing first keeps a pending timer from repeating the move to PREPARE.
        clearPending();
        prepare();
    }

    private void prepare() {

        if (stateMachine != null) {
            StateEvent from = stateMachine.getCurrentEvent();
            StateEvent to = new StateEvent(17); // PREPARE
            StateEvent.StateChange stateChange = new StateEvent.StateChange(from.getState(), to.getState(), null);
            stateMachine.dispatcher.dispatch(stateChange);
        }
    }

    private void onStateChanged(int from_state, int to_state, Object payload) {
        MySlf4jLog.debug(log, "from = " + from_state + " & to = " + to_state);
        MySlf4jLog.debug(log, "State: UNBIND = 16 & PREPARE = 17 & WORKING = 18");

        // The from state is only logged; the machine moves to to_state whatever state it was in.
        stateMachine.transition(new StateEvent(to_state));
    }
}
