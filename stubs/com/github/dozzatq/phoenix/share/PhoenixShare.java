// Stand-in for the Phoenix library's share helper.
package com.github.dozzatq.phoenix.share;

public class PhoenixShare {

    public static String getFacebookName() {
        return "com.facebook.katana";
    }

    public static String getVkPackageName() {
        return "com.vkontakte.android";
    }
}
