package com.garvivex.iot.gw.cccgw.api.core.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garvivex.iot.gw.cccgw.api.core.entity.ApplicationAuth;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface ApplicationAuthMapper extends BaseMapper<ApplicationAuth> {

    Long[] selectApiIdsByAppIdForAuth(@Param("appId")Long appId);

}
