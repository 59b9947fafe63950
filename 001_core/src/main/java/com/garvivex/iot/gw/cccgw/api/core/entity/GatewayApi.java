/*
 * Holds one row of the tb_gateway_api table as a MyBatis-Plus entity. Each instance carries the
 * settings of one gateway API, such as its request path and method, its backend service address
 * and path, its limits, its response samples and its pressure-test values. Values enter only
 * through the setters and leave only through the getters, which pass references straight through
 * with no checks, so null is accepted for every field. Column names follow the field names except
 * where an annotation gives them. Jackson leaves the two timestamp fields out of JSON in both
 * directions.
 */
package com.garvivex.iot.gw.cccgw.api.core.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.garvivex.iot.gw.cccgw.api.core.domain.base.BaseObject;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * MyBatis-Plus binds the class to tb_gateway_api. Lombok's equals and hashCode compare only the
 * fields declared here, so state held in BaseObject is ignored. Two rows that differ only in their
 * update time still count as unequal.
 */
@TableName(value = "tb_gateway_api")
@EqualsAndHashCode(callSuper = false)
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

    /**
     * Java serialization compares this constant instead of one computed from the class shape, so
     * adding or removing fields does not by itself break reading earlier serialized forms. Static
     * fields like this one are also left out of Lombok's equals and hashCode.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until the row has been inserted or loaded. With IdType.AUTO the database assigns the
     * value, and MyBatis-Plus writes the generated key back into this field after the insert.
     */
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

    /**
     * Under MyBatis-Plus's default camel-to-underscore mapping this property reads the column
     * tbaa_service_protocol. Its prefix is therefore part of the column name, and renaming the
     * field to match the others would change which column it maps to.
     */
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

    /**
     * The annotation names the column tbga_checkUrl with a capital U, whereas default mapping of
     * this field name would give tbga_checkurl. Renaming the field leaves the column fixed by the
     * annotation.
     */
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

    /**
     * As with the service protocol, default mapping sends this property to the column
     * taga_system_param, so the prefix of the field name decides the column.
     */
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

    /**
     * This field and the other numeric fields use wrapper types, so a column with no value arrives
     * as null rather than zero. Callers that unbox them into int or long get a
     * NullPointerException unless they check for null first.
     */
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

    /**
     * The getter carries no annotation of its own, but Jackson applies the field's JsonIgnore to
     * the whole property. This value is therefore never written into JSON output even though it is
     * readable in code.
     */
    public LocalDateTime getTbgaCreateTime() {
        return tbgaCreateTime;
    }

    public LocalDateTime getTbgaUpdateTime() {
        return tbgaUpdateTime;
    }

    public Integer getTbgaHystrixSwitch() {
        return tbgaHystrixSwitch;
    }

    /**
     * Sets the primary key that MyBatis-Plus by-id operations use to find the row. The value is
     * stored as given, with no check for null or for whether the row exists.
     */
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

    /**
     * The value goes to the tbga_checkUrl column named on the field, not to a column derived from
     * the setter name.
     */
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

    /**
     * Together with the field annotation, this stops JSON input from setting the creation time.
     * The value can only come from code or from the loaded database row.
     */
    @JsonIgnore
    public void setTbgaCreateTime(final LocalDateTime tbgaCreateTime) {
        this.tbgaCreateTime = tbgaCreateTime;
    }

    /**
     * As with the creation time, JSON input cannot set the update time. It has to be set in code
     * before saving or come from the loaded row.
     */
    @JsonIgnore
    public void setTbgaUpdateTime(final LocalDateTime tbgaUpdateTime) {
        this.tbgaUpdateTime = tbgaUpdateTime;
    }

    /**
     * Stores the breaker switch value as given, with no check against any set of allowed values.
     * Null leaves the switch unset.
     */
    public void setTbgaHystrixSwitch(final Integer tbgaHystrixSwitch) {
        this.tbgaHystrixSwitch = tbgaHystrixSwitch;
    }
}
