/*
 * Collects endpoint path strings, host and port values, and a few absolute development URLs as
 * static constants. Endpoint paths are relative, with no leading or trailing slash. They are
 * passed as the url argument to RequestFactory, as the view models do with SMS_SEND, USER_LOGIN,
 * USER_REGISTER, SMS_CHECK_CODE and STORE_HOME. Every field is final except currentHost.
 */
package io.dcloud.diangou.shuxiang.network;

/**
 * API路径常量定义
 * 统一管理所有API接口路径
 */
public class ApiUrls {

    /**
     * The scheme prefixes and the host-port separator are bare pieces; no URL is assembled from
     * them in this class.
     */
    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";
    public static final String PORT_SEPARATOR = ":";
    public static final String EMPTY_STRING = "";

    // 生产环境配置
    public static final String PROD_HOST = "api.mall.example";

    // 开发环境配置
    public static final String DEV_HOST_PRIMARY = "192.168.2.102";

    // 开发环境配置
    public static final String DEV_HOST_SECONDARY = "192.168.1.197";

    /**
     * The port is kept as a string, separate from the host values.
     */
    public static final String DEV_PORT = "8092";
    /**
     * Ends in a slash, so appending a relative path such as USER_LOGIN gives the base followed
     * directly by user/login, with no doubled or missing separator.
     */
    public static final String DEV_BASE_URL = "http://192.168.2.231:8088/";
    /**
     * Absolute upload URLs on the same host and port as DEV_BASE_URL, under the api/oss prefix;
     * they are not relative paths.
     */
    public static final String DEV_OSS_UPLOAD_URL = "http://192.168.2.231:8088/api/oss/upload";
    public static final String DEV_OSS_BATCH_UPLOAD_URL = "http://192.168.2.231:8088/api/oss/batch-upload";

    // 当前网络host
    public static String currentHost;


    /**
     * One path serves both login flows in LoginViewModel; SMS login and password login differ only
     * in sending smsCode or password.
     */
    public static final String USER_LOGIN = "user/login";
    public static final String USER_REGISTER = "user/register";
    public static final String USER_HOME = "user/home";
    public static final String USER_EDIT = "user/edit";
    public static final String USER_PASSWORD_CHECK = "user/password/check";
    public static final String USER_PASSWORD_RESET = "user/password/reset";
    public static final String USER_PASSWORD_CHANGE = "user/password/change";
    public static final String USER_MOBILE_CHANGE = "user/mobile/change";
    public static final String USER_ID_NUMBER_CHECK = "user/idnumber/check";
    public static final String USER_PAY_PASSWORD_CHECK = "user/paypassword/check";
    public static final String USER_PAY_PASSWORD_SET = "user/paypassword/set";

    /**
     * SMS_SEND is posted from three view models with mobile and type parameters, while
     * SMS_CHECK_CODE takes mobile and smsCode.
     */
    public static final String SMS_SEND = "sms/send";
    public static final String SMS_CHECK_CODE = "sms/checkcode";

    /**
     * Cart paths share the cart prefix, with the action as the final segment.
     */
    public static final String CART_LIST = "cart/list" ;
    public static final String CART_ADD = "cart/add" ;
    public static final String CART_UPDATE = "cart/update" ;
    public static final String CART_DELETE = "cart/delete" ;

    public static final String ADDRESS_LIST = "address/list" ;
    public static final String ADDRESS_ADD = "address/add" ;
    public static final String ADDRESS_UPDATE = "address/update" ;
    public static final String ADDRESS_DELETE = "address/delete" ;

    /**
     * Product paths; the favorite add, delete and list paths below follow the same
     * resource-then-action pattern.
     */
    public static final String PRODUCT_DETAIL = "product/detail" ;
    public static final String PRODUCT_RECOMMENDS = "product/recommends" ;
    public static final String FAVORITE_ADD = "favorite/add" ;
    public static final String FAVORITE_DELETE = "favorite/delete" ;
    public static final String FAVORITE_LIST = "favorite/list" ;


    /**
     * ARTICLE_SELLER_GUIDE is three segments deep, unlike the two-segment article paths beside it.
     */
    public static final String ARTICLE_LIST = "article/list" ;
    public static final String ARTICLE_CONTENT = "article/content" ;
    public static final String ARTICLE_SELLER_GUIDE = "article/seller/guide" ;

    public static final String FOOTMARK_LIST = "footmark/list" ;

    /**
     * The constant name says list, but the path ends in categories; the string value is what gets
     * requested.
     */
    public static final String CATEGORY_LIST = "category/categories" ;

