package com.valnodex.headline.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * An article the lists have shown, kept in the local database so a read one is drawn as read.
 */
@Entity(tableName = "article")
public class ArticleEntity {
    @PrimaryKey
    private int id;
    private boolean read;

    public ArticleEntity(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
