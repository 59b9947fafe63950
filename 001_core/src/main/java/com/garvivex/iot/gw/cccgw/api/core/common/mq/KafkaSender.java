/*
 * Serialises an ApiLog to JSON with fastjson and publishes the string to the gw.api_log Kafka
 * topic through the injected KafkaTemplate.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.mq;

import com.alibaba.fastjson.JSONObject;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.ApiLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.stereotype.Component;

/**
 * @ClassName KafkaSender
 * @Description 发送消息
 **/
@Component
public class KafkaSender {

    private static final Logger log = LoggerFactory.getLogger(KafkaSender.class);

    private final KafkaTemplate<String,String> kafkaTemplate;

    /**
     * 开放接口日志队列
     */
    public static final String GW_API_LOG_TOPIC="gw.api_log";

    /**
     * Returns true as soon as send has been called. KafkaTemplate.send is asynchronous, so a later
     * broker failure is not reflected here. Returns false only when serialisation or the send call
     * itself throws, and that error is logged.
     */
    public boolean sendApiLog(ApiLog apiLog){
        String jsonData;
        try {
            jsonData=JSONObject.toJSONString(apiLog);
            // Value-only send with no message key, so the producer's default partitioning applies.
            kafkaTemplate.send(GW_API_LOG_TOPIC,jsonData);
            return true;
        }catch (Exception e){
            log.error("api日志发送kafka异常",e);
            return false;
        }

    }

    @Autowired
    public KafkaSender(final KafkaTemplate<String, String> kafkaTemplate) {
        this.kafkaTemplate = kafkaTemplate;
    }
}
