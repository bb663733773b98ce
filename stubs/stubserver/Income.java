package stubserver;

/**
 * Part of the server stand-in: one income credited to a user, kept in {@link User#incomes}.
 * Add incomes only through {@link StubData#credit}.
 */
public class Income {
    /** The kinds of income. All but INVITE are mission incomes. */
    public static final String READING = "reading";
    public static final String SIGN = "sign";
    public static final String ENVELOPE = "envelope";
    public static final String INVITE = "invite";

    public final String kind;
    public final float amount;
    /** What the user sees for it, e.g. "阅读文章奖励"; the same title on one day makes one row. */
    public final String title;
    /** When it was credited, in seconds. */
    public final int time;
    /** For an invite income, the uid of the invited user who brought it; 0 otherwise. */
    public final int from;

    public Income(String kind, float amount, String title, int time, int from) {
        this.kind = kind;
        this.amount = amount;
        this.title = title;
        this.time = time;
        this.from = from;
    }

    public boolean isMission() {
        return !INVITE.equals(kind);
    }
}
