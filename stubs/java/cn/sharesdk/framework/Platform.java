// Stand-in for ShareSDK (cn.sharesdk): a share platform (type only).
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
}
