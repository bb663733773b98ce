/*
 * Wraps a ConfigStore with typed getters and setters for app settings, each kept under a fixed key
 * string held in a field. Every method first checks the store for null: with no store, setters do
 * nothing and getters return the same default the store lookup would use. Locations are written as
 * protobuf bytes turned into Base64 text and read back by decoding and parsing. Some keys are
 * built per item by appending a route, action or id to a prefix, and the home setting tip is read
 * once and then switched off.
 */
package com.valnodex.headline.base;

import android.text.TextUtils;
import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.storage.ConfigStore;
import com.valnodex.headline.data.proto.AccountProtos;

public class AppPreferences {
    private final String guid = "guid";
    private final String lastFetchVerifyCodeTime = "last_fetch_verify_code_time";
    private final String lastFetchGlobalConfigTime = "last_fetch_global_config_time";
    private final String fontSize = "font_size";
    private final String enableLocateDialog = "enable_locate_dialog";
    private final String currentLocation = "current_location";
    private final String realLocation = "real_location";
    /**
     * Prefix joined directly to the route string, so each route gets its own key; route "feed"
     * maps to "route_extra_interval_feed".
     */
    private final String routeExtraIntervalPrefix = "route_extra_interval_";
    private final String noticeSwitch = "key_notice_switch";
    private final String defaultSex = "key_default_sex";
    private final String firstLaunched = "key_first_launched";
    private final String firstSplashed = "key_first_splashed";
    /**
     * Used as a prefix with the action appended and no separator, so action "home" maps to key
     * "key_guide_showedhome".
     */
    private final String guideShowed = "key_guide_showed";
    private final String lastPush = "key_last_push";
    /**
     * Prefix joined to the numeric id, so aid 42 maps to key "key_fetch_aid_42".
     */
    private final String fetchAidPrefix = "key_fetch_aid_";
    private final String uploadAppInfosDate = "key_upload_app_infos_date";

    private final String homeSettingTip = "key_home_setting_tip";
    private final ConfigStore store;

    public AppPreferences(ConfigStore store) {
        this.store = store;
    }

    public void setGuid(String guid) {
        if (store != null) {
            store.put(this.guid, guid);
        }
    }

    public String getGuid() {
        return store != null ? store.get(this.guid, null) : null;
    }

    public void setLastFetchVerifyCodeTime(int timestamp) {
        if (store != null) {
            store.put(lastFetchVerifyCodeTime, timestamp);
        }
    }

    public int getLastFetchVerifyCodeTime() {
        // Reads 0 when no time has been stored.
        return store != null ? store.get(lastFetchVerifyCodeTime, 0) : 0;
    }

    @Deprecated
    public void setLastFetchGlobalConfigTime(int timestamp) {
        if (store != null) {
            store.put(lastFetchGlobalConfigTime, timestamp);
        }
    }

    @Deprecated
    public int getLastFetchGlobalConfigTime() {
        return store != null ? store.get(lastFetchGlobalConfigTime, 0) : 0;
    }

    public void setFontSize(int size) {
        if (store != null) {
            store.put(fontSize, size);
        }
    }

    public int getFontSize() {
        // Font size reads 1 when nothing is stored or there is no store.
        return store != null ? store.get(fontSize, 1) : 1;
    }

    public void setEnableLocateDialog(boolean enable) {
        if (store != null) {
            store.put(enableLocateDialog, enable);
        }
    }

    public boolean isEnableLocateDialog() {
        // Defaults to true, so the dialog stays enabled until false is stored.
        return store != null ? store.get(enableLocateDialog, true) : true;
    }

    public void setCurrentLocation(AccountProtos.Location location) {
        // A null location is ignored, so this setter cannot clear a saved location.
        if (store != null && location != null) {
            // Protobuf bytes are turned into Base64 text so they can go through the store's string
            // put; the getter decodes with the same DEFAULT flag.
            String str = Base64.encodeToString(location.toByteArray(), Base64.DEFAULT);
            store.put(currentLocation, str);
        }
    }

    public AccountProtos.Location getCurrentLocation() {
        if (store != null) {
            String encodeStr = store.get(currentLocation, null);
            // A missing or empty string skips parsing and the method returns null.
            if (!TextUtils.isEmpty(encodeStr)) {
                try {
                    byte[] buffer = Base64.decode(encodeStr, Base64.DEFAULT);
                    // Only a protobuf parse failure is caught; it falls through to the null return
                    // below.
                    AccountProtos.Location location = AccountProtos.Location.parseFrom(buffer);
                    return location;
                } catch (InvalidProtocolBufferException e) {
                }
            }
        }
        return null;
    }

