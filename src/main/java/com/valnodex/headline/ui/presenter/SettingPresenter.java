/*
 * Reads and writes the notice and font-size preferences, logs the user out, and measures or clears
 * the internal and external cache folders. Measuring and clearing each run on a new thread. They
 * post a Long size, or an exception or null, under SIZE_WHAT or CLEAR_WHAT, and handleMessage
 * passes these to the view on the handler's side. When a clear finishes, a new size count starts,
 * so the view ends up with the size left after deleting.
 */
package com.valnodex.headline.ui.presenter;

import android.content.Context;
import android.os.Message;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.EventBusHelper;
import com.valnodex.headline.data.proto.ResponseProto.UserInfo;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.event.UserEvent;
import com.valnodex.headline.ui.callback.SettingView;
import com.valnodex.headline.ui.contract.SettingContract;

import java.io.File;

/**
 * The settings' presenter. The caches are the app's cache folders (images, web pages, downloads);
 * measuring and clearing them runs off the main thread.
 */
public class SettingPresenter implements SettingContract {

  private final int SIZE_WHAT = 1;
  private final int CLEAR_WHAT = 2;

  private final Context context;
  private final CountdownHandler handler;
  private final CacheStore cache;
  private final AppPreferences preferences;
  private final ApiService state;

  private SettingView view;

  public SettingPresenter(Context context, CountdownHandler handler, CacheStore cache, AppPreferences preferences, ApiService state) {
    // Keeps the application context so the presenter never holds on to a finished activity.
    this.context = context.getApplicationContext();
    this.handler = handler;
    this.cache = cache;
    this.preferences = preferences;
    this.state = state;
  }

  @Override
  public void attachView(SettingView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public boolean isNoticeEnabled() {
    return preferences.isNoticeSwitch();
  }

  @Override
  public void setNoticeEnabled(boolean enabled) {
    preferences.setNoticeSwitch(enabled);
  }

  @Override
  public int getFontSize() {
    return preferences.getFontSize();
  }

  @Override
  public void setFontSize(int size) {
    preferences.setFontSize(size);
  }

  @Override
  public boolean isLoggedIn() {
    // Logged in means a stored user exists.
    return cache.getLoginUser() != null;
  }

  @Override
  public void logout() {
    // The user is read before it is cleared so the logout notice can still carry it.
    UserInfo user = cache.getLoginUser();
    // CacheStore.isLoggedIn clears the stored user, token and meta data.
    cache.isLoggedIn();
    state.logout(2, user);
    EventBusHelper.postStickyEvent(UserEvent.logout());
    if (view != null) {
      view.onLogout();
    }
  }

  @Override
  public void loadCacheSize() {
    // Each call starts its own thread, so two calls can run at once and post two sizes.
    new Thread(new Runnable() {
      @Override
      public void run() {
        long size = 0;
        for (File dir : cacheDirs()) {
          // For example, 3 MB internal and 1 MB external give 3145728 + 1048576 = 4194304 bytes.
          size += sizeOf(dir);
        }
        handler.sendMessage(SIZE_WHAT, size);
      }
    }).start();
  }

  @Override
  public void clearCache() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        Exception error = null;
        for (File dir : cacheDirs()) {
          // Only the folder's contents are deleted; the cache folders themselves remain.
          File[] files = dir.listFiles();
          if (files != null) {
            for (File file : files) {
              // Deleting continues after a failure, and only the first file that could not be
              // deleted is reported; the error is null if every delete worked.
              if (!delete(file) && error == null) {
                error = new IllegalStateException("无法删除 " + file.getName());
              }
            }
          }
        }
        handler.sendMessage(CLEAR_WHAT, error);
      }
    }).start();
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    switch (message.what) {
      case SIZE_WHAT:
        view.onCacheSize((Long) message.obj);
        break;
      case CLEAR_WHAT:
        view.onCacheCleared((Exception) message.obj);
        // Measures again so the shown size reflects what the clear left behind.
        loadCacheSize();
        break;
    }
  }

  private File[] cacheDirs() {
    File external = context.getExternalCacheDir();
    // getExternalCacheDir can return null when shared storage is unavailable, and then only the
    // internal folder is used.
    return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
  }

  private static long sizeOf(File file) {
    // A file counts by its length and a folder by the recursive sum of its children; a folder
    // whose listFiles returns null counts as 0.
    if (file.isFile()) {
      return file.length();
    }
    long size = 0;
    File[] files = file.listFiles();
    if (files != null) {
      for (File child : files) {
        size += sizeOf(child);
      }
    }
    return size;
  }

  private static boolean delete(File file) {
    // Children are deleted first because File.delete fails on a non-empty folder, and for a plain
    // file listFiles is null so the loop is skipped. The children's results are ignored, but a
    // child that stays behind leaves the folder non-empty, so the folder's own delete then fails
    // and is reported.
    File[] files = file.listFiles();
    if (files != null) {
      for (File child : files) {
        delete(child);
      }
    }
    return file.delete();
  }
}
