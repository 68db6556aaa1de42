/*
 * Queries NTP servers over UDP and records the local send time together with the server's receive
 * and transmit times, all in Unix milliseconds. open stores the server list, creates a socket with
 * the read timeout and sends requests right away. Servers are tried in list order, and the first
 * server that answers ends the loop. getMessage returns that answer, or null if no server has
 * answered yet. close releases the socket.
 */
package com.ss.videoarch.liveplayer.log;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

public class VeNTPClient {

    private static final int NTP_PORT = 123;
    private final String TAG = "VeNTPClient";
    /**
     * Read timeout in milliseconds for each receive call. A value of zero makes a receive wait
     * without limit.
     */
    private int timeout;
    private DatagramSocket socket;

    private List<String> serverAddresses;
    private NtpMessage mMessage;

    public class NtpMessage {
        private final long originateTimestamp, receiveTimestamp, transmitTimestamp;

        public NtpMessage(long originateTT, long receiveTT, long transmitTT) {
            originateTimestamp = originateTT;
            receiveTimestamp = receiveTT;
            transmitTimestamp = transmitTT;
        }

        public long getOriginateTimeStamp() {
            return originateTimestamp;
        }

        public long getReceiveTimeStamp() {
            return receiveTimestamp;
        }

        public long getTransmitTimeStamp() {
            return transmitTimestamp;
        }
    }

    public VeNTPClient(int timeout) {
        this.timeout = timeout;
    }

    private byte[] createNtpRequest() {
        byte[] requestBuf = new byte[48];
        Arrays.fill(requestBuf, (byte) 0);
        // leap indicator 0, version 3, mode 3 (client)
        requestBuf[0] = (3 << 3) | (3 << 0);
        return requestBuf;
    }

    private NtpMessage parseNtpResponse(byte[] response) {
        // The originate time is the local clock reading taken just before the send, not bytes
        // 24–31 of the reply.
        long originateTT = originateTimestamp;
        long receiveTT = parseTimestamp(response, 32);
        long transmitTT = parseTimestamp(response, 40);
        return new NtpMessage(originateTT, receiveTT, transmitTT);
    }

    // Converts a 64-bit NTP timestamp (seconds since 1900 + fraction) to Unix milliseconds
    private static long parseTimestamp(byte[] buf, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buf[offset + i] & 0xFF);
        }
        for (int i = 4; i < 8; i++) {
            fraction = (fraction << 8) | (buf[offset + i] & 0xFF);
        }
        // For example, a fraction of 0x80000000 adds 500 ms. The fraction is below 2^32, so the
        // product with 1000 fits in a long.
        return ((seconds - 2208988800L) * 1000L) + (fraction * 1000L / 0x100000000L);
    }

    private long originateTimestamp = 0;

    private void sendNtpRequest() throws IOException {
        if (socket == null) {
            throw new IllegalStateException("NTP socket is not initialized.");
        }
        for (String serverAddress : serverAddresses) {
            try {
                InetAddress address = InetAddress.getByName(serverAddress);
                byte[] request = createNtpRequest();
                originateTimestamp = System.currentTimeMillis();
                DatagramPacket requestPacket = new DatagramPacket(request, request.length, address, NTP_PORT);
                socket.send(requestPacket);
                byte[] responseBuf = new byte[48];
                DatagramPacket responsePacket = new DatagramPacket(responseBuf, responseBuf.length);
                // This waits at most timeout ms. A SocketTimeoutException is an IOException, so
                // the catch below logs it and moves on to the next server.
                socket.receive(responsePacket);
                mMessage = parseNtpResponse(responsePacket.getData());
                Log.i(TAG, "parseNtpResponse serverAddress:" + serverAddress);
                break;
            } catch (IOException e) {
                Log.i(TAG, "IOException:" + e);
            }
        }
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }

    public NtpMessage getMessage() {
        return mMessage;
    }

    public void open(List<String> serverAddress) throws IOException {
        serverAddresses = serverAddress;
        socket = new DatagramSocket();
        socket.setSoTimeout(timeout);
        sendNtpRequest();
    }
}
