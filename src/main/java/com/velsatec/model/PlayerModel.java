/*
 * Holds a game role's server, identity, progress, guild and profession details, plus an event
 * type. All of the data is held as plain strings. QuickSdk.submitPlayer copies every string field
 * one-to-one into a QuickSDK GameRoleInfo. It then uses type only to decide how many times that
 * info is sent. Nothing here validates the values, and unset fields stay null.
 */
package com.velsatec.model;

/**
 * 向SDK上报角色信息的参数实体类.
 */
public class PlayerModel {

    // 上传角色类型
    public final static int TYPE_ENTER_GAME = 1; // 游戏开始时
    /**
     * Only this value changes behaviour in QuickSdk.submitPlayer, which adds a setGameRoleInfo
     * call with true before the usual call with false.
     */
    public final static int TYPE_CREATE_ROLE = 2;// 创建角色时
    /**
     * This type, TYPE_LEVEL_UP and TYPE_EXIT get no special handling in QuickSdk.submitPlayer;
     * each is sent with a single setGameRoleInfo call whose flag is false.
     */
    public final static int TYPE_ROLE_INFO = 3; // 角色信息更新时 如基本信息 如仙侠游戏关系链
    public final static int TYPE_LEVEL_UP = 4; // 角色升级时
    public final static int TYPE_EXIT = 5;    //退出游戏时
    /**
     * Defaults to 0, which matches no TYPE_ constant.
     */
    private int type;

    // 区服信息
    private String serverID; // 服ID
    private String serverName; // 服名

    // 角色信息
    private String gameRoleName; // 角色名
    private String gameRoleID; // 角色ID
    /**
     * Numeric-looking values such as balance, VIP level, role level and power are kept as strings
     * and passed through without parsing, so their format is whatever the game supplies.
     */
    private String gameRoleBalance;   //游戏余额
    private String vipLevel; // vip等级
    private String gameRoleLevel; // 角色等级
    private String partyName; // 帮派
    private String roleCreateTime; // 创建角色时间
    private String gameRoleGender; //角色性别
    private String gameRolePower; //角色战力

    // 帮派、职业及关系链参数
    private String partyId; // 帮派id
    private String partyRoleId;    //帮会职位id
    private String partyRoleName;  //帮会职位名字
    private String professionId;    //职业id
    private String profession;      //职业名字
    /**
     * Carried as a single string; this class imposes no format on it.
     */
    private String friendlist;      //仙侠游戏关系链

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public String getGameRoleBalance() {
        return gameRoleBalance;
    }

    public void setGameRoleBalance(String gameRoleBalance) {
        this.gameRoleBalance = gameRoleBalance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getGameRoleGender() {
        return gameRoleGender;
    }

    public void setGameRoleGender(String gameRoleGender) {
        this.gameRoleGender = gameRoleGender;
    }

    public String getGameRolePower() {
        return gameRolePower;
    }

    public void setGameRolePower(String gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getFriendlist() {
        return friendlist;
    }

    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }

    /**
     * Returns 0 when setType was never called, and submitPlayer then treats the report like any
     * type other than TYPE_CREATE_ROLE.
     */
    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; nothing checks it against the TYPE_ constants.
     */
    public void setType(int type) {
        this.type = type;
    }
}
