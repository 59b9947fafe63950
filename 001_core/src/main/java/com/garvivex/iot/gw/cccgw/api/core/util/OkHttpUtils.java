/*
 * Forwards requests to backend services over OkHttp: each public method chooses an HTTP method and
 * a form or JSON body, then all pass through execute, which drops headers the client regenerates,
 * applies an optional timeout and returns the backend body as a string. Failures come back in-band
 * as the timeout or connectError marker strings, so callers must compare results against those.
 */
package com.garvivex.iot.gw.cccgw.api.core.util;

import com.garvivex.iot.gw.cccgw.api.core.common.constants.GwConst;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 转发后端服务的HTTP客户端：返回后端响应体，超时返回"timeout"，无法连接返回"connectError"
 */
public class OkHttpUtils {

    private static final Logger log = LoggerFactory.getLogger(OkHttpUtils.class);

    private static final String TIMEOUT = "timeout";

    private static final String CONNECT_ERROR = "connectError";

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse(GwConst.ParamType.JSON_TYPE);

    /**
     * 描述原请求体与原目标的请求头，由客户端按转发请求重新生成
     */
    private static final String[] REQUEST_ONLY_HEADERS = {"Host", "Content-Length", "Transfer-Encoding", "Accept-Encoding"};

    /**
     * One shared client keeps a single connection pool; per-call clients made with newBuilder
     * share that pool instead of opening new ones.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkHttpUtils() {
    }

    public static String toGet(String url, Integer timeout, Headers headers) {
        return execute(new Request.Builder().url(url).get(), timeout, headers);
    }

    public static String toPost(String url, Map<String, Object> paramsMap, Integer timeout, Headers headers) {
        return execute(new Request.Builder().url(url).post(formBody(paramsMap)), timeout, headers);
    }

    public static String toPost(String url, String json, Integer timeout, Headers headers) {
        return execute(new Request.Builder().url(url).post(RequestBody.create(JSON_MEDIA_TYPE, json)), timeout, headers);
    }

    public static String toPut(String url, Map<String, Object> paramsMap, Integer timeout, Headers headers) {
        return execute(new Request.Builder().url(url).put(formBody(paramsMap)), timeout, headers);
    }

    public static String toPut(String url, String json, Integer timeout, Headers headers) {
        return execute(new Request.Builder().url(url).put(RequestBody.create(JSON_MEDIA_TYPE, json)), timeout, headers);
    }

    public static String toDelete(String url, Map<String, Object> paramsMap, Integer timeout, Headers headers) {
        return execute(new Request.Builder().url(url).delete(formBody(paramsMap)), timeout, headers);
    }

    public static String toDelete(String url, String json, Integer timeout, Headers headers) {
        return execute(new Request.Builder().url(url).delete(RequestBody.create(JSON_MEDIA_TYPE, json)), timeout, headers);
    }

    /**
     * form表单体：取参数中的requestParamMap
     */
    private static RequestBody formBody(Map<String, Object> paramsMap) {
        FormBody.Builder form = new FormBody.Builder(StandardCharsets.UTF_8);
        // Only the nested map under POST_REQ_PARAM_KEY becomes form fields; if that entry is
        // missing or not a Map the form is empty, and String.valueOf sends a null value as the
        // text "null".
        Object params = paramsMap.get(GwConst.req.POST_REQ_PARAM_KEY);
        if (params instanceof Map) {
            ((Map<?, ?>) params).forEach((k, v) -> form.add(String.valueOf(k), String.valueOf(v)));
        }
        return form.build();
    }

    /**
     * 执行请求，timeout单位为秒，为空时使用客户端默认超时
     */
    private static String execute(Request.Builder builder, Integer timeout, Headers headers) {
        // Works on a copy, so the caller's Headers object is left unchanged; headers must not be
        // null.
        Headers.Builder headerBuilder = headers.newBuilder();
        for (String name : REQUEST_ONLY_HEADERS) {
            headerBuilder.removeAll(name);
        }
        Request request = builder.headers(headerBuilder.build()).build();
        // For example, a timeout of 5 caps the whole call, including connecting, sending and
        // reading the response body, at five seconds; null keeps the shared client's default.
        OkHttpClient client = timeout == null ? CLIENT : CLIENT.newBuilder().callTimeout(timeout, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return body == null ? null : body.string();
        } catch (InterruptedIOException e) {
            log.warn("请求超时, method={}, url={}", request.method(), request.url(), e);
            return TIMEOUT;
        } catch (IOException e) {
            log.warn("请求失败, method={}, url={}", request.method(), request.url(), e);
            return CONNECT_ERROR;
        }
    }
}
