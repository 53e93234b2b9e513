/*
 * Turns an inflated root view plus its layout id into the matching generated binding, and maps
 * root tags and BR ids back to layout ids and variable names for the data binding runtime.
 * getDataBinder checks that the root's tag matches the tag the layout's binding expects before it
 * constructs the Impl class. getLayoutId performs the reverse lookup from tag string to layout id.
 * Both switch statements list the same fifteen layouts with the same tags. A layout added to one
 * switch and not the other would bind by id but not map back from its tag, or the reverse.
 */
package com.obranix.youchezu;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obranix.youchezu.databinding.ActivityAboutBindingImpl;
import com.obranix.youchezu.databinding.ActivityAddCardBindingImpl;
import com.obranix.youchezu.databinding.ActivityHomeInformationBindingImpl;
import com.obranix.youchezu.databinding.ActivityQuestionMoreBindingImpl;
import com.obranix.youchezu.databinding.ActivityUserCardBindingImpl;
import com.obranix.youchezu.databinding.ActivityUserCouponBindingImpl;
import com.obranix.youchezu.databinding.ActivityWebNewsBindingImpl;
import com.obranix.youchezu.databinding.ActivityWelcomeBindingImpl;
import com.obranix.youchezu.databinding.AdapterHomePayNewBindingImpl;
import com.obranix.youchezu.databinding.AdapterHomeShoppingBindingImpl;
import com.obranix.youchezu.databinding.AdapterInformationBindingImpl;
import com.obranix.youchezu.databinding.AdapterOilPayBindingImpl;
import com.obranix.youchezu.databinding.AdapterUserCouponBindingImpl;
import com.obranix.youchezu.databinding.FragmentRegisterBindingImpl;
import com.obranix.youchezu.databinding.FragmentRequestPhoneBindingImpl;

/**
 * The app-module mapper: each binding layout id and its root tag "layout/<name>_0" give the
 * binding class, in the shape the data binding compiler generates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each case either returns a new binding or throws, so no case falls through into the next
     * one. Only a layout id missing from the switch reaches the final return.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once, before the switch, and every case checks that same value.
        Object tag = view.getTag();
        switch (layoutId) {
            case R.layout.activity_about:
                // A null tag throws a RuntimeException. A tag that is present but wrong throws
                // IllegalArgumentException, so the two failures can be told apart.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The constant sits on the left of equals, so a tag that is not a String compares
                // false and falls to the exception below. For example, layout id activity_about
                // with tag "layout/activity_about_0" builds ActivityAboutBindingImpl. The same
                // layout id with tag "layout/activity_welcome_0" throws.
                if ("layout/activity_about_0".equals(tag)) {
                    return new ActivityAboutBindingImpl(component, view);
                }
                // The message carries the received tag, which shows which layout's root actually
                // reached this case.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            case R.layout.activity_add_card:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_add_card_0".equals(tag)) {
                    return new ActivityAddCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
            case R.layout.activity_home_information:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_home_information_0".equals(tag)) {
                    return new ActivityHomeInformationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_information is invalid. Received: " + tag);
            case R.layout.activity_question_more:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_question_more_0".equals(tag)) {
                    return new ActivityQuestionMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_question_more is invalid. Received: " + tag);
            case R.layout.activity_user_card:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_user_card_0".equals(tag)) {
                    return new ActivityUserCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_card is invalid. Received: " + tag);
            case R.layout.activity_user_coupon:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_user_coupon_0".equals(tag)) {
                    return new ActivityUserCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_coupon is invalid. Received: " + tag);
            case R.layout.activity_web_news:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_web_news_0".equals(tag)) {
                    return new ActivityWebNewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_news is invalid. Received: " + tag);
            case R.layout.activity_welcome:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            // Adapter item layouts follow the same rule as activities and fragments: one root tag
            // of the form layout/<name>_0.
            case R.layout.adapter_home_pay_new:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/adapter_home_pay_new_0".equals(tag)) {
                    return new AdapterHomePayNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_home_pay_new is invalid. Received: " + tag);
            case R.layout.adapter_home_shopping:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/adapter_home_shopping_0".equals(tag)) {
                    return new AdapterHomeShoppingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_home_shopping is invalid. Received: " + tag);
            case R.layout.adapter_information:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/adapter_information_0".equals(tag)) {
                    return new AdapterInformationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_information is invalid. Received: " + tag);
            case R.layout.adapter_oil_pay:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/adapter_oil_pay_0".equals(tag)) {
                    return new AdapterOilPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_oil_pay is invalid. Received: " + tag);
            case R.layout.adapter_user_coupon:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/adapter_user_coupon_0".equals(tag)) {
                    return new AdapterUserCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_user_coupon is invalid. Received: " + tag);
            case R.layout.fragment_register:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
            // This is the last layout this mapper knows. A new binding layout needs a case here, a
            // tag case in getLayoutId, and its Impl import.
            case R.layout.fragment_request_phone:
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_request_phone_0".equals(tag)) {
                    return new FragmentRequestPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_request_phone is invalid. Received: " + tag);
        }
        // Returning null for a layout id this mapper does not own lets a merging mapper, such as
        // the one that registers this class, go on to its other mappers.
        return null;
    }

    /**
     * Every layout id gets null from this overload, so none of these layouts is bound from an
     * array of several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This guard is needed because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/adapter_oil_pay_0" returns R.layout.adapter_oil_pay. A tag without the
        // _0 suffix matches no case.
        switch (tag) {
            case "layout/activity_about_0": return R.layout.activity_about;
            case "layout/activity_add_card_0": return R.layout.activity_add_card;
            case "layout/activity_home_information_0": return R.layout.activity_home_information;
            case "layout/activity_question_more_0": return R.layout.activity_question_more;
            case "layout/activity_user_card_0": return R.layout.activity_user_card;
            case "layout/activity_user_coupon_0": return R.layout.activity_user_coupon;
            case "layout/activity_web_news_0": return R.layout.activity_web_news;
            case "layout/activity_welcome_0": return R.layout.activity_welcome;
            case "layout/adapter_home_pay_new_0": return R.layout.adapter_home_pay_new;
            case "layout/adapter_home_shopping_0": return R.layout.adapter_home_shopping;
            case "layout/adapter_information_0": return R.layout.adapter_information;
            case "layout/adapter_oil_pay_0": return R.layout.adapter_oil_pay;
            case "layout/adapter_user_coupon_0": return R.layout.adapter_user_coupon;
            case "layout/fragment_register_0": return R.layout.fragment_register;
            case "layout/fragment_request_phone_0": return R.layout.fragment_request_phone;
            // An unknown tag yields 0, the same as a null tag. Android never assigns 0 as a
            // resource id, so callers can read 0 as "not found".
            default: return 0;
        }
    }

    /**
     * Names the binding variables by their BR id, so 0 gives "_all" and 1 gives "progress".
     */
    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case BR._all: return "_all";
            case BR.progress: return "progress";
            // Any other id has no name and yields null.
            default: return null;
        }
    }
}
