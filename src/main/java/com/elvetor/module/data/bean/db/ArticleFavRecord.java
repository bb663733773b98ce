package com.elvetor.module.data.bean.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One article that one user keeps among the favourites, as this device last learnt it.
 */
@DatabaseTable(tableName = "article_fav")
public class ArticleFavRecord {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(uniqueCombo = true)
    private int uid;
    @DatabaseField(uniqueCombo = true)
    private int aid;

    /**
     * ORMLite needs this no-argument constructor to build rows read from the table.
     */
    public ArticleFavRecord() {
    }

    public ArticleFavRecord(int uid, int aid) {
        this.uid = uid;
        this.aid = aid;
    }

    public int getUid() {
        return uid;
    }

    public int getAid() {
        return aid;
    }
}
