/*
 * Streams text to Tencent's cloud flowing speech synthesizer and plays the returned 16-bit mono
 * PCM through one Android AudioTrack. init stores the config and creates the SpeechClient. start
 * builds the credential and request, makes a new session id, listener and runnable, and runs the
 * runnable on ThreadManager. The runnable creates and starts the synthesizer, then sends the first
 * text and any text that speak queued in the meantime. The listener writes each audio chunk to the
 * track and moves its notification marker, and onMarkerReached reports the end of speech. The
 * listener and runnable share one processed-text builder and one pending-text list, handed over
 * through setup.
 */
package com.torsavex.awesome.tts.tencent;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import com.torsavex.awesome.tts.base.SpeechSynthesizerWrapper;
import com.torsavex.awesome.tts.listener.CarsSynthesizerListener;
import com.torsavex.awesome.tts.model.SynthesizerConfigModel;
import com.torsavex.awesome.tts.model.VoiceConfigModel;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.google.gson.Gson;
import com.tencent.cloud.stream.tts.FlowingSpeechSynthesizer;
import com.tencent.cloud.stream.tts.FlowingSpeechSynthesizerListener;
import com.tencent.cloud.stream.tts.FlowingSpeechSynthesizerRequest;
import com.tencent.cloud.stream.tts.SpeechSynthesizerResponse;
import com.tencent.cloud.stream.tts.core.utils.ByteUtils;
import com.tencent.cloud.stream.tts.core.ws.Credential;
import com.tencent.cloud.stream.tts.core.ws.SpeechClient;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public class TencentSpeechSynthesizer extends SpeechSynthesizerWrapper {

    /**
     * Created once in init and passed to every runnable that start builds.
     */
    private SpeechClient speechClient;

    /**
     * Built lazily by start; stop and pause release it and set it to null, so the next start
     * builds a new one.
     */
    private AudioTrack audioTrack;

    /**
     * Replaced on every start; onMarkerReached reads whichever runnable is current when the marker
     * fires.
     */
    private TencentSynthesisRunnable synthesisRunnable;

    /**
     * Cleared by release, but each TencentSynthesizerListener keeps the reference it got when it
     * was built.
     */
    private CarsSynthesizerListener listener;

    private SynthesizerConfigModel config;

    /**
     * A random UUID per start; onMarkerReached passes it to onSpeakEnd.
     */
    private String sessionId;

    /**
     * Receives the callbacks for one session: it writes audio to the track, tracks start and end
     * state, and forwards start, finish, cancel timing and errors to the outer listener.
     */
    static class TencentSynthesizerListener extends FlowingSpeechSynthesizerListener {

        /**
         * Every PCM byte received in this session, grown by concatenation on each chunk; its
         * length sets the marker position.
         */
        byte[] audioData;

        WeakReference<Context> contextRef;

        String sessionId;

        long startTime;

        int sampleRate;

        /**
         * The track may be reused across sessions and its head position keeps counting, so this
         * offset places this session's audio after earlier audio.
         */
        int playbackOffset = 0;

        String codec;

        AudioTrack audioTrack;

        boolean lowLatency;

        /**
         * Set by onSynthesisEnd and cleared only by onSynthesisStart; onMarkerReached needs it
         * before it reports the end.
         */
        boolean ended;

        /**
         * True from onSynthesisStart until onSynthesisCancel; enqueueText queues text while it is
         * false.
         */
        boolean synthesizing;

        SynthesizerCallback callback;

        /**
         * The runnable's processedText, shared through setup and read when timing is reported.
         */
        StringBuilder textBuffer;

        ArrayList<String[]> pendingTexts;

        CarsSynthesizerListener listener;

        public TencentSynthesizerListener(Context context, AudioTrack audioTrack, int sampleRate, String codec,
                               String sessionId, CarsSynthesizerListener listener) {
            this.audioData = new byte[0];
            this.lowLatency = true;
            this.ended = false;
            this.synthesizing = false;
            this.contextRef = new WeakReference<>(context);
            this.audioTrack = audioTrack;
            this.sampleRate = sampleRate;
            this.codec = codec;
            this.sessionId = sessionId;
            this.listener = listener;
            if (audioTrack != null) {
                this.playbackOffset = audioTrack.getPlaybackHeadPosition();
            }
        }

        public int getBufferedLength() {
            // Converts bytes to 16-bit mono PCM frames, then adds the head position captured
            // at construction, giving the head position at which this session's audio ends.
            // For example, 32000 bytes with an offset of 4000 gives 20000 frames.
            return this.audioData.length / 2 + this.playbackOffset;
        }

        public boolean isEnded() {
            return this.ended;
        }

        public boolean isSynthesizing() {
            return this.synthesizing;
        }

        /**
         * The runnable constructor calls this before the synthesizer exists, so textBuffer is set
         * before any callback reads it.
         */
        public void setup(boolean lowLatency, StringBuilder text, ArrayList<String[]> hangsText) {
            this.lowLatency = lowLatency;
            this.textBuffer = text;
            this.pendingTexts = hangsText;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setCallback(SynthesizerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSynthesisStart(SpeechSynthesizerResponse response) {
            // The flags are set before the null check, so a null response still opens the session
            // to direct text sends.
            this.ended = false;
            this.synthesizing = true;
            if (response == null) { return; }
            String log = String.format("%s session_id:%s, %s", "onSynthesisStart",
                    response.getSessionId(), new Gson().toJson(response));
            LogHelper.withTag("TencentSpeechSynthesizer").debug(log);
            if (listener != null) {
                listener.onSpeakStart(response.getSessionId());
            }
        }

        @Override
        public void onSynthesisCancel() {
            LogHelper.withTag("TencentSpeechSynthesizer").debug("synthesis cancel");
            // The report is skipped once the session has ended normally or when no callback is
            // set.
            if (!this.ended && this.callback != null) {
                long endTime = System.currentTimeMillis();
                // lowLatency holds the runnable's keepOpen flag, so a kept-open connection reports
                // type 2 and a one-shot session reports type 1.
                int timeType = this.lowLatency ? 2 : 1;
                if (listener != null) {
                    listener.onAudioReceived(sessionId, this.startTime, endTime, this.textBuffer.toString(), timeType);
                }
            }
            this.synthesizing = false;
        }

        @Override
        public void onSynthesisEnd(SpeechSynthesizerResponse response) {
            // Set before the null check so that onMarkerReached can report the end even when the
            // response is null.
            this.ended = true;
            if (response == null) { return; }
            String session = response.getSessionId();
            String log = String.format("%s session_id:%s, %s", "onSynthesisEnd",
                    session, new Gson().toJson(response));
            LogHelper.withTag("TencentSpeechSynthesizer").debug(log);
            if (this.callback != null) {
                // The runnable's callback cancels the synthesizer and clears the pending texts;
                // since ended is already true, any later onSynthesisCancel skips its timing
                // report.
                this.callback.onSessionEnd(session);
            }
            long endTime = System.currentTimeMillis();
            int timeType = this.lowLatency ? 2 : 1;
            if (listener != null) {
                // Reports the locally generated session id, not the one in the response.
                listener.onAudioFinished(sessionId, this.startTime, endTime, this.textBuffer.toString(), timeType);
            }
        }

        @Override
        public void onTextResult(SpeechSynthesizerResponse response) {
            if (response == null) { return; }
            String log = String.format("%s session_id:%s, %s", "onTextResult",
                    response.getSessionId(), new Gson().toJson(response));
            LogHelper.withTag("TencentSpeechSynthesizer").debug(log);
        }

        @Override
        public void onAudioResult(ByteBuffer buf) {
            LogHelper.withTag("TencentSpeechSynthesizer").debug("%s session_id:%s", "onAudioResult", this.sessionId);
            // Copies only the bytes from the buffer's position to its limit; get advances the
            // position.
            int capacity = buf.remaining();
            byte[] bytes = new byte[capacity];
            buf.get(bytes);
            if (this.audioTrack != null) {
                // In streaming mode this blocking write returns once the bytes are queued, so
                // playback paces the delivery of chunks.
                this.audioTrack.write(bytes, 0, bytes.length);
            }
            // Each concat copies the whole array, so the cost grows with the total audio received.
            this.audioData = ByteUtils.concat(this.audioData, bytes);
            if (this.audioTrack != null) {
                // The marker is set in frames on the same scale as the head position, not in bytes.
                // Each chunk moves it to the end of all audio written so far, so onMarkerReached
                // fires once the last written sample has played.
                this.audioTrack.setNotificationMarkerPosition(getBufferedLength());
            }
        }

        @Override
        public void onSynthesisFail(SpeechSynthesizerResponse response) {
            // A null response reports nothing to the outer listener.
            if (response == null) { return; }
            String session = response.getSessionId();
            String log = String.format("%s session_id:%s, %s", "onSynthesisFail",
                    session, new Gson().toJson(response));
            LogHelper.withTag("TencentSpeechSynthesizer").debug(log);
            if (listener != null) {
                listener.onError(session, response.getCode(), response.getMessage());
            }
        }
    }

    /**
     * Owns the FlowingSpeechSynthesizer for one session; run executes on a worker thread, while
     * enqueueText is called from speak and is serialized with run's send step by the runnable's
     * lock.
     */
    static class TencentSynthesisRunnable implements Runnable {

        /**
         * Null until run creates it; cancel, stopSynthesis and processText return early while it
         * is null.
         */
        FlowingSpeechSynthesizer synthesizer;

        SpeechClient client;

        Credential credential;

        FlowingSpeechSynthesizerRequest request;

        TencentSynthesizerListener listener;

        long startTimeOut;

        long stopTimeOut;

        boolean keepOpen = true; // 是否需要长连接

        boolean started = false; // 是否已经执行synthesizer.start

        boolean appending = false; // 是否正在拼接

        StringBuilder processedText = new StringBuilder(); // 已经准备合成的文本

        ArrayList<String[]> pendingTexts = new ArrayList<>(); // 待合成的文本

        /**
         * The first batch given to start; run sends it before any queued batch.
         */
        String[] texts;

        public TencentSynthesisRunnable(boolean isKeepOpen, String[] text, SpeechClient speechClient,
                                    long startTimeout, long stopTimeout, Credential cred, FlowingSpeechSynthesizerRequest req,
                                    TencentSynthesizerListener synthesizerListener) {
            this.texts = text;
            this.client = speechClient;
            this.startTimeOut = startTimeout;
            this.stopTimeOut = stopTimeout;
            this.credential = cred;
            this.request = req;
            this.keepOpen = isKeepOpen;
            this.listener = synthesizerListener;
            this.listener.setup(isKeepOpen, processedText, pendingTexts);
            this.listener.setCallback(new SynthesizerCallback() {
                @Override
                public void onSessionEnd(String sessionId) {
                    // Ending the session cancels the synthesizer and drops unsent batches.
                    cancel();
                }
            });
        }

        /**
         * Sends queued batches in insertion order and removes each after it is sent; both callers
         * hold the runnable's lock.
         */
        private void flushPendingTexts() {
            if (EmptyUtil.isEmpty(this.pendingTexts)) { return; }
            LogHelper.withTag("TencentSpeechSynthesizer").debug("appendTemp size=" + pendingTexts.size());
            for (Iterator<String[]> itr = this.pendingTexts.iterator(); itr.hasNext();) {
                String[] texts = itr.next();
                processText(texts);
                // Removing through the iterator keeps the loop valid while the list shrinks.
                itr.remove();
            }
        }

        /**
         * Sends each string and appends it to processedText only after its send succeeds; an
         * exception skips the rest of the batch, and appending is reset after the catch.
         */
        private void processText(String[] texts) {
            if (EmptyUtil.isArrayEmpty(texts) || this.synthesizer == null) { return; }
            this.appending = true;
            long ms = System.currentTimeMillis();
            try {
                LogHelper.withTag("TencentSpeechSynthesizer").debug("synthesizer process at : " + ms + " ms");
                for (String text : texts) {
                    this.synthesizer.process(text);
                    this.processedText.append(text);
                }
            } catch (Exception ex) {
                String log = "synthesizer process exception: " + ex;
                LogHelper.withTag("TencentSpeechSynthesizer").debug(log);
            }
            this.appending = false;
        }

        /**
         * Sends at once only when the session is synthesizing, run has finished its first sends,
         * no send is running and the synthesizer exists; otherwise the batch is queued. For
         * example, speak called while run is still connecting queues its text, and run flushes it
         * after the first batch.
         */
        public synchronized void enqueueText(String[] texts) {
            if (this.listener == null || EmptyUtil.isArrayEmpty(texts)) { return; }
            if (this.listener.isSynthesizing() && this.started && !this.appending && this.synthesizer != null) {
                if (!EmptyUtil.isEmpty(this.pendingTexts)) {
                    // Older queued batches go out before the new one, which keeps the text in
                    // order.
                    flushPendingTexts();
                }
                processText(texts);
            } else {
                this.pendingTexts.add(texts);
            }
        }

        /**
         * Not synchronized; it cancels the session and drops every queued batch.
         */
        public void cancel() {
            if (this.synthesizer == null) { return; }
            this.synthesizer.cancel();
            if (!EmptyUtil.isEmpty(this.pendingTexts)) {
                this.pendingTexts.clear();
            }
        }

        public boolean isKeepOpen() {
            return this.keepOpen;
        }

        public boolean isListenerEnded() {
            if (this.listener != null) {
                return this.listener.isEnded();
            }
            return false;
        }

        public TencentSynthesizerListener getListener() {
            return this.listener;
        }

        public void stopSynthesis() {
            if (this.synthesizer == null) { return; }
            try {
                // A timeout of zero or less falls back to 500 ms.
                long stopTimeout = this.stopTimeOut <= 0 ? 500 : stopTimeOut;
                this.synthesizer.stop(stopTimeout);
            } catch (Exception ex) {
                String log = "textEnd synthesizer exception: " + ex;
                LogHelper.withTag("TencentSpeechSynthesizer").debug(log);
            }
        }

        /**
         * The order is create, record the start time, start, send the first and queued text under
         * the lock, mark started, then stop unless the connection stays open.
         */
        @Override public void run() {
            try {
                if (EmptyUtil.isArrayEmpty(this.texts)) { return; }
                long beg = System.currentTimeMillis();
                this.synthesizer = new FlowingSpeechSynthesizer(this.client, this.credential, this.request, this.listener);
                long end = System.currentTimeMillis();
                long cost = end - beg;
                LogHelper.withTag("TencentSpeechSynthesizer").debug("synthesizer create latency : " + cost + " ms");

                beg = System.currentTimeMillis();
                if (this.listener != null) {
                    // Recorded before start, so the reported times include the connection setup.
                    this.listener.setStartTime(beg);
                }
                // For example, a configured 0 becomes a 5000 ms start timeout.
                long startTimeout = this.startTimeOut <= 0 ? 5000 : startTimeOut;
                this.synthesizer.start(startTimeout);
                end = System.currentTimeMillis();
                cost = end - beg;
                LogHelper.withTag("TencentSpeechSynthesizer").debug("synthesizer start latency : " + cost + " ms");

                // Holding the lock keeps enqueueText from sending in between; started is set last,
                // so calls blocked here send directly once the lock is released.
                synchronized (this) {
                    processText(this.texts);
                    flushPendingTexts();
                    this.started = true;
                }

                beg = System.currentTimeMillis();
                // A one-shot session is closed after its text is sent; a kept-open one stays open
                // for speak until it is cancelled or stopped.
                if (!keepOpen) {
                    long stopTimeout = this.stopTimeOut <= 0 ? 500 : this.stopTimeOut;
                    this.synthesizer.stop(stopTimeout);
                }
                end = System.currentTimeMillis();
                cost = end - beg;
                LogHelper.withTag("TencentSpeechSynthesizer").debug("synthesizer stop latency : " + cost + " ms");

            } catch (Exception ex) {
                String log = "synthesizer exception: " + ex;
                LogHelper.withTag("TencentSpeechSynthesizer").debug(log);
            }
        }
    }

    /**
     * The only implementation shown is in the runnable's constructor, where it cancels the
     * session.
     */
    interface SynthesizerCallback {
        void onSessionEnd(String sessionId);
    }

    private void initAudioTrack() {
        // Zero or negative falls back to 16000 Hz; mono 16-bit output means 2 bytes per frame,
        // which matches the division in getBufferedLength.
        int sampleRate = this.config.sampleRate <= 0 ? 16000 : this.config.sampleRate;
        // minimum buffer size. only use when StreamType is MODE_STREAM
        int bufferSize = AudioTrack.getMinBufferSize(
                sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        this.audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                bufferSize, AudioTrack.MODE_STREAM);
        // Fires when the head reaches the marker that onAudioResult sets at the end of the audio
        // written so far.
        this.audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
                if (track == null) {
                    return;
                }
                // Checks the state because stop and pause release the track.
                if (synthesisRunnable == null || track.getState() != AudioTrack.STATE_INITIALIZED) {
                    return;
                }
                boolean keepOpen = synthesisRunnable.isKeepOpen();
                boolean isTencentEnded = synthesisRunnable.isListenerEnded();
                // In frames, including the offset; for example, 32000 bytes with an offset of 4000
                // gives 20000, and a head at 20000 on an ended session counts as finished.
                int dataSize = synthesisRunnable.getListener().getBufferedLength();
                try {
                    int headPos = track.getPlaybackHeadPosition();
                    // The end is reported only when synthesis has ended and the head sits exactly
                    // at the end of the data; both branches report the same way and differ only in
                    // the log text.
                    if (!keepOpen && isTencentEnded && headPos == dataSize) {
                        if (listener != null) {
                            listener.onSpeakEnd(sessionId);
                        }
                        LogHelper.withTag("TencentSpeechSynthesizer").debug("onMarkerReached once session_id: " + (!TextUtils.isEmpty(sessionId) ? sessionId : ""));
                    } else if (keepOpen && isTencentEnded && headPos == dataSize) {
                        if (listener != null) {
                            listener.onSpeakEnd(sessionId);
                        }
                        LogHelper.withTag("TencentSpeechSynthesizer").debug("onMarkerReached session_id: " + (!TextUtils.isEmpty(sessionId) ? sessionId : ""));
                    } else {
                        // The marker was reached before synthesis ended, so more chunks may still
                        // arrive and move the marker further.
                        String log = "onMarkerReached playbackHeadPosition: " + headPos + " dataTotalSize:" + dataSize;
                        LogHelper.withTag("TencentSpeechSynthesizer").debug(log);
                    }
                } catch (IllegalStateException ignored) {
                    LogHelper.withTag("TencentSpeechSynthesizer")
                            .debug("onMarkerReached IllegalStateException:" + ignored.getMessage());
                }
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
            }
        });
    }

    @Override
    public void speak(String[] text) {
        // Does nothing before start has created a runnable.
        if (this.synthesisRunnable == null) { return; }
        this.synthesisRunnable.enqueueText(text);
    }

    @Override
    public void stop() {
        // With no runnable, the track is left untouched.
        if (this.synthesisRunnable == null) { return; }
        this.synthesisRunnable.cancel();
        if (this.audioTrack != null) {
            this.audioTrack.stop();
            this.audioTrack.release();
            // Cleared so that the next start builds a new track.
            this.audioTrack = null;
        }
    }

    @Override
    public void pause() {
        // Unlike stop, this releases the track without stopping it first.
        if (this.synthesisRunnable != null) {
            this.synthesisRunnable.cancel();
        }
        if (this.audioTrack != null) {
            this.audioTrack.release();
            this.audioTrack = null;
        }
    }

    @Override
    public void init(SynthesizerConfigModel configModel) {
        this.config = configModel;
        // A new client replaces any earlier one each time init is called.
        this.speechClient = new SpeechClient();
    }

    @Override
    public void setListener(CarsSynthesizerListener carsSynthesizerListener) {
        this.listener = carsSynthesizerListener;
    }

    @Override
    public void start(Context context, VoiceConfigModel voiceConfigModel, String[] text, boolean keepOpen) {
        if (this.audioTrack == null) {
            initAudioTrack();
        }
        if (this.config == null) { return; }
        int sampleRate = this.config.sampleRate <= 0 ? 16000 : this.config.sampleRate;
        final String codec = "pcm";

        if (this.audioTrack != null) {
            // Playback starts before any audio is written; writes from the listener feed the track
            // as chunks arrive.
            this.audioTrack.play();
        }

        Credential credential = new Credential(
                this.config.appId, this.config.secretId, this.config.secretKey, null);
        FlowingSpeechSynthesizerRequest request = new FlowingSpeechSynthesizerRequest();
        // Without a voice config, volume and speed are sent as 0.
        request.setVolume(voiceConfigModel != null ? voiceConfigModel.volume : 0.f);
        request.setSpeed(voiceConfigModel != null ? voiceConfigModel.speed : 0.f);
        request.setCodec(codec);
        request.setSampleRate(sampleRate);
        // A missing or non-positive voice type falls back to 1001.
        int voiceType = (voiceConfigModel == null || voiceConfigModel.voiceType <= 0) ? 1001 : voiceConfigModel.voiceType;
        request.setVoiceType(voiceType);
        request.setEnableSubtitle(true);
        request.setEmotionCategory("neutral");
        // A missing or non-positive intensity falls back to 100.
        int emotionIntensity = (voiceConfigModel == null || voiceConfigModel.emotionIntensity <= 0) ? 100 : voiceConfigModel.emotionIntensity;
        request.setEmotionIntensity(emotionIntensity);
        // Overwrites the id that onMarkerReached reports for the previous session.
        this.sessionId = UUID.randomUUID().toString();
        request.setSessionId(this.sessionId);

        LogHelper.withTag("TencentSpeechSynthesizer").debug("session_id: " + request.getSessionId());

        // A kept-open runnable is cancelled so that its connection does not stay open; a one-shot
        // runnable stops itself in run.
        if (this.synthesisRunnable != null && this.synthesisRunnable.isKeepOpen()) {
            this.synthesisRunnable.cancel();
        }
        // The new listener captures the current track and outer listener at construction.
        TencentSynthesizerListener listener = new TencentSynthesizerListener(
                context, this.audioTrack, sampleRate, codec, request.getSessionId(), this.listener);
        this.synthesisRunnable = new TencentSynthesisRunnable(
                keepOpen, text, this.speechClient,
                this.config.startTimeOut, this.config.stopTimeOut, credential, request, listener);
        // Runs asynchronously, so start returns before the connection exists.
        ThreadManager.execute(this.synthesisRunnable);
    }

    @Override
    public void cancel() {
        if (this.synthesisRunnable == null) { return; }
        // Stops the session with a timeout so that text already sent can finish, unlike stop,
        // which cancels it.
        this.synthesisRunnable.stopSynthesis();
    }

    @Override
    public void release() {
        // Only clears the outer listener; the track and runnable stay as they are.
        this.listener = null;
    }
}
