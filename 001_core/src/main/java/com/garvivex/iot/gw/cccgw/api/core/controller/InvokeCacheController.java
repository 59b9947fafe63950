/*
 * Handles any request under /api/ by gathering the gateway fields from the request itself and
 * forwarding them to GatewayCoreBiz.invoke. Each field is looked up by its GwConst name, and app
 * id, sign, timestamp and encryption mode are copied into a new GatewayRequest. That object goes
 * to the core with a SysReq holding prefix length 4, and the core's string result is returned as
 * the response body.
 */
package com.garvivex.iot.gw.cccgw.api.core.controller;

import com.garvivex.iot.gw.cccgw.api.core.biz.GatewayCoreBiz;
import com.garvivex.iot.gw.cccgw.api.core.common.constants.GwConst;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.GatewayRequest;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.SysReq;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 基于@RequestMapping扫描所有接口方式
 *
 */
@RestController
public class InvokeCacheController {

    private static final Logger log = LoggerFactory.getLogger(InvokeCacheController.class);
    private final GatewayCoreBiz gatewayCoreBiz;

    @RequestMapping("/api/**")
    public String getAllUrl(HttpServletRequest req){
        return doInvoke(req);
    }

    private String doInvoke(HttpServletRequest req) {
        String appId = getParamValue(req, GwConst.APP_ID);
        String sign = getParamValue(req, GwConst.SIGN);
        String timestamp = getParamValue(req, GwConst.TIMESTAMP);
        String encryptionModel = getParamValue(req, GwConst.ENCRYPTION);
        // The API type is only logged and is not copied into the GatewayRequest.
        String apiType = getParamValue(req, GwConst.GATEWAY_API_TYPE);
        log.debug("[api1]apiType={}", apiType);
        log.debug("[api1]请求参数appId[{}],sign[{}],timestamp[{}]", appId,sign,timestamp);
        GatewayRequest gwReq = new GatewayRequest();
        gwReq.setGatewayAppId(appId);
        gwReq.setGatewaySign(sign);
        gwReq.setGatewayTimestamp(timestamp);
        gwReq.setGatewayEncryption(encryptionModel);
        // 系统配置
        SysReq sysReq = new SysReq();
        // 4 is the length of "/api"; the body-based /api2 controller passes 5.
        sysReq.setBaseUrlLen(4);
        return gatewayCoreBiz.invoke(req, gwReq, sysReq);
    }

    /**
     * 获取参数值，header -> param -> attribute
     *
     * @param req HttpServletRequest
     * @param param 参数名
     * @return 参数值
     */
    private String getParamValue(HttpServletRequest req, String param) {
        String value = req.getHeader(param);
        if (value == null) {
            value = req.getParameter(param);
        }

        if (value == null) {
            // An attribute stored under this name that is not a String makes this cast throw
            // ClassCastException.
            value = (String) req.getAttribute(param);
        }

        return value;
    }

    @Autowired
    public InvokeCacheController(final GatewayCoreBiz gatewayCoreBiz) {
        this.gatewayCoreBiz = gatewayCoreBiz;
    }
}
