/*
 * Sends one request packet over a new TCP connection and returns the single length-prefixed reply.
 * sendAndReceive reads host and port from AppVersion configuration and calls connectAndTransceive.
 * That method connects, stores the local address in SessionState, writes the request through
 * writeData, then calls readData twice: first for a 4-byte length header, then for that many body
 * bytes. An optional ProgressListener2 receives WAITING, SENDING and RECEIVING events. Failures
 * are rethrown as an Exception or TimeoutException with a localized message, and the finally block
 * closes the socket either way.
 */
package com.chinaums.mposplugin.net;

import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.ByteUtils2;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.PingHelper;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.util.MySlf4jLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TcpTransporter {
    protected static final Logger log = LoggerFactory.getLogger(TcpTransporter.class);

    public enum Direction {
        SENDING, RECEIVING, WAITING
    }

    /**
     * A new instance is built for every event, so a listener may keep one without it changing
     * later.
     */
    public static class ProgressInfo2 {
        public Direction direction;
        public int percent;
    }

    public interface ProgressListener2 {
        void onProgress(ProgressInfo2 info);
    }

    /**
     * timeoutMillis becomes the socket read timeout, which bounds each blocking read rather than
     * the whole exchange. The connect timeout is fixed at 20000 ms. A port that Integer.parseInt
     * rejects, null included, ends as an Exception with the innerConfigError string.
     */
    public byte[] sendAndReceive(byte[] data, int timeoutMillis, ProgressListener2 listener) throws Exception {
        String ip = AppVersion.getConfig("front.host");
        String strPort = AppVersion.getConfig("front.port");
        int port;
        try {
            port = Integer.parseInt(strPort);
        } catch (Exception e) {
            throw new Exception(MyApplication.getResString(R.string.umsmpospi_innerConfigError), e);
        }
        return connectAndTransceive(ip, port, data, 20000, timeoutMillis, listener);
    }

    private byte[] connectAndTransceive(String host, int port, byte[] data, int connectTimeoutMillis, int soTimeoutMillis, ProgressListener2 listener) throws Exception {
        // Turns false only when connect itself throws InterruptedIOException. The matching handler
        // uses it to pick a plain Exception (never connected) over TimeoutException (connected,
        // stalled later).
        boolean isConnected = true;
        Socket socket = new Socket();
        OutputStream os = null;
        InputStream is = null;
        try {
            InetSocketAddress addr;
            try {
                addr = new InetSocketAddress(host, port);
                DebugLog.info("Connecting to {}", addr);
                socket.connect(addr, connectTimeoutMillis);
            } catch (InterruptedIOException e) {
                // 连接尚未建立
                isConnected = false;
                throw e;
            }

            // 设置超时
            socket.setSoTimeout(soTimeoutMillis);

            // InetAddress.toString gives either hostname/address or /address. Stripping the
            // leading slash leaves the bare address in the second case, and that value becomes the
            // session sign key.
            String deviceSign = socket.getLocalAddress().toString();
            if (deviceSign.startsWith("/")) {
                deviceSign = deviceSign.substring(1);
            }
            SessionState.setSignKey(deviceSign);

            if (listener != null) {
                ProgressInfo2 progressInfo = new ProgressInfo2();
                progressInfo.direction = Direction.WAITING;
                progressInfo.percent = 0;
                listener.onProgress(progressInfo);
            }

            os = socket.getOutputStream();
            writeData(os, data, listener);
            os.flush();

            is = socket.getInputStream();

            // The header is read without a listener so that progress events describe only the
            // body. A negative length from ByteUtils2.bytesToInt makes the next readData throw
            // IOException.
            byte[] lenData = readData(is, 4, null);
            int len = ByteUtils2.bytesToInt(lenData);
            DebugLog.info("Packet length: " + len);

            byte[] result = readData(is, len, listener);

            // 传输结束，关闭socket
            DebugLog.info("Received data from " + addr);
            return result;
        } catch (InterruptedIOException e) {
            // The ping runs on its own thread so it does not delay the rethrow. Anything thrown
            // while starting that thread is ignored.
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PingHelper.ping("http://www.baidu.com");
                    }
                }).start();
            } catch (Exception e1) {
            }

            if (!isConnected) {

                MySlf4jLog.debug(log, "socket连接：未连接时，发生了错误。");

                throw new Exception(MyApplication.getResString(R.string.umsmpospi_connect_timeout), e);
            } else {

                MySlf4jLog.debug(log, "socket连接：成功连接后，发生错误。");

                throw new TimeoutException(MyApplication.getResString(R.string.umsmpospi_connect_timeout), e);
            }
        } catch (Exception e) {
            // Reached by all other exceptions, including readData's IOException for a negative
            // length or an early end of stream. Exceptions thrown by the previous handler never
            // land here, because sibling catch clauses do not cover each other.
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PingHelper.ping("http://www.baidu.com");
                    }
                }).start();
            } catch (Exception e1) {
            }

            String msg = e.getLocalizedMessage();
            if (msg == null) {

                MySlf4jLog.debug(log, "socket连接：发生了其它错误。");

                throw new Exception(MyApplication.getResString(R.string.umsmpospi_connect_error), e);
            }
            // Spaces are removed first, so "Connection timed out" becomes "Connectiontimedout" and
            // matches timedout. A null message has already gone to the generic connect_error
            // exception.
            msg = msg.replaceAll(" ", "");

            if (containsPattern("timeout", msg, Pattern.CASE_INSENSITIVE)
                    || containsPattern("timedout", msg, Pattern.CASE_INSENSITIVE)) {

                MySlf4jLog.debug(log, "socket连接：疑似超时。");

                TimeoutException t = new TimeoutException(MyApplication.getResString(R.string.umsmpospi_connect_timeout), e);
                throw t;
            }

            MySlf4jLog.debug(log, "socket连接：发生了其它错误。");
            throw new Exception(MyApplication.getResString(R.string.umsmpospi_connect_error), e);

        } finally {
            // Close failures are only logged, so they never replace the returned result or the
            // exception already in flight.
            try {
                socket.close();
            } catch (IOException e) {
                DebugLog.warn(e.getLocalizedMessage());
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    DebugLog.warn(e.getLocalizedMessage());
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    DebugLog.warn(e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Writes in slices of at most 1024 bytes, with a SENDING event after each slice. For example,
     * 2500 bytes go out as 1024, 1024 and 452, with percents 40, 81 and 100. Empty data writes
     * nothing and reports nothing.
     */
    private void writeData(OutputStream os, byte[] data, ProgressListener2 listener) throws IOException {
        final int MAX_STEP = 1024;

        int pos = 0;
        String debugMsg = "";
        while (pos < data.length) {
            debugMsg += " " + pos;
            int step = MAX_STEP;
            if (pos + step > data.length) {
                step = data.length - pos;
            }
            os.write(data, pos, step);
            pos += step;

            if (listener != null) {
                ProgressInfo2 progressInfo = new ProgressInfo2();
                progressInfo.direction = Direction.SENDING;
                progressInfo.percent = (pos * 100 / data.length);
                listener.onProgress(progressInfo);
            }
        }
    }

    /**
     * Loops until exactly expectLen bytes are in, because one read may return fewer. The buffer
     * starts at min(expectLen, 8192) and, only when full, doubles up to expectLen: 20000 grows
     * 8192, 16384, 20000. An expectLen of 0 returns an empty array with no read and no event.
     */
    private byte[] readData(InputStream is, int expectLen, ProgressListener2 listener) throws IOException {
        if (expectLen < 0) {
            throw new IOException("Invalid packet length: " + expectLen);
        }
        byte[] result = new byte[Math.min(expectLen, 8192)];
        int hasRead = 0;

        int indexForDebug = 0;

        while (hasRead < expectLen) {
            if (hasRead == result.length) {
                result = Arrays.copyOf(result, (int) Math.min((long) result.length * 2, expectLen));
            }
            int n = is.read(result, hasRead, result.length - hasRead);
            if (n < 0) {
                throw new IOException("End of stream after " + hasRead + " of " + expectLen + " bytes");
            }
            hasRead += n;

            if (hasRead < 0) {
                MySlf4jLog.alwaysDebug(log, "ip=" + SessionState.getSignKey());

                MySlf4jLog.alwaysDebug(log, "indexForDebug=" + indexForDebug + " hasRead=" + hasRead);
            }

            if (listener != null) {
                ProgressInfo2 progressInfo = new ProgressInfo2();
                progressInfo.direction = Direction.RECEIVING;
                progressInfo.percent = (hasRead * 100 / expectLen);
                listener.onProgress(progressInfo);
            }

            indexForDebug++;
        }

        return result;
    }

    /**
     * Reports whether any part of input matches regx under the given flags. A pattern that fails
     * to compile is logged and counts as no match.
     */
    private boolean containsPattern(String regx, String input, int flags) {
        boolean find = false;
        try {
            Pattern pattern = Pattern.compile(regx, flags);
            find = pattern.matcher(input).find();
        } catch (Exception e) {
            MySlf4jLog.errorWithThrowable(log, e);
            find = false;
        }
        return find ? true : false;
    }
}
