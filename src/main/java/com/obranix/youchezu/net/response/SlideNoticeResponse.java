/*
 * Holds the text of one entry in the list that SlideShowRepo.slideshow() returns.
 */
package com.obranix.youchezu.net.response;

/**
 * 轮播公告
 */
public class SlideNoticeResponse {
    public String noticeContent;
}
