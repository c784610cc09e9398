package com.view.adderssselector.districtdialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.view.adderssselector.AddressProvider;
import com.view.adderssselector.OnAddressSelectedListener;
import com.view.adderssselector.model.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级地址选择：上方三个标签显示已选的各级地址，点标签回到那一级；下方列表是当前级的地址。
 * 选中一级后向 ShopAddressProvider 请求下一级，第三级选中或下一级为空时回调监听器。
 */
public class ShopDistrictSelector {

    private static final int LEVEL_COUNT = 3;
    private static final int COLOR_SELECTED = Color.parseColor("#FF552E");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final AddressProvider addressProvider;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[LEVEL_COUNT];
    private final ListView listView;
    private final ArrayAdapter<String> adapter;

    /** 每一级的候选列表与已选项 */
    private final List<List<AddressBean>> levelLists = new ArrayList<>();
    private final AddressBean[] selected = new AddressBean[LEVEL_COUNT];
    private int currentLevel;

    private OnAddressSelectedListener listener;

    public ShopDistrictSelector(Context context, String url) {
        this.addressProvider = new ShopAddressProvider(context, url);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            levelLists.add(new ArrayList<AddressBean>());
        }

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 24, 24, 24);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabs[i] = tab;
            tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.addView(tabLayout);

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onItemSelected(levelLists.get(currentLevel).get(position));
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        showLevel(0);
        addressProvider.provideCitiesWith(receiver(0));
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private AddressProvider.AddressReceiver<AddressBean> receiver(final int level) {
        return new AddressProvider.AddressReceiver<AddressBean>() {
            @Override
            public void send(List<AddressBean> addressList) {
                // 下一级没有地址时，已选的各级就是结果
                if (level > 0 && (addressList == null || addressList.isEmpty())) {
                    callbackSelected();
                    return;
                }
                levelLists.get(level).clear();
                if (addressList != null) {
                    levelLists.get(level).addAll(addressList);
                }
                showLevel(level);
            }
        };
    }

    private void onItemSelected(AddressBean bean) {
        int level = currentLevel;
        selected[level] = bean;
        for (int i = level + 1; i < LEVEL_COUNT; i++) {
            selected[i] = null;
            levelLists.get(i).clear();
        }
        if (level == 0) {
            addressProvider.provideCountiesWith(bean.getId(), receiver(1));
        } else if (level == 1) {
            addressProvider.provideStreetsWith(bean.getId(), receiver(2));
        } else {
            callbackSelected();
        }
        updateTabs();
    }

    private void callbackSelected() {
        if (listener != null) {
            listener.onAddressSelected(selected[0], selected[1], selected[2]);
        }
    }

    private void showLevel(int level) {
        currentLevel = level;
        List<String> names = new ArrayList<>();
        for (AddressBean bean : levelLists.get(level)) {
            names.add(bean.getName());
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = tabs[i];
            boolean reached = i == 0 || selected[i - 1] != null;
            tab.setVisibility(reached ? View.VISIBLE : View.GONE);
            tab.setText(selected[i] != null ? selected[i].getName() : "请选择");
            tab.setTextColor(i == currentLevel ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
