/*
 * Being an IOException, it is caught by code that already handles I/O failures.
 */
package com.cloud.api.exception;

import java.io.IOException;

/**
 * The device has no network connection, so the request was not sent.
 */
public class NetworkUnavailableException extends IOException {

    public NetworkUnavailableException() {
        super("Network unavailable");
    }
}
