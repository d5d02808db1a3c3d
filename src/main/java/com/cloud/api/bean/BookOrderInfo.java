package com.cloud.api.bean;

/**
 * Answer type of a MobileApi request; the app reads none of its fields, so it declares none.
 */
public class BookOrderInfo {
}
