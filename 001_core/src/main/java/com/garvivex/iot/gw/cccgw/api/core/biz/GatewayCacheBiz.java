package com.garvivex.iot.gw.cccgw.api.core.biz;

import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApplication;

import java.util.Map;

/**
 * 缓存biz.
 */
public interface GatewayCacheBiz {

    /**
     * findAppSecret.
     *
     * @param appId 平台分发的APP_ID
     * @return return
     */
    GatewayApplication findAppSecret(String appId);

    /**
     * analyseSign.
     *
     * @param appSecret 应用秘钥
     * @param sign      签名
     * @param timestamp 时间戳
     * @return return
     */
    Map<String, Object> analyseSign(String appSecret, String sign, String timestamp);

    /**
     * findApi.
     *
     * @param url        请求URI
     * @param baseUrlLen url前缀长度
     * @return return
     */
    GatewayApi findApi(String url, int baseUrlLen);

    /**
     * 限制api的使用数量.
     *
     * @param api api
     */
    void limitUseTimes(GatewayApi api);

    /**
     * doAuth.
     *
     * @param appId 应用id
     * @param apiId apiId
     */
    void doAuth(Long appId, Long apiId);

    /**
     * transmit转发请求.
     *
     * @param sourceParams 原始参数
     * @param api          api接口
     * @param application  应用
     * @return return
     */
    String transmit(Map<String, Object> sourceParams, GatewayApi api, GatewayApplication application);

    /**
     * 请求是否超时.
     *
     * @param timestamp 时间戳
     */
    void checkTimeout(String timestamp);

    /**
     * 二次加密.
     *
     * @param secret 三方应用秘钥
     * @param res    结果
     * @return return
     */
    String encrypt(String secret, String res);
}
