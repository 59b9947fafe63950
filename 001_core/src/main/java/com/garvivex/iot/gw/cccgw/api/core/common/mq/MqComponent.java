/*
 * Forwards API log entries to KafkaSender for publishing.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.mq;

import com.garvivex.iot.gw.cccgw.api.core.domain.dto.ApiLog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @ClassName MqComponent
 * @Description MQ写入组件
 **/
@Component
public class MqComponent {

    private final KafkaSender kafkaSender;


    /**
     * 发送日志到MQ
     * @param apiLog 日志实体
     */
    public void sendApiLog(ApiLog apiLog){
        // The true/false result from KafkaSender is discarded, so a failed send shows up only in
        // KafkaSender's error log.
        kafkaSender.sendApiLog(apiLog);
    }

    @Autowired
    public MqComponent(final KafkaSender kafkaSender) {
        this.kafkaSender = kafkaSender;
    }
}
