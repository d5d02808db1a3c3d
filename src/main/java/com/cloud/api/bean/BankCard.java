/*
 * Gson fills it from the card check. It is Serializable, so it can be put in an Intent or Bundle.
 */
package com.cloud.api.bean;

import java.io.Serializable;

/**
 * A bank card as the card-number check returns it.
 */
public class BankCard implements Serializable {

    private String cardNum;
    private String cardBank;
    private String cardType;
    private String userName;

    public String getCardNum() {
        return cardNum;
    }

    /**
     * cardNum and userName are the only fields that can be set locally; the bank and card type
     * come only from the server.
     */
    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardBank() {
        return cardBank;
    }

    public String getCardType() {
        return cardType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
