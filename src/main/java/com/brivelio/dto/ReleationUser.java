/*
 * Serializable record of one contact relation: who the person is, how to reach them, times, and
 * the related User objects. The selection screens flip isCheck on these objects to mark rows as
 * picked.
 */
package com.brivelio.dto;

import java.io.Serializable;

public class ReleationUser implements Serializable {
    public long uid;
    public String nickname;
    public String avatar;
    public String avatarUrl;

    public String hid;
    public String phone;
    public String classes_id;

    public long createTime;
    public long updateTime;
    public int origin;
    public User user;
    public User userOfUid;
    public String destHid;
    public long destUid;
    public String marks;
    public String lastAccessTime;
    public boolean isFriends;
    public int sex;
    public boolean isCheck;
    public long id;
    public int status;
    public int eachFocus;
}
