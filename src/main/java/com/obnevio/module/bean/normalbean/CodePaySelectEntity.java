package com.obnevio.module.bean.normalbean;

import java.io.Serializable;

/**
 * A pay option of the code-pay lists (a card, the coin balance, the cash balance or a coupon).
 * type is the pay type sent with the order, money the hint shown beside the name.
 */
public class CodePaySelectEntity implements Serializable {

    private String name;
    private int icon;
    private String money;
    private String type;
    private String cardType;
    private String deviceName;
    private boolean enabled;

    public CodePaySelectEntity(String name, String cardType, String deviceName, int icon, String type, boolean enabled, String money) {
        this.name = name;
        this.cardType = cardType;
        this.deviceName = deviceName;
        this.icon = icon;
        this.type = type;
        this.enabled = enabled;
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
