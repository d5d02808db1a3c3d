/*
 * Plain holder read by PaymentDialog: the price drives the shown and paid amount, and the other
 * fields go into the created order.
 */
package com.hikvision.park.common.third.payment;

/**
 * What one payment buys: a bag package of a park for a plate.
 */
public class PaymentInfo {

    /** In fen. */
    public int price;
    /** In months. */
    public int duration;
    public int parkId;
    public String plateNo;
    public int plateColor;
}
