/*
 * Builds the home screen: initData wires the fixed click targets and starts the one-shot loads
 * (startup dialog, notice, top banner, system message), while onResume reloads the meal list and
 * the home data each time the fragment resumes. Each load observes a LiveData from MainViewModel,
 * with the fragment as lifecycle owner, and switches on the resource's Status, updating one block
 * of views and showing an error toast on ERROR. Shared state lives in fields: images and links are
 * filled together by the banner load and read by the banner click, mealAdapter is created in
 * initData and fed by getHomeMeal, and isFirstWindow records that the popup was closed. viewModel
 * and mealAdapter are assigned in initData, so the loaders in onResume need it to have run first.
 */
package com.obranix.youchezu.ui.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.mvp.DPresent
import cn.droidlover.xdroidmvp.mvp.IPresent
import cn.droidlover.xdroidmvp.mvp.XFragment
import cn.droidlover.xrecyclerview.XRecyclerAdapter
import cn.droidlover.xrecyclerview.XRecyclerView

import com.bigkoo.convenientbanner.ConvenientBanner
import com.obranix.youchezu.R
import com.obranix.youchezu.common.Status
import com.obranix.youchezu.net.response.HomeDataBean
import com.obranix.youchezu.ui.adapter.HomeMealAdapter
import com.obranix.youchezu.ui.find.ActiveListActivity
import com.obranix.youchezu.ui.find.CommuniqueListActivity
import com.obranix.youchezu.ui.find.FindViolationQueryActivity
import com.obranix.youchezu.ui.groupbuy.GroupBugActivity
import com.obranix.youchezu.ui.home.DirectPayActivity
import com.obranix.youchezu.ui.home.HomeLimitBannerHolder
import com.obranix.youchezu.ui.home.HomeMsgDialog
import com.obranix.youchezu.ui.home.InformationActivity
import com.obranix.youchezu.ui.home.ReceiveOilActivity
import com.obranix.youchezu.ui.home.WebNewsActivity
import com.obranix.youchezu.ui.login.LoginTypeSelectActivity
import com.obranix.youchezu.ui.shopping.ShoppingMainActivity
import com.obranix.youchezu.utils.BannerSkipUtils
import com.obranix.youchezu.utils.DialogLoginUtils
import com.obranix.youchezu.utils.GlideImageLoader
import com.obranix.youchezu.utils.SharedPreferencesUtils
import com.obranix.youchezu.utils.ToastUtils
import com.obranix.youchezu.utils.UserAgreementDialog
import com.obranix.youchezu.view.MainViewModel
import com.youth.banner.Banner

import java.util.ArrayList

/**
 * DPresent is supplied through newP, but every network result shown here comes from MainViewModel
 * observers rather than from the presenter.
 */
class HomeFragment : XFragment<DPresent>() {

    //首页 4大功能 图片
    private val icons = intArrayOf(
        R.drawable.oil_package,
        R.drawable.oil_straght_charge,
        R.drawable.shop,
        R.drawable.take_oil_card
    )

    //首页 4大功能 名次
    private val name = arrayOf("加油套餐", "油卡直充", "领取油卡", "今日油价")
    /**
     * Timed-sale carousel, bound in initData and shown or hidden by getHomeData. It is started
     * with a 5000 ms turn in onResume and stopped in onPause; both use safe calls, so they also
     * work when it is still null.
     */
    private var mConvenientBanner: ConvenientBanner<HomeDataBean.TimeLimitBean>? = null
    /**
     * Holder passed to setPages to render each timed-sale page; onDestroy calls setRunning(false)
     * on it.
     */
    private var mHomeLimitBannerHolder: HomeLimitBannerHolder? = null
    /**
     * Assigned in initData; calling any loader before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Nullable, but getHomeMeal dereferences it with !!, so initData must create it before the
     * first onResume load completes.
     */
    private var mealAdapter: HomeMealAdapter? = null
    private val stringList = ArrayList<String>()
    /**
     * Index-aligned with images: position n of the banner opens links[n], so the two lists must be
     * cleared and filled together.
     */
    private val links = ArrayList<String>()
    /**
     * Cover URLs handed to Banner.setImages in showViewpage; replaced wholesale on every
     * successful banner load.
     */
    private val images = ArrayList<String>()
    /**
     * Display width in pixels, taken from the default display in initData; internal, so other code
     * in the module can read it.
     */
    internal var widths: Int = 0

