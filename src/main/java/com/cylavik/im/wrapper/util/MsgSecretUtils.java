/*
 * Holds process-wide message-encryption state in one lazily created singleton: an on/off switch
 * for encryption, a secret string, an extra string and the trace salt, kept in plain fields that
 * callers set and read. encrypt and decrypt both run crypt, which applies AES/CBC/PKCS5Padding
 * with the caller's key and an IV fixed in the method. Data encrypted with a key therefore
 * decrypts with the same key.
 */
package com.cylavik.im.wrapper.util;

import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 消息加密，解密工具类
 */

public class MsgSecretUtils {
    
    private String secMsgStr;
    private String secMsgExtra;
    /**
     * Defaults to false, so isNeedEncrypt reports false until setNeedEncrypt(true) is called.
     */
    private boolean needEncrypt;
    /** Salt of the trace ids, new on every login (IMLibManager.startAuth). */
    private String traceSalt;
    
    /**
     * Holder idiom: the instance is created on the first getInstance call, once per class loader.
     */
    private static class MsgSecretUtilsHolder {
        private static final MsgSecretUtils instance = new MsgSecretUtils();
    }
    
    public static MsgSecretUtils getInstance() {
        return MsgSecretUtils.MsgSecretUtilsHolder.instance;
    }
    
    public byte[] encrypt(byte[] src, byte[] skey) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return crypt(src, skey, Cipher.ENCRYPT_MODE);
    }

    public byte[] decrypt(byte[] src, byte[] skey) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return crypt(src, skey, Cipher.DECRYPT_MODE);
    }

    private byte[] crypt(byte[] src, byte[] skey, int mode) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // AES accepts 16, 24 or 32 byte keys; any other length makes cipher.init throw
        // InvalidKeyException to the caller.
        SecretKeySpec skeySpec = new SecretKeySpec(skey,"AES");
        String inut="nvMWLnApZfGYl25C";
        // The 16 UTF-8 bytes match the AES block size that CBC requires for its IV.
        byte[] inutBytes = inut.getBytes("UTF-8");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(inutBytes);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, skeySpec, ivParameterSpec);
        // Encryption pads to the next 16-byte multiple, e.g. 20 bytes in give 32 out; decrypting
        // with a wrong key or altered data usually throws BadPaddingException.
        byte[] encrypted = cipher.doFinal(src);
        return encrypted;
    }
    
    public boolean isNeedEncrypt() {
        Log.i("Cylavik.MarsServiceStub", "是否需要加密=" + needEncrypt);
        return needEncrypt;
    }
    
    public void setNeedEncrypt(boolean needEncrypt) {
        Log.i("Cylavik.MarsServiceStub", "设置是否需要加密=" + needEncrypt);
        this.needEncrypt = needEncrypt;
    }
    
    public String getSecMsgStr() {
        // 不在日志中输出密钥内容
        Log.d("Cylavik.MarsServiceStub", "sec msg str=" + (secMsgStr == null ? "null" : "***"));
        return secMsgStr;
    }
    
    public void setSecMsgStr(String secMsgStr) {
        Log.d("Cylavik.MarsServiceStub", "设置sec msg str=" + (secMsgStr == null ? "null" : "***"));
        this.secMsgStr = secMsgStr;
    }

    public void setSecMsgExtra(String secMsgExtra) {
        this.secMsgExtra = secMsgExtra;
    }

    public String getTraceSalt() {
        return traceSalt;
    }

    public void setTraceSalt(String traceSalt) {
        this.traceSalt = traceSalt;
    }
}
