package com.garvivex.iot.gw.cccgw.api.core.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garvivex.iot.gw.cccgw.api.core.entity.ApiApply;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface ApiApplyService extends IService<ApiApply> {

}
