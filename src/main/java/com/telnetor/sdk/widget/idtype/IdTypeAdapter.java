package com.telnetor.sdk.widget.idtype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnetor.sdk.R;
import com.telnetor.sdk.core.model.QuickIdTypesModel;

import java.util.ArrayList;

/**
 * 证件类型列表, 每行显示idDesc
 */
public class IdTypeAdapter extends RecyclerView.Adapter<IdTypeAdapter.IdTypeHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private ArrayList<QuickIdTypesModel> data = new ArrayList<>();
    private OnItemClickListener listener;

    public IdTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<QuickIdTypesModel> data) {
        this.data = data == null ? new ArrayList<QuickIdTypesModel>() : data;
        notifyDataSetChanged();
    }

    public QuickIdTypesModel getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IdTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IdTypeHolder(LayoutInflater.from(context).inflate(R.layout.pay58sdk_payment_way_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final IdTypeHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).idDesc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class IdTypeHolder extends RecyclerView.ViewHolder {
        IdTypeHolder(View itemView) {
            super(itemView);
        }
    }
}
