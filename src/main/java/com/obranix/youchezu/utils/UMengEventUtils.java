/*
 * Reports fixed analytics event IDs through MobclickAgent, with one static method per home-screen
 * element. Every call uses App.getContext(), so callers can report from anywhere without passing a
 * Context.
 */
package com.obranix.youchezu.utils;

import com.obranix.youchezu.App;
import com.umeng.analytics.MobclickAgent;

public class UMengEventUtils {
    // 友盟统计
    //首页-顶部营销广告位
    public static void eventHomeTopActivity() {
        // Each method sends only the literal event ID with no attributes, so editing an ID string
        // changes which event gets counted.
        MobclickAgent.onEvent(App.getContext(), "event_home_top_activity");
    }

    //首页-限时商品中的专享特惠
    public static void enentHomeTimeLimitMeal() {
        MobclickAgent.onEvent(App.getContext(), "event_home_time_limit_meal");
    }

    //首页-数量有限强势热卖
    public static void enentHomeNumLimitMeal() {
        MobclickAgent.onEvent(App.getContext(), "event_home_num_limit_meal");
    }

    //首页-活动推荐
    public static void eventHomeRecommendActivity() {
        MobclickAgent.onEvent(App.getContext(), "event_home_recommend_activity");
    }

    //首页-爆款标示点击
    public static void eventHomeBarreMarkActivity() {
        MobclickAgent.onEvent(App.getContext(), "event_home_barre_mark_activity");
    }
}