    public void setRealLocation(AccountProtos.Location location) {
        if (store != null && location != null) {
            String str = Base64.encodeToString(location.toByteArray(), Base64.DEFAULT);
            store.put(realLocation, str);
        }
    }

    /**
     * Same decode path as getCurrentLocation but under its own key, so the real and current
     * locations are kept apart.
     */
    public AccountProtos.Location getRealLocation() {
        if (store != null) {
            String encodeStr = store.get(realLocation, null);
            if (!TextUtils.isEmpty(encodeStr)) {
                try {
                    byte[] buffer = Base64.decode(encodeStr, Base64.DEFAULT);
                    AccountProtos.Location location = AccountProtos.Location.parseFrom(buffer);
                    return location;
                } catch (InvalidProtocolBufferException e) {
                }
            }
        }
        return null;
    }

    public void setRouteExtraInterval(String route, long interval) {
        if (store != null) {
            store.put(routeExtraIntervalPrefix + route, interval);
        }
    }

    public long getRouteExtraInterval(String route) {
        // Reads 0 when no interval has been saved for that route.
        return store != null ? store.get(routeExtraIntervalPrefix + route, 0L) : 0;
    }

    public void setNoticeSwitch(boolean open) {
        if (store != null) {
            store.put(noticeSwitch, open);
        }
    }

    public boolean isNoticeSwitch() {
        // Defaults to true, so the switch reads as on until false is stored.
        return store != null ? store.get(noticeSwitch, true) : true;
    }

    public void setDefaultSex(int sex) {
        if (store != null) {
            store.put(defaultSex, sex);
        }
    }

    public int getDefaultSex() {
        // Reads 1 when nothing is stored.
        return store != null ? store.get(defaultSex, 1) : 1;
    }

    public void setFirstLaunched(boolean firstLaunched) {
        if (store != null) {
            store.put(this.firstLaunched, firstLaunched);
        }
    }

    public boolean isFirstLaunched() {
        // Reads false until true has been stored.
        return store != null ? store.get(this.firstLaunched, false) : false;
    }

    public void setFirstSplashed(boolean firstSplashed) {
        if (store != null) {
            store.put(this.firstSplashed, firstSplashed);
        }
    }

    public boolean isFirstSplashed() {
        return store != null ? store.get(this.firstSplashed, false) : false;
    }

    public void setGuideShowed(String action, boolean showed) {
        if (store != null) {
            store.put(guideShowed + action, showed);
        }
    }

    public boolean isGuideShowed(String action) {
        // Defaults to true, so an action that was never written reads as already shown.
        return store != null ? store.get(guideShowed + action, true) : true;
    }

    public void setLastPushTime(long lastPushTime) {
        if (store != null) {
            store.put(lastPush, lastPushTime);
        }
    }

    public long getLastPushTime() {
        return store != null ? store.get(lastPush, 0L) : 0L;
    }

    /**
     * Only ever writes true; no method in this class sets the flag back to false.
     */
    public void markFetchAid(int aid) {
        if (store != null) {
            store.put(fetchAidPrefix + aid, true);
        }
    }

    public boolean isFetchAid(int aid) {
        // Reads false for any id that has not been marked.
        return store != null ? store.get(fetchAidPrefix + aid, false) : false;
    }

    public int getUploadAppInfosDate() {
        return store != null ? store.get(uploadAppInfosDate, 0) : 0;
    }

    public void setUploadAppInfosDate(int date) {
        if (store != null) {
            store.put(uploadAppInfosDate, date);
        }
    }

    private static final String firstLaunchTimeKey = "FirstLaunchTime";

    public long getFirstLaunchTime() {
        // Reads Long.MAX_VALUE when never set, a value above any real stored time.
        return store != null ? store.get(firstLaunchTimeKey, Long.MAX_VALUE) : Long.MAX_VALUE;
    }

    public void setFirstLaunchTime(long time) {
        if (store != null) {
            store.put(firstLaunchTimeKey, time);
        }
    }

    private static final String lastPostTimeKey = "LastPostTime";

    public long getLastPostTime() {
        // Reads 0 when no post time is stored.
        return store != null ? store.get(lastPostTimeKey, 0L) : 0L;
    }

    public void setLastPostTime(long time) {
        if (store != null) {
            store.put(lastPostTimeKey, time);
        }
    }

    /**
     * Returns true at most once: the first call reads the default true and writes false, so every
     * later call returns false; with no store it returns false.
     */
    public boolean consumeHomeSettingTip() {
        boolean tip = false;
        if (store != null) {
            tip = store.get(homeSettingTip, true);
            // Writing only when the value is true leaves an already cleared key untouched.
            if (tip) {
                store.put(homeSettingTip, false);
            }
        }
        return tip;
    }
}
