/*
 * Converts between byte arrays and standard Base64 text with '=' padding. encode packs each three
 * bytes into four alphabet characters and adds a space after every 60 characters. decode runs the
 * text through decodeInto, which skips whitespace between four-character groups and maps each
 * character with decodeSymbol. Invalid characters raise RuntimeException.
 */
package com.torsavex.awesome.utils.encrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64编码工具类
 * 提供Base64编码和解码功能的实现
 */
public final class Base64Util
{
    /**
     * 私有构造函数，防止实例化
     *
     * @throws Error 如果试图实例化此类
     */
    private Base64Util()
    {
        throw new AssertionError();
    }

    /** Base64编码字母表 */
    private static final char[] alphabet =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();

    /**
     * 解码Base64字符
     * 将Base64字符转换为对应的6位二进制数
     *
     * @param ch 要解码的字符
     * @return 对应的6位二进制数
     * @throws RuntimeException 如果遇到非Base64字符
     */
    private static int decodeSymbol(char ch)
    {
        if (ch >= 'A' && ch <= 'Z')
        {
            return ch - 'A';
        }
        else if (ch >= 'a' && ch <= 'z')
        {
            return ch - 'a' + 26;
        }
        else if (ch >= '0' && ch <= '9')
        {
            return ch - '0' + 52;
        }
        else if (ch == '+')
        {
            return 62;
        }
        else if (ch == '/')
        {
            return 63;
        }
        else if (ch == '=')
        {
            // Padding counts as zero so that a padded group still decodes. decodeInto then decides
            // from the position of '=' how many bytes to write.
            return 0;
        }
        else
        {
            throw new RuntimeException("unexpected code: " + ch);
        }
    }

    /**
     * 将Base64编码的字符串解码为字节数组
     *
     * @param input 要解码的Base64字符串
     * @param output 解码结果输出流
     * @throws IOException 如果写入输出流时发生错误
     */
    private static void decodeInto(String input, OutputStream output) throws IOException
    {
        int charsCount = input.length();
        int nextCharPos = 0;
        while (true)
        {
            // Any character at or below a space, including newlines and tabs, is skipped, but only
            // between groups. Whitespace inside a group reaches decodeSymbol and throws.
            while (nextCharPos < charsCount && input.charAt(nextCharPos) <= ' ')
            {
                nextCharPos++;
            }
            if (nextCharPos == charsCount)
            {
                break;
            }
            // Four characters give 24 bits. A trailing group shorter than four characters makes
            // charAt throw StringIndexOutOfBoundsException.
            int longVal = decodeSymbol(input.charAt(nextCharPos)) << 18;
            nextCharPos++;
            longVal += decodeSymbol(input.charAt(nextCharPos)) << 12;
            nextCharPos++;
            longVal += decodeSymbol(input.charAt(nextCharPos)) << 6;
            nextCharPos++;
            longVal += decodeSymbol(input.charAt(nextCharPos));
            nextCharPos++;
            output.write((longVal >> 16) & 0xFF);
            // An '=' in the third slot means the group held one byte, and in the fourth slot two
            // bytes. Either way decoding stops, so any text after padding is ignored.
            if (input.charAt(nextCharPos - 2) == '=')
            {
                break;
            }
            output.write((longVal >> 8) & 0xFF);
            if (input.charAt(nextCharPos - 1) == '=')
            {
                break;
            }
            output.write((longVal) & 0xFF);
        }
    }

    /**
     * 解码Base64字符串
     * 将Base64编码的字符串解码为字节数组
     *
     * @param input 要解码的Base64字符串
     * @return 解码后的字节数组
     * @throws RuntimeException 如果解码过程中发生错误
     */
    public static byte[] decode(String input)
    {
        // Closing a ByteArrayOutputStream has no effect, so the IOException branches below exist
        // only to satisfy the checked signatures.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try
        {
            decodeInto(input, output);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        byte[] byteArray = output.toByteArray();
        try
        {
            output.close();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        return byteArray;
    }

    /**
     * 编码字节数组
     * 将字节数组编码为Base64字符串，每输出15组字符插入一个空格
     *
     * @param input 要编码的字节数组
     * @return 编码后的Base64字符串
     */
    public static String encode(byte[] input)
    {
        int byteArrayLength = input.length;
        // Empty input skips every branch and returns an empty string.
        StringBuffer stringBuffer = new StringBuffer(input.length * 3 / 2);
        int lineBreak = 0;
        int endByteArrayPointer = 0 + byteArrayLength;
        int byteArrayPointer = 0;

        // Runs while at least three bytes remain. With 7 bytes it handles offsets 0 and 3 and
        // leaves one byte for the padded tail.
        while (byteArrayPointer <= endByteArrayPointer - 3)
        {
            int bits = ((int) input[byteArrayPointer] & 0xFF) << 16 |
                    ((int) input[byteArrayPointer + 1] & 0xFF) << 8 |
                    input[byteArrayPointer + 2] & 0xFF;
            stringBuffer.append(alphabet[(bits >> 18) & 0x3F]);
            stringBuffer.append(alphabet[(bits >> 12) & 0x3F]);
            stringBuffer.append(alphabet[(bits >> 6) & 0x3F]);
            stringBuffer.append(alphabet[bits & 0x3F]);
            byteArrayPointer += 3;

            // Post-increment makes this true on the 15th group, so a space follows every 60 output
            // characters. decode skips these spaces.
            if (lineBreak++ >= 14)
            {
                lineBreak = 0;
                stringBuffer.append(" ");
            }
        }

        // With two bytes left, 0x4D 0x61 form 0x4D6100, giving indices 19, 22 and 4, which is
        // "TWE" followed by one '='.
        if (byteArrayPointer == endByteArrayPointer - 2)
        {
            int bits = ((int) input[byteArrayPointer] & 0xFF) << 16 |
                    ((int) input[byteArrayPointer + 1] & 0xFF) << 8;
            stringBuffer.append(alphabet[(bits >> 18) & 0x3F]);
            stringBuffer.append(alphabet[(bits >> 12) & 0x3F]);
            stringBuffer.append(alphabet[(bits >> 6) & 0x3F]);
            stringBuffer.append("=");
        }
        else if (byteArrayPointer == endByteArrayPointer - 1)
        {
            int bits = ((int) input[byteArrayPointer] & 0xFF) << 16;
            stringBuffer.append(alphabet[(bits >> 18) & 0x3F]);
            stringBuffer.append(alphabet[(bits >> 12) & 0x3F]);
            stringBuffer.append("==");
        }
        return stringBuffer.toString();
    }
}
