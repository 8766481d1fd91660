package com.tormeria.lecture.server.config;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisCluster;

/**
 * Builds the JedisCluster from the configured cluster nodes. The bean is also kept in a static
 * field for the code that reads it through getJedisCluster().
 */
@Configuration
public class RedisConfiguration {

    private static JedisCluster jedisCluster;

    @Value("${spring.redis.cluster.nodes}")
    private String nodes;

    @Value("${spring.redis.timeout:2000}")
    private int timeout;

    @Bean
    public JedisCluster jedisCluster() {
        Set<HostAndPort> hostAndPorts = new HashSet<>();
        for (String node : nodes.split(",")) {
            hostAndPorts.add(HostAndPort.from(node.trim()));
        }
        jedisCluster = new JedisCluster(hostAndPorts, timeout);
        return jedisCluster;
    }

    public static JedisCluster getJedisCluster() {
        return jedisCluster;
    }
}
