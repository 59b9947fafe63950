/*
 * Maps one row of table tb_application_auth through MyBatis-Plus. Each row records that an
 * authorizing user granted an application the use of an API, with a status, a remark, and the
 * authorization, creation and update times. The database's auto-increment fills tbaa_id. Lombok's
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package com.garvivex.iot.gw.cccgw.api.core.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Api应用授权表
 */
@Data
@TableName("tb_application_auth")
public class ApplicationAuth implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 应用授权ID
	 */
	@TableId(value = "tbaa_id", type = IdType.AUTO)
	private Long tbaaId;
	/**
	 * 应用ID
	 */
	private Long tbaaAppId;
	/**
	 * 授权人
	 */
	private Long tbaaAuthUserId;
	/**
	 * 授权API
	 */
	private Long tbaaApiId;
	/**
	 * 状态
	 */
	private Integer tbaaStatus;
	/**
	 * 备注
	 */
	private String tbaaRemark;
	/**
	 * 对应关系授权时间
	 */
	private LocalDateTime tbaaAuthTime;
	/**
	 * 创建时间
	 */
	private LocalDateTime tbaaCreateTime;
	/**
	 * 更新时间
	 */
	private LocalDateTime tbaaUpdateTime;
}
