/*
 * Shows the personal center screen as a fragment whose layout and behaviour come from a
 * PersonalCenterModel; the fragment supplies that model through createModel and, on view creation,
 * has it build, set up, fill and wire its view before returning it.
 */
package com.soldavik.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavik.activity.business.BusinessAddInfoActivity;
import com.soldavik.model.mycenter.PersonalCenterModel;
import com.utils.PageSwitchUtils;
import com.view.base.BaseFragment;

/**
 * 我的中心fragment
 */

public class PersonalCenterFragment extends BaseFragment<PersonalCenterModel> {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs before getView is read, so the returned view is the one the model just built.
        initializationLayout(inflater, container);
        return model.getView();
    }

    /**
     * Runs the model's steps in a fixed order: create the view, initialise it, load data, then
     * attach listeners.
     */
    private void initializationLayout(LayoutInflater inflater, ViewGroup container) {
        model.createView(inflater, container);
        model.initView();
        model.initData();
        model.setListener();
    }

    @Override
    protected PersonalCenterModel createModel() {
        return new PersonalCenterModel(this);
    }

}
