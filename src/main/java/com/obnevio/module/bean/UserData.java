/*
 * Pairs a Boolean flag and a message with a list of User entries.
 */
package com.obnevio.module.bean;

import java.util.List;

public class UserData {
    public Boolean flag;
    public String msg;
    public List<User> data;
}
