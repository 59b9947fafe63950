package com.garvivex.iot.starter.trace.filter.kafka;

import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerInterceptor;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.header.Header;

/**
 * 接受kafka消息，设置TID
 */
public class KafkaConsumerInterceptor implements ConsumerInterceptor<String, String> {
    @Override
    public ConsumerRecords<String, String> onConsume(ConsumerRecords<String, String> records) {
        records.forEach(record -> {
            Header tidHeader = record.headers().lastHeader(GarvivexTraceContext.getTraceIdHeader());
            if (tidHeader != null) {
                String traceId = new String(tidHeader.value(), StandardCharsets.UTF_8);
                GarvivexTraceContext.setTraceId(traceId);
            }
        });
        return records;
    }

    @Override
    public void onCommit(Map<TopicPartition, OffsetAndMetadata> offsets) {
    }

    @Override
    public void close() {
    }

    @Override
    public void configure(Map<String, ?> configs) {
    }
}
