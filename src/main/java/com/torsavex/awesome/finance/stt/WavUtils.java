/*
 * Builds WAV headers for raw PCM and writes them over the start of an existing file. buildHeader
 * fills a WavHeader whose fields follow the canonical RIFF/WAVE order, and toBytes serializes them
 * through ByteUtils. overwriteFile then patches the header in place at offset zero and leaves the
 * rest of the file unchanged. RecordFormat lists the output file extensions.
 */
package com.torsavex.awesome.finance.stt;

import android.util.Log;

import com.torsavex.awesome.finance.aqvideo2.util.ByteUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WavUtils {
    private static final String TAG = WavUtils.class.getSimpleName();

    /**
     * Each extension includes its leading dot, so it can be appended directly to a base name.
     */
    public enum RecordFormat {
        MP3(".mp3"),
        WAV(".wav"),
        PCM(".pcm");
        private String extension;

        public String getExtension() {
            return extension;
        }

        RecordFormat(String extension) {
            this.extension = extension;
        }
    }

    /**
     * pcmSize is taken as the whole file length including the header, and byteNum as bits per
     * sample; the short casts wrap values above 32767.
     */
    public static byte[] buildHeader(int pcmSize, int sampleRate, int channel, int byteNum) {
        WavHeader wavHeader = new WavHeader(pcmSize, sampleRate, (short) channel, (short) byteNum);
        return wavHeader.toBytes();
    }

    public static class WavHeader {
        // RIFF块标识
        final String riffId = "RIFF";
        // RIFF类型
        final String waveId = "WAVE";

        // fmt块标识
        final String fmtId = "fmt ";
        // fmt块数据的大小
        final int fmtSize = 16;
        // fmt数据本身 内容是编码格式
        final short audioFormat = (short) 1;

        // data块标识
        final String dataId = "data";

        //总大小
        int fileSize;
        // 通道数
        short channels;
        // 采样率
        int sampleRate;
        // 音频数据传送速率,采样率*通道数*每次采样得到的样本位数/8
        int byteRate;
        // 确定存储一个采样所需的字节数
        short blockAlign;
        // 每个采样点的bit数
        short bitsPerSample;

        // data大小
        int dataSize;

        /**
         * Example: 16000 Hz, mono, 16 bits gives byteRate 16000*16/8*1 = 32000 and blockAlign
         * 1*16/8 = 2; a pcmAudioByteCount of 32044 gives fileSize 32044 and dataSize 32000.
         */
        WavHeader(int pcmAudioByteCount, int sampleRate, short channels, short byteNum) {
            this.fileSize = pcmAudioByteCount;
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.byteRate = sampleRate * byteNum / 8 * channels;
            this.blockAlign = (short) (channels * byteNum / 8);
            this.bitsPerSample = byteNum;
            // 44 is the canonical header length, so dataSize counts only the sample bytes that
            // follow it.
            this.dataSize = pcmAudioByteCount - 44;
        }

        /**
         * With 4-byte ints and 2-byte shorts the pieces total 44 bytes: 12 for the RIFF part, 24
         * for the fmt chunk and 8 for the data chunk header.
         */
        public byte[] toBytes() {
            byte[] tReturn = null;
            tReturn = ByteUtils.toBytes(riffId);
            tReturn = ByteUtils.concat(tReturn, ByteUtils.intToBytes(fileSize));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.toBytes(waveId));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.toBytes(fmtId));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.intToBytes(fmtSize));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.shortToBytes(audioFormat));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.shortToBytes(channels));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.intToBytes(sampleRate));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.intToBytes(byteRate));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.shortToBytes(blockAlign));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.shortToBytes(bitsPerSample));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.toBytes(dataId));
            tReturn = ByteUtils.concat(tReturn, ByteUtils.intToBytes(dataSize));
            return tReturn;
        }
    }

    /**
     * Does nothing if the file is missing or is a directory. Otherwise it writes from offset 0
     * without truncating, so a file longer than bytes keeps its tail, and any failure is only
     * logged.
     */
    public static void overwriteFile(File file, byte[] bytes) {
        if (!FileUtils.isExistingFile(file)) {
            return;
        }
        RandomAccessFile rFile = null;
        try {
            rFile = new RandomAccessFile(file, "rw");
            rFile.seek(0);
            rFile.write(bytes);
            rFile.close();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            try {
                if (rFile != null) {
                    rFile.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }
}
