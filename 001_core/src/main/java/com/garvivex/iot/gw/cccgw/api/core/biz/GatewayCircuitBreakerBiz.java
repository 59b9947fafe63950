/*
 * Declares a single lookup that supplies a Resilience4j CircuitBreaker for a given gateway API
 * entity.
 */
package com.garvivex.iot.gw.cccgw.api.core.biz;

import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;

import io.github.resilience4j.circuitbreaker.CircuitBreaker;

public interface GatewayCircuitBreakerBiz {

    /**
     * 限流降级.
     *
     * @param api api实体
     * @return return
     */
    CircuitBreaker getCircuitBreakerForApi(GatewayApi api);

}
