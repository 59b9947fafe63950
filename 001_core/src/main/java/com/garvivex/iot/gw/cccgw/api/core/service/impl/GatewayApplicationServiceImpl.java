package com.garvivex.iot.gw.cccgw.api.core.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApplication;
import com.garvivex.iot.gw.cccgw.api.core.mapper.GatewayApplicationMapper;
import com.garvivex.iot.gw.cccgw.api.core.service.GatewayApplicationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 应用服务实现类
 * </p>
 *
 */
@Service
public class GatewayApplicationServiceImpl extends ServiceImpl<GatewayApplicationMapper, GatewayApplication>
        implements GatewayApplicationService {

}
