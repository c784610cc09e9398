package com.soldavik.hychat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.adapter.EmotionGridViewAdapter;
import com.soldavik.hychat.util.EmotionUtils;
import com.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;

/**
 * The emotion page of the chat's input panel: a grid of the emotions of EmotionUtils; a tap puts the
 * emotion's code into the input that GlobalOnItemClickManagerUtils is attached to.
 */
public class ChatEmotionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new EmotionGridViewAdapter(getActivity(), new ArrayList<>(EmotionUtils.EMOTION_STATIC_MAP.keySet()),
                (int) (36 * getResources().getDisplayMetrics().density)));
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return grid;
    }
}
