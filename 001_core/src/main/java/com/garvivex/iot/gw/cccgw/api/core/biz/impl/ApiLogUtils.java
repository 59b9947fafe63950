/*
 * Builds an ApiLog record from the details of one API call, sends it through MqComponent, and
 * writes a local log line for unsuccessful or slow calls. The method is marked @Async, so when it
 * is called through the Spring proxy it runs on another thread. The trace id is put in the MDC
 * under invokeNo for that thread's log output and removed in finally, so a pooled thread does not
 * carry it into later work.
 */
package com.garvivex.iot.gw.cccgw.api.core.biz.impl;

import com.garvivex.iot.gw.cccgw.api.core.common.mq.MqComponent;
import com.garvivex.iot.gw.cccgw.api.core.domain.dto.ApiLog;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;

@EnableAsync
@Component("apiLogUtils")
public class ApiLogUtils {

    private static final Logger log = LoggerFactory.getLogger(ApiLogUtils.class);

    @Resource
    private MqComponent mqComponent;


    /**
     * pushApiLog.
     *
     * @param apiId          接口标识
     * @param userId         用户标识
     * @param redirectUrl    redirectUrl
     * @param logStatus      logStatus
     * @param duration       duration
     * @param tbalBizReqParam tbalBizReqParam
     * @param tbalBizResParam tbalBizResParam
     * @param tbalBizResult   tbalBizResult
     * @param userAgent      userAgent
     * @param appVersion     appVersion
     * @param tspUserId      tspUserId
     * @param traceId        traceId
     */
    @Async
    public void pushApiLog(Long apiId, Long userId, String redirectUrl, Short logStatus,
                            long duration, String tbalBizReqParam, String tbalBizResParam,
                            String tbalBizResult, String userAgent, String appVersion,
                            Long tspUserId, String traceId) {
        try {
            MDC.put("invokeNo", traceId);
            ApiLog apiLog = new ApiLog();
            apiLog.setTbalApiId(apiId);
            apiLog.setTbalUserId(userId);
            // The creation time is taken when this task runs, which can be later than when the
            // call itself finished.
            apiLog.setTbalCreateTime(new Date());
            apiLog.setTbalUrl(redirectUrl);
            apiLog.setTbalStatus(logStatus);
            apiLog.setTbalDuration(duration);

            apiLog.setTbalBizReqParam(tbalBizReqParam);
            apiLog.setTbalBizResParam(tbalBizResParam);
            apiLog.setTbalBizResult(tbalBizResult);
            apiLog.setTbalUserAgent(userAgent);
            apiLog.setTbalAppVersion(appVersion);
            // The userId parameter goes into the tbal user field and is logged as appId below,
            // while tspUserId goes into the separate userId field.
            apiLog.setUserId(tspUserId);
            mqComponent.sendApiLog(apiLog);

            //记录接口调用日志
            String res = "";
            // Switching on the Short unboxes it, so a null status throws here, after the message
            // has already been sent.
            switch (logStatus) {
                case 0:
                    res = "失败";
                    break;
                case 1:
                    res = "成功";
                    break;
                case 2:
                    res = "超时";
                    break;
                // Any other status code leaves res empty, so the log line carries no status word.
                default:
                    break;
            }
            // Successful calls are logged only above 500 ms, and every other status is always
            // logged; for example, status 1 at 300 ms is skipped, status 1 at 800 ms is logged,
            // and status 2 at 10 ms is logged.
            if (logStatus != 1 || duration > 500) {
                log.info("用户appId={}, tspUserId={}, 访问api接口id={}{}，耗时{}毫秒",
                        userId, tspUserId, apiId, res, duration);
            }
        } finally {
            MDC.remove("invokeNo");
        }
    }

}
