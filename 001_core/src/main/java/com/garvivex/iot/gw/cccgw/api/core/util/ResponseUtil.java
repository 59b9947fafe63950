/*
 * Decides whether a forwarded result counts as a circuit-breaker failure by parsing it with
 * fastjson and comparing its code field to the timeout and backend-request error codes.
 */
package com.garvivex.iot.gw.cccgw.api.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvivex.iot.gw.cccgw.api.core.common.enumeration.GwResultCodeEnum;

/**
 * 后端响应判断
 */
public class ResponseUtil {

    private ResponseUtil() {
    }

    /**
     * 是否计入熔断：网关访问后端超时(407)或失败(410)时的响应
     *
     * @param response 转发结果
     * @return true 计入熔断
     */
    public static boolean circuitBreakerRecord(String response) {
        try {
            JSONObject json = JSON.parseObject(response);
            String code = json == null ? null : json.getString("code");
            return GwResultCodeEnum.TIME_OUT.getCode().equals(code)
                    || GwResultCodeEnum.ERROR_API_REQUEST.getCode().equals(code);
        } catch (Exception e) {
            // Text that is not a JSON object lands here and is not counted.
            return false;
        }
    }
}
