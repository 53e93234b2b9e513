/*
 * Holds shared string and numeric constants, plus apiUrl, which ApiServiceFac calls on each init
 * to choose the Retrofit base URL.
 */
package com.obranix.youchezu.net;

public class Constants {
    public static final String USERNAME = "username";
    public static final String USERCODE = "usercode";
    public static final String PHONE = "phone";
    public static final String IMTOKEN = "imtoken";
    public static final String ACCESSTOKEN = "accessToken";
    public static final String REFRESHTOKEN = "refreshToken";
    public static final int OLI_CARD_ZSY = 1;
    public static final int OLI_CARD_ZSH = 0;


    //null：0 帅：1 美：2
    public static final String USER_SEX = "gender";
    /**
     * Has the same value as USER_HEAD, so both names give the identical string.
     */
    public static final String USER_ICON = "head";
    /**
     * Unlike most fields here this is not final, and neither are USER_TOKEN, SIGNMANTISSA and
     * port, so any code can reassign these four at runtime.
     */
    public static String UserID = "id";

    public static final String USER_HEAD = "head";
    /**
     * Has the same value as PHONE, so the two names are interchangeable.
     */
    public static final String USER_PHONE = "phone";
    public static String USER_TOKEN = "token";
    public static String SIGNMANTISSA = "123456";
    public static final String NICK_NAME = "name";

    public static final String INVITED_CODE = "invitedCode";

    public static final String USER_PWD = "pwd";

    public static final String DEVICE_CODE = "deviceCode";
    public static final String DEVICE_NAME = "deviceName";
    public static final String WXKEY = "YOUR_WECHAT_APP_ID";
    public static final String CLIENT_ID = "client_id";
    public static final String DEVICE_TYPE = "device_type";
    public static final String MODE_SELECT_PRINT = "mode_select_print";
    public static final String DELETE_FILAMENT = "delete_filament";

    public static final String MODE_ID = "modeId";
    public static final String MODE_NAME = "modeName";
    public static final String PPTIP = "pptConnection";
    public static final String TCP_URL = "backstage.example:9655";
    public static final String CHILD_ID = "childID";
    public static final String CHILD_NAME = "childName";
    public static final String CID = "cid";
    public static String port = "80";
    public static final String IS_RECORD = "isRecord";
    public static final String FLAG_FIRST = "first_enter";
    public static final String FIRST = "frist";
    public static final String ONE_KEY_LOGIN_APPID = "YOUR_ONE_KEY_LOGIN_APP_ID";
    //初始打印机的时候需要绑定当前打印机返回的值
    public static final String BindPrint = "bindPrint";
    public static final int HTTP_READ_TIMEOUT = 50;
    public static final int HTTP_WRITE_TIMEOUT = 50;
    public static final int HTTP_CONNECT_TIMEOUT = 50;
    /**
     * 10 * 1024 * 1024 = 10,485,760, which is ten mebibytes when counted in bytes.
     */
    public static final int RESPONSE_CACHE_SIZE = 10 * 1024 * 1024;//10M
    public static final String NULL_URL = "backstage.example:8080";
    public static final String PRINT_SHOW = "print_show";

    /**
     * The API server address: the system property "api.url" when set, else the given default.
     * Read at each call, so setting the property and then calling ApiServiceFac.init moves every
     * request (a start or a test can point the app at another server).
     */
    public static String apiUrl(String defaultUrl) {
        // System.getProperty returns defaultUrl only when no api.url property is set. A value that
        // is set is used as it stands, with no check on its form.
        return System.getProperty("api.url", defaultUrl);
    }
}
