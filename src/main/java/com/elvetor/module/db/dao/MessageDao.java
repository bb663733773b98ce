package com.elvetor.module.db.dao;

import com.elvetor.module.data.bean.db.MessageRecord;
import com.elvetor.module.db.DatabaseHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The read state of the system notices, kept in the local database so that it outlives the
 * process.
 */
public class MessageDao {

    private final RuntimeExceptionDao<MessageRecord, Integer> dao =
            DatabaseHelper.getInstance().getRuntimeExceptionDao(MessageRecord.class);

    public List<MessageRecord> loadAll() {
        return dao.queryForAll();
    }

    /** Stores the record, replacing the one of the same notice. */
    public void save(MessageRecord record) {
        dao.createOrUpdate(record);
    }

    /** Stores the record only if its notice has none yet; returns 1 if it was new, else 0. */
    public int saveRecord(MessageRecord record) {
        return dao.createIfNotExists(record) == record ? 1 : 0;
    }

    public int getUnreadCount() {
        int count = 0;
        for (MessageRecord record : dao.queryForAll()) {
            if (!record.isRead()) {
                count++;
            }
        }
        return count;
    }

    public void markAllRead() {
        dao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() {
                for (MessageRecord record : dao.queryForAll()) {
                    if (!record.isRead()) {
                        record.setRead(true);
                        dao.update(record);
                    }
                }
                return null;
            }
        });
    }

    /** The record of the notice idx in records, or null. */
    public static MessageRecord find(List<MessageRecord> records, int idx) {
        if (records != null) {
            for (MessageRecord record : records) {
                if (record.getIdx() == idx) {
                    return record;
                }
            }
        }
        return null;
    }
}
