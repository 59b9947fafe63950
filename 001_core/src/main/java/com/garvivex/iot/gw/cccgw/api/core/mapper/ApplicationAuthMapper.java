/*
 * Inherits MyBatis-Plus CRUD for tb_application_auth and adds one query of authorized API ids.
 */
package com.garvivex.iot.gw.cccgw.api.core.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garvivex.iot.gw.cccgw.api.core.entity.ApplicationAuth;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface ApplicationAuthMapper extends BaseMapper<ApplicationAuth> {

    @Select("SELECT tbaa_api_id FROM tb_application_auth WHERE tbaa_app_id = #{appId} AND tbaa_status = 1")
    Long[] selectApiIdsByAppIdForAuth(@Param("appId")Long appId);

}
