/*
 * Computes MD5 digests of strings and renders them as lowercase hex, two characters per byte, with
 * wrappers that uppercase the result or accept null.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * 全局数组
     */
    public final static String[] strDigits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d",
            "e", "f" };

    // 转换字节数组为16进制字串
    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            buffer.append(byteToHex(b[i]));
        }
        return buffer.toString();
    }

    public static String md5Upper(String strObj){
        String resultString = null;
        try {
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // where that default differs.
            resultString = new String(strObj);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // md.digest() 该函数返回值为存放哈希值结果的byte数组
            resultString = Md5Utils.toHexString(md.digest(resultString.getBytes()));
        } catch (Exception ex) {

        }
        if (resultString != null) {
            return resultString.toUpperCase();
        }

        // A null strObj makes the String copy above throw, which is caught, so the result is an
        // empty string.
        return "";
    }

    public static String md5OrNull(String strObj){
        String resultString = null;
        // Unlike md5Upper, null input gives null rather than an empty string.
        if (strObj!=null) {
            return  md5Upper(strObj);
        }
        return resultString;
    }

    public static String byteToHex(byte b) {
        // Java bytes are signed, so -1 becomes 255 here. Then 255 / 16 = 15 and 255 % 16 = 15,
        // giving "ff".
        int i = b;
        if (i < 0) {
            i += 256;
        }
        int d1 = i / 16;
        int d2 = i % 16;
        return strDigits[d1] + strDigits[d2];
    }

    public static String md5(String origin) throws NoSuchAlgorithmException {
        String result = null;
        MessageDigest md = null;
        md = MessageDigest.getInstance("MD5");
        result = Md5Utils.toHexString(md.digest(origin.getBytes()));
        return result;

    }

}
