package com.garvivex.iot.gw.cccgw.api.core.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.garvivex.iot.gw.cccgw.api.core.domain.base.BaseObject;

import java.time.LocalDateTime;

@TableName(value = "tb_gateway_api")
public class GatewayApi extends BaseObject {

    /**
     * 版本ID
     */
    @TableId(value = "tbga_id", type = IdType.AUTO)
    private Long tbgaId;

    /**
     * 分组
     */
    private Long tbgaGroupId;

    /**
     * API名
     */
    private String tbgaName;

    /**
     * API访问版本号
     */
    private String tbgaVersion;

    /**
     * 服务域名
     */
    private String tbgaDomain;

    /**
     * 版本描述
     */
    private String tbgaRemark;

    /**
     * 发布标识
     */
    private String tbgaReleaseMark;

    /**
     * 版本协议
     */
    private String tbgaProtocol;

    /**
     * 后台服务协议
     */
    private String tbaaServiceProtocol;

    /**
     * 方法类型
     */
    private String tbgaMethod;

    /**
     * 请求路径
     */
    private String tbgaPath;
    /**
     * 后台服务路径
     */
    private String tbgaServicePath;

    /**
     * 请求参数
     */
    private String tbgaParam;

    /**
     * 验参路径
     */
    @TableField("tbga_checkUrl")
    private String tbgaCheckurl;

    /**
     * 参数类型
     */
    private String tbgaParamType;

    /**
     * 使用次数
     */
    private Long tbgaUseTimes;

    /**
     * 限流
     */
    private Long tbgaLimiter;

    /**
     * 超时时间
     */
    private Integer tbgaTimeOut;

    /**
     * 系统参数
     */
    private String tagaSystemParam;

    /**
     * 服务地址
     */
    private String tbgaServiceAddress;

    /**
     * 返回数据类型
     */
    private String tbgaResponseType;

    /**
     * 成功返回结果
     */
    private String tbgaSuccessResult;

    /**
     * 失败返回结果
     */
    private String tbgaFailResult;

    /**
     * API状态
     */
    private Integer tbgaStatus;

    /**
     * 成功表格内数据
     */
    private String tbgaSuccessTabledata;

    /**
     * 失败表格内数据
     */
    private String tbgaFailTabledata;

    /**
     * 错误码
     */
    private String tbgaErrorCode;

    /**
     * 压测标识
     */
    private Integer tbgaQtpFlag;

    /**
     * 压测Query参数
     */
    private String tbgaQtpQueryParam;

    /**
     * 压测Body参数
     */
    private String tbgaQtpBodyParam;

    /**
     * 压测状态
     */
    private Integer tbgaQtpStatus;

    /**
     * 压测时间
     */
    private LocalDateTime tbgaQtpTime;

    /**
     * 创建者
     */
    private Long tbgaCreater;

    /**
     * 更新者
     */
    private Long tbgaUpdater;

    /**
     * 创建时间
     */
    @JsonIgnore
    private LocalDateTime tbgaCreateTime;

    /**
     * 更新时间
     */
    @JsonIgnore
    private LocalDateTime tbgaUpdateTime;

    /**
     * 熔断器开关
     */
    private Integer tbgaHystrixSwitch;

    private static final long serialVersionUID = 1L;

    public Long getTbgaId() {
        return tbgaId;
    }

    public Long getTbgaGroupId() {
        return tbgaGroupId;
    }

    public String getTbgaName() {
        return tbgaName;
    }

    public String getTbgaVersion() {
        return tbgaVersion;
    }

    public String getTbgaDomain() {
        return tbgaDomain;
    }

    public String getTbgaRemark() {
        return tbgaRemark;
    }

    public String getTbgaReleaseMark() {
        return tbgaReleaseMark;
    }

    public String getTbgaProtocol() {
        return tbgaProtocol;
    }

    public String getTbaaServiceProtocol() {
        return tbaaServiceProtocol;
    }

    public String getTbgaMethod() {
        return tbgaMethod;
    }

    public String getTbgaPath() {
        return tbgaPath;
    }

    public String getTbgaServicePath() {
        return tbgaServicePath;
    }

    public String getTbgaParam() {
        return tbgaParam;
    }

