/*
 * A mutable pair of strings with setters, so a card can be filled in as its fields are typed;
 * Serializable, so it can be put in a Bundle.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;

/**
 * One pickup card typed on the order screen: its number and password, sent in saveOrder's cardList.
 */
public class PickUpCardBean implements Serializable {

    private String cardId;
    private String pwd;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
