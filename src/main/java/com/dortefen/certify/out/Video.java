/*
 * Launches a recording flow for a bridge command and reports the launched activity's result code.
 * Action "all" opens CertifyActivity with a URI whose fragment part names VideoConfirmFragment,
 * with args nested under the "bundle" extra. Any other action opens MediaRecorderActivity with
 * args spread as top-level extras.
 */
package com.dortefen.certify.out;

import android.content.Intent;
import android.net.Uri;

import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.fragment.VideoConfirmFragment;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.IActivityCallback;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;
import com.dortefen.xxzl.common.utils.JsonObjectHelper;

import org.json.JSONObject;

/**
 * 录制页面
 * 
 */
public class Video extends BasePlugin{

	public Video(Engine gap,PageInterface view) {
		super(gap,view);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String handleCommand(String action, JSONObject args, final CallBackFunction callBackFunction) {
		if (action.equals("all")){
			Intent intent = new Intent(getActivity(), CertifyActivity.class);
			Uri.Builder builder = new Uri.Builder();
			builder.scheme("wubacer").path("main.com").fragment(VideoConfirmFragment.class.getSimpleName());
			Uri uri = builder.build();
			// Args are nested under one key here; the other branch spreads them as extras, which
			// MediaRecorderActivity reads for "music" and copies to playback.
			intent.putExtra("bundle", JsonObjectHelper.json2bundle(args));
			intent.setData(uri);
			getGapInterface().startActivityForResult(intent,399,new IActivityCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					// Only the result code is forwarded, as text; the returned intent is ignored.
					callBackFunction.onCallBack(String.valueOf(resultCode));
				}
			});

		} else {
			Intent intent = new Intent(getActivity(), MediaRecorderActivity.class);
			intent.putExtras(JsonObjectHelper.json2bundle(args));
			getGapInterface().startActivityForResult(intent, 399, new IActivityCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					// MediaRecorderActivity sets result 1 on creation, so this reports "1" unless
					// a later setResult changes it.
					callBackFunction.onCallBack(String.valueOf(resultCode));
				}
			});
		}
		return null;
	}

}
