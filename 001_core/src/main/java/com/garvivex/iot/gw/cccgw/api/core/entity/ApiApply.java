/*
 * Maps one row of table tb_api_apply through MyBatis-Plus. Each row records a user's request to
 * use an API, linking the applicant, the authorizing user, and the API's id and name to a status
 * code. The database's auto-increment fills tbaa_id on insert. Jackson leaves out the three
 * timestamps when converting to or from JSON.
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

/**
 * Lombok generates the accessors and equals/hashCode. Because callSuper keeps its default,
 * equality compares only the fields declared here, not those of BaseObject.
 */
@Getter
@Setter
@EqualsAndHashCode
@TableName("tb_api_apply")
public class ApiApply extends BaseObject {
	private static final long serialVersionUID = 1L;
	/**
	 * 接口申请ID
	 */
	@TableId(value = "tbaa_id", type = IdType.AUTO)
	private Long tbaaId;
	/**
	 * 申请用户
	 */
	private Long tbaaUserId;
	/**
	 * 授权人员ID
	 */
	private Long tbaaAuthUser;
	/**
	 * 接口信息
	 */
	private Long tbaaApiId;
	/**
	 * 接口名称
	 */
	private String tbaaApiName;
	/**
	 * 状态
	 */
	private Integer tbaaStatus;
	/**
	 * 授权时间
	 */
	@JsonIgnore
	private LocalDateTime tbaaAuthTime;
	/**
	 * 创建时间
	 */
	@JsonIgnore
	private LocalDateTime tbaaCreateTime;
	/**
	 * 更新时间
	 */
	@JsonIgnore
	private LocalDateTime tbaaUpdateTime;
}
