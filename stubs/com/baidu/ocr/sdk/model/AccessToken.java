// Stand-in for Baidu OCR's AccessToken: the token a sign-in gives.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
