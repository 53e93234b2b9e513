/*
 * Turns numeric server error codes into short toasts, and for one code also ends the user's
 * session. makeText shows any message. errMake walks an if/else chain of exact code matches, and
 * anything unmatched falls to a generic toast that shows the raw number. Code 3001 is the only
 * branch with side effects: it logs out through HuanXinUtils, clears the stored token, opens
 * LoginTypeSelectActivity and finishes the caller. That is why errMake needs an Activity rather
 * than a plain Context.
 */
package com.obranix.youchezu.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.ui.login.LoginTypeSelectActivity;

public class ToastUtils {

    /**
     * Log tag, used only by the 3001 branch of errMake.
     */
    private static final String TAG = "ToastUtils";

    /**
     * Shows msg as a short toast; the Activity is used only as the Toast context.
     */
    public static void makeText(Activity context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Every branch is an exact equality test, so the order of the chain does not change the
     * result, and each call shows exactly one toast. Example: 3020 sits between the handled codes
     * 3019 and 3021 but matches no branch. It falls through to the final else and shows the
     * unknown-error text followed by "3020".
     */
    public static void errMake(Activity context, int eCode) {
        if (eCode == 3000) {
            Toast.makeText(context, "参数为空", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3001) {
            // The session teardown runs in this order: chat logout, toast, token cleared, then the
            // login screen.
            HuanXinUtils.outLogin();
            Toast.makeText(context, "请重新登录", Toast.LENGTH_SHORT).show();
            // The token is overwritten with an empty string rather than removed, so later reads of
            // USER_TOKEN get "" instead of a missing value.
            SharedPreferencesUtils.saveString(context, Constants.USER_TOKEN, "");
            Log.e(TAG, "errMake: 3000000000000000000000001");
            // The login screen starts first and the caller is finished after it, so pressing back
            // does not return to a screen that relied on the cleared token.
            Intent intent = new Intent(context, LoginTypeSelectActivity.class);
            context.startActivity(intent);
            context.finish();
        } else if (eCode == 3002) {
            Toast.makeText(context, "短信验证码无效", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3003) {
            Toast.makeText(context, "帐户不存在", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3004) {
            Toast.makeText(context, "用户名或密码不正确,登录授权失败", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3005) {
            Toast.makeText(context, "未找到账号信息", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3006) {
            Toast.makeText(context, "旧密码错误", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3007) {
            Toast.makeText(context, "账户已被停用", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3008) {
            Toast.makeText(context, "已绑油卡", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3009) {
            Toast.makeText(context, "帐户已存在", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3010) {
            Toast.makeText(context, "优惠券不可以使用", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3011) {
            Toast.makeText(context, "文件不能为空", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3012) {
            Toast.makeText(context, "今日无法领取", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3013) {
            Toast.makeText(context, "调起支付宝失败", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3014) {
            Toast.makeText(context, "邀请人不存在", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3015) {
            Toast.makeText(context, "已领取新人奖励", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3016) {
            Toast.makeText(context, "账单不匹配", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3017) {
            Toast.makeText(context, "该时间段暂停充值", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3018) {
            Toast.makeText(context, "默认地址无法删除", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3019) {
            Toast.makeText(context, "调起微信支付失败", Toast.LENGTH_SHORT).show();
        } else if (eCode == 5001) {
            Toast.makeText(context, "服务器发生错误", Toast.LENGTH_SHORT).show();
        } else if (eCode == 5002) {
            Toast.makeText(context, "数据保存失败", Toast.LENGTH_SHORT).show();
        } else if (eCode == 5003) {
            Toast.makeText(context, "数据删除失败", Toast.LENGTH_SHORT).show();
        } else if (eCode == 6000) {
            Toast.makeText(context, "数据不存在", Toast.LENGTH_SHORT).show();
        } else if (eCode == 999) {
            Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3021) {
            Toast.makeText(context, "车辆信息错误", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3025) {
            Toast.makeText(context, "您已经发送过验证码了，请1分钟后重试", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3026) {
            Toast.makeText(context, "一键登录失效，请选择其他方式登录", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3027) {
            Toast.makeText(context, "您的账号内还有执行中的加油计划，暂时无法注销账号，请联系客服处理", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3028) {
            Toast.makeText(context, "订单数据不存在", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3029) {
            Toast.makeText(context, "已经购买过会员", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3030) {
            Toast.makeText(context, "您今天已经直充过啦，建议选择套餐充值", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3031) {
            Toast.makeText(context, "中石油订制油卡发放仅限 6月套餐到卡金额≥300/月或12月任意金额套餐购买用户", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3033) {
            Toast.makeText(context, "校验失败，请重试", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3035) {
            Toast.makeText(context, "优惠卷已领取", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3036) {
            Toast.makeText(context, "已购买过新人专享套餐", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3037) {
            Toast.makeText(context, "该套餐不能使用优惠卷", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3038) {
            Toast.makeText(context, "拼团已结束无法支付预付款", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3039) {
            Toast.makeText(context, "团购发布中无法购买套餐", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3040) {
            Toast.makeText(context, "团购已结束无法购买套餐", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3041) {
            Toast.makeText(context, "团购套餐预付款未支付无法购买套餐", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3042) {
            Toast.makeText(context, "已购买团购套餐", Toast.LENGTH_SHORT).show();
        } else if (eCode == 3043) {
            Toast.makeText(context, "拼团人数已满", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "未知错误" + eCode, Toast.LENGTH_SHORT).show();
        }
    }
}
