package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.WalletRecords.WalletRecord;

import java.util.List;

/**
 * The wallet's two record lists: each page of gold (income) or money (expense) records as it
 * comes, or the error that stopped it.
 */
public interface ShareView {
    void onGoldRecordsLoaded(List<WalletRecord> records, Exception e);

    void onMoneyRecordsLoaded(List<WalletRecord> records, Exception e);
}
