package io.dcloud.diangou.shuxiang.bean;

/**
 * The plain {code, msg} answer of the order actions; code 0 means success, otherwise msg says why.
 */
public class NormalBean {
    public int code;
    public String msg;
}
