package com.elvetor.module.data.bean.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Whether one system notice, by its idx, has been read on this device.
 */
@DatabaseTable(tableName = "message_record")
public class MessageRecord {

    @DatabaseField(id = true)
    private int idx;
    @DatabaseField
    private boolean read;

    /**
     * ORMLite needs this no-argument constructor to build rows read from the table.
     */
    public MessageRecord() {
    }

    public MessageRecord(int idx, boolean read) {
        this.idx = idx;
        this.read = read;
    }

    public int getIdx() {
        return idx;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
