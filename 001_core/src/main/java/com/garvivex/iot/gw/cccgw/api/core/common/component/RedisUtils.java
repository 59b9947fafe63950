package com.garvivex.iot.gw.cccgw.api.core.common.component;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis缓存操作
 */
@Component
public class RedisUtils {

    private final StringRedisTemplate stringRedisTemplate;

    /**
     * 读取缓存
     *
     * @param key 键
     * @return 值，不存在时为null
     */
    public String get(String key) {
        return stringRedisTemplate.opsForValue().get(key);
    }

    /**
     * 写入缓存并设置过期时间
     *
     * @param key     键
     * @param value   值
     * @param timeout 过期时间
     * @param unit    时间单位
     */
    public void set(String key, String value, long timeout, TimeUnit unit) {
        stringRedisTemplate.opsForValue().set(key, value, timeout, unit);
    }

    /**
     * 计数加一，首次计数时设置过期时间
     *
     * @param key     键
     * @param timeout 过期时间
     * @param unit    时间单位
     * @return 加一后的计数
     */
    public long increment(String key, long timeout, TimeUnit unit) {
        Long count = stringRedisTemplate.opsForValue().increment(key);
        if (count != null && count == 1L) {
            stringRedisTemplate.expire(key, timeout, unit);
        }
        return count == null ? 0L : count;
    }

    @Autowired
    public RedisUtils(final StringRedisTemplate stringRedisTemplate) {
        this.stringRedisTemplate = stringRedisTemplate;
    }
}
