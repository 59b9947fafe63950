package com.garvivex.iot.gw.cccgw.api.core;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * /api/**、/api2/** 与文件上传的转发
 */
class InvokeApiTest extends GatewayTestSupport {

    @Autowired
    private StringRedisTemplate redis;

    @Test
    void apiForwardsJsonFieldsAsQueryWithTraceIdAndSecondCallIsServedFromRedis() throws Exception {
        String path = grantedApi("GET", FORM_TYPE);
        backendAnswers(2);
        String ts = now();

        String answer = callApi(path, appId, ts, sign(ts, "{\"name\":\"tom\",\"note\":\"a&b=c d\"}"));

        assertThat(decrypt(answer)).isEqualTo(BACKEND_BODY);
        RecordedRequest forwarded = backend.takeRequest();
        assertThat(forwarded.getMethod()).isEqualTo("GET");
        assertThat(forwarded.getPath()).startsWith("/backend/path?").contains("name=tom", "note=a%26b%3Dc+d");
        assertThat(forwarded.getHeader("Garvivex-TID")).hasSize(32);
        assertThat(redis.hasKey("app:entity:" + appId)).isTrue();
        assertThat(redis.hasKey("api:entity:" + path)).isTrue();
        assertThat(redis.opsForValue().get("auth:" + appDbId)).isEqualTo(String.valueOf(apiId(path)));

        jdbc.update("DELETE FROM tb_application_auth WHERE tbaa_app_id = ?", appDbId);
        jdbc.update("DELETE FROM tb_gateway_api WHERE tbga_path = ?", path);
        jdbc.update("DELETE FROM tb_gateway_application WHERE tbga_id = ?", appDbId);
        ts = now();
        assertThat(decrypt(callApi(path, appId, ts, sign(ts, "{\"name\":\"tom\"}")))).isEqualTo(BACKEND_BODY);
    }

    @Test
    void api2ForwardsEachMethodWithJsonOrFormParameters() throws Exception {
        for (String method : new String[]{"POST", "PUT", "DELETE"}) {
            for (String paramType : new String[]{JSON_TYPE, FORM_TYPE}) {
                String path = grantedApi(method, paramType);
                backendAnswers(1);
                String ts = now();
                JSONObject body = new JSONObject();
                body.put("gatewayAppId", appId);
                body.put("gatewayTimestamp", ts);
                body.put("gatewaySign", sign(ts, "{\"name\":\"tom\"}"));

                String answer = rest.postForObject("/api2" + path + "?x=9", json(body), String.class);

                assertThat(decrypt(answer)).isEqualTo(BACKEND_BODY);
                RecordedRequest forwarded = backend.takeRequest();
                assertThat(forwarded.getMethod()).isEqualTo(method);
                String sent = forwarded.getBody().readUtf8();
                if (JSON_TYPE.equals(paramType)) {
                    assertThat(forwarded.getHeader("Content-Type")).startsWith("application/json");
                    assertThat(JSON.parseObject(sent)).containsEntry("name", "tom").containsEntry("x", "9");
                } else {
                    assertThat(forwarded.getHeader("Content-Type")).startsWith("application/x-www-form-urlencoded");
                    assertThat(sent).contains("x=9");
                    assertThat(forwarded.getPath()).contains("name=tom");
                }
            }
        }
    }

    @Test
    void uploadForwardsFileAndParameters() throws Exception {
        String path = grantedApi("POST", "multipart/form-data");
        backendAnswers(1);
        String ts = now();
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("gatewayAppId", appId);
        form.add("gatewayTimestamp", ts);
        form.add("gatewaySign", sign(ts, "{}"));
        form.add("gatewayApiType", "2");
        form.add("note", "hello");
        form.add("file", new ByteArrayResource("file-content".getBytes()) {
            @Override
            public String getFilename() {
                return "a.txt";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);

        String answer = rest.postForObject("/api" + path, new HttpEntity<>(form, headers), String.class);

        assertThat(decrypt(answer)).isEqualTo(BACKEND_BODY);
        RecordedRequest forwarded = backend.takeRequest();
        assertThat(forwarded.getHeader("Content-Type")).startsWith("multipart/form-data");
        assertThat(forwarded.getBody().readUtf8()).contains("name=\"file\"", "file-content", "name=\"note\"", "hello");
    }

    static HttpEntity<String> json(JSONObject body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return new HttpEntity<>(body.toJSONString(), headers);
    }
}