    public String getTbgaCheckurl() {
        return tbgaCheckurl;
    }

    public String getTbgaParamType() {
        return tbgaParamType;
    }

    public Long getTbgaUseTimes() {
        return tbgaUseTimes;
    }

    public Long getTbgaLimiter() {
        return tbgaLimiter;
    }

    public Integer getTbgaTimeOut() {
        return tbgaTimeOut;
    }

    public String getTagaSystemParam() {
        return tagaSystemParam;
    }

    public String getTbgaServiceAddress() {
        return tbgaServiceAddress;
    }

    public String getTbgaResponseType() {
        return tbgaResponseType;
    }

    public String getTbgaSuccessResult() {
        return tbgaSuccessResult;
    }

    public String getTbgaFailResult() {
        return tbgaFailResult;
    }

    public Integer getTbgaStatus() {
        return tbgaStatus;
    }

    public String getTbgaSuccessTabledata() {
        return tbgaSuccessTabledata;
    }

    public String getTbgaFailTabledata() {
        return tbgaFailTabledata;
    }

    public String getTbgaErrorCode() {
        return tbgaErrorCode;
    }

    public Integer getTbgaQtpFlag() {
        return tbgaQtpFlag;
    }

    public String getTbgaQtpQueryParam() {
        return tbgaQtpQueryParam;
    }

    public String getTbgaQtpBodyParam() {
        return tbgaQtpBodyParam;
    }

    public Integer getTbgaQtpStatus() {
        return tbgaQtpStatus;
    }

    public LocalDateTime getTbgaQtpTime() {
        return tbgaQtpTime;
    }

    public Long getTbgaCreater() {
        return tbgaCreater;
    }

    public Long getTbgaUpdater() {
        return tbgaUpdater;
    }

    public LocalDateTime getTbgaCreateTime() {
        return tbgaCreateTime;
    }

    public LocalDateTime getTbgaUpdateTime() {
        return tbgaUpdateTime;
    }

    public Integer getTbgaHystrixSwitch() {
        return tbgaHystrixSwitch;
    }

    public void setTbgaId(final Long tbgaId) {
        this.tbgaId = tbgaId;
    }

    public void setTbgaGroupId(final Long tbgaGroupId) {
        this.tbgaGroupId = tbgaGroupId;
    }

    public void setTbgaName(final String tbgaName) {
        this.tbgaName = tbgaName;
    }

    public void setTbgaVersion(final String tbgaVersion) {
        this.tbgaVersion = tbgaVersion;
    }

    public void setTbgaDomain(final String tbgaDomain) {
        this.tbgaDomain = tbgaDomain;
    }

    public void setTbgaRemark(final String tbgaRemark) {
        this.tbgaRemark = tbgaRemark;
    }

    public void setTbgaReleaseMark(final String tbgaReleaseMark) {
        this.tbgaReleaseMark = tbgaReleaseMark;
    }

    public void setTbgaProtocol(final String tbgaProtocol) {
        this.tbgaProtocol = tbgaProtocol;
    }

    public void setTbaaServiceProtocol(final String tbaaServiceProtocol) {
        this.tbaaServiceProtocol = tbaaServiceProtocol;
    }

    public void setTbgaMethod(final String tbgaMethod) {
        this.tbgaMethod = tbgaMethod;
    }

    public void setTbgaPath(final String tbgaPath) {
        this.tbgaPath = tbgaPath;
    }

    public void setTbgaServicePath(final String tbgaServicePath) {
        this.tbgaServicePath = tbgaServicePath;
    }

    public void setTbgaParam(final String tbgaParam) {
        this.tbgaParam = tbgaParam;
    }

    public void setTbgaCheckurl(final String tbgaCheckurl) {
        this.tbgaCheckurl = tbgaCheckurl;
    }

    public void setTbgaParamType(final String tbgaParamType) {
        this.tbgaParamType = tbgaParamType;
    }

    public void setTbgaUseTimes(final Long tbgaUseTimes) {
        this.tbgaUseTimes = tbgaUseTimes;
    }

    public void setTbgaLimiter(final Long tbgaLimiter) {
        this.tbgaLimiter = tbgaLimiter;
    }

