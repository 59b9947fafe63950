/*
 * Supplies a Feign interceptor that copies the calling thread's trace ID into the Garvivex-TID
 * header of each outgoing request, so the receiving TraceFilter reuses it.
 */
package com.garvivex.iot.starter.trace.filter;

import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;

import feign.RequestInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 拦截服务使用Feign发出请求，自动添加TID
 */
@Configuration
public class FeignInterceptor {
    private static final Logger log = LoggerFactory.getLogger(FeignInterceptor.class);

    @Bean
    public RequestInterceptor tidFeignInterceptor() {
        return template -> {
            String tid = GarvivexTraceContext.getTraceId();
            // With no ID on this thread the header is left off, and the callee generates its own.
            if (tid != null) {
                template.header(GarvivexTraceContext.getTraceIdHeader(), tid);
            }
        };
    }
}
