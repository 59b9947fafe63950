package com.garvivex.iot.gw.cccgw.api.core;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;

import java.net.URLDecoder;

import org.junit.jupiter.api.Test;

/**
 * 网关拒绝调用的各种情况：错误码见GwResultCodeEnum
 */
class InvokeErrorTest extends GatewayTestSupport {

    private String code(String answer) throws Exception {
        return JSON.parseObject(decrypt(answer)).getString("code");
    }

    private String callWithValidSign(String path) {
        String ts = now();
        return callApi(path, appId, ts, sign(ts, "{}"));
    }

    @Test
    void unknownAppGetsPlainErrorAppId() throws Exception {
        String ts = now();
        String answer = URLDecoder.decode(callApi(grantedApi("GET", FORM_TYPE), "no-such-app", ts, sign(ts, "{}")), "utf-8");
        assertThat(JSON.parseObject(answer).getString("code")).isEqualTo("402");
    }

    @Test
    void badSignExpiredOrMismatchedTimestampIsRefused() throws Exception {
        String path = grantedApi("GET", FORM_TYPE);
        String ts = now();
        assertThat(code(callApi(path, appId, ts, "bm90LWEtc2lnbg=="))).isEqualTo("404");
        String old = String.valueOf(System.currentTimeMillis() - 600_000L);
        assertThat(code(callApi(path, appId, old, sign(old, "{}")))).isEqualTo("405");
        assertThat(code(callApi(path, appId, ts, sign(String.valueOf(Long.parseLong(ts) - 1), "{}")))).isEqualTo("415");
    }

    @Test
    void unknownPathOrMissingGrantIsRefused() throws Exception {
        assertThat(code(callWithValidSign("/" + prefix + "/missing"))).isEqualTo("409");
        assertThat(code(callWithValidSign(api("GET", FORM_TYPE)))).isEqualTo("408");
    }

    @Test
    void callsOverDailyUseTimesAreRefused() throws Exception {
        String path = grantedApi("GET", FORM_TYPE);
        jdbc.update("UPDATE tb_gateway_api SET tbga_use_times = 1 WHERE tbga_path = ?", path);
        backendAnswers(1);
        assertThat(decrypt(callWithValidSign(path))).isEqualTo(BACKEND_BODY);
        assertThat(code(callWithValidSign(path))).isEqualTo("411");
    }

    @Test
    void hystrixSwitchAnswersBusyWithoutCallingBackend() throws Exception {
        String path = grantedApi("GET", FORM_TYPE);
        jdbc.update("UPDATE tb_gateway_api SET tbga_hystrix_switch = 1 WHERE tbga_path = ?", path);
        assertThat(code(callWithValidSign(path))).isEqualTo("005555");
        assertThat(backend.getRequestCount()).isZero();
    }

    @Test
    void stoppedBackendFailsThenOpensCircuitBreaker() throws Exception {
        String path = grantedApi("GET", FORM_TYPE);
        backend.shutdown();
        for (int i = 0; i < 5; i++) {
            assertThat(code(callWithValidSign(path))).isEqualTo("410");
        }
        assertThat(code(callWithValidSign(path))).isEqualTo("005555");
    }
}
