/*
 * Reads the caller's user id from the JWT in an Authorization header by decoding only the payload
 * segment and looking up the USER_ID field.
 */
package com.garvivex.iot.gw.cccgw.api.core.util;

import com.alibaba.fastjson.JSON;
import com.garvivex.iot.gw.cccgw.api.core.common.constants.GwConst;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.commons.lang3.StringUtils;

/**
 * 调用方token解析
 */
public class TspUtils {

    private static final String BEARER = "Bearer ";

    private TspUtils() {
    }

    /**
     * 从Authorization（JWT，不校验签名）的载荷中读取用户id
     *
     * @param authorization Authorization请求头
     * @return 用户id，无token或无法解析时为null
     */
    public static Long parseUserId(String authorization) {
        if (StringUtils.isBlank(authorization)) {
            return null;
        }
        try {
            String token = StringUtils.removeStartIgnoreCase(authorization.trim(), BEARER);
            // Strips an optional Bearer prefix in any letter case, then decodes the middle
            // dot-separated part as Base64url JSON; no dot, bad encoding or a missing field all
            // give null.
            String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            return JSON.parseObject(payload).getLong(GwConst.USER_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
