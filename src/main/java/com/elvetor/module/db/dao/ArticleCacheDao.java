package com.elvetor.module.db.dao;

import com.elvetor.module.data.bean.db.ArticleCacheBean;
import com.elvetor.module.db.DatabaseHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;

/**
 * The article list last shown for each category, so a list opens on it before the server answers.
 */
public class ArticleCacheDao {

    private final RuntimeExceptionDao<ArticleCacheBean, Integer> dao =
            DatabaseHelper.getInstance().getRuntimeExceptionDao(ArticleCacheBean.class);

    /** Stores the list, replacing the one kept for its category. */
    public void save(ArticleCacheBean bean) {
        dao.createOrUpdate(bean);
    }

    /** The list kept for the category, or null. */
    public ArticleCacheBean load(int cid) {
        return dao.queryForId(cid);
    }
}
