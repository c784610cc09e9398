/*
 * Runs a floating customer-service widget inside an Activity: a tappable portrait entry, an
 * optional expanded card with text and up to two buttons, and a dimming background behind the
 * card. After init binds the views and click handlers, requestData fetches card data for the
 * current page key, and the response expands the first card, shows only the portrait, or hides the
 * whole widget. Each select*Page method changes that key and fetches again, and a response for a
 * page that is no longer current is dropped. Collapsing always goes through setFoldStatus, which
 * clears isSpread and starts a shrink animation whose end handler hides the card only if nothing
 * expanded it since. Button taps send the choice to a submit endpoint and, once it answers,
 * collapse the card, may open a page and record a tracking event.
 */
package com.soldavik.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.bean.home.AiCustomerServiceBean;
import com.okhttputils.OkHttpUtils;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared instance holds the views of whichever Activity last called init, so a later init call
 * rebinds everything to the new Activity.
 */
public class HomeAiCustomerService {

    /**
     * Created lazily by getInstance.
     */
    private static HomeAiCustomerService mInstance;
    /**
     * Becomes true when refreshAiCustomerServiceUI expands a card and false in setFoldStatus; the
     * button responses act only while it is true, and the fold animation's end handler reads it to
     * decide whether to hide the card.
     */
    private boolean isSpread = false; //  是否展开
    /**
     * Latest fold animation, kept so that expanding a card again can cancel a shrink still in
     * progress.
     */
    private AnimatorSet mFoldAnimator;
    /**
     * Page keys sent as the currentPage parameter of the cards request.
     */
    private static final String HOME_PAGE = "home"; // 首页
    private static final String CUSTOMER_PAGE = "customer";
    private static final String PUBLISH_PAGE = "publish";
    private static final String OPERATE_PAGE = "operate";
    private static final String TOOL_PAGE = "tool"; // 我的
    /**
     * Data of the last accepted response; its activity name goes into every tracking event and its
     * entrance URL is opened by the portrait tap.
     */
    private AiCustomerServiceBean.DataDTO mData;
    /**
     * First card of mData, read by the card UI and by every button request.
     */
    private AiCustomerServiceBean.DataDTO.CardsDTO mDataCards;
    private View mParent;
    private Activity mContext;
    /**
     * Defaults to the home key, so the request made by init asks for home-page cards.
     */
    private String mCurrentPage = HOME_PAGE;
    private FrameLayout mBgView;
    private ConstraintLayout mAiCustomerServiceContainer;
    private TextView mContent;
    private TextView cancelBtn;
    private TextView submitBtn;
    private RelativeLayout mAiCustomerServiceWeChatAccountPortraitContainer;

