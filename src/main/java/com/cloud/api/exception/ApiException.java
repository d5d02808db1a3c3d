/*
 * Unchecked, so it passes through Rx chains without declarations; getErrorMessage returns the same
 * text the constructor was given.
 */
package com.cloud.api.exception;

/**
 * The server refused the request; carries the server's own message.
 */
public class ApiException extends RuntimeException {

    public ApiException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
