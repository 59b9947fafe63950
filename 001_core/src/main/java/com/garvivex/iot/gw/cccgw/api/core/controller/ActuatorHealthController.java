/*
 * Serves two fixed endpoints under /actuator: a health check that always reports status UP as a
 * JSON object, and a version query that returns a constant tag string; neither reads any state.
 */
package com.garvivex.iot.gw.cccgw.api.core.controller;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * description: 健康检查接口
 *
 */
@RestController
@RequestMapping("/actuator")
public class ActuatorHealthController {

    private static final Logger log = LoggerFactory.getLogger(ActuatorHealthController.class);

    /**
     * 当前版本：v2.0.0
     */
    private static final String TAG_VERSION = "v2.0.0";

    /**
     * With no method attribute the mapping answers any HTTP method, and fastjson turns the
     * one-entry map into {"status":"UP"}.
     */
    @RequestMapping("/health")
    public String health(){
        Map<String,String> map = new HashMap<>();
        // UP 在线
        map.put("status", "UP");
        return JSONObject.toJSONString(map);
    }

    /**
     * TAG版本查询接口
     */
    @RequestMapping("/tag/version")
    public String tagVersion(){
        // 查询版本号
        return TAG_VERSION;
    }
}
