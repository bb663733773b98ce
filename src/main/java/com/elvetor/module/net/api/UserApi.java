package com.elvetor.module.net.api;

import com.elvetor.module.data.protobuf.user.PBChangeUserAvatarParams;
import com.elvetor.module.data.protobuf.user.PBChangeUserInfoParams;
import com.elvetor.module.data.protobuf.user.PBUserAccountParams;
import com.elvetor.module.data.protobuf.user.PBUserBindingPhoneParams;
import com.elvetor.module.data.protobuf.user.PBUserBindingWechatParams;
import com.elvetor.module.data.protobuf.user.PBUserChangePasswordParams;
import com.elvetor.module.data.protobuf.user.PBUserGetVerifyCodeParams;
import com.elvetor.module.data.protobuf.user.PBUserWechatAuthInfo;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

import okio.ByteString;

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

    /** Answers the user's PBUser as the server has it now. */
    public void getUserInfo(int uid, String token, ApiCallback callback) {
        HttpClient.getInstance().post("user/info", HttpClient.tokenParams(uid, token), callback);
    }

    /** Answers PBUserInfo: the user and the profile (age, region, address, job, income). */
    public void loadUserInfo(int uid, String token, ApiCallback callback) {
        HttpClient.getInstance().post("user/profile", HttpClient.tokenParams(uid, token), callback);
    }

    /** Saves the profile fields that the params carry; answers the new PBUserInfo. */
    public void changeUserInfo(PBChangeUserInfoParams params, ApiCallback callback) {
        HttpClient.getInstance().post("user/profile/change", params, callback);
    }

    /** Uploads the image as the user's avatar; the answer's data is the new avatar URL as UTF-8 text. */
    public void uploadAvatar(int uid, String token, byte[] image, ApiCallback callback) {
        HttpClient.getInstance().post("user/avatar", new PBChangeUserAvatarParams.Builder()
                .loginInfo(HttpClient.tokenParams(uid, token)).avatarData(ByteString.of(image)).build(), callback);
    }

    /** Binds the phone with the code texted for codeType 3; the password then logs in with it. Answers no data. */
    public void bindPhone(int uid, String token, String phone, String verifyCode, String password, ApiCallback callback) {
        HttpClient.getInstance().post("user/bind/phone", new PBUserBindingPhoneParams.Builder()
                .loginInfo(HttpClient.tokenParams(uid, token)).phone(phone).verifyCode(verifyCode)
                .password(password).build(), callback);
    }

    /** Binds the WeChat account that the authorization gave; answers no data. */
    public void bindWechat(int uid, String token, String code, String secret, String wx, ApiCallback callback) {
        HttpClient.getInstance().post("user/bind/wechat", new PBUserBindingWechatParams.Builder()
                .loginInfo(HttpClient.tokenParams(uid, token))
                .wechatInfo(new PBUserWechatAuthInfo(code, secret, wx)).build(), callback);
    }

    /** Sets a new password when the old one is right; answers no data. */
    public void changePassword(int uid, String token, String oldPassword, String newPassword, ApiCallback callback) {
        HttpClient.getInstance().post("user/password/change", new PBUserChangePasswordParams.Builder()
                .loginInfo(HttpClient.tokenParams(uid, token)).opassword(oldPassword).npassword(newPassword)
                .build(), callback);
    }
}
