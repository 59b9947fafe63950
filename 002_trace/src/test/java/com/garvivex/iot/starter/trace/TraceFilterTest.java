package com.garvivex.iot.starter.trace;

import static org.assertj.core.api.Assertions.assertThat;

import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 仅依赖starter的Web应用：请求自动获得TID
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"garvivex.trace.config.unit-id=7", "garvivex.trace.config.trace-id-length=20"})
class TraceFilterTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @RestController
    static class WebApp {
        @GetMapping("/tid")
        String tid() {
            return GarvivexTraceContext.getTraceId();
        }
    }

    @Autowired
    private TestRestTemplate rest;

    @Test
    void requestGetsNewTraceIdOrKeepsTheOneItSends() {
        ResponseEntity<String> first = rest.getForEntity("/tid", String.class);
        String traceId = first.getHeaders().getFirst("Garvivex-TID");
        assertThat(traceId).startsWith("7").hasSize(20).isEqualTo(first.getBody());
        assertThat(rest.getForObject("/tid", String.class)).isNotEqualTo(traceId);

        HttpHeaders headers = new HttpHeaders();
        headers.set("Garvivex-TID", "caller-tid");
        ResponseEntity<String> kept = rest.exchange("/tid", HttpMethod.GET, new HttpEntity<>(headers), String.class);
        assertThat(kept.getBody()).isEqualTo("caller-tid");
        assertThat(kept.getHeaders().getFirst("Garvivex-TID")).isEqualTo("caller-tid");
    }
}
