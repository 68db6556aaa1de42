/*
 * Runs the logcat command as a child process and returns the tail of its output. The arguments are
 * "-t N -v time", switched to "-d" below API 8. Output lines are read one at a time and optionally
 * filtered to this process's pid. They are kept in a list capped at LOGCAT_TAIL_COUNT and returned
 * through that list's toString. A LogcatProcessDestroyer thread is started on the same process
 * while the lines are read.
 */
package com.oblalor.gatsdk.collector;

import com.oblalor.gatsdk.GatSDKConfig;
import com.oblalor.gatsdk.util.BoundedLinkedList;
import com.oblalor.gatsdk.util.CommonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class LogcatCollector {

    public static String getLogcat() {
        // Only keep the lines of this process when configured so.
        int myPid = android.os.Process.myPid();
        String filterPid = null;
        if (GatSDKConfig.LOGCAT_ONLY_MYAPP) { 
            if (myPid > 0) {
                // In "-v time" output the pid sits in parentheses before the colon, as in "I/Tag(
                // 1234): msg", so "1234):" marks this process's lines.
                filterPid = Integer.toString(myPid) + "):";
            }
        }

        // Final shell command to exec.
        final List<String> commandLine = new ArrayList<String>();
        commandLine.add("logcat");

        // Logcat parameters
        final List<String> baseClearParameters = new ArrayList<String>();
        baseClearParameters.addAll(Arrays.asList(new String[] {
                "-t", String.valueOf(GatSDKConfig.LOGCAT_TAIL_COUNT), "-v", "time"
        }));
        // "-t" is at index 0 here. Its value is removed first so that maxParseIndex still points
        // at "-t" for the second removal; then "-d" is appended.
        int maxParseIndex = baseClearParameters.indexOf("-t");
        if (maxParseIndex >= 0) {
            // exclude -t
            if (maxParseIndex < baseClearParameters.size()) {
                if (CommonUtil.getAPILevel() < 8) {
                    baseClearParameters.remove(maxParseIndex + 1);
                    baseClearParameters.remove(maxParseIndex);
                    // Below API level 8, dump with -d instead of -t {number}.
                    baseClearParameters.add("-d");
                }
            }
        } 

        // Capped at LOGCAT_TAIL_COUNT entries, so even a full "-d" dump returns a limited number
        // of lines.
        LinkedList<String> logcatLines = new BoundedLinkedList<String>(GatSDKConfig.LOGCAT_TAIL_COUNT);
        commandLine.addAll(baseClearParameters);
        try {
            final Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
            Thread destroyer = new Thread(new LogcatProcessDestroyer(process));
            destroyer.start();
            String line;        
            // readLine returns null once logcat's output stream closes, which ends the loop.
            while ((line = bufferedReader.readLine()) != null) {
                if (filterPid == null || line.contains(filterPid)) {
                    logcatLines.add(line + "\n");
                }
            }
        } catch (IOException e) {
            // Ignore the logcat exec exception if security permission did not granted.
        }
        // After an IOException this returns the lines gathered so far, possibly none.
        return logcatLines.toString();
    }
}
