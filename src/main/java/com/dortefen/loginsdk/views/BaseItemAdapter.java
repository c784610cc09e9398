/*
 * Base list adapter for account rows: it holds the items list, inflates the shared row layout once
 * per recycled view and caches its account text and close icon in a ViewHolder stored as the view
 * tag, then leaves filling each row to subclasses through bindView.
 */
package com.dortefen.loginsdk.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.loginsdk.R;

import java.util.ArrayList;

public abstract class BaseItemAdapter<T> extends BaseAdapter {
    protected ArrayList<T> items = new ArrayList<T>();
    protected Context context;

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions throw from ArrayList.get; the null checks only cover a list that
        // a subclass has set to null.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items == null ? 0 : position;
    }

    /**
     * A recycled convertView already carries its ViewHolder as its tag, so findViewById runs only
     * for newly inflated rows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.loginsdk_account_user_info_item, null);
            holder.accountText = (TextView) convertView.findViewById(R.id.user_account);
            holder.closeButton = (ImageView) convertView.findViewById(R.id.user_close);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    public abstract void bindView(ViewHolder holder, int position);

    public class ViewHolder {
        public TextView accountText;
        public ImageView closeButton;
    }
}
