package com.soldavik.presenter.phone;

import com.soldavik.contract.phone.PhoneDetailContract;

/**
 *Describe:电话通话记录详情
 **/
public class PhoneDetailPresenter implements PhoneDetailContract.Presenter {

}
