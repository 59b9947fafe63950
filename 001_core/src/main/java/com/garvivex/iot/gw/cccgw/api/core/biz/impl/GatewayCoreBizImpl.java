/*
 * Runs one gateway call end to end: it checks the timestamp, loads the calling app, analyses its
 * signature, resolves the target API, calls the cache service's usage-limit and authorization
 * steps, forwards the request and encrypts the reply with the app's secret. invoke wraps doInvoke,
 * so any exception becomes a JSON error body built by invokeError, which is also encrypted when
 * the app can still be found. The final string is then URL-encoded. Multipart uploads skip the
 * cache service's transmit and are relayed directly with the injected RestTemplate. Encryption and
 * URL encoding are both skipped only when the global switch and the per-call mode are both 0.
 */
package com.garvivex.iot.gw.cccgw.api.core.biz.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.garvivex.iot.gw.cccgw.api.core.biz.GatewayCacheBiz;
import com.garvivex.iot.gw.cccgw.api.core.biz.GatewayCoreBiz;
import com.garvivex.iot.gw.cccgw.api.core.common.constants.BizConst;
import com.garvivex.iot.gw.cccgw.api.core.common.constants.GwConst;
import com.garvivex.iot.gw.cccgw.api.core.common.enumeration.GwResultCodeEnum;
import com.garvivex.iot.gw.cccgw.api.core.common.exception.GatewayException;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.GatewayRequest;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.Response;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.SysReq;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApplication;

import io.github.resilience4j.circuitbreaker.CallNotPermittedException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StopWatch;
import org.springframework.util.StringUtils;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 网关
 */
@Service
public class GatewayCoreBizImpl implements GatewayCoreBiz {

    private static final Logger log = LoggerFactory.getLogger(GatewayCoreBizImpl.class);

    /**
     * Every stage of doInvoke goes through this service except the multipart forwarding.
     */
    private final GatewayCacheBiz gatewayCacheService;

    /**
     * Defaults to 1, so unless it is configured to 0 every response is encrypted and URL-encoded
     * whatever the caller's mode.
     */
    @Value("${gw.encryption.switch:1}")
    private int encryptionSwitch;

    private final RestTemplate restTemplate;


