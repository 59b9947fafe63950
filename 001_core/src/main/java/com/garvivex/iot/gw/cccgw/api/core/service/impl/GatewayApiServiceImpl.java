package com.garvivex.iot.gw.cccgw.api.core.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;
import com.garvivex.iot.gw.cccgw.api.core.mapper.GatewayApiMapper;
import com.garvivex.iot.gw.cccgw.api.core.service.GatewayApiService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * API服务实现类
 * </p>
 *
 */
@Service
public class GatewayApiServiceImpl extends ServiceImpl<GatewayApiMapper, GatewayApi> implements GatewayApiService {

}
