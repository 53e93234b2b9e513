/*
 * Runs a fuel-card recharge screen: the user picks a plan, a monthly amount, a card and a coupon,
 * sees the computed price, and pays through Alipay or WeChat Pay. Plans, cards, usable coupons and
 * the last unpaid order all come from MainViewModel LiveData, each observed with loading, success
 * and error branches. Selection state lives in activity fields (meal index, months, discount,
 * activity tag, coupon id and price, money) written by the adapter's click handler, the plus and
 * minus buttons and onActivityResult. After each change, allPrince2 or changePrince2 redraws the
 * price and setCouponNum recounts usable coupons. Both payment calls parse the final price back
 * out of the price label, so that label must be drawn before paying. Alipay results come back on a
 * worker thread through a Handler, and a CleanWechatPayEvent on the EventBus also opens the last
 * unpaid order.
 */
package com.obranix.youchezu.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import cn.droidlover.xdroidmvp.mvp.DPresent
import cn.droidlover.xdroidmvp.mvp.IPresent
import cn.droidlover.xdroidmvp.mvp.XActivity

import com.alipay.sdk.app.PayTask
import com.obranix.youchezu.R
import com.obranix.youchezu.common.Resource
import com.obranix.youchezu.common.Status
import com.obranix.youchezu.databinding.AdapterOilPayBinding
import com.obranix.youchezu.event.CleanWechatPayEvent
import com.obranix.youchezu.net.Constants
import com.obranix.youchezu.net.repo.LastUnPayRechargeOrderResponse
import com.obranix.youchezu.net.response.GetCouponNumResponse
import com.obranix.youchezu.net.response.PayMealResponse
import com.obranix.youchezu.net.response.WxPayResponse
import com.obranix.youchezu.ui.adapter.DataBoundViewHolder
import com.obranix.youchezu.ui.home.ReceiveOilActivity
import com.obranix.youchezu.ui.pay.AuthResult
import com.obranix.youchezu.ui.pay.PayResult
import com.obranix.youchezu.ui.pay.SelectCouponActivity
import com.obranix.youchezu.ui.pay.SelectOilActivity
import com.obranix.youchezu.ui.user.OrderDetailActivity
import com.obranix.youchezu.utils.AppUtils
import com.obranix.youchezu.utils.DialogLoginUtils
import com.obranix.youchezu.utils.MealMinuteDialog
import com.obranix.youchezu.utils.SharedPreferencesUtils
import com.obranix.youchezu.utils.ToastUtils
import com.obranix.youchezu.view.MainViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_oil_pay.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayOilActivity : XActivity<DPresent>() {
    /**
     * Per-month discount multiplier of the selected plan, copied from the row on selection;
     * changePrince2 dereferences it with !!, so it must be set before the amount buttons recompute
     * a price.
     */
    private var discounts: Double? = null
    /**
     * Month count of the selected plan, kept as a string; while it is null or empty, the details
     * dialog, coupon counting and both price methods return early.
     */
    private var months: String? = null
    /**
     * Id of the selected plan, sent with both payment requests and passed to the coupon picker.
     */
    private var selectedMealId: String? = null
    /**
     * Activity tag of the selected plan; tags "6", "7" and "9" fix the monthly amount, so the plus
     * and minus buttons refuse to change it.
     */
    private var mActivityTag: String? = null
    /**
     * Remaining stock of the selected plan; with tag "6", a value of 0 blocks payment.
     */
    private var rechargeCount: Int = 0
    /**
     * When this equals "N", the coupon picker will not open and the shown coupon count is forced
     * to 0.
     */
    private var couponFlag: String? = null
    private var msgApi: IWXAPI? = null


    /**
     * Original total minus final price, rounded to one decimal, shown in the "save" label.
     */
    private var savePrice = 0.0
    override fun newP(): IPresent? {
        return DPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_oil_pay
    }

    private var adapter: MyAdapter? = null
    /**
     * Coupons fetched by getCouponAvailable, kept so setCouponNum can recount them whenever the
     * amount or plan changes without another request.
     */
    private var couponData: List<GetCouponNumResponse>? = null
    private var viewModel: MainViewModel? = null
    private var mealId: String? = null
    private var cardId: String? = null

    /**
     * Adapter position of the selected plan; onBindViewHolder highlights the row at this index,
     * and getPayMeal reads rows[meal], so it must stay inside the loaded list.
     */
    private var meal: Int = 0
    /**
     * Id and amount of the chosen coupon; an empty couponId makes setCouponNum show the usable
     * count instead of the discount amount.
     */
    private var couponId: String? = null
    private var couponPrice: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // The view model is created before initData(), because initData calls getPayMeal, which
        // dereferences viewModel with !!.
        viewModel = MainViewModel()
        initData()
        getCard()

    }
    /**
     * Login token read from preferences; an empty value means not logged in, and the card picker,
     * coupon picker and pay button then show the login dialog instead.
     */
    private var token: String? = null
    /**
     * Reads the launch extras, wires every click and text listener, installs the plan adapter,
     * requests the plan list and registers with EventBus.
     */
    fun initData() {
        token = SharedPreferencesUtils.getString(this, Constants.USER_TOKEN,"")
        msgApi = WXAPIFactory.createWXAPI(this, null)
        // The app id must be registered with the WeChat API before wxAli can send a PayReq through
        // msgApi.
        msgApi!!.registerApp("WX_APP_ID_PLACEHOLDER")
        //传递过来的参数
        val num = intent.getStringExtra("id")
        mealId = intent.getStringExtra("mealId")
        val price = intent.getStringExtra("price")
        // A price extra that does not parse as an integer is ignored, leaving money at its default
        // of 500.
        if (!TextUtils.isEmpty(price)) {
            try {
                money = Integer.parseInt(price)
                payMoney.setText(price)
            } catch (ignored: Exception) {

            }
        }
        if (!TextUtils.isEmpty(num)) {
            selectCard.text = "" + num
            selectLinear.visibility = View.VISIBLE
            unSelectLinear.visibility = View.GONE
        } else {
            selectLinear.visibility = View.GONE
            unSelectLinear.visibility = View.VISIBLE
        }
        // Builds one entry per month of the plan, then shows the numbers, dates and monthly amount
        // in a dialog.
        payInfoLayout.setOnClickListener {
            if (TextUtils.isEmpty(months)) {
                return@setOnClickListener
            }
            val month = Integer.parseInt(months!!)
            listAdd(month, Date())
            MealMinuteDialog(this, payMonth.text.toString(),
                    numList, mothList, payMoney.text.toString()).show()
        }
        payIv.setOnClickListener {
            if (TextUtils.isEmpty(token)) {
                DialogLoginUtils().dialogLogin(this)
                return@setOnClickListener
            }
            startActivityForResult(Intent(this, SelectOilActivity::class.java), 100)
        }
        selectLinear.setOnClickListener {
            if (TextUtils.isEmpty(token)) {
                DialogLoginUtils().dialogLogin(this)
                return@setOnClickListener
            }
            startActivityForResult(Intent(this, SelectOilActivity::class.java), 100)
        }
        // Keeps money in step with manual edits; an empty field returns early, so money keeps its
        // previous value until a number is typed.
        payMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                money = Integer.parseInt(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        adapter = MyAdapter()
        payRecycler.adapter = adapter
        //加充值余额
        payAdd.setOnClickListener {
            Log.e("mealId", "mActivityTag==========" + mActivityTag)
            // Plans tagged "6", "7" or "9" have a fixed monthly amount, which allPrince2 sets from
            // monthAmount.
            if ("6" == mActivityTag) {
                Toast.makeText(this@PayOilActivity, "该套餐不支持更改每月油卡到账金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if ("7" == mActivityTag) {
                Toast.makeText(this@PayOilActivity, "该套餐不支持更改每月油卡到账金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener

            }
            if ("9" == mActivityTag) {
                Toast.makeText(this@PayOilActivity, "该套餐不支持更改每月油卡到账金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Each press adds 100, e.g. 500 becomes 600. changePrince2 then drops any chosen
            // coupon, and setCouponNum recounts because thresholds depend on the amount.
            money += 100
            payMoney.setText(money.toString())
            changePrince2()
            setCouponNum(couponData)
        }
        payDel.setOnClickListener {
            if ("6" == mActivityTag) {
                Toast.makeText(this@PayOilActivity, "该套餐不支持更改每月油卡到账金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if ("7" == mActivityTag) {
                Toast.makeText(this@PayOilActivity, "该套餐不支持更改每月油卡到账金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if ("9" == mActivityTag) {
                Toast.makeText(this@PayOilActivity, "该套餐不支持更改每月油卡到账金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // At 100 or below the press is refused, so this button never brings the amount under
            // 100.
            if (money <= 100) {
                Toast.makeText(this@PayOilActivity, "最少充值100元", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            money -= 100
            payMoney.setText(money.toString())
            changePrince2()

            //更新有效优惠券数量
            setCouponNum(couponData)
        }

        //优惠券
        payCouponLayout.setOnClickListener {
            if (TextUtils.isEmpty(token)) {
                DialogLoginUtils().dialogLogin(this)
                return@setOnClickListener
            }
            // Plans flagged "N" take no coupon, so the picker is not opened.
            if ("N" == couponFlag) {
                return@setOnClickListener
            }
            val mPrice = payAllPrice.text.toString()
            val strings = mPrice.split("¥").dropLastWhile { it.isEmpty() }.toTypedArray()
            // The picker gets the plan id and the undiscounted total, money times months, e.g. 500
            // × 3 = 1500; months!! assumes a plan has already been selected.
            startActivityForResult(
                    Intent(this, SelectCouponActivity::class.java).putExtra("id", selectedMealId)
                            .putExtra("price", ((money * months!!.toInt()).toString()))
                            .putExtra("type", 1),
                    101
            )

        }
        //立即充值
        pay.setOnClickListener {
            if (TextUtils.isEmpty(token)) {
                DialogLoginUtils().dialogLogin(this)
                return@setOnClickListener
            }
            // The checks run in order: login, then a selected card, then stock for tag "6" plans;
            // only when all pass is the payment method dialog shown.
            if (TextUtils.isEmpty(cardId)) {
                Toast.makeText(this@PayOilActivity, "请选择要充值的油卡", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if ("6" == mActivityTag) {
                if (rechargeCount == 0) {
                    Toast.makeText(this@PayOilActivity, "当前套餐已售罄", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            showPayDialog()
        }
        //是否携带传递的优惠券数据

        if (TextUtils.isEmpty(intent.getStringExtra("couponId")) || TextUtils.isEmpty(intent.getStringExtra("mealId"))){
            getPayMeal(0.0,false)
        }else {
            // The passed monthly amount replaces money only if it is larger, e.g. 800 replaces
            // 500, but 300 keeps 500.
            val intExtra = intent.getIntExtra("monthlyRefuelingAmount", 0)
            if (intExtra>money){
                money=intExtra
                payMoney.setText(money.toString())
            }
            couponId = intent.getStringExtra("couponId")
            couponPrice = intent.getStringExtra("couponPrice")
            payCouponNum.text = (String.format("-%s元", couponPrice))
            getPayMeal(couponPrice!!.toDouble(),false)
        }
        //领取油卡
        startReciveCard.setOnClickListener {
            startActivity(Intent(this@PayOilActivity, ReceiveOilActivity::class.java))
        }
        // Registration here is paired with unregister in onDestroy; it enables
        // onHomePageJumpEvent.
        EventBus.getDefault().register(this)
    }

    /**
     * Both options dismiss the dialog after starting their request; which option is tapped decides
     * the payment type sent to the server.
     */
    private fun showPayDialog() {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null)
        builder.setView(view)
        builder.setMessage("请选择支付方式")
        val create = builder.create()
        create!!.show()
        val aliPay = view.findViewById<LinearLayout>(R.id.aliPay)
        val wxPay = view.findViewById<LinearLayout>(R.id.wxPay)
        aliPay.setOnClickListener {
            //支付宝支付
            payMoneyMeal()
            create.dismiss()
        }
        wxPay.setOnClickListener {
            //微信支付
            wxPayService()
            create.dismiss()
        }
    }

    /**
     * Splits the price label on "¥" and takes index 1 as the amount, e.g. "¥1205.0" gives
     * "1205.0". The request uses payment type "1"; success data is a map of WeChat order fields
     * copied into a PayReq.
     */
    private fun wxPayService() {
        val mPrice = payAllPrice.text.toString()
        val mMoney = payMoney.text.toString()
        val strings = mPrice.split("¥").dropLastWhile { it.isEmpty() }.toTypedArray()
        val config = viewModel!!.payMoneyMeal(selectedMealId, strings[1], Integer.parseInt(mMoney), cardId, couponId, "1")
        config.observe(this@PayOilActivity, Observer { listResource ->
            assert(listResource != null)
            when (listResource!!.status) {
                Status.LOADING -> {
                    progress.visibility = View.VISIBLE
                }
                // Any exception while reading the map, such as a failed cast, is caught and shown
                // as a toast saying WeChat Pay is unavailable.
                Status.SUCCESS -> try {
                    progress.visibility = View.GONE
                    @Suppress("UNCHECKED_CAST")
                    val map = listResource.data as Map<String, String>
                    if (null == map) {
                        Toast.makeText(
                            this@PayOilActivity,
                            "获取支付wx_orderInfo为null",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return@Observer
                    }
                    val appid = map["appid"]
                    val partnerid = map["partnerid"]
                    val prepayid = map["prepayid"]
                    val packages = map["package"]
                    val noncestr = map["noncestr"]
                    val timestamp = map["timestamp"]
                    val sign = map["sign"]
                    val data = WxPayResponse()
                    data.appid = appid
                    data.partnerid = partnerid
                    data.prepayid = prepayid
                    data.packageValue = packages
                    data.noncestr = noncestr
                    data.timestamp = timestamp
                    data.sign = sign
                    wxAli(data)
                } catch (e: Exception) {
                    Toast.makeText(this@PayOilActivity, "微信支付暂时不可使用", Toast.LENGTH_SHORT).show()
                }

                Status.ERROR -> {
                    progress.visibility = View.GONE
                    ToastUtils.errMake(this@PayOilActivity, listResource.errorCode);
                }
                else -> {
                }
            }
        })
    }


    /**
     * Requests the first page of up to 100 user cards and selects the first row, setting cardId;
     * an empty list shows the "no card" layout, and errors are ignored.
     */
    private fun getCard() {
        val config = viewModel!!.getUserCard(1, 100)
        config.observe(this@PayOilActivity, Observer { listResource ->
            assert(listResource != null)
            when (listResource!!.status) {
                Status.SUCCESS -> {
                    if (listResource.data == null) {
                        return@Observer
                    }
                    val rows = listResource.data!!.rows
                    if (rows.isNotEmpty()) {
                        selectLinear.visibility = View.VISIBLE
                        unSelectLinear.visibility = View.GONE
                        val type = rows[0].type
                        // Type "0" selects one of the two card logos and names; any other value
                        // selects the other pair.
                        if ("0" == type) {
                            selectImg.setImageResource(R.drawable.zsh)
                            selectOilName.text = "中国石化"
                        } else {
                            selectImg.setImageResource(R.drawable.zsy)
                            selectOilName.text = "中国石油"
                        }
                        val num = rows[0].cardNo
                        cardId = rows[0].id
                        selectCard.text = "" + num
                    } else {
                        selectLinear.visibility = View.GONE
                        unSelectLinear.visibility = View.VISIBLE
                    }
                }
                Status.ERROR -> {

                }
                else -> {
                }
            }
        })
    }

    /**
     * Same request as wxPayService but with payment type "0"; on success the data is the Alipay
     * order string handed to payAli, and an empty one stops with a toast.
     */
    private fun payMoneyMeal() {
        val mPrice = payAllPrice.text.toString()
        val mMoney = payMoney.text.toString()
        val strings = mPrice.split("¥").dropLastWhile { it.isEmpty() }.toTypedArray()
        val config = viewModel!!.payMoneyMeal(selectedMealId, strings[1], Integer.parseInt(mMoney), cardId, couponId, "0")
        config.observe(this@PayOilActivity, Observer { listResource ->
            assert(listResource != null)
            when (listResource!!.status) {
                Status.LOADING -> {
                    progress.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    progress.visibility = View.GONE
                    val orderInfo = listResource.data as String?
                    if (TextUtils.isEmpty(orderInfo)) {
                        Toast.makeText(
                            this@PayOilActivity,
                            "获取支付orderInfo为null",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return@Observer
                    }
                    payAli(orderInfo)
                }
                Status.ERROR -> {
                    progress.visibility = View.GONE
                    ToastUtils.errMake(this@PayOilActivity, listResource.errorCode);
                }
                else -> {
                }
            }
        })
    }

    /**
     * Receives SDK results posted from the payAli worker thread and handles them on the thread
     * that created the Handler, so toasts and navigation run there.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = result.result
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(this@PayOilActivity, "支付成功", Toast.LENGTH_SHORT).show()
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(this@PayOilActivity, "支付失败", Toast.LENGTH_SHORT).show()
                        gotoOrderInfoAty()
                    }
                }
                SDK_AUTH_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String, String>, true)
                    val resultStatus = authResult.resultStatus

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                        Toast.makeText(this@PayOilActivity, "授权成功", Toast.LENGTH_SHORT).show()
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(this@PayOilActivity, "授权失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    /**
     * Monthly recharge amount in yuan, shared by the plus and minus buttons, the text watcher,
     * coupon thresholds and the coupon picker's price extra.
     */
    private var money = 500
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map goes to
     * mHandler tagged SDK_PAY_FLAG.
     */
    private fun payAli(orderInfo: String?) {
        if (!AppUtils.checkAliPayInstalled(this)) {
            ToastUtils.makeText(this, "手机未安装支付宝")
            return
        }
        val payRunnable = Runnable {
            val alipay = PayTask(this@PayOilActivity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what =
                SDK_PAY_FLAG
            msg.obj = result
             mHandler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    /**
     * Copies the server's WeChat fields one to one into a PayReq and sends it through the API
     * registered in initData.
     */
    private fun wxAli(data: WxPayResponse) {
        val request = PayReq()
        request.appId = data.appid
        request.partnerId = data.partnerid
        request.prepayId = data.prepayid
        request.packageValue = data.packageValue
        request.nonceStr = data.noncestr
        request.timeStamp = data.timestamp
        request.sign = data.sign
        //拉取支付
        msgApi!!.sendReq(request)
    }

    /**
     * Draws the plan list. It reads the activity's meal index to highlight the selection, and its
     * item clicks write the activity's selection fields.
     */
    inner class MyAdapter : RecyclerView.Adapter<DataBoundViewHolder<AdapterOilPayBinding>>() {
        var rows: List<PayMealResponse.Rows>? = null
        var couponMoney: Double? = null
        /**
         * Replaces the whole list and redraws every row; the adapter keeps the list passed in.
         */
        fun upDate(rows: List<PayMealResponse.Rows>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            i: Int
        ): DataBoundViewHolder<AdapterOilPayBinding> {
            val binding = DataBindingUtil.inflate<AdapterOilPayBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.adapter_oil_pay,
                viewGroup, false
            )
            return DataBoundViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DataBoundViewHolder<AdapterOilPayBinding>, i: Int) {
            // The selected row gets the highlighted style; otherwise tag "6" rows get their own
            // style and all others the default one.
            if (meal == i) {
                holder.binding.payBg.setBackgroundResource(R.drawable.shape_bg_52)
                holder.binding.payZhekou.setTextColor(Color.WHITE)
                holder.binding.riginalDiscount.setTextColor(Color.WHITE)
                holder.binding.payOut.setTextColor(Color.WHITE)
                holder.binding.payTag.setBackgroundResource(R.drawable.ic_meal_tag_3)
                holder.binding.payTag.setTextColor(Color.WHITE)
                holder.binding.payTag.setTextColor(Color.parseColor("#FC6969"))
            } else {
                if ("6" == rows!![i].activityTag) {
                    holder.binding.payBg.setBackgroundResource(R.drawable.shape_bg_51)
                    holder.binding.payZhekou.setTextColor(Color.WHITE)
                    holder.binding.riginalDiscount.setTextColor(Color.WHITE)
                    holder.binding.payOut.setTextColor(Color.WHITE)
                    holder.binding.payTag.setBackgroundResource(R.drawable.ic_meal_tag_2)
                    holder.binding.payTag.setTextColor(Color.WHITE)
                    holder.binding.payTag.setTextColor(Color.WHITE)
                } else {
                    holder.binding.payBg.setBackgroundResource(R.drawable.shape_bg_50)
                    holder.binding.payZhekou.setTextColor(Color.parseColor("#444445"))
                    holder.binding.riginalDiscount.setTextColor(Color.parseColor("#444445"))
                    holder.binding.payOut.setTextColor(Color.parseColor("#444445"))
                    holder.binding.payTag.setBackgroundResource(R.drawable.ic_meal_tag_1)
                    holder.binding.payTag.setTextColor(Color.WHITE)
                    holder.binding.payTag.setTextColor(Color.parseColor("#FC6969"))
                }
            }
            // Tag "0" hides the label; any tag not listed below keeps the label visible with empty
            // text.
            if ("0" == rows!![i].activityTag) {
                holder.binding.payTag.visibility = View.GONE
            } else {
                holder.binding.payTag.visibility = View.VISIBLE
                if ("1" == rows!![i].activityTag) {
                    holder.binding.payTag.text = "热销"
                } else if ("2" == rows!![i].activityTag) {
                    holder.binding.payTag.text = "抢购"
                } else if ("3" == rows!![i].activityTag) {
                    holder.binding.payTag.text = "专享"
                } else if ("4" == rows!![i].activityTag) {
                    holder.binding.payTag.text = "超值"
                }else if ("5" == rows!![i].activityTag) {
                    holder.binding.payTag.text = "限时"
                }
                else if ("6" == rows!![i].activityTag) {
                    holder.binding.payTag.text = "特惠"
                }
                else if ("7" == rows!![i].activityTag) {
                    holder.binding.payTag.text = "新人"
                }
                else if ("9" == rows!![i].activityTag) {
                    holder.binding.payTag.text = "福利"
                }else {
                    holder.binding.payTag.text = ""
                }
            }
            val zhekou = rows!![i].discount.toString()
            val oldzhekou = rows!![i].originalDiscount.toString()
            // The fraction is scaled by 1000, rounded, then divided by 100 to get a one-decimal
            // "zhe" value, e.g. 0.85 gives 850, then 8.5.
            val oldzhe = Math.rint((oldzhekou.toFloat() * 1000f).toDouble()) / 100
            val newzhe = Math.rint((zhekou.toFloat() * 1000f).toDouble()) / 100
            val newZhe = BigDecimal(newzhe)
            val oldZhe = BigDecimal(oldzhe)
            val numa = BigDecimal("10")
            val result10 = newZhe.multiply(numa)
            val zhe10 = oldZhe.multiply(numa)
            result10.setScale(2, BigDecimal.ROUND_HALF_DOWN)
            zhe10.setScale(2, BigDecimal.ROUND_HALF_DOWN)
            // Tags "7" and "9" show a fixed text instead of the discount, in a smaller font.
            if ("7" == rows!![i].activityTag) {
                holder.binding.payZhekou.text="新人专享"
                holder.binding.payZhekou.textSize =12f
            }
            else if ("9" == rows!![i].activityTag) {
                holder.binding.payZhekou.text="老用户"
                holder.binding.payZhekou.textSize =12f
            }else{
                holder.binding.payZhekou.text = newzhe.toString() + "折"
                holder.binding.payZhekou.textSize =15f
            }
            holder.binding.payOut.text =
                String.format(rows!![i].months.toString() + "个月套餐")
            // Rows are recycled, so each branch sets or clears the strike-through flag explicitly;
            // only the default branch strikes through the original discount.
            if ("6" == rows!![i].activityTag) {
                holder.binding.riginalDiscount.text =
                    "剩余数量:" + rows!![i].rechargeCount
                holder.binding.riginalDiscount.paint.run { flags = flags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            } else if ("7" == rows!![i].activityTag) {
                holder.binding.riginalDiscount.text =
                    ""
                holder.binding.riginalDiscount.paint.run { flags = flags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            } else if ("9" == rows!![i].activityTag) {
                holder.binding.riginalDiscount.text = "专享"
                holder.binding.riginalDiscount.paint.run { flags = flags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            } else {
                holder.binding.riginalDiscount.text = oldzhe.toString() + "折"
                holder.binding.riginalDiscount.paint.run { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
            }
            // 选中套餐后重新计算价格
            holder.itemView.setOnClickListener {
                meal = i
                val row = rows!![i]
                mActivityTag = row.activityTag
                rechargeCount = row.rechargeCount
                couponFlag = row.couponFlag
                discounts = row.discount
                months = row.months
                selectedMealId = row.id
                couponId = ""
                couponPrice = ""
                allPrince2(row.discount, row.months, 0.0, row, true)
                notifyDataSetChanged()
                setCouponNum(couponData)
            }
        }

        override fun getItemCount(): Int {
            // A list that has not loaded yet shows no rows.
            return if (rows == null) 0 else rows!!.size
        }
    }

    companion object {

        val RSA_PRIVATE = ""
        val RSA2_PRIVATE = ""
        /**
         * Message codes that tell the SDK result handlers apart in mHandler.
         */
        private val SDK_AUTH_FLAG = 2
        private val SDK_PAY_FLAG = 1
    }


    /**
     * Filled by listAdd just before the details dialog opens: month numbers and their matching
     * dates.
     */
    private val numList = ArrayList<String>()
    private val mothList = ArrayList<String>()


    /**
     * Positions in couponData of the coupons that currently qualify; only its size is shown.
     */
    private val couponList = ArrayList<Int>()
    /**
     * The calendar is shared, but listAdd resets its time on every iteration, so offsets do not
     * add up.
     */
    internal var calendar = Calendar.getInstance()
    internal var sdf = SimpleDateFormat("yyyy-MM-dd")

    /**
     * For months = 3 the dates are today, one month later and two months later; for months = 1 the
     * single date is one month later rather than today.
     */
    internal fun listAdd(months: Int, date: Date) {
        numList.clear()
        mothList.clear()
        for (i in 0 until months) {
            numList.add((i + 1).toString())
            calendar.time = date
            if (months == 1) {
                calendar.add(Calendar.MONTH, i + 1)
            } else {
                calendar.add(Calendar.MONTH, i)
            }
            mothList.add(sdf.format(calendar.time))
        }
    }

    /**
     * Loads the first 10 plans. With clickFlag false, the selection is re-chosen from mealId or
     * row 0; with true, after a coupon is picked, the current index is kept and only the coupon
     * price changes.
     */
    private fun getPayMeal(couponPrice:Double,clickFlag:Boolean) {
        val config = viewModel!!.payMeal(1, 10)
        config.observe(this@PayOilActivity, Observer { listResource ->
            assert(listResource != null)
            when (listResource!!.status) {
                Status.LOADING -> {
                    progress.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    progress.visibility = View.GONE
                    if (listResource.data == null) {
                        return@Observer
                    }
                    Log.e("mealId", "mealId==========" + mealId)
                    val rows = listResource.data!!.rows
                    if (!clickFlag) {

                        // If mealId matches no row, meal keeps its earlier value, which is 0 on
                        // first load.
                        if (!TextUtils.isEmpty(mealId)) {
                            for (i in 0 until rows.size) {
                                Log.e("mealId", "mealId  222==========" + rows[i].id)
                                if (mealId == rows[i].id) {
                                    meal = i
                                    mActivityTag = rows[i].activityTag
                                    rechargeCount = rows[i].rechargeCount
                                    couponFlag = rows[i].couponFlag
                                    break
                                }
                            }
                        }else{
                            if(rows!=null&&rows.size>0){
                                meal =0
                                mActivityTag = rows[meal].activityTag
                                rechargeCount = rows[meal].rechargeCount
                                couponFlag = rows[meal].couponFlag
                            }
                        }
                    }
                    // isChangeMoney is false here, so a monthly amount set from extras or by hand
                    // is kept unless the plan's tag fixes it.
                    allPrince2(rows[meal].discount, rows[meal].months, couponPrice, rows[meal], false)
                    discounts = rows[meal].discount
                    months = rows[meal].months
                    selectedMealId = rows[meal].id
                    adapter!!.upDate(rows)
                }
                Status.ERROR -> {
                    progress.visibility = View.GONE
                    ToastUtils.errMake(this@PayOilActivity, listResource.errorCode);
                }
                else -> {
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Coupons are fetched only when logged in, and again on every resume, so counts refresh
        // after returning from the pickers; the 1200 ms delay postpones the request.
        if (TextUtils.isEmpty(token)){
            return
        }
        Handler().postDelayed({ getCouponAvailable()},1200)
    }

    private fun getCouponAvailable() {
        // Fetches coupons with status argument "0", caches them in couponData and recounts right
        // away.
        val config = viewModel!!.getCouponNum("0")
        config.observe(this@PayOilActivity, Observer { listResource ->
            assert(listResource != null)
            when (listResource!!.status) {
                Status.SUCCESS -> {
                    progress.visibility = View.GONE
                    couponData = listResource.data
                    setCouponNum(couponData)
                }
                Status.ERROR -> {
                    progress.visibility = View.GONE
                    ToastUtils.errMake(this@PayOilActivity, listResource.errorCode);
                }
                else -> {
                }
            }
        })
    }

    /**
     * 更新可用优惠券数量
     */
    private fun setCouponNum(coupons: List<GetCouponNumResponse>?) {
        // Clears the list first, so a null coupon list leaves it empty and leaves the label
        // unchanged.
        couponList.clear()
        if (coupons == null) {
            return
        }
        val mPrice = payAllPrice.text.toString()
        val strings = mPrice.split("¥").dropLastWhile { it.isEmpty() }.toTypedArray()
        // Rule per useType: "1" needs money × months ≥ conditionValue (500 × 3 = 1500 passes
        // 1000); "0" needs months ≥ conditionValue; "2" needs money ≥ monthMoneyValue and months ≥
        // monthValue. Other types never count, and empty months stops the loop.
        for (i in coupons.indices) {
            if ("1" == coupons[i].useType) {
                //金额充值券
                if (TextUtils.isEmpty(months)) {
                    break
                }
                if (money * months!!.toInt() >= coupons[i].conditionValue) {
                    couponList.add(i)
                }
            } else if ("0" == coupons[i].useType) {
                if (TextUtils.isEmpty(months)) {
                    break
                }
                if (months!!.toInt() >= coupons[i].conditionValue) {
                    couponList.add(i)
                }
            } else if ("2" == coupons[i].useType) {
                if (TextUtils.isEmpty(months)) {
                    break
                }
                val montCouponNunber = coupons[i].monthValue
                val monthMoneyValue = coupons[i].monthMoneyValue
                if (money >= monthMoneyValue && months!!.toInt() >= montCouponNunber) {
                    couponList.add(i)
                }
            }
        }
        // While a coupon is chosen, the label keeps its "-X yuan" text; an "N" plan always shows 0
        // regardless.
        if (TextUtils.isEmpty(couponId)) {
            payCouponNum.text = (String.format("%d张", couponList.size))
        }
        if ("N" == couponFlag) {
            payCouponNum.text = (String.format("%d张", 0))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 returns the chosen card, whose type selects the logo; request 101 returns a
        // coupon. A cancel or null data changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            selectLinear.visibility = View.VISIBLE
            unSelectLinear.visibility = View.GONE
            cardId = data.getStringExtra("id")
            val type = data.getStringExtra("type")
            if ("0" == type) {
                selectImg.setImageResource(R.drawable.zsh)
                selectOilName.text = "中国石化"
            } else {
                selectImg.setImageResource(R.drawable.zsy)
                selectOilName.text = "中国石油"
            }
            val num = data.getStringExtra("num")
            selectCard.text = "" + num
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            couponId = data.getStringExtra("id")
            couponPrice = data.getStringExtra("price")
            payCouponNum.text = (String.format("-%s元", couponPrice))
            // clickFlag true keeps the current plan, so only the coupon amount changes in the
            // recomputed price.
            getPayMeal(couponPrice!!.toDouble(),true)
        }

    }

    /**
     * 总金额
     */
    internal fun allPrince2(
        discountPrice: Double?,
        months: String,
        couponPrice: Double,
        data: PayMealResponse.Rows,
        isChangeMoney:Boolean
    ) {
        // Worked example: amount 500, 3 months, discount 0.85 gives original 1500 and discounted
        // 1275.0; a tag "6" discountAmount of 50 gives 1225, a 20 coupon gives 1205.0, and the
        // saving is 295.0. The same steps fill the detail text shown below the price.
        if (TextUtils.isEmpty(months)) {
            return
        }
        // Plans tagged "6", "7" or "9" take their monthly amount from monthAmount; other plans
        // reset to 500 only when isChangeMoney is true.
        if("6" == data.activityTag||"7" == data.activityTag||"9" == data.activityTag) {
            money=data.monthAmount
            payMoney.setText(money.toString())
        }else{
            if (isChangeMoney){
                money=500
                payMoney.setText(money.toString())
            }

        }
        val buffer = StringBuffer()
        buffer.append("充值")
        buffer.append(months)
        buffer.append("个月,  ")
        payMonth.text = (String.format("%s个月", months))
        // Reads the amount back from the text field, so it must hold an integer; the local money
        // is the full-term total and hides the field of the same name.
        val jfAmount = payMoney.text.toString().toInt()
        val money = jfAmount * months.toInt()
        buffer.append("原价").append(money).append("元,  ")
        var finalPrice = discountPrice!! * money
        // Rounds to one decimal by scaling by 10, e.g. 1274.96 becomes 12749.6, rounds to 12750,
        // then 1275.0.
        buffer.append("折扣价").append(Math.round(finalPrice * 10) / 10.0).append("元,  ")
        if ("6" == data.activityTag) {
            finalPrice -= data.discountAmount
            buffer.append("特惠套餐优惠").append(data.discountAmount).append("元,  ")
        }
        if ("7" == data.activityTag) {
            finalPrice -= data.discountAmount
            buffer.append("新人专享优惠").append(data.discountAmount).append("元,  ")
        }
        if ("9" == data.activityTag) {
            finalPrice -= data.discountAmount
            buffer.append("老用户福利优惠").append(data.discountAmount).append("元,  ")
        }
        if (couponPrice > 0) {
            finalPrice -= couponPrice
            buffer.append("优惠券").append(couponPrice).append("元,  ")
        }
        val price = Math.round(finalPrice * 10) / 10.0
        // The "¥" prefix is what setCouponNum, the coupon picker and both payment methods split on
        // to recover the amount.
        payAllPrice.text = "¥$price"
        savePrice = (money - price)
        savePrice = Math.round(savePrice * 10) / 10.0
        paySave.text = "(省" + savePrice + ")"
        buffer.append("最终售价：").append(Math.round(price * 10) / 10.0).append("元,  ")
        buffer.append("省").append(savePrice).append("元")
        val mSpan = SpannableStringBuilder(buffer)
        // Colours each digit and decimal point one character at a time, so numbers stand out
        // against the surrounding text.
        for (i in 0 until buffer.length) {
            if (Character.isDigit(buffer[i]) || Character.valueOf(buffer[i]).equals('.')) {
                mSpan.setSpan(
                        ForegroundColorSpan(
                                Color.parseColor("#FA5353")
                        ),
                        i,
                        i + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        payPriceInfo.text = mSpan
    }

/**
 * Recomputes after the monthly amount changes, without the tag discount or a coupon; it clears the
 * chosen coupon first, because coupon thresholds depend on the amount.
 */
internal fun changePrince2() {
    if (TextUtils.isEmpty(months)) {
        return
    }
    couponPrice = ""
    couponId=""
    val buffer = StringBuffer()
    buffer.append("充值")
    buffer.append(months)
    buffer.append("个月,  ")
    payMonth.text = (String.format("%s个月", months))
    val jfAmount = payMoney.text.toString().toInt()
    val money = jfAmount * months!!.toInt()
    buffer.append("原价").append(money).append("元,  ")
    // Uses the stored discounts, so a plan must already be selected.
    val finalPrice = discounts!! * money
    buffer.append("折扣价").append(Math.round(finalPrice * 10) / 10.0).append("元,  ")
    val price = Math.round(finalPrice * 10) / 10.0
    payAllPrice.text = "¥$price"
    savePrice = (money - price)
    savePrice = Math.round(savePrice * 10) / 10.0
    paySave.text = "(省" + savePrice + ")"
    buffer.append("最终售价：").append(Math.round(price * 10) / 10.0).append("元,  ")
    buffer.append("省").append(savePrice).append("元")
    val mSpan = SpannableStringBuilder(buffer)
    for (i in 0 until buffer.length) {
        if (Character.isDigit(buffer[i]) || Character.valueOf(buffer[i]).equals('.')) {
            mSpan.setSpan(
                    ForegroundColorSpan(
                            Color.parseColor("#FA5353")
                    ),
                    i,
                    i + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    payPriceInfo.text = mSpan
}


    /**
     * Delivered on the main thread; the event opens the latest unpaid recharge order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePageJumpEvent(event: CleanWechatPayEvent) {
        gotoOrderInfoAty()
    }

   /**
    * Requests the last unpaid order of type "0" and, if one exists, opens its detail screen with
    * fixed type, order type and phone extras; null data opens nothing.
    */
   fun gotoOrderInfoAty(){
        viewModel!!.getLastUnPayRechargeOrder("0").observe(this@PayOilActivity,
            Observer<Resource<LastUnPayRechargeOrderResponse>> { listResource ->
                assert(listResource != null)
                when (listResource!!.status) {
                    Status.SUCCESS -> {
                        var responce=listResource.data
                        if (responce!=null){
                            startActivity(
                                Intent(
                                    this@PayOilActivity,
                                    OrderDetailActivity::class.java
                                ).putExtra("id", responce.id)
                                    .putExtra("type", 2)
                                    .putExtra("orderType",0)
                                    .putExtra("phone",1)
                            )
                        }
                    }
                    Status.ERROR -> {
                        progress.visibility = View.GONE;ToastUtils.errMake(
                        this@PayOilActivity,
                        listResource.errorCode);
                    }
                    else -> {
                    }
                }
            })
    }
    /**
     * Unregisters what initData registered, so the destroyed activity gets no more events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
