package stubserver;

import com.elvetor.module.data.protobuf.user.PBChangeUserAvatarParams;
import com.elvetor.module.data.protobuf.user.PBChangeUserInfoParams;
import com.elvetor.module.data.protobuf.user.PBUserBindingPhoneParams;
import com.elvetor.module.data.protobuf.user.PBUserBindingWechatParams;
import com.elvetor.module.data.protobuf.user.PBUserChangePasswordParams;
import com.elvetor.module.data.protobuf.user.PBUserInfo;
import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.elvetor.module.data.protobuf.user.PBUserWechatAuthInfo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in: user accounts: the user and the profile, the avatar (kept and
 * served back at its URL), binding a phone or a WeChat account, and the password change.
 */
public final class UserRoutes {

    private static final String DEFAULT_AVATAR = "avatar/default.png";

    private UserRoutes() {
    }

    public static void register(StubServer server) throws IOException {
        StubData data = server.data;
        byte[] defaultAvatar = defaultAvatar();
        server.rawRoute(DEFAULT_AVATAR, body -> defaultAvatar);
        data.defaultAvatarURL = server.url() + DEFAULT_AVATAR;
        for (User user : data.users.values()) {
            user.avatarURL = user.avatarURL == null || user.avatarURL.isEmpty() ? data.defaultAvatarURL : user.avatarURL;
        }
        server.route("user/info", call -> data.user(call.params(PBUserTokenParams.ADAPTER)).toPB());
        server.route("user/profile", call -> info(data.user(call.params(PBUserTokenParams.ADAPTER))));
        server.route("user/profile/change", call -> {
            PBChangeUserInfoParams params = call.params(PBChangeUserInfoParams.ADAPTER);
            User user = data.user(params.loginInfo);
            if (params.nickname != null && params.nickname.trim().isEmpty()) {
                throw new StubServer.Refusal(-1101, "昵称不能为空");
            }
            if (params.sex != null && (params.sex < 0 || params.sex > 2)) {
                throw new StubServer.Refusal(-1102, "性别有误");
            }
            user.nickname = params.nickname != null ? params.nickname : user.nickname;
            user.sex = params.sex != null ? params.sex : user.sex;
            user.ageSection = params.ageSection != null ? params.ageSection : user.ageSection;
            user.province = params.province != null ? params.province : user.province;
            user.city = params.city != null ? params.city : user.city;
            user.location = params.location != null ? params.location : user.location;
            user.industry = params.industry != null ? params.industry : user.industry;
            user.income = params.income != null ? params.income : user.income;
            return info(user);
        });
        server.route("user/avatar", call -> {
            PBChangeUserAvatarParams params = call.params(PBChangeUserAvatarParams.ADAPTER);
            User user = data.user(params.loginInfo);
            byte[] image = params.avatarData == null ? new byte[0] : params.avatarData.toByteArray();
            if (!isImage(image)) {
                throw new StubServer.Refusal(-1103, "头像图片有误");
            }
            String path = "avatar/" + user.uid + "/" + UUID.randomUUID() + ".jpg";
            server.rawRoute(path, body -> image);
            user.avatarURL = server.url() + path;
            return user.avatarURL.getBytes(StandardCharsets.UTF_8);
        });
        server.route("user/bind/phone", call -> {
            PBUserBindingPhoneParams params = call.params(PBUserBindingPhoneParams.ADAPTER);
            User user = data.user(params.loginInfo);
            if (user.phone != null) {
                throw new StubServer.Refusal(-1104, "您已绑定手机号");
            }
            if (params.phone == null || !params.phone.matches("1\\d{10}")) {
                throw new StubServer.Refusal(-1000, "请输入正确的手机号码");
            }
            if (data.userByPhone(params.phone) != null) {
                throw new StubServer.Refusal(-1002, "该手机号已注册");
            }
            AccountRoutes.requirePassword(params.password);
            AccountRoutes.useVerifyCode(data, params.phone, params.verifyCode);
            user.phone = params.phone;
            user.password = params.password;
            return null;
        });
        server.route("user/bind/wechat", call -> {
            PBUserBindingWechatParams params = call.params(PBUserBindingWechatParams.ADAPTER);
            User user = data.user(params.loginInfo);
            PBUserWechatAuthInfo wechat = params.wechatInfo;
            if (isEmpty(wechat.code) || isEmpty(wechat.secret) || isEmpty(wechat.wx)) {
                throw new StubServer.Refusal(-1005, "微信授权失败");
            }
            if (user.unionId != null) {
                throw new StubServer.Refusal(-1105, "您已绑定微信帐号");
            }
            for (User other : data.users.values()) {
                if (wechat.wx.equals(other.unionId)) {
                    throw new StubServer.Refusal(-1007, "该微信已绑定其他帐号");
                }
            }
            user.openId = wechat.code;
            user.unionId = wechat.wx;
            return null;
        });
        server.route("user/password/change", call -> {
            PBUserChangePasswordParams params = call.params(PBUserChangePasswordParams.ADAPTER);
            User user = data.user(params.loginInfo);
            if (user.password == null || !user.password.equals(params.opassword)) {
                throw new StubServer.Refusal(-1106, "原密码错误");
            }
            if (params.npassword == null || params.npassword.length() < 6) {
                throw new StubServer.Refusal(-1107, "新密码至少6位");
            }
            user.password = params.npassword;
            data.logoutEverywhere(user);
            return null;
        });
    }

    private static PBUserInfo info(User user) {
        return new PBUserInfo.Builder().user(user.toPB()).ageSection(user.ageSection).province(user.province)
                .city(user.city).location(user.location).industry(user.industry).income(user.income).build();
    }

    /** A grey square, the avatar the server gives every user until they upload their own. */
    private static byte[] defaultAvatar() throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0xB0BEC5));
        graphics.fillRect(0, 0, 120, 120);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A JPEG or PNG file, by its first bytes. */
    private static boolean isImage(byte[] data) {
        return data.length > 4 && ((data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8
                || (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G');
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
