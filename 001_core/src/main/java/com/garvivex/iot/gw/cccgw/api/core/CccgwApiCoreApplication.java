/*
 * Starts the gateway as a Spring Boot application, registers MyBatis mapper interfaces from the
 * mapper package, and exposes one default RestTemplate bean that other components can inject for
 * outbound HTTP calls.
 */
package com.garvivex.iot.gw.cccgw.api.core;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

/**
 * 开放API网关启动类
 */
@SpringBootApplication
@MapperScan("com.garvivex.iot.gw.cccgw.api.core.mapper")
public class CccgwApiCoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(CccgwApiCoreApplication.class, args);
    }

    /**
     * 文件上传转发使用的HTTP客户端
     */
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
