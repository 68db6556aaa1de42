package com.oblalor.android.network.request;

import android.text.TextUtils;

import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * the requester to do the request(only support GET method).
 * in this class we recommand the new Thread to run.
 */
public class HttpConnectionRequester {

    private static final String TAG = HttpConnectionRequester.class.getSimpleName();

    //the number of retries done so far
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * create a instance of HttpConnectionRequester
     *
     * @return a new requester
     */
    public static final HttpConnectionRequester newInstance() {
        return new HttpConnectionRequester();
    }

    private HttpConnectionRequester() {
    }

    /**
     * do the request on a background thread
     *
     * @param url                  the request url
     * @param isExponentialBackoff whether to retry with a growing delay on failure
     * @param listener             the net response listener
     */
    public void request(final String url, final boolean isExponentialBackoff,
            final INetClientListener listener) {
        // Runs the blocking request, including any backoff sleeps, on a ThreadManager worker so
        // the calling thread is never held up.
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                dispatchRequest(url, isExponentialBackoff, listener);
            }
        });
    }

    /**
     * execute the request
     *
     * @param url                  the request url
     * @param isExponentialBackoff whether to retry with a growing delay on failure
     * @param listener             the net response listener
     */
    private void dispatchRequest(String url, boolean isExponentialBackoff,
            INetClientListener listener) {
        executeRequest(url, isExponentialBackoff, listener);
    }

    /**
     * do the request
     *
     * @param urlStr               the request url
     * @param isExponentialBackoff whether to retry with a growing delay on failure
     * @param listener             the net response listener
     */
    public void executeRequest(String urlStr, boolean isExponentialBackoff,
            INetClientListener listener) {
        //if the request url is null,throw the NullPointException
        if (TextUtils.isEmpty(urlStr)) {
            // An empty URL throws on the caller's thread, or inside the background task when
            // called through request, and no listener callback is made.
            throw new NullPointerException(
                    "The request url is null, please ensure the url.");
        }

        Exception exception = null;
        StringBuffer buffer = null;
        HttpURLConnection conn = null;
        BufferedReader rd = null;
        InputStream in = null;
        // Stays -1 when no response code was obtained, for example when the connection or URL
        // fails, and that value is passed to onFailure.
        int responseCode = -1;

        try {
            URL url = new URL(urlStr);

            // if the url request https connection
            if (urlStr.toLowerCase().startsWith("https")) {
                conn = openHttpsConnection(urlStr);
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }

            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod("GET");
            // Requesting Compressed Content
            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);

            // A non-200 status is only logged here; if the body then reads without error the
            // caller still gets onSuccess with that status code.
            responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                LogHelper.info(TAG, "[Response] success, the response code is 200");
            } else {
                LogHelper.error(TAG, "[Response] failed, the response code : " + responseCode);
            }

            buffer = new StringBuffer();
            in = conn.getInputStream();
            // The body is unzipped only when the server says so; the request asks for gzip, so
            // both paths must stay.
            if ("gzip".equalsIgnoreCase(conn.getHeaderField("Content-Encoding"))) {
                byte[] rawData = readStreamToBytes(in);
                byte[] dataList = gunzip(rawData);
                // gunzip returns null on empty or unreadable data; an empty body leaves the buffer
                // empty and is reported as success, while unreadable data is reported as failure.
                if (dataList != null) {
                    buffer.append(new String(dataList, "UTF-8"));
                } else if (rawData.length > 0) {
                    throw new IOException("Failed to decompress the gzip response body.");
                }
            } else {
                rd = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line = null;

                while ((line = rd.readLine()) != null) {
                    // readLine drops line separators, so multi-line bodies arrive joined into one
                    // string.
                    buffer.append(line);
                }
            }
        } catch (MalformedURLException mue) {
            exception = mue;
            LogHelper.error(TAG, mue.getMessage());
        } catch (IOException ioe) {
            exception = ioe;
            LogHelper.error(TAG, ioe.getMessage());
        } catch (Exception e) {
            exception = e;
            LogHelper.error(TAG, e.getMessage());
        } finally {
            // Reader, stream and connection are closed in that order; a failure closing one skips
            // the rest but is only logged, so the outcome is decided by the request itself.
            try {
                if (rd != null) {
                    rd.close();
                }
                if (in != null) {
                    in.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException ioe) {
                LogHelper.error(TAG, ioe.getMessage());
            } catch (Exception e) {
                LogHelper.error(TAG, e.getMessage());
            }
        }

        // buffer is non-null here because any path that leaves it null also sets exception.
        if (exception == null) {
            notifySuccess(buffer.toString(), responseCode, listener);
        } else {
            if (isExponentialBackoff) {
                // retryCount is per instance and never reset, so the five-attempt budget covers
                // every call made on this requester, not one URL. With backoff on, the fifth
                // failure reports; the first four sleep 1s, 2s, 3s and 4s before retrying.
                if (retryCount.incrementAndGet() >= 5) {
                    notifyFailure(responseCode, exception.getMessage(), listener);
                } else {
                    try {
                        // An interrupt is logged and swallowed, so the retry still goes ahead
                        // after a shortened wait.
                        Thread.sleep(1000 * retryCount.get());
                    } catch (InterruptedException ie) {
                        LogHelper.error(TAG, ie.getMessage());
                    }
                    // The retry runs recursively on the same thread and blocks it during the
                    // sleep; listener callbacks fire only once, from the last attempt.
                    executeRequest(urlStr, isExponentialBackoff, listener);
                }
            } else {
                notifyFailure(responseCode, exception.getMessage(), listener);
            }
        }
    }

    /**
     * create the https connection
     *
     * @param url the request url
     * @return the https connection
     * @throws IOException if the connection cannot be opened
     */
    private HttpsURLConnection openHttpsConnection(String url) throws IOException {
        HttpsURLConnection httpUrlConnection = null;
        URL url1 = new URL(url);
        httpUrlConnection = (HttpsURLConnection) url1.openConnection();
        CylavikSSLSocketFactory socketFactory = new CylavikSSLSocketFactory();
        httpUrlConnection.setSSLSocketFactory(socketFactory.getSocketFactory2()); // ssl
        httpUrlConnection.setHostnameVerifier(socketFactory.getHostnameVerifier());
        return httpUrlConnection;
    }

    /**
     * get the content of the {@link InputStream}
     *
     * @param is the stream to read
     * @return the bytes read from the stream
     * @throws IOException if reading fails
     */
    private final byte[] readStreamToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataInputStream ds = new DataInputStream(is);
        int MAX_BUFFER_BYTES = 2560;
        byte[] buffer = new byte[MAX_BUFFER_BYTES];
        int count = 0;
        // Stops on a read of zero as well as end of stream; the whole body is held in memory.
        while ((count = ds.read(buffer)) > 0) {
            bos.write(buffer, 0, count);
        }

        byte[] byteArray = bos.toByteArray();
        closeQuietly(ds);
        closeQuietly(bos);
        return byteArray;
    }

    /**
     * decompress gzip data
     *
     * @param data the gzip compressed bytes
     * @return the decompressed bytes, or null if the data is empty or cannot be read
     */
    public byte[] gunzip(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        byte[] unzip = null;
        int bytes = 0;
        byte[] fileData = new byte[1024];
        GZIPInputStream gzipIn = null;
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            gzipIn = new GZIPInputStream(in);
            // Reads until end of stream, which read reports as -1; a zero-length read writes
            // nothing and continues.
            while ((bytes = gzipIn.read(fileData, 0, fileData.length)) >= 0) {
                out.write(fileData, 0, bytes);
            }

            unzip = out.toByteArray();
            out.flush();
        } catch (IOException ioe) {
            LogHelper.error(TAG, ioe.getMessage());
        } finally {
            try {
                out.close();
                if (gzipIn != null) {
                    gzipIn.close();
                }
            } catch (Exception e) {
                LogHelper.error(TAG, e.getMessage());
            }
        }
        return unzip;
    }

    /**
     * notify the request success
     *
     * @param response       the response body
     * @param httpStatusCode the http status code
     * @param listener       the net response listener
     */
    public void notifySuccess(final String response, final int httpStatusCode,
            final INetClientListener listener) {
        if (listener != null) {
            // Callbacks are posted through ThreadManager, away from the worker thread that ran the
            // request; onFinish always follows the success or failure call.
            ThreadManager.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(response, httpStatusCode);
                    listener.onFinish();
                }
            });
        }
    }

    /**
     * notify the request failure
     *
     * @param httpStatusCode the http status code
     * @param msg            the error message
     * @param listener       the net response listener
     */
    public void notifyFailure(final int httpStatusCode, final String msg,
            final INetClientListener listener) {
        if (listener != null) {
            ThreadManager.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(httpStatusCode, msg);
                    listener.onFinish();
                }
            });
        }
    }

    /**
     * close {@link Closeable}
     *
     * @param closeable the closeable to close, may be null
     */
    public void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogHelper.error(TAG, e.getMessage());
        }
    }
}
