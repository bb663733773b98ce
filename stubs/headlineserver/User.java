package headlineserver;

import com.valnodex.headline.data.proto.ResponseProto;

/**
 * Part of the second program's server stand-in: one user, as the data file seeds it.
 */
public class User {
    public int uid;
    public String phone;
    public String password;
    /** The WeChat account bound to the user, null for none. */
    public String unionId;
    /** The uid of the user whose invite code this user registered with, 0 for none. */
    public int inviter;
    public String channel;
    public String nickname = "";
    public String avatar = "";
    public String gender = "";
    public String signature = "";
    /** In hundredths, as UserInfo carries amounts. */
    public int balance;

    public ResponseProto.UserInfo toProto() {
        return ResponseProto.UserInfo.newBuilder()
                .setUid(uid)
                .setNickname(nickname)
                .setAvatar(avatar)
                .setAvatarUrl(avatar)
                .setPhone(phone == null ? "" : phone)
                .setUnionId(unionId == null ? "" : unionId)
                .setGender(gender)
                .setSignature(signature)
                .setBalance(balance)
                .build();
    }
}
