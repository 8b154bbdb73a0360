/*
 * Holds the API and web base URLs as mutable static state. Both stay empty strings until setDebug
 * picks the staging pair or the release pair.
 */
package com.zalmelin.common.config;

public class ApiConfig {
    public static boolean debug;
    public static String webUrl = "";
    public static String BASE_URL = "";
    public static final String TEST_API_URL = "http://staging.backend.example/api/";
    public static final String RELEASE_API_URL = "https://backend.example/api/";
    public static final String TEST_WEB_URL = "http://staging.site.example/";
    public static final String RELEASE_WEB_URL = "https://site.example/";


    public static String bookUrl(String bookId){
        // Plain concatenation that relies on webUrl ending in "/". For example, before setDebug
        // runs, bookUrl("42") gives just "book/42"; after setDebug(false) it gives the release web
        // URL followed by "book/42".
        return webUrl+"book/"+bookId;
    }
    public static void setDebug(boolean debug) {
        ApiConfig.debug = debug;
        if (debug) {
            BASE_URL = TEST_API_URL;
            webUrl = TEST_WEB_URL;
        } else {
            BASE_URL = RELEASE_API_URL;
            webUrl = RELEASE_WEB_URL;
        }
    }
}