    public static final String CHECKOUT_PLACE_ORDER = "checkout/placeorder" ;
    public static final String CHECKOUT_DETAILS = "checkout/details" ;

    /**
     * Each order action has its own path under the order prefix.
     */
    public static final String ORDER_LIST = "order/list" ;
    public static final String ORDER_DETAIL = "order/detail" ;
    public static final String ORDER_REMIND = "order/remind" ;
    public static final String ORDER_DELETE = "order/delete" ;
    public static final String ORDER_CONFIRM = "order/confirm" ;
    public static final String ORDER_REVOCATION = "order/revocation" ;
    public static final String ORDER_REFUND = "order/refund" ;

    public static final String DELIVERY_TRACES = "delivery/traces" ;

    public static final String COMMENT_EXTRA = "comment/extra" ;


    public static final String COMMENT_SUBMIT = "comment/submit" ;
    public static final String COMMENT_USER_LIST = "comment/user/list" ;
    public static final String COMMENT_PRODUCT_LIST = "comment/product/list" ;

    public static final String REFUND_LIST = "refund/list" ;
    public static final String REFUND_DETAIL = "refund/detail" ;

    /**
     * The prepare path extends REFUND_APPLY by one segment; they are distinct constants whose
     * values differ only by that trailing segment.
     */
    public static final String REFUND_APPLY_PREPARE = "refund/apply/prepare" ;
    public static final String REFUND_APPLY  = "refund/apply" ;
    public static final String REFUND_DELETE  = "refund/delete" ;


    public static final String DOCKING_MOBILE  = "docking/mobile" ;


    public static final String PAGE_HOME  = "page/home" ;
    public static final String PAGE_SEARCH  = "page/search" ;


    /**
     * STORE_HOME is requested by StoreViewModel with a single id parameter.
     */
    public static final String STORE_HOME = "store/home" ;
    public static final String STORE_PRODUCTS = "store/products" ;
    public static final String STORE_POPULARS = "store/populars" ;
    public static final String STORE_LIST = "store/list" ;
    /**
     * Holds the same string as STORE_PRODUCTS, so editing one constant leaves the other pointing
     * at the old path.
     */
    public static final String STORE_PRODUCTS_ALT = "store/products" ;


    public static final String THEMATIC_PRODUCT = "thematic/product" ;
    public static final String THEMATIC_CHECKOUT = "thematic/checkout" ;


    public static final String PROMO_LIST = "promo/list" ;
    public static final String PROMO_GET_ONE = "promo/getone" ;

    public static final String BONUS_RAINY_OPEN = "bonus/rainy/open" ;
    public static final String BONUS_RECEIVE = "bonus/receive" ;


    /**
     * Two chat paths under one chat prefix, with cs and store as their final segments.
     */
    public static final String CHAT_CS = "chat/cs" ;
    public static final String CHAT_STORE = "chat/store" ;
    public static final String MESSAGE_LIST = "message/list" ;
    public static final String MESSAGE_UNREADS = "message/unreads" ;
    public static final String MESSAGE_DETAIL = "message/detail" ;


    public static final String NOTICE_LIST = "notice/list" ;


    public static final String FEEDBACK_ADD = "feedback/add" ;
    public static final String FOLLOW_LIST = "follow/list" ;
    public static final String FOLLOW_ADD = "follow/add" ;
    public static final String FOLLOW_REVOKE = "follow/revoke" ;

    /**
     * Wallet and withdraw paths; COIN_WALLET_HOME is the only three-segment path in this group.
     */
    public static final String COIN_WALLET_HOME = "coin/wallet/home" ;
    public static final String COIN_LOG = "coin/log" ;

    public static final String WITHDRAW_LOG = "withdraw/log" ;
    public static final String WITHDRAW_SUBMIT = "withdraw/submit" ;

    public static final String AUTH_CHECK = "auth/check" ;
    public static final String AUTH_SUBMIT = "auth/submit" ;

    /**
     * Payment paths; the two binding paths sit under payment/binding and differ only in their last
     * segment, wx or zfb.
     */
    public static final String PAYMENT_PAY = "payment/pay" ;
    public static final String PAYMENT_BINDING_WX = "payment/binding/wx" ;
    public static final String PAYMENT_BINDING_ZFB = "payment/binding/zfb" ;
    public static final String PAYMENT_ALIPAY_AUTHINFO = "payment/alipay/authinfo" ;
    public static final String PAYMENT_UNBIND = "payment/unbind" ;


}
