package com.garvivex.iot.gw.cccgw.api.core.biz;

import com.garvivex.iot.gw.cccgw.api.core.domain.dto.GatewayRequest;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.SysReq;

import javax.servlet.http.HttpServletRequest;

/**
 * Single entry point per gateway request; returns the response body as a String.
 */
public interface GatewayCoreBiz {

    /**
     * 核心逻辑入口(验签,限流等等).
     *
     * @param request 原始请求
     * @param vo      请求对象
     * @param sysReq  系统请求参数
     * @return return
     */
    String invoke(HttpServletRequest request, GatewayRequest vo, SysReq sysReq);

}
