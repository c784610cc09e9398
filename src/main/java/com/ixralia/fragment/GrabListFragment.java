/*
 * Shows the grab list by handing work to GrabListModel in onCreateView, in this order: view
 * creation, list setup, adapter setup, getData(true), then event-bus registration. Each
 * GrabActionEvent calls getData(true) again, and onDestroy unregisters the model from the bus.
 */
package com.ixralia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.utils.eventbus.GrabActionEvent;
import com.view.base.BaseFragment;
import com.ixralia.model.GrabListModel;

import org.greenrobot.eventbus.Subscribe;

public class GrabListFragment extends BaseFragment<GrabListModel> {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = model.initView(inflater, container);
		model.initXRecyclerView();
		model.initAdapter();
		model.getData(true);
		model.registerEventBus();
		return view;
	}
	
	@Subscribe
	public void onEvent(GrabActionEvent event) {
		model.getData(true);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		model.unRegisterEventBus();
	}

	public void switchClicked(boolean checked) {
		// switchClicked is ignored while model is null.
		if (model!=null) {
			model.switchClicked(checked);
		}
	}

	@Override
	protected GrabListModel createModel() {
		return new GrabListModel(this);
	}
}
