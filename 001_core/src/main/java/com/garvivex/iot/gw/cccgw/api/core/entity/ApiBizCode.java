/*
 * Maps one row of table tb_api_biz_code through MyBatis-Plus: a business error code with its
 * message and status. The database's auto-increment assigns tbbc_id on insert. Lombok's equals and
 * hashCode compare only these declared fields.
 */
package com.garvivex.iot.gw.cccgw.api.core.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garvivex.iot.gw.cccgw.api.core.domain.base.BaseObject;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 业务错误码管理
 */
@Getter
@Setter
@EqualsAndHashCode
@TableName("tb_api_biz_code")
public class ApiBizCode extends BaseObject {
	private static final long serialVersionUID = 1L;
	/**
	 * 业务错误码ID
	 */
	@TableId(value = "tbbc_id", type = IdType.AUTO)
	private Long tbbcId;
	/**
	 * 业务错误码编码
	 */
	private String tbbcCode;
	/**
	 * 业务错误码信息
	 */
	private String tbbcMsg;
	/**
	 * 状态
	 */
	private Integer tbbcStatus;
}
