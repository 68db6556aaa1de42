/*
 * Receives recorder PCM chunks, passes them to Warp_Audio's process call along with the global
 * EncodeConfig start and clip flags, and sends any clip returned with status 1 to SttRepository
 * for speech recognition. The recognised pinyin is checked against the success list, then the fail
 * list, then the fail regex, and the matching DiscernSongListener callback is posted. While
 * clipping stays on with no clip, a silence timer posts weiDa instead. Calls go startAudioRecord,
 * then onAudioData for each chunk, then stopAudioRecord; the first and last matter only when audio
 * logging is on, where they open and finish a raw WAV file.
 */
package com.fennevex.av.analyze;

import android.util.Log;

import com.torsavex.galaxy.utils.concurrent.ThreadManager;
import com.fennevex.av.FileUtils;
import com.fennevex.av.Result_Audio;
import com.fennevex.av.ThreadHelper;
import com.fennevex.av.Warp_Audio;
import com.fennevex.av.repository.SttRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideoV3record.encoder.EncodeConfig;
import tech.cylavik.com.aqvideoV3record.util.AQV2CommonUtils;
import tech.cylavik.com.aqvideoV3record.util.ByteUtils;
import tech.cylavik.com.aqvideoV3record.util.StreamUtils;

/**
 * 录制中片段分析+识别+成功失败
 */
public class SongAnalyzeHelper implements SongAnalyzeListener {

    /**
     * Receives every result; when it is null, callbacks are skipped. Most are posted through
     * ThreadHelper, and only the cut-point one goes through ThreadManager's main thread.
     */
    private DiscernSongListener listener;

    //无答案超时(毫秒)
    private long silenceTimeout = 5000;
    /**
     * Wall-clock milliseconds at which the current wait for a clip began; 0 means no wait is being
     * timed. It is reset to 0 on every chunk that arrives while clipping is off.
     */
    private long silenceStartTime = 0;

    //否定答案正则  默认bu开头
    private String failPattern = "bu.*";
    /**
     * Previous value of EncodeConfig.isClipAudioData, so that a switch of clipping to on is
     * reported once per switch rather than once per chunk.
     */
    private boolean lastClipAudioData = false;


    /**
     * Recorder buffer size from startAudioRecord; here it is only used to build log file names.
     */
    private int bufferSize;
    /**
     * Open only between startAudioRecord and stopAudioRecord with logging on; it stays null if
     * logging is off or opening failed, and chunks are then not written.
     */
    private FileOutputStream audioFileStream;
    private File audioFile;

    /**
     * Compared with the recognizer's pinyin by exact equals; the success list is checked first, so
     * a string present in both lists counts as success.
     */
    private List<String> successPinyins = new ArrayList<>();
    private List<String> failPinyins = new ArrayList<>();

    /**
     * 无答案超时
     *
     * @param silenceTimeout
     */
    public void setSilenceTimeout(long silenceTimeout) {
        // Compared with a strict greater-than, so the default 5000 fires on the first chunk that
        // arrives more than 5 s after the wait began.
        this.silenceTimeout = silenceTimeout;
    }

    public void setFailPattern(String failPattern) {
        // Matched with AQV2CommonUtils.isMathes only when the pinyin is in neither answer list.
        this.failPattern = failPattern;
    }

    public void setAnswers(List<String> sures, List<String> noAnswers) {

        // Both lists are replaced on each call; a null or empty argument leaves that list empty,
        // so nothing can match it.
        failPinyins.clear();
        if (noAnswers != null && noAnswers.size() > 0) {
            failPinyins.addAll(noAnswers);
        }
        successPinyins.clear();
        if (sures != null && sures.size() > 0) {
            successPinyins.addAll(sures);
        }
    }


