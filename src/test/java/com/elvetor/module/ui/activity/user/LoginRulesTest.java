/*
 * Robolectric tests for the phone login, password reset and registration screens, run against a
 * TestServer. Each test reads the verification code the server stored in data.verifyCodes and
 * types it, or a wrong() variant, into the screen. It then checks toasts, finishing state, and
 * both the server and UserSession records. Server replies arrive asynchronously, so each click
 * that reaches the server is followed by until() on a toast or isFinishing. Phone 13800000001
 * belongs to user 10001 with password secret1, which the tests rely on.
 */
package com.elvetor.module.ui.activity.user;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.dialog;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.testing.Screens.type;
import static com.elvetor.module.testing.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.testing.TestServer;
import com.elvetor.ycb.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    /**
     * Toast shown once the server accepts a code request; the tests wait for it before reading the
     * stored code.
     */
    private static final String SENT = "验证码已发送，请注意查收";

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequestAndAWrongPasswordWithTheServersMessage() throws Exception {
        // Only a password is typed, so the phone field is empty.
        LoginByPhoneActivity screen = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        type(screen, R.id.password_input_edit, "secret1");
        click(screen, R.id.phone_login_btn);
        assertEquals(screen.getString(R.string.account_or_pwd_is_empty), ShadowToast.getTextOfLatestToast());
        // The empty phone is refused locally: the toast appears and no dialog opens.
        assertNull(ShadowDialog.getLatestDialog());

        type(screen, R.id.phone_input_edit, "13800000001");
        // secret2 is not user 10001's password, so the server's message is shown, the session
        // stays empty and the screen stays open.
        type(screen, R.id.password_input_edit, "secret2");
        click(screen, R.id.phone_login_btn);
        until(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserSession.getInstance().getUser());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void afterAResetWithTheRightCodeOnlyTheNewPasswordLogsIn() throws Exception {
        LoginByPhoneActivity byPhone = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        // byPhone stays alive behind the reset screen and is used to log in after the reset.
        click(byPhone, R.id.reset_password_btn);
        ResetPasswordActivity reset = started(ResetPasswordActivity.class);
        type(reset, R.id.phone_number_edit, "13800000001");
        click(reset, R.id.send_verify_code_btn);
        until(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the same server store that validates it.
        String code = testServer.server.data.verifyCodes.get("13800000001");
        type(reset, R.id.password_edit, "newpass");
        type(reset, R.id.password_edit_2, "newpass");
        // A wrong code is sent first; the screen must stay open and the password must stay
        // unchanged, as the later login with secret1 shows.
        type(reset, R.id.verify_code_edit, wrong(code));
        click(reset, R.id.action_btn);
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());

        type(reset, R.id.verify_code_edit, code);
        click(reset, R.id.action_btn);
        until(reset::isFinishing);
        // The reset screen hands RESULT_OK back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        type(byPhone, R.id.phone_input_edit, "13800000001");
        type(byPhone, R.id.password_input_edit, "secret1");
        click(byPhone, R.id.phone_login_btn);
        // The old password is refused now, and only newpass logs in as uid 10001.
        until(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        type(byPhone, R.id.password_input_edit, "newpass");
        click(byPhone, R.id.phone_login_btn);
        until(byPhone::isFinishing);
        assertEquals(10001, (int) UserSession.getInstance().getUser().uid);
    }

    @Test
    public void aRegisteredPhoneGetsNoCodeAndAWrongCodeRegistersNothing() throws Exception {
        RegisterPhoneNumberActivity register = Robolectric.buildActivity(RegisterPhoneNumberActivity.class).setup().get();
        type(register, R.id.phone_number_edit, "13800000001");
        click(register, R.id.send_verify_code_btn);
        // An already registered phone is refused, and the send button stays enabled so that
        // another number can be tried.
        until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.findViewById(R.id.send_verify_code_btn).isEnabled());

        type(register, R.id.phone_number_edit, "13900000003");
        click(register, R.id.send_verify_code_btn);
        until(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.password_edit, "pass123");
        type(register, R.id.password_edit_2, "pass123");
        type(register, R.id.verify_code_edit, wrong(testServer.server.data.verifyCodes.get("13900000003")));
        click(register, R.id.action_btn);
        // action_btn opens a choice dialog; only_register registers without WeChat, while
        // bind_wx_and_register in the WeChat test binds it as well.
        click(dialog(register).findViewById(R.id.only_register));
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the server has no user for this phone and the session is empty.
        assertNull(testServer.server.data.userByPhone("13900000003"));
        assertNull(UserSession.getInstance().getUser());
        assertFalse(register.isFinishing());
    }

    @Test
    public void aSentCodeCountsDownAMinuteAlsoWhileTheScreenIsPausedBeforeAnotherMayBeAsked() throws Exception {
        // The controller is kept so the test can pause and resume the activity's lifecycle.
        ActivityController<RegisterPhoneNumberActivity> controller =
                Robolectric.buildActivity(RegisterPhoneNumberActivity.class).setup();
        RegisterPhoneNumberActivity register = controller.get();
        View resend = register.findViewById(R.id.resend_ver_code_btn);
        TextView timer = register.findViewById(R.id.timer_tv);
        type(register, R.id.phone_number_edit, "13900000004");
        click(register, R.id.send_verify_code_btn);
        until(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent, the send button is hidden and the resend button is shown disabled,
        // with the timer at 60.
        assertEquals(View.GONE, register.findViewById(R.id.send_verify_code_btn).getVisibility());
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertFalse(resend.isEnabled());
        assertEquals("60秒后重新发送", timer.getText().toString());

        // The test idles 45 s while the screen is paused; after resume the timer must read 60 − 45
        // = 15, so the countdown has to advance even while paused.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        controller.resume();
        assertEquals("15秒后重新发送", timer.getText().toString());
        // The remaining 15 s bring the countdown to zero: the label changes and resend is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("重新发送", timer.getText().toString());
        assertTrue(resend.isEnabled());
    }

    @Test
    public void aWechatSignInFromTheNewUserTipLogsInTheAccountThatRegisteredWithIt() throws Exception {
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "o-reader");
        wechat.put("access_token", "t-reader");
        wechat.put("unionid", "u-reader");
        // Seeds the WeChat account that the share API returns when the screen asks to bind or sign
        // in with WeChat.
        UMShareAPI.get(RuntimeEnvironment.getApplication()).accounts.put(SHARE_MEDIA.WEIXIN, wechat);
        RegisterPhoneNumberActivity register = Robolectric.buildActivity(RegisterPhoneNumberActivity.class).setup().get();
        type(register, R.id.phone_number_edit, "13900000005");
        click(register, R.id.send_verify_code_btn);
        until(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.password_edit, "pass123");
        type(register, R.id.password_edit_2, "pass123");
        type(register, R.id.verify_code_edit, testServer.server.data.verifyCodes.get("13900000005"));
        click(register, R.id.action_btn);
        // The server stores the seeded openid on the new user, and the session marks WeChat as
        // bound.
        click(dialog(register).findViewById(R.id.bind_wx_and_register));
        until(register::isFinishing);
        User user = testServer.server.data.userByPhone("13900000005");
        assertEquals("o-reader", user.openId);
        assertTrue(UserSession.getInstance().getUser().didBindingWechat);

        // After logout, the register_btn dialog's dialog_awaken_ok path signs in with the seeded
        // WeChat account. The phone screen finishes at once and LoginActivity finishes after the
        // reply, leaving the same uid in the session.
        UserSession.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.phone_login);
        LoginByPhoneActivity byPhone = started(LoginByPhoneActivity.class);
        click(byPhone, R.id.register_btn);
        click(dialog(byPhone).findViewById(R.id.dialog_awaken_ok));
        assertTrue(byPhone.isFinishing());
        until(login::isFinishing);
        assertEquals(user.uid, (int) UserSession.getInstance().getUser().uid);
    }

    /** Another code of the same length. */
    private static String wrong(String code) {
        // Example: "000123" parses to 123, plus 1 gives 124, formatted as "000124"; "999999" gives
        // 1000000 % 1000000 = 0, formatted as "000000". A code that is not numeric makes parseInt
        // throw.
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }
}
