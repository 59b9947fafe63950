/*
 * Unchecked exception built from a GwResultCodeEnum entry. It keeps that entry's code, status and
 * message.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.exception;

import com.garvivex.iot.gw.cccgw.api.core.common.enumeration.GwResultCodeEnum;

public class GatewayException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String msg;
    private final Integer status;
    private final String code;

    public GatewayException(GwResultCodeEnum gwResult) {
        // The message is also passed to RuntimeException, so getMessage() and getMsg() return the
        // same text.
        super(gwResult.getMessage());
        this.status = gwResult.getStatus();
        this.msg = gwResult.getMessage();
        this.code = gwResult.getCode();
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }
}
