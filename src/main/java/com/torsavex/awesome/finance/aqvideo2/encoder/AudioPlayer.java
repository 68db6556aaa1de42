/*
 * Plays raw 16-bit PCM at 16000 Hz through one shared streaming AudioTrack, from either a byte
 * array or a file. The singleton's constructor creates the track and starts it, so later writes
 * are heard straight away. Each play call starts a worker thread that copies the data into the
 * track in bufferSize chunks. The shared isPlaying flag makes any call that comes in while a copy
 * is running return without doing anything.
 */
package com.torsavex.awesome.finance.aqvideo2.encoder;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer {

    private static AudioPlayer instance;

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIGS = 1;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * This minimum buffer size also sets the size of each chunk that the play threads read and
     * write.
     */
    private int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIGS, AUDIO_FORMAT);
    private AudioTrack audioTrack;
    private boolean isPlaying = false;

    private AudioPlayer() {
        init();
    }

    public static AudioPlayer getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from each creating one.
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }


    /**
     *  初始化
     */
    public void init() {
        // In MODE_STREAM, audio is fed through write calls while the track plays, and bufferSize
        // sets the track's internal buffer.
        audioTrack = new AudioTrack(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setEncoding(AUDIO_FORMAT)
                        .setChannelMask(CHANNEL_CONFIGS)
                        .build(),
                bufferSize, AudioTrack.MODE_STREAM, 0);
        // play is called once, when the track is set up; the play methods only write and never
        // call play again.
        audioTrack.play();
    }


    /**
     * 播放，流模式
     *
     * @param data byte[]
     * @param size int 要播放的字节数
     */
    public void playInModeStream(byte[] data, int size) {
        // A call made during playback is dropped, not queued.
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first size bytes are played, so with a 10000-byte array and size
                    // 4000, 4000 bytes are read.
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data, 0, size);
                    byte[] tempData = new byte[bufferSize];
                    int readSize;
                    while (byteArrayInputStream.available() > 0) {
                        readSize = byteArrayInputStream.read(tempData);
                        if (readSize == AudioTrack.ERROR_INVALID_OPERATION ||
                                readSize == AudioTrack.ERROR_BAD_VALUE ||
                                readSize == 0 ||
                                readSize == -1) {
                            continue;
                        }
                        // In streaming mode this write blocks until the chunk is queued, so the
                        // loop runs at playback speed.
                        audioTrack.write(tempData, 0, readSize);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The flag is cleared even after an IOException, so a failed playback doesn't
                    // block later calls.
                    isPlaying = false;
                }
            }
        });
        thread.start();
    }


    /**
     * 播放，流模式
     *
     * @param file 音频文件
     */
    public void playInModeStream(File file) {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file's bytes are sent as raw PCM, so it must hold headerless samples in
                    // the format above.
                    FileInputStream fileInputStream = new FileInputStream(file);
                    byte[] tempData = new byte[bufferSize];
                    int readSize;
                    while (fileInputStream.available() > 0) {
                        readSize = fileInputStream.read(tempData);
                        if (readSize == AudioTrack.ERROR_INVALID_OPERATION ||
                                readSize == AudioTrack.ERROR_BAD_VALUE ||
                                readSize == 0 ||
                                readSize == -1) {
                            continue;
                        }
                        audioTrack.write(tempData, 0, readSize);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    isPlaying = false;
                }
            }
        });
        thread.start();
    }
}
