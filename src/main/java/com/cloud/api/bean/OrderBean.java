/*
 * Returned by the order-creating calls; its orderNo goes to takeBagOrderEffect and getOrderState.
 */
package com.cloud.api.bean;

/**
 * A created order; the payment dialog pays and confirms it by orderNo.
 */
public class OrderBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
