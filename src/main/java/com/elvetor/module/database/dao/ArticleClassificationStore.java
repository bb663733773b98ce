package com.elvetor.module.database.dao;

import com.elvetor.module.data.bean.db.ArticleClassificationDbBean;
import com.elvetor.module.db.DatabaseHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The article categories the reader shows, in the reader's order, kept in the local database.
 * A category the server lists but this store lacks is one the reader hides (or has not seen yet).
 */
public class ArticleClassificationStore {

    private final RuntimeExceptionDao<ArticleClassificationDbBean, Integer> dao =
            DatabaseHelper.getInstance().getRuntimeExceptionDao(ArticleClassificationDbBean.class);

    /** The stored categories by their sort order; the list is the caller's to change. */
    public List<ArticleClassificationDbBean> loadAll() {
        try {
            return new ArrayList<>(dao.queryBuilder().orderBy("sort", true).query());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores each category, replacing the stored one of the same id. */
    public void saveAll(final List<ArticleClassificationDbBean> categories) {
        dao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() {
                for (ArticleClassificationDbBean category : categories) {
                    dao.createOrUpdate(category);
                }
                return null;
            }
        });
    }

    public void deleteAll(List<ArticleClassificationDbBean> categories) {
        List<Integer> ids = new ArrayList<>();
        for (ArticleClassificationDbBean category : categories) {
            ids.add(category.getId());
        }
        if (!ids.isEmpty()) {
            dao.deleteIds(ids);
        }
    }
}
