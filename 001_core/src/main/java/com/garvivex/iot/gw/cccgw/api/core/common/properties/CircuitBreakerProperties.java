/*
 * Binds the gw.circuit-breaker settings into a default circuit breaker configuration. With
 * @RefreshScope, the bean is rebuilt with new values when the Spring Cloud context is refreshed.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.properties;

import java.io.Serializable;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

@Data
@RefreshScope
@Component
@ConfigurationProperties(prefix = "gw.circuit-breaker")
public class CircuitBreakerProperties implements Serializable {
    /**
     * 默认熔断策略配置
     */
    private CircuitBreakerInfo defaultConfig;

    /**
     * All fields are wrapper types, so any setting missing from configuration stays null instead
     * of zero.
     */
    @Data
    public static class CircuitBreakerInfo{
        /**
         * 失败率阈值
         */
        private Float failureRateThreshold;
        /**
         * 判断断路器打开前需要达到最小请求数
         */
        private Integer minimumNumberOfCalls;
        /**
         * 断路器关闭状态下，每个滑动窗口大小
         */
        private Integer slidingWindowSize;
        /**
         * 断路器打开状态转半开等待时间
         */
        private Integer waitDurationSecs;
    }

}
