/*
 * Collects the server host and the relative request paths as public static final String constants,
 * with no methods or state. Every path begins with a slash and the host ends without one, so
 * joining the host with a path leaves exactly one slash between them. The first path segment
 * groups endpoints by area, but constant names do not always echo their path, so search by the
 * path text when tracing a request. Because each value is a compile-time constant, Java copies it
 * into the classes that read it, so changing a value needs those classes rebuilt.
 */
package com.norronex.constant;

//接口名字大全
public class HttpUrl {

    //正式环境
     public static final String HOST ="https://api.novelapp.example";


    //获取定位地区对应接口数据
    public static final String GET_AREA_DATA="/index/get_area_data";

    //获取各个频道对应数据
    public static final String MAIN_PAGE="/index/get_channel_data";

    /**
     * Lives under /novel, unlike GET_AREA_DATA above, which is under /index.
     */
    public static final String GET_AREA_LIST="/novel/get_area_list";

    //获取地区类型对应数据
    public static final String GET_AREA_FIRST="/novel/get_area_first";

    /**
     * Pairs with GET_VIP_NOVEL_FIRST below; the two paths differ only in their last word.
     */
    public static final String GET_VIP_NOVEL_MORE="/novel/get_vip_novel_more";

    public static final String GET_VIP_NOVEL_FIRST="/novel/get_vip_novel_first";


    /**
     * Under /collect, the same segment used by the search and bookshelf paths.
     */
    public static final String AJAX_LIST="/collect/ajax_list";

    /**
     * Login state, user info and referral paths live under /ucenter, while the login call itself,
     * USER_LOGIN, is under /user.
     */
    public static final String IS_LOGIN="/ucenter/is_login";

    public static final String GET_USER_INFO="/ucenter/get_user_info";

    public static final String USER_REFERRAL="/ucenter/user_referral";

    //作品详情接口
    public static final String NOVEL_INFO = "/novel/novel_info";
    /**
     * Second detail path beside NOVEL_INFO; the two differ only by the _dynamic suffix.
     */
    public static final String NOVEL_INFO_DYNAMIC = "/novel/novel_info_dynamic";

    //搜索方式
    public static final String KEYWORD_LIST="/collect/keyword_list";
    /**
     * Shares the search heading with KEYWORD_LIST, and both are /collect paths.
     */
    public static final String KEYWORD_BOOK="/collect/keyword_book";

    //打赏作品接口
    public static final String REWARD_IN = "/novel/reward_in";

    //记录阅读进度
    public static final String READING_LOG = "/collect/reading_log";

    //获取用户打赏列表
    public static final String GET_GRATUITY_LIST= "/novel/get_gratuity_list";

    //读取收藏列表接口
    public static final String GET_COLLECTION= "/novel/get_collection";

    //点击收藏接口
    public static final String ADD_LIKE= "/novel/add_like";

    /**
     * This and GET_CONTENTS further down are distinct /novel paths.
     */
    public static final String GET_CHAPTER_DATA= "/novel/get_chapter_data";

    //获取作品用户讨论列表
    public static final String GET_DISCUSS= "/novel/get_discuss";

    /**
     * Differs from GET_DISCUSS only in its leading verb.
     */
    public static final String SEND_DISCUSS= "/novel/send_discuss";

    public static final String GET_CONTENTS= "/novel/get_contents";

    //加入书架
    public static final String ADD_COLLECT = "/collect/add_collect";
    //取消书架
    public static final String DEL_COLLECT = "/collect/del_collect";
    //热搜前十
    public static final String TOP10 = "/collect/rank";

    //有声小说接口
    public static final String PLAY_LIST = "/play/play_list";
    /**
     * Second path under /play, next to PLAY_LIST.
     */
    public static final String PLAY_INFO = "/play/play_info";

    /**
     * Starts a trio on the /novel/get_over_novel stem: the bare stem, then _list and _select.
     */
    public static final String GET_OVER_NOVEL = "/novel/get_over_novel";

    public static final String GET_OVER_NOVEL_LIST = "/novel/get_over_novel_list";

    public static final String GET_OVER_NOVEL_SELECT = "/novel/get_over_novel_select";

    //分类标签接口
    public static final String GET_NOVEL_TYPE_LIST = "/novel/get_novel_type_list";

    /**
     * Follows the same _select suffix pattern as GET_OVER_NOVEL_SELECT, on the novel-type stem.
     */
    public static final String GET_NOVEL_TYPE_SELECT = "/novel/get_novel_type_select";

    /**
     * The name says category, but the path is /novel/get_novel_type, the stem of the two constants
     * above.
     */
    public static final String GET_CATEGORY = "/novel/get_novel_type";

    public static final String GET_FREE_NOVEL = "/novel/get_free_novel";
    //阅读记录列表
    public static final String DAILY_READ = "/index/get_read_history";
    //删除阅读记录
    public static final String DEL_READ_HISTORY = "/collect/del_read";
    //资金流水
    public static final String BILL_LIST="/user_operation/bill_list";

    //下载APP获取连接port
    public static final String DOWNLOAD_APP = "/app/download";

    /**
     * Notice paths use /article, not the /message segment of the in-site mail constants further
     * down.
     */
    public static final String NOTICE_INFO="/article/notice_info";
    public static final String NOTICE_LIST="/article/notice_list";

