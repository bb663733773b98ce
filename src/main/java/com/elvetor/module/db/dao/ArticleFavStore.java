package com.elvetor.module.db.dao;

import com.elvetor.module.data.bean.db.ArticleFavRecord;
import com.elvetor.module.db.DatabaseHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which articles each user keeps among the favourites, as the server last confirmed, so the
 * article page can show the star without asking the server.
 */
public class ArticleFavStore {

    private final RuntimeExceptionDao<ArticleFavRecord, Integer> dao =
            DatabaseHelper.getInstance().getRuntimeExceptionDao(ArticleFavRecord.class);

    /** The record of the user's favourite, or null when the article is not one. */
    public ArticleFavRecord find(int uid, int aid) {
        Map<String, Object> values = new HashMap<>();
        values.put("uid", new SelectArg(uid));
        values.put("aid", new SelectArg(aid));
        List<ArticleFavRecord> records = dao.queryForFieldValuesArgs(values);
        return records.isEmpty() ? null : records.get(0);
    }

    public void insert(int aid, int uid) {
        if (find(uid, aid) == null) {
            dao.create(new ArticleFavRecord(uid, aid));
        }
    }

    public void delete(int uid, int aid) {
        try {
            DeleteBuilder<ArticleFavRecord, Integer> delete = dao.deleteBuilder();
            delete.where().eq("uid", new SelectArg(uid)).and().eq("aid", new SelectArg(aid));
            delete.delete();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
