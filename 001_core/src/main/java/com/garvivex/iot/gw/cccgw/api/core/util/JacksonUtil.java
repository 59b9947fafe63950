/*
 * Converts between JSON text and objects through one shared, preconfigured ObjectMapper; both
 * directions log and return null on failure rather than throwing.
 */
package com.garvivex.iot.gw.cccgw.api.core.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON工具（Jackson，支持java.time）
 */
public class JacksonUtil {

    private static final Logger log = LoggerFactory.getLogger(JacksonUtil.class);

    /**
     * JavaTimeModule lets java.time fields such as LocalDateTime map to and from JSON, and turning
     * off FAIL_ON_UNKNOWN_PROPERTIES makes extra input fields be ignored instead of failing the
     * parse.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new JavaTimeModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JacksonUtil() {
    }

    /**
     * JSON转对象
     *
     * @param json JSON文本
     * @param type 类型
     * @return 对象，文本为空或无法解析时为null
     */
    public static <T> T readValue(String json, Class<T> type) {
        // Null, empty and whitespace-only text all return null before Jackson is called.
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            log.warn("JSON解析失败, type={}, json={}", type.getSimpleName(), json, e);
            return null;
        }
    }

    /**
     * 对象转JSON
     *
     * @param object 对象
     * @return JSON文本，无法转换时为null
     */
    public static String toJsonStr(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (Exception e) {
            log.warn("JSON转换失败, type={}", object.getClass().getSimpleName(), e);
            return null;
        }
    }
}