    private HomeAiCustomerService() {
    }

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both passed the outer check from each creating one.
     */
    public static HomeAiCustomerService getInstance() {
        if (mInstance == null) {
            synchronized (HomeAiCustomerService.class) {
                if (mInstance == null) {
                    mInstance = new HomeAiCustomerService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Views must be found before listeners are attached and before the response arrives, because
     * both use these fields; the Activity's layout has to contain all the ids read in initView.
     */
    public void init(Activity context) {
        this.mContext = context;
        initView();
        initListener();
        requestData();
    }

    private void initView() {
        this.mParent = mContext.findViewById(R.id.rl_ai_customer_service_parent);
        this.mBgView = mContext.findViewById(R.id.bg_view);
        this.mAiCustomerServiceContainer = mContext.findViewById(R.id.cl_ai_customer_service_container);

        this.mContent = mContext.findViewById(R.id.tv_ai_customer_service_content);
        this.cancelBtn = mContext.findViewById(R.id.tv_ai_customer_service_btn1);
        this.submitBtn = mContext.findViewById(R.id.tv_ai_customer_service_btn2);
        this.mAiCustomerServiceWeChatAccountPortraitContainer = mContext.findViewById(R.id.rl_ai_customer_service_portrait_container);
    }

    private void initListener() {
        // Background tap sends the same submit request as cancelBtn, with the b-button fields, and
        // after the answer only collapses the card: it opens no page and records no event.
        mBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                OkHttpUtils.get("https://app.example/app/aicustomer/submit")
                        .params("type", mDataCards.getType())
                        .params("buttonName", mDataCards.getButtonTextb())
                        .params("button", "buttonTextb")
                        .params("content", mDataCards.getText())
                        .execute(new DialogCallback<Object>(mContext) {
                            @Override
                            public void onResponse(boolean isFromCache, Object o, Request request, Response response) {
                                // isSpread is read when the response arrives, so a card the user
                                // already collapsed in the meantime is not folded a second time.
                                if (isSpread) setFoldStatus();
                            }
                        });
            }
        });
        // cancelBtn shows the b-button text (see refreshAiCustomerServiceUI), so its request
        // reports the buttonTextb field and text.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                OkHttpUtils.get("https://app.example/app/aicustomer/submit")
                        .params("type", mDataCards.getType())
                        .params("buttonName", mDataCards.getButtonTextb())
                        .params("button", "buttonTextb")
                        .params("content", mDataCards.getText())
                        .execute(new DialogCallback<Object>(mContext) {
                            @Override
                            public void onResponse(boolean isFromCache, Object o, Request request, Response response) {
                                if (isSpread) {
                                    setFoldStatus();
                                    // The target page opens only when the card gives a non-empty
                                    // b-button URL; the collapse and the event happen either way.
                                    if (!TextUtils.isEmpty(mDataCards.getButtonTextbUrl()))
                                        HyPageRouterUtils.openPageByUrl(mContext, mDataCards.getButtonTextbUrl(), new HashMap<>());

                                    Map<String, String> params = new HashMap();
                                    params.put("pagetype", "main");
                                    params.put("actiontype", "right_fuceng_window_click");
                                    params.put("button_name", mDataCards.getButtonTextb());
                                    params.put("activity_name", mData.getActivity_name());
                                    params.put("window_name", mDataCards.getWindow_name());
                                    WMDAUtils.points(2107501122L, mContext, params);
                                }
                            }
                        });
            }
        });
        // submitBtn shows the a-button text; after the answer it opens the card's jump URL with no
        // emptiness check, unlike the b-button path.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                OkHttpUtils.get("https://app.example/app/aicustomer/submit")
                        .params("type", mDataCards.getType())
                        .params("buttonName", mDataCards.getButtonTexta())
                        .params("button", "buttonTexta")
                        .params("content", mDataCards.getText())
                        .execute(new DialogCallback<Object>(mContext) {
                            @Override
                            public void onResponse(boolean isFromCache, Object o, Request request, Response response) {
                                if (isSpread) {
                                    setFoldStatus();
                                    HyPageRouterUtils.openPageByUrl(mContext, mDataCards.getJpmUrl(), new HashMap<>());

                                    Map<String, String> params = new HashMap();
                                    params.put("pagetype", "main");
                                    params.put("actiontype", "right_fuceng_window_click");
                                    params.put("button_name", mDataCards.getButtonTexta());
                                    params.put("activity_name", mData.getActivity_name());
                                    params.put("window_name", mDataCards.getWindow_name());
                                    WMDAUtils.points(2107501122L, mContext, params);
                                }
                            }
                        });
            }
        });
        // Portrait tap sends no submit request: it collapses any expanded card at once, opens the
        // entrance URL and records its own click event, whether or not a card was showing.
        mAiCustomerServiceWeChatAccountPortraitContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (isSpread) setFoldStatus();
                HyPageRouterUtils.openPageByUrl(mContext, mData.getEntranceUrl(), new HashMap<>());

                Map<String, String> params = new HashMap();
                params.put("pagetype", "main");
                params.put("actiontype", "right_fuceng_click");
                params.put("activity_name", mData.getActivity_name());
                WMDAUtils.points(2107501119L, mContext, params);
            }
        });
    }

    /**
     * The dim background disappears at once while the card shrinks over 200 ms; the animation's
     * end handler hides the card afterwards.
     */
    public void setFoldStatus() {
        isSpread = false;
        mBgView.setVisibility(View.GONE);
        startFoldAnimation();
    }

    public void requestData() {
        // Captures the key at send time. Example: on home the user switches to the customer tab;
        // the late home response finds requestPage "home" but mCurrentPage "customer" and is
        // ignored, leaving only the customer response to change the UI.
        final String requestPage = mCurrentPage;
        OkHttpUtils.get("https://app.example/app/aicustomer/cards")
                .params("currentPage", mCurrentPage)
                .execute(new JsonCallback<AiCustomerServiceBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, AiCustomerServiceBean aiCustomerServiceBean, Request request, Response response) {
                        if (!requestPage.equals(mCurrentPage)) return;
                        // A response without a body or data hides the widget; mData is replaced
                        // only when data is present.
                        if (aiCustomerServiceBean != null && aiCustomerServiceBean.getData() != null) {
                            mData = aiCustomerServiceBean.getData();
                            // 优先展示卡片弹窗
                            if (mData.getCards() != null && mData.getCards().size() > 0) {
                                if (mParent != null) {
                                    mDataCards = mData.getCards().get(0);
                                    refreshAiCustomerServiceUI();
                                    // 埋点
                                    Map<String, String> params = new HashMap();
                                    params.put("pagetype", "main");
                                    params.put("actiontype", "right_fuceng_show");
                                    params.put("activity_name", mData.getActivity_name());
                                    WMDAUtils.points(2107501114L, mContext, params);
                                }
                            } else {
                                // 展示小卡片
                                if (!TextUtils.isEmpty(mData.getEntranceUrl())) {
                                    // Portrait-only mode: card and background hidden, portrait
                                    // shown; isSpread is not touched here.
                                    mParent.setVisibility(View.VISIBLE);
                                    mAiCustomerServiceContainer.setVisibility(View.GONE);
                                    mBgView.setVisibility(View.GONE);
                                    mAiCustomerServiceWeChatAccountPortraitContainer.setVisibility(View.VISIBLE);
                                    // 埋点
                                    Map<String, String> params = new HashMap();
                                    params.put("pagetype", "main");
                                    params.put("actiontype", "right_fuceng_show");
                                    params.put("activity_name", mData.getActivity_name());
                                    WMDAUtils.points(2107501114L, mContext, params);
                                }
                            }
                        } else if (mParent != null) {
                            mParent.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        if (mParent != null) {
                            mParent.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void refreshAiCustomerServiceUI() {
        if (mParent == null) {
            return;
        }
        // A card with empty text hides the whole widget and leaves isSpread unchanged.
        if (mDataCards == null || TextUtils.isEmpty(mDataCards.getText())) {
            mParent.setVisibility(View.GONE);
            return;
        }

        // isSpread is set before the cancel because Android's AnimatorSet.cancel also calls
        // onAnimationEnd; with the flag already true that handler returns early instead of hiding
        // the card about to be shown.
        isSpread = true;
        if (mFoldAnimator != null) mFoldAnimator.cancel();
        // A finished fold leaves the scale at 0, so it is reset to full size before showing the
        // card.
        mAiCustomerServiceContainer.setScaleX(1.0f);
        mAiCustomerServiceContainer.setScaleY(1.0f);
        mParent.setVisibility(View.VISIBLE);
        mAiCustomerServiceContainer.setVisibility(View.VISIBLE);
        mBgView.setVisibility(View.VISIBLE);
        mAiCustomerServiceWeChatAccountPortraitContainer.setVisibility(View.VISIBLE);

        mContent.setText(mDataCards.getText());
        // A button with empty text is hidden; each button is decided on its own, so a card can
        // show zero, one or two buttons.
        if (!TextUtils.isEmpty(mDataCards.getButtonTexta())) {
            submitBtn.setText(mDataCards.getButtonTexta());
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            submitBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mDataCards.getButtonTextb())) {
            cancelBtn.setText(mDataCards.getButtonTextb());
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        // 埋点
        Map<String, String> params = new HashMap();
        params.put("pagetype", "main");
        params.put("actiontype", "right_fuceng_window_show");
        params.put("activity_name", mData.getActivity_name());
        params.put("window_name", mDataCards.getWindow_name());
        WMDAUtils.points(2107501120L, mContext, params);
    }

    /**
     * Shrinks the card from full size through half to nothing in 200 ms around a pivot at its
     * right edge, three quarters of the way down. Example: a 400 x 200 px card gets pivot (400,
     * 150), so it collapses toward a point near its lower right.
     */
    private void startFoldAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        mFoldAnimator = animatorSet;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mAiCustomerServiceContainer, "scaleX", 1.0f, 0.5f, 0.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mAiCustomerServiceContainer, "scaleY", 1.0f, 0.5f, 0.0f);
        // 设置动画中心为对象的位置
        mAiCustomerServiceContainer.setPivotY(mAiCustomerServiceContainer.getHeight() * 0.75f);
        mAiCustomerServiceContainer.setPivotX(mAiCustomerServiceContainer.getWidth() * 1.0f);

        // 设置动画时长
        animatorSet.setDuration(200);

        // 组合动画
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);

        // 开始动画
        animatorSet.start();

        // 监听动画结束
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // INVISIBLE hides the container but keeps its layout space. Nothing is hidden if a
            // card was re-shown in the meantime.
            @Override
            public void onAnimationEnd(Animator animation) {
                // Returns early when a card was expanded again after this fold began.
                if (isSpread) return;
                mAiCustomerServiceContainer.setVisibility(View.INVISIBLE);
                mBgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Each select method sets the page key before calling requestData, which reads it; selecting
     * the same tab again still sends a fresh request.
     */
    public void selectHomePage() {
        mCurrentPage = HOME_PAGE;
        requestData();
    }

    public void selectCustomerPage() {
        mCurrentPage = CUSTOMER_PAGE;
        requestData();
    }

    public void selectPublishPostPage() {
        mCurrentPage = PUBLISH_PAGE;
        requestData();
    }

    public void selectGrowUpPage() {
        mCurrentPage = OPERATE_PAGE;
        requestData();
    }

    public void selectMinePage() {
        mCurrentPage = TOOL_PAGE;
        requestData();
    }

    /**
     * Lets callers check whether a card is currently expanded.
     */
    public boolean getSpread() {
        return isSpread;
    }

}
