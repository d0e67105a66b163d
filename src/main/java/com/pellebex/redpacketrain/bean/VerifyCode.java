/*
 * Carries the token that PasswordView3.onVerifyCodeReceived gets for a verify-code request.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 验证码凭证
 */
public class VerifyCode {
    private String token;

    public String getToken() {
        return token;
    }
}
