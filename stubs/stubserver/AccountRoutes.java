/*
 * Registers account routes over StubData. A verify code is a random six-digit string kept per
 * phone and removed once it matches; registration and password reset need it and a non-empty
 * password. Registration and both login routes answer through login(), which pairs the user's
 * message with data.login(user). WeChat login creates a user when no one holds the union id, found
 * by scanning every user.
 */
package stubserver;

import com.elvetor.module.data.protobuf.user.PBUserAccountParams;
import com.elvetor.module.data.protobuf.user.PBUserGetVerifyCodeParams;
import com.elvetor.module.data.protobuf.user.PBUserLoginResponse;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Part of the server stand-in: SMS verify codes, registration, login by phone or WeChat, and the
 * password reset.
 */
public final class AccountRoutes {
    private static final Random RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    public static void register(StubServer server) {
        StubData data = server.data;
        server.route("user/verifycode", call -> {
            PBUserGetVerifyCodeParams params = call.params(PBUserGetVerifyCodeParams.ADAPTER);
            if (params.phone == null || !params.phone.matches("1\\d{10}")) {
                throw new StubServer.Refusal(-1000, "请输入正确的手机号码");
            }
            boolean registered = data.userByPhone(params.phone) != null;
            if (params.codeType == 1 && registered) {
                throw new StubServer.Refusal(-1002, "该手机号已注册");
            }
            if (params.codeType == 2 && !registered) {
                throw new StubServer.Refusal(-1003, "该手机号未注册");
            }
            data.verifyCodes.put(params.phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });
        server.route("user/register", call -> {
            PBUserAccountParams params = call.params(PBUserAccountParams.ADAPTER);
            if (params.phone == null || data.userByPhone(params.phone) != null) {
                throw new StubServer.Refusal(-1002, "该手机号已注册");
            }
            requirePassword(params.password);
            useVerifyCode(data, params.phone, params.verifyCode);
            int inviter = params.inviteCode == null ? 0 : params.inviteCode;
            if (inviter != 0 && !data.users.containsKey(inviter)) {
                throw new StubServer.Refusal(-1006, "邀请码不存在");
            }
            if (params.unionId != null && userByUnionId(data, params.unionId) != null) {
                throw new StubServer.Refusal(-1007, "该微信已绑定其他帐号");
            }
            User user = data.newUser();
            user.phone = params.phone;
            user.password = params.password;
            user.inviter = inviter;
            if (inviter != 0) {
                data.users.get(inviter).invited++;
            }
            user.openId = params.openId;
            user.unionId = params.unionId;
            return login(data, user);
        });
        server.route("user/login/phone", call -> {
            PBUserAccountParams params = call.params(PBUserAccountParams.ADAPTER);
            User user = params.phone == null ? null : data.userByPhone(params.phone);
            if (user == null) {
                throw new StubServer.Refusal(-1003, "该手机号未注册");
            }
            if (!user.password.equals(params.password)) {
                throw new StubServer.Refusal(-1004, "密码错误，请重新输入");
            }
            return login(data, user);
        });
        server.route("user/login/wechat", call -> {
            PBUserAccountParams params = call.params(PBUserAccountParams.ADAPTER);
            if (isEmpty(params.openId) || isEmpty(params.accessToken) || isEmpty(params.unionId)) {
                throw new StubServer.Refusal(-1005, "微信授权失败");
            }
            User user = userByUnionId(data, params.unionId);
            if (user == null) {
                user = data.newUser();
                user.openId = params.openId;
                user.unionId = params.unionId;
            }
            return login(data, user);
        });
        server.route("user/password/reset", call -> {
            PBUserAccountParams params = call.params(PBUserAccountParams.ADAPTER);
            User user = params.phone == null ? null : data.userByPhone(params.phone);
            if (user == null) {
                throw new StubServer.Refusal(-1003, "该手机号未注册");
            }
            requirePassword(params.password);
            useVerifyCode(data, params.phone, params.verifyCode);
            user.password = params.password;
            data.logoutEverywhere(user);
            return null;
        });
    }

    /** Takes the code last texted to the phone; any other code is refused. */
    static void useVerifyCode(StubData data, String phone, String code) {
        if (code == null || !code.equals(data.verifyCodes.get(phone))) {
            throw new StubServer.Refusal(-1001, "验证码错误");
        }
        data.verifyCodes.remove(phone);
    }

    static void requirePassword(String password) {
        if (isEmpty(password)) {
            throw new StubServer.Refusal(-1008, "请输入密码");
        }
    }

    private static User userByUnionId(StubData data, String unionId) {
        for (User user : data.users.values()) {
            if (unionId.equals(user.unionId)) {
                return user;
            }
        }
        return null;
    }

    private static PBUserLoginResponse login(StubData data, User user) {
        return new PBUserLoginResponse(user.toPB(), data.login(user));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
