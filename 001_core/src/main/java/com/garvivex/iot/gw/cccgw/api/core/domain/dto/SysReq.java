/*
 * Carries the URL prefix length that a controller hands to GatewayCoreBiz.invoke: 4 for /api, 5
 * for /api2.
 */
package com.garvivex.iot.gw.cccgw.api.core.domain.dto;

/**
 * 系统配置信息
 *
 */
public class SysReq {

    /**
     * url前缀长度
     */
    private int baseUrlLen;

    public int getBaseUrlLen() {
        return baseUrlLen;
    }

    public void setBaseUrlLen(final int baseUrlLen) {
        this.baseUrlLen = baseUrlLen;
    }
}
