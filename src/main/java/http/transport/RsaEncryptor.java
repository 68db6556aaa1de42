/*
 * Encrypts data with raw RSA modular exponentiation under a caller-supplied exponent and modulus,
 * splitting it into chunks of at most keyBytes - 11 bytes. Each chunk is padded by padMessage and
 * raised to eb mod nb, and the output stores every result behind a 4-byte big-endian length.
 */
package http.transport;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;

public class RsaEncryptor {

    private int keyBits;

    public RsaEncryptor(int bitNum) {
        keyBits = bitNum;
    }

    public byte[] encrypt(byte[] data, BigInteger eb, BigInteger nb) throws Throwable {
        // keyBits is truncated to whole bytes; 1024 bits gives keyBytes 128 and chunks of up to
        // 117 bytes.
        int keyBytes = keyBits / 8;

        /* Up to 245 for 2048 bits */
        int maxChunk = keyBytes - 11;

        byte[] result = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        int len = data.length;
        int offset = 0;
        // 300 bytes with a 1024-bit key are split into chunks of 117, 117 and 66. Empty data skips
        // the loop and yields an empty array.
        while(len > offset) {
            int chunkSizeToEncrypt = Math.min(len - offset, maxChunk);
            byte[] chunkData = encryptChunk(data, offset, chunkSizeToEncrypt, eb, nb, keyBytes);
            // BigInteger.toByteArray gives a minimal two's-complement form whose length varies by
            // value, so each chunk carries its own length prefix.
            dos.writeInt(chunkData.length);
            dos.write(chunkData);
            offset += chunkSizeToEncrypt;
        }

        dos.close();
        result = bos.toByteArray();
        return result;
    }

    private byte[] encryptChunk(byte[] data, int offset, int len, BigInteger eb, BigInteger nb, int keyBytes) throws Throwable {
        if(data.length != len || offset != 0) {
            byte[] temp = new byte[len];
            System.arraycopy(data, offset, temp, 0, len);
            data = temp;
        }

        byte[] paddedBinaryData = padMessage(data, keyBytes);
        // The leading byte 1 makes the padded value positive under BigInteger's signed reading.
        BigInteger om = new BigInteger(paddedBinaryData);
        if(om.compareTo(nb) > 0) {
            throw new Throwable("the message must be smaller than the modulue");
        }

        byte[] binarySignatureData = om.modPow(eb, nb).toByteArray();
        return binarySignatureData;
    }

    private byte[] padMessage(byte[] data, int keyBytes) throws Throwable {
        if(data.length > keyBytes - 1) {
            throw new Throwable("Message too large");
        }
        byte[] paddedBinaryData = new byte[keyBytes];

        // Layout: byte 0 is 1, bytes 1 to 4 hold the data length big-endian, zeros follow, and the
        // data is right-aligned at the end. A 66-byte chunk in 128 bytes starts at offset 62.
        paddedBinaryData[0] = 1;
        int l = data.length;
        paddedBinaryData[1] = (byte)(l >> 24);
        paddedBinaryData[2] = (byte)(l >> 16);
        paddedBinaryData[3] = (byte)(l >> 8);
        paddedBinaryData[4] = (byte)l;

        System.arraycopy(data, 0, paddedBinaryData, keyBytes - data.length, data.length);
        return paddedBinaryData;
    }
}
