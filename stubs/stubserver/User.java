package stubserver;

import com.elvetor.module.data.protobuf.income.PBCashRecord;
import com.elvetor.module.data.protobuf.user.PBUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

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
    /** How many users this user invited. */
    public transient int invited;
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
                .dailyIncome(dailyIncome())
                .missionIncome(missionIncome())
                .inviteIncome(inviteIncome())
                .inviteAmount(invited)
                .build();
    }

    /** Every income credited to this user, oldest first; add them with {@link StubData#credit}. */
    public final List<Income> incomes = new ArrayList<>();

    public float missionIncome() {
        float sum = 0;
        for (Income income : incomes) {
            if (income.isMission()) {
                sum += income.amount;
            }
        }
        return sum;
    }

    public float inviteIncome() {
        float sum = 0;
        for (Income income : incomes) {
            if (!income.isMission()) {
                sum += income.amount;
            }
        }
        return sum;
    }

    /** The server's time zone: China time. */
    public static final ZoneId SERVER_ZONE = ZoneId.of("Asia/Shanghai");

    /** All incomes credited since the server's midnight. */
    public float dailyIncome() {
        float sum = 0;
        for (Income income : incomes) {
            if (day(income.time).equals(LocalDate.now(SERVER_ZONE))) {
                sum += income.amount;
            }
        }
        return sum;
    }

    /** The server's day of a time in seconds. */
    static LocalDate day(int time) {
        return Instant.ofEpochSecond(time).atZone(SERVER_ZONE).toLocalDate();
    }
}
