/*
 * Serves the gateway's per-request checks and forwarding: it resolves apps, APIs and per-app
 * grants from Redis, falls back to the database on a miss, and writes the result back for 365 days
 * under prefixed keys. analyseSign decrypts the signed parameters into a map, and checkTimeout and
 * limitUseTimes enforce freshness and a daily quota. transmit runs doTransmit inside the API's
 * circuit breaker. doTransmit reads headers, URL parameters and the body from that shared map,
 * calls the backend by HTTP method and parameter type, and logs each attempt in a finally block.
 * encrypt uses the same app secret that analyseSign decrypts with.
 */
package com.garvivex.iot.gw.cccgw.api.core.biz.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.garvivex.iot.gw.cccgw.api.core.biz.GatewayCacheBiz;
import com.garvivex.iot.gw.cccgw.api.core.biz.GatewayCircuitBreakerBiz;
import com.garvivex.iot.gw.cccgw.api.core.common.component.RedisUtils;
import com.garvivex.iot.gw.cccgw.api.core.common.constants.GwConst;
import com.garvivex.iot.gw.cccgw.api.core.common.constants.GwHttpConst;
import com.garvivex.iot.gw.cccgw.api.core.common.enumeration.GwResultCodeEnum;
import com.garvivex.iot.gw.cccgw.api.core.common.exception.GatewayException;
import com.garvivex.iot.gw.cccgw.api.core.common.properties.GwCommonProperties;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.Response;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApplication;
import com.garvivex.iot.gw.cccgw.api.core.mapper.ApplicationAuthMapper;
import com.garvivex.iot.gw.cccgw.api.core.service.GatewayApiService;
import com.garvivex.iot.gw.cccgw.api.core.service.GatewayApplicationService;
import com.garvivex.iot.gw.cccgw.api.core.util.AesUtils;
import com.garvivex.iot.gw.cccgw.api.core.util.JacksonUtil;
import com.garvivex.iot.gw.cccgw.api.core.util.MyURLDecoder;
import com.garvivex.iot.gw.cccgw.api.core.util.OkHttpUtils;
import com.garvivex.iot.gw.cccgw.api.core.util.TspUtils;
import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;

import io.github.resilience4j.circuitbreaker.CircuitBreaker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import okhttp3.Headers;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StopWatch;

/**
 * Registered as the bean "gatewayCacheService"; Redis, breaker, logging and properties
 * collaborators are field-injected, the database services through the constructor.
 */
@Service("gatewayCacheService")
public class GatewayCacheBizImpl implements GatewayCacheBiz {

    private static final Logger log = LoggerFactory.getLogger(GatewayCacheBizImpl.class);

    /**
     * Header name used when a JSON body is sent; the method names below are matched exactly, case
     * included, against the API's configured method in doTransmit.
     */
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String POST_METHOD = "POST";
    private static final String GET_METHOD = "GET";
    private static final String PUT_METHOD = "PUT";
    private static final String DELETE_METHOD = "DELETE";

    private static final String REQUEST_TYPE_FORM = "formFormFORM";
    private static final String REQUEST_TYPE_JSON = "jsonJsonJSON";
    /**
     * Compared with the API's configured param type, so the stored type must be this full string;
     * JSON_TYPE is also sent as the Content-Type header.
     */
    private static final String JSON_TYPE = "application/json;charset=utf-8";
    private static final String FORM_TYPE = "application/x-www-form-urlencoded;charset=utf-8";

    /**
     * JSON_NAME is the key analyseSign stores the body under; PARAM_NAME is the older key getParam
     * falls back to when "json" is absent.
     */
    public static final String JSON_NAME = "json";
    public static final String PARAM_NAME = "param";

    /**
     * Redis缓存应用APP
     */
    private static final String REDIS_APP_PRE = "app:entity:";
    /**
     * Redis缓存api每日调用次数
     */
    private static final String REDIS_USE_TIMES_PRE = "api:useTimes:";
    /**
     * Redis缓存api信息
     */
    private static final String REDIS_API_PRE = "api:entity:";
    /**
     * Redis缓存授权信息
     */
    private static final String AUTH_PRE = "auth:";
    /**
     * Redis缓存限流信息
     */
    private static final String LIMIT_PRE = "limit:";
    /**
     * Receives one log record per forwarded call from the finally block of doTransmit.
     */
    @Resource
    private ApiLogUtils apiLogUtils;
    @Resource
    private RedisUtils redisUtils;
    /**
     * Supplies the circuit breaker chosen for each API in transmit.
     */
    @Resource
    private GatewayCircuitBreakerBiz gatewayCircuitBreakerBiz;
    /**
     * Holds the switch that lets checkTimeout skip the freshness check entirely.
     */
    @Resource
    private GwCommonProperties gwCommonProperties;
    @Value("${spring.profiles.active}")
    private String profile;