    //图片上传接口
    public static final String UPLOAD_FILE="/ucenter/get_file";
    //个人中心信息编辑接口
    public static final String USER_EDIT="/ucenter/user_edit";
    //修改登录密码
    public static final String SET_PWD = "/ucenter/set_pwd";
    //修改支付密码
    public static final String SET_PAY_PWD = "/ucenter/set_pay_pwd";



    //注册接口
    public static final String REGISTER="/user/register";
    //获取注册验证码
    public static final String GET_REG_CODE="/user/get_reg_code";
    //用户登陆
    public static final String USER_LOGIN="/user/login";
    //忘记密碼獲取验证码
    public static final String GET_REG_CODE2="/user/forget_get_code";
    //重置登录密码
    public static final String FORGET="/user/forget";
    //重置支付密码
    public static final String SET_PAYPWD="/user/set_paypwd";

    //钱包详情接口
    public static final String GET_WALLET="/wallet/get_wallet";

    //钱包二维码地址接口
    public static final String GET_ADDRESS="/wallet/get_address";

    //获取兑换接口
    public static final String EXCHANGE="/wallet/exchange";

    //转账接口
    public static final String TRANSFER_ACCOUNT = "/ucenter/transfer_account";

    //获取是否允许转账信息
    public static final String SHOW_TRANSFER = "/ucenter/show";

    //获取转账信息
    public static final String TRANSFER_INFO = "/ucenter/transfer_info";


    //个人中心接口
    public static final String UCENTER_INFO = "/ucenter/ucenter_info";

    //信息接口
    public static final String UCENTER_MSG = "/ucenter/msg";

    //绑定支付宝
    public static final String BIND_ALIPAY = "/user_operation/user_pay_voucher";
    //获取绑定的支付信息
    public static final String GET_ALIPAY = "/user_operation/user_pay";

    //邀请列表
    public static final String INCOME="/team/income";

    //团队列表
    public static final String TEAM_LIST="/team/team_list";

    /**
     * Opens the /otc block; every constant from here through APPEAL_STATUS uses that segment.
     */
    public static final String OTC_PRICE="/otc/otc_price";

    //OTC交易总计
    public static final String OTC_TOTAL="/otc/otc_total";

    //OTC广告列表
    public static final String OTC_AD_LIST="/otc/otc_ad_list";

    //OTC广告详情
    public static final String OTC_AD_INFO="/otc/otc_ad_info";

    //OTC提交购买页信息
    public static final String OTC_SUBMIT="/otc/otc_submit";

    //OTC提交广告
    public static final String AD_SUBMIT="/otc/ad_submit";

    /**
     * An /otc path even though the name carries no OTC prefix.
     */
    public static final String RELEASE="/otc/release";

    //OTC订单界面
    public static final String ORDER_LIST="/otc/order_list";

    //OTC点击进入订单详情
    public static final String ORDER_INFO="/otc/order_info";

    //OTC确认订单
    public static final String CONFIRM_ORDER="/otc/confirm_order";

    //OTC取消订单
    public static final String CANCEL_ORDER="/otc/cancel_order";

    //OTC申诉
    public static final String OTC_APPEAL="/otc/otc_appeal";

    //OTC删除广告
    public static final String CANCEL_AD="/otc/cancel_ad";

    //OTC我的广告
    public static final String MY_AD="/otc/my_ad";

    //OTC申诉完成
    public static final String APPEAL_STATUS ="/otc/appeal_status";

    //實名
    public static final String CERTIFICATION="/ucenter/certification";

    //獲取實名認證信息
    public static final String GET_CERTIFICATION="/ucenter/user_certification";

    //阿里實名接口
    public static final String ALI_CERTIFY="/aliaop/aop";

    //站内信
    public static final String MESSAGE_LIST = "/message/message_list";
    /**
     * Detail counterpart to MESSAGE_LIST, under the same /message segment.
     */
    public static final String MESSAGE_INFO = "/message/message_info";
    //獲取登陸圖片
    public static final String LOGIN_REGISTER_PIC = "/ucenter/user_log";

    /**
     * Holds the same string as DAILY_READ above; editing one leaves the other unchanged.
     */
    public static final String GET_READ_HISTORY="/index/get_read_history";

    /**
     * The names are crossed against the paths: USER_SIGN holds /user_sign/sign, while SIGN below
     * holds /user_sign/user_sign.
     */
    public static final String USER_SIGN="/user_sign/sign";

    public static final String SIGN="/user_sign/user_sign";

    /**
     * A /novel path, separate from the search paths under /collect.
     */
    public static final String GUESS="/novel/guess";

    /**
     * Starts the read-package paths; this and the next three use /operation, while the two after
     * them use /wallet.
     */
    public static final String CHUJI_READ_PACKAGE="/operation/chuji_read_package";

    /**
     * Its _do suffix mirrors READ_BUY_DO, but the two sit under different segments.
     */
    public static final String BUY_READ_PACKAGE_DO="/operation/buy_read_package_do";


    public static final String READ_PACKAGE="/operation/read_package";

    public static final String USER_READ_PACKAGE_LIST="/operation/user_read_package_list";

    /**
     * READ_BUY_DO and READ_BUY_FIRST share the /wallet/read_buy_ stem and differ only in the
     * suffix.
     */
    public static final String READ_BUY_DO="/wallet/read_buy_do";

    public static final String READ_BUY_FIRST="/wallet/read_buy_first";



}
