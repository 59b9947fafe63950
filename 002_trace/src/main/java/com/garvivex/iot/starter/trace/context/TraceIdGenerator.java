package com.garvivex.iot.starter.trace.context;

/**
 * @Description 日志唯一标识生成器
 */
public interface TraceIdGenerator {

    /**
     * 生成trace-ID
     *
     * @return 新的trace-ID
     */
    String generate();
}
