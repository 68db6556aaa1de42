/*
 * Takes microphone chunks of 16-bit PCM, passes each one to Warp_Audio clip, and runs speech
 * recognition on a clip when the shared static flag EncodeConfig.encodeDebug is set and the clip
 * reports status 1. The recognized pinyin is checked against the sure-answer list, then the
 * no-answer list, then a regex pattern. The verdict goes to the DiscernSongListener on the main
 * thread. While the flag stays set without a clip, it reports a timeout after timeoutMillis. When
 * AQVideoRecordManager is enabled, it also writes the raw chunks to a wav file between
 * startAudioRecord and stopAudioRecord, and it saves each recognized clip as a separate file.
 */
package com.torsavex.awesome.finance.stt.analyze;

import android.util.Log;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.encoder.EncodeConfig;
import com.torsavex.awesome.finance.aqvideo2.util.AQV2CommonUtils;
import com.torsavex.awesome.finance.aqvideo2.util.ByteUtils;
import com.torsavex.awesome.finance.aqvideo2.util.StreamUtils;
import com.torsavex.awesome.finance.stt.FileUtils;
import com.torsavex.awesome.finance.stt.Result_Audio;
import com.torsavex.awesome.finance.stt.ThreadHelper;
import com.torsavex.awesome.finance.stt.Warp_Audio;
import com.torsavex.awesome.finance.stt.repository.SttRepository;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SongAnalyzeHelper implements SongAnalyzeListener {

    /**
     * 识别端超时时间(单位ms)
     */
    private long timeoutMillis = 5000;
    /**
     * Zero means no wait is being timed: the first chunk that arrives with the flag set and no
     * clip stores the current time here, and any chunk seen while the flag is off resets it to
     * zero.
     */
    private long silenceStartTime = 0; //静默开始时间
    /**
     * Checked with AQV2CommonUtils.matches2 only for pinyin found in neither answer list; a match
     * is reported as onNoAnswer rather than onMismatch.
     */
    private String pattern = "bu.*";
    /**
     * Holds the flag value seen on the previous chunk, so onSongStart fires only when the flag
     * changes from false to true, not on every chunk.
     */
    private boolean recording = false;
    /**
     * Compared with the recognized pinyin through List.contains, so only exact string equality
     * counts.
     */
    private List<String> sureAnswers = new ArrayList<>();
    private List<String> noAnswers = new ArrayList<>();
    private DiscernSongListener listener;
    private File audioFile;
    /**
     * Non-null only after startAudioRecord opened the file with recording enabled, and set back to
     * null again by stopAudioRecord.
     */
    private FileOutputStream outputStream;
    /**
     * Used for both the full-session file and the per-clip file, so both are named from the same
     * formatted timestamp but live in different directories.
     */
    private int recordIndex;

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Copies the given lists into this helper's own lists; a null or empty argument leaves that
     * list empty.
     */
    public void setAnswers(List<String> sureAnswers, List<String> noAnswers) {
        this.noAnswers.clear();
        if (noAnswers != null && noAnswers.size() > 0) {
            this.noAnswers.addAll(noAnswers);
        }
        this.sureAnswers.clear();
        if (sureAnswers != null && sureAnswers.size() > 0) {
            this.sureAnswers.addAll(sureAnswers);
        }
    }

    /**
     * 开始录制
     */
    public void startAudioRecord(int index) {
        Log.d("SongAnalyzeHelper", "startAudioRecord: -----");
        // Stored even when recording is disabled, because saveAudioToFile reads it later for each
        // clip.
        recordIndex = index;
        if (AQVideoRecordManager.getInstance().isEnabled()) {
            File directory = FileUtils.getExternalDir("examplecorp/audio_record");
            audioFile = FileUtils.getOrCreateFile(directory, FileUtils.formatTimestamp(recordIndex) + ".wav");
            try {
                outputStream = new FileOutputStream(audioFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAudioData(byte[] audioData, int length) {
        try {
            // The chunk is treated as 16-bit samples, so clip receives length / 2 samples; for
            // example, 3200 bytes become 1600 shorts.
            short[] shortArray = ByteUtils.bytesToShorts(audioData, length);
            //写入本地文件
            if (AQVideoRecordManager.getInstance().isEnabled() && outputStream != null) {
                try {
                    // Raw bytes are appended with no header; stopAudioRecord adds the wav header
                    // once the stream is closed.
                    outputStream.write(audioData, 0, length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("SongAnalyzeHelper", "audioBufferData: -----" + length);
            // Called for every chunk whatever the flag's state, with encodeEnabled and encodeDebug
            // passed as 1 or 0.
            Result_Audio audio = Warp_Audio.getInstance().clip(shortArray, length / 2, EncodeConfig.encodeEnabled ? 1 : 0, EncodeConfig.encodeDebug ? 1 : 0);
            //正式采集的状态变更时
            if (recording != EncodeConfig.encodeDebug) {
                recording = EncodeConfig.encodeDebug;
                if (recording) {
                    final long startTime = audio.startMs;
                    if (listener != null) {
                        ThreadManager.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSongStart(startTime);
                            }
                        });
                    }
                }
            }
            // Resetting here means each new capture period times its silence from its own first
            // empty chunk, not from an earlier period.
            if (!EncodeConfig.encodeDebug) {
                silenceStartTime = 0;
            }
            //正式采集时，识别数据
            if (audio != null && audio.status == 1 && EncodeConfig.encodeDebug) {
                EncodeConfig.encodeDebug = false;
                Log.d("SongAnalyzeHelper", "onCaptureListener: 有数据了");
                final byte[] data = audio.pcmData;
                ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // Passes the clip's start and end milliseconds through the listener's
                            // onProgress.
                            listener.onProgress(audio.startMs, audio.endMs);
                        }
                    }
                });
                //回放调试
                if (AQVideoRecordManager.getInstance().isEnabled()) {
                    // The clone gives the background writer its own array, separate from the one
                    // handed to recognize.
                    saveAudioToFile(data.clone());
                }
                SttRepository repository = new SttRepository();
                // Each recognition uses a new SttRepository, and every listener call from its
                // callback is posted through runOnMainThread.
                repository.recognize(data, data.length, new SttRepository.OnSttCallback() {
                    @Override
                    public void onSuccess(final String text, final String pinyin) {
                        ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onRecognizeFinished();
                                }
                            }
                        });
                        Log.d("SongAnalyzeHelper", "success: " + text + "\t pinyin:" + pinyin);
                        // The order of checks decides overlaps: pinyin found in both lists counts
                        // as a sure answer, and pattern matching is tried only for pinyin in
                        // neither list.
                        if (sureAnswers.contains(pinyin)) {
                            ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSureAnswer(text);
                                    }
                                }
                            });

                        } else {
                            // In this branch the listener is checked on the callback's thread
                            // before posting, while the sure-answer branch checks it inside the
                            // posted runnable.
                            if (listener != null) {
                                if (noAnswers.contains(pinyin)) {
                                    ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onNoAnswer(text);
                                        }
                                    });
                                } else {
                                    if (AQV2CommonUtils.matches2(pattern, pinyin)) {
                                        ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onNoAnswer(text);
                                            }
                                        });
                                    } else {
                                        ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onMismatch(text);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(final String message) {
                        Log.d("SongAnalyzeHelper", "error: " + message);
                        if (listener != null) {
                            ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError3(message);
                                }
                            });
                        }
                    }
                });
            } else {
                //采集中尚无识别数据，判断是否超时
                if (EncodeConfig.encodeDebug) {
                    long now = System.currentTimeMillis();
                    if (silenceStartTime == 0) {
                        silenceStartTime = now;
                    }
                    if (now - silenceStartTime > timeoutMillis) {
                        if (listener != null) {
                            EncodeConfig.encodeDebug = false;
                            ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onTimeout();
                                }
                            });
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on a background thread, writes the clip bytes to the PCM directory and then adds a wav
     * header; recordIndex is read when the task runs.
     */
    private void saveAudioToFile(final byte[] data) {
        ThreadManager.postToBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = FileUtils.getOrCreateFile(FileUtils.getAudioPcmDir(), FileUtils.formatTimestamp(recordIndex) + ".wav");
                    StreamUtils.writeBytes(data, file);
                    StreamUtils.addWavHeader(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The stream is flushed and closed before the header is added, so the header is written to the
     * finished file.
     */
    public void stopAudioRecord() {
        Log.d("SongAnalyzeHelper", "stopAudioRecord: -----");
        if (AQVideoRecordManager.getInstance().isEnabled()) {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                StreamUtils.closeQuietly(outputStream);
                outputStream = null;
                StreamUtils.addWavHeader(audioFile);
            }
        }
    }

    public void setListener(DiscernSongListener listener) {
        this.listener = listener;
    }

}
