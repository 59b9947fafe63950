package com.garvivex.iot.gw.cccgw.api.core.common.enumeration;

/**
 * 系统操作结果枚举抽象类
 */
public interface BaseEnumResult {
    /**
     * code码
     *
     * @return
     */
    String getCode();

    /**
     * 消息
     *
     * @return
     */
    String getMessage();

    /**
     * 响应状态码
     *
     * @return
     */
    Integer getStatus();
}
