/*
 * Unchecked wrapper that keeps the underlying failure as its cause beside a readable message.
 */
package com.cloud.api.exception;

/**
 * The server failed: an HTTP error status or a body that cannot be read.
 */
public class ServerException extends RuntimeException {

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
