/*
 * Keeps stored accounts in an SQLite file through SQLiteOpenHelper at schema version 1. The single
 * DAO reads every row newest first, inserts with replace on the unique user_id, and deletes by
 * user_id. Every call runs on the caller's thread.
 */
package com.bytedance.ttgame.module.database.api

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The SDK database ("gsdk.db"), accounts in table user_info. */
class DatabaseService(context: Context) : IDatabaseService {
    /**
     * Created once per service. SQLiteOpenHelper opens or creates the file only on the first
     * readable or writable database access.
     */
    private val dao = SqlUserInfoDao(Helper(context))

    override fun getUserInfoDao(): UserInfoDao = dao

    /**
     * onCreate runs only when the file does not exist yet, which makes the table below version 1's
     * schema.
     */
    private class Helper(context: Context) : SQLiteOpenHelper(context, "gsdk.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // user_id UNIQUE is the conflict that insertUserInfo's replace acts on; the other
            // columns have no constraints.
            db.execSQL(
                "CREATE TABLE user_info (user_id INTEGER UNIQUE, tt_user_id INTEGER, passport_uid INTEGER, " +
                    "token TEXT, user_type INTEGER, connect_infos TEXT, login_time INTEGER, " +
                    "is_sc_login INTEGER, is_cloud_game_login INTEGER)"
            )
        }

        /**
         * With the version fixed at 1, this is never called.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private class SqlUserInfoDao(private val helper: SQLiteOpenHelper) : UserInfoDao {
        override fun getHistoryAccountByThread(): List<UserInfoData> {
            val list = ArrayList<UserInfoData>()
            // Orders by rowid descending. A replace gives the row a new rowid, so inserting A,
            // then B, then A again reads back A, B. The cursor is closed by use.
            helper.readableDatabase.query("user_info", null, null, null, null, null, "rowid DESC").use { c ->
                while (c.moveToNext()) {
                    list.add(UserInfoData().apply {
                        // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                        // missing from the table.
                        userId = c.getLong(c.getColumnIndexOrThrow("user_id"))
                        ttUserId = c.getLong(c.getColumnIndexOrThrow("tt_user_id"))
                        passportUid = c.getLong(c.getColumnIndexOrThrow("passport_uid"))
                        token = c.getString(c.getColumnIndexOrThrow("token"))
                        userType = c.getInt(c.getColumnIndexOrThrow("user_type"))
                        connectInfos = c.getString(c.getColumnIndexOrThrow("connect_infos"))
                        loginTime = c.getLong(c.getColumnIndexOrThrow("login_time"))
                        isScLogin = c.getInt(c.getColumnIndexOrThrow("is_sc_login"))
                        isCloudGameLogin = c.getInt(c.getColumnIndexOrThrow("is_cloud_game_login"))
                    })
                }
            }
            return list
        }

        override fun insertUserInfo(data: UserInfoData): Long {
            val values = ContentValues().apply {
                put("user_id", data.userId)
                put("tt_user_id", data.ttUserId)
                put("passport_uid", data.passportUid)
                put("token", data.token)
                put("user_type", data.userType)
                put("connect_infos", data.connectInfos)
                put("login_time", data.loginTime)
                put("is_sc_login", data.isScLogin)
                put("is_cloud_game_login", data.isCloudGameLogin)
            }
            // CONFLICT_REPLACE deletes the row holding the same user_id before inserting, which
            // moves that account to the front of the history.
            return helper.writableDatabase.insertWithOnConflict("user_info", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        /**
         * Matches on userId alone; the other fields of data are ignored.
         */
        override fun deleteAccount(data: UserInfoData): Int =
            helper.writableDatabase.delete("user_info", "user_id = ?", arrayOf(data.userId.toString()))
    }
}
