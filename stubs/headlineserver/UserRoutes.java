/*
 * Registers profile and avatar routes; blank nicknames and empty avatars are refused, and avatars
 * are saved in data.files under a path numbered by that map's size.
 */
package headlineserver;

import com.valnodex.headline.data.proto.ResponseProto;

/**
 * Part of the second program's server stand-in: the logged-in user's own data: the profile and
 * the avatar, which is kept at this server and answered with its new URL.
 */
public final class UserRoutes {

    private UserRoutes() {
    }

    public static void register(HeadlineServer server) {
        HeadlineData data = server.data;
        server.route("user/getBaseUser", call -> data.user(call.request).toProto());
        server.route("user/changeUserInfo", call -> {
            User user = data.user(call.request);
            ResponseProto.ProfileUpdate update = ResponseProto.ProfileUpdate.parseFrom(call.body());
            if (update.getNickname().trim().isEmpty()) {
                throw new HeadlineServer.Refusal(-2001, "昵称不能为空");
            }
            user.nickname = update.getNickname();
            user.gender = update.getGender();
            user.signature = update.getSignature();
            return null;
        });
        server.route("user/changeAvatar", call -> {
            User user = data.user(call.request);
            ResponseProto.AvatarRequest request = ResponseProto.AvatarRequest.parseFrom(call.body());
            if (request.getAvatar().isEmpty()) {
                throw new HeadlineServer.Refusal(-2002, "头像不能为空");
            }
            String path = "avatar/" + user.uid + "-" + (data.files.size() + 1) + ".jpg";
            data.files.put(path, request.getAvatar().toByteArray());
            user.avatar = server.url() + path;
            return ResponseProto.AvatarResponse.newBuilder().setAvatarUrl(user.avatar).build();
        });
    }
}
