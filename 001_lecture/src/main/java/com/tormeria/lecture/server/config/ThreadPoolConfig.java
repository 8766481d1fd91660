/*
 * Defines two identically configured thread pools as named beans, so async work can choose one by
 * bean name. Each pool keeps 20 core threads and queues further tasks. It adds threads up to 100
 * only once its 300-slot queue is full.
 */
package com.tormeria.lecture.server.config;

import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * 线程池
 */
@Configuration
@EnableAsync
public class ThreadPoolConfig {
    @Bean(value = "updateCourseStatusThreadPool")
    public ThreadPoolTaskExecutor updateCourseStatusThreadPool() {
        ThreadPoolTaskExecutor threadPoolTaskExecutor = new ThreadPoolTaskExecutor();
        threadPoolTaskExecutor.setMaxPoolSize(100);
        threadPoolTaskExecutor.setCorePoolSize(20);
        threadPoolTaskExecutor.setQueueCapacity(300);
        // Threads above the 20 core threads end after 30 idle seconds.
        threadPoolTaskExecutor.setKeepAliveSeconds(30);
        threadPoolTaskExecutor.setThreadNamePrefix("thread-up-");
        // DiscardPolicy drops a rejected task without throwing. With 100 tasks running and 300
        // queued, a 401st submission gets no error and never runs.
        threadPoolTaskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        threadPoolTaskExecutor.initialize();
        return threadPoolTaskExecutor;
    }

    @Bean(value = "pushNoticeThreadPool")
    public ThreadPoolTaskExecutor pushNoticeThreadPool() {
        ThreadPoolTaskExecutor threadPoolTaskExecutor = new ThreadPoolTaskExecutor();
        threadPoolTaskExecutor.setMaxPoolSize(100);
        threadPoolTaskExecutor.setCorePoolSize(20);
        threadPoolTaskExecutor.setQueueCapacity(300);
        threadPoolTaskExecutor.setKeepAliveSeconds(30);
        // Both pools use the same name prefix, so thread names in logs do not show which pool ran
        // a task.
        threadPoolTaskExecutor.setThreadNamePrefix("thread-up-");
        threadPoolTaskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        threadPoolTaskExecutor.initialize();
        return threadPoolTaskExecutor;
    }
}
