package com.garvivex.iot.gw.cccgw.api.core.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApplication;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface GatewayApplicationService extends IService<GatewayApplication> {

}
