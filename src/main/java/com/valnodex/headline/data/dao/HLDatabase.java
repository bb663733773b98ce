package com.valnodex.headline.data.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.valnodex.headline.data.ArticleEntity;

/**
 * The program's local database ("database-hl"); Room's processor makes HLDatabase_Impl from it.
 */
@Database(entities = {ArticleEntity.class}, version = 1, exportSchema = false)
public abstract class HLDatabase extends RoomDatabase {
    public abstract ArticleDao articleDao();
}
