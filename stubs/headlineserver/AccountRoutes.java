package headlineserver;

import com.valnodex.headline.data.proto.ResponseProto;

import java.util.Random;

/**
 * Part of the second program's server stand-in: accounts. An SMS code is kept per phone and per
 * purpose until it is used; registering, resetting the password and binding a phone each need the
 * code texted for that purpose. A login (phone and password, or a WeChat account, which a first
 * login registers) answers with the user and a new session's token.
 */
public final class AccountRoutes {
    private static final Random random = new Random();

    private AccountRoutes() {
    }

    public static void register(HeadlineServer server) {
        HeadlineData data = server.data;
        server.route("user/sendVerifyCode", call -> {
            ResponseProto.VerifyCodeRequest request = ResponseProto.VerifyCodeRequest.parseFrom(call.body());
            String phone = request.getPhone();
            if (!phone.matches("1\\d{10}")) {
                throw new HeadlineServer.Refusal(-1001, "手机号格式不正确");
            }
            boolean registered = data.userByPhone(phone) != null;
            if (registered && request.getPurpose() != ResponseProto.VerifyCodeRequest.Purpose.resetPassword) {
                throw new HeadlineServer.Refusal(-1002, "该手机号已注册");
            }
            if (!registered && request.getPurpose() == ResponseProto.VerifyCodeRequest.Purpose.resetPassword) {
                throw new HeadlineServer.Refusal(-1003, "该手机号未注册");
            }
            // The new six-digit code is only stored under purpose and phone, replacing any earlier
            // one; unlike a real account server, nothing is texted to the phone, so the code is
            // never delivered to the user.
            data.verifyCodes.put(request.getPurpose() + "/" + phone, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        server.route("user/register", call -> {
            ResponseProto.RegisterRequest request = ResponseProto.RegisterRequest.parseFrom(call.body());
            if (data.userByPhone(request.getPhone()) != null) {
                throw new HeadlineServer.Refusal(-1002, "该手机号已注册");
            }
            requirePassword(request.getPassword());
            useVerifyCode(data, ResponseProto.VerifyCodeRequest.Purpose.register, request.getPhone(), request.getVerifyCode());
            int inviter = 0;
            if (!request.getInviteCode().isEmpty()) {
                inviter = request.getInviteCode().matches("\\d+") ? Integer.parseInt(request.getInviteCode()) : -1;
                if (!data.users.containsKey(inviter)) {
                    throw new HeadlineServer.Refusal(-1006, "邀请码不存在");
                }
            }
            User user = data.newUser();
            user.phone = request.getPhone();
            user.password = request.getPassword();
            user.inviter = inviter;
            user.channel = request.getChannel();
            return login(data, user);
        });
        server.route("user/login", call -> {
            ResponseProto.LoginRequest request = ResponseProto.LoginRequest.parseFrom(call.body());
            User user = data.userByPhone(request.getPhone());
            if (user == null || !request.getPassword().equals(user.password)) {
                throw new HeadlineServer.Refusal(-1005, "手机号或密码错误");
            }
            return login(data, user);
        });
        server.route("user/loginWithWechat", call -> {
            ResponseProto.AuthInfo auth = ResponseProto.AuthInfo.parseFrom(call.body());
            if (auth.getUnionId().isEmpty()) {
                throw new HeadlineServer.Refusal(-1009, "微信授权失败");
            }
            User user = userByUnionId(data, auth.getUnionId());
            if (user == null) {
                user = data.newUser();
                user.unionId = auth.getUnionId();
                user.channel = auth.getChannel();
            }
            return login(data, user);
        });
        server.route("user/resetPassword", call -> {
            ResponseProto.ResetPasswordRequest request = ResponseProto.ResetPasswordRequest.parseFrom(call.body());
            User user = data.userByPhone(request.getPhone());
            if (user == null) {
                throw new HeadlineServer.Refusal(-1003, "该手机号未注册");
            }
            requirePassword(request.getPassword());
            useVerifyCode(data, ResponseProto.VerifyCodeRequest.Purpose.resetPassword, request.getPhone(), request.getVerifyCode());
            user.password = request.getPassword();
            return null;
        });
        server.route("user/changePassword", call -> {
            User user = data.user(call.request);
            ResponseProto.ChangePasswordRequest request = ResponseProto.ChangePasswordRequest.parseFrom(call.body());
            if (!request.getOldPassword().equals(user.password)) {
                throw new HeadlineServer.Refusal(-1007, "原密码错误");
            }
            requirePassword(request.getNewPassword());
            user.password = request.getNewPassword();
            return null;
        });
        server.route("user/bindPhone", call -> {
            User user = data.user(call.request);
            ResponseProto.BindPhoneRequest request = ResponseProto.BindPhoneRequest.parseFrom(call.body());
            if (data.userByPhone(request.getPhone()) != null) {
                throw new HeadlineServer.Refusal(-1002, "该手机号已注册");
            }
            requirePassword(request.getPassword());
            useVerifyCode(data, ResponseProto.VerifyCodeRequest.Purpose.bindPhone, request.getPhone(), request.getVerifyCode());
            user.phone = request.getPhone();
            user.password = request.getPassword();
            return null;
        });
        server.route("user/bindingAuthInfo", call -> {
            User user = data.user(call.request);
            ResponseProto.AuthInfo auth = ResponseProto.AuthInfo.parseFrom(call.body());
            User owner = userByUnionId(data, auth.getUnionId());
            if (owner != null && owner != user) {
                throw new HeadlineServer.Refusal(-1008, "该微信已绑定其他帐号");
            }
            user.unionId = auth.getUnionId();
            return null;
        });
    }

    private static ResponseProto.LoginResponse login(HeadlineData data, User user) {
        return ResponseProto.LoginResponse.newBuilder().setUser(user.toProto()).setToken(data.login(user)).build();
    }

    private static void requirePassword(String password) {
        if (password.length() < 6) {
            throw new HeadlineServer.Refusal(-1004, "密码至少6位");
        }
    }

    /** A code is used once: a wrong one is refused and the right one is then forgotten. */
    private static void useVerifyCode(HeadlineData data, ResponseProto.VerifyCodeRequest.Purpose purpose, String phone, String code) {
        if (code.isEmpty() || !code.equals(data.verifyCodes.get(purpose + "/" + phone))) {
            throw new HeadlineServer.Refusal(-1010, "验证码错误");
        }
        data.verifyCodes.remove(purpose + "/" + phone);
    }

    private static User userByUnionId(HeadlineData data, String unionId) {
        for (User user : data.users.values()) {
            if (unionId.equals(user.unionId)) {
                return user;
            }
        }
        return null;
    }
}