    public void setTbgaTimeOut(final Integer tbgaTimeOut) {
        this.tbgaTimeOut = tbgaTimeOut;
    }

    public void setTagaSystemParam(final String tagaSystemParam) {
        this.tagaSystemParam = tagaSystemParam;
    }

    public void setTbgaServiceAddress(final String tbgaServiceAddress) {
        this.tbgaServiceAddress = tbgaServiceAddress;
    }

    public void setTbgaResponseType(final String tbgaResponseType) {
        this.tbgaResponseType = tbgaResponseType;
    }

    public void setTbgaSuccessResult(final String tbgaSuccessResult) {
        this.tbgaSuccessResult = tbgaSuccessResult;
    }

    public void setTbgaFailResult(final String tbgaFailResult) {
        this.tbgaFailResult = tbgaFailResult;
    }

    public void setTbgaStatus(final Integer tbgaStatus) {
        this.tbgaStatus = tbgaStatus;
    }

    public void setTbgaSuccessTabledata(final String tbgaSuccessTabledata) {
        this.tbgaSuccessTabledata = tbgaSuccessTabledata;
    }

    public void setTbgaFailTabledata(final String tbgaFailTabledata) {
        this.tbgaFailTabledata = tbgaFailTabledata;
    }

    public void setTbgaErrorCode(final String tbgaErrorCode) {
        this.tbgaErrorCode = tbgaErrorCode;
    }

    public void setTbgaQtpFlag(final Integer tbgaQtpFlag) {
        this.tbgaQtpFlag = tbgaQtpFlag;
    }

    public void setTbgaQtpQueryParam(final String tbgaQtpQueryParam) {
        this.tbgaQtpQueryParam = tbgaQtpQueryParam;
    }

    public void setTbgaQtpBodyParam(final String tbgaQtpBodyParam) {
        this.tbgaQtpBodyParam = tbgaQtpBodyParam;
    }

    public void setTbgaQtpStatus(final Integer tbgaQtpStatus) {
        this.tbgaQtpStatus = tbgaQtpStatus;
    }

    public void setTbgaQtpTime(final LocalDateTime tbgaQtpTime) {
        this.tbgaQtpTime = tbgaQtpTime;
    }

    public void setTbgaCreater(final Long tbgaCreater) {
        this.tbgaCreater = tbgaCreater;
    }

    public void setTbgaUpdater(final Long tbgaUpdater) {
        this.tbgaUpdater = tbgaUpdater;
    }

    @JsonIgnore
    public void setTbgaCreateTime(final LocalDateTime tbgaCreateTime) {
        this.tbgaCreateTime = tbgaCreateTime;
    }

    @JsonIgnore
    public void setTbgaUpdateTime(final LocalDateTime tbgaUpdateTime) {
        this.tbgaUpdateTime = tbgaUpdateTime;
    }

