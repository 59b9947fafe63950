package com.garvivex.iot.gw.cccgw.api.core.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApi;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface GatewayApiMapper extends BaseMapper<GatewayApi> {

}
