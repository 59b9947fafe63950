/*
 * Kafka替身：Kafka没有Debian软件包，本程序用 spring-kafka-test 的 EmbeddedKafkaBroker
 * 在 localhost:9092 启动一个真实的单节点Kafka（含主题 gw.api_log），运行到进程被停止。
 * 运行：mvn -q -f stubs/kafka/pom.xml compile exec:java
 */

import org.springframework.kafka.test.EmbeddedKafkaBroker;

public class KafkaStandIn {

    public static void main(String[] args) throws InterruptedException {
        EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1, false, "gw.api_log").kafkaPorts(9092);
        broker.afterPropertiesSet();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        System.out.println("Kafka stand-in listening on " + broker.getBrokersAsString());
        Thread.currentThread().join();
    }
}
