package com.dortefen.android.wrtckit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.android.wrtckit.R;

import java.util.List;
import java.util.Map;

/**
 * 拨号盘按键：每个按键是 DialKeyView 给出的 {"name": 数字或符号, "letter": 对应字母}
 */
public class DialKeyAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Map<String, String>> mValueList;

    public DialKeyAdapter(Context context, List<Map<String, String>> valueList) {
        mContext = context;
        mValueList = valueList;
    }

    @Override
    public int getCount() {
        return mValueList == null ? 0 : mValueList.size();
    }

    @Override
    public Object getItem(int position) {
        return mValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wrtc_item_dial_key, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.tv_dial_key_name);
            holder.letter = convertView.findViewById(R.id.tv_dial_key_letter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, String> key = mValueList.get(position);
        holder.name.setText(key.get("name"));
        holder.letter.setText(key.get("letter"));
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
        TextView letter;
    }
}
