package com.view.addresspickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.Urls;
import com.view.adderssselector.AddressProvider;
import com.view.adderssselector.districtdialog.ShopAddressProvider;
import com.view.adderssselector.model.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级地址选择：列表依次给出省、所选省的市、所选市的区（ShopAddressProvider 从地址接口取）；
 * 三级选完后点“确定”回调完整地址。顶部的已选项可点，回到那一级重选。
 */
public class AddressPickerView extends LinearLayout {

    private static final int LEVELS = 3;
    private final AddressProvider provider;
    private final TextView tvSelected;
    private final TextView tvSure;
    private final ListView listView;
    private final List<AddressBean> current = new ArrayList<>();
    private final AddressBean[] selected = new AddressBean[LEVELS];
    /** 列表当前显示的级别：0 省，1 市，2 区 */
    private int level;
    /** 最近一次加载请求的序号，旧请求的返回将被忽略 */
    private int request;
    private OnAddressPickerSureListener mListener;

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String district);
    }

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        tvSelected = new TextView(context);
        tvSelected.setTextColor(Color.parseColor("#333333"));
        tvSelected.setTextSize(15);
        header.addView(tvSelected, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvSure = new TextView(context);
        tvSure.setText("确定");
        tvSure.setTextSize(15);
        tvSure.setTextColor(Color.parseColor("#FF552E"));
        tvSure.setEnabled(false);
        header.addView(tvSure, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        provider = new ShopAddressProvider(context, Urls.SHOP_INFO_SELECT);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(current.get(position));
            }
        });
        tvSelected.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (level > 0) {
                    selected[level - 1] = null;
                    load(level - 1);
                }
            }
        });
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && selected[LEVELS - 1] != null) {
                    String province = selected[0].getName();
                    String city = selected[1].getName();
                    String district = selected[2].getName();
                    mListener.onSureClick(province + " " + city + " " + district, province, city, district);
                }
            }
        });
        load(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mListener = listener;
    }

    private void select(AddressBean bean) {
        selected[level] = bean;
        for (int i = level + 1; i < LEVELS; i++) {
            selected[i] = null;
        }
        if (level < LEVELS - 1) {
            load(level + 1);
        } else {
            showSelected();
        }
    }

    private void load(final int newLevel) {
        level = newLevel;
        final int token = ++request;
        current.clear();
        listView.setAdapter(null);
        for (int i = newLevel; i < LEVELS; i++) {
            selected[i] = null;
        }
        showSelected();
        AddressProvider.AddressReceiver<AddressBean> receiver = new AddressProvider.AddressReceiver<AddressBean>() {
            @Override
            public void send(List<AddressBean> addressList) {
                if (level != newLevel || request != token) {
                    return;
                }
                current.clear();
                current.addAll(addressList);
                List<String> names = new ArrayList<>();
                for (AddressBean bean : addressList) {
                    names.add(bean.getName());
                }
                listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
            }
        };
        if (newLevel == 0) {
            provider.provideCitiesWith(receiver);
        } else if (newLevel == 1) {
            provider.provideCountiesWith(selected[0].getId(), receiver);
        } else {
            provider.provideStreetsWith(selected[1].getId(), receiver);
        }
    }

    private void showSelected() {
        StringBuilder sb = new StringBuilder();
        for (AddressBean bean : selected) {
            if (bean != null) {
                sb.append(bean.getName()).append(' ');
            }
        }
        tvSelected.setText(sb.length() == 0 ? "请选择" : sb.toString().trim());
        tvSure.setEnabled(selected[LEVELS - 1] != null);
    }
}
