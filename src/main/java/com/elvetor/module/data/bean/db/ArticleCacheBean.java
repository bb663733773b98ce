/*
 * Holds one row per category: cid is the table's id, so ArticleCacheDao's save replaces the row
 * kept for a category, and its load finds that row by cid.
 */
package com.elvetor.module.data.bean.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The article list last shown for one category, as encoded PBArticleList bytes.
 */
@DatabaseTable(tableName = "article_cache")
public class ArticleCacheBean {

    @DatabaseField(id = true)
    private int cid;
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] data;

    /**
     * ORMLite needs this empty constructor to build the rows it reads.
     */
    public ArticleCacheBean() {
    }

    public ArticleCacheBean(int cid, byte[] data) {
        this.cid = cid;
        this.data = data;
    }

    public int getCid() {
        return cid;
    }

    public byte[] getData() {
        return data;
    }
}
