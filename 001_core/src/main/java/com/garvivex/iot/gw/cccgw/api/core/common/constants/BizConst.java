/*
 * Holds the request header name that carries the tenant code.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.constants;

public class BizConst {
    public interface TspHeaderKey {
        /**
         *  租户编码
         */
        String TENANT_CODE_KEY="tsp-tenant-code";
    }
}
