package com.obranix.youchezu.net.response;

/**
 * 注销账号
 */
public class DeleteAccountBean {
}
