package com.elvetor.module.net.api;

import com.elvetor.module.data.protobuf.user.PBUserAccountParams;
import com.elvetor.module.data.protobuf.user.PBUserGetVerifyCodeParams;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

/**
 * The account calls of the app's server: login, registration, profile and bindings.
 * Each call runs through HttpClient and answers on its callback.
 */
public class UserApi {

    /** Has the server text an SMS code to the phone; codeType 1 registers, 2 resets the password, 3 binds the phone. */
    public void sendVerifyCode(String phone, int codeType, ApiCallback callback) {
        HttpClient.getInstance().post("user/verifycode", new PBUserGetVerifyCodeParams(phone, codeType), callback);
    }

    /** Answers PBUserLoginResponse. */
    public void loginByPhone(String phone, String password, ApiCallback callback) {
        HttpClient.getInstance().post("user/login/phone",
                new PBUserAccountParams.Builder().phone(phone).password(password).build(), callback);
    }

    /** Answers PBUserLoginResponse; a WeChat account the server doesn't know yet gets a new user. */
    public void loginByWechat(String openId, String accessToken, String unionId, int uid, ApiCallback callback) {
        HttpClient.getInstance().post("user/login/wechat", new PBUserAccountParams.Builder()
                .openId(openId).accessToken(accessToken).unionId(unionId).uid(uid).build(), callback);
    }

    /** Answers PBUserLoginResponse; inviteCode 0 means none. */
    public void register(String phone, String password, String verifyCode, int inviteCode, ApiCallback callback) {
        registerWithWechat(phone, password, verifyCode, inviteCode, null, null, null, callback);
    }

    /** Registers and binds the WeChat account in one call; answers PBUserLoginResponse. */
    public void registerWithWechat(String phone, String password, String verifyCode, int inviteCode,
            String openId, String unionId, String accessToken, ApiCallback callback) {
        HttpClient.getInstance().post("user/register", new PBUserAccountParams.Builder()
                .phone(phone).password(password).verifyCode(verifyCode).inviteCode(inviteCode)
                .openId(openId).unionId(unionId).accessToken(accessToken).build(), callback);
    }

    /** Sets a new password with the code texted for codeType 2; answers no data. */
    public void resetPassword(String phone, String password, String verifyCode, ApiCallback callback) {
        HttpClient.getInstance().post("user/password/reset", new PBUserAccountParams.Builder()
                .phone(phone).password(password).verifyCode(verifyCode).build(), callback);
    }
}
