/*
 * Persists cached app data through an HttpClient object used as a key/value store, covering
 * protobuf messages, the auth token, search terms, collection ids, statistics actions and URL
 * versions. Most save methods return the store's put result, or false when the store or input is
 * null; read methods cast the stored object back and parse protobuf data, returning null when it
 * is missing or fails to parse. Value types differ per key: the global and mine configs go in as
 * ByteString, while the user, article, statistics and URL versions go in as byte arrays, so each
 * getter's cast must match its setter. Statistics actions are appended by reading the whole list,
 * adding one and writing it all back.
 */
package com.valnodex.headline.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.MineProtos;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.data.proto.StatisticsProtos;
import com.valnodex.headline.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CacheStore {
    private final String tag = CacheStore.class.getSimpleName();
    private final String globalConfigKey = "key_global_config";
    private final String mineConfigKey = "key_mine_config";
    private final String loginUserKey = "key_login_user";
    private final String loginUserMetaDataKey = "key_login_user_meta_data";
    private final String authTokenKey = "key_auth_token";
    private static final String statisticsActionsKey = "StatisticsActions";
    private final HttpClient store;
    private final String searchCacheKey = "key_search_cache";
    private final String collectionIdKeyPrefix = "key_collection_id_";
    private final String dynamicDataKey = "key_dynamic_data";
    private final String viewUrlVerKey = "key_view_url_ver";

    public CacheStore(HttpClient store) {
        this.store = store;
    }

    public boolean saveGlobalConfig(AccountProtos.ArticleInfo config) {
        if (store == null || config == null) {
            return false;
        }
        // Stored as a ByteString, which is why getGlobalConfig casts the value back to ByteString
        // rather than byte[].
        return store.put(globalConfigKey, config.toByteString());
    }

    public AccountProtos.ArticleInfo getGlobalConfig() {
        if (store == null) {
            return null;
        }
        // The cast expects exactly the ByteString written by saveGlobalConfig.
        ByteString data = (ByteString) store.get(globalConfigKey);
        if (data != null) {
            try {
                return AccountProtos.ArticleInfo.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                // A parse failure is logged and falls through to the null return.
                Logger.warn(tag, "getGlobalConfig", e);
            }
        }
        return null;
    }

    public boolean saveMineConfig(MineProtos.MineConfig config) {
        if (store == null || config == null) {
            return false;
        }
        return store.put(mineConfigKey, config.toByteString());
    }

    public MineProtos.MineConfig getMineConfig() {
        if (store == null) {
            return null;
        }
        // Cast matches the ByteString written by saveMineConfig.
        ByteString data = (ByteString) store.get(mineConfigKey);
        if (data != null) {
            try {
                return MineProtos.MineConfig.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                Logger.warn(tag, "getMinelConfig", e);
            }
        }
        return null;
    }

    public boolean saveLoginUser(ResponseProto.UserInfo user) {
        if (store == null || user == null) {
            return false;
        }
        // Stored as a byte array, unlike the configs, so getLoginUser casts to byte[].
        return store.put(loginUserKey, user.toByteArray());
    }

    public ResponseProto.UserInfo getLoginUser() {
        if (store == null) {
            return null;
        }
        byte[] data = (byte[]) store.get(loginUserKey);
        if (data != null) {
            try {
                return ResponseProto.UserInfo.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                // A parse failure is logged and the method returns null.
                Logger.warn(tag, "getLoginUser", e);
            }
        }
        return null;
    }

    public boolean saveLoginUserMetaData(byte[] metaData) {
        if (store == null || metaData == null) {
            return false;
        }
        return store.put(loginUserMetaDataKey, metaData);
    }

    public byte[] getLoginUserMetaData() {
        return store != null ? (byte[]) store.get(loginUserMetaDataKey) : null;
    }

    // Clears the stored user, token and meta data; true when user and token were both cleared.
    public boolean isLoggedIn() {
        if (store != null) {
            boolean hasUser = store.put(loginUserKey, null);
            boolean hasToken = store.put(authTokenKey, null);
            // Meta data is cleared as well, but its put result does not affect the value returned.
            store.put(loginUserMetaDataKey, null);
            return hasUser && hasToken;
        }
        return false;
    }

    public boolean saveAuthToken(String token) {
        return store != null ? store.put(authTokenKey, token) : false;
    }

    public String getAuthToken() {
        return store != null ? (String) store.get(authTokenKey) : null;
    }

    public boolean saveSearchCache(@NonNull List<String> hotSearch) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach what is
        // handed to the store.
        return store != null ? store.put(searchCacheKey, new ArrayList<>(hotSearch)) : false;
    }

    public List<String> getSearchCache() {
        // Unchecked cast of whatever saveSearchCache stored; null when nothing is stored.
        return store != null ? (List<String>) store.get(searchCacheKey) : null;
    }

    public boolean saveCollectionIds(int topicId, Set<Integer> collectionIds) {
        // The set is stored as an ArrayList copy under a per-topic key, so topic 7 maps to
        // "key_collection_id_7"; false when the ids or the store are null.
        return collectionIds != null && store != null
                ? store.put(collectionIdKeyPrefix + topicId, new ArrayList<>(collectionIds))
                : false;
    }

    public Set<Integer> getCollectionIds(int topicId) {
        List<Integer> collectionIds = store != null
                ? (List<Integer>) store.get(collectionIdKeyPrefix + topicId)
                : null;
        // Rebuilds a HashSet from the stored list, so element order is not kept; a missing entry
        // stays null, which tells it apart from an empty set.
        return collectionIds != null ? new HashSet<>(collectionIds) : null;
    }

    public boolean saveDynamicData(AccountProtos.Article data) {
        return store != null && data != null ? store.put(dynamicDataKey, data.toByteArray()) : false;
    }

    public AccountProtos.Article getDynamicData() {
        AccountProtos.Article dynamicData = null;
        if (store != null) {
            byte[] buffer = (byte[]) store.get(dynamicDataKey);
            try {
                // A null buffer gives null without parsing; a parse failure is printed and also
                // leaves null.
                dynamicData = buffer != null ? AccountProtos.Article.parseFrom(buffer) : null;
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return dynamicData;
    }

    public void addStatisticsAction(StatisticsProtos.StatisticsAction statisticsAction) {
        List<StatisticsProtos.StatisticsAction> statisticsActions = new ArrayList<>();
        // Read-modify-write: the cached list is loaded, copied into a mutable list and the whole
        // list is rewritten by saveStatisticsActions.
        StatisticsProtos.StatisticsActionList cacheActions = getStatisticsActions();
        if (cacheActions != null) {
            statisticsActions.addAll(cacheActions.getActionsList());
        }
        // Appended last, so with 2 cached actions the new one becomes the third and earlier order
        // is kept.
        statisticsActions.add(statisticsAction);
        saveStatisticsActions(statisticsActions);
    }

    public void saveStatisticsActions(List<StatisticsProtos.StatisticsAction> statisticsActions) {
        if (store != null && statisticsActions != null) {
            StatisticsProtos.StatisticsActionList actionList =
                    StatisticsProtos.StatisticsActionList.newBuilder().addAllActions(statisticsActions).build();
            // The put result is ignored, so callers get no sign of a failed write.
            store.put(statisticsActionsKey, actionList.toByteArray());
        }
    }

    public StatisticsProtos.StatisticsActionList getStatisticsActions() {
        StatisticsProtos.StatisticsActionList list = null;
        if (store != null) {
            byte[] data = (byte[]) store.get(statisticsActionsKey);
            try {
                // Null data gives null; a parse failure is printed and leaves null.
                list = data != null ? StatisticsProtos.StatisticsActionList.parseFrom(data) : null;
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public void clearStatisticsActions() {
        // Writes an empty list message instead of removing the key.
        saveStatisticsActions(new ArrayList<StatisticsProtos.StatisticsAction>());
    }

    public void saveViewUrlVer(byte[] buffer) {
        if (store != null) {
            // The buffer is passed to the store as given, with no null check.
            store.put(viewUrlVerKey, buffer);
        }
    }

    public byte[] getViewUrlVer() {
        return store != null ? (byte[]) store.get(viewUrlVerKey) : null;
    }

    // Returns the stored version for the key, creating and saving a timestamp-based one when missing.
    public String getOrCreateViewUrlVersion(String key) {
        if (store == null) {
            return null;
        }
        String ver = null;
        AccountProtos.UrlVersions.UrlVersionMap vers = null;
        byte[] buffer = (byte[]) store.get(viewUrlVerKey);
        if (buffer != null) {
            try {
                vers = AccountProtos.UrlVersions.UrlVersionMap.parseFrom(buffer);
                // Looks up the key in the parsed protobuf map; a missing key leaves ver null.
                if (vers.containsVersions(key)) {
                    ver = vers.getVersionsOrThrow(key).getVersion();
                }
            } catch (InvalidProtocolBufferException e) {
                // After a parse failure vers stays null, so a fresh map is built below and the old
                // bytes are overwritten, dropping every earlier version.
                e.printStackTrace();
            }
        }
        // An empty stored version counts as missing and is replaced.
        if (TextUtils.isEmpty(ver)) {
            AccountProtos.UrlVersions.UrlVersionMap.Builder builder;
            if (vers == null) {
                builder = AccountProtos.UrlVersions.UrlVersionMap.newBuilder();
            } else {
                // toBuilder keeps the versions already stored for other keys.
                builder = vers.toBuilder();
            }
            // Version is the current time in whole seconds as text, so 1234567 ms gives "1234".
            AccountProtos.UrlVersions v = AccountProtos.UrlVersions.newBuilder()
                    .setVersion(String.valueOf(System.currentTimeMillis() / 1000)).build();
            builder.putVersions(key, v);
            ver = v.getVersion();
            // The whole map is written back, so the next call for the same key finds and returns
            // this version.
            saveViewUrlVer(builder.build().toByteArray());

            Logger.info(tag, "gen new ver for key(:" + key + ")");
        }

        return ver;
    }
}
