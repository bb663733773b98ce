/*
 * Checks MessageDao's merge rule: saveRecord returns how many records are new, and an id already
 * stored keeps its stored read flag over the incoming one.
 */
package com.elvetor.module.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvetor.module.data.bean.db.MessageRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {

    @Test
    public void saveRecordCountsOnlyNoticesNotSeenBeforeAndKeepsTheirReadState() {
        MessageDao dao = new MessageDao();
        dao.save(new MessageRecord(1, true));

        assertEquals(0, dao.saveRecord(new MessageRecord(1, false)));
        assertEquals(1, dao.saveRecord(new MessageRecord(2, false)));
        assertTrue(MessageDao.find(dao.loadAll(), 1).isRead());
        // A fresh DAO sees the unread count, so it comes from shared storage: only id 2 is unread,
        // since id 1 stayed read.
        assertEquals(1, new MessageDao().getUnreadCount());
    }
}
