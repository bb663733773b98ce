/*
 * Room access to the article table: insertAll stores rows without overwriting, findById reads one
 * row, and update writes a changed row back.
 */
package com.valnodex.headline.data.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.valnodex.headline.data.ArticleEntity;

import java.util.List;

@Dao
public interface ArticleDao {
    /** Articles already stored keep their row, so a read one stays read. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<ArticleEntity> articles);

    @Query("SELECT * FROM article WHERE id = :id")
    ArticleEntity findById(int id);

    /**
     * Returns the number of rows changed, zero when no row has the entity's id.
     */
    @Update
    int update(ArticleEntity article);
}
