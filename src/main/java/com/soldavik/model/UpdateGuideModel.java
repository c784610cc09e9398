/*
 * Runs a four-page update guide. initView records in shared preferences that the guide was shown
 * for the current version code, inflates one page and one dot per layout, wires the pager, and
 * starts a handler loop that moves forward a page every five seconds. Touches pause that loop on
 * press and resume it on release or cancel, the page listener moves the checked dot, and the
 * button leaves the guide. Call destroy when the screen goes away so the self-reposting message
 * stops.
 */
package com.soldavik.model;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soldavik.R;
import com.soldavik.activity.UpdateGuideActivity;
import com.soldavik.adapter.UpdateGuideAdapter;
import com.soldavik.utils.AdUtil;
import com.soldavik.utils.IMLoginUtils;
import com.utils.AppInfoUtils;
import com.view.base.BaseModel;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class UpdateGuideModel extends BaseModel{

	private UpdateGuideActivity context;
	private ViewPager viewPager;// 页面
	private TextView guide_btn;// 引导按钮
	private List<View> views;// 幻灯片页面数组
	private LinearLayout ll_point_group;   //点容器
	/**
	 * One layout per page; its length sets both the page count and the dot count.
	 */
	private static final int [] pics={

			R.layout.update_guide_view1,R.layout.update_guide_view2,
			R.layout.update_guide_view3,R.layout.update_guide_view4

	};
	private UpdateGuideAdapter adapter;
	private static final int WHAT_AUTO_SCROLL =0;
	private MHandler mHandler;

	public UpdateGuideModel(UpdateGuideActivity context) {
		super();
		this.context = context;
	}

	public void initView() {
		// 记录引导页已显示的状态及版本
		try {
			SharedPreferences.Editor editor = context.getSharedPreferences("down_and_update", Activity.MODE_PRIVATE).edit();
			editor.putBoolean("show_guide_status", true);
			editor.putInt("show_guide_version", Integer.valueOf(AppInfoUtils.getVersionCode()));
			editor.commit();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		viewPager = context.findViewById(R.id.viewPager);
		guide_btn = context.findViewById(R.id.guide_btn);
		ll_point_group = context.findViewById(R.id.ll_point_group);

		views = new ArrayList<View>();
		mHandler = new MHandler();
		for(int i=0;i<pics.length;i++){
			View view = LayoutInflater.from(context).inflate(pics[i], null);
			views.add(view);

			CheckedTextView point = (CheckedTextView) context.getLayoutInflater().inflate(R.layout.view_banner_dot_round, ll_point_group, false);
			ll_point_group.addView(point);
			// The first dot gets no left margin, so spacing appears only between dots.
			if (i == 0) {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) point.getLayoutParams();
				layoutParams.leftMargin = 0;
			}
		}
		((CheckedTextView)ll_point_group.getChildAt(0)).setChecked(true);

		startAutoScroll();

		adapter = new UpdateGuideAdapter (views);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener (new MyOnPageChangeListener());

		viewPager.setCurrentItem(0);

		guide_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				new IMLoginUtils(context);
				AdUtil.adJump(context);
				context.finish();
			}
		});

		viewPager.setOnTouchListener(new View.OnTouchListener() {
			float currX = 0;
			float dx = 0;
			long timeMillis = 0;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN: {
						currX = event.getX();
						timeMillis = System.currentTimeMillis();
						// A press removes the pending tick so the pager cannot move away under the
						// finger.
						stopAutoScroll();
					}
					break;
					case MotionEvent.ACTION_MOVE: {
						float moveX = event.getX();
						// dx sums absolute horizontal movement over one gesture and is cleared on
						// release or cancel.
						dx += Math.abs(moveX - currX);
						currX = moveX;
					}
					break;
					// Release or cancel queues a fresh tick, so paging resumes 5000 ms after the
					// last touch.
					case MotionEvent.ACTION_CANCEL: {
						dx = 0;
						startAutoScroll();
					}
					break;
					case MotionEvent.ACTION_UP: {
						startAutoScroll();
						dx = 0;
					}
					break;
					default:
						break;
				}
				// Returning false leaves the event to the ViewPager, so swiping still works.
				return false;
			}
		});
	}

	private void startAutoScroll(){
		mHandler.sendEmptyMessageDelayed(WHAT_AUTO_SCROLL, 5000);
	}

	private void stopAutoScroll(){
		mHandler.removeMessages(WHAT_AUTO_SCROLL);
	}

	public void destroy() {
		stopAutoScroll();
	}

	/**
	 * Bound to the looper of the thread that creates the model; each tick moves one page forward
	 * and queues the next, so the loop lasts until stopAutoScroll removes the message.
	 */
	private class MHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == WHAT_AUTO_SCROLL){
				int currentItem = viewPager.getCurrentItem();
				viewPager.setCurrentItem(currentItem+1);

				mHandler.sendEmptyMessageDelayed(WHAT_AUTO_SCROLL, 5000);
			}
		}
	}


	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Index of the checked dot; it starts at 0 to match the dot checked in initView.
		 */
		private int mCheckedId = 0;
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int position) {
			((CheckedTextView) ll_point_group.getChildAt(mCheckedId)).setChecked(false);
			((CheckedTextView) ll_point_group.getChildAt(position % views.size()))
					.setChecked(true);

			// Storing the wrapped index, for example position 5 with 4 views gives 1, lets the
			// next selection uncheck the right dot.
			mCheckedId = position % views.size();
		}

		@Override
		public void onPageScrollStateChanged(int state) {}
	}

}
