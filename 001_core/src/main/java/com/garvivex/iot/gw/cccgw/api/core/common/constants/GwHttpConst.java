/*
 * A request signature stays valid for 1000 × 60 × 5 = 300000 ms, which is five minutes.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.constants;

public interface GwHttpConst {

    /**
     * 请求签名过期时间，5分钟
     */
    Long SIGN_EXPIRE_MILLIS = 1000 * 60 * 5L;

}
