package stubserver;

import com.elvetor.module.data.protobuf.income.PBCashRecord;
import com.elvetor.module.data.protobuf.user.PBUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    public String qrcodeURL = "";
    public String inviteURL = "";
    public float balance;
    /** The WeChat account bound to this user, null for none. */
    public String openId;
    public String unionId;
    /** The uid of the user whose invite code this user registered with, 0 for none. */
    public int inviter;
    /** The day (yyyy-MM-dd, the server's day) the user last signed each sign item in, by the item's idx. */
    public final Map<Integer, String> signDays = new HashMap<>();
    /** The user's withdrawals, newest first. */
    public final List<PBCashRecord> cashRecords = new ArrayList<>();
    /** Whether the user follows the official WeChat account. */
    public boolean followsWechat;
    /** The profile; null for a field never filled. */
    public String ageSection;
    public String province;
    public String city;
    public String location;
    public String industry;
    public String income;

    public PBUser toPB() {
        return new PBUser.Builder()
                .uid(uid)
                .nickname(nickname)
                .sex(sex)
                .avatarURL(avatarURL)
                .level(0)
                .qrcodeURL(qrcodeURL)
                .inviteURL(inviteURL)
                .balance(balance)
                .didBindingWechat(unionId != null)
                .didFollowWechat(followsWechat)
                .didBindingPhone(phone != null)
                .phone(phone)
                .build();
    }
}
