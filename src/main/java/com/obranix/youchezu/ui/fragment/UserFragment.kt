/*
 * Builds the "mine" tab of the app: it wires taps on the profile, card, order, coupon, address,
 * help and settings views to other screens, and fills the profile and card area from data the
 * MainViewModel loads. Most entries first check the login state and show a login dialog instead of
 * navigating when there is no session. Each onResume either loads the user info and card list
 * through LiveData observers or resets the views to their logged-out state. The card area can also
 * be filled from the result of the oil-card picker, which is started with request code 100 and
 * read back in onActivityResult.
 */
package com.obranix.youchezu.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.arch.lifecycle.Observer

import cn.droidlover.xdroidmvp.mvp.DPresent
import cn.droidlover.xdroidmvp.mvp.IPresent
import cn.droidlover.xdroidmvp.mvp.XFragment

import com.obranix.youchezu.R
import com.obranix.youchezu.common.Status
import com.obranix.youchezu.net.Constants
import com.obranix.youchezu.ui.groupbuy.GroupBuyListActivity
import com.obranix.youchezu.ui.home.ReceiveOilActivity
import com.obranix.youchezu.ui.home.WebNewsActivity
import com.obranix.youchezu.ui.login.LoginTypeSelectActivity
import com.obranix.youchezu.ui.pay.SelectOilActivity
import com.obranix.youchezu.ui.shopping.AddressMangerActivity
import com.obranix.youchezu.ui.user.CouponUserActivity
import com.obranix.youchezu.ui.user.OilUserCardActivity
import com.obranix.youchezu.ui.user.OrderInfoListActivity
import com.obranix.youchezu.ui.user.OrderInfoShoppingActivity
import com.obranix.youchezu.ui.user.UserInfoActivity
import com.obranix.youchezu.utils.DialogLoginUtils
import com.obranix.youchezu.utils.SharedPreferencesUtils
import com.obranix.youchezu.utils.ToastUtils
import com.obranix.youchezu.view.MainViewModel

import org.jetbrains.anko.startActivity

class UserFragment : XFragment<DPresent>() {

    /**
     * Gives the XFragment base a plain DPresent; the screen's data comes through the view model,
     * not through this presenter.
     */
    override fun newP(): IPresent? {
        return DPresent()
    }

