/*
 * Holds a packet's length, checksum, mode and payload behind getters. When the mode is 3, reading
 * the payload first writes the checksum into the payload's second-to-last byte, changing the
 * stored array itself.
 */
package com.dorsaza.robert.comm.link;

public class Packet {
    public static final byte[] signature = {65, 78, 68, 80, 67, 83, 77};

    private byte checksum;
    private byte[] payload;
    private short length;
    private byte mode;

    public short getLength() {
        return this.length;
    }

    public byte getChecksum() {
        return this.checksum;
    }

    public byte[] getPayload() {
        if (3 == this.mode) {
            byte[] temp = this.payload;
            if (temp != null && temp.length >= 2) {
                this.payload[temp.length - 2] = getChecksum();
            }
        }
        return this.payload;
    }
}