    public void setTbgaHystrixSwitch(final Integer tbgaHystrixSwitch) {
        this.tbgaHystrixSwitch = tbgaHystrixSwitch;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GatewayApi)) return false;
        GatewayApi other = (GatewayApi) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$tbgaId = this.getTbgaId();
        Object other$tbgaId = other.getTbgaId();
        if (this$tbgaId == null ? other$tbgaId != null : !this$tbgaId.equals(other$tbgaId)) return false;
        Object this$tbgaGroupId = this.getTbgaGroupId();
        Object other$tbgaGroupId = other.getTbgaGroupId();
        if (this$tbgaGroupId == null ? other$tbgaGroupId != null : !this$tbgaGroupId.equals(other$tbgaGroupId))
            return false;
        Object this$tbgaUseTimes = this.getTbgaUseTimes();
        Object other$tbgaUseTimes = other.getTbgaUseTimes();
        if (this$tbgaUseTimes == null ? other$tbgaUseTimes != null : !this$tbgaUseTimes.equals(other$tbgaUseTimes))
            return false;
        Object this$tbgaLimiter = this.getTbgaLimiter();
        Object other$tbgaLimiter = other.getTbgaLimiter();
        if (this$tbgaLimiter == null ? other$tbgaLimiter != null : !this$tbgaLimiter.equals(other$tbgaLimiter))
            return false;
        Object this$tbgaTimeOut = this.getTbgaTimeOut();
        Object other$tbgaTimeOut = other.getTbgaTimeOut();
        if (this$tbgaTimeOut == null ? other$tbgaTimeOut != null : !this$tbgaTimeOut.equals(other$tbgaTimeOut))
            return false;
        Object this$tbgaStatus = this.getTbgaStatus();
        Object other$tbgaStatus = other.getTbgaStatus();
        if (this$tbgaStatus == null ? other$tbgaStatus != null : !this$tbgaStatus.equals(other$tbgaStatus))
            return false;
        Object this$tbgaQtpFlag = this.getTbgaQtpFlag();
        Object other$tbgaQtpFlag = other.getTbgaQtpFlag();
        if (this$tbgaQtpFlag == null ? other$tbgaQtpFlag != null : !this$tbgaQtpFlag.equals(other$tbgaQtpFlag))
            return false;
        Object this$tbgaQtpStatus = this.getTbgaQtpStatus();
        Object other$tbgaQtpStatus = other.getTbgaQtpStatus();
        if (this$tbgaQtpStatus == null ? other$tbgaQtpStatus != null : !this$tbgaQtpStatus.equals(other$tbgaQtpStatus))
            return false;
        Object this$tbgaCreater = this.getTbgaCreater();
        Object other$tbgaCreater = other.getTbgaCreater();
        if (this$tbgaCreater == null ? other$tbgaCreater != null : !this$tbgaCreater.equals(other$tbgaCreater))
            return false;
        Object this$tbgaUpdater = this.getTbgaUpdater();
        Object other$tbgaUpdater = other.getTbgaUpdater();
        if (this$tbgaUpdater == null ? other$tbgaUpdater != null : !this$tbgaUpdater.equals(other$tbgaUpdater))
            return false;
        Object this$tbgaHystrixSwitch = this.getTbgaHystrixSwitch();
        Object other$tbgaHystrixSwitch = other.getTbgaHystrixSwitch();
        if (this$tbgaHystrixSwitch == null ? other$tbgaHystrixSwitch != null : !this$tbgaHystrixSwitch.equals(other$tbgaHystrixSwitch))
            return false;
        Object this$tbgaName = this.getTbgaName();
        Object other$tbgaName = other.getTbgaName();
        if (this$tbgaName == null ? other$tbgaName != null : !this$tbgaName.equals(other$tbgaName)) return false;
        Object this$tbgaVersion = this.getTbgaVersion();
        Object other$tbgaVersion = other.getTbgaVersion();
        if (this$tbgaVersion == null ? other$tbgaVersion != null : !this$tbgaVersion.equals(other$tbgaVersion))
            return false;
        Object this$tbgaDomain = this.getTbgaDomain();
        Object other$tbgaDomain = other.getTbgaDomain();
        if (this$tbgaDomain == null ? other$tbgaDomain != null : !this$tbgaDomain.equals(other$tbgaDomain))
            return false;
        Object this$tbgaRemark = this.getTbgaRemark();
        Object other$tbgaRemark = other.getTbgaRemark();
        if (this$tbgaRemark == null ? other$tbgaRemark != null : !this$tbgaRemark.equals(other$tbgaRemark))
            return false;
        Object this$tbgaReleaseMark = this.getTbgaReleaseMark();
        Object other$tbgaReleaseMark = other.getTbgaReleaseMark();
        if (this$tbgaReleaseMark == null ? other$tbgaReleaseMark != null : !this$tbgaReleaseMark.equals(other$tbgaReleaseMark))
            return false;
        Object this$tbgaProtocol = this.getTbgaProtocol();
        Object other$tbgaProtocol = other.getTbgaProtocol();
        if (this$tbgaProtocol == null ? other$tbgaProtocol != null : !this$tbgaProtocol.equals(other$tbgaProtocol))
            return false;
        Object this$tbaaServiceProtocol = this.getTbaaServiceProtocol();
        Object other$tbaaServiceProtocol = other.getTbaaServiceProtocol();
        if (this$tbaaServiceProtocol == null ? other$tbaaServiceProtocol != null : !this$tbaaServiceProtocol.equals(other$tbaaServiceProtocol))
            return false;
        Object this$tbgaMethod = this.getTbgaMethod();
        Object other$tbgaMethod = other.getTbgaMethod();
        if (this$tbgaMethod == null ? other$tbgaMethod != null : !this$tbgaMethod.equals(other$tbgaMethod))
            return false;
        Object this$tbgaPath = this.getTbgaPath();
        Object other$tbgaPath = other.getTbgaPath();
        if (this$tbgaPath == null ? other$tbgaPath != null : !this$tbgaPath.equals(other$tbgaPath)) return false;
        Object this$tbgaServicePath = this.getTbgaServicePath();
        Object other$tbgaServicePath = other.getTbgaServicePath();
        if (this$tbgaServicePath == null ? other$tbgaServicePath != null : !this$tbgaServicePath.equals(other$tbgaServicePath))
            return false;
        Object this$tbgaParam = this.getTbgaParam();
        Object other$tbgaParam = other.getTbgaParam();
        if (this$tbgaParam == null ? other$tbgaParam != null : !this$tbgaParam.equals(other$tbgaParam)) return false;
        Object this$tbgaCheckurl = this.getTbgaCheckurl();
        Object other$tbgaCheckurl = other.getTbgaCheckurl();
        if (this$tbgaCheckurl == null ? other$tbgaCheckurl != null : !this$tbgaCheckurl.equals(other$tbgaCheckurl))
            return false;
        Object this$tbgaParamType = this.getTbgaParamType();
        Object other$tbgaParamType = other.getTbgaParamType();
        if (this$tbgaParamType == null ? other$tbgaParamType != null : !this$tbgaParamType.equals(other$tbgaParamType))
            return false;
        Object this$tagaSystemParam = this.getTagaSystemParam();
        Object other$tagaSystemParam = other.getTagaSystemParam();
        if (this$tagaSystemParam == null ? other$tagaSystemParam != null : !this$tagaSystemParam.equals(other$tagaSystemParam))
            return false;
        Object this$tbgaServiceAddress = this.getTbgaServiceAddress();
        Object other$tbgaServiceAddress = other.getTbgaServiceAddress();
        if (this$tbgaServiceAddress == null ? other$tbgaServiceAddress != null : !this$tbgaServiceAddress.equals(other$tbgaServiceAddress))
            return false;
        Object this$tbgaResponseType = this.getTbgaResponseType();
        Object other$tbgaResponseType = other.getTbgaResponseType();
        if (this$tbgaResponseType == null ? other$tbgaResponseType != null : !this$tbgaResponseType.equals(other$tbgaResponseType))
            return false;
        Object this$tbgaSuccessResult = this.getTbgaSuccessResult();
        Object other$tbgaSuccessResult = other.getTbgaSuccessResult();
        if (this$tbgaSuccessResult == null ? other$tbgaSuccessResult != null : !this$tbgaSuccessResult.equals(other$tbgaSuccessResult))
            return false;
        Object this$tbgaFailResult = this.getTbgaFailResult();
        Object other$tbgaFailResult = other.getTbgaFailResult();
        if (this$tbgaFailResult == null ? other$tbgaFailResult != null : !this$tbgaFailResult.equals(other$tbgaFailResult))
            return false;
        Object this$tbgaSuccessTabledata = this.getTbgaSuccessTabledata();
        Object other$tbgaSuccessTabledata = other.getTbgaSuccessTabledata();
        if (this$tbgaSuccessTabledata == null ? other$tbgaSuccessTabledata != null : !this$tbgaSuccessTabledata.equals(other$tbgaSuccessTabledata))
            return false;
        Object this$tbgaFailTabledata = this.getTbgaFailTabledata();
        Object other$tbgaFailTabledata = other.getTbgaFailTabledata();
        if (this$tbgaFailTabledata == null ? other$tbgaFailTabledata != null : !this$tbgaFailTabledata.equals(other$tbgaFailTabledata))
            return false;
        Object this$tbgaErrorCode = this.getTbgaErrorCode();
        Object other$tbgaErrorCode = other.getTbgaErrorCode();
        if (this$tbgaErrorCode == null ? other$tbgaErrorCode != null : !this$tbgaErrorCode.equals(other$tbgaErrorCode))
            return false;
        Object this$tbgaQtpQueryParam = this.getTbgaQtpQueryParam();
        Object other$tbgaQtpQueryParam = other.getTbgaQtpQueryParam();
        if (this$tbgaQtpQueryParam == null ? other$tbgaQtpQueryParam != null : !this$tbgaQtpQueryParam.equals(other$tbgaQtpQueryParam))
            return false;
        Object this$tbgaQtpBodyParam = this.getTbgaQtpBodyParam();
        Object other$tbgaQtpBodyParam = other.getTbgaQtpBodyParam();
        if (this$tbgaQtpBodyParam == null ? other$tbgaQtpBodyParam != null : !this$tbgaQtpBodyParam.equals(other$tbgaQtpBodyParam))
            return false;
        Object this$tbgaQtpTime = this.getTbgaQtpTime();
        Object other$tbgaQtpTime = other.getTbgaQtpTime();
        if (this$tbgaQtpTime == null ? other$tbgaQtpTime != null : !this$tbgaQtpTime.equals(other$tbgaQtpTime))
            return false;
        Object this$tbgaCreateTime = this.getTbgaCreateTime();
        Object other$tbgaCreateTime = other.getTbgaCreateTime();
        if (this$tbgaCreateTime == null ? other$tbgaCreateTime != null : !this$tbgaCreateTime.equals(other$tbgaCreateTime))
            return false;
        Object this$tbgaUpdateTime = this.getTbgaUpdateTime();
        Object other$tbgaUpdateTime = other.getTbgaUpdateTime();
        if (this$tbgaUpdateTime == null ? other$tbgaUpdateTime != null : !this$tbgaUpdateTime.equals(other$tbgaUpdateTime))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GatewayApi;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $tbgaId = this.getTbgaId();
        result = result * PRIME + ($tbgaId == null ? 43 : $tbgaId.hashCode());
        Object $tbgaGroupId = this.getTbgaGroupId();
        result = result * PRIME + ($tbgaGroupId == null ? 43 : $tbgaGroupId.hashCode());
        Object $tbgaUseTimes = this.getTbgaUseTimes();
        result = result * PRIME + ($tbgaUseTimes == null ? 43 : $tbgaUseTimes.hashCode());
        Object $tbgaLimiter = this.getTbgaLimiter();
        result = result * PRIME + ($tbgaLimiter == null ? 43 : $tbgaLimiter.hashCode());
        Object $tbgaTimeOut = this.getTbgaTimeOut();
        result = result * PRIME + ($tbgaTimeOut == null ? 43 : $tbgaTimeOut.hashCode());
        Object $tbgaStatus = this.getTbgaStatus();
        result = result * PRIME + ($tbgaStatus == null ? 43 : $tbgaStatus.hashCode());
        Object $tbgaQtpFlag = this.getTbgaQtpFlag();
        result = result * PRIME + ($tbgaQtpFlag == null ? 43 : $tbgaQtpFlag.hashCode());
        Object $tbgaQtpStatus = this.getTbgaQtpStatus();
        result = result * PRIME + ($tbgaQtpStatus == null ? 43 : $tbgaQtpStatus.hashCode());
        Object $tbgaCreater = this.getTbgaCreater();
        result = result * PRIME + ($tbgaCreater == null ? 43 : $tbgaCreater.hashCode());
        Object $tbgaUpdater = this.getTbgaUpdater();
        result = result * PRIME + ($tbgaUpdater == null ? 43 : $tbgaUpdater.hashCode());
        Object $tbgaHystrixSwitch = this.getTbgaHystrixSwitch();
        result = result * PRIME + ($tbgaHystrixSwitch == null ? 43 : $tbgaHystrixSwitch.hashCode());
        Object $tbgaName = this.getTbgaName();
        result = result * PRIME + ($tbgaName == null ? 43 : $tbgaName.hashCode());
        Object $tbgaVersion = this.getTbgaVersion();
        result = result * PRIME + ($tbgaVersion == null ? 43 : $tbgaVersion.hashCode());
        Object $tbgaDomain = this.getTbgaDomain();
        result = result * PRIME + ($tbgaDomain == null ? 43 : $tbgaDomain.hashCode());
        Object $tbgaRemark = this.getTbgaRemark();
        result = result * PRIME + ($tbgaRemark == null ? 43 : $tbgaRemark.hashCode());
        Object $tbgaReleaseMark = this.getTbgaReleaseMark();
        result = result * PRIME + ($tbgaReleaseMark == null ? 43 : $tbgaReleaseMark.hashCode());
        Object $tbgaProtocol = this.getTbgaProtocol();
        result = result * PRIME + ($tbgaProtocol == null ? 43 : $tbgaProtocol.hashCode());
        Object $tbaaServiceProtocol = this.getTbaaServiceProtocol();
        result = result * PRIME + ($tbaaServiceProtocol == null ? 43 : $tbaaServiceProtocol.hashCode());
        Object $tbgaMethod = this.getTbgaMethod();
        result = result * PRIME + ($tbgaMethod == null ? 43 : $tbgaMethod.hashCode());
        Object $tbgaPath = this.getTbgaPath();
        result = result * PRIME + ($tbgaPath == null ? 43 : $tbgaPath.hashCode());
        Object $tbgaServicePath = this.getTbgaServicePath();
        result = result * PRIME + ($tbgaServicePath == null ? 43 : $tbgaServicePath.hashCode());
        Object $tbgaParam = this.getTbgaParam();
        result = result * PRIME + ($tbgaParam == null ? 43 : $tbgaParam.hashCode());
        Object $tbgaCheckurl = this.getTbgaCheckurl();
        result = result * PRIME + ($tbgaCheckurl == null ? 43 : $tbgaCheckurl.hashCode());
        Object $tbgaParamType = this.getTbgaParamType();
        result = result * PRIME + ($tbgaParamType == null ? 43 : $tbgaParamType.hashCode());
        Object $tagaSystemParam = this.getTagaSystemParam();
        result = result * PRIME + ($tagaSystemParam == null ? 43 : $tagaSystemParam.hashCode());
        Object $tbgaServiceAddress = this.getTbgaServiceAddress();
        result = result * PRIME + ($tbgaServiceAddress == null ? 43 : $tbgaServiceAddress.hashCode());
        Object $tbgaResponseType = this.getTbgaResponseType();
        result = result * PRIME + ($tbgaResponseType == null ? 43 : $tbgaResponseType.hashCode());
        Object $tbgaSuccessResult = this.getTbgaSuccessResult();
        result = result * PRIME + ($tbgaSuccessResult == null ? 43 : $tbgaSuccessResult.hashCode());
        Object $tbgaFailResult = this.getTbgaFailResult();
        result = result * PRIME + ($tbgaFailResult == null ? 43 : $tbgaFailResult.hashCode());
        Object $tbgaSuccessTabledata = this.getTbgaSuccessTabledata();
        result = result * PRIME + ($tbgaSuccessTabledata == null ? 43 : $tbgaSuccessTabledata.hashCode());
        Object $tbgaFailTabledata = this.getTbgaFailTabledata();
        result = result * PRIME + ($tbgaFailTabledata == null ? 43 : $tbgaFailTabledata.hashCode());
        Object $tbgaErrorCode = this.getTbgaErrorCode();
        result = result * PRIME + ($tbgaErrorCode == null ? 43 : $tbgaErrorCode.hashCode());
        Object $tbgaQtpQueryParam = this.getTbgaQtpQueryParam();
        result = result * PRIME + ($tbgaQtpQueryParam == null ? 43 : $tbgaQtpQueryParam.hashCode());
        Object $tbgaQtpBodyParam = this.getTbgaQtpBodyParam();
        result = result * PRIME + ($tbgaQtpBodyParam == null ? 43 : $tbgaQtpBodyParam.hashCode());
        Object $tbgaQtpTime = this.getTbgaQtpTime();
        result = result * PRIME + ($tbgaQtpTime == null ? 43 : $tbgaQtpTime.hashCode());
        Object $tbgaCreateTime = this.getTbgaCreateTime();
        result = result * PRIME + ($tbgaCreateTime == null ? 43 : $tbgaCreateTime.hashCode());
        Object $tbgaUpdateTime = this.getTbgaUpdateTime();
        result = result * PRIME + ($tbgaUpdateTime == null ? 43 : $tbgaUpdateTime.hashCode());
        return result;
    }
}