    /**
     * Created in initData; getUserInfo and getCard dereference it with !!, so initData must have
     * run before onResume reaches them, or they throw.
     */
    private var viewModel: MainViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragemtn_user
    }

    /**
     * Only registers click listeners; the views are filled later by onResume, onActivityResult and
     * the observers.
     */
    override fun initData(savedInstanceState: Bundle?) {

        viewModel = MainViewModel()

        // Acts only when logged out; once logged in, a tap on the phone text does nothing.
        requireView().findViewById<TextView>(R.id.minePhone).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                requireActivity().startActivity<LoginTypeSelectActivity>()
            }
        }

        // Each guarded entry shows the login dialog and returns from the lambda, so the target
        // screen opens only with a session.
        requireView().findViewById<ImageView>(R.id.mineCard).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }

            requireActivity().startActivity<OilUserCardActivity>()
        }

        requireView().findViewById<ImageView>(R.id.btnMineReceiveOil).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }

            requireActivity().startActivity<ReceiveOilActivity>()
        }

        requireView().findViewById<ImageView>(R.id.tvMineOrder1).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }

            requireActivity().startActivity<OrderInfoListActivity>("type" to 1)
        }

        // Card-claim orders and product orders share OrderInfoShoppingActivity and differ only by
        // "type" (1 here, 0 below) and the title text.
        requireView().findViewById<TextView>(R.id.tvMineOrder2).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }

            requireActivity().startActivity<OrderInfoShoppingActivity>("type" to 1,"title" to "领卡订单")
        }

        requireView().findViewById<TextView>(R.id.tvMineOrder3).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }

            requireActivity().startActivity<OrderInfoShoppingActivity>("type" to 0,"title" to "商品订单")
        }

        requireView().findViewById<TextView>(R.id.tvMineOrder4).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }

            requireActivity().startActivity<GroupBuyListActivity>()
        }

        requireView().findViewById<TextView>(R.id.mineCoupon).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }

            requireActivity().startActivity<CouponUserActivity>()
        }

        // The "check" flag is passed as true to the address manager.
        requireView().findViewById<TextView>(R.id.mineAddress).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin()){
                DialogLoginUtils().dialogLogin(requireActivity())
                return@setOnClickListener
            }

            requireActivity().startActivity<AddressMangerActivity>("check" to true)
        }

        // Help, about, privacy and agreement pages open in WebNewsActivity with no login check.
        requireView().findViewById<TextView>(R.id.mineHelpLinear).setOnClickListener {
            startActivity(
                Intent(requireActivity(), WebNewsActivity::class.java)
                .putExtra("url", "http://wap.fuel-portal.example/#/helpList_YCZJY")
                .putExtra("title","详情")
            )
        }

        requireView().findViewById<ImageView>(R.id.mineServiceLinear).setOnClickListener{
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"))
            it.context.startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.mineAboutLinear).setOnClickListener {
            startActivity(
                Intent(requireActivity(), WebNewsActivity::class.java)
                    .putExtra("url", "http://wap.fuel-portal.example/#/aboutUs_YCZJY")
                    .putExtra("title","详情")
            )
        }

        requireView().findViewById<TextView>(R.id.mineYSXY).setOnClickListener {
            startActivity(
                Intent(requireActivity(), WebNewsActivity::class.java)
                    .putExtra("url", "http://img.fuel-static.example/privacy.html")
                    .putExtra("title","详情")
            )
        }

        requireView().findViewById<LinearLayout>(R.id.unSelectLinear).setOnClickListener {
            // Unlike the other entries, this one checks for a stored USER_TOKEN instead of calling
            // isLogin, so an empty token counts as logged out.
            if (TextUtils.isEmpty(SharedPreferencesUtils.getString(context, Constants.USER_TOKEN,""))){
                DialogLoginUtils().dialogLogin(requireContext())
                return@setOnClickListener
            }
            // Request code 100 is the one onActivityResult matches to read back the chosen card.
            startActivityForResult(
                Intent(requireContext(),SelectOilActivity::class.java),100
            )
        }

        // Settings opens without a login check.
        requireView().findViewById<ImageView>(R.id.mineSet).setOnClickListener {
            requireActivity().startActivity<UserInfoActivity>()
        }

        requireView().findViewById<TextView>(R.id.userAgreement).setOnClickListener {
            startActivity(
                Intent(requireActivity(), WebNewsActivity::class.java)
                    .putExtra("url", "http://wap.fuel-portal.example/#/agreement_YCZJY")
                    .putExtra("title","详情")
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs only for the picker's request code and a RESULT_OK result; a cancel leaves the card
        // area as it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            // A null result Intent returns before any view changes.
            val intent = data ?: return
            requireView().findViewById<LinearLayout>(R.id.selectLinear).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.unSelectLinear).visibility = View.GONE
            val type = intent.getStringExtra("type")
            // Only a "type" equal to OLI_CARD_ZSH as text picks the zsh image and name; any other
            // value, null included, falls to the zsy branch.
            if (Constants.OLI_CARD_ZSH.toString() == type){
                requireView().findViewById<ImageView>(R.id.selectImg).setImageResource(R.drawable.zsh)
                requireView().findViewById<TextView>(R.id.selectName).text = "中国石化"
            }else{
                requireView().findViewById<ImageView>(R.id.selectImg).setImageResource(R.drawable.zsy)
                requireView().findViewById<TextView>(R.id.selectName).text = "中国石油"
            }

            val num = intent.getStringExtra("num")

            // Appending to an empty string turns a null "num" into the text "null".
            requireView().findViewById<TextView>(R.id.selectCard).text = "" + num
        }
    }

    /**
     * Runs on every return to the tab, so a login or logout made on another screen shows up here.
     */
    override fun onResume() {
        super.onResume()
        if (SharedPreferencesUtils.isLogin()){
            getUserInfo()
            getCard()
        }else{
            // The logged-out reset hides the member badge and the card summary and shows the
            // "choose a card" prompt.
            requireView().findViewById<TextView>(R.id.minePhone).text = "登录/注册"
            requireView().findViewById<LinearLayout>(R.id.selectLinear).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.imgUserMember).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.unSelectLinear).visibility = View.VISIBLE

        }
    }

    /**
     * The badge and the phone text change only on SUCCESS; on ERROR a toast built from the error
     * code is shown.
     */
    private fun getUserInfo(){
        viewModel!!.getUserInfo().observe(this, Observer {
            when (it!!.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with no data leaves the views unchanged.
                    val data = it.data ?: return@Observer

                    // String.format with "%s" writes a null mobile as "null".
                    requireView().findViewById<TextView>(R.id.minePhone).text = "" + String.format("%s",data.mobile)

                    // Saves the mobile under the "phone" key each time the info loads.
                    SharedPreferencesUtils.saveString(context, "phone", data.mobile)

                    // Only the exact value "Y" shows the badge; anything else, null included,
                    // hides it.
                    if (data.accountMember == "Y"){
                        requireView().findViewById<ImageView>(R.id.imgUserMember).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.imgUserMember).visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    ToastUtils.errMake(requireActivity(), it.errorCode)
                }
            }
        })
    }

    private fun getCoupon(){
        viewModel!!.getCoupon(1,100,0).observe(this, Observer {
            when (it!!.status) {
                Status.SUCCESS -> {
                    val data = it.data ?: return@Observer

                    val rows = data.rows
                }
                Status.ERROR -> {
                    ToastUtils.errMake(requireActivity(), it.errorCode)
                }
            }
        })
    }

    /**
     * Requests page 1 with a size of 100. Only SUCCESS is handled, so an error status leaves the
     * card area as it was.
     */
    private fun getCard(){

        viewModel!!.getUserCard(1,100).observe(this, Observer {
            when (it!!.status) {
                Status.SUCCESS -> {
                    val data = it.data ?: return@Observer

                    val rows = data.rows

                    // A non-empty list shows the first card; the other rows are not read.
                    if (rows.isNotEmpty()){
                        requireView().findViewById<LinearLayout>(R.id.selectLinear).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.unSelectLinear).visibility = View.GONE

                        // Uses the same type test as onActivityResult: a first row whose type
                        // matches OLI_CARD_ZSH as text shows zsh, and any other type shows zsy.
                        val type = rows[0].type
                        if (Constants.OLI_CARD_ZSH.toString() == type){
                            requireView().findViewById<ImageView>(R.id.selectImg).setImageResource(R.drawable.zsh)
                            requireView().findViewById<TextView>(R.id.selectName).text = "中国石化"
                        }else{
                            requireView().findViewById<ImageView>(R.id.selectImg).setImageResource(R.drawable.zsy)
                            requireView().findViewById<TextView>(R.id.selectName).text = "中国石油"
                        }

                        val num = rows[0].cardNo

                        requireView().findViewById<TextView>(R.id.selectCard).text = "" + num
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.selectLinear).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.unSelectLinear).visibility = View.VISIBLE

                    }
                }
            }
        })
    }

}
