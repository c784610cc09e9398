package com.soldavik.hychat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.soldavik.hychat.util.EmotionUtils;
import com.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotion page of the chat's input panel: a grid of the emotions of EmotionUtils; a tap puts the
 * emotion's code into the input that GlobalOnItemClickManagerUtils is attached to.
 */
public class ChatEmotionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new EmotionAdapter(new ArrayList<>(EmotionUtils.EMOTION_STATIC_MAP.keySet())));
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return grid;
    }

    /** Each item is an emotion's code; its view shows the emotion's image. */
    private static class EmotionAdapter extends BaseAdapter {
        private final List<String> mNames;

        EmotionAdapter(List<String> names) {
            mNames = names;
        }

        @Override
        public int getCount() {
            return mNames.size();
        }

        @Override
        public String getItem(int position) {
            return mNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setImageResource(EmotionUtils.EMOTION_STATIC_MAP.get(getItem(position)));
            return image;
        }
    }
}
