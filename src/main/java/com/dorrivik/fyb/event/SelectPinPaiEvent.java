/*
 * Has two constructors, one per kind of change; receivers test brandidlist against null to learn
 * which kind arrived.
 */
package com.dorrivik.fyb.event;

import java.util.ArrayList;

/**
 * A change of the car filter: a price range (bounds as strings, "" for none) or the chosen brand
 * ids. The fields not given stay null.
 */
public class SelectPinPaiEvent {

    public String price1;
    public String price2;
    public ArrayList<String> brandidlist;

    public SelectPinPaiEvent(String price1, String price2) {
        this.price1 = price1;
        this.price2 = price2;
    }

    /**
     * The list is kept by reference, so later changes the sender makes to it show through to
     * receivers.
     */
    public SelectPinPaiEvent(ArrayList<String> brandidlist) {
        this.brandidlist = brandidlist;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public ArrayList<String> getBrandidlist() {
        return brandidlist;
    }
}
