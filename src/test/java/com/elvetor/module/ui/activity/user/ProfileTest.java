/*
 * Robolectric tests for the profile screens: personal info, avatar, phone and WeChat binding, and
 * password change. Each logs in through UserSession.saveLogin and checks both the server's User
 * record and the session's copy. A screen opened by another is caught with started(), and its
 * result is handed back with returnResult() through ShadowActivity.receiveResult. Pictures are
 * written as blank PNG files of a chosen size and delivered as pick or camera results.
 * openPersonalInfo waits for the loading dialog to close and the region data to load before a test
 * touches the screen.
 */
package com.elvetor.module.ui.activity.user;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.testing.Screens.type;
import static com.elvetor.module.testing.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.user.PBUserLoginResponse;
import com.elvetor.module.region.RegionData;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.CropImgActivity;
import com.elvetor.module.ui.activity.user.dialog.NotBindPhoneTipActivity;
import com.elvetor.ycb.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void aNewNicknameAndCityAreSavedAndShownWhenTheScreenLoadsThemAgain() throws Exception {
        User user = logIn(10001);
        PersonalInfoActivity info = openPersonalInfo();
        click(info, R.id.personal_info_nick_btn);
        EditPersonalInfoActivity edit = started(EditPersonalInfoActivity.class);
        // The surrounding spaces are trimmed, since the server ends up with "新昵称".
        type(edit, R.id.edit_personal_info_et, "  新昵称  ");
        click(edit, R.id.finish_btn);
        // The edit result must reach info before modify_btn, or the new nickname would not be
        // sent.
        returnResult(info, edit);

        click(info, R.id.personal_info_city_btn);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker province = picker.findViewById(R.id.dialog_province_picker);
        // The province index is looked up in RegionData's list so the picker lands on it whatever
        // the list order; city index 2 of that province is the city the later assertion expects.
        province.setValue(Arrays.asList(RegionData.getInstance().provinces).indexOf("广东省"));
        ((NumberPicker) picker.findViewById(R.id.dialog_city_picker)).setValue(2);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Neither change is sent before modify_btn; one save carries both and is confirmed by the
        // toast.
        click(info, R.id.modify_btn);
        until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新昵称", user.nickname);
        assertEquals("深圳市", user.city);

        // Reopening shows the values as reloaded from the server; the city text joins province and
        // city with a space.
        info.finish();
        info = openPersonalInfo();
        assertEquals("新昵称", text(info, R.id.personal_info_nick_text));
        assertEquals("广东省 深圳市", text(info, R.id.personal_info_city_text));
    }

    @Test
    public void aPickedPictureIsCroppedSquareUploadedAndShown() throws Exception {
        User user = logIn(10001);
        PersonalInfoActivity info = openPersonalInfo();
        click(info, R.id.avatar_setting_btn);
        UserAvatarActivity avatar = started(UserAvatarActivity.class);
        click(avatar, R.id.select_img_btn);
        // Menu item 0 leads to the album pick, asserted as ACTION_PICK; item 1 in the camera test
        // starts ACTION_IMAGE_CAPTURE.
        avatar.onContextItemSelected(new RoboMenuItem(0));
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(avatar.getCacheDir(), "album.png");
        // A 400×300 picture is not square, so the square check after cropping is meaningful.
        writePicture(new FileOutputStream(picture), 400, 300);
        // Returning the file Uri as the pick result makes the avatar screen start CropImgActivity.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        CropImgActivity crop = started(CropImgActivity.class);
        click(crop, R.id.confirm_btn);
        returnResult(avatar, crop);
        Bitmap shown = shownBitmap(avatar.findViewById(R.id.user_avatar_img));
        assertEquals(shown.getWidth(), shown.getHeight());
        click(avatar, R.id.update_img_btn);
        until(avatar::isFinishing);
        // The server and the session hold the same avatar URL, and it points at the test server.
        assertEquals(user.avatarURL, UserSession.getInstance().getUser().avatarURL);
        assertTrue(user.avatarURL.startsWith(testServer.server.url()));

        returnResult(info, avatar);
        ImageView avatarImg = info.findViewById(R.id.avatar_img);
        // The loop polls for up to 10 s of wall-clock time, alternating a sleep with idling the
        // main looper. It ends once the loaded bitmap's width matches the cropped one.
        for (long deadline = System.currentTimeMillis() + 10000; shownBitmap(avatarImg).getWidth() != shown.getWidth(); ) {
            assertTrue("the avatar didn't load", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso batches its answers
        }
    }

    @Test
    public void aSquarePhotoFromTheCameraIsShownWithoutCropping() throws Exception {
        logIn(10001);
        UserAvatarActivity avatar = Robolectric.buildActivity(UserAvatarActivity.class).setup().get();
        avatar.onContextItemSelected(new RoboMenuItem(1));
        Intent camera = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's FileProvider. Its first path segment picks the root
        // directory, and the picture must be written there for the screen to find it at that Uri.
        assertEquals("com.elvetor.ycb.fileprovider", output.getAuthority());
        File dir = "external_cache".equals(output.getPathSegments().get(0)) ? avatar.getExternalCacheDir() : avatar.getCacheDir();
        writePicture(new FileOutputStream(new File(dir, output.getLastPathSegment())), 200, 200);
        // The data intent is null because the camera writes the picture to EXTRA_OUTPUT. The
        // 200×200 square is shown at width 200 without going through the crop screen.
        shadowOf(avatar).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(200, shownBitmap(avatar.findViewById(R.id.user_avatar_img)).getWidth());
    }

    @Test
    public void aPhoneIsBoundFromTheTipOnlyWithTheCodeTextedToIt() throws Exception {
        // A new user with a unionId but no phone is logged in, as a WeChat-only account would be.
        User user = testServer.server.data.newUser();
        user.unionId = "u-reader";
        logIn(user.uid);
        NotBindPhoneTipActivity tip = Robolectric.buildActivity(NotBindPhoneTipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotBindPhoneTipActivity.class)
                        .putExtra("show_not_again_check", false)).setup().get();
        click(tip, R.id.confirm_btn);
        BindPhoneNumberActivity bind = started(BindPhoneNumberActivity.class);
        type(bind, R.id.phone_number_edit, "13900000009");
        click(bind, R.id.send_verify_code_btn);
        until(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        String code = testServer.server.data.verifyCodes.get("13900000009");
        type(bind, R.id.password_edit, "pass123");
        type(bind, R.id.confirm_password_edit, "pass123");
        // Same one-higher code as LoginRulesTest.wrong; for example, "000123" becomes "000124".
        type(bind, R.id.verify_code_edit, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(bind, R.id.bind_phone_btn);
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the server record with no phone and keeps the bind screen open.
        assertNull(user.phone);
        assertFalse(bind.isFinishing());

        type(bind, R.id.verify_code_edit, code);
        click(bind, R.id.bind_phone_btn);
        until(bind::isFinishing);
        assertEquals("13900000009", user.phone);
        // Binding also sets didBindingPhone on the session's user.
        assertTrue(UserSession.getInstance().getUser().didBindingPhone);
    }

    @Test
    public void afterAPasswordChangeOnlyTheNewPasswordLogsIn() throws Exception {
        logIn(10001);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // secret2 is not the current password, so the server refuses the change; secret1 then
        // succeeds.
        type(change, R.id.old_password_et, "secret2");
        type(change, R.id.new_password_et, "newpass1");
        type(change, R.id.re_new_password_et, "newpass1");
        click(change, R.id.action_btn);
        until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.old_password_et, "secret1");
        click(change, R.id.action_btn);
        until(change::isFinishing);

        // A fresh login screen shows that the old password is refused and only newpass1 logs in.
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        type(login, R.id.phone_input_edit, "13800000001");
        type(login, R.id.password_input_edit, "secret1");
        click(login, R.id.phone_login_btn);
        until(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.password_input_edit, "newpass1");
        click(login, R.id.phone_login_btn);
        until(login::isFinishing);
    }

    @Test
    public void aWechatAccountIsBoundAndTheStepsEndOnceItAlsoFollowsTheOfficialAccount() throws Exception {
        User user = logIn(10001);
        // Another user already holds unionId u-taken, so binding that WeChat account is refused
        // and user 10001's unionId stays null.
        testServer.server.data.newUser().unionId = "u-taken";
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "o-taken");
        wechat.put("access_token", "t-taken");
        wechat.put("unionid", "u-taken");
        UMShareAPI.get(RuntimeEnvironment.getApplication()).accounts.put(SHARE_MEDIA.WEIXIN, wechat);
        BindWechatAndConcernActivity bind = Robolectric.buildActivity(BindWechatAndConcernActivity.class).setup().get();
        click(bind, R.id.to_bind_wechat);
        until(() -> "该微信已绑定其他帐号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user.unionId);

        // The accounts map holds this same map instance, so changing it alters what the next bind
        // receives.
        wechat.put("openid", "o-reader");
        wechat.put("unionid", "u-reader");
        click(bind, R.id.to_bind_wechat);
        until(() -> "微信绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("u-reader", user.unionId);
        click(bind, R.id.binding_complete);
        // binding_complete refuses to finish while the server record does not follow the account;
        // setting followsWechat on the record lets it finish.
        until(() -> bind.getString(R.string.not_follow_wechat).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        user.followsWechat = true;
        click(bind, R.id.binding_complete);
        until(bind::isFinishing);
        assertTrue(UserSession.getInstance().getUser().didBindingWechat);
    }

    @Test
    public void anExpiredSessionClosesTheProfileAndABlankNicknameIsNotTaken() throws Exception {
        // The token is dropped before the screen opens, so the screen's first load fails, it shows
        // the expiry toast and finishes.
        testServer.server.data.logoutEverywhere(logIn(10001));
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        until(info::isFinishing);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());

        EditPersonalInfoActivity edit = Robolectric.buildActivity(EditPersonalInfoActivity.class,
                new Intent().putExtra("init_input", "读者小王").putExtra("edit_nick", true)).setup().get();
        type(edit, R.id.edit_personal_info_et, "   ");
        click(edit, R.id.finish_btn);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /**
     * Stores the user and a fresh token as one login response and returns the server record.
     */
    private User logIn(int uid) {
        User user = testServer.server.data.users.get(uid);
        UserSession.getInstance().saveLogin(new PBUserLoginResponse(user.toPB(), testServer.server.data.login(user)));
        return user;
    }

    /** Opens the profile the way the settings screen does, once it has loaded from the server. */
    private static PersonalInfoActivity openPersonalInfo() throws InterruptedException {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)).setup().get();
        // This needs the screen to have shown a dialog; it waits until that dialog is dismissed
        // and the provinces are loaded, so the texts and picker reflect server data.
        until(() -> !ShadowDialog.getLatestDialog().isShowing() && RegionData.getInstance().provinces != null);
        return info;
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The result exists only once the finished screen has called finish.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is passed as the request intent, which receiveResult
        // matches against the caller's started-for-result intents.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    private static void writePicture(OutputStream out, int width, int height) throws IOException {
        // try-with-resources closes the stream even if compress throws.
        try (OutputStream file = out) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    private static Bitmap shownBitmap(ImageView view) {
        // Throws if the view shows no drawable or one that is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
