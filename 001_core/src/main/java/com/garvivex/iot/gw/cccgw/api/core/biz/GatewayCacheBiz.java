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
     * @param appKey appKey
     * @return return
     */
    GatewayApplication findAppSecret(String appKey);

    /**
     * analyseSign.
     *
     * @param appId     appKey
     * @param timestamp 时间戳
     * @param sign      签名
     * @return return
     */
    Map<String, Object> analyseSign(String appId, String timestamp, String sign);

    /**
     * findApi.
     *
     * @param apiName 接口名
     * @param version api版本
     * @return return
     */
    GatewayApi findApi(String apiName, int version);

    /**
     * 限制api的使用数量.
     *
     * @param api api
     */
    void limitUseTimes(GatewayApi api);

    /**
     * doAuth.
     *
     * @param userId 用户id
     * @param apiId  apiId
     */
    void doAuth(Long userId, Long apiId);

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
     * @param res    结果
     * @param secret 三方应用秘钥
     * @return return
     */
    String encrypt(String res, String secret);
}
