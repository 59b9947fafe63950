/*
 * Adds the current thread's trace ID to each outgoing record as a UTF-8 Garvivex-TID header. When
 * the thread has no ID, a new one is generated for that record only and is not set on the thread.
 */
package com.garvivex.iot.starter.trace.filter.kafka;

import com.garvivex.iot.starter.trace.context.TraceIdGenerator;
import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.kafka.clients.producer.ProducerInterceptor;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;

/**
 * 发送kafka消息，设置当前TID，没有时生成
 */
public class KafkaProducerInterceptor implements ProducerInterceptor<String, String> {
    private final TraceIdGenerator idGenerator;
    public KafkaProducerInterceptor(TraceIdGenerator idGenerator) {
        this.idGenerator = idGenerator;
    }

    @Override
    public ProducerRecord<String, String> onSend(ProducerRecord<String, String> record) {
        String traceId = GarvivexTraceContext.getTraceId();
        if (traceId == null) {
            traceId = idGenerator.generate();
        }
        if (traceId != null) {
            // add appends, so a record that already has this header gets a second one; the
            // consumer's lastHeader picks this newest value.
            record.headers().add(GarvivexTraceContext.getTraceIdHeader(), traceId.getBytes(StandardCharsets.UTF_8));
        }
        return record;
    }

    @Override
    public void onAcknowledgement(RecordMetadata recordMetadata, Exception e) {

    }

    @Override
    public void close() {
    }

    @Override
    public void configure(Map<String, ?> configs) {
    }
}
