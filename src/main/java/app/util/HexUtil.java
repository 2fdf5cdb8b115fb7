/*
 * Converts between byte arrays and hex strings, using two characters per byte.
 */
package app.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 十六进制工具类
 */
public abstract class HexUtil {

    /**
     * 字节数组转十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        if (null == bytes || bytes.length == 0) {
            return "";
        }
        StringBuilder hexBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // & 0xFF stops a negative byte from sign-extending, so (byte)0xFF gives "ff" and not
            // "ffffffff". Single digits get a leading 0, so {0x0A, 0xFF} becomes "0aff", in
            // lowercase.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hexBuilder.append('0');
            }
            hexBuilder.append(hex);
        }
        return hexBuilder.toString();
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }

        String upperCase = hexString.toUpperCase(Locale.ENGLISH);
        // Integer division drops an odd trailing character: "0aF" decodes to one byte, 0x0A.
        int length = upperCase.length() / 2;
        /// 先将字符串转成字符串所对应的ASCL码的byte数组，再转回成原数组
        byte[] hexBytes = new byte[length];
        try {
            byte[] hexBuf = upperCase.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                int buildIndex = i * 2;

                byte highHalf = Byte.decode("0x" + new String(new byte[]{hexBuf[buildIndex]}, "UTF-8"));
                byte lowHalf = Byte.decode("0x" + new String(new byte[]{hexBuf[buildIndex + 1]}, "UTF-8"));
                // highHalf shifted left by 4 has a zero low nibble, so ^ acts like |: "A5" gives
                // 0xA0 ^ 0x05 = 0xA5.
                hexBytes[i] = (byte) (highHalf << 4 ^ lowHalf);
            }
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            // Reached when a character is not a hex digit. The loop stops, the bytes already
            // decoded are kept, and the rest stay 0.
            Logger.logError("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
        }
        return hexBytes;
    }
}
