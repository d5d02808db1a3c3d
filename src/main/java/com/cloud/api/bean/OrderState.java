/*
 * The answer of getOrderState; explain holds the server's text that goes with the state.
 */
package com.cloud.api.bean;

/**
 * Whether an order took effect: orderState 1 success, 2 failed, 3 warning.
 */
public class OrderState {

    private Integer orderState;
    private String explain;

    public Integer getOrderState() {
        return orderState;
    }

    public String getExplain() {
        return explain;
    }
}
