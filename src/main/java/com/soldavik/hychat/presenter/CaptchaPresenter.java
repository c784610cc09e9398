/*
 * Fetches, refreshes and validates a captcha through the model and reports each result to the view
 * by posting to mUIHandler. Fetch and refresh follow the same steps: check the view, drop a null
 * captcha, then wrap the SDK captcha in a CaptchaWrapper for the view. Validation passes the code
 * and message through unchanged.
 */
package com.soldavik.hychat.presenter;

import com.common.gmacs.core.BusinessManager;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.parse.captcha.Captcha;
import com.soldavik.hychat.contract.CaptchaContract;
import com.soldavik.hychat.entity.wrapper.CaptchaWrapper;
import com.soldavik.hychat.model.impl.CaptchaModelImpl;

public class CaptchaPresenter extends MvpPresenterImpl<CaptchaContract.IView>
        implements CaptchaContract.IPresenter {
    private CaptchaContract.IModel mModel;

    public CaptchaPresenter(CaptchaContract.IView view) {
        super(view);
        mModel = new CaptchaModelImpl();
    }

    @Override
    public void getCaptcha() {
        mModel.getCaptcha(new BusinessManager.GetCaptchaCb() {
            @Override
            public void onGetCaptcha(final int code, final String msg, final Captcha captcha) {
                // The view is checked here on the SDK callback thread, before posting; the posted
                // runnable does not check it again.
                if(mView == null || mView.get() == null){
                    return;
                }
                // A null captcha is dropped whatever the code is, so a fetch that returns no
                // captcha gives the view no callback and no error.
                if(captcha == null) {
                    return;
                }
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.get().onGetCaptchaResult(code, msg, new CaptchaWrapper(captcha));
                    }
                });
            }
        });
    }

    @Override
    public void updateCaptcha() {
        mModel.updateCaptcha(new BusinessManager.UpdateCaptchaCb() {
            @Override
            public void onUpdateCaptcha(final int code, final String msg, final Captcha captcha) {
                if(mView == null || mView.get() == null){
                    return;
                }
                // Same rule as getCaptcha: without a captcha the view is not called.
                if(captcha == null) {
                    return;
                }
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.get().onUpdateCaptchaResult(code, msg, new CaptchaWrapper(captcha));
                    }
                });
            }
        });
    }

    @Override
    public void validateCaptcha(String captchaId, String content) {
        mModel.validateCaptcha(captchaId, content, new ClientManager.CallBack() {
            @Override
            public void done(final int code, final String msg) {
                if(mView == null || mView.get() == null){
                    return;
                }
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Validation has no payload to filter, so every code, success or failure,
                        // reaches the view together with its message.
                        mView.get().onValidateCaptchaResult(code, msg);
                    }
                });
            }
        });
    }
}
