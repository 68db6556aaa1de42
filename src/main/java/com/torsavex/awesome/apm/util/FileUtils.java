/*
 * Reads and writes small text files by path, and builds the path of the SDK config JSON in the
 * app's private files directory. Errors are printed and turned into false or an empty string
 * rather than thrown.
 */
package com.torsavex.awesome.apm.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

public class FileUtils {
    /**
     * 把内容写到文件里, 若原先文件存在, 则删除文件并重新生成
     */
    public static boolean writeFile(String path, String content) {
        File file = null;
        PrintStream printStream = null;
        try {
            file = new File(path);
            if (file.exists()) {
                // The old file is removed and recreated so the write starts from an empty file.
                file.delete();
            }
            file.createNewFile();
            printStream = new PrintStream(new FileOutputStream(file));
            // println adds a line separator after the content; the true result reaches the caller
            // only after the finally block has closed the stream.
            printStream.println(content);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(printStream);
        }

        return false;
    }

    /**
     * 读取文件内容
     */
    public static String readFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return "";
        }

        BufferedReader reader = null;
        String line;
        StringBuilder content = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(file));
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and the remaining lines are joined with no separator, so
                // lines "a", "", "b" come back as "ab"; a read error returns whatever was gathered
                // so far.
                if (TextUtils.isEmpty(line)) {
                    continue;
                }

                content.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(reader);
        }

        return content.toString();
    }

    /**
     * 获取配置文件的路径
     */
    public static String getConfigFilePath(Context context) {
        if (context == null) {
            return "";
        }

        String filePath = "";
        try {
            // 获取应用的files目录
            filePath = context.getFilesDir() + File.separator + "cylavik_apm_sdk_config.json";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filePath;
    }
}
