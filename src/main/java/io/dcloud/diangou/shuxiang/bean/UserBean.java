/*
 * Holds one user's profile: names, avatar, birthday, gender, introduction, mobile number, region
 * path, identifier and payment account details, plus int status values for pay password and
 * authentication. Every field is private and is exposed by a getter and setter that store values
 * unchanged.
 */
package io.dcloud.diangou.shuxiang.bean;

public class UserBean {
    /**
     * The payment account fields alipayAccount, alipayName, wechatName and wxpayAccount are plain
     * strings and stay null until set.
     */
    private String alipayAccount;
    private String alipayName;
    private String avatar;
    private String birthday;
    /**
     * dianCoinReceive is a string, so any numeric handling of it happens outside this class.
     */
    private String dianCoinReceive;
    /**
     * gender, hasPayPassword and isAuth are ints with no range check, and 0 is their value before
     * any setter runs.
     */
    private int gender;
    private int hasPayPassword;
    private String identifier;
    private String introduction;
    private int isAuth;
    private String mobile;
    /**
     * regionPath is kept as one string, and this class does not split it into parts.
     */
    private String regionPath;
    private String username;
    private String wechatName;
    private String wxpayAccount;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDianCoinReceive() {
        return dianCoinReceive;
    }

    public int getGender() {
        return gender;
    }

    public int getHasPayPassword() {
        return hasPayPassword;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegionPath() {
        return regionPath;
    }

    public String getUsername() {
        return username;
    }

    public String getWechatName() {
        return wechatName;
    }

    public String getWxpayAccount() {
        return wxpayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDianCoinReceive(String dianCoinReceive) {
        this.dianCoinReceive = dianCoinReceive;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasPayPassword(int hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegionPath(String regionPath) {
        this.regionPath = regionPath;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setWxpayAccount(String wxpayAccount) {
        this.wxpayAccount = wxpayAccount;
    }
}
