package com.garvivex.iot.gw.cccgw.api.core.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garvivex.iot.gw.cccgw.api.core.entity.GatewayApplication;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface GatewayApplicationMapper extends BaseMapper<GatewayApplication> {

}