    /**
     * Queried only on cache misses in findAppSecret and findApi.
     */
    private final GatewayApplicationService gatewayApplicationService;
    private final GatewayApiService gatewayApiService;

    /**
     * Source of the granted API ids when the auth cache misses or lacks the requested id.
     */
    private final ApplicationAuthMapper tbApplicationAuthMapper;

    /**
     * 查找APP应用
     *
     * @param appId 平台分发的APP_ID
     * @return
     */
    @Override
    public GatewayApplication findAppSecret(String appId) {
        // Example: appId "abc" is cached under "app:entity:abc".
        String redisKey = REDIS_APP_PRE + appId;
        GatewayApplication app = JacksonUtil.readValue(redisUtils.get(redisKey), GatewayApplication.class);
        // On a miss only apps with status 1 are loaded; an unknown or inactive app id fails with
        // ERROR_APPID and nothing is cached.
        if (app == null) {
            log.warn("警告：应用appid(uuid)={}未注入缓存！", appId);
            app = gatewayApplicationService.getOne(
                    Wrappers.<GatewayApplication>lambdaQuery()
                            .eq(GatewayApplication::getTbgaUuid, appId)
                            .eq(GatewayApplication::getTbgaStatus, 1));
            if (app == null) {
                throw new GatewayException(GwResultCodeEnum.ERROR_APPID);
            }
            // The entry is written back with a 365-day expiry, so later requests skip the
            // database.
            redisUtils.set(redisKey, app.toString(), 365L, TimeUnit.DAYS);// 加入缓存
        }
        // Runs for cached and freshly loaded apps alike, so an app without a secret is rejected as
        // a bad app id.
        if (StringUtils.isBlank(app.getTbgaAppSecret())) {
            log.warn("应用appid(uuid)={}未发现appSecret", appId);
            throw new GatewayException(GwResultCodeEnum.ERROR_APPID);
        }
        return app;
    }

