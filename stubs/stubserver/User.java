package stubserver;

import com.elvetor.module.data.protobuf.user.PBUser;

/**
 * Part of the server stand-in: one user account as the server keeps it.
 */
public class User {
    public int uid;
    public String phone;
    public String password;
    public String nickname = "";
    public int sex;
    public String avatarURL = "";
    public float balance;

    public PBUser toPB() {
        return new PBUser.Builder()
                .uid(uid)
                .nickname(nickname)
                .sex(sex)
                .avatarURL(avatarURL)
                .level(0)
                .balance(balance)
                .didBindingPhone(phone != null)
                .phone(phone)
                .build();
    }
}
