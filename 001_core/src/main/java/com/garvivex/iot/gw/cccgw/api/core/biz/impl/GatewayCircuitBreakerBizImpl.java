/*
 * Hands out one Resilience4j circuit breaker per gateway API, creating it on the first request and
 * caching it for the life of this bean. Each breaker takes its thresholds from the default block
 * of the injected properties. A call counts as failed when it throws, and also when its returned
 * string is judged a business failure by ResponseUtil.
 */
package com.garvivex.iot.gw.cccgw.api.core.biz.impl;

import com.garvivex.iot.gw.cccgw.api.core.biz.GatewayCircuitBreakerBiz;
import com.garvivex.iot.gw.cccgw.api.core.common.properties.CircuitBreakerProperties;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;
import com.garvivex.iot.gw.cccgw.api.core.util.ResponseUtil;

import io.github.resilience4j.circuitbreaker.CircuitBreaker;
import io.github.resilience4j.circuitbreaker.CircuitBreakerConfig;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 网关
 */
@Service
public class GatewayCircuitBreakerBizImpl implements GatewayCircuitBreakerBiz {

    private static final Logger log = LoggerFactory.getLogger(GatewayCircuitBreakerBizImpl.class);

    /**
     * Keyed by "api-" plus the API id, so concurrent first requests for the same API share one
     * breaker through computeIfAbsent.
     */
    private final Map<String, CircuitBreaker> circuitBreakers = new ConcurrentHashMap<>();

    private final CircuitBreakerProperties circuitBreakerProperties;

    @Autowired
    public GatewayCircuitBreakerBizImpl(CircuitBreakerProperties circuitBreakerProperties) {
        this.circuitBreakerProperties = circuitBreakerProperties;
    }

    /**
     * 接口粒度：获取熔断器
     *
     * @param api 接口信息
     * @return 熔断器
     */
    @Override
    public CircuitBreaker getCircuitBreakerForApi(GatewayApi api) {
        String breakerId = "api-" + api.getTbgaId();
        // The config is read only when the entry is first created, so later property changes do
        // not reach breakers already in the map.
        return circuitBreakers.computeIfAbsent(breakerId, id -> {
            CircuitBreakerProperties.CircuitBreakerInfo defaultConfig = circuitBreakerProperties.getDefaultConfig();
            CircuitBreakerConfig config = CircuitBreakerConfig.custom()
                    .failureRateThreshold(defaultConfig.getFailureRateThreshold())
                    .minimumNumberOfCalls(defaultConfig.getMinimumNumberOfCalls())
                    .slidingWindowSize(defaultConfig.getSlidingWindowSize())
                    .waitDurationInOpenState(Duration.ofSeconds(defaultConfig.getWaitDurationSecs()))
                    .recordResult(this::isBusinessFailure)  // 业务返回值自定识别是否熔断
                    .build();
            // The breaker is named from the API name, while the map key uses the API id.
            return CircuitBreaker.of("breaker-" + api.getTbgaName(), config);
        });
    }

    private boolean isBusinessFailure(Object response) {
        // 返回true，表示触发熔断计数
        boolean bizFailure = false;
        // Only String results are examined; any other type, including null, is never recorded as a
        // failure.
        if (response instanceof String) {
            String responseStr = (String) response;
            bizFailure = ResponseUtil.circuitBreakerRecord(responseStr);
            if (bizFailure) {
                log.warn("触发熔断记数, response={}", responseStr);
            }
        }
        return bizFailure;
    }

}
