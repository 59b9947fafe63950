/*
 * Holds a user profile that is read from and written to JSON: identity, contact details, account
 * state, login token and social names. The only derived data comes from setMobile, which keeps the
 * raw number and splits it into an area code and a local number. Jackson JsonFormat patterns fix
 * the text form of the birth date and of the create and update times.
 */
package com.garvivex.iot.gw.cccgw.api.core.domain.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Fields start as null except izPassword. Setters store values unchanged, and setMobile is the
 * only one that fills other fields.
 */
public class UserInfoVo {

    /**
     * 应用名称
     */
    private String appName;
    private Long id;
    private String mobile;

    private String nickName;

    private String userName;

    private String email;

    private String picUrl;

    private Integer sex;

    /**
     * Jackson writes and reads this as year-month-day text only, so any time of day in the Date
     * does not appear in the output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date birthDate;

    private String provinceCity;

    private String area;

    private Integer userStatus;

    private Integer userType;

    private String realName;

    private String partnerId;

    /**
     * Written and read as year-month-day followed by 24-hour hours, minutes and seconds.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    private String remark;

    private String token;    //登陆令牌

    private Long tokenExpire;

    private Integer loginAppType;

    private String registrationId;

    private Integer totalUsers;

    private Integer totalFans;

    /**
     * APP 后台链接
     */
    private String backUrl;


    /**
     * 会员等级成长值
     */
    private Integer memberGrowthValue;

    private String wxNickname;

    private String qqNickname;

    private String appleFullname;

    /**
     * 登录授权唯一标识
     */
    private String uniqueKey;

    /**
     * 是否官方认证标志
     */
    private Integer officialCertification;

    /**
     * 手机区域码
     */
    private String zoneCode;

    /**
     * 是否包含登录密码
     */
    private Boolean izPassword = true;

    /**
     * 登录类型
     */
    private String loginType;

    /**
     * Derived by setMobile from the mobile string, and set to "86" when the number contains no
     * ")".
     */
    private String areaCode;
    /**
     * The part of the mobile after ")", or the whole number when there is no ")".
     */
    private String mobileNoCode;

    /**
     * 设备ID
     */
    private String deviceId;


    /**
     * 设置手机号，并拆分出区号与号码，无区号时默认86
     */
    public void setMobile(String phoneNums) {
        // A null, empty or whitespace-only input is ignored, leaving mobile, areaCode and
        // mobileNoCode as they were rather than clearing them.
        if (StringUtils.isNotBlank(phoneNums)) {
            this.mobile = phoneNums;
            // A ")" marks an area-code prefix, so "(852)55501234" gives areaCode "852" and
            // mobileNoCode "55501234".
            if(phoneNums.contains(")")){
                // Limit -1 keeps trailing empty pieces, so "(852)" still yields two elements.
                // mobileNoCode then becomes "" instead of the index lookup failing.
                String[] split = phoneNums.split("\\)", -1);
                // Every "(" before the first ")" is removed, not only a leading one, so
                // "852)55501234" gives the same areaCode "852".
                this.areaCode = split[0].replace("(","");
                this.mobileNoCode = split[1];
            }else {
                // A number without ")" counts as local under the default code, so "5550100" gives
                // areaCode "86" and mobileNoCode "5550100".
                this.areaCode = "86";
                this.mobileNoCode = phoneNums;
            }

        }
    }


    public String getAppName() {
        return appName;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the raw string exactly as passed to setMobile, including any "(code)" prefix.
     */
    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getSex() {
        return sex;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getProvinceCity() {
        return provinceCity;
    }

    public String getArea() {
        return area;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getRealName() {
        return realName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getToken() {
        return token;
    }

    public Long getTokenExpire() {
        return tokenExpire;
    }

    public Integer getLoginAppType() {
        return loginAppType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public Integer getTotalUsers() {
        return totalUsers;
    }

    public Integer getTotalFans() {
        return totalFans;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public Integer getMemberGrowthValue() {
        return memberGrowthValue;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public String getQqNickname() {
        return qqNickname;
    }

    public String getAppleFullname() {
        return appleFullname;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public Integer getOfficialCertification() {
        return officialCertification;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    /**
     * Starts as true from the field initializer, so a new object reports that a login password
     * exists until setIzPassword changes it.
     */
    public Boolean getIzPassword() {
        return izPassword;
    }

    public String getLoginType() {
        return loginType;
    }

    /**
     * Null until setMobile receives a non-blank number or setAreaCode is called.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public String getMobileNoCode() {
        return mobileNoCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAppName(final String appName) {
        this.appName = appName;
    }

    public void setId(final Long id) {
        this.id = id;
    }


    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setPicUrl(final String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSex(final Integer sex) {
        this.sex = sex;
    }

    /**
     * Carries the same pattern as the field, so JSON input in year-month-day form is parsed into
     * the Date.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setBirthDate(final Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setProvinceCity(final String provinceCity) {
        this.provinceCity = provinceCity;
    }

    public void setArea(final String area) {
        this.area = area;
    }

    public void setUserStatus(final Integer userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(final Integer userType) {
        this.userType = userType;
    }

    public void setRealName(final String realName) {
        this.realName = realName;
    }

    public void setPartnerId(final String partnerId) {
        this.partnerId = partnerId;
    }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void setTokenExpire(final Long tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public void setLoginAppType(final Integer loginAppType) {
        this.loginAppType = loginAppType;
    }

    public void setRegistrationId(final String registrationId) {
        this.registrationId = registrationId;
    }

    public void setTotalUsers(final Integer totalUsers) {
        this.totalUsers = totalUsers;
    }

    public void setTotalFans(final Integer totalFans) {
        this.totalFans = totalFans;
    }

    public void setBackUrl(final String backUrl) {
        this.backUrl = backUrl;
    }

    public void setMemberGrowthValue(final Integer memberGrowthValue) {
        this.memberGrowthValue = memberGrowthValue;
    }

    public void setWxNickname(final String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public void setQqNickname(final String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public void setAppleFullname(final String appleFullname) {
        this.appleFullname = appleFullname;
    }

    public void setUniqueKey(final String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setOfficialCertification(final Integer officialCertification) {
        this.officialCertification = officialCertification;
    }

    public void setZoneCode(final String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public void setIzPassword(final Boolean izPassword) {
        this.izPassword = izPassword;
    }

    public void setLoginType(final String loginType) {
        this.loginType = loginType;
    }

    /**
     * mobile has no plain setter, so only setMobile changes it. Setting areaCode or mobileNoCode
     * here leaves mobile untouched, and a later setMobile with a non-blank number overwrites both.
     */
    public void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }

    public void setMobileNoCode(final String mobileNoCode) {
        this.mobileNoCode = mobileNoCode;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }
}
