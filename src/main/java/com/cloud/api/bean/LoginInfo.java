/*
 * The answer of login; saving the token with CacheManager.saveToken is what lets later requests
 * send it.
 */
package com.cloud.api.bean;

/**
 * The answer to a sign-in: the session token and the signed-in user.
 */
public class LoginInfo {

    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
