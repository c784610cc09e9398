package cn.com.chinatelecom.gateway.lib.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Top bar of the auth page: a back control on the left, the title in the middle and an optional
 * action text on the right. A resource id or colour of 0 keeps the default.
 */
public class TopBarView extends RelativeLayout {
	private final TextView left;
	private final TextView title;
	private final TextView right;

	public TopBarView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
		setBackgroundColor(Color.WHITE);

		left = new TextView(context);
		left.setText("<");
		left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		left.setTextColor(Color.BLACK);
		left.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (48 * density), LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_LEFT);
		addView(left, lp);

		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setSingleLine(true);
		RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		tp.addRule(CENTER_IN_PARENT);
		addView(title, tp);

		right = new TextView(context);
		right.setGravity(Gravity.CENTER);
		right.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		rp.addRule(ALIGN_PARENT_RIGHT);
		addView(right, rp);
	}

	public void setTopLeftClickCallback(View.OnClickListener listener) {
		left.setOnClickListener(listener);
	}

	public void setTopHeadBackgroundResource(int resId) {
		if (resId != 0) {
			setBackgroundResource(resId);
		}
	}

	public void setTopLeftBackgroundResource(int resId) {
		if (resId != 0) {
			left.setText("");
			left.setBackgroundResource(resId);
		}
	}

	public void setTopTitleText(String text) {
		title.setText(text);
	}

	public void setTopTitleTextSize(float size) {
		if (size > 0) {
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}
	}

	public void setTopTitleTextColor(int color) {
		if (color != 0) {
			title.setTextColor(color);
		}
	}

	public void setTopRightTitleText(String text) {
		right.setText(text);
		right.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}

	public void setTopRightTitleTextSize(float size) {
		if (size > 0) {
			right.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}
	}

	public void setTopRightTitleColor(int color) {
		if (color != 0) {
			right.setTextColor(color);
		}
	}

	public void setTopRightTitleClickCallback(View.OnClickListener listener) {
		right.setOnClickListener(listener);
	}
}
