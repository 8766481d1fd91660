/*
 * Declares the queue the video-link receiver listens on and a topic exchange. It also binds them,
 * so that messages routed with key video.ycjx reach the queue.
 */
package com.tormeria.lecture.server.rabbitmq;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitMqConfig {

    /**
     * 延迟订单推送 queue name
     */
    public static final String DELAYED_QUEUE_NAME = "ehos-im-ycjx";

    public static final String EXCHANGE_NAME = "ehos-im-topic";

    /**
     * 延迟订单推送路由键
     */
    public static final String DELAY_ORDER_ROUTING_KEY = "video.ycjx";

    @Bean
    public Queue queue() {
        // The one-argument Queue constructor declares a durable, non-exclusive queue that is not
        // auto-deleted.
        return new Queue(DELAYED_QUEUE_NAME);
    }

    // 方法名 既是bean 的名字
    @Bean
    public TopicExchange paymentExchange(){
        return new TopicExchange(EXCHANGE_NAME);
    }

    // 延迟订单
    @Bean
    Binding binding() {
        // Inside a @Configuration class these calls return the container's beans, so the binding
        // uses the same queue and exchange instances.
        return BindingBuilder.bind(queue()).to(paymentExchange()).with(DELAY_ORDER_ROUTING_KEY);
    }
}
