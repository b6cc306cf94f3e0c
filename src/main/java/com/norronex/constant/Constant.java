package com.norronex.constant;

import com.norronex.R;

//全局变量
public class Constant {

    //圖片本地存儲路徑
    public static final String PIC_PATH="/storage/emulated/0/SealDownImage/";

    // 10 minutes in milliseconds
    public static final int TIME_INOPERATION = 600000;

    //各種請求碼
    public static final int TO_LOGIN = 12345;//登陆
    public static final int TO_USER_CENTER = 12346;//用户中心
    public static final int TO_SIGN = 12347;//签到
    public static final int LOGIN_SUCCESS = 12348;//登陆成功

    /**
     * Continues the 12345–12349 request-code run: the wallet screens (transfer, read packs,
     * exchange), whose return refreshes the mine tab.
     */
    public static final int TO_REFRESH_MINE = 12349;

    /**
     * A result code, kept outside the request-code run.
     */
    public static final int RESULT_LOGIN_OUT = 23456;
    /**
     * A style resource id from the generated R class, not a request code.
     */
    public static final int MY_CURRENT_DIALOG_STYLE = R.style.QMUI_Dialog;


}
