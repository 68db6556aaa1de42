/*
 * Holds one lazily created manager that drives a pluggable speech recognizer engine for the whole
 * app. The engine and the listeners can be set in any order. Listeners are stored and passed
 * straight to the current engine, and initialize() passes them again to a newly set engine.
 * start() initializes on demand, so callers may skip initialize(). release() cancels work and
 * clears the listeners and the initialized flag, so the next start runs init on the engine again.
 */
package com.torsavex.awesome.asr.manager;

import android.content.Context;
import android.util.Log;

import com.torsavex.awesome.asr.api.AudioStateListener;
import com.torsavex.awesome.asr.api.RecognizeResultListener;
import com.torsavex.awesome.asr.api.SpeechRecognizer;

/**
 * 语音识别管理: one shared recognizer for the app. The recognizer engine is set with
 * setSpeechRecognizer; without one, start reports a failure to the result listener.
 */
public class AsrManager {

    private static final String TAG = "AsrManager";

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly built manager.
     */
    private static volatile AsrManager instance;

    private final Context context;
    private SpeechRecognizer recognizer;
    private RecognizeResultListener resultListener;
    private AudioStateListener audioStateListener;
    private boolean debugMode;
    private boolean initialized;

    private AsrManager(Context context) {
        // Keeping the application context stops the singleton from holding on to an Activity; the
        // given context is used only when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is kept; the context passed on later calls is ignored.
     */
    public static AsrManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AsrManager.class) {
                if (instance == null) {
                    instance = new AsrManager(context);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Sets the recognizer engine; its listeners are the ones set here.
     */
    public synchronized void setSpeechRecognizer(SpeechRecognizer speechRecognizer) {
        this.recognizer = speechRecognizer;
        // Clearing the flag makes the next initialize or start call init on the new engine and
        // hand it the stored listeners.
        this.initialized = false;
    }

    public synchronized void initialize() {
        // The guard runs init once per engine, until setSpeechRecognizer or release clears the
        // flag again.
        if (recognizer != null && !initialized) {
            recognizer.init();
            recognizer.setResultListener(resultListener);
            recognizer.setAudioStateListener(audioStateListener);
            initialized = true;
        }
    }

    public synchronized void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public synchronized void setRecognizeResultListener(RecognizeResultListener listener) {
        this.resultListener = listener;
        if (recognizer != null) {
            recognizer.setResultListener(listener);
        }
    }

    public synchronized void setAudioStateListener(AudioStateListener listener) {
        this.audioStateListener = listener;
        if (recognizer != null) {
            recognizer.setAudioStateListener(listener);
        }
    }

    /**
     * Starts recording and recognition; without a recognizer the result listener gets onFailure.
     */
    public synchronized void start() {
        if (recognizer == null) {
            if (debugMode) {
                Log.d(TAG, "start: no speech recognizer set");
            }
            if (resultListener != null) {
                // The failure is reported as JSON text carrying code -1 and a message, not as an
                // exception.
                resultListener.onFailure("{\"code\":-1,\"message\":\"speech recognizer unavailable\"}");
            }
            return;
        }
        initialize();
        recognizer.startRecording();
    }

    /**
     * Without an engine this does nothing and no listener is called.
     */
    public synchronized void stop() {
        if (recognizer != null) {
            recognizer.stopRecording();
        }
    }

    /**
     * Cancels a running recognition and drops the listeners.
     */
    public synchronized void release() {
        if (recognizer != null) {
            recognizer.cancelRecognize();
        }
        // Only the stored copies are cleared here; the engine receives the null listeners when the
        // next initialize runs.
        resultListener = null;
        audioStateListener = null;
        initialized = false;
    }
}
