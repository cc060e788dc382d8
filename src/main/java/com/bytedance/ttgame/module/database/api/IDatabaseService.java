/*
 * Gives access to the stored-account DAO; DatabaseService implements it.
 */
package com.bytedance.ttgame.module.database.api;

public interface IDatabaseService {
    UserInfoDao getUserInfoDao();
}
