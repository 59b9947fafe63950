package com.garvivex.iot.gw.cccgw.api.core.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL解码，保留“+”（未编码的Base64签名解码后不变）
 */
public class MyURLDecoder {

    private MyURLDecoder() {
    }

    /**
     * 百分号解码，“+”不转为空格
     *
     * @param text 文本
     * @param enc  字符集
     * @return 解码后的文本
     * @throws UnsupportedEncodingException 字符集不支持
     */
    public static String decode(String text, String enc) throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        return URLDecoder.decode(text.replace("+", "%2B"), enc);
    }
}
