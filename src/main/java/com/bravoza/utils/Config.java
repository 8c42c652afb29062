package com.bravoza.utils;

public class Config {
    /** Boolean fragment argument: ChatFragment opened from a notification. */
    public static final String IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";
}
