/*
 * Shows reminder cards in a static pager, one inflated page per card, and sizes an IndicatorView
 * from the card count given at construction. onBind fills a page from its card and wires two taps.
 * The close button removes the card from the shared list, refreshes the pager, asks the server to
 * drop that card type and notifies an optional listener. A tap on the page opens the card's jump
 * target and, for non-zero types, also sends the remove request. Each bind, close and page tap
 * reports an event through WMDAUtils.points (342, 345 and 344) with the card type.
 */
package com.soldavik.adapter.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.bean.phone.SaveLabelResponse;
import com.soldavik.bean.shop.HintCardDataBean;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.router.RouterUtil;
import com.soldavik.utils.DateUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.maidian.WMDAUtils;
import com.view.IndicatorView;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShopHintCardViewPagerAdapter extends StaticPagerAdapter {
    /**
     * The caller's list object itself, so a close removes the card from it as well.
     */
    private List<HintCardDataBean> mCards;
    private IndicatorView mIndicatorHintCard;

    public ShopHintCardViewPagerAdapter(List<HintCardDataBean> list, IndicatorView indicatorHintCard) {
        mCards = list;
        mIndicatorHintCard = indicatorHintCard;
        // The indicator gets its count only here; nothing in this class updates it after a card is
        // closed.
        mIndicatorHintCard.initIndicator(list.size());
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Returns a blank page; onBind fills in its content.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.item_shop_page_hint_card, container, false);
    }

    @Override
    public int getCount() {
        return mCards == null ? 0 : mCards.size();
    }

    @Override
    public void onBind(View view, final int position) {
        final HintCardDataBean bean = mCards.get(position);
        // A null card leaves the inflated page without content or click handlers.
        if (bean == null) {
            return;
        }
        ((NetworkImageView) view.findViewById(R.id.iv_hint_card_avatar))
                .setDefaultImageResId(R.color.gray_ebebeb)
                .setErrorImageResId(R.color.gray_ebebeb)
                .setImageUrl(bean.getPic());
        ((TextView) view.findViewById(R.id.tv_hint_card_time)).setText(DateUtils.hintCardMessageTimeFormat(bean.getTimeMills()));
        ((TextView) view.findViewById(R.id.tv_hint_card_name)).setText(bean.getMaintitle());
        ((TextView) view.findViewById(R.id.tv_hint_card_desc)).setText(bean.getTip());

        // Type 0 cards can't be closed: the close button is hidden for them, and a page tap also
        // skips the remove request for them.
        view.findViewById(R.id.tv_tv_hint_card_close).setVisibility(bean.getType() == 0 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_tv_hint_card_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Removes by the index captured when this page was bound, then notifies the pager
                // so it redraws from the shorter list.
                mCards.remove(position);
                ShopHintCardViewPagerAdapter.this.notifyDataSetChanged();
                // The callback does nothing with the response, so the close takes effect locally
                // whether or not the request succeeds.
                removeCardRequest(bean.getType() + "");
                if (mOnItemRemoveListener != null) {
                    // The listener gets the same bind-time index, after the card is already gone
                    // from the list.
                    mOnItemRemoveListener.onItemRemove(position);
                }
                Map<String, String> map = new HashMap<>(1);
                map.put("type", bean.getType() + "");
                WMDAUtils.points(345L, mIndicatorHintCard.getContext(), map);
            }
        });

        ((TextView) view.findViewById(R.id.tv_tv_hint_card_btn)).setText(bean.getJumpdesc());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (bean.getType() != 0) {
                    removeCardRequest(bean.getType() + "");
                }
                // Routing starts right after the remove request is sent, without waiting for its
                // response.
                RouterUtil.Companion.pageTrans(v.getContext(), bean.getJumapurl());
                Map<String, String> map = new HashMap<>(1);
                map.put("type", bean.getType() + "");
                WMDAUtils.points(344L, mIndicatorHintCard.getContext(), map);
            }
        });

        // Sent on every bind, so a page that is bound again reports event 342 again.
        Map<String, String> map = new HashMap<>(1);
        map.put("type", bean.getType() + "");
        WMDAUtils.points(342L, mIndicatorHintCard.getContext(), map);
    }


    /**
     * Sends a GET with the card type as the type parameter; the reply is parsed as
     * SaveLabelResponse and then ignored.
     */
    private void removeCardRequest(String type) {
        OkHttpUtils.get("https://app.example/app/remindcards/remove")
                .params("type", type)
                .execute(new JsonCallback<SaveLabelResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, SaveLabelResponse saveLabelResponse, Request request, Response response) {

                    }
                });
    }


    /**
     * Optional; while it is null, a close only updates the list, the pager and the server.
     */
    private OnItemRemoveListener mOnItemRemoveListener;


    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        mOnItemRemoveListener = listener;
    }

    /**
     * Implemented by the caller to react after a card has been closed and removed from the list.
     */
    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }
}
