/*
 * Sets the polling thread's trace ID from the Garvivex-TID headers of each polled batch, but only
 * when every record carries the same ID. Mixed IDs, a record without the header, or an empty batch
 * leave the context cleared. The commit, close and configure hooks do nothing.
 */
package com.garvivex.iot.starter.trace.filter.kafka;

import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.kafka.clients.consumer.ConsumerInterceptor;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.header.Header;

/**
 * 接受kafka消息，设置TID：仅当本批消息都带同一TID时设置，否则清空
 */
public class KafkaConsumerInterceptor implements ConsumerInterceptor<String, String> {
    @Override
    public ConsumerRecords<String, String> onConsume(ConsumerRecords<String, String> records) {
        // Cleared first so an ID from the previous poll doesn't outlive it.
        GarvivexTraceContext.clear();
        Set<String> traceIds = new HashSet<>();
        records.forEach(record -> {
            Header tidHeader = record.headers().lastHeader(GarvivexTraceContext.getTraceIdHeader());
            traceIds.add(tidHeader == null ? null : new String(tidHeader.value(), StandardCharsets.UTF_8));
        });
        // Example: headers A,A give {A} and A is set; A,B give size 2; A plus a headerless record
        // give {A, null}; an empty batch gives size 0.
        if (traceIds.size() == 1 && !traceIds.contains(null)) {
            GarvivexTraceContext.setTraceId(traceIds.iterator().next());
        }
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