    @Override
    public void startAudioRecord(int minBufferSize) {
        Log.d("SongAnalyzeHelper", "startAudioRecord: -----");
        this.bufferSize = minBufferSize;
        // When logging is on, a .wav file under cylavik/audio_record receives the raw stream; its
        // header is only written in stopAudioRecord.
        if (AQVideoRecordManager.getInstance().isLogAudioFiles()) {
            audioFile = FileUtils.createFile(FileUtils.getDirectory("cylavik/audio_record"), FileUtils.buildFileName(bufferSize) + ".wav");

            try {
                audioFileStream = new FileOutputStream(audioFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAudioData(byte[] audioBufferData, int size) {
        try {
            // size is a byte count, and 16-bit samples are used, so 2048 bytes become 1024 shorts
            // and process is given size / 2.
            final short[] audioBuffer = ByteUtils.toShorts(audioBufferData, size);

            if (AQVideoRecordManager.getInstance().isLogAudioFiles()) {
                if (audioFileStream != null) {
                    try {
                        audioFileStream.write(audioBufferData, 0, size);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            Log.d("SongAnalyzeHelper", "audioBufferData: -----" + size);
            // The start and clip flags are passed as 1 or 0.
            final Result_Audio audio = Warp_Audio.getInstance().process(audioBuffer, size / 2, EncodeConfig.isStartRecord ? 1 : 0, EncodeConfig.isClipAudioData ? 1 : 0);
            // Only the change of the flag is acted on: when clipping turns on, the clip's
            // cutStartTime is reported once as startPrepareCutDot.
            if (lastClipAudioData != EncodeConfig.isClipAudioData) {
                lastClipAudioData = EncodeConfig.isClipAudioData;
                if (lastClipAudioData) {//开始切点
                    final long cutStartTime = audio.cutStartTime;
                    if (listener != null) {
                        ThreadManager.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.startPrepareCutDot(cutStartTime);
                            }
                        });

                    }
                }
            }


            // Clearing the timer while clipping is off makes each new clipping period measure
            // silence from its own first chunk.
            if (!EncodeConfig.isClipAudioData) {
                silenceStartTime = 0L;
            }

            // Clearing the global flag at once means later chunks neither produce a second clip
            // nor run the silence timer until it is set true again, which AuditionHelper does when
            // a prompt finishes playing.
            if (audio != null && audio.status == 1 && EncodeConfig.isClipAudioData) {
                //返回声音分片
                EncodeConfig.isClipAudioData = false;
                Log.d("SongAnalyzeHelper", "onCaptureListener: 有数据了");

                final byte[] wave = audio.waveData;
                ThreadHelper.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.analyzeStart(audio.startTime, audio.endTime);
                        }
                    }
                });


                if (AQVideoRecordManager.getInstance().isLogAudioFiles()) {
                    // A copy is handed to the background save, so the file write is separate from
                    // the array sent to recognition.
                    byte[] bytes = wave.clone();
                    saveAudioToFile(bytes);
                }

                // A new repository is made for each clip.
                SttRepository sttRepository = new SttRepository();

                sttRepository.recognize(wave, wave.length, new SttRepository.OnSttCallback() {
                    @Override
                    public void onSuccess(final String result, final String pinyin) {
                        ThreadHelper.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.analyzeEnd();
                                }
                            }
                        });
                        Log.d("SongAnalyzeHelper", "success: " + result + "\t pinyin:" + pinyin);

                        // Example: with successPinyins ["shi"] and the default failPattern "bu.*",
                        // pinyin "shi" gives success, "bushi" (not in the fail list) gives failure
                        // through the regex, and "hao" gives weizhi.
                        if (successPinyins.contains(pinyin)) {
                            ThreadHelper.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.success(result);
                                    }
                                }
                            });
                        } else if (listener != null) {
                            if (failPinyins.contains(pinyin)) {
                                ThreadHelper.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.failure(result);
                                    }
                                });
                            } else if (AQV2CommonUtils.isMathes(failPattern, pinyin)) {//否定回复 bu开头
                                ThreadHelper.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.failure(result);
                                    }
                                });
                            } else {//其他回复
                                ThreadHelper.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.weizhi(result);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(final String error) {
                        Log.d("SongAnalyzeHelper", "error: " + error);
                        if (listener != null) {
                            ThreadHelper.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.error(error);
                                }
                            });
                        }
                    }
                });

            } else if (EncodeConfig.isClipAudioData) {//未识别到答案超时
                // Reached on every chunk while clipping is on and no clip is ready; the first such
                // chunk starts the timer.
                final long currentTime = System.currentTimeMillis();
                if (silenceStartTime == 0L) {
                    silenceStartTime = currentTime;
                }

                // Example: a wait starts at 10000 ms and the timeout is 5000; a chunk at 15001
                // gives 5001 > 5000, so the flag is cleared and weiDa is posted once. With no
                // listener, the timer keeps running and never fires.
                if (currentTime - silenceStartTime > silenceTimeout && listener != null) {
                    EncodeConfig.isClipAudioData = false;
                    ThreadHelper.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.weiDa();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one clip to a new file in the audio directory on a background thread. The WAV header
     * is written after the data, once the file holds all the bytes.
     */
    private void saveAudioToFile(final byte[] audioData) {
        ThreadManager.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {

                    File audioFile = FileUtils.createFile(FileUtils.getAudioDirectory(), FileUtils.buildFileName(bufferSize) + ".wav");
                    StreamUtils.writeBytesToFile(audioData, audioFile);
                    StreamUtils.writeWAVHeader(audioFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void stopAudioRecord() {
        Log.d("SongAnalyzeHelper", "stopAudioRecord: -----");
        // The stream is flushed and closed before writeWAVHeader, so the header covers the
        // complete data. Setting it to null makes later chunks skip logging.
        if (AQVideoRecordManager.getInstance().isLogAudioFiles()) {
            if (audioFileStream != null) {
                try {
                    audioFileStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                StreamUtils.closeStream(audioFileStream);
                audioFileStream = null;
                StreamUtils.writeWAVHeader(audioFile);
            }
        }
    }

    public void setListener(DiscernSongListener listener) {
        this.listener = listener;
    }
}
