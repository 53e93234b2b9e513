package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository that submits a card receipt form.
 */
public class ReceiveCardRepo {

    private static ReceiveCardRepo INSTANCE;

    /**
     * Creates the instance once; each later call returns that same object.
     */
    public static ReceiveCardRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ReceiveCardRepo();
        }
        return INSTANCE;
    }

    /**
     * Eleven positional arguments are forwarded in this exact order. type and monthly are ints and the
     * rest are Strings, so a swap between two Strings would go unnoticed by the compiler.
     */
    public LiveData<Resource<Object>> receiveCard(String consignee,String mobilePhone,String area,
                                                  String detailedAddress,String postcode,int type,String rechargeId,
                                                  String couponId,int monthly,String totalPayAmount,String payType) {

        return ResourceConvertUtils.convertResource(ApiServiceFac.get().receiveCard(consignee,mobilePhone,area,detailedAddress,postcode,type,rechargeId,couponId,monthly,totalPayAmount,payType));
    }
}
