/*
 * Shared gateway constants: parameter names used for request signing, content types, HTTP method
 * names, filter order values, a context attribute key and request parameter keys. isGwParam checks
 * whether a parameter name is one of the gateway's own signing parameters. It uses a fixed set
 * that is filled once when the class loads.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.constants;

import java.util.HashSet;
import java.util.Set;

public class GwConst {

    /**
     * token 中用户信息key
     */
    public static final String USER_ID = "userId";

    /**
     * 请求网关的唯一标志
     */
    public static final String APP_ID = "gatewayAppId";
    /**
     * 请求签名
     */
    public static final String SIGN = "gatewaySign";
    /**
     * 请求头时间
     */
    public static final String TIMESTAMP = "gatewayTimestamp";
    /**
     * 签名加密方式
     */
    public static final String ENCRYPTION = "gatewayEncryption";
    /**
     * 请求网关接口方式
     */
    public static final String GATEWAY_API_TYPE = "gatewayApiType";

    /**
     * Filled only by the static block below and never written afterwards, so after class
     * initialisation it is only read.
     */
    private static final Set<String> GW_PARAM_SET = new HashSet<>();

    static {
        // Only app id, sign and timestamp are treated as gateway parameters, so isGwParam returns
        // false for ENCRYPTION and GATEWAY_API_TYPE.
        GW_PARAM_SET.add(APP_ID);
        GW_PARAM_SET.add(SIGN);
        GW_PARAM_SET.add(TIMESTAMP);
    }

    /**
     * Exact, case-sensitive match. For example, "gatewaySign" gives true but "GatewaySign" gives
     * false. A null key gives false, because HashSet.contains accepts null.
     */
    public static boolean isGwParam(String paramKey) {
        return GW_PARAM_SET.contains(paramKey);
    }

    public interface ParamType {
        /**
         * 请求json体类型
         */
        String JSON_TYPE = "application/json;charset=utf-8";
        /**
         * 请求 form参数类型
         */
        String FORM_TYPE = "application/x-www-form-urlencoded;charset=utf-8";

        /**
         * Carries no charset, unlike the two content types above.
         */
        String ACCEPT = "application/json";
    }

    public interface HttpMethod {
        /**
         * post请求
         */
        String POST_METHOD = "POST";
        /**
         * get请求
         */
        String GET_METHOD = "GET";
        /**
         * put请求
         */
        String PUT_METHOD = "PUT";
        /**
         * delete请求
         */
        String DELETE_METHOD = "DELETE";
    }

    /**
     * 过滤器顺序
     */
    public interface FilterOrder {
        /**
         * 请求过滤器顺序
         */
        int REQUEST_FILTER_ORDER = -100;
        /**
         * 响应过滤器顺序
         */
        int RESPONSE_FILTER_ORDER = -10;
    }

    /**
     * 上下文属性key
     */
    public interface FilterAttributes {
        /**
         * 应用秘钥
         */
        String APP_SECRET = "secret";
    }

    /**
     * 请求参数key
     */
    public interface req {
        /**
         * GET请求动态路径参数key
         */
        String GET_REQ_PARAM_KEY = "requestUrlParam";
        /**
         * POST请求 form body参数key
         */
        String POST_REQ_PARAM_KEY = "requestParamMap";
        /**
         * POST请求json参数key
         */
        String JSON_REQ_PARAM_KEY = "json";
    }

}
