/*
 * Holds the login response and the server config in memory and copies each change to them into one
 * SharedPreferences file, where both are kept as Base64 text of their protobuf bytes. Plain
 * settings skip the memory copy and are read and written straight through the preferences. The
 * single instance loads both messages once when it is built, either by init at application start
 * or lazily by getInstance. Methods that touch the cached messages are synchronized on the
 * instance, so no reader sees a login or config halfway through a change.
 */
package com.elvetor.module.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.data.protobuf.user.PBUserLoginResponse;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

/**
 * The logged-in user with their token, the server's config and the user's settings, kept in
 * SharedPreferences so they outlive the process.
 */
public class UserSession {

    /**
     * These names locate values kept by earlier runs; if one is renamed, the old value is no
     * longer found and the getter's default applies.
     */
    private static final String PREFS = "user_session";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_PUSH = "push_enabled";
    private static final String KEY_READ_FINISH = "article_read_finish";
    private static final String KEY_SHARE_GUIDE = "show_share_guide";
    private static final String KEY_BIND_PHONE_TIP = "show_bind_phone_tip";
    private static final String KEY_NEED_REFRESH = "need_refresh";
    private static final String KEY_SHARE_TYPE = "share_type";
    private static final String KEY_INVITE_CODE = "invite_code";
    private static final String KEY_ALIPAY_ACCOUNT = "alipay_account";
    private static final String KEY_ALIPAY_NAME = "alipay_name";

    private static UserSession instance;

    private final SharedPreferences prefs;
    private PBUserLoginResponse loginResponse;
    private PBConfig config;

    /**
     * A stored message that is missing or fails to decode loads as null, so a fresh install or a
     * damaged entry starts logged out and with no config.
     */
    private UserSession(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        loginResponse = read(KEY_LOGIN, PBUserLoginResponse.ADAPTER);
        config = read(KEY_CONFIG, PBConfig.ADAPTER);
    }

    /** Reads the session kept by the last run; the application calls it at start. */
    public static synchronized void init(Context context) {
        instance = new UserSession(context);
    }

    public static synchronized UserSession getInstance() {
        // Without an earlier init this falls back to AppState.appContext, so AppState.init must
        // have run first.
        if (instance == null) {
            init(AppState.appContext);
        }
        return instance;
    }

    public synchronized PBConfig getConfig() {
        return config;
    }

    public synchronized void setConfig(PBConfig config) {
        // Memory changes before the write, and apply saves in the background; a null config
        // removes the stored entry.
        this.config = config;
        write(KEY_CONFIG, config);
    }

    public synchronized PBUserLoginResponse getLoginResponse() {
        return loginResponse;
    }

    public synchronized PBUser getUser() {
        return loginResponse == null ? null : loginResponse.user;
    }

    public synchronized String getToken() {
        return loginResponse == null ? null : loginResponse.token;
    }

    public synchronized void saveLogin(PBUserLoginResponse response) {
        loginResponse = response;
        write(KEY_LOGIN, response);
    }

    /**
     * The lock is taken inside saveLogin, not here.
     */
    public void saveUser(PBUser user, String token) {
        saveLogin(new PBUserLoginResponse(user, token));
    }

    /**
     * Only the login is dropped; the config and every setting stay in place.
     */
    public synchronized void logout() {
        loginResponse = null;
        prefs.edit().remove(KEY_LOGIN).apply();
    }

    /** The logged-in user's id, 0 without a login. */
    public int getUid(Context context) {
        PBUser user = getUser();
        // The context argument plays no part; a user whose uid is unset also gives 0.
        return user == null || user.uid == null ? 0 : user.uid;
    }

    /** The invite code kept for registration, 0 when there is none. */
    public int getInviteCode(Context context) {
        return prefs.getInt(KEY_INVITE_CODE, 0);
    }

    /**
     * Push, read-finish, share guide and need-refresh default to true when never set, share type
     * and invite code default to 0, and the Alipay fields default to empty strings.
     */
    public boolean isPushEnabled() {
        return prefs.getBoolean(KEY_PUSH, true);
    }

    public void setPushEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_PUSH, enabled).apply();
    }

    public boolean isArticleReadFinishEnabled() {
        return prefs.getBoolean(KEY_READ_FINISH, true);
    }

    public void setArticleReadFinishEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_READ_FINISH, enabled).apply();
    }

    public boolean isShowShareGuide() {
        return prefs.getBoolean(KEY_SHARE_GUIDE, true);
    }

    public void setShowShareGuide(boolean show) {
        prefs.edit().putBoolean(KEY_SHARE_GUIDE, show).apply();
    }

    public void setShowBindPhoneTip(boolean show) {
        prefs.edit().putBoolean(KEY_BIND_PHONE_TIP, show).apply();
    }

    public boolean isNeedRefresh() {
        return prefs.getBoolean(KEY_NEED_REFRESH, true);
    }

    public void setNeedRefresh(boolean needRefresh) {
        prefs.edit().putBoolean(KEY_NEED_REFRESH, needRefresh).apply();
    }

    public int getShareType() {
        return prefs.getInt(KEY_SHARE_TYPE, 0);
    }

    public void setShareType(int type) {
        prefs.edit().putInt(KEY_SHARE_TYPE, type).apply();
    }

    public String getAlipayAccount() {
        return prefs.getString(KEY_ALIPAY_ACCOUNT, "");
    }

    public void saveAlipayAccount(String account) {
        prefs.edit().putString(KEY_ALIPAY_ACCOUNT, account).apply();
    }

    public String getAlipayName() {
        return prefs.getString(KEY_ALIPAY_NAME, "");
    }

    public void saveAlipayName(String name) {
        prefs.edit().putString(KEY_ALIPAY_NAME, name).apply();
    }

    private <M> M read(String key, ProtoAdapter<M> adapter) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            // NO_WRAP must match write. Bad Base64 throws IllegalArgumentException, caught as
            // RuntimeException, and a failed decode throws IOException; either one gives null.
            return adapter.decode(Base64.decode(stored, Base64.NO_WRAP));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void write(String key, Message<?, ?> message) {
        // Null clears the key, so a later read returns null and not the old bytes.
        if (message == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, Base64.encodeToString(message.encode(), Base64.NO_WRAP)).apply();
        }
    }
}
