/*
 * Static helpers over Android system services: process and foreground checks through
 * ActivityManager or a ps listing, app store, installer and app launch Intents, clipboard and
 * soft-keyboard access, window fullscreen flags, and two parsers. getChannelFromApk scans the
 * installed APK backwards for the ZIP end-of-central-directory record and returns its archive
 * comment as a channel string. parseKeyValueMap turns key_value pairs separated by '|' or newline
 * into an integer map. The helpers keep no state, and only isMainProcess calls another member,
 * getCurrentProcessName.
 */
package com.ralreza.library.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemUtils {

    private static final String TAG = "SystemUtils";

    /**
     * States of the character-level parser in parseKeyValueMap: a key is read until '_', then a
     * value until '|' or a newline.
     */
    private static final int STATE_KEY = 1;
    private static final int STATE_VALUE = 2;
    private static final int STATE_SKIP_ENTRY = 3;

    /**
     * 判断应用是否在后台
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", appProcess.processName);
                    return true;
                } else {
                    Log.i("前台", appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    @Deprecated
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
            String mPackageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo info : l) {
                if (info.pid == android.os.Process.myPid() && mPackageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the current process name with the package name, which Android uses as the default
     * name of an app's main process; a missing name or any exception gives false.
     */
    public static boolean isMainProcess(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                final String processName = getCurrentProcessName(context);
                final String applicationPackageName = context.getApplicationContext().getPackageName();
                if (!TextUtils.isEmpty(processName) && !TextUtils.isEmpty(applicationPackageName) &&
                        TextUtils.equals(processName, applicationPackageName)) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Finds this process's pid in the running-process list; returns null when the list is null or
     * empty, when no entry matches, or when anything is thrown.
     */
    private static String getCurrentProcessName(Context context) {
        String processName = null;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
                if (processInfos != null && processInfos.size() > 0) {
                    int pid = android.os.Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                        if (processInfo.pid == pid) {
                            processName = processInfo.processName;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
        }
        return processName;
    }

    //判断进程是否存在
    public static boolean isProcessRunning(String processName) {
        boolean isRunning = false;
        BufferedReader reader = null;

        try {
            int nowPid = android.os.Process.myPid();
            String currentUser = null;
            Map<String, List<String>> processes = new HashMap<>();

            Process process = Runtime.getRuntime().exec("ps");
            InputStream is = process.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("u")) {
                    String[] strs = line.split("[\\s]+");
                    // The second field is taken as the pid; a line where it is not a number
                    // throws, which lands in the catch and returns the value held so far.
                    int pid = Integer.parseInt(strs[1]);
                    // On this process's own line, a name equal to processName under a user
                    // starting with u999_ ends the scan with true; otherwise that user is
                    // remembered as currentUser.
                    if (pid == nowPid) {
                        if (TextUtils.equals(processName, strs[strs.length - 1]) && strs[0].startsWith("u999_")) {
                            isRunning = true;
                            break;
                        }
                        currentUser = strs[0];
                    }

                    List<String> list = processes.get(strs[0]);
                    if (list == null) {
                        list = new ArrayList<>();
                        processes.put(strs[0], list);
                    }
                    list.add(strs[strs.length - 1]);
                }
            }

            // Without a direct hit, the result is true if any process of the same user has a name
            // that neither contains processName nor is ps itself, which appears under that user
            // because this process started it. If currentUser was never found the lookup returns
            // null and the result stays false.
            if (!isRunning) {
                List<String> currentProcesses = processes.get(currentUser);
                if (currentProcesses != null && currentProcesses.size() > 0) {
                    for (String p : currentProcesses) {
                        if (!p.contains(processName) && !"ps".equals(p)) {
                            isRunning = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return isRunning;
    }

    /**
     * 跳转到应用市场
     */
    public static void openAppMarket(Context context) {
        // Tries a market: URI first; only when no activity resolves it is the same Intent given a
        // web store URL, and if that resolves nothing either a toast is shown and nothing starts.
        PackageManager packageManager = context.getPackageManager();
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK allows starting from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (infos == null || infos.size() == 0) {
            intent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=" + context.getPackageName() + "#CommentList"));
            List<ResolveInfo> webInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (webInfos == null || webInfos.size() == 0) {
                ToastUtils.showLong(context, "没有安装应用商店");
            } else {
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 获取自定义渠道号
     *
     * @param context 上下文
     * @return channel 渠道号
     */
    @Nullable
    public static String getChannelFromApk(Context context) {
        if (context == null) {
            return null;
        }

        String channel = null;
        // EOCD signature bytes in the order they are met when reading backwards
        byte[] buffer = {0x06, 0x05, 0x4b, 0x50};

        RandomAccessFile randomFile = null;

        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // Opens the APK this app was installed from; the channel is the ZIP archive comment,
            // which closes the end-of-central-directory record at the file's end.
            randomFile = new RandomAccessFile(appInfo.sourceDir, "r");
            long fileLength = randomFile.length();

            // seek to the last byte
            long pos = fileLength - 1;
            randomFile.seek(pos);

            // init length
            long walkStartPosition = 1;
            int delimIndex = 0;
            byte walkedByte;

            // reverseForeach to find EOCD begin position with delimiter index
            while (walkStartPosition < fileLength) {
                walkedByte = randomFile.readByte();
                // readByte advanced the pointer, so seeking to pos - walkStartPosition both undoes
                // that and steps one byte back.
                randomFile.seek(pos - walkStartPosition);

                if (walkedByte == buffer[delimIndex]) {
                    delimIndex++;
                } else if (walkedByte == buffer[0]) {
                    delimIndex = 1;
                } else {
                    delimIndex = 0;
                }

                // Breaking before the increment keeps walkStartPosition equal to the distance from
                // the file end to the record's start.
                if (delimIndex > 3) {
                    break;
                }

                walkStartPosition++;
            }

            // seek to the comment length field of EOCD
            randomFile.seek(fileLength - walkStartPosition + 20);
            int offset = 0;
            // The length is little-endian, low byte first and high byte shifted by 8, giving 0 to
            // 65535.
            offset += randomFile.readUnsignedByte();
            offset += randomFile.readUnsignedByte() << 8;
            // A zero length leaves channel null; otherwise the comment bytes are decoded with the
            // platform default charset and trimmed.
            if (offset > 0) {
                byte[] bytes = new byte[offset];
                randomFile.read(bytes);

                channel = new String(bytes).trim();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return channel;
    }

    /**
     * 将字符串解析为 Map
     */
    public static Map<String, Integer> parseKeyValueMap(String message) {
        // Null or empty input returns an immutable empty map; any other input gets a new mutable
        // HashMap.
        if (null == message || 0 == message.length()) {
            return Collections.emptyMap();
        }

        Map<String, Integer> info = new HashMap<>();
        StringBuilder tmp = new StringBuilder();
        int i = 0, length = message.length(), state = STATE_KEY;
        String key = null, value = null;
        char c;
        // Example: "a_1|b_2" stores a→1 when '|' ends the first value, and b→2 at the last
        // character, since no separator follows it.
        while (i < length) {
            c = message.charAt(i);
            switch (state) {
                case STATE_KEY:
                    // Only the first '_' splits key from value; later ones stay in the value, so
                    // "a_b_1" gives key a with the non-numeric value b_1.
                    if ('_' == c) {
                        key = tmp.toString();
                        tmp.setLength(0);
                        state = STATE_VALUE;
                    } else if ('|' == c || '\n' == c) {
                        // A separator met while still reading a key drops that text, so an entry
                        // without '_' is ignored.
                        tmp.setLength(0);
                    } else {
                        tmp.append(c);
                    }
                    break;
                case STATE_VALUE:
                    if ('|' == c || '\n' == c) {
                        value = tmp.toString();
                        tmp.setLength(0);
                        state = STATE_KEY;
                    } else if (i == length - 1) {
                        tmp.append(c);
                        value = tmp.toString();
                    } else {
                        tmp.append(c);
                    }
                    // A value that is empty or not a valid integer is stored as 0, and a repeated
                    // key keeps its last value. A key whose '_' is the input's last character is
                    // never stored.
                    if (value != null && key != null) {
                        int k = 0;
                        try {
                            k = Integer.valueOf(value);
                        } catch (Exception ignore) {
                        }
                        info.put(key, k);
                        value = key = null;
                    }
                    break;
                case STATE_SKIP_ENTRY:
                    if ('\n' == c || '|' == c) {
                        tmp.setLength(0);
                        state = STATE_KEY;
                    }
                    break;
            }
            i++;
        }

        return info;
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        // Focus is requested first because the input method shows only for the focused view.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Works through the view's window token, so it hides the keyboard for that whole
            // window, not only for this view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏，显示键盘
     */
    public static void toggleKeyboard(View view) {
        // The view is only used to reach the InputMethodManager; the toggle flips the keyboard's
        // current visibility regardless of which view has focus.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, 0);
        }
    }

    /**
     * 安装应用
     *
     * @param context      上下文
     * @param downloadPath 文件路径
     */
    public static void installApk(Context context, String downloadPath) {
        if (context == null || TextUtils.isEmpty(downloadPath)) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            // From API 24 a file URI handed to another app raises FileUriExposedException, so a
            // FileProvider content URI is used; its authority, the package name plus
            // .fileprovider, must match a provider registered for this app.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(downloadPath));
        } else {
            uri = Uri.fromFile(new File(downloadPath));
        }
        // Lets the package installer read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 启动其他 APP
     *
     * @param context     上下文
     * @param url         参数
     * @param packageName 包名
     */
    public static void launchApp(Context context, String url, String packageName) {
        // Does nothing when the package has no launch Intent, for example when it is not
        // installed; otherwise the launcher Intent keeps its component but gets ACTION_VIEW and
        // the parsed url as data, so the target activity receives the url.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (null != intent) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * 复制到剪贴板
     *
     * @param context     上下文
     * @param title       标题
     * @param textContent 文本
     */
    public static void copyToClipboard(Context context, String title, String textContent) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // ClipData.newPlainText uses title as the clip's label, not as part of its content.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(title, textContent));
        }
    }

    /**
     * 从剪贴板中复制文本
     *
     * @param context 上下文
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    // Only the first item is read; an item with no text makes toString throw,
                    // which the catch turns into null just like a missing clip.
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        return item.getText().toString();
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    /**
     * 检查应用是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true 已经安装 false 未安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean result = false;

        if (context != null) {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    // getPackageInfo throws when the package is absent; after any exception the
                    // same lookup runs once more, and a second failure leaves false.
                    if (packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null) {
                        result = true;
                    }
                } catch (Exception ignore) {
                    try {
                        if (packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null) {
                            result = true;
                        }
                    } catch (Exception ignore2) {
                    }
                }
            }
        }

        return result;
    }

    /**
     * 全屏显示
     */
    private static void setFullScreen(Activity activity, boolean fullscreen) {
        // Sets or clears FLAG_FULLSCREEN through the window attributes and pairs it with
        // FLAG_LAYOUT_NO_LIMITS so content can extend under the system bars; a null activity is
        // ignored.
        if (activity == null) return;

        Window window = activity.getWindow();
        if (fullscreen) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(lp);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
