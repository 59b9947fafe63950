/*
 * Describes the resolved target of one gateway call: the GatewayApi entity, the HTTP method to
 * use, the parameter type and the parameter map. initHttpMethod turns the incoming method name
 * into an HttpMethod. isBodyParam then combines that method with the parameter type to decide
 * whether parameters travel as a JSON body.
 */
package com.garvivex.iot.gw.cccgw.api.core.domain.dto;

import com.garvivex.iot.gw.cccgw.api.core.common.constants.GwConst;
import com.garvivex.iot.gw.cccgw.api.core.common.enumeration.GwResultCodeEnum;
import com.garvivex.iot.gw.cccgw.api.core.common.exception.GatewayException;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;

import java.util.Map;

import org.springframework.http.HttpMethod;

/**
 * api接口信息
 *
 */
public class ApiResp {
    /** 接口基本信息 **/
    private GatewayApi api;

    private HttpMethod method;

    private String paramType;

    private Map<String, Object> paramMap;

    /**
     * Matching is exact and case-sensitive, so "get" or "PATCH" throws GatewayException with
     * REQUEST_METHOD_ERRPR. A null name throws NullPointerException from the string switch.
     */
    public void initHttpMethod(String reqMethod) {
        // 支持的http方法
        switch (reqMethod) {
            case "GET":
                this.method = HttpMethod.GET;
                break;
            case "POST":
                this.method = HttpMethod.POST;
                break;
            case "PUT":
                this.method = HttpMethod.PUT;
                break;
            case "DELETE":
                this.method = HttpMethod.DELETE;
                break;
            default:
                throw new GatewayException(GwResultCodeEnum.REQUEST_METHOD_ERRPR);
        }
    }

    /**
     * True only when the method is not GET and the parameter type equals the JSON constant. POST
     * with JSON gives true, and GET with JSON gives false.
     */
    public boolean isBodyParam() {
        return HttpMethod.GET != method && GwConst.ParamType.JSON_TYPE.equals(paramType);
    }

    public GatewayApi getApi() {
        return api;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getParamType() {
        return paramType;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setApi(final GatewayApi api) {
        this.api = api;
    }

    public void setMethod(final HttpMethod method) {
        this.method = method;
    }

    public void setParamType(final String paramType) {
        this.paramType = paramType;
    }

    public void setParamMap(final Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }
}
