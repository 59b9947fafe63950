/*
 * Spring Boot auto-configuration that stays on unless garvivex.trace.config.enabled is false. It
 * binds TraceProperties and supplies a default TraceIdGenerator built from them. In web
 * applications it registers TraceFilter for every URL, using whichever generator bean exists. An
 * application that declares its own TraceIdGenerator replaces the default, and the filter then
 * uses that one.
 */
package com.garvivex.iot.starter.trace.config;

import com.garvivex.iot.starter.trace.context.DefaultTraceIdGenerator;
import com.garvivex.iot.starter.trace.context.TraceIdGenerator;
import com.garvivex.iot.starter.trace.filter.TraceFilter;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 自动配置核心类（条件装配，未配置时默认启用）
 */
@Configuration
@EnableConfigurationProperties(TraceProperties.class)
@ConditionalOnProperty(
        prefix = "garvivex.trace.config",
        name = "enabled",
        matchIfMissing = true
)
public class TraceAutoConfiguration {
    /**
     * 默认日志唯一标识生成器（应用可自定义替换）
     */
    @Bean
    @ConditionalOnMissingBean
    public TraceIdGenerator traceIdGenerator(TraceProperties properties) {
        return new DefaultTraceIdGenerator(properties);
    }

    /**
     * 注册TraceFilter（仅Web环境生效）
     */
    @Bean
    @ConditionalOnWebApplication
    public FilterRegistrationBean<TraceFilter> traceFilter(TraceIdGenerator generator) {
        FilterRegistrationBean<TraceFilter> registration = new FilterRegistrationBean<>();
        registration.setFilter(new TraceFilter(generator));
        registration.addUrlPatterns("/*");
        // Integer.MIN_VALUE is the highest precedence, so the trace ID is set before filters with
        // a higher order value run and log.
        registration.setOrder(Integer.MIN_VALUE); // 确保优先执行
        return registration;
    }
}
