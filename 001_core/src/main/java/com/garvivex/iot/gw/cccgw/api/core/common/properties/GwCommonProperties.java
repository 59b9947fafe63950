/*
 * Binds the gw.common settings, which can be refreshed at runtime, and turns the timeout switch
 * string into a boolean.
 */
package com.garvivex.iot.gw.cccgw.api.core.common.properties;

import java.io.Serializable;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

@Data
@RefreshScope
@Component
@ConfigurationProperties(prefix = "gw.common")
public class GwCommonProperties implements Serializable {

    /**
     * 是否校验超时
     */
    private String checkTimeoutSwitch;

    /**
     * 是否校验超时
     *
     * @return 是否校验
     */
    public boolean isCheckTimeout() {
        // Only the exact string "0" turns the check off. Null, "1" or any other value, such as
        // "false", leaves it on.
        return !"0".equals(this.checkTimeoutSwitch);
    }

}
