package com.bytedance.ttgame.module.database.api;

import java.util.List;

/** Stored accounts, one row per userId. Calls run on the calling thread. */
public interface UserInfoDao {
    /** All stored accounts, latest insert (an insert replaces the row of its userId) first. */
    List<UserInfoData> getHistoryAccountByThread();

    /** Inserts or replaces the row of data.userId; returns the row id, -1 on failure. */
    long insertUserInfo(UserInfoData data);

    /** Deletes the row of data.userId; returns the number of rows deleted. */
    int deleteAccount(UserInfoData data);
}
