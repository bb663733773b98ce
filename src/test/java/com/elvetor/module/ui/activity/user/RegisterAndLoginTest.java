/*
 * One Robolectric test walks from LoginActivity through LoginByPhoneActivity to
 * RegisterPhoneNumberActivity and registers a new phone with the code the TestServer stored. It
 * then logs out and logs in again with that phone and password. Both halves check that the
 * session's uid matches the server's user and that every screen in the chain has finished.
 */
package com.elvetor.module.ui.activity.user;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.dialog;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.testing.Screens.type;
import static com.elvetor.module.testing.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.testing.TestServer;
import com.elvetor.ycb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void aNewPhoneGetsACodeRegistersAndThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.phone_login);
        LoginByPhoneActivity byPhone = started(LoginByPhoneActivity.class);
        click(byPhone, R.id.register_btn);
        // dialog_awaken_no leads to the register screen, while dialog_awaken_ok in LoginRulesTest
        // signs in with WeChat instead.
        click(dialog(byPhone).findViewById(R.id.dialog_awaken_no));
        RegisterPhoneNumberActivity register = started(RegisterPhoneNumberActivity.class);

        type(register, R.id.phone_number_edit, "13900000002");
        click(register, R.id.send_verify_code_btn);
        until(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.password_edit, "pass123");
        type(register, R.id.password_edit_2, "pass123");
        type(register, R.id.verify_code_edit, testServer.server.data.verifyCodes.get("13900000002"));
        click(register, R.id.action_btn);
        // only_register registers without binding WeChat.
        click(dialog(register).findViewById(R.id.only_register));
        until(register::isFinishing);

        User user = testServer.server.data.userByPhone("13900000002");
        assertEquals(user.uid, (int) UserSession.getInstance().getUser().uid);
        // Registering closes the earlier login screens too, not just the register screen.
        assertTrue(byPhone.isFinishing() && login.isFinishing());

        // Logging out clears the session, so the second half starts from a fresh LoginActivity.
        UserSession.getInstance().logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.phone_login);
        byPhone = started(LoginByPhoneActivity.class);
        type(byPhone, R.id.phone_input_edit, "13900000002");
        type(byPhone, R.id.password_input_edit, "pass123");
        click(byPhone, R.id.phone_login_btn);
        until(byPhone::isFinishing);

        assertEquals(user.uid, (int) UserSession.getInstance().getUser().uid);
        // A successful phone login finishes both the phone screen and the LoginActivity that
        // started it.
        assertTrue(login.isFinishing());
    }
}
