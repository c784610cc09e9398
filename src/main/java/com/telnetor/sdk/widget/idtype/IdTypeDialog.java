package com.telnetor.sdk.widget.idtype;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetor.sdk.core.model.QuickIdTypesModel;
import com.telnetor.sdk.widget.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 选择证件类型的弹窗
 */
public class IdTypeDialog extends DialogFragment implements IdTypeAdapter.OnItemClickListener {

    public interface OnItemClickListener {
        void onItemClick(QuickIdTypesModel quickIdTypes);
    }

    private OnItemClickListener listener;
    private IdTypeAdapter adapter;
    private ArrayList<QuickIdTypesModel> data;

    public static IdTypeDialog newInstance() {
        return new IdTypeDialog();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<QuickIdTypesModel> data) {
        this.data = data;
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.addItemDecoration(new DividerItemDecoration(inflater.getContext(), 1));
        adapter = new IdTypeAdapter(inflater.getContext());
        adapter.setOnItemClickListener(this);
        adapter.setData(data);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (listener != null) {
            listener.onItemClick(adapter.getItem(position));
        }
    }
}
