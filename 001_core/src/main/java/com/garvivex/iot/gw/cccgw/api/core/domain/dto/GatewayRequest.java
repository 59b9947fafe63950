/*
 * Carries the gateway credentials of one call (app id, timestamp, sign, encryption mode) and an
 * optional URL prefix length. Because it extends BaseObject, logging it prints JSON. The /api
 * controller fills it from headers, parameters or attributes, and /api2 binds it from the JSON
 * body.
 */
package com.garvivex.iot.gw.cccgw.api.core.domain.dto;

import com.garvivex.iot.gw.cccgw.api.core.domain.base.BaseObject;

public class GatewayRequest extends BaseObject {

	private String gatewayAppId;

	private String gatewayTimestamp;

	private String gatewaySign;

	/**
	 * 加密模式
	 */
	private String gatewayEncryption;

	/**
	 * 使用url前缀长度
	 */
	private Integer baseUrlLen;

	public String getGatewayAppId() {
		return gatewayAppId;
	}

	public String getGatewayTimestamp() {
		return gatewayTimestamp;
	}

	public String getGatewaySign() {
		return gatewaySign;
	}

	public String getGatewayEncryption() {
		return gatewayEncryption;
	}

	/**
	 * An Integer that stays null unless set; both controllers put their prefix length on SysReq
	 * instead.
	 */
	public Integer getBaseUrlLen() {
		return baseUrlLen;
	}

	public void setGatewayAppId(final String gatewayAppId) {
		this.gatewayAppId = gatewayAppId;
	}

	public void setGatewayTimestamp(final String gatewayTimestamp) {
		this.gatewayTimestamp = gatewayTimestamp;
	}

	public void setGatewaySign(final String gatewaySign) {
		this.gatewaySign = gatewaySign;
	}

	public void setGatewayEncryption(final String gatewayEncryption) {
		this.gatewayEncryption = gatewayEncryption;
	}

	public void setBaseUrlLen(final Integer baseUrlLen) {
		this.baseUrlLen = baseUrlLen;
	}
}
