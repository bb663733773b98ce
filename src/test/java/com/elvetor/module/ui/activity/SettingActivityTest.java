/*
 * Drives the settings screen against the stub server. The tests cover an update check that queues
 * the prompt activity and then enqueues an APK download, and log out clearing the session and
 * posting one user event. They also check the push switch's state surviving a session reload and
 * the cache label dropping to zero after clearing. Asynchronous work is awaited by polling with
 * until or by idling through Screens, not by fixed waits.
 */
package com.elvetor.module.ui.activity;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.testing.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.elvetor.module.base.PushManager;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.receiver.DownloadReceiver;
import com.elvetor.module.testing.Screens;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.dialog.UpdateDialogActivity;
import com.elvetor.ycb.R;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** The settings: the update check and its prompt, log out, the push switch and the image cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Supplies the stub server whose url, user data and logins the tests read.
     */
    @Rule
    public TestServer testServer = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the settings as the home tab does. */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anOlderVersionIsOfferedTheServersUpdateAndDownloadsItForInstalling() throws Exception {
        // Lowers the installed version code to 201 so the server's release counts as newer and the
        // prompt is offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 201;
        SettingActivity settings = open();

        click(settings, R.id.setting_check_update_btn);
        // The check runs asynchronously, so this polls until a started activity has been queued.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        UpdateDialogActivity prompt = started(UpdateDialogActivity.class);
        assertEquals("新版本：2.0.2\n\n1. 文章阅读奖励翻倍\n2. 修复分享到朋友圈失败的问题", text(prompt, R.id.update_content));

        click(prompt, R.id.update_ok);
        assertTrue(prompt.isFinishing());
        DownloadManager downloads = (DownloadManager) app.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The id most recently recorded in DownloadReceiver.installIds selects the download
        // request, whose URI must point at the APK on the stub server.
        long id = DownloadReceiver.installIds.lastElement();
        assertEquals(testServer.server.url() + "download/ycb-2.0.2.apk", shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
    }

    @Test
    public void theCurrentVersionIsUpToDateAndAnotherAppIsRefused() throws Exception {
        SettingActivity settings = open();
        assertEquals("2.0.2", text(settings, R.id.setting_check_update_tv));

        click(settings, R.id.setting_check_update_btn);
        until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // An up-to-date check shows only the toast and queues no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // A context reporting another package name makes checkUpdate refuse it with the
        // unknown-app toast.
        PushManager.getInstance().checkUpdate(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        });
        until(() -> "未知的应用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutClearsTheSessionPostsUserEvent2AndClosesTheSettings() throws Exception {
        User user = testServer.server.data.users.values().iterator().next();
        // Saves the first stub user with a token issued by the stub server's login, so the screen
        // opens logged in.
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
        SettingActivity settings = open();
        UserEvents events = new UserEvents();
        // The subscriber is registered only around the click and removed in finally, so it cannot
        // stay on the shared default bus if the click throws.
        EventBus.getDefault().register(events);
        try {
            click(settings, R.id.setting_logout);
        } finally {
            EventBus.getDefault().unregister(events);
        }

        assertNull(UserSession.getInstance().getUser());
        assertNull(UserSession.getInstance().getToken());
        // Exactly one event must arrive, of type 2 and carrying the logged-out user's uid.
        assertEquals(1, events.events.size());
        assertEquals(2, events.events.get(0).type);
        assertEquals(user.uid, events.events.get(0).uid);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // A freshly opened settings screen hides the log-out row once no session remains.
        assertEquals(View.GONE, open().findViewById(R.id.setting_logout).getVisibility());
    }

    @Test
    public void thePushSwitchIsKeptAcrossARestart() throws Exception {
        SettingActivity settings = open();
        SwitchCompat push = settings.findViewById(R.id.push_switcher);
        // With the switch on by default, starting push registers with XGPushManager.
        PushManager.getInstance().start(settings);
        assertTrue(push.isChecked());
        assertTrue(XGPushManager.registered);

        push.performClick();
        Screens.idle();
        assertFalse(XGPushManager.registered);

        // Re-initialising the session reloads from storage, so the switch's off state must come
        // from what was saved, not from the old activity.
        UserSession.init(app);
        settings = open();
        PushManager.getInstance().start(settings);
        push = settings.findViewById(R.id.push_switcher);
        assertFalse(push.isChecked());
        assertFalse(XGPushManager.registered);
        push.performClick();
        Screens.idle();
        assertTrue(XGPushManager.registered);
    }

    @Test
    public void clearingTheImageCacheBringsTheShownSizeToZero() throws Exception {
        // Picasso 2.5.2 keeps its disk cache in this folder (through HttpResponseCache, which
        // Robolectric doesn't let write): a journal and, per image, its headers and body.
        File cache = new File(app.getCacheDir(), "picasso-cache");
        // The three files hold 300 + 2000 + 40000 = 42300 bytes, the size the label is expected to
        // show.
        assertTrue(new File(cache, "entries").mkdirs());
        Files.write(new File(cache, "journal").toPath(), new byte[300]);
        Files.write(new File(cache, "entries/cover.0").toPath(), new byte[2000]);
        Files.write(new File(cache, "entries/cover.1").toPath(), new byte[40000]);
        SettingActivity settings = open();
        // The size label is filled in asynchronously, so this polls for the formatted 42300 bytes.
        until(() -> text(settings, R.id.setting_clear_cache_tv).equals(Formatter.formatShortFileSize(app, 42300)));

        click(settings, R.id.setting_clear_cache_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the clear, which ends with the toast, a zero label and the
        // folder removed.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        until(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Formatter.formatShortFileSize(app, 0), text(settings, R.id.setting_clear_cache_tv));
        assertFalse(cache.exists());
    }

    /**
     * Collects every UserEvent posted while registered, in arrival order. The class and method are
     * public for EventBus to call.
     */
    public static class UserEvents {
        final List<UserEvent> events = new ArrayList<>();

        @Subscribe
        public void onUserEvent(UserEvent event) {
            events.add(event);
        }
    }
}
