/*
 * Generic envelope for each server answer; data holds the typed payload, such as a PageResult for
 * list requests, and matters only when code is 0.
 */
package com.cloud.api.response;

/**
 * The envelope of every server answer: code 0 means success, any other code a refusal that
 * the message explains.
 */
public class ApiResponse<T> {

    private Integer code;
    private String message;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
