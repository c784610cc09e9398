/*
 * Shows an order list by building the view, the list, the adapter and the listeners through
 * OrderListModel, then calling initType. isCreate is set in onCreate, which the fragment lifecycle
 * runs before onCreateView.
 */
package com.ixralia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.view.base.BaseFragment;
import com.ixralia.model.OrderListModel;

public class OrderListFragment extends BaseFragment<OrderListModel> {
	
	private boolean isCreate=false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = model.initView(inflater,container);
		initView();
		initData();
		return view;
	}
	
	private void initView() {
		model.initXRecyclerView();
		model.initAdapter();
		model.setListener();
	}
	
	private void initData() {
		model.initType();
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isCreate =true;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The model resumes only when the fragment becomes visible after onCreate has run. It
		// pauses in every other case, including when the fragment is hidden.
		if (!hidden && isCreate) {
			model.onResume();
		}else {
			model.onPause();
		}
	}

	@Override
	protected OrderListModel createModel() {
		return new OrderListModel(OrderListFragment.this);
	}
	

	

}
