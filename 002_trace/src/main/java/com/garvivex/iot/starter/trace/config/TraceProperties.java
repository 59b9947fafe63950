package com.garvivex.iot.starter.trace.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 配置属性类（带默认值）
 */
@Data
@ConfigurationProperties(prefix = "garvivex.trace.config")
public class TraceProperties {
    /**
     * 单元标识（默认值0）
     */
    private String unitId = "0";

    /**
     * 是否启用MDC（默认true）
     */
    private boolean enableMdc = true;

    /**
     * 调用链路Header名称（默认值）
     */
    private String headerName = "X-Trace-ID";

    /**
     * 日志唯一标识长度（默认值32位）
     */
    private int traceIdLength = 32;
}
