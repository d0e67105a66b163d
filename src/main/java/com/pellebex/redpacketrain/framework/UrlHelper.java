/*
 * Builds absolute URLs: image paths against a server root, and API paths and bank logo paths
 * against the base interface URL. The system property "redpacketrain.server" overrides the
 * built-in server for both roots.
 */
package com.pellebex.redpacketrain.framework;

public class UrlHelper {
    public static String toAbsoluteUrl(String partialUrl) {
        String imageRoot = System.getProperty("redpacketrain.server", "http://203.0.113.10:8099/");
        // Null, empty or already-rooted paths come back unchanged.
        if (partialUrl == null || partialUrl.isEmpty() || partialUrl.startsWith(imageRoot)) {
            return partialUrl;
        }
        if (partialUrl.startsWith("/")) {
            // Drops the root's trailing slash to avoid a double slash, assuming the root ends in
            // "/": "/img/a.png" becomes the root without its last slash plus "/img/a.png".
            return imageRoot.substring(0, imageRoot.length() - 1) + partialUrl;
        }
        return imageRoot + partialUrl;
    }

    public static String getBaseUrl() {
        if (System.getProperty("redpacketrain.server") != null) {
            return System.getProperty("redpacketrain.server") + "redRainInterface/";
        }
        String baseUrl = "http://192.168.1.176:8080/redRainInterface/";
        // 当前使用的服务器环境
        switch (2) {
            case 1:
                baseUrl = "http://203.0.113.20/redRainInterface/";
                break;
            case 2:
                baseUrl = "http://app.example/redRainInterface/";
				break;
        }
        return baseUrl;
    }

    /**
     * 拼接银行Logo链接
     * @param bankCode 银行
     */
    public static String getBankLogoUrl(String bankCode){
        return getBaseUrl() + "bankLogo/" + bankCode + ".png";
    }

    /**
     * 拼接链接
     * @param url 输入网址
     */
    public static String resolveUrl(String url){
        if (url == null || "".equals(url)){
            return null;
        }
        String baseUrl = UrlHelper.getBaseUrl();
        // Absolute links pass through unchanged; relative ones are joined to the base the same way
        // toAbsoluteUrl joins the image root.
        if (url.startsWith("http://") || url.startsWith("https://")){
            return url;
        }
        if (url.startsWith("/")) {
            return baseUrl.substring(0, baseUrl.length() - 1) + url;
        }
        return baseUrl + url;
    }

}
