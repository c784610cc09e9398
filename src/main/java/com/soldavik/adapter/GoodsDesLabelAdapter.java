/*
 * Shows each GoodsDesLabelBean as a row with a left and a right text label. The left label always
 * shows the left message or blank text, while the right label is shown only when a right message
 * exists and is made invisible otherwise. Taps on either label are reported to WmdaAgent and then
 * passed, with that row's bean, to the optional ItemClickListener. The listener is read when a tap
 * happens, so it may be set before or after rows are drawn.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.GoodsDesLabelBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class GoodsDesLabelAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsDesLabelBean> labelList;

    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * May stay null, in which case taps are only reported to WmdaAgent.
     */
    private ItemClickListener mListener;

    public interface ItemClickListener {
        void leftClickListener(View view, GoodsDesLabelBean labelBean);

        void rightClickListener(View view, GoodsDesLabelBean labelBean);
    }

    public GoodsDesLabelAdapter(Context context, List<GoodsDesLabelBean> list) {
        this.context = context;
        this.labelList = list;
    }

    @Override
    public int getCount() {
        return labelList == null ? 0 : labelList.size();
    }

    @Override
    public Object getItem(int i) {
        return labelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder rightHolder;
        // Captured as final so the click handlers created below refer to this row's bean.
        final GoodsDesLabelBean bean = labelList.get(position);
        if (convertView == null) {
            rightHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_goods_des_label, viewGroup, false);
            rightHolder.tv_left_label = (TextView) convertView.findViewById(R.id.tv_left_label);
            rightHolder.tv_right_label = (TextView) convertView.findViewById(R.id.tv_right_label);
            convertView.setTag(rightHolder);
        } else {
            rightHolder = (ViewHolder) convertView.getTag();
        }
        // With a null bean both labels keep whatever text and visibility the reused view had.
        if (bean != null){
            String left_message = bean.getLeftMessage();
            if(!TextUtils.isEmpty(left_message)) {
                rightHolder.tv_left_label.setText(left_message);
            } else {
                // Cleared explicitly so a recycled row does not keep the previous row's text.
                rightHolder.tv_left_label.setText("");
            }
            String right_message = bean.getRightMessage();
            if(!TextUtils.isEmpty(right_message)) {
                rightHolder.tv_right_label.setVisibility(View.VISIBLE);
                rightHolder.tv_right_label.setText(right_message);
            }else {
                // INVISIBLE rather than GONE keeps the label's space, so the row layout stays the
                // same whether or not a right message exists.
                rightHolder.tv_right_label.setVisibility(View.INVISIBLE);
            }
        }
        // New listeners are set on every bind, replacing the ones from the row this view last
        // showed, so a tap always passes the bean now displayed.
        rightHolder.tv_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if(mListener != null){
                    mListener.leftClickListener(v, bean);
                }
            }
        });
        rightHolder.tv_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if(mListener != null){
                    mListener.rightClickListener(v, bean);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tv_left_label;
        public TextView tv_right_label;
    }
}