    /**
     * Turns the encrypted sign into a parameter map by URL-decoding it, AES-decrypting it with the
     * app secret and splitting the result as a query string. Example:
     * "appId=a&timestamp=123&json={"k":"x&y"}" gives json={"k":"x&y"}, appId=a, timestamp=123. The
     * signed timestamp must equal the header timestamp.
     */
    @Override
    public Map<String, Object> analyseSign(String appSecret, String sign, String headTimestampStr) {
        try {
            // A decode failure is only logged; decryption then runs on the value as received.
            sign = MyURLDecoder.decode(sign, "utf-8");
        } catch (UnsupportedEncodingException e) {
            log.error("analyseSign decode exception", e);
        }
        String params = AesUtils.decrypt(appSecret, sign);
        // A blank decryption result means the sign cannot be read with this secret, so the request
        // fails with ERROR_SIGN.
        if (StringUtils.isBlank(params)) {
            throw new GatewayException(GwResultCodeEnum.ERROR_SIGN);
        }
        Map<String, Object> paramsMap = new HashMap<>(16);

        // Everything after the first "&json=" is taken as the body, so '&' or '=' inside the JSON
        // is not split; json must therefore be the last signed field.
        if (params.contains("&json=")) {
            paramsMap.put(JSON_NAME, params.substring(params.indexOf("&json=") + 6));
            params = params.substring(0, params.indexOf("&json="));
        }
        String[] paramsArr = params.split("&");
        try {
            for (String param : paramsArr) {
                // The limit of 2 keeps '=' inside a value; a pair with no '=' gives one element,
                // and splits[1] throws, which is reported as ERROR_SIGN. A repeated key keeps its
                // last value.
                String[] splits = param.split("=", 2);
                paramsMap.put(splits[0], splits[1]);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new GatewayException(GwResultCodeEnum.ERROR_SIGN);
        }
        String timestampStr = (String) paramsMap.get(GwConst.TIMESTAMP);
        if (StringUtils.isBlank(timestampStr)) {
            throw new GatewayException(GwResultCodeEnum.EMPTY_TIMESTAMP);
        }
        // Compared as strings, so "0123" and "123" do not match even though they are the same
        // number.
        if (!headTimestampStr.equals(timestampStr)) {
            throw new GatewayException(GwResultCodeEnum.TIME_OUT_ERR_2);
        }
        return paramsMap;
    }

    @Autowired
    public GatewayCacheBizImpl(final GatewayApplicationService gatewayApplicationService,
                               final GatewayApiService gatewayApiService,
                               final ApplicationAuthMapper tbApplicationAuthMapper) {
        this.gatewayApplicationService = gatewayApplicationService;
        this.gatewayApiService = gatewayApiService;
        this.tbApplicationAuthMapper = tbApplicationAuthMapper;
    }

    /**
     * 根据请求URL找到API信息
     *
     * @param url url
     * @return
     */
    @Override
    public GatewayApi findApi(String url, int baseUrlLen) {
        // 缓存KEY为除基础URL外的URI路径
        String path = url.substring(baseUrlLen);

        // The cache key is "api:entity:" plus the path with the base URL removed; for example, url
        // "/gw/user/info" with baseUrlLen 3 gives path "/user/info".
        String jsonStr = redisUtils.get(REDIS_API_PRE + path);
        GatewayApi api = null;
        // A blank cache value skips parsing and falls through to the database lookup.
        if (StringUtils.isNotBlank(jsonStr)) {
            api = JacksonUtil.readValue(jsonStr, GatewayApi.class);
        }

        if (api == null) {
            log.warn("警告：path={}的API未注入缓存！", path);
            // Only APIs with status 1 or 2 are found.
            api = gatewayApiService.getOne(
                    Wrappers.<GatewayApi>lambdaQuery()
                            .eq(GatewayApi::getTbgaPath, path)
                            .in(GatewayApi::getTbgaStatus, 1, 2));
            // The retry drops the first character, so "/user/info" also matches a stored
            // "user/info".
            if (api == null) {
                // 再尝试查一下不带斜杠开头的路径
                api = gatewayApiService.getOne(
                        Wrappers.<GatewayApi>lambdaQuery()
                                .eq(GatewayApi::getTbgaPath, path.substring(1))
                                .in(GatewayApi::getTbgaStatus, 1, 2));
                if (api == null) {
                    log.error("path={}的接口未找到", path);
                    throw new GatewayException(GwResultCodeEnum.ERROR_PATH);
                }
            }
            // 存储到缓存
            redisUtils.set(REDIS_API_PRE + path, JacksonUtil.toJsonStr(api), 365L, TimeUnit.DAYS);
            log.info("info：path={}的API注入缓存！", path);
        }
        return api;
    }

    @Override
    public void limitUseTimes(GatewayApi api) {
        // A null quota means the API has no daily limit.
        if (api.getTbgaUseTimes() == null) {
            return;
        }
        // The key holds the API id and the current local date in ISO form, so each day gets a
        // fresh counter.
        String redisKey = REDIS_USE_TIMES_PRE + api.getTbgaId() + ":" + LocalDate.now();
        // The counter is incremented before it is compared, so calls that are refused still count.
        // With a quota of 100, the 101st call of the day throws.
        if (redisUtils.increment(redisKey, 1L, TimeUnit.DAYS) > api.getTbgaUseTimes()) {
            log.warn("api={}今日调用次数已达上限{}", api.getTbgaId(), api.getTbgaUseTimes());
            throw new GatewayException(GwResultCodeEnum.LIMIT_USE_TIMES_MONTH);
        }
    }

    @Override
    public void doAuth(Long appId, Long apiId) {
        String apiIdStr = String.valueOf(apiId);
        // 逗号分隔的授权字符串
        String authApiIds = redisUtils.get(AUTH_PRE + appId);// 从缓存获取授权字符串
        if (!StringUtils.isBlank(authApiIds)) {
            String[] authApiIdsStr = authApiIds.split(",");
            for (String authApiIdStr : authApiIdsStr) {
                if (authApiIdStr.equals(apiIdStr)) {
                    return;// 授权通过
                }
            }
        }
        Long[] apiIds = tbApplicationAuthMapper.selectApiIdsByAppIdForAuth(appId);
        // An empty database result leaves the cache untouched and ends in NO_AUTHORIZATION.
        if (apiIds != null && apiIds.length != 0) {
            authApiIds = StringUtils.join(apiIds, ",");
            // 存入缓存
            redisUtils.set(AUTH_PRE + appId, authApiIds, 365L, TimeUnit.DAYS);

            // 判断授权
            for (Long authApiId : apiIds) {
                // Long.equals compares values, so boxed ids outside the small-value cache still
                // match.
                if (authApiId.equals(apiId)) {
                    log.warn("警告：api={}授予app应用id={}的权限未注入缓存", apiId, appId);
                    return;
                }
            }
        }
        log.warn("APP应用id={}无权限调用api={}", appId, apiId);
        throw new GatewayException(GwResultCodeEnum.NO_AUTHORIZATION);
    }

    @Override
    public String transmit(Map<String, Object> paramsMap, GatewayApi api, GatewayApplication app) {
        // When the breaker is open, resilience4j throws without calling doTransmit; exceptions
        // from doTransmit pass through and are recorded by the breaker.
        CircuitBreaker circuitBreaker = gatewayCircuitBreakerBiz.getCircuitBreakerForApi(api);
        return circuitBreaker.executeSupplier(() -> doTransmit(paramsMap, api, app));
    }

    private String doTransmit(Map<String, Object> paramsMap, GatewayApi api, GatewayApplication app) {
        // These values are set before the try block so the finally block can log even when
        // building or sending the request throws.
        StopWatch sw = new StopWatch();
        sw.start();
        String res = "";
        String redirectUrl = "";
        Short logStatus = 0;
        String userAgent = null;
        String appVersion = null;
        Long userId = null;
        String traceId = GarvivexTraceContext.getTraceId();
        try {
            Headers.Builder headerBuilder = buildHeaders(paramsMap);
            // OkHttp header lookups ignore case, so a forwarded "User-Agent" is also found here.
            userAgent = headerBuilder.get("user-agent");
            appVersion = headerBuilder.get("app-version");
            // The user id is parsed from the Authorization header only for the log record.
            userId = TspUtils.parseUserId(headerBuilder.get("Authorization"));
            // The trace id header is added so the backend call joins the current trace.
            headerBuilder.add(GarvivexTraceContext.getTraceIdHeader(), traceId);
            headerBuilder.add("Accept", GwConst.ParamType.ACCEPT);
            switch (api.getTbgaMethod()) {
                case GET_METHOD:
                    // GET sends every parameter in the query string; see paramsToUrl.
                    redirectUrl = paramsToUrl(api.getTbaaServiceProtocol(), api.getTbgaServiceAddress(), api.getTbgaServicePath(), paramsMap);
                    Headers getHeaders = headerBuilder.build();
                    res = OkHttpUtils.toGet(redirectUrl, api.getTbgaTimeOut(), getHeaders);
                    break;
                case POST_METHOD:
                    //判断请求方式（form和json）
                    redirectUrl = getAddress(api.getTbgaParamType(), api.getTbaaServiceProtocol(), api.getTbgaServiceAddress(), api.getTbgaServicePath(), paramsMap);
                    // A param type that matches neither constant sends no request and leaves res
                    // empty.
                    if (FORM_TYPE.equals(api.getTbgaParamType())) {
                        Headers headers = headerBuilder.build();
                        res = OkHttpUtils.toPost(redirectUrl, paramsMap, api.getTbgaTimeOut(), headers);
                    } else if (JSON_TYPE.equals(api.getTbgaParamType())) {
                        Headers headers = headerBuilder
                                .add(CONTENT_TYPE, JSON_TYPE)
                                .build();
                        // The body is the signed json string, merged with any POST_REQ_PARAM_KEY
                        // map by checkAndReturnJson.
                        res = OkHttpUtils.toPost(redirectUrl, checkAndReturnJson(paramsMap), api.getTbgaTimeOut(), headers);
                    }
                    break;
                case PUT_METHOD:
                    //判断请求方式（form和json）
                    redirectUrl = getAddress(api.getTbgaParamType(), api.getTbaaServiceProtocol(), api.getTbgaServiceAddress(), api.getTbgaServicePath(), paramsMap);
                    if (FORM_TYPE.equals(api.getTbgaParamType())) {
                        Headers headers = headerBuilder.build();
                        res = OkHttpUtils.toPut(redirectUrl, paramsMap, api.getTbgaTimeOut(), headers);
                    } else if (JSON_TYPE.equals(api.getTbgaParamType())) {
                        Headers headers = headerBuilder
                                .add(CONTENT_TYPE, JSON_TYPE)
                                .build();
                        res = OkHttpUtils.toPut(redirectUrl, checkAndReturnJson(paramsMap), api.getTbgaTimeOut(), headers);
                    }
                    break;
                case DELETE_METHOD:
                    //判断请求方式（form和json）
                    if (FORM_TYPE.equals(api.getTbgaParamType())) {
                        redirectUrl = paramsToUrl(api.getTbaaServiceProtocol(), api.getTbgaServiceAddress(), api.getTbgaServicePath(), paramsMap);
                        Headers headers = headerBuilder.build();
                        res = OkHttpUtils.toDelete(redirectUrl, paramsMap, api.getTbgaTimeOut(), headers);
                    } else if (JSON_TYPE.equals(api.getTbgaParamType())) {
                        redirectUrl = getAddress(api.getTbgaParamType(), api.getTbaaServiceProtocol(), api.getTbgaServiceAddress(), api.getTbgaServicePath(), paramsMap);
                        Headers headers = headerBuilder
                                .add(CONTENT_TYPE, JSON_TYPE)
                                .build();
                        res = OkHttpUtils.toDelete(redirectUrl, checkAndReturnJson(paramsMap), api.getTbgaTimeOut(), headers);
                    }
                    break;
                default:
                    // An unknown method still reaches the finally block and is logged with an
                    // empty redirectUrl.
                    throw new GatewayException(GwResultCodeEnum.REQUEST_METHOD_ERRPR);
            }
            // OkHttpUtils signals failures with the strings "timeout" and "connectError", compared
            // here. Log status 2 means timeout, 0 connect error and 1 a reply. The caller gets an
            // error Response, but res, which is what gets logged, keeps the marker string.
            if ("timeout".equals(res)) {
                logStatus = 2;
                return json(Response.error(GwResultCodeEnum.TIME_OUT));
            } else if ("connectError".equals(res)) {
                logStatus = 0;
                return json(Response.error(GwResultCodeEnum.ERROR_API_REQUEST));
            } else {
                logStatus = 1;
                return res;
            }
        } finally {
            // 日志(当完成或抛出异常时打印日志)
            if (sw.isRunning()) {
                sw.stop();
            }
            String tbalBizReqParam = "";
            String tbalBizResult = res;
            try {
                // The logged body has the app id, timestamp and "_gateway" fields removed; a body
                // that is not JSON is logged as it is.
                if (paramsMap.containsKey(JSON_NAME)) {
                    // json参数
                    try {
                        tbalBizReqParam = paramsMap.get(JSON_NAME).toString();
                        JSONObject json = JSONObject.parseObject(tbalBizReqParam);
                        json.remove(GwConst.APP_ID);
                        json.remove(GwConst.TIMESTAMP);
                        json.remove("_gateway");
                        tbalBizReqParam = json.toJSONString();
                    } catch (JSONException ignore) { // 确保是json字符串格式
                    }
                }
                // The log stores the backend's "code" field next to the raw reply.
                tbalBizResult = parseResultCode(res);
            } catch (Exception e) {
                // 防止污染返回值
                log.error("[transmit finally error] redirectUrl={}, res={}, paramsMap={}"
                        , redirectUrl, res, JSONObject.toJSONString(paramsMap));
                log.error("[transmit finally error]", e);
            }
            apiLogUtils.pushApiLog(api.getTbgaId(), app.getTbgaId()
                    , redirectUrl, logStatus, sw.getTotalTimeMillis()
                    , tbalBizReqParam, res, tbalBizResult
                    , userAgent, appVersion, userId, traceId
            );
        }
    }

    /**
     * 格式参考：{"code":"0", "message":"success", "data": {...}}
     *
     * @param res
     * @return
     */
    private String parseResultCode(String res) {
        String resultCode = null;
        if (StringUtils.isNotBlank(res)) {
            try {
                resultCode = JSON.parseObject(res).getString("code");
            } catch (Exception e) {
                resultCode = res;
                log.debug("[parseResultCode] error, res=" + res, e);
            }
        }
        return resultCode;
    }

    /**
     * Reads the json/param value as "k=v&k=v" text and stores it as a map under
     * POST_REQ_PARAM_KEY, the key checkAndReturnJson merges into the JSON body.
     */
    @Deprecated
    private Map<String, Object> checkAndReturnForm(Map<String, Object> paramsMap) {
        String paramStr = null;
        Object param = getParam(paramsMap);
        if (param != null) {
            paramStr = param.toString();
        }

        if (paramStr != null) {
            Map<String, String> formParamMap = convertKeyValueToMap(paramStr);
            paramsMap.put(GwConst.req.POST_REQ_PARAM_KEY, formParamMap);
        }
        return paramsMap;
    }

    /**
     * 兼容老的JSON参数名param
     *
     * @param paramsMap
     * @return
     */
    private static Object getParam(Map<String, Object> paramsMap) {
        // The "json" key wins; "param" is read only when "json" is absent.
        Object param = paramsMap.get(JSON_NAME);
        if (param == null) {
            param = paramsMap.get(PARAM_NAME);
        }
        return param;
    }

    private Map<String, String> convertKeyValueToMap(String str) {
        Map<String, String> map = new HashMap<String, String>();
        if (str != null) {
            String[] arr = str.split("&");
            for (int i = 0; i < arr.length; i++) {
                // Splits each pair on every '='; for example, "a=1&b=2" gives {a=1, b=2}.
                String[] kv = arr[i].split("=");
                map.put(kv[0], kv[1]);
            }
        }

        return map;
    }

    /**
     * URL-encodes each non-gateway entry as key=value joined by '&' and drops the trailing '&'.
     * Example: {"a":"x y"} gives "a=x+y", since URLEncoder writes a space as '+'.
     */
    private static String mapToKeyValue(Map<String, Object> map) throws UnsupportedEncodingException {
        StringBuilder res = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Gateway's own parameters, as decided by GwConst.isGwParam, are not forwarded.
            if (!GwConst.isGwParam(entry.getKey())) {
                res.append(URLEncoder.encode(entry.getKey(), "utf-8"));
                res.append("=");
                res.append(URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8"));
                res.append("&");
            }
        }
        if (res.length() > 0 && "&".equals(res.substring(res.length() - 1))) {
            res.deleteCharAt(res.length() - 1);
        }
        return res.toString();
    }

    private String checkAndReturnJson(Map<String, Object> paramsMap) {
        String json = (String) paramsMap.get(JSON_NAME);
        log.debug("checkAndReturnJson json={}", json);
        // A JSON API needs a non-blank signed json body; without one the request fails as
        // ERROR_SIGN.
        if (StringUtils.isBlank(json)) {
            throw new GatewayException(GwResultCodeEnum.ERROR_SIGN);
        }
        Object requestParamObj = paramsMap.get(GwConst.req.POST_REQ_PARAM_KEY);
        if (requestParamObj != null) {
            Map<String, String> requestParamMap = (Map<String, String>) requestParamObj;
            // With a merge map present, the body must parse to a JSON object for this cast;
            // without one, the string is forwarded unchanged.
            JSONObject object = (JSONObject) JSONObject.parse(json);
            // will be overwritten by the same key
            object.putAll(requestParamMap);
            // toString是重新转义，有可能json解析错误
            return object.toJSONString();
        }
        return json;
    }

    private String getAddress(String tbgaParamType, String protocol, String address, String path, Map<String, Object> paramsMap) {
        StringBuilder url = new StringBuilder(protocol);
        url.append("://");
        url.append(address);
        // 判断path第一位是否为 /
        if (path.charAt(0) != '/') {
            url.append("/");
        }
        url.append(path);
        // 取出requestParam
        Object requestUrlParam = paramsMap.get(GwConst.req.GET_REQ_PARAM_KEY);
        //拼接参数
        if (FORM_TYPE.equals(tbgaParamType)) {
            // 将form表单参数拼接到url后
            if (requestUrlParam == null) {
                requestUrlParam = "";
            } else {
                requestUrlParam = requestUrlParam + "&";
            }
            // 拼接form表单参数
            String formParam = getFormParamFromRequest(paramsMap);
            if (formParam != null) {
                requestUrlParam += formParam;
            }
        }
        // For JSON APIs with no URL params nothing is appended, so the URL has no '?'.
        if (requestUrlParam != null) {
            // 判断是否有?
            if (!url.toString().endsWith("?")) {
                url.append("?").append(requestUrlParam);
            } else {
                url.append(requestUrlParam);
            }
        }
        return url.toString();
    }

    private static String getFormParamFromRequest(Map<String, Object> paramsMap) {
        // Returns null only when neither "json" nor "param" is present.
        Object param = getParam(paramsMap);
        if (param != null) {
            return parseFormParam(param);
        }
        return null;
    }

    private static String parseFormParam(Object param) {
        try {
            // A body that is not a JSON object, such as an already-encoded "a=1&b=2", fails to
            // parse and is returned as it is.
            Map<String, Object> map = JSONObject.parseObject(param.toString(), Map.class);
            return mapToKeyValue(map);
        } catch (Exception e) {
            e.printStackTrace();
            return param.toString();
        }
    }

    /**
     * 根据URL和参数拼接最终GET请求URL
     *
     * @param protocol
     * @param address
     * @param path
     * @param map
     * @return
     */
    private static String paramsToUrl(String protocol, String address, String path, Map<String, Object> map) {
        // Unlike getAddress, a '?' is always added, and both the URL params and the body fields
        // are appended.
        StringBuilder res = new StringBuilder(protocol);
        res.append("://");
        res.append(address);
        // 判断path第一位是否为 /
        if (path.charAt(0) != '/') {
            res.append("/");
        }
        res.append(path);
        //拼接参数（urlParam和formParam）
        res.append("?");
        // 拼接接口测试中用户需要填写的url里面的参数
        if (map.get(GwConst.req.GET_REQ_PARAM_KEY) != null) {
            res.append(map.get(GwConst.req.GET_REQ_PARAM_KEY)).append("&");
        }
        // 拼接接口测试中用户需要填写的form表单里面的参数
        String formParam = getFormParamFromRequest(map);
        if (formParam != null) {
            res.append(formParam);
        }
        String url = res.toString();
        // 将url最后一位的&删除
        if ("&".equals(url.substring(url.length() - 1))) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private static Headers.Builder buildHeaders(Map<String, Object> map) {
        Headers.Builder headerBuilder = new Headers.Builder();
        // The caller's headers come from the "headerMap" entry; a missing or non-Map value yields
        // an empty builder.
        Object obj = map.get("headerMap");
        if (obj != null && obj instanceof Map) {
            Map<String, String> headerMap = (Map<String, String>) obj;
            headerMap.forEach((k, v) -> {
                if (!skip(k, v)) {
                    headerBuilder.add(k, v);
                }
            });
        }
        return headerBuilder;
    }

    /**
     * Drops headers whose values OkHttp would reject, and the sign header, so the signature is not
     * forwarded to the backend.
     */
    private static boolean skip(String key, String value) {
        if (!checkHeaderValue(key, value)) {
            return true;
        }
        return GwConst.SIGN.equals(key);
    }

    /**
     * Allows tab and the characters 0x20 to 0x7E, which is the range OkHttp accepts. Other control
     * characters and anything at 0x7F or above, including non-ASCII text, make the header be
     * dropped instead of failing the whole call.
     */
    private static boolean checkHeaderValue(String key, String value) {
        if (value == null) {
            return false;
        }
        int length = value.length();
        //check each character in headerValue
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c <= '\u001F' && c != '\t' || c >= '\u007F') {
                log.warn("Header字符不合法， key={}, value={}", key, value);
                return false;
            }
        }
        return true;
    }

    private String json(Response response) {
        // Serializes the Response with fastjson for the timeout and connect-error replies.
        return JSON.toJSONString(response);
    }

    @Override
    public void checkTimeout(String timestampStr) {
        if(!gwCommonProperties.isCheckTimeout()){
            log.info("不校验时间");
            return;
        }
        boolean timeoutFlag = false;
        try{
            timeoutFlag = Math.abs(System.currentTimeMillis() - Long.parseLong(timestampStr)) > GwHttpConst.SIGN_EXPIRE_MILLIS;
        }catch (Exception e){
            log.error("timestampStr format error, timestampStr={}", timestampStr);
            throw new GatewayException(GwResultCodeEnum.TIME_OUT_ERR);
        }
        if (timeoutFlag) {
            log.debug("sign过期, timestampStr={}", timestampStr);
            throw new GatewayException(GwResultCodeEnum.EXPIRE_SIGN);
        }
    }

    @Override
    public String encrypt(String appSecret, String response) {
        // AES-encrypts the reply with the same app secret that analyseSign decrypts requests with.
        return AesUtils.encrypt(appSecret, response);
    }

}
