package com.garvivex.iot.gw.cccgw.api.core;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CccgwApiCoreApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void startsAndAnswersHealthAndVersion() {
        assertThat(rest.getForObject("/actuator/health", String.class)).isEqualTo("{\"status\":\"UP\"}");
        assertThat(rest.getForObject("/actuator/tag/version", String.class)).isEqualTo("v2.0.0");
    }
}
