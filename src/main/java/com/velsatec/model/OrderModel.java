/*
 * Carries one recharge order parsed from the kwin_recharge JSON: the server and role data, then
 * the goods and money data. There are only getters, and the JSON keys in QuickSdkTest match the
 * field names exactly, including the lower-case goodsdesc. The payment request splits these fields
 * into an order part and a role part. In that request gameRoleBalance goes out as gameBalance,
 * gameRoleLevel as gameUserLevel and goodsdesc as goodsDesc.
 */
package com.velsatec.model;

/**
 * 充值订单参数实体类, filled from the JS order JSON. Role fields are Strings as in PlayerModel.
 */
public class OrderModel {

    // 区服及角色信息
    private String serverID; // 服ID
    private String serverName; // 服名
    private String gameRoleName; // 角色名
    private String gameRoleID; // 角色ID
    private String roleCreateTime; // 创建角色时间
    private String gameRoleLevel; // 角色等级
    private String vipLevel; // vip等级
    private String gameRoleBalance; // 游戏余额
    private String partyName; // 帮派

    // 订单信息
    private String cpOrderID; // CP订单号
    private String goodsName; // 道具名称
    /**
     * Nothing here checks count, price and amount against each other. The test sends count 3,
     * price 6.0 and amount 18.0, and each one reaches the payment log exactly as given.
     */
    private int count; // 购买道具数量
    private double amount; // 支付总金额
    private String goodsID; // CP商品的ID
    private String goodsdesc; // 商品描述
    private double price; // 商品单价
    private String extrasParams; // 支付的扩展参数

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getGameRoleBalance() {
        return gameRoleBalance;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsdesc() {
        return goodsdesc;
    }

    public double getPrice() {
        return price;
    }

    public String getExtrasParams() {
        return extrasParams;
    }
}
