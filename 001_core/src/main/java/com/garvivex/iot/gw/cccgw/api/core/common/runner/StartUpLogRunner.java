/*
 * Logs a three-line banner with the application name once Spring Boot has finished starting.
 * Spring calls run on this ApplicationRunner component after the context is ready, and run hands
 * off to a private method that writes the banner at info level, so the banner appears only when
 * startup got that far.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.runner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * 应用启动完成后打印启动成功日志
 *
 */
@Component
public class StartUpLogRunner implements ApplicationRunner {

    private static final Logger log = LoggerFactory.getLogger(StartUpLogRunner.class);

    /**
     * Read from spring.application.name, with the text after the colon used when that property is
     * not set.
     */
    @Value("${spring.application.name: unknown}")
    private String appName;

    @Override
    public void run(ApplicationArguments args) throws Exception {
        printStartUpCompleteLog();
    }

    /**
     * 启动完成
     */
    private void printStartUpCompleteLog() {
        log.info("|----------------------------------------------------------------------------------------|");
        log.info("|                             【{}】 启动成功                          ",appName);
        log.info("|----------------------------------------------------------------------------------------|");
    }

}
