/*
 * Holds one reply: both nicknames, content, time, icon, friend and reply ids.
 */
package com.dorrivik.fyb.bean;

public class ReplayBean {

    public String nickName;
    public String bnickName;
    public String content;
    public String adtime;
    public String userIcon;
    public String friendId;
    /**
     * id : 4
     */

    public String id;
}