    @Override
    public String invoke(HttpServletRequest req, GatewayRequest gwReq, SysReq sysReq) {
        String response = null;
        try {
            // Any exception, including a gateway validation failure, is turned into an error body
            // here instead of propagating to the caller.
            response = doInvoke(req, gwReq, sysReq);
        } catch (Exception e) {
            response = invokeError(req, gwReq, sysReq, e);
        }

        // Covers a null or empty body from either path; the request is logged to help diagnose it.
        if (StringUtils.isEmpty(response)) {
            logRequest(req, gwReq);
            response = Response.unknownError().toJsonStr();
        }
        try {
            String encryptionModel = gwReq.getGatewayEncryption();
            // 仅当系统开关关闭(0)且本次调用不加密(0)时不编码
            if (encryptionSwitch != 0 || !"0".equals(encryptionModel)) {
                // Runs after encryption, so a client must URL-decode before decrypting; URLEncoder
                // turns spaces into '+' rather than %20.
                response = URLEncoder.encode(response, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            log.error("getAllUrl encode exception", e);
        }
        return response;

    }


    /**
     * Maps the exception type to status, msg and code fields: method-not-supported and any other
     * exception get fixed enum codes, a GatewayException supplies its own status and code plus a
     * timestamp, and a breaker rejection becomes SYSTEM_BUSY.
     */
    private String invokeError(HttpServletRequest req, GatewayRequest gwReq, SysReq sysReq, Exception e) {
        Response r = new Response();
        boolean printStackTrace = true;
        if (e instanceof HttpRequestMethodNotSupportedException) {
            r.put("status", GwResultCodeEnum.GATEWAY_REQUEST_METHOD_ERROR.getCode());
            r.put("msg", GwResultCodeEnum.GATEWAY_REQUEST_METHOD_ERROR.getMessage());
            r.put("code", GwResultCodeEnum.GATEWAY_REQUEST_METHOD_ERROR.getCode());
        } else if (e instanceof GatewayException) {
            //自定义默认处理网关自身异常
            GatewayException ex = (GatewayException) e;
            r.put("status", ex.getStatus());
            r.put("msg", e.getMessage());
            r.put("code", ex.getCode());
            r.put("timestamp", System.currentTimeMillis() + "");
        } else if (e instanceof CallNotPermittedException) {
            // Breaker rejections are logged only by the warn line below, without the request dump
            // or stack trace.
            printStackTrace = false;
            //熔断情况
            CallNotPermittedException ex = (CallNotPermittedException) e;
            r = Response.error(GwResultCodeEnum.SYSTEM_BUSY);
            log.warn("【接口熔断】BreakerName={}, message={}", ex.getCausingCircuitBreakerName(), ex.getMessage());
        } else {
            r.put("status", GwResultCodeEnum.ERROR.getCode());
            r.put("msg", GwResultCodeEnum.ERROR.getMessage());
            r.put("code", GwResultCodeEnum.ERROR.getCode());
        }
        // Serialized before encryption, so the error log shows the plain JSON.
        String errResponse = JSONObject.toJSONString(r);

        // 若非签名过期，打印请求参数、错误响应
        if (printStackTrace) {
            if (!r.get("code").toString().equals(GwResultCodeEnum.EXPIRE_SIGN.getCode())) {
                logRequest(req, gwReq);
                //打印异常堆栈信息
                log.error(errResponse, e);
            }
        }
        String appId = gwReq.getGatewayAppId();
        String encryptionModel = gwReq.getGatewayEncryption();
        // The error is encrypted with the app's secret only when the appId is present and still
        // resolves; if the lookup throws GatewayException the plain JSON is returned, so a client
        // can receive either form.
        if (appId != null) {
            GatewayApplication app = null;
            try {
                app = gatewayCacheService.findAppSecret(appId);
            } catch (GatewayException ex) {
                log.warn("appId={}的应用不可用，错误响应不加密", appId);
            }
            if (app != null) {
                errResponse = getResponse(encryptionModel, errResponse, app.getTbgaAppSecret());
            }
        }

        return errResponse;
    }

    /**
     * The steps run in a fixed order: timestamp check, app lookup, signature analysis with the app
     * secret, API lookup by request path, then usage limit, authorization and forwarding. A step
     * that throws ends the call here, and invoke turns the exception into an error body. Every
     * StopWatch start must be matched by a stop before the next start, or StopWatch throws
     * IllegalStateException.
     */
    private String doInvoke(HttpServletRequest req, GatewayRequest gwReq, SysReq sysReq) {
        StopWatch stopWatch = new StopWatch();

        String appId = gwReq.getGatewayAppId();
        String sign = gwReq.getGatewaySign();
        String timestamp = gwReq.getGatewayTimestamp();
        String encryptionModel = gwReq.getGatewayEncryption();
        log.debug("请求参数appId[{}],sign[{}],timestamp[{}]", appId, sign, timestamp);

        stopWatch.start("check timeout");
        gatewayCacheService.checkTimeout(timestamp);
        stopWatch.stop();

        stopWatch.start("get app entity");
        GatewayApplication app = gatewayCacheService.findAppSecret(appId);
        stopWatch.stop();

        stopWatch.start("analyse sign");
        // The analysed signature yields the parameter map that is later extended and passed to
        // transmit; it needs the secret of the app found just above, so the app lookup must come
        // first.
        Map<String, Object> paramsMap = gatewayCacheService.analyseSign(app.getTbgaAppSecret(), sign, timestamp);
        log.debug("analyseSign paramsMap={}", JSONObject.toJSONString(paramsMap));
        stopWatch.stop();

        stopWatch.start("get api entity");
        // Done after the signature check, so an unsigned request never reaches the API lookup.
        GatewayApi api = gatewayCacheService.findApi(req.getRequestURI(), sysReq.getBaseUrlLen());
        stopWatch.stop();

        // With the API's switch set to 1, the call returns a fixed SYSTEM_BUSY body, encrypted
        // like a normal reply, before usage limits, authorization or forwarding run; no StopWatch
        // task is running here, so prettyPrint can be called.
        if (api.getTbgaHystrixSwitch() != null && api.getTbgaHystrixSwitch().equals(1)) {
            log.info("info：path={}的API已开启熔断开关！", api.getTbgaPath());
            String encryptRes = getResponse(encryptionModel, getHystrixSwitchResult(), app.getTbgaAppSecret());
            log.info(stopWatch.prettyPrint());
            return encryptRes;
        }

        stopWatch.start("limit use times");
        gatewayCacheService.limitUseTimes(api);
        stopWatch.stop();

        // getParameter keeps only the first value of a repeated parameter; the app secret is
        // added, and the map stored under the POST key, only when at least one parameter exists.
        Map<String, String> requestParamsMap = new HashMap<>();
        Enumeration<String> enumNames = req.getParameterNames();
        while (enumNames.hasMoreElements()) {
            String paramName = enumNames.nextElement();
            requestParamsMap.put(paramName, req.getParameter(paramName));
        }
        if (requestParamsMap.size() > 0) {
            requestParamsMap.put("gateway_app_secret", app.getTbgaAppSecret());
            paramsMap.put(GwConst.req.POST_REQ_PARAM_KEY, requestParamsMap);
        }
        // The raw query string is passed on undecoded under the GET key.
        String urlParamStr = req.getQueryString();
        if (urlParamStr != null && urlParamStr.length() > 0) {
            paramsMap.put(GwConst.req.GET_REQ_PARAM_KEY, urlParamStr);
        }
        // LinkedHashMap keeps the incoming header order; getHeader returns only the first value of
        // a repeated header.
        Map<String, String> headerMap = new LinkedHashMap<>();
        Enumeration<String> header = req.getHeaderNames();
        while (header.hasMoreElements()) { // 判断是否有下一个
            String headerEle = header.nextElement();
            headerMap.put(headerEle, req.getHeader(headerEle));
        }

        // 添加tspTenantCode请求头
        if (!StringUtils.isEmpty(app.getTbgaTenantCode())) {
            // Replaces any incoming header of the same name with the tenant code configured on the
            // app.
            headerMap.put(BizConst.TspHeaderKey.TENANT_CODE_KEY, app.getTbgaTenantCode());
        }
        if (headerMap.size() > 0) {
            paramsMap.put("headerMap", headerMap);
        }

        stopWatch.start("do auth");
        gatewayCacheService.doAuth(app.getTbgaId(), api.getTbgaId());
        stopWatch.stop();

        stopWatch.start("limit current");
        stopWatch.stop();


        stopWatch.start("transmit");
        String apiType = this.getParamValue(req, GwConst.GATEWAY_API_TYPE);
        log.debug("apiType={}", apiType);
        String res = null;
        // An apiType of "2", read from the parameters or else from the request attribute, selects
        // the multipart path, which builds its own request and ignores paramsMap.
        if ("2".equals(apiType)) {
            res = uploadFileTransmit(req, api);
        } else {
            res = gatewayCacheService.transmit(paramsMap, api, app);
        }
        stopWatch.stop();

        stopWatch.start("encrypt");
        // 结果加密
        String encryptRes = getResponse(encryptionModel, res, app.getTbgaAppSecret());
        stopWatch.stop();
        log.debug(stopWatch.prettyPrint());

        return encryptRes;
    }

    /**
     * 上传文件，数据转发
     */
    private String uploadFileTransmit(HttpServletRequest request, GatewayApi api) {

        // Failures here are returned as error bodies rather than thrown: a non-multipart request
        // gives REQUEST_METHOD_ERRPR, and a file read error or non-200 status gives
        // ERROR_API_REQUEST.
        String resp = null;
        try {

            // The UUID only tags this upload's log lines so they can be matched up.
            String uuid = UUID.randomUUID().toString();

            if (!(request instanceof MultipartHttpServletRequest)) {
                return json(Response.error(GwResultCodeEnum.REQUEST_METHOD_ERRPR));
            }

            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
            MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();

            multipartRequest.getFileMap().forEach((paramName, file) -> {
                try {
                    // Each file is read fully into memory; an IOException is rethrown unchecked so
                    // it leaves the lambda and lands in the outer catch.
                    ByteArrayResource resource = new ByteArrayResource(file.getBytes());
                    log.info("[{}]multipartRequest paramName={}", uuid, paramName);
                    parts.add(paramName, resource);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });

            // Each value of a multi-valued form field is forwarded as its own part.
            multipartRequest.getParameterMap().forEach((key, values) -> {
                for (String value : values) {
                    log.info("[{}]ParameterMap key={}, value={}", uuid, key, value);
                    parts.add(key, value);
                }
            });


            HttpHeaders headers = new HttpHeaders();
            Enumeration<String> headerNames = request.getHeaderNames();
            while (headerNames.hasMoreElements()) {
                String headerName = headerNames.nextElement();
                // All incoming headers are copied, including the original Content-Type with its
                // boundary, which the setContentType call below replaces so the form converter can
                // write its own boundary.
                headers.add(headerName, request.getHeader(headerName));
            }
            // 必须重新设置正确的 Content-Type
            headers.setContentType(MediaType.MULTIPART_FORM_DATA);
            // 必须使用 MultiValueMap 而不是 Map
            HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<>(parts, headers);
            // 后端服务地址
            String backendUrl = getAddress(api.getTbaaServiceProtocol(), api.getTbgaServiceAddress(), api.getTbgaServicePath());
            // The method comes from the API record and must be an HttpMethod name such as POST, or
            // valueOf throws and the outer catch returns the error body.
            HttpMethod httpMethod = HttpMethod.valueOf(api.getTbgaMethod());
            log.info("upload backendUrl={}", backendUrl);
            ResponseEntity<String> responseEntity = restTemplate.exchange(backendUrl, httpMethod, requestEntity, String.class);
            HttpStatus statusCode = responseEntity.getStatusCode();
            // Any status other than 200, even another 2xx, is treated as a failure.
            if (!HttpStatus.OK.equals(statusCode)) {
                return json(Response.error(GwResultCodeEnum.ERROR_API_REQUEST));
            }

            resp = responseEntity.getBody();
            log.info("文件上传接口转发toUrl: {}， resp: {}", backendUrl, resp);
        } catch (Exception e) {
            log.error("api={}", JSON.toJSONString(api));
            log.error("uploadFileTransmit", e);
            resp = json(Response.error(GwResultCodeEnum.ERROR_API_REQUEST));
        }
        return resp;
    }


    private String json(Response response) {
        return JSON.toJSONString(response);
    }

    /**
     * 拼接后端服务地址
     */
    private String getAddress(String protocol, String address, String path) {
        // http/https
        StringBuilder url = new StringBuilder(protocol);
        url.append("://");
        // 服务地址
        url.append(address);
        if (path.charAt(0) != '/') {
            url.append("/");
        }
        url.append(path);
        return url.toString();
    }

    private String getHystrixSwitchResult() {
        JSONObject object = new JSONObject();
        object.put("code", GwResultCodeEnum.SYSTEM_BUSY.getCode());
        object.put("success", false);
        object.put("msg", GwResultCodeEnum.SYSTEM_BUSY.getMessage());
        object.put("data", null);
        // WriteMapNullValue keeps "data":null in the output, which fastjson would otherwise drop.
        return JSONObject.toJSONString(object, SerializerFeature.WriteMapNullValue);
    }

    private String getResponse(String encryptionModel, String res, String appSecret) {
        log.debug("encryptionSwitch={}, encryptionModel={}", encryptionSwitch, encryptionModel);
        // 仅当系统开关关闭(0)且本次调用不加密(0)时不加密
        if (encryptionSwitch != 0 || !"0".equals(encryptionModel)) {
            res = gatewayCacheService.encrypt(appSecret, res);
        }
        return res;
    }

    private void logRequest(HttpServletRequest req, GatewayRequest gwReq) {
        try {
            log.warn("===> 请求开始, 参数: IP={}, URL={}, METHOD={}, URI={}, gatewayAppId={}, gatewaySign={}, reqId={}, authorization={} ", req.getRemoteAddr(),
                    req.getRequestURL().toString(),
                    req.getMethod(),
                    req.getRequestURI(),
                    gwReq.getGatewayAppId(),
                    gwReq.getGatewaySign(),
                    req.getHeader("req-id"),
                    // 凭证不写入日志
                    req.getHeader("authorization") != null ? "******" : null
            );
        } catch (Exception e) {
            // Errors while logging are swallowed so they cannot replace the response being built.
            log.error("logRequest exception", e);
        }
    }

    /**
     * Checks request parameters first and falls back to a request attribute of the same name; that
     * attribute must be a String or the cast fails.
     */
    private String getParamValue(HttpServletRequest req, String param) {
        String value = req.getParameter(param);
        if (value == null) {
            value = (String) req.getAttribute(param);
        }
        return value;
    }


    @Autowired
    public GatewayCoreBizImpl(GatewayCacheBiz gatewayCacheService, RestTemplate restTemplate) {
        this.gatewayCacheService = gatewayCacheService;
        this.restTemplate = restTemplate;
    }
}
