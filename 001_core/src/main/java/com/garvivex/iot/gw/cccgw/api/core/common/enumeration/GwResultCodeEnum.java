/*
 * Gateway result codes. Each entry pairs a string code, a status number and a message, exposed
 * through the BaseEnumResult getters. GatewayException copies all three values from the chosen
 * entry.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.enumeration;

/**
 * 网关错误码
 */
public enum GwResultCodeEnum implements BaseEnumResult {

    /**
     * success
     */
    SUCCESS("000000", 200, "请求成功"),
    /**
     * busy
     */
    SYSTEM_BUSY("005555", 500, "系统繁忙，请稍后再试！"),

    /**
     * From here on, the code string is the status number written as text. For example, ERROR_SIGN
     * has code "404" and status 404. SUCCESS and SYSTEM_BUSY instead use six-digit codes.
     */
    ERROR("500", 500, "服务器异常"),
    /**
     * Has the same message as ERROR; only the code "501" and status 501 tell them apart.
     */
    ERROR_2("501", 501, "服务器异常"),
    EMPTY_APPID("401", 401, "appid参数为空"),

    ERROR_APPID("402", 402, "appid参数错误"),

    EMPTY_SIGN("403", 403, "sign参数为空"),

    ERROR_SIGN("404", 404, "sign参数错误"),

    EXPIRE_SIGN("405", 405, "sign过期"),

    EMPTY_TIMESTAMP("406", 406, "timestamp参数为空"),

    TIME_OUT("407", 407, "请求超时"),

    NO_AUTHORIZATION("408", 408, "无权限"),

    ERROR_PATH("409", 409, "path接口路径错误"),

    ERROR_API_REQUEST("410", 410, "api访问异常"),

    LIMIT_USE_TIMES_MONTH("411", 411, "api访问次数上限"),

    REQUEST_METHOD_ERRPR("412", 412, "api请求方式错误"),

    GATEWAY_REQUEST_METHOD_ERROR("413", 413, "拦截POST请求，请仔细阅读认证文档"),

    TIME_OUT_ERR("414", 414, "timestamp参数错误"),

    /**
     * Has the same message as TIME_OUT_ERR; only code and status differ.
     */
    TIME_OUT_ERR_2("415", 415, "timestamp参数错误"),

    EMPTY_PARAMS("420", 420, "参数为空"),


    /**
     * This lone semicolon closes the constant list so that the fields and constructor can follow.
     */
    ;

    /**
     * 错误码
     */
    private String code;
    /**
     * 响应状态码
     */
    private Integer status;
    /**
     * 消息
     */
    private String message;

    GwResultCodeEnum(String code, Integer status, String message) {
        this.code = code;
        this.status = status;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
