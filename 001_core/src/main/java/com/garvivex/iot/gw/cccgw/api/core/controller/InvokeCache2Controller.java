/*
 * Handles POST requests under /api2/ whose gateway fields arrive as a JSON body bound to
 * GatewayRequest. The servlet request and that object are passed, with a SysReq holding prefix
 * length 5, to GatewayCoreBiz.invoke, and the string it returns becomes the response body.
 */
package com.garvivex.iot.gw.cccgw.api.core.controller;

import com.garvivex.iot.gw.cccgw.api.core.biz.GatewayCoreBiz;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.GatewayRequest;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.SysReq;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * api2 接口入口，网关参数通过请求体传入
 *
 */
@RestController
public class InvokeCache2Controller {
    private static final Logger log = LoggerFactory.getLogger(InvokeCache2Controller.class);

    private final GatewayCoreBiz gatewayCoreBiz;


    @PostMapping("/api2/**")
    public String getAllUrl(HttpServletRequest req, @RequestBody GatewayRequest gwReq){
        return doInvoke(req, gwReq);
    }

    private String doInvoke(HttpServletRequest req, GatewayRequest gwReq) {
        // GatewayRequest prints as JSON through BaseObject.toString, and only when debug logging
        // is enabled.
        log.debug("[api2]请求参数gwReq={}", gwReq);
        // 系统配置
        SysReq sysReq = new SysReq();
        // 5 is the length of "/api2", the mapped prefix; the /api controller passes 4 for "/api".
        sysReq.setBaseUrlLen(5);
        return gatewayCoreBiz.invoke(req, gwReq, sysReq);
    }

    @Autowired
    public InvokeCache2Controller(final GatewayCoreBiz gatewayCoreBiz) {
        this.gatewayCoreBiz = gatewayCoreBiz;
    }
}
