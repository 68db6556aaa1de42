/*
 * Wraps Pcm16kToAmrNbConverter in two static entry points. Each one first rejects empty paths and
 * then runs one conversion. The first names the output file itself inside a given directory and
 * returns that path. The second writes to a caller-given path, then reads the finished AMR file
 * back into memory and returns it as Base64. Both return an empty string for empty input, a failed
 * conversion or any exception.
 */
package com.torsavex.beetle.mp.bsl.ai.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public class RecordFormatUtils {


    /**
     * 将 16kHz PCM 转换为 AMR-NB 并保存文件
     * @param filePath 输出目录
     * @param inputPCMPath 输入 .pcm 路径
     * @return 输出 .amr 路径，失败时为空字符串
     */
    public static  String makePCMFileToAMRFile(String filePath, String inputPCMPath) {
        if(TextUtils.isEmpty(filePath) || TextUtils.isEmpty(inputPCMPath)){
            Log.d("RecordFormatUtils","makePCMFileToAMRFile 路径为空: filePath="+filePath+", fileName="+inputPCMPath);
            return "";
        }
        try {
            Log.d("RecordFormatUtils", "makePCMFileToAMRFile inputPath:" + inputPCMPath);
            // The file name is the current time in milliseconds, so two calls in the same
            // millisecond target the same file.
            String ouputPath = filePath+"/"+System.currentTimeMillis() + ".amr";
            Pcm16kToAmrNbConverter pcm16kToAmrNbConverter = new Pcm16kToAmrNbConverter();
            boolean success = pcm16kToAmrNbConverter.convertPcmToAmr(inputPCMPath, ouputPath);
            if (success) {
                Log.d("RecordFormatUtils", "转换成功：" + ouputPath);
                return ouputPath;
            } else {
                Log.d("RecordFormatUtils", "转换失败：" + ouputPath);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 将 16kHz PCM 文件转换为 AMR-NB 文件（amrPath），返回 AMR 内容的 Base64 字符串
     * @return Base64 字符串，失败时为空字符串
     */
    public static String convertPcmFileToAmr(String pcmPath, String amrPath) {
        if (TextUtils.isEmpty(pcmPath) || TextUtils.isEmpty(amrPath)) {
            Log.d("RecordFormatUtils", "convertPcmFileToAmr 路径为空: pcmPath=" + pcmPath + ", amrPath=" + amrPath);
            return "";
        }
        try {
            Pcm16kToAmrNbConverter pcm16kToAmrNbConverter = new Pcm16kToAmrNbConverter();
            if (!pcm16kToAmrNbConverter.convertPcmToAmr(pcmPath, amrPath)) {
                Log.d("RecordFormatUtils", "转换失败：" + amrPath);
                return "";
            }
            // The whole AMR file, header included, is read into memory before encoding.
            InputStream in = new FileInputStream(amrPath);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // NO_WRAP yields one line of Base64 with no line breaks.
                return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
