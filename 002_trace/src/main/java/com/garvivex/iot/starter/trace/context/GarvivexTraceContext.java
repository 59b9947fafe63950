/*
 * Keeps the current trace ID per thread and copies it into the SLF4J MDC under invokeNo so log
 * patterns can print it. Every setTraceId needs a matching clear, or pooled threads keep a stale
 * ID. Threads created while an ID is set start with a copy. The header name returned here is
 * shared by the filter and by the Feign and Kafka interceptors.
 */
package com.garvivex.iot.starter.trace.context;

import org.slf4j.MDC;

/**
 * 跟踪上下文
 */
public class GarvivexTraceContext {
    // 支持线程继承
    private static final ThreadLocal<String> CONTEXT = new InheritableThreadLocal<>();
    // HTTP/Feign跨服务传递时使用的标识
    private static final String TRACE_ID_HEADER = "Garvivex-TID";
    // 支持MDC自动注入日志
    private static final String TRACE_ID_KEY = "invokeNo";

    public static String getTraceId() {
        return CONTEXT.get();
    }

    public static void setTraceId(String traceId) {
        CONTEXT.set(traceId);
        // 支持MDC自动注入日志
        MDC.put(TRACE_ID_KEY, traceId);
    }

    public static void clear() {
        CONTEXT.remove();
        MDC.remove(TRACE_ID_KEY);
    }

    public static String getTraceIdHeader() {
        return TRACE_ID_HEADER;
    }

    /**
     * 添加JVM关闭钩子，清理上下文和MDC
     */
    public static void registerShutdownHook() {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            CONTEXT.remove();
            MDC.clear();
        }));
    }
}
