/*
 * Converts a 16 kHz, 16-bit little-endian mono PCM file into an AMR-NB file in one blocking call.
 * Each chunk read from the file is trimmed to whole samples, boosted by applyGain, halved in rate
 * by PcmResampler.downsampleHalf, and then queued to a MediaCodec encoder. Encoded frames are
 * appended after the AMR magic header. Input feeding and output draining alternate in a single
 * loop until the encoder reports end of stream. The sampleCount field carries the running 8 kHz
 * sample total used for timestamps, so one instance should not run two conversions at once.
 */
package com.torsavex.beetle.mp.bsl.ai.utils;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class Pcm16kToAmrNbConverter {

    private long sampleCount = 0;

    /**
     * Multiplies each little-endian sample by gain and clamps it to the short range. For example,
     * 20000 × 2.5 = 50000 is clamped to 32767. The input length must be even, because each step
     * reads pcm[i + 1].
     */
    private byte[] applyGain(byte[] pcm, float gain) {
        byte[] result = new byte[pcm.length];
        for (int i = 0; i < pcm.length; i += 2) {
            short sample = (short) ((pcm[i + 1] << 8) | (pcm[i] & 0xFF));
            int boosted = (int) (sample * gain);
            if (boosted > Short.MAX_VALUE) boosted = Short.MAX_VALUE;
            if (boosted < Short.MIN_VALUE) boosted = Short.MIN_VALUE;
            result[i] = (byte) (boosted & 0xFF);
            result[i + 1] = (byte) ((boosted >> 8) & 0xFF);
        }
        return result;
    }

    /**
     * 输入：16kHz 16-bit PCM 文件
     * 输出：AMR-NB（8kHz）文件（文件头带 #!AMR\n）
     */
    public boolean convertPcmToAmr(String pcmPath16k, String amrPath) {
        // Resets the sample total so that presentation timestamps start at 0 on every call.
        sampleCount = 0;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        MediaCodec encoder = null;

        try {
            // 配置输出文件
            File amrFile = new File(amrPath);
            // Creates any missing parent directories before the output stream is opened.
            if (!amrFile.getParentFile().exists()) {
                amrFile.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(amrFile);

            // AMR-NB 文件固定头
            fos.write("#!AMR\n".getBytes());

            // 配置 MediaCodec (编码器) → 输入 8kHz mono，输出 AMR-NB
            MediaFormat format = MediaFormat.createAudioFormat(
                    MediaFormat.MIMETYPE_AUDIO_AMR_NB,
                    8000,
                    1
            );
            // 12200 selects the 12.2 kbit/s AMR-NB mode.
            format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            // 输入 PCM 文件
            File pcmFile = new File(pcmPath16k);
            // Returning here still runs the finally block, which stops and releases the encoder
            // that was already started.
            if (!pcmFile.exists()) {
                Log.e("PcmToAmrConverter", "16kHz PCM文件不存在：" + pcmPath16k);
                return false;
            }
            fis = new FileInputStream(pcmFile);

            // 喂数据
            byte[] buffer = new byte[4096];
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            boolean inputDone = false;

            while (true) {
                if (!inputDone) {
                    // The position is recorded before reading so that the chunk can be re-read if
                    // no input buffer is free.
                    long chunkStart = fis.getChannel().position();
                    int readSize = fis.read(buffer);
                    if (readSize > 0) {
                        // 确保输入是真实的 short 数据（两字节为单位）
                        if (readSize % 2 != 0 && readSize > 1) {
                            // An odd count such as 4095 becomes 4094, so applyGain and the
                            // resampler see only whole samples.
                            readSize -= 1; // 丢掉最后一个字节，避免落在半个short中
                        } else if (readSize == 1) {
                            // 单字节丢弃，直接继续读取
                            continue;
                        }

                        // A full 4096-byte chunk holds 2048 samples at 16 kHz. After downsampling
                        // it becomes 1024 samples, which is 2048 bytes.
                        byte[] actualBuffer = Arrays.copyOf(buffer, readSize);
                        actualBuffer = applyGain(actualBuffer, 2.5f);

                        // 降采样 16kHz → 8kHz
                        actualBuffer = PcmResampler.downsampleHalf(actualBuffer);

                        // 输入给 MediaCodec
                        int inputIndex = encoder.dequeueInputBuffer(10000);
                        // If no input buffer frees up within 10 ms, the file is rewound so this
                        // chunk is read again on the next pass.
                        if (inputIndex < 0) {
                            fis.getChannel().position(chunkStart);
                        } else {
                            ByteBuffer inputBuffer = encoder.getInputBuffer(inputIndex);
                            if (inputBuffer != null) {
                                inputBuffer.clear();
                                inputBuffer.put(actualBuffer);
                                // The timestamp is the sample total divided by 8000 Hz. After one
                                // full chunk, sampleCount is 1024, so the next chunk gets 1024 ×
                                // 1000000 / 8000 = 128000 µs.
                                long ptsUs = (sampleCount * 1000000L) / 8000;
                                encoder.queueInputBuffer(inputIndex, 0, actualBuffer.length, ptsUs, 0);
                                sampleCount += actualBuffer.length / 2;
                            }
                        }
                    } else {
                        // 文件读完 → 发送 EOS
                        int inputIndex = encoder.dequeueInputBuffer(10000);
                        // If no input buffer is free, inputDone stays false and the end-of-stream
                        // signal is retried on the next pass.
                        if (inputIndex >= 0) {
                            encoder.queueInputBuffer(inputIndex, 0, 0, (sampleCount * 1000000L) / 8000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        }
                    }
                }

                // 取出编码输出
                int outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 10000);
                // Output is drained on every pass, even while input is still being fed, so the
                // encoder's buffers do not stay full.
                if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // 无数据
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.d("PcmToAmrConverter", "编码器输出格式变化：" + encoder.getOutputFormat());
                } else if (outputIndex >= 0) {
                    ByteBuffer outputBuffer = encoder.getOutputBuffer(outputIndex);
                    if (outputBuffer != null && bufferInfo.size > 0) {
                        byte[] outData = new byte[bufferInfo.size];
                        // Only the valid region from bufferInfo.offset, of bufferInfo.size bytes,
                        // is copied out.
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.get(outData);
                        fos.write(outData);
                    }
                    // Each dequeued output buffer is handed back, even when it was empty, so the
                    // encoder can reuse it.
                    encoder.releaseOutputBuffer(outputIndex, false);

                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        Log.d("PcmToAmrConverter", "16kHz PCM转AMR-NB完成");
                        break;
                    }
                } else {
                    // 其他负值状态，结束编码
                    break;
                }
            }

            // This is also reached when an unexpected negative output status ends the loop early.
            return true;
        } catch (Exception e) {
            Log.e("PcmToAmrConverter", "转换失败", e);
            return false;
        } finally {
            try {
                if (encoder != null) {
                    // The encoder is stopped before it is released. Only IOException is caught
                    // here.
                    encoder.stop();
                    encoder.release();
                }
                if (fis != null) fis.close();
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                Log.e("PcmToAmrConverter", "释放资源失败", e);
            }
        }
    }
}
