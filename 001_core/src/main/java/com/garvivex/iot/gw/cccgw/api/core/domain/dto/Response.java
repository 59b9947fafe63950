/*
 * Builds gateway error replies as a HashMap holding status, msg and code taken from a
 * GwResultCodeEnum, so callers can return the map directly or serialize it with fastjson.
 */
package com.garvivex.iot.gw.cccgw.api.core.domain.dto;

import com.alibaba.fastjson.JSON;
import com.garvivex.iot.gw.cccgw.api.core.common.enumeration.GwResultCodeEnum;

import java.util.HashMap;

/**
 * 网关响应结果（status、code、msg）
 */
public class Response extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    /**
     * 网关错误响应
     *
     * @param result 错误码
     * @return 响应
     */
    public static Response error(GwResultCodeEnum result) {
        Response r = new Response();
        r.put("status", result.getStatus());
        r.put("msg", result.getMessage());
        r.put("code", result.getCode());
        return r;
    }

    /**
     * 未知异常响应
     *
     * @return 响应
     */
    public static Response unknownError() {
        return error(GwResultCodeEnum.ERROR);
    }

    public String toJsonStr() {
        // Serializes the map entries themselves, so the JSON has exactly the keys put in error
        // plus any a caller adds.
        return JSON.toJSONString(this);
    }
}
