/*
 * Lists the route kinds a PBRoute can carry, each tied to a fixed protobuf number from 0 to 15.
 * fromValue and getValue convert between numbers and constants, and ADAPTER reads and writes the
 * enum as a protobuf value.
 */
package com.elvetor.module.data.protobuf.route;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PBBannerType implements WireEnum {
    none(0),
    url(1),
    app(2),
    hongbao(3),
    couponList(4),
    forwardingList(5),
    readingList(6),
    dailyMission(7),
    shotMission(8),
    bigAward(9),
    noviceTask(10),
    anotherApp(11),
    articleType(12),
    inviteType(13),
    money(14),
    systemBrowser(15);

    public static final ProtoAdapter<PBBannerType> ADAPTER = ProtoAdapter.newEnumAdapter(PBBannerType.class);
    private final int value;

    private PBBannerType(int value) {
        this.value = value;
    }

    /**
     * Maps a wire number to its constant; for example, 7 gives dailyMission. Any number outside 0
     * to 15 returns null instead of throwing, so callers must check for null.
     */
    public static PBBannerType fromValue(int value) {
        switch (value) {
            case 0:
                return none;
            case 1:
                return url;
            case 2:
                return app;
            case 3:
                return hongbao;
            case 4:
                return couponList;
            case 5:
                return forwardingList;
            case 6:
                return readingList;
            case 7:
                return dailyMission;
            case 8:
                return shotMission;
            case 9:
                return bigAward;
            case 10:
                return noviceTask;
            case 11:
                return anotherApp;
            case 12:
                return articleType;
            case 13:
                return inviteType;
            case 14:
                return money;
            case 15:
                return systemBrowser;
            default:
                return null;
        }
    }

    /**
     * Returns the number given in the constant's declaration, the inverse of fromValue.
     */
    public int getValue() {
        return this.value;
    }
}
