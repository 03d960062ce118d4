/*
 * Empty nested classes serve as event types; an instance carries no data, only its type.
 */
package com.torbetro.hunanyaoxue.base;

/**
 * 事件中转类
 */
public class EventCenter {
    public static class downloadApkFail{
    }
    public static class gotoMyExam{//跳到我的考试页面
    }
    /**
     * 用户登录成功
     */
    public static class loginSucceed {
    }
}