    /**
     * One-time setup of the inflated view; every requireView call here needs the fragment's layout
     * to exist already.
     */
    @SuppressLint("InflateParams")
    override fun initData(savedInstanceState: Bundle?) {
        // Built directly instead of through a ViewModel provider, so it belongs to this fragment
        // instance and is not retained across configuration changes.
        viewModel = MainViewModel()
        val wm = requireActivity().windowManager
        // The !! throws if the activity has no window manager; Display.getWidth reports pixels,
        // e.g. 1080 on a 1080-wide screen.
        widths = wm!!.defaultDisplay.width
        // The startup dialog request goes out first, so its dialogs can appear while the rest of
        // the page is still loading.
        showMsgDialog()
        // The four-tile function grid uses MyAdapter, whose content comes from the icons and name
        // arrays rather than from the network.
        requireView().findViewById<RecyclerView>(R.id.homeRecycler).adapter = MyAdapter(requireContext())

        // Created once here; getHomeMeal later hands it new data through upDate on each resume.
        mealAdapter = HomeMealAdapter(requireActivity())
        // The meal adapter is wrapped in XRecyclerAdapter because XRecyclerView takes that wrapper
        // type; the divider below is white with the g4 dimension as its height.
        requireView().findViewById<XRecyclerView>(R.id.homeMealRec).adapter = XRecyclerAdapter(mealAdapter)
        requireView().findViewById<XRecyclerView>(R.id.homeMealRec).horizontalDivider(R.color.white, R.dimen.g4)

        //banner 点击事件
        requireView().findViewById<Banner>(R.id.banner).setOnBannerListener {
            // it is the zero-based page position; because initViewPager adds the cover and the
            // link of each row together, the n-th image opens the n-th link.
            BannerSkipUtils.skip(requireContext(), links[it])

        }

        // OR-ing the strike-through bit keeps the flags already on the paint, so the original-cost
        // label is drawn crossed out without losing antialiasing or other settings.
        requireView().findViewById<TextView>(R.id.tvSkillOriginalCostOne).paint.run { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }

        // This icon is visible only while logged out; onResume re-evaluates that every time the
        // fragment comes back.
        requireView().findViewById<ImageView>(R.id.imgHomeLogin).setOnClickListener {
            startActivity(Intent(requireActivity(), LoginTypeSelectActivity::class.java))
        }
        mHomeLimitBannerHolder = HomeLimitBannerHolder()
        // The unchecked cast to a non-null type throws if view is null, so this line also relies
        // on the layout being in place, like the requireView calls around it.
        mConvenientBanner = view?.findViewById<View>(R.id.netConvenientBanner) as ConvenientBanner<HomeDataBean.TimeLimitBean>

        // Opens the in-app web page with the url and title extras that WebNewsActivity reads.
        requireView().findViewById<TextView>(R.id.btnTop1).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    WebNewsActivity::class.java
                )
                    .putExtra("url", "http://wap.portal.example/#/zanyou")
                    .putExtra("title", "详情")
            )
        }

        // Same web screen as the first button, with a different page and the title 新手攻略.
        requireView().findViewById<TextView>(R.id.btnTop2).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    WebNewsActivity::class.java
                )
                    .putExtra("url", "http://wap.portal.example/#/noviceStrategy")
                    .putExtra("title", "新手攻略")
            )
        }

        // Violation query needs a logged-in user: when logged out, the login dialog is shown and
        // the listener returns before any activity starts.
        requireView().findViewById<TextView>(R.id.btnTop3).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()) {
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    requireActivity(),
                    FindViolationQueryActivity::class.java
                )
            )
        }

        // Opens the activity list; btnTop7 below opens the same screen.
        requireView().findViewById<TextView>(R.id.btnTop4).setOnClickListener {
            startActivity(Intent(requireActivity(), ActiveListActivity::class.java))
        }

        // Opens the shopping main screen.
        requireView().findViewById<ImageView>(R.id.btnTop5).setOnClickListener {
            startActivity(Intent(requireActivity(), ShoppingMainActivity::class.java))
        }

        // Opens the same page and title as btnTop1.
        requireView().findViewById<ImageView>(R.id.btnTop6).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    WebNewsActivity::class.java
                )
                    .putExtra("url", "http://wap.portal.example/#/zanyou")
                    .putExtra("title", "详情")
            )
        }

        // Same target as btnTop4.
        requireView().findViewById<ImageView>(R.id.btnTop7).setOnClickListener {
            startActivity(Intent(requireActivity(), ActiveListActivity::class.java))

        }

        // Opens another web page with the generic 详情 title.
        requireView().findViewById<ImageView>(R.id.imgYKDZ).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    WebNewsActivity::class.java
                )
                    .putExtra("url", "http://wap.portal.example/#/zsyOilCard")
                    .putExtra("title", "详情")
            )
        }

        // The three loads are independent and each writes its own views; getNotice shares only the
        // progress spinner with getHomeMeal, so whichever finishes first hides it.
        getNotice()
        //页面顶端，轮播图
        initViewPager()
        //获取系统消息
        getSystemMsg()
    }

    /**
     * XFragment inflates this layout before initData runs, which is what makes requireView usable
     * there.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_page
    }


    /**
     * Supplies the presenter instance XFragment asks for.
     */
    override fun newP(): IPresent? {
        return DPresent()
    }

    //首页功能跳转
    inner class MyAdapter(context: Context) : SimpleRecAdapter<String, SimpleRecAdapter.ViewHolder>(context) {
        var context: Context = context
        override fun getItemCount(): Int {
            // The count is taken from icons, so name needs at least as many entries or binding
            // throws for the extra tiles.
            return icons.size

        }

        override fun getLayoutId(): Int {
            return R.layout.adapter_vip_pay
        }

        /**
         * Binds icon and label by position; the tile's click target is fixed at bind time through
         * the captured index i.
         */
        override fun onBindViewHolder(holder: SimpleRecAdapter.ViewHolder, i: Int) {
            val itemView = holder.itemView
            // icons[i] and name[i] describe the same tile, so both arrays must stay in the same
            // order.
            itemView.findViewById<ImageView>(R.id.homePay).setImageResource(icons[i])
            itemView.findViewById<TextView>(R.id.homeName).text = name[i]
            itemView.setOnClickListener {
                // Positions follow the order of icons and name: 0 package, 1 direct charge, 2
                // receive card, 3 today's price. Reordering either array changes which screen each
                // tile opens.
                when (i) {
                    0 -> startActivity(Intent(requireActivity(), PayOilActivity::class.java))

                    1 ->  //油卡直充
                        startActivity(Intent(requireActivity(), DirectPayActivity::class.java))

                    2 ->  //领取油卡
                        startActivity(Intent(requireActivity(), ReceiveOilActivity::class.java))

                    3 ->   //今日调价
                        startActivity(Intent(requireActivity(), InformationActivity::class.java))
                }
            }
        }

        /**
         * Wraps the inflated adapter_vip_pay row in the library's plain ViewHolder;
         * onBindViewHolder looks the child views up itself.
         */
        override fun newViewHolder(itemView: View): SimpleRecAdapter.ViewHolder {
            return SimpleRecAdapter.ViewHolder(itemView)
        }
    }

    //获取系统消息
    @SuppressLint("SetTextI18n")
    fun getSystemMsg() {

        // The more button opens the full announcement list regardless of whether the latest title
        // loaded.
        requireView().findViewById<LinearLayout>(R.id.btnMoreSystemMsg).setOnClickListener {
            startActivity(Intent(requireActivity(), CommuniqueListActivity::class.java))
        }

        // Registered with the fragment as owner, so updates arrive only while it is started; the
        // !! throws if a null resource is ever emitted.
        viewModel.systemCommunique.observe(this, Observer { resource ->
            when (resource!!.status) {
                Status.SUCCESS -> {
                    // A null body or empty rows ends the callback early and leaves whatever title
                    // was shown before; otherwise only the first row's title is displayed.
                    resource.data?.let { it ->
                        if (it.rows == null || it.rows.size == 0) {
                            return@Observer
                        }
                        // Any exception thrown while writing the title is swallowed, so the label
                        // keeps its previous text.
                        try {
                            requireView().findViewById<TextView>(R.id.tvSystemMsgTitle).text = it.rows[0].title
                        } catch (e: Exception) {
                        }
                    }
                }

                Status.ERROR -> {
                    // The toast text is picked by ToastUtils from the error code.
                    ToastUtils.errMake(requireActivity(), resource.errorCode)
                }

                else -> {
                }
            }

        })
    }


    /**
     * Requests getShoppingSell with "0"; LOADING shows the shared progress spinner and both
     * SUCCESS and ERROR hide it again.
     */
    private fun getNotice() {
        viewModel.getShoppingSell("0").observe(this, Observer { resource ->
            assert(resource != null)
            when (resource!!.status) {
                Status.LOADING -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    resource.data?.let {

                    }
                }

                Status.ERROR -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    ToastUtils.errMake(requireActivity(), resource.errorCode)
                }

                else -> {
                }
            }

        })
    }

    private fun getQuestionList() {
        viewModel.question(1, 2).observe(this, Observer { resource ->
            assert(resource != null)
            when (resource!!.status) {

                Status.SUCCESS -> {
                    resource.data?.let {
                        val rows = it.rows

                    }
                }

                Status.ERROR -> {
                    ToastUtils.errMake(requireActivity(), resource.errorCode)
                }

                else -> {
                }
            }
        })
    }


    /**
     * Called from every onResume; on SUCCESS the whole body goes to mealAdapter.upDate, and both
     * SUCCESS and ERROR hide the shared spinner.
     */
    private fun getHomeMeal() {
        viewModel.getHomeMealNew().observe(this, Observer { resource ->
            assert(resource != null)
            when (resource!!.status) {

                Status.SUCCESS -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    resource.data?.let { it ->
                        mealAdapter!!.upDate(it)
                    }

                }

                Status.ERROR -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    ToastUtils.errMake(requireActivity(), resource.errorCode)
                }

                else -> {
                }
            }
        })
    }

    /**
     * Stays true until the popup's close button is pressed; being a plain field, it resets only
     * when a new fragment instance is created.
     */
    private var isFirstWindow = true

    /**
     * Startup flow: a successful response with a body shows HomeMsgDialog, and the user agreement
     * dialog follows on SUCCESS with or without a body and on ERROR; LOADING does nothing.
     */
    private fun showMsgDialog() {
        // Example: a logged-in user requests type 2 and a guest requests type 1, so the server can
        // return a different startup page for each.
        val type = if (SharedPreferencesUtils.isLogin()) 2 else 1
        viewModel.getStartupPage(type).observe(this, Observer {
            assert(it != null)
            when (it!!.status) {

                Status.SUCCESS -> {

                    it.data?.let { body ->
                        requireActivity().runOnUiThread {
                            // Added to childFragmentManager under the tag HomeMsgDialog, tying the
                            // dialog to this fragment's lifecycle.
                            HomeMsgDialog.newInstance(body).show(childFragmentManager, "HomeMsgDialog")
                        }
                    }

                    requireActivity().runOnUiThread {
                        // Runs on SUCCESS whether or not a body arrived, so a user sees the
                        // agreement dialog even without a startup message.
                        UserAgreementDialog.showDialog(requireActivity())
                    }
                }

                Status.ERROR -> {
                    ToastUtils.errMake(requireActivity(), it.errorCode)
                    // Even a failed startup request still leads to the agreement dialog.
                    requireActivity().runOnUiThread {
                        UserAgreementDialog.showDialog(requireActivity())
                    }
                }

                else -> {

                }

            }
        })

    }

    /**
     * Loads the top banner with index(1, 5); a null body on SUCCESS leaves the current banner
     * untouched.
     */
    private fun initViewPager() {
        viewModel.index(1, 5).observe(this, Observer { resource ->
            assert(resource != null)
            when (resource!!.status) {

                Status.SUCCESS -> {
                    val indexResponse = resource.data
                    if (indexResponse != null) {
                        val rows = indexResponse.rows
                        val size = rows.size
                        // Each successful load replaces the lists and adds the cover and link of a
                        // row at the same step, which keeps images and links index-aligned.
                        images.clear()
                        links.clear()
                        for (i in 0 until size) {
                            //添加banner照片
                            images.add(indexResponse.rows[i].cover)
                            //添加banner链接
                            links.add(indexResponse.rows[i].link)
                        }
                        // Reconfigures and restarts the banner on every successful load, so a new
                        // response replaces the pages shown.
                        showViewpage()
                    }
                }

                Status.ERROR -> {
                    ToastUtils.errMake(requireActivity(), resource.errorCode)
                }

                else -> {
                }
            }
        })
    }

    /**
     * Configures the banner in order (3000 ms per page, image list, Glide-based loader) and calls
     * start last, after everything it needs is set.
     */
    private fun showViewpage() {
        //设置banner显示时间
        requireView().findViewById<Banner>(R.id.banner).setDelayTime(3000)
        requireView().findViewById<Banner>(R.id.banner).setImages(images)  //设置图片
        requireView().findViewById<Banner>(R.id.banner).setImageLoader(GlideImageLoader()) //设置图片方式
        requireView().findViewById<Banner>(R.id.banner).start()
    }

    /**
     * Fills every home block from one response. Each block is shown when its part of the data is
     * present and hidden otherwise, so a later response can both reveal and remove sections.
     * Called from each onResume.
     */
    private fun getHomeData() {
        viewModel.getHomeDta().observe(this, Observer { resource ->
            assert(resource != null)
            when (resource!!.status) {

                Status.SUCCESS -> {

                    val data = resource.data
                    if (data != null) {
                        // The first advert reacts to taps on its whole layout, while the second
                        // and third below attach the click to their image only.
                        if (data.advertisingOne != null) {
                            val advertisingOne = data.advertisingOne
                            requireView().findViewById<ConstraintLayout>(R.id.layoutActivity).visibility = View.VISIBLE
                            ILFactory.getLoader().loadNet(
                                requireView().findViewById<ImageView>(
                                    R.id.imageAdvertisingOne
                                ), advertisingOne.imgPath
                            )

                            requireView().findViewById<ConstraintLayout>(R.id.layoutActivity)
                                .setOnClickListener {
                                    // The lambda captures this response's advert, so a later
                                    // getHomeData call replaces the listener with the newer
                                    // target.
                                    BannerSkipUtils.skip(requireActivity(), advertisingOne.urlPath)
                                }

                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.layoutActivity).visibility = View.GONE
                        }

                        if (data.advertisingTwo != null) {
                            requireView().findViewById<ConstraintLayout>(R.id.layoutActivity2).visibility = View.VISIBLE
                            val advertisingTwo = data.advertisingTwo
                            ILFactory.getLoader().loadNet(
                                requireView().findViewById<ImageView>(
                                    R.id.imgMemberTwo
                                ), advertisingTwo.imgPath
                            )
                            requireView().findViewById<ImageView>(R.id.imgMemberTwo)
                                .setOnClickListener {
                                    BannerSkipUtils.skip(requireActivity(), advertisingTwo.urlPath)
                                }
                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.layoutActivity2).visibility = View.GONE
                        }

                        if (data.advertisingThree != null) {
                            requireView().findViewById<ConstraintLayout>(R.id.layoutActivity3).visibility = View.VISIBLE
                            val advertisingThree = data.advertisingThree
                            ILFactory.getLoader().loadNet(
                                requireView().findViewById<ImageView>(
                                    R.id.imgAdvertisingThree
                                ), advertisingThree.imgPath
                            )
                            requireView().findViewById<ImageView>(R.id.imgAdvertisingThree)
                                .setOnClickListener {
                                    BannerSkipUtils.skip(requireActivity(), advertisingThree.urlPath)
                                }
                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.layoutActivity3).visibility = View.GONE
                        }

                        //限时秒杀
                        val timeLimit = data.timeLimit
                        // A null or empty timeLimit hides the carousel; otherwise the list becomes
                        // its pages, rendered by the shared holder, with a centered page
                        // indicator.
                        if (timeLimit != null && timeLimit.size > 0) {
                            mConvenientBanner!!.visibility = View.VISIBLE
                            mConvenientBanner!!.setPages(mHomeLimitBannerHolder, timeLimit)
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            mConvenientBanner!!.setOnItemClickListener { position -> }

                        } else {
                            mConvenientBanner!!.visibility = View.GONE
                        }

                        //秒杀套餐
                        requireView().findViewById<RelativeLayout>(R.id.layoutSkillMealOne).visibility = View.GONE
                        // The seckill block is hidden first and shown again only when the first
                        // entry exists, so a response without seckill data clears an earlier one.
                        val seckill = data.seckill
                        if (seckill != null && seckill!!.size > 0) {
                            // Only the first seckill entry is displayed; any further entries are
                            // ignored.
                            val bean = seckill[0]
                            if (bean != null) {
                                requireView().findViewById<RelativeLayout>(R.id.layoutSkillMealOne).visibility = View.VISIBLE
                                // Example: months 3 and monthAmount 100 give the title 3个月套餐 |
                                // 100元/月.
                                requireView().findViewById<TextView>(R.id.tvSkillTitleOne).text =
                                    bean!!.months.toString() + "个月套餐" + " | " + bean!!.monthAmount.toString() + "元/月"
                                requireView().findViewById<TextView>(R.id.tvSkillDiscountOne).text =
                                    bean!!.discount.toString() + "折"
                                requireView().findViewById<TextView>(R.id.tvSkillOriginalCostOne).text =
                                    "原价" + bean!!.originalCost.toString() + "元"
                                requireView().findViewById<TextView>(R.id.tvSkillShaJiaOne).text =
                                    "秒杀价" + bean!!.shaJia.toString() + "元"
                                requireView().findViewById<TextView>(R.id.tvSkillRechargeCountOne).text =
                                    "剩余数量：" + bean!!.rechargeCount.toString() + "个"
                                // The imgSkillMealYsqOne overlay appears only when rechargeCount
                                // is 0 or below.
                                if (bean!!.rechargeCount > 0) {
                                    requireView().findViewById<ImageView>(R.id.imgSkillMealYsqOne).visibility = View.GONE
                                } else {
                                    requireView().findViewById<ImageView>(R.id.imgSkillMealYsqOne).visibility = View.VISIBLE
                                }
                                // Unlike the new- and old-user cards, this one passes price (the
                                // monthly amount) as well as mealId to PayOilActivity.
                                requireView().findViewById<RelativeLayout>(R.id.layoutSkillMealOne)
                                    .setOnClickListener {
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                PayOilActivity::class.java
                                            )
                                                .putExtra("mealId", bean.id)
                                                .putExtra("price", bean.monthAmount)
                                        )
                                    }
                            }
                        }

                        //新用户专享套餐
                        setNewMealData(data)

                        //老用户专享套餐
                        setOldMealData(data)

                        //首页拼团
                        val groupBuying = data.groupBuying
                        // Hidden when groupBuying is null; otherwise shows the title, the monthly
                        // amount and the group price.
                        if (groupBuying != null) {
                            requireView().findViewById<RelativeLayout>(R.id.layoutHomeGroupBuy).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvGroupBuyTitle).text =
                                groupBuying!!.title.toString() + ""
                            requireView().findViewById<TextView>(R.id.tvGroupBuyMonthPrice).text =
                                "每月到账" + groupBuying.monthAmount + "元"
                            requireView().findViewById<TextView>(R.id.tvGroupBuyPrice).text =
                                "拼团价：" + groupBuying.rechargeDiscountPrice + "元"

                            requireView().findViewById<RelativeLayout>(R.id.layoutHomeGroupBuy)
                                .setOnClickListener {
                                    // Joining a group buy requires login: logged-out users get the
                                    // login dialog and GroupBugActivity is not started.
                                    if (!SharedPreferencesUtils.isLogin()) {
                                        DialogLoginUtils().dialogLogin(requireActivity())
                                        return@setOnClickListener
                                    }
                                    GroupBugActivity.startAty(groupBuying.id)
                                }

                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.layoutHomeGroupBuy).visibility = View.GONE
                        }

                        //每日一弹窗
                        setWindowData(data)

                    }
                }

                Status.ERROR -> {
                    ToastUtils.errMake(requireActivity(), resource.errorCode)
                }

                else -> {
                }
            }
        })
    }

    /**
     * Shows the popup advert only while isFirstWindow is true and the window has a non-empty
     * imgPath; otherwise the advert layout is hidden.
     */
    fun setWindowData(data: HomeDataBean) {
        // Example: once the user has closed the popup, isFirstWindow is false, so every later
        // resume takes this branch and the popup stays hidden.
        if (!isFirstWindow || data.window == null || TextUtils.isEmpty(data.window.imgPath)) {
            requireView().findViewById<LinearLayout>(R.id.layoutAdvert).visibility = View.GONE
            return
        }

        requireView().findViewById<LinearLayout>(R.id.layoutAdvert).visibility = View.VISIBLE
        ILFactory.getLoader().loadNet(requireView().findViewById<ImageView>(R.id.imgAdvert), data.window.imgPath)
        requireView().findViewById<ImageView>(R.id.imgAdvert).setOnClickListener {
            // Reads data.window when tapped, i.e. the response that last set this listener.
            BannerSkipUtils.skip(requireActivity(), data.window.urlPath)
        }
        requireView().findViewById<ImageView>(R.id.imgAdvertClose).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.layoutAdvert).visibility = View.GONE
            // Clearing the flag makes later getHomeData calls from onResume keep the popup hidden
            // for the life of this fragment instance.
            isFirstWindow = false
        }
    }

    /**
     * The new-user card is visible only when exclusive exists and purchasedFlag is exactly N
     * (case-sensitive); a null, empty or any other flag hides it.
     */
    fun setNewMealData(data: HomeDataBean) {
        if (data.exclusive == null) {
            requireView().findViewById<RelativeLayout>(R.id.layoutNeMeal).visibility = View.GONE
            return
        }
        val exclusive = data.exclusive
        if (!TextUtils.isEmpty(exclusive.purchasedFlag)) {
            if (exclusive.purchasedFlag!!.equals("N")) {
                requireView().findViewById<RelativeLayout>(R.id.layoutNeMeal).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNewMealMonth).text =
                    exclusive.months.toString() + "个月加油套餐"
                requireView().findViewById<TextView>(R.id.tvNeMealTitle).text =
                    exclusive.oilCostTotal.toString() + "油费"
                requireView().findViewById<TextView>(R.id.tvNewMealShaJia).text =
                    "实付" + exclusive.shaJia.toString() + "元"
                requireView().findViewById<TextView>(R.id.tvNewMealMonthAmount).text =
                    "每月到账" + exclusive.monthAmount.toString() + "元"

                requireView().findViewById<RelativeLayout>(R.id.layoutNeMeal).setOnClickListener {
                    Log.e("mealId", "mealId==========" + exclusive.id)
                    // Only mealId is passed here, without the price extra that the seckill card
                    // adds.
                    startActivity(Intent(requireActivity(), PayOilActivity::class.java).putExtra("mealId", exclusive.id))
                }
            } else {
                requireView().findViewById<RelativeLayout>(R.id.layoutNeMeal).visibility = View.GONE
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.layoutNeMeal).visibility = View.GONE
        }
    }

    /**
     * Same rule as setNewMealData: the old-user card is shown only for a non-null oldUserRecharge
     * whose purchasedFlag equals N.
     */
    fun setOldMealData(data: HomeDataBean?) {

        if (data == null || data.oldUserRecharge == null) {
            requireView().findViewById<RelativeLayout>(R.id.layoutOldMeal).visibility = View.GONE
            return
        }
        val oldUserRecharge = data.oldUserRecharge
        if (!TextUtils.isEmpty(oldUserRecharge!!.purchasedFlag)) {
            if (oldUserRecharge!!.purchasedFlag!!.equals("N")) {
                requireView().findViewById<RelativeLayout>(R.id.layoutOldMeal).visibility = View.VISIBLE

                requireView().findViewById<TextView>(R.id.tvOldMealTitle).text =
                    oldUserRecharge!!.months.toString() + "个月加油套餐"
                requireView().findViewById<TextView>(R.id.tvOldMealPrice).text =
                    "实付" + oldUserRecharge!!.shaJia.toString() + "元"
                requireView().findViewById<TextView>(R.id.tvOldMealContent).text =
                    oldUserRecharge!!.oilCostTotal.toString() + "油费"
                requireView().findViewById<TextView>(R.id.tvOldMealMYDZ).text =
                    "每月到账" + oldUserRecharge!!.monthAmount.toString() + "元"

                // Opens PayOilActivity with just the old-user meal's id.
                requireView().findViewById<RelativeLayout>(R.id.layoutOldMeal).setOnClickListener {
                    startActivity(
                        Intent(
                            requireActivity(),
                            PayOilActivity::class.java
                        ).putExtra("mealId", oldUserRecharge!!.id)
                    )
                }

            } else {
                requireView().findViewById<RelativeLayout>(R.id.layoutOldMeal).visibility = View.GONE
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.layoutOldMeal).visibility = View.GONE
        }
    }

    private fun getCoupon() {
        viewModel.coupon.observe(this, Observer { resource ->
            assert(resource != null)
            when (resource!!.status) {
                Status.SUCCESS -> {
                    ToastUtils.makeText(requireActivity(), "领取成功")
                    //秒杀套餐
                    getHomeData()
                }
                Status.ERROR -> {
                    ToastUtils.errMake(requireActivity(), resource.errorCode)
                }

                else -> {
                }
            }
        })
    }


    /**
     * Each resume restarts the carousel turning every 5000 ms, reloads the meal list and home
     * data, and updates the login icon, so changes made on other screens show up here.
     */
    override fun onResume() {
        super.onResume()
        mConvenientBanner?.startTurning(5000)
        getHomeMeal()
        // The login icon is shown only to logged-out users, matching the login gates on btnTop3
        // and the group-buy card.
        if (SharedPreferencesUtils.isLogin()) {
            requireView().findViewById<ImageView>(R.id.imgHomeLogin).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.imgHomeLogin).visibility = View.VISIBLE
        }

        //秒杀套餐
        getHomeData()
    }

    /**
     * Counterpart of onResume: stops the timed-sale carousel while the fragment is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        mConvenientBanner?.stopTurning()
    }

    override fun onDestroyView() {
        // The banner stops while its view is still here.
        view?.findViewById<Banner>(R.id.banner)?.stopAutoPlay()
        super.onDestroyView()
    }

    /**
     * Stops the limit banner holder from running before the fragment is destroyed.
     */
    override fun onDestroy() {
        if (mHomeLimitBannerHolder != null) {
            mHomeLimitBannerHolder!!.setRunning(false)
        }

        super.onDestroy()
        // the view is usually gone by now
        val banner = view?.findViewById<Banner>(R.id.banner)
        // The null check covers the usual case of there being no view left at this point.
        if (banner != null) {
            banner.stopAutoPlay()
        }
    }

}
