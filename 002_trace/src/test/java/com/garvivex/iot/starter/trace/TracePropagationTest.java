package com.garvivex.iot.starter.trace;

import static org.assertj.core.api.Assertions.assertThat;

import com.garvivex.iot.starter.trace.config.TraceProperties;
import com.garvivex.iot.starter.trace.context.DefaultTraceIdGenerator;
import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;
import com.garvivex.iot.starter.trace.decorator.TraceTaskDecorator;
import com.garvivex.iot.starter.trace.filter.FeignInterceptor;
import com.garvivex.iot.starter.trace.filter.kafka.KafkaConsumerInterceptor;
import com.garvivex.iot.starter.trace.filter.kafka.KafkaProducerInterceptor;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.TopicPartition;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.slf4j.MDC;

/**
 * TID在Feign调用、异步任务与Kafka消息中的传递
 */
class TracePropagationTest {

    @AfterEach
    void clear() {
        GarvivexTraceContext.clear();
    }

    @Test
    void feignRequestCarriesCurrentTraceIdOnlyWhenSet() {
        RequestInterceptor interceptor = new FeignInterceptor().tidFeignInterceptor();
        RequestTemplate withoutId = new RequestTemplate();
        interceptor.apply(withoutId);
        assertThat(withoutId.headers()).doesNotContainKey("Garvivex-TID");

        GarvivexTraceContext.setTraceId("tid-1");
        RequestTemplate withId = new RequestTemplate();
        interceptor.apply(withId);
        assertThat(withId.headers().get("Garvivex-TID")).containsExactly("tid-1");
    }

    @Test
    void asyncTaskRunsWithSubmittersTraceIdAndClearsIt() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // 线程在设置TID前创建，不会继承
            assertThat(executor.submit(GarvivexTraceContext::getTraceId).get()).isNull();
            GarvivexTraceContext.setTraceId("tid-2");
            Runnable task = new TraceTaskDecorator().decorate(
                    () -> assertThat(MDC.get("invokeNo")).isEqualTo(GarvivexTraceContext.getTraceId()).isEqualTo("tid-2"));
            executor.submit(task).get();
            assertThat(executor.submit(() -> GarvivexTraceContext.getTraceId() + "/" + MDC.get("invokeNo")).get())
                    .isEqualTo("null/null");
        } finally {
            executor.shutdown();
        }
    }

    @Test
    void kafkaProducerAddsCurrentOrGeneratedIdAndConsumerSetsContextFromIt() {
        TraceProperties properties = new TraceProperties();
        KafkaProducerInterceptor producer = new KafkaProducerInterceptor(new DefaultTraceIdGenerator(properties));
        GarvivexTraceContext.setTraceId("tid-3");
        assertThat(producer.onSend(new ProducerRecord<>("topic", "value")).headers().lastHeader("Garvivex-TID").value())
                .isEqualTo("tid-3".getBytes(StandardCharsets.UTF_8));
        GarvivexTraceContext.clear();
        ProducerRecord<String, String> sent = producer.onSend(new ProducerRecord<>("topic", "value"));
        String traceId = new String(sent.headers().lastHeader("Garvivex-TID").value(), StandardCharsets.UTF_8);
        assertThat(traceId).startsWith(properties.getUnitId()).hasSize(properties.getTraceIdLength());

        ConsumerRecord<String, String> received = new ConsumerRecord<>("topic", 0, 0L, null, "value");
        received.headers().add(sent.headers().lastHeader("Garvivex-TID"));
        KafkaConsumerInterceptor consumer = new KafkaConsumerInterceptor();
        consumer.onConsume(batch(received));
        assertThat(GarvivexTraceContext.getTraceId()).isEqualTo(traceId);

        // 不带TID的消息、带不同TID的一批消息：不沿用已有TID
        ConsumerRecord<String, String> other = new ConsumerRecord<>("topic", 0, 1L, null, "value");
        consumer.onConsume(batch(other));
        assertThat(GarvivexTraceContext.getTraceId()).isNull();
        other.headers().add("Garvivex-TID", "tid-4".getBytes(StandardCharsets.UTF_8));
        consumer.onConsume(batch(received, other));
        assertThat(GarvivexTraceContext.getTraceId()).isNull();
    }

    @SafeVarargs
    private static ConsumerRecords<String, String> batch(ConsumerRecord<String, String>... records) {
        return new ConsumerRecords<>(Collections.singletonMap(new TopicPartition("topic", 0), Arrays.asList(records)));
    }
}
