/*
 * Maps one tb_gateway_application row to a MyBatis-Plus entity holding an application's identity,
 * key and secret, status, audit users and times, and tenant code; Lombok generates accessors and
 * equality that skips BaseObject's fields.
 */
package com.garvivex.iot.gw.cccgw.api.core.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.garvivex.iot.gw.cccgw.api.core.domain.base.BaseObject;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalDateTime;

@TableName("tb_gateway_application")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class GatewayApplication extends BaseObject {

    /**
     * Fixed id so serialized forms stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @TableId(value = "tbga_id", type = IdType.AUTO)
    private Long tbgaId;

    /**
     * 平台编号
     */
    private String tbgaUuid;

    /**
     * 平台名称
     */
    private String tbgaName;

    /**
     * 平台描述
     */
    private String tbgaRemark;

    /**
     * 应用KEY
     */
    private String tbgaAppKey;

    /**
     * 应用密钥
     */
    private String tbgaAppSecret;

    /**
     * 启用/停用
     */
    private Integer tbgaStatus;

    /**
     * 创建人
     */
    private Integer tbgaCreater;

    /**
     * 更新人
     */
    private Integer tbgaUpdater;

    /**
     * 创建时间
     */
    @JsonIgnore
    private LocalDateTime tbgaCreateTime;

    /**
     * 更新时间
     */
    @JsonIgnore
    private LocalDateTime tbgaUpdateTime;

    /**
     * 租户编码
     */
    private String tbgaTenantCode;


}
