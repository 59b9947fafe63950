/*
 * Produces trace ids by appending dash-free UUID hex to the unit id until the configured length is
 * reached.
 */
package com.garvivex.iot.starter.trace.context;

import com.garvivex.iot.starter.trace.config.TraceProperties;

import java.util.UUID;

/**
 * 默认日志唯一标识生成器：以单元标识开头，随机十六进制补足配置长度
 */
public class DefaultTraceIdGenerator implements TraceIdGenerator {

    private final TraceProperties properties;

    public DefaultTraceIdGenerator(TraceProperties properties) {
        this.properties = properties;
    }

    @Override
    public String generate() {
        StringBuilder traceId = new StringBuilder(properties.getUnitId());
        while (traceId.length() < properties.getTraceIdLength()) {
            traceId.append(UUID.randomUUID().toString().replace("-", ""));
        }
        // For example, unit id "A1" with length 8 gives "A1" plus six hex characters; a unit id
        // longer than the length is itself cut.
        return traceId.substring(0, properties.getTraceIdLength());
    }
}
