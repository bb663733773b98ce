/*
 * Sends requests to the API server over OkHttp and wraps every POST body in a shared protobuf
 * Request envelope that carries device, app and session fields. The constructor fills the
 * envelope's fixed fields once. Each encodeBody call then sets the action, user id, token,
 * timestamp and body on that same builder under its lock, serializes it, XOR-encodes it with
 * CryptoUtils and Base64-encodes the result. Responses go the reverse way in ResponseCallback or
 * syncPost: Base64 decode, XOR decode, then protobuf parse. Login-expiry codes trigger a logout,
 * and any attached event is posted to the event bus. Async calls return a CallWrapper so callers
 * can cancel them.
 */
package com.valnodex.headline.network.impl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.util.SystemUtils;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.EventBusHelper;
import com.valnodex.headline.data.DataEvent;
import com.valnodex.headline.data.proto.RequestProto;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.UserEvent;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.CancellableRequest;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.util.Constants;
import com.valnodex.headline.util.CryptoUtils;
import com.valnodex.headline.util.NetworkUtils;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ApiClientImpl implements ApiClient {

    /** Over Wi-Fi network. */
    private static final String KEY_WIFI = "WIFI";
    /** App unlogin message. */
    private final String unloginMessage;
    /** Listener for service. */
    private final ApiService userStateListener;
    /**
     * Shared by all requests; the 12 s connect timeout and the 16 s read and write timeouts apply
     * to both async and sync calls.
     */
    private final OkHttpClient httpClient;
    /**
     * One builder is reused for every request. Fields set in the constructor persist, while
     * per-request fields are overwritten in encodeBody. encodeBody and setLogEnabled both lock on
     * this object.
     */
    private final RequestProto.Request.Builder requestBuilder;
    /**
     * The constructor copies this into the builder while it is still the default false; later
     * changes go through setLogEnabled, which also updates the builder.
     */
    private boolean logEnabled;
    private boolean lightSensorAvailable;
    private boolean lightSensorChanged;

    /** User session store. */
    private final CacheStore userSession;

    /** 事件总线 */
    private final ActionManager eventBus;

    /**
     * Constructor
     *
     * @param context Context
     */
    public ApiClientImpl(Context context, ApiService userStateListener, AppPreferences appPreferences, CacheStore userSession, ActionManager eventBus) {
        this.unloginMessage = context.getString(R.string.network_unlogin);
        this.userStateListener = userStateListener;
        this.userSession = userSession;
        this.eventBus = eventBus;

        this.eventBus.register(this);

        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(12, TimeUnit.SECONDS)
                .readTimeout(16, TimeUnit.SECONDS)
                .writeTimeout(16, TimeUnit.SECONDS)
                .build();
        this.requestBuilder = RequestProto.Request.newBuilder();

        // The GUID is created once and persisted, so the same value is sent on every launch; its
        // MD5 goes into the sign field.
        String guid = appPreferences.getGuid();
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString();
            appPreferences.setGuid(guid);
        }
        this.requestBuilder.setGuid(guid);
        this.requestBuilder.setSign(CryptoUtils.md5(guid));

        // From API 23 on, getWifiMacAddress reads an interface hardware address instead of asking
        // WifiManager. That address is sent as the Wi-Fi MAC only when the current network type is
        // WIFI, and as the general MAC address otherwise.
        String wifiMac = this.getWifiMacAddress(context);
        if (!TextUtils.isEmpty(wifiMac)) {
            if (Build.VERSION.SDK_INT < 23) {
                this.requestBuilder.setWifiMac(wifiMac);
            } else {
                if (KEY_WIFI.equals(NetworkUtils.getNetworkType(context))) {
                    this.requestBuilder.setWifiMac(wifiMac);
                } else {
                    this.requestBuilder.setMacAddress(wifiMac);
                }
            }

        }

        // Below API 23, a Bluetooth address, when present, replaces any MAC address set just
        // above. From 23 on this call returns empty and nothing changes.
        String mac = this.getBluetoothMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            this.requestBuilder.setMacAddress(mac);
        }

        this.requestBuilder.setLogEnabled(this.logEnabled);
        this.requestBuilder.setAppVersion("3.0.3");
        this.requestBuilder.setAppVersionCode(14);
        this.requestBuilder.setPackageName("com.elvetor.ycb");
        this.requestBuilder.setBrand(Build.BRAND);
        this.requestBuilder.setModel(Build.MODEL);
        this.requestBuilder.setOs("Android");
        this.requestBuilder.setOsVersion(Build.VERSION.RELEASE);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.requestBuilder.setScreenRatio(displayMetrics.widthPixels / displayMetrics.heightPixels);
        this.requestBuilder.setDensity(displayMetrics.density);
        this.requestBuilder.setScreenWidth(displayMetrics.widthPixels);
        this.requestBuilder.setScreenHeight(displayMetrics.heightPixels);

        // The channel is set only when the APK yields a non-empty value; otherwise the field stays
        // unset.
        String channel = SystemUtils.getChannelFromApk(context);
        if (!TextUtils.isEmpty(channel)) {
            this.requestBuilder.setChannel(channel);
        }

        // Notification state is captured once here and is not refreshed on later requests.
        this.requestBuilder.setNotificationEnabled(NotificationManagerCompat.from(context).areNotificationsEnabled());
    }

    @Override
    public CancellableRequest postRequestWithHeaders(String path, byte[] body, Map<String, String> header_auth, HttpCallback callback) {
        // A null action clears any action left in the shared builder, so the envelope goes out
        // without one; header_auth entries become HTTP headers.
        return enqueue(path, "POST", this.encodeBody(null, body), header_auth, callback);
    }

    @Override
    public CancellableRequest postRequest(String path, byte[] body, HttpCallback callback) {
        return postRequestWithHeaders(path, body, null, callback);
    }

    @Override
    public CancellableRequest postRequest(String path,
                                          String action,
                                          byte[] body,
                                          HttpCallback callback) {
        return enqueue(path, "POST", this.encodeBody(action, body), null, callback);
    }

    @Override
    public CancellableRequest getRequest(String relativePath, Map<String, String> params, HttpCallback callback) {
        // GET sends no body, so no envelope fields reach the server; params are added as request
        // headers, not as query parameters.
        return enqueue(relativePath, "GET", null, params, callback);
    }

    private CancellableRequest enqueue(String path, String method, RequestBody body, Map<String, String> paramters, HttpCallback callback) {
        // The path is resolved against the API base by Constants.ApiUrls.resolve.
        Request.Builder builder = new Request.Builder().url(Constants.ApiUrls.resolve(path));
        builder.method(method, body);
        // A null or empty map adds no headers.
        if (paramters != null && paramters.size() != 0) { //请求头
            for (Map.Entry<String, String> item : paramters.entrySet()) {
                builder.addHeader(item.getKey(), item.getValue());
            }
        }
        Request request = builder.build();

        Call call = httpClient.newCall(request);
        // The wrapped callback runs on OkHttp's dispatcher thread, not on the caller's thread.
        call.enqueue(new ResponseCallback(callback));

        return new CallWrapper(call);
    }

    @Override
    public byte[] syncPost(String path, String action, byte[] body) throws IOException {
        Request.Builder builder = new Request.Builder().url(Constants.ApiUrls.resolve(path));
        builder.method("POST", this.encodeBody(action, body));
        Response response = this.httpClient.newCall(builder.build()).execute();
        // Any status of 400 or above closes the response and throws an IOException, whereas the
        // async path raises a ServerException.
        if (response.code() >= 400) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // A null body returns null. Otherwise the bytes are Base64-decoded and then XOR-decoded,
        // undoing encodeBody in reverse order, and are returned without protobuf parsing.
        ResponseBody resBody = response.body();
        byte[] data = null;
        if (resBody != null) {
            byte[] respContent = resBody.bytes();
            respContent = Base64.decode(respContent, Base64.DEFAULT);
            data = CryptoUtils.decode(Constants.ApiUrls.XOR_KEYS, respContent);
        }
        return data;
    }

    @Override
    public void setCacheEnabled(boolean shouldCache) {
        // Stored on the shared builder, so the setting applies to every later request.
        this.requestBuilder.setCacheEnabled(shouldCache);
    }

    @Override
    public void setGzipEnabled(boolean enabled) {
        this.requestBuilder.setGzipEnabled(enabled);
    }

    @Override
    public void setLightSensorAvailable(boolean available) {
        this.lightSensorAvailable = available;
    }

    @Override
    public void setLightSensorChanged(boolean changed) {
        this.lightSensorChanged = changed;
    }

    /**
     * Sets the action (an empty one is cleared) and encodes the body under the shared builder's
     * lock, so calls on several threads don't mix their action, token, timestamp or body.
     */
    private RequestBody encodeBody(String action, byte[] body) {
        synchronized (this.requestBuilder) {
            if (!TextUtils.isEmpty(action)) {
                this.requestBuilder.setAction(action);
            } else {
                this.requestBuilder.clearAction();
            }
            // The one-argument overload relies on this lock, so call it only while holding
            // requestBuilder.
            return this.encodeBody(body);
        }
    }

    //请求参数加密
    private RequestBody encodeBody(byte[] postdata) {
        // User id and token are cleared when absent, so one request's session values never carry
        // over to the next through the shared builder.
        ResponseProto.UserInfo userInfo = this.userSession.getLoginUser();
        if (userInfo != null) {
            this.requestBuilder.setUserId(userInfo.getUid());
        } else {
            this.requestBuilder.clearUserId();
        }

        String token = this.userSession.getAuthToken();
        if (!TextUtils.isEmpty(token)) {
            this.requestBuilder.setToken(token);
        } else {
            this.requestBuilder.clearToken();
        }

        // Seconds since the epoch, cast to int.
        this.requestBuilder.setTimestamp((int) (System.currentTimeMillis() / 1000));
        // A null or empty body clears the field, so an earlier request's body is not resent.
        if (postdata != null && postdata.length > 0) {
            this.requestBuilder.setBody(ByteString.copyFrom(postdata, 0, postdata.length));
        } else {
            this.requestBuilder.clearBody();
        }
        // The order matters: serialize, XOR with XOR_KEYS, then Base64. ResponseCallback and
        // syncPost undo it as Base64 first, then XOR.
        postdata = this.requestBuilder.build().toByteArray();
        byte[] output = CryptoUtils.encode(Constants.ApiUrls.XOR_KEYS, postdata);
        postdata = Base64.encode(output, Base64.DEFAULT);
        // Sent as application/octet-stream even though the bytes are Base64 text.
        return RequestBody.create(MediaType.parse("application/octet-stream"), postdata);
    }

    @Override
    public void collectDeviceInfo(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String deviceId = tm.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    this.requestBuilder.setDeviceId(deviceId);
                }
                String phone = tm.getLine1Number();
                if (!TextUtils.isEmpty(phone)) {
                    this.requestBuilder.setPhoneNumber(phone);
                }
                String sim = tm.getSimSerialNumber();
                if (!TextUtils.isEmpty(sim)) {
                    this.requestBuilder.setSimSerialNumber(sim);
                }
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * @return Bluetooth mac address.
     */
    private String getBluetoothMacAddress() {
        String bluetoothMacAddress = "";
        // From API 23 on, the Bluetooth address is not read and the empty string is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            return bluetoothMacAddress;
        }

        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter != null) {
                bluetoothMacAddress = mBluetoothAdapter.getAddress();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return bluetoothMacAddress;
    }

    /**
     * @param context Context
     * @return Wi-Fi mac address.
     */
    private String getWifiMacAddress(Context context) {
        String wifiMacAddress = "";
        // From API 23 on, this returns getLocalMacAddress's result, which may be null.
        if (Build.VERSION.SDK_INT >= 23) {
            return this.getLocalMacAddress();
        }

        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                wifiMacAddress = info.getMacAddress();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return wifiMacAddress;
    }

    /**
     * This inner class wraps the original callback, decodes the
     * response in {@code onResponse} and reports any error to the
     * original callback.
     */
    private final class ResponseCallback implements Callback {

        /**
         * May be null, and every path checks it before calling it.
         */
        private final HttpCallback callback;

        private ResponseCallback(
                HttpCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(
                @NonNull Call call,
                @NonNull Response response) {
            try {
                int code = response.code();
                // A status of 400 or above becomes a ServerException with the HTTP code and reason
                // phrase, which the catch below passes to onFailure.
                if (code >= 400) {
                    response.close();
                    throw new ServerException(response.code(), response.message());
                }

                ResponseBody body = response.body();
                if (body == null) {
                    throw new ServerException(code, null);
                }

                // An empty body is also an error, reported as a ServerException with no message.
                byte[] responseContent = body.bytes();
                if (responseContent == null || responseContent.length == 0) {
                    throw new ServerException(code, null);
                }

                byte[] xoredContent = Base64.decode(responseContent, Base64.DEFAULT);
                responseContent = CryptoUtils.decode(Constants.ApiUrls.XOR_KEYS, xoredContent);
                RequestProto.Response apiResponse = RequestProto.Response.parseFrom(responseContent);

                String msg;
                switch (apiResponse.getCode()) {
                    // -4001 and -4002 mean the session is not logged in. If the local session
                    // still reports a login, the user is logged out with reason 2 and the sticky
                    // login event is removed. The message shown becomes the localized
                    // not-logged-in string.
                    case -4002:
                    case -4001:
                        // Unlogin.
                        ResponseProto.UserInfo info = ApiClientImpl.this.userSession.getLoginUser();
                        if (ApiClientImpl.this.userSession.isLoggedIn()) {
                            ApiClientImpl.this.userStateListener.logout(2, info); //用户已经掉线，移除广播
                            EventBusHelper.removeStickyEvent(UserEvent.login());
                        }
                        msg = ApiClientImpl.this.unloginMessage;
                        break;
                    default:
                        msg = apiResponse.getMsg();
                        break;
                }
                // An event in the response is posted to the bus whether or not a callback exists
                // and whether or not the call succeeded.
                if (apiResponse.hasEvent()) {
                    DataEvent event = new DataEvent(apiResponse.getEvent(), null);
                    eventBus.post(event);
                }

                if (this.callback != null) {
                    ByteString bytes = apiResponse.getData();
                    code = apiResponse.getCode();
                    // Code 1 is success. Any other code with no data fails, while a non-1 code
                    // that carries data still reaches onResponse. For example, code -4001 with
                    // empty data throws ServerException(-4001, unloginMessage).
                    if (code != 1 &&
                            (bytes == null || bytes.size() <= 0)) {
                        throw new ServerException(code, msg);
                    }

                    // Pass the decoded response data to the callback.
                    try {
                        this.callback.onResponse(
                                code,
                                msg,
                                bytes != null ? bytes.toByteArray() : null,
                                apiResponse.getExtra());
                    } catch (InvalidProtocolBufferException e) {
                        throw new ServerException(-1, "解析数据异常");
                    }
                }
            } catch (Exception t) {
                if (this.callback != null) {
                    this.callback.onFailure(t);
                }
            }
        }

        @Override
        public void onFailure(
                @NonNull Call call,
                @NonNull IOException t) {
            // Network-level failures such as timeouts and unknown hosts are passed through
            // unchanged, so ErrorHandler can match their types.
            if (this.callback != null) this.callback.onFailure(t);
        }
    }

    /**
     * Updates both the field and the shared builder, and takes the same lock encodeBody uses
     * before writing the builder.
     */
    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        synchronized (this.requestBuilder) {
            this.requestBuilder.setLogEnabled(logEnabled);
        }
    }

    /**
     * Returns the first interface in enumeration order that has a hardware address. It returns
     * null if enumeration fails or no interface has one, and an interface that throws is skipped.
     */
    private String getLocalMacAddress() {
        Enumeration<NetworkInterface> nilist = null;
        try {
            nilist = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (nilist == null) return null;
        while (nilist.hasMoreElements()) {
            NetworkInterface ni = nilist.nextElement();
            try {
                String address = this.formatMacAddress(ni.getHardwareAddress());
                if (address != null) {
                    return address;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a colon, and the trailing colon is
     * then dropped; for example, bytes 0x0A and 0x1B become "0A:1B". A null or empty array returns
     * null.
     */
    private String formatMacAddress(byte[] macAddress) {
        if (macAddress == null || macAddress.length == 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (byte value : macAddress) {
            buf.append(String.format("%02X:", value));
        }
        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }

}
