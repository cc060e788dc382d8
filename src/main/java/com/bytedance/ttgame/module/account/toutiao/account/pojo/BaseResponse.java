package com.bytedance.ttgame.module.account.toutiao.account.pojo;

/** The code and message every account server answer carries (0 is success). */
public class BaseResponse {
    public int code;
    public String message;
}
