package com.garvivex.iot.gw.cccgw.api.core;

import com.garvivex.iot.gw.cccgw.api.core.common.constants.GwConst;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * 网关测试基类：真实应用上下文（MariaDB、Redis），MockWebServer作为后端服务
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class GatewayTestSupport {

    protected static final String SECRET = "abcdef0123456789";

    protected static final String JSON_TYPE = GwConst.ParamType.JSON_TYPE;

    protected static final String FORM_TYPE = GwConst.ParamType.FORM_TYPE;

    protected static final String BACKEND_BODY = "{\"code\":\"0\",\"msg\":\"success\",\"data\":{\"id\":7}}";

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    protected MockWebServer backend;

    /** 本次测试数据的唯一前缀（应用编号、API路径） */
    protected String prefix;

    protected String appId;

    protected long appDbId;

    @BeforeEach
    void setUpAppAndBackend() throws Exception {
        backend = new MockWebServer();
        backend.start();
        prefix = "t" + UUID.randomUUID().toString().replace("-", "");
        appId = prefix;
        jdbc.update("INSERT INTO tb_gateway_application (tbga_uuid, tbga_name, tbga_app_secret, tbga_status) VALUES (?, 'test', ?, 1)",
                appId, SECRET);
        appDbId = jdbc.queryForObject("SELECT tbga_id FROM tb_gateway_application WHERE tbga_uuid = ?", Long.class, appId);
    }

    @AfterEach
    void tearDownAppAndBackend() throws Exception {
        backend.shutdown();
        jdbc.update("DELETE FROM tb_application_auth WHERE tbaa_app_id = ?", appDbId);
        jdbc.update("DELETE FROM tb_gateway_api WHERE tbga_path LIKE ?", "/" + prefix + "%");
        jdbc.update("DELETE FROM tb_gateway_application WHERE tbga_id = ?", appDbId);
    }

    /**
     * 新增指向后端的API并授权给测试应用，返回网关路径（/api、/api2之后的部分）
     */
    protected String grantedApi(String method, String paramType) {
        String path = api(method, paramType);
        jdbc.update("INSERT INTO tb_application_auth (tbaa_app_id, tbaa_api_id, tbaa_status) VALUES (?, ?, 1)", appDbId, apiId(path));
        return path;
    }

    protected String api(String method, String paramType) {
        String path = "/" + prefix + "/" + UUID.randomUUID();
        jdbc.update("INSERT INTO tb_gateway_api (tbga_name, tbga_method, tbga_path, tbga_service_path, tbga_param_type, "
                        + "tbaa_service_protocol, tbga_service_address, tbga_status) VALUES (?, ?, ?, '/backend/path', ?, 'http', ?, 1)",
                path, method, path, paramType, backend.getHostName() + ":" + backend.getPort());
        return path;
    }

    protected long apiId(String path) {
        return jdbc.queryForObject("SELECT tbga_id FROM tb_gateway_api WHERE tbga_path = ?", Long.class, path);
    }

    protected void backendAnswers(int times) {
        for (int i = 0; i < times; i++) {
            backend.enqueue(new MockResponse().setBody(BACKEND_BODY));
        }
    }

    protected static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    protected static String sign(String timestamp, String json) {
        return aes(Cipher.ENCRYPT_MODE, "gatewayTimestamp=" + timestamp + "&json=" + json);
    }

    /**
     * GET /api/{path}，网关参数放在query中
     */
    protected String callApi(String path, String appId, String timestamp, String sign) {
        return rest.getForObject(UriComponentsBuilder.fromPath("/api" + path)
                .query("gatewayAppId={appId}&gatewayTimestamp={timestamp}&gatewaySign={sign}")
                .encode().buildAndExpand(appId, timestamp, sign).toUri(), String.class);
    }

    /**
     * 网关响应：URL解码后以应用秘钥解密
     */
    protected static String decrypt(String answer) throws Exception {
        return aes(Cipher.DECRYPT_MODE, URLDecoder.decode(answer, "utf-8"));
    }

    private static String aes(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
