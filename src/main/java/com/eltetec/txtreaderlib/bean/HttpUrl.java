/*
 * Collects the server addresses the reader uses as public string constants: one full download
 * address, one base host, and relative endpoint paths for novels, accounts, sign-in, wallet, lists
 * and messages. The class has no methods and no state. Each path starts with a slash and HOST has
 * no trailing slash. So HOST + MAIN_PAGE, for example, gives the host followed by
 * /index/get_channel_data with exactly one slash between them.
 */
package com.eltetec.txtreaderlib.bean;

public class HttpUrl {

    /**
     * Unlike the paths below, this is already a complete address with its own query string, so
     * putting HOST in front of it would not give a valid address.
     */
    public static final String APP_DOWNLOAD = "https://www.reader-app.example/app/download?type=1";

    /**
     * This is the only scheme-and-host value besides APP_DOWNLOAD, and every later constant in
     * this class is a path relative to it.
     */
    public static final String HOST = "https://api.reader-app.example";
    public static final String MAIN_PAGE = "/index/get_channel_data";
    public static final String KEYWORD_LIST = "/collect/keyword_list";
    public static final String USER_LOGIN = "/user/login";
    public static final String REGISTER = "/user/register";
    public static final String UCENTER_MSG = "/ucenter/msg";
    public static final String FORGET = "/user/forget";
    public static final String GET_REG_CODE = "/user/get_reg_code";
    public static final String GET_REG_CODE2 = "/user/forget_get_code";
    public static final String GET_AREA_DATA = "/index/get_area_data";
    /**
     * Several novel listings come as pairs of paths, such as get_area_first with get_area_list and
     * get_vip_novel_first with get_vip_novel_more.
     */
    public static final String GET_AREA_FIRST = "/novel/get_area_first";
    public static final String GET_AREA_LIST = "/novel/get_area_list";
    public static final String GET_VIP_NOVEL_FIRST = "/novel/get_vip_novel_first";
    public static final String GET_VIP_NOVEL_MORE = "/novel/get_vip_novel_more";
    public static final String GET_FREE_NOVEL = "/novel/get_free_novel";
    public static final String GET_OVER_NOVEL_SELECT = "/novel/get_over_novel_select";
    public static final String GET_OVER_NOVEL_LIST = "/novel/get_over_novel_list";
    public static final String GET_OVER_NOVEL = "/novel/get_over_novel";
    public static final String GET_NOVEL_TYPE_SELECT = "/novel/get_novel_type_select";
    public static final String GET_NOVEL_TYPE_LIST = "/novel/get_novel_type_list";
    /**
     * The constant name and its path differ: GET_CATEGORY holds get_novel_type, which sits beside
     * the get_novel_type_select and get_novel_type_list paths above.
     */
    public static final String GET_CATEGORY = "/novel/get_novel_type";
    public static final String SET_READ_BOOK = "/novel/set_read_book";
    public static final String GET_CONTENTS = "/novel/get_contents";
    public static final String GET_CHAPTER_DATA = "/novel/get_chapter_data";
    public static final String DEL_READ_HISTORY = "/collect/del_read";
    public static final String GET_SHARE_URL = "/user_share/get_share";
    public static final String SHARE_RESULT = "/user_share/share";

    /**
     * Paths under /ucenter cover the signed-in user's profile and passwords; SET_PAYPWD below sits
     * under /user instead, and its value is not the same as SET_PAY_PWD.
     */
    public static final String UCENTER_INFO = "/ucenter/ucenter_info";
    public static final String GET_USER_INFO = "/ucenter/get_user_info";
    public static final String USER_EDIT = "/ucenter/user_edit";
    public static final String CERTIFICATION = "/ucenter/certification";
    public static final String GET_CERTIFICATION = "/ucenter/user_certification";
    public static final String SET_PWD = "/ucenter/set_pwd";
    public static final String SET_PAY_PWD = "/ucenter/set_pay_pwd";
    public static final String UPLOAD_FILE = "/ucenter/get_file";
    public static final String SET_PAYPWD = "/user/set_paypwd";

    public static final String USER_SIGN = "/user_sign/sign";
    public static final String SIGN = "/user_sign/user_sign";

    /**
     * Wallet and payment paths are spread over three prefixes: /wallet, /user_operation and
     * /operation.
     */
    public static final String GET_WALLET = "/wallet/get_wallet";
    public static final String GET_ALIPAY = "/user_operation/user_pay";
    public static final String BIND_ALIPAY = "/user_operation/user_pay_voucher";
    public static final String BUY_READ_PACKAGE_DO = "/operation/buy_read_package_do";
    public static final String EXCHANGE = "/wallet/exchange";
    public static final String USER_READ_PACKAGE_LIST = "/operation/user_read_package_list";
    public static final String READ_PACKAGE = "/operation/read_package";
    public static final String BILL_LIST = "/user_operation/bill_list";


    public static final String TOP10 = "/collect/rank";
    public static final String TEAM_LIST = "/team/team_list";
    public static final String USER_REFERRAL = "/ucenter/user_referral";
    public static final String GET_ADDRESS = "/wallet/get_address";
    public static final String MESSAGE_INFO = "/message/message_info";
    public static final String MESSAGE_LIST = "/message/message_list";
    public static final String READING_LOG = "/collect/reading_log";
    /**
     * DAILY_READ and GET_READ_HISTORY hold the identical path, so either name reaches the same
     * endpoint.
     */
    public static final String DAILY_READ = "/index/get_read_history";
    public static final String DEL_COLLECT = "/collect/del_collect";
    public static final String AJAX_LIST = "/collect/ajax_list";
    public static final String KEYWORD_BOOK="/collect/keyword_book";
    public static final String NOTICE_LIST = "/article/notice_list";
    public static final String NOTICE_INFO = "/article/notice_info";
    public static final String GET_READ_HISTORY = "/index/get_read_history";

    public static final String  CHUJI_READ_PACKAGE = "/operation/chuji_read_package";
    public static final String INCOME="/team/income";


}
