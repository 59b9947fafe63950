package com.garvivex.iot.gw.cccgw.api.core.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface GatewayApiService extends IService<GatewayApi> {

}
