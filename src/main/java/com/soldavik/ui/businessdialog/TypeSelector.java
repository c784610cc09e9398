/*
 * Drives a three-level picker in which one ListView shows one level at a time. Tab labels above it
 * name the item picked at each level, and an indicator slides under the active tab.
 * setTypeProvider starts the first load, and every provider answer is posted to a Handler. The
 * Handler swaps the list's adapter, moves tabIndex, and refreshes the tabs, progress bar and
 * indicator. Picking an item clears the deeper levels and requests the next one; an empty answer
 * enables the confirm button instead. Confirm passes the picked items, or null for any unpicked
 * level, to the listener.
 */
package com.soldavik.ui.businessdialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.soldavik.R;
import com.soldavik.bean.shop.BusinessInfoTypeBean;
import com.utils.StringUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class TypeSelector implements AdapterView.OnItemClickListener {
    /**
     * Marks a level with no pick: callbackInternal turns it into a null argument, and the adapters
     * then draw no row as disabled.
     */
    private static final int INDEX_INVALID = -1;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;
    private static final int INDEX_TAB_STREET = 3;
    private static final int WHAT_CITIES_PROVIDED = 1;
    private static final int WHAT_COUNTIES_PROVIDED = 2;
    private static final int WHAT_STREETS_PROVIDED = 3;

    private final Context context;

    private View view;
    private View indicator;
    private TextView textViewCity;
    private TextView textViewCounty;
    private TextView textViewStreet;
    private TextView textViewConfirm;
    private ProgressBar progressBar;
    private ListView listView;

    private List<BusinessInfoTypeBean> cities;
    private List<BusinessInfoTypeBean> counties;
    private List<BusinessInfoTypeBean> streets;
    private CityAdapter cityAdapter;
    private CountyAdapter countyAdapter;
    private StreetAdapter streetAdapter;

    /**
     * Positions of the current pick in cities, counties and streets. Picking at one level resets
     * the indices of all deeper levels to INDEX_INVALID.
     */
    public int cityIndex = INDEX_INVALID;
    private int countyIndex = INDEX_INVALID;
    private int streetIndex = INDEX_INVALID;

    /**
     * The level the ListView shows. It moves to a deeper tab only when that level's answer arrives
     * with rows, or when the user clicks a tab.
     */
    private int tabIndex = INDEX_TAB_CITY;
    private DataProvider typeProvider;
    private OnBusinessTypeSelectedListener listener;
    /**
     * Bound to the looper of the thread that builds the selector. Provider answers are queued
     * here, so they are applied on that thread, after the click handler that requested them has
     * returned.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CITIES_PROVIDED:
                    // A null or empty first level leaves the ListView without an adapter and keeps
                    // the first tab, but enables confirm right away.
                    cities = (List<BusinessInfoTypeBean>) msg.obj;
                    cityAdapter.notifyDataSetChanged();
                    if(cities != null && cities.size() > 0){
                        listView.setAdapter(cityAdapter);
                        tabIndex = INDEX_TAB_CITY;
                    }else{
                        textViewConfirm.setEnabled(true);
                        textViewConfirm.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    break;
                case WHAT_COUNTIES_PROVIDED:
                    // Example: with BusinessTypeDialog every county answer is empty. So tabIndex
                    // stays INDEX_TAB_CITY, updateTabsVisibility keeps the county tab GONE, and
                    // confirm turns black and enabled.
                    counties = (List<BusinessInfoTypeBean>) msg.obj;
                    countyAdapter.notifyDataSetChanged();
                    if(counties != null && counties.size() > 0){
                        listView.setAdapter(countyAdapter);
                        tabIndex = INDEX_TAB_COUNTY;
                    }else{
                        textViewConfirm.setEnabled(true);
                        textViewConfirm.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    break;
                case WHAT_STREETS_PROVIDED:
                    streets = (List<BusinessInfoTypeBean>) msg.obj;
                    streetAdapter.notifyDataSetChanged();
                    if(streets != null && streets.size() > 0){
                        listView.setAdapter(streetAdapter);
                        tabIndex = INDEX_TAB_STREET;
                    }else{
                        textViewConfirm.setEnabled(true);
                        textViewConfirm.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    break;
            }
            // Runs for every answer, empty ones included. This hides the progress bar that the
            // retrieve methods showed whenever the displayed list still has rows.
            updateTabsVisibility();
            updateProgressVisibility();
            updateIndicator();
            return true;
        }
    });

    /**
     * Nothing is loaded here; the first list is requested only when setTypeProvider is called.
     */
    public TypeSelector(Context context) {
        this.context = context;
        initViews();
        initAdapters();
    }

    private void initAdapters() {
        cityAdapter = new CityAdapter();
        countyAdapter = new CountyAdapter();
        streetAdapter = new StreetAdapter();
    }

    private void initViews() {
        // Inflated without a parent; BusinessTypeDialog installs it with setContentView.
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        listView = (ListView) view.findViewById(R.id.listView);
        indicator = view.findViewById(R.id.indicator);
        textViewCity = (TextView) view.findViewById(R.id.textViewCity);
        textViewCounty = (TextView) view.findViewById(R.id.textViewCounty);
        textViewStreet = (TextView) view.findViewById(R.id.textViewStreet);
        textViewConfirm = (TextView) view.findViewById(R.id.textViewConfirm);

        textViewCity.setOnClickListener(new OnCityTabClickListener());
        textViewCounty.setOnClickListener(new OnCountyTabClickListener());
        textViewStreet.setOnClickListener(new OnStreetTabClickListener());
        textViewConfirm.setOnClickListener(new OnConfirmClickListener());
        listView.setOnItemClickListener(this);
        // Only the first tab is shown at start. The county and street tabs stay GONE until their
        // lists load.
        textViewCity.setText("历史类型");
        textViewCounty.setVisibility(View.GONE);
        textViewStreet.setVisibility(View.GONE);
        updateIndicator();
    }

    public View getView() {
        return view;
    }

    private void updateIndicator() {
        // Deferred with post, so the target tab's position and width are read on a later pass of
        // the view's queue rather than mid-update. A tabIndex other than the three tabs starts no
        // animation.
        view.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case INDEX_TAB_CITY:
                        AnimatorSet set = buildIndicatorAnimatorTowards(textViewCity);
                        set.start();
                        break;
                    case INDEX_TAB_COUNTY:
                        AnimatorSet set2 = buildIndicatorAnimatorTowards(textViewCounty);
                        set2.start();
                        break;
                    case INDEX_TAB_STREET:
                        AnimatorSet set3 = buildIndicatorAnimatorTowards(textViewStreet);
                        set3.start();
                        break;
                }
            }
        });
    }

    private AnimatorSet buildIndicatorAnimatorTowards(TextView tab) {
        // Moves the indicator's x from where it is now to the tab's x. Together with the width
        // animation below, it plays under one interpolator. Example: from x 0, width 120 to a tab
        // at x 150, width 90, both values ease together.
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), tab.getX());
        final ViewGroup.LayoutParams params = indicator.getLayoutParams();
        ValueAnimator animator2 = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Width changes only take effect through a fresh setLayoutParams call, so the
                // shared params object is reapplied on every frame.
                params.width = (int) animation.getAnimatedValue();
                indicator.setLayoutParams(params);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.playTogether(animator, animator2);
        return set;
    }

    private void updateTabsVisibility() {
        // A deeper tab is visible only while its level holds rows. Clearing counties on a
        // first-level pick therefore hides both deeper tabs until new data arrives.
        textViewCounty.setVisibility(counties != null && counties.size() > 0 ? View.VISIBLE : View.GONE);
        textViewStreet.setVisibility(streets != null && streets.size() > 0 ? View.VISIBLE : View.GONE);

        // The tab already shown is disabled and the others enabled; the active tab's look follows
        // this enabled state.
        textViewCity.setEnabled(tabIndex != INDEX_TAB_CITY);
        textViewCounty.setEnabled(tabIndex != INDEX_TAB_COUNTY);
        textViewStreet.setEnabled(tabIndex != INDEX_TAB_STREET);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Reports the click to WmdaAgent before handling it.
        WmdaAgent.onItemClick(adapterView, view, index, id);
        switch (tabIndex) {
            case INDEX_TAB_CITY:{
                BusinessInfoTypeBean province = cityAdapter.getItem(index);
                String name = province.getName();
                // Long names are shortened for the tab label. A name longer than 4 characters
                // shows its first 3 plus "...", so "ABCDEF" becomes "ABC...", while a 4-character
                // name is shown whole.
                if(StringUtil.isNotEmpty(name) && name.length() > 4){
                    textViewCity.setText(name.substring(0,3) + "...");
                }else{
                    textViewCity.setText(name);
                }
                textViewCity.setTextColor(Color.BLACK);
                // Deeper lists and indices are cleared before the new request is issued. This way
                // callbackInternal cannot combine a new first-level pick with an old county or
                // street.
                counties = null;
                streets = null;
                countyAdapter.notifyDataSetChanged();
                streetAdapter.notifyDataSetChanged();
                cityIndex = index;
                countyIndex = INDEX_INVALID;
                streetIndex = INDEX_INVALID;
                cityAdapter.notifyDataSetChanged();
                retrieveCountiesWith(province.getId());
                // Disabled after the request because the answer only arrives later through the
                // handler queue; an empty answer then enables it again.
                textViewConfirm.setEnabled(false);
                textViewConfirm.setTextColor(context.getResources().getColor(R.color.tab_default_color));
            }
                break;
            case INDEX_TAB_COUNTY:{
                BusinessInfoTypeBean city = countyAdapter.getItem(index);
                String name = city.getName();
                if(StringUtil.isNotEmpty(name) && name.length() > 4){
                    textViewCounty.setText(name.substring(0,3) + "...");
                }else{
                    textViewCounty.setText(city.getName());
                }
                textViewCounty.setTextColor(Color.BLACK);
                // The street tab label and colour go back to their placeholder, since the previous
                // street pick no longer applies.
                textViewStreet.setText("商圈");
                textViewStreet.setTextColor(context.getResources().getColor(R.color.tab_default_color));
                streets = null;
                streetAdapter.notifyDataSetChanged();

                countyIndex = index;
                streetIndex = INDEX_INVALID;
                countyAdapter.notifyDataSetChanged();
                retrieveStreetsWith(city.getId());
                textViewConfirm.setEnabled(false);
                textViewConfirm.setTextColor(context.getResources().getColor(R.color.tab_default_color));
            }
            break;
            case INDEX_TAB_STREET:{
                BusinessInfoTypeBean one = streetAdapter.getItem(index);
                String name = one.getName();
                if(StringUtil.isNotEmpty(name) && name.length() > 4){
                    textViewStreet.setText(name.substring(0,3) + "...");
                }else{
                    textViewStreet.setText(one.getName());
                }
                textViewStreet.setTextColor(Color.BLACK);

                streetIndex = index;
                streetAdapter.notifyDataSetChanged();

                // A street pick is the deepest level, so confirm is enabled with no further
                // request.
                textViewConfirm.setEnabled(true);
                textViewConfirm.setTextColor(context.getResources().getColor(R.color.black));
            }
            default:
                break;

        }

        updateTabsVisibility();
        updateIndicator();
    }

    /**
     * Each argument is the item at the stored index of its level, or null when that level has no
     * list or no pick. With BusinessTypeDialog's provider, county and street are always null,
     * because their lists are empty and never clickable.
     */
    private void callbackInternal() {
        if (listener != null) {
            BusinessInfoTypeBean city = null;
            if (cities != null && cityIndex != INDEX_INVALID) {
                city = cities.get(cityIndex);
            }
            BusinessInfoTypeBean county = null;
            if (counties != null && countyIndex != INDEX_INVALID) {
                county = counties.get(countyIndex);
            }
            BusinessInfoTypeBean street = null;
            if (streets != null && streetIndex != INDEX_INVALID) {
                street = streets.get(streetIndex);
            }
            listener.onTypeSelected(city, county, street);
        }
    }

    private void updateProgressVisibility() {
        // no adapter is set yet when the first list arrives empty
        ListAdapter adapter = listView.getAdapter();
        // Example: before any adapter is set the count is 0, so progress shows. After an empty
        // county answer, the adapter is still the city adapter with, say, 8 rows, so progress is
        // hidden.
        int count = adapter == null ? 0 : adapter.getCount();
        progressBar.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows progress before asking; the handler hides it again once a list with rows is on screen.
     */
    private void retrieveCitiesWith() {
        progressBar.setVisibility(View.VISIBLE);
        typeProvider.provideCitiesWith(new DataProvider.AddressReceiver<BusinessInfoTypeBean>() {
            @Override
            public void send(List<BusinessInfoTypeBean> data) {
                // The list travels in the message's obj and is cast back in handleMessage; a
                // synchronous provider still gets its answer applied only later, through the
                // queue.
                handler.sendMessage(Message.obtain(handler, WHAT_CITIES_PROVIDED, data));
            }
        });
    }

    private void retrieveCountiesWith(long cityId) {
        progressBar.setVisibility(View.VISIBLE);
        typeProvider.provideCountiesWith(cityId, new DataProvider.AddressReceiver<BusinessInfoTypeBean>() {
            @Override
            public void send(List<BusinessInfoTypeBean> data) {
                handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, data));
            }
        });
    }

    private void retrieveStreetsWith(long countyId) {
        progressBar.setVisibility(View.VISIBLE);
        typeProvider.provideStreetsWith(countyId, new DataProvider.AddressReceiver<BusinessInfoTypeBean>() {
            @Override
            public void send(List<BusinessInfoTypeBean> data) {
                handler.sendMessage(Message.obtain(handler, WHAT_STREETS_PROVIDED, data));
            }
        });
    }


    public OnBusinessTypeSelectedListener getOnBusinessTypeSelectedListener() {
        return listener;
    }

    public void setOnTypeSelectedListener(OnBusinessTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Requests the first level at once. It must be called before any item is clicked, since the
     * retrieve methods use typeProvider directly.
     */
    public void setTypeProvider(DataProvider typeProvider) {
        this.typeProvider = typeProvider;
        retrieveCitiesWith();
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public BusinessInfoTypeBean getItem(int i) {
            // Called only for positions below getCount, which is 0 while cities is null.
            return cities.get(i);
        }

        @Override
        public long getItemId(int i) {
            return getItem(i).getId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                // Rows are recycled. A new row is inflated and its TextView cached in a Holder
                // tag, while a reused row gets the cached TextView back.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            BusinessInfoTypeBean city = getItem(i);
            holder.textView.setText(city.getName());
            // The picked row is matched by id, not position. For example, if the picked item has
            // id 7, every row with id 7 is drawn disabled.
            boolean selected = cityIndex != INDEX_INVALID && cities.get(cityIndex).getId() == city.getId();
            holder.textView.setEnabled(!selected);
            return view;
        }

        class Holder {
            TextView textView;
        }
    }

    private class CountyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return counties == null ? 0 : counties.size();
        }

        @Override
        public BusinessInfoTypeBean getItem(int i) {
            return counties.get(i);
        }

        @Override
        public long getItemId(int i) {
            return getItem(i).getId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            BusinessInfoTypeBean county = getItem(i);
            holder.textView.setText(county.getName());
            // Same id rule as the city list, applied to the county pick.
            boolean selected = countyIndex != INDEX_INVALID && counties.get(countyIndex).getId() == county.getId();
            holder.textView.setEnabled(!selected);
            return view;
        }

        class Holder {
            TextView textView;
        }
    }

    private class StreetAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return streets == null ? 0 : streets.size();
        }

        @Override
        public BusinessInfoTypeBean getItem(int i) {
            return streets.get(i);
        }

        @Override
        public long getItemId(int i) {
            return getItem(i).getId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            BusinessInfoTypeBean street = getItem(i);
            holder.textView.setText(street.getName());
            // Same id rule, applied to the street pick.
            boolean selected = streetIndex != INDEX_INVALID && streets.get(streetIndex).getId() == street.getId();
            holder.textView.setEnabled(!selected);
            return view;
        }

        class Holder {
            TextView textView;
        }
    }

    private class OnCityTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            tabIndex = INDEX_TAB_CITY;
            // Switching tabs only swaps adapters. The stored lists and picks are kept, and
            // setSelection scrolls back to the earlier pick.
            listView.setAdapter(cityAdapter);
            if (cityIndex != INDEX_INVALID) {
                listView.setSelection(cityIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    private class OnCountyTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            tabIndex = INDEX_TAB_COUNTY;
            listView.setAdapter(countyAdapter);
            // With no county picked, the list keeps its default scroll position.
            if (countyIndex != INDEX_INVALID) {
                listView.setSelection(countyIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    private class OnStreetTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            tabIndex = INDEX_TAB_STREET;
            listView.setAdapter(streetAdapter);
            if (streetIndex != INDEX_INVALID) {
                listView.setSelection(streetIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }

    }

    private class OnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            // Confirm only reports the current picks to the listener; nothing in this class
            // dismisses the dialog.
            callbackInternal();
        }
    }
}
