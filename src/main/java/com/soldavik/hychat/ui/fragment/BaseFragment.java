package com.soldavik.hychat.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the chat screen's panels (the function panel): a plain androidx Fragment.
 */
public class BaseFragment extends Fragment {
}
