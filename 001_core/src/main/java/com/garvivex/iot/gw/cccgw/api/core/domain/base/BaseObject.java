/*
 * Serializable base whose toString renders the object as JSON through JacksonUtil, so subclasses
 * print their fields in logs.
 */
package com.garvivex.iot.gw.cccgw.api.core.domain.base;

import com.garvivex.iot.gw.cccgw.api.core.util.JacksonUtil;

import java.io.Serializable;

/**
 * description: 可序列化基类，toString输出JSON
 *
 */
public class BaseObject implements Serializable {

    @Override
    public String toString() {
        return JacksonUtil.toJsonStr(this);
    }
}
