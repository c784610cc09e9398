/*
 * Shows a trace card: a one-line HTML description of a visit, call or chat on a post, plus a grid
 * of detail entries. setData casts the message's custom card entry, builds the line from the title
 * info, fills the grid from the info list, and makes the card open a detail activity with the
 * message's params. With no data or title info it clears the card and stops.
 */
package com.soldavik.hychat.adapter.holder;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmetro.LibraryDistribute;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.TraceCardResponseEntity;
import com.soldavik.hychat.entity.TraceDataResponseEntity;
import com.soldavik.utils.DateUtils;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.AutoGridLayout;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ChatTraceCardViewHolder extends BaseViewHolder<MessageInfo> {
	@BindView(R.id.time) TextView time;
	@BindView(R.id.tv_chatcard_visited) TextView tvChatcardVisited;
	@BindView(R.id.rl_tracecard) RelativeLayout rlTraceCard;
	@BindView(R.id.grid_tracecard) AutoGridLayout gridTracecard;

	public ChatTraceCardViewHolder(ViewGroup parent) {
		super(parent, R.layout.item_chat_trace_card);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void setData(final MessageInfo data) {
		// Shows the current time at bind, not a time taken from the message.
		time.setText(DateUtils.messageTimeFormat(System.currentTimeMillis()));
		// Assumes the card entry is a TraceCardResponseEntity; any other type throws
		// ClassCastException.
		TraceCardResponseEntity traceCardResponseEntity = (TraceCardResponseEntity) data.getCustomCardEntry();

		TraceDataResponseEntity dataBean = traceCardResponseEntity.getData();
		// With no data or title info the method clears the card's text, grid and click target,
		// then returns.
		if (dataBean == null || dataBean.getTitleInfo() == null) {
			tvChatcardVisited.setText("");
			gridTracecard.removeAllViews();
			rlTraceCard.setOnClickListener(null);
			return;
		}
		// Stays empty when the title has no bUserId; otherwise it is "您的" when that id equals the
		// signed-in user's id and "其他店铺" for anyone else.
		String userStr = "";
		if (StringUtil.isNotEmpty(dataBean.getTitleInfo().getbUserId())) {
			if (UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()).equals(dataBean.getTitleInfo().getbUserId())) {
				userStr = "您的";
			} else {
				userStr = "其他店铺";
			}
		}

		String str = "";
		String typeStr = dataBean.getTitleInfo().getType();
		// Only types "1", "2" and "3" build a line; any other value leaves str empty, so the text
		// view is cleared.
		switch (typeStr) {
		// Each line embeds the category in a font tag, which Html.fromHtml below renders in that
		// color.
		case "1": //浏览详情
			str = getDateTime(dataBean.getTitleInfo().getTime()) + " 访问了" + userStr + "<font color='#FF552E'>" + dataBean.getTitleInfo().getCate()
					+ "</font>的帖子";
			break;
		case "2": //电话
			str = getDateTime(dataBean.getTitleInfo().getTime()) + " 拨打了" + userStr + "<font color='#FF552E'>" + dataBean.getTitleInfo().getCate()
					+ "</font>的其他电话";
			break;
		case "3": //聊天
			str = getDateTime(dataBean.getTitleInfo().getTime()) + " 发起聊天在" + userStr + "<font color='#FF552E'>" + dataBean.getTitleInfo().getCate()
					+ "</font>的帖子中";
			break;
		}

		tvChatcardVisited.setText(Html.fromHtml(str));
		// The grid gets the info list, a row height of 59 dp turned into pixels, and text sizes
		// and colors, then addElement builds its children.
		gridTracecard.setDataSource(dataBean.getInfos())
				.setElementHeight(DpPxUtil.dip2px(LibraryDistribute.getDistribute().getApplication(), 59))
				.setElementText(16, "#FF552E", 12, "#999999")
				.addElement();

		rlTraceCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WmdaAgent.onViewClick(view);
				LogUmengAgent.ins().log(LogUmengEnum.HHYM_label);
				// Starts the activity named by the string through the application context, passing
				// the message's paramsMap.
				LibraryDistribute.getDistribute().gotoActivitynewTaskWithString(LibraryDistribute.getDistribute().getApplication(), "trace.TraceDetailActivity",
						data.paramsMap);
			}
		});

	}

	/**
	 * Returns the given time string as is.
	 */
	private String getDateTime(String time) {
		return time;
	}
}
