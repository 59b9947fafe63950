/*
 * Plain data holder for one gateway API call record. It pairs the call's request and response text
 * with the API it hit, who made it, its status, timing and client details. The only logic is that
 * the URL setter trims whitespace.
 */
package com.garvivex.iot.gw.cccgw.api.core.domain.dto;

import java.util.Date;

/**
 * api调用记录
 *
 */
public class ApiLog {
    /**
     * id
     */
    private Long tbalId;

    /**
     * 网关的apiId
     */
    private Long tbalApiId;

    /**
     * 用户id
     */
    private Long tbalUserId;

    /**
     * 创建时间
     */
    private Date tbalCreateTime;

    /**
     * api url传入路径
     */
    private String tbalUrl;

    /**
     * 调用状态
     */
    private Short tbalStatus;

    /**
     * 调用时传入的业务参数
     */
    private String tbalBizReqParam;

    /**
     * 调用返回的业务结果
     */
    private String tbalBizResParam;

    /**
     * 业务执行结果说明，如：成功/失败
     */
    private String tbalBizResult;

    /**
     * 请求用户客户端信息
     */
    private String tbalUserAgent;

    /**
     * 用户app版本
     */
    private String tbalAppVersion;

    /**
     * 调用耗时时间
     */
    private long tbalDuration;

    /**
     * 调用的本地服务用户id
     */
    private Long userId;


    public Long getTbalId() {
        return tbalId;
    }

    public void setTbalId(Long tbalId) {
        this.tbalId = tbalId;
    }

    public Long getTbalApiId() {
        return tbalApiId;
    }

    public void setTbalApiId(Long tbalApiId) {
        this.tbalApiId = tbalApiId;
    }

    public Long getTbalUserId() {
        return tbalUserId;
    }

    public void setTbalUserId(Long tbalUserId) {
        this.tbalUserId = tbalUserId;
    }

    /**
     * The Date is stored as given and not copied, so a caller that later mutates that Date also
     * changes this record.
     */
    public Date getTbalCreateTime() {
        return tbalCreateTime;
    }

    public void setTbalCreateTime(Date tbalCreateTime) {
        this.tbalCreateTime = tbalCreateTime;
    }

    public String getTbalUrl() {
        return tbalUrl;
    }

    /**
     * Trims surrounding whitespace, so " /api/x " is stored as "/api/x"; null stays null instead
     * of throwing.
     */
    public void setTbalUrl(String tbalUrl) {
        this.tbalUrl = tbalUrl == null ? null : tbalUrl.trim();
    }

    public Short getTbalStatus() {
        return tbalStatus;
    }

    public void setTbalStatus(Short tbalStatus) {
        this.tbalStatus = tbalStatus;
    }

    /**
     * The duration is a primitive long, so it reads 0 until set, while the other numeric fields
     * stay null.
     */
    public long getTbalDuration() {
        return tbalDuration;
    }

    public void setTbalDuration(long tbalDuration) {
        this.tbalDuration = tbalDuration;
    }

    public String getTbalBizReqParam() {
        return tbalBizReqParam;
    }

    public void setTbalBizReqParam(String tbalBizReqParam) {
        this.tbalBizReqParam = tbalBizReqParam;
    }

    public String getTbalBizResParam() {
        return tbalBizResParam;
    }

    public void setTbalBizResParam(String tbalBizResParam) {
        this.tbalBizResParam = tbalBizResParam;
    }

    public String getTbalBizResult() {
        return tbalBizResult;
    }

    public void setTbalBizResult(String tbalBizResult) {
        this.tbalBizResult = tbalBizResult;
    }

    public String getTbalUserAgent() {
        return tbalUserAgent;
    }

    public void setTbalUserAgent(String tbalUserAgent) {
        this.tbalUserAgent = tbalUserAgent;
    }

    public String getTbalAppVersion() {
        return tbalAppVersion;
    }

    public void setTbalAppVersion(String tbalAppVersion) {
        this.tbalAppVersion = tbalAppVersion;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Kept apart from tbalUserId: the two are set independently, and neither setter touches the
     * other.
     */
    public void setUserId(final Long userId) {
        this.userId = userId;
    }

}
