package headlineserver;

import com.valnodex.headline.data.proto.ResponseProto;

import java.time.LocalDate;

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
    /** What the user earned in all, yesterday and on incomeDay (today, once earned), in hundredths. */
    public int totalIncome;
    public int yesterdayIncome;
    public int todayIncome;
    public String incomeDay;

    /** Credits what the user earned to the balance and the incomes. */
    public synchronized void earn(int amount) {
        String today = LocalDate.now().toString();
        if (!today.equals(incomeDay)) {
            // the seed's yesterday stands until the first day rolls
            yesterdayIncome = incomeDay == null ? yesterdayIncome
                    : LocalDate.now().minusDays(1).toString().equals(incomeDay) ? todayIncome : 0;
            todayIncome = 0;
            incomeDay = today;
        }
        balance += amount;
        todayIncome += amount;
        totalIncome += amount;
    }

    /** The user as UserInfo: the gender also under its other name, sex; the invite code is the uid; the level grows with the total income; the share target is the user's invite. */
    public synchronized ResponseProto.UserInfo toProto() {
        earn(0);
        return ResponseProto.UserInfo.newBuilder()
                .setUid(uid)
                .setNickname(nickname)
                .setAvatar(avatar)
                .setAvatarUrl(avatar)
                .setPhone(phone == null ? "" : phone)
                .setUnionId(unionId == null ? "" : unionId)
                .setGender(gender)
                .setSex(gender)
                .setSignature(signature)
                .setBalance(balance)
                .setInviteCode(String.valueOf(uid))
                .setLevel(Math.min(4, 1 + totalIncome / 2000))
                .setTodayIncome(todayIncome)
                .setTodayBalance(todayIncome)
                .setTotalIncome(totalIncome)
                .setTotalBalance(totalIncome)
                .setYesterdayIncome(yesterdayIncome)
                .setShareTargetType(MineRoutes.INVITE_SHARE)
                .setShareTargetId(uid)
                .build();
    }
}
