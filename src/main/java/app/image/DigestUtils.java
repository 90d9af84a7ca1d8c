/*
 * Hex-encodes bytes with lowercase digits and computes MD5 digests as hex strings; md5 runs the
 * digest and hands its bytes to bytesToHex.
 */
package app.image;

import java.security.MessageDigest;

public class DigestUtils {

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 转换字节数组为16进制字串
     * @param bytes  字节数组
     * @return 16进制字串
     */
    public static String bytesToHex(byte[] bytes, int offset, int length) {
        if (null == bytes) {
            throw new NullPointerException("bytes is null");
        }
        // Checked before allocating, so a range past the array end throws before any work is done.
        if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] buffer = new char[length * 2];
        int k = 0;
        for (int i = 0; i < length; i++) {
            // Masking gives 0..255, so a byte of -1 becomes 255 and writes "ff", with the high
            // nibble first.
            int  b = bytes[i + offset] & 0xFF;
            buffer[k++] = HEX_DIGITS[b >>> 4];
            buffer[k++] = HEX_DIGITS[b & 0xF];
        }

        return new String(buffer, 0, buffer.length);
    }

    public static String md5(byte[] data) {
        try {
            // Null or empty input returns null, as does any exception below; otherwise the result
            // is 32 hex characters, two for each MD5 byte.
            if (null == data || data.length == 0) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            if (null == digest) {
                return null;
            }
            digest.update(data);
            byte[] digests = digest.digest();
            if (null == digests || digests.length < 1) {
                return null;
            }
            return bytesToHex(digests, 0, digests.length);
        } catch (Exception e) {
            
        }
        return null;
    }

}
