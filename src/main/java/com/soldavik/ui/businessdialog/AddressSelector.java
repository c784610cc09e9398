/*
 * Builds a three-level picker in one inflated view: a row of city, county and street tabs with a
 * sliding underline, over one shared ListView whose adapter is swapped for each level. A
 * DataProvider given through setAddressProvider returns each list to a receiver, which posts it to
 * the handler. The handler stores the list and moves the ListView to that level when the list has
 * entries; otherwise it enables the confirm button. Picking an item clears the deeper levels and
 * asks for the next one. Confirm passes the chosen beans, or null for unset levels, to the
 * OnAddressSelectedListener. Nothing loads until setAddressProvider is called.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.soldavik.R;
import com.soldavik.bean.shop.BusinessInfoTypeBean;
import com.utils.StringUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * Message codes the handler uses to tell which level a posted list belongs to; each matches
     * one retrieve method.
     */
    private static final int WHAT_CITIES_PROVIDED = 1;
    private static final int WHAT_COUNTIES_PROVIDED = 2;
    private static final int WHAT_STREETS_PROVIDED = 3;

    /**
     * Values of tabIndex, the level the ListView currently shows; updateIndicator and
     * updateTabsVisibility switch on them.
     */
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;
    private static final int INDEX_TAB_STREET = 3;

    /**
     * Marks a level with no chosen item; callbackInternal reports null for such a level, and the
     * adapters then show every row enabled.
     */
    private static final int INDEX_INVALID = -1;

    private final Context context;

    private View view;
    private ProgressBar progressBar;
    private ListView listView;

    private View indicator;
    private TextView textViewCity;
    private TextView textViewCounty;
    private TextView textViewStreet;
    private TextView textViewConfirm;

    /**
     * Each level keeps its list, adapter and selected position together; the adapters read these
     * fields directly, so a list must be replaced before its adapter is notified.
     */
    private List<BusinessInfoTypeBean> cities;
    private CityAdapter cityAdapter;
    public int cityIndex = INDEX_INVALID;
    private List<BusinessInfoTypeBean> counties;
    private CountyAdapter countyAdapter;
    private int countyIndex = INDEX_INVALID;
    private List<BusinessInfoTypeBean> streets;
    private StreetAdapter streetAdapter;
    private int streetIndex = INDEX_INVALID;

    private OnAddressSelectedListener listener;

    /**
     * Starts on the city level, and only moves to a deeper level once that level's list arrives
     * with at least one entry.
     */
    private int tabIndex = INDEX_TAB_CITY;
    /**
     * Stays null until setAddressProvider, and the retrieve methods dereference it, so the
     * provider must be set before any request.
     */
    private DataProvider addressProvider;

    public AddressSelector(Context context) {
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
        // Inflated without a parent, so the caller attaches the returned view, as
        // BusinessAddressDialog does with setContentView.
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        progressBar = view.findViewById(R.id.progressBar);
        listView = view.findViewById(R.id.listView);

        indicator = view.findViewById(R.id.indicator);
        textViewCity = view.findViewById(R.id.textViewCity);
        textViewCounty = view.findViewById(R.id.textViewCounty);
        textViewStreet = view.findViewById(R.id.textViewStreet);
        textViewConfirm = view.findViewById(R.id.textViewConfirm);

        textViewCity.setOnClickListener(new OnCityTabClickListener());
        textViewCounty.setOnClickListener(new OnCountyTabClickListener());
        textViewStreet.setOnClickListener(new OnStreetTabClickListener());
        textViewConfirm.setOnClickListener(new OnConfirmClickListener());

        listView.setOnItemClickListener(this);


        // Until a city is picked, the city tab shows this fixed label and the deeper tabs are
        // hidden.
        textViewCity.setText("历史城市");
        textViewCounty.setVisibility(View.GONE);
        textViewStreet.setVisibility(View.GONE);

        // Places the underline under the city tab once layout has run.
        updateIndicator();
    }

    public View getView() {
        return view;
    }

    /**
     * Posts to the view's queue so the tabs have been laid out and measured; before layout, getX
     * and getMeasuredWidth would still be zero.
     */
    private void updateIndicator() {
        view.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case INDEX_TAB_CITY:
                        buildIndicatorAnimatorTowards(textViewCity).start();
                        break;
                    case INDEX_TAB_COUNTY:
                        buildIndicatorAnimatorTowards(textViewCounty).start();
                        break;
                    case INDEX_TAB_STREET:
                        buildIndicatorAnimatorTowards(textViewStreet).start();
                        break;
                }
            }
        });
    }

    /**
     * Animates the underline from its current x and width to the given tab's, both at once with
     * one interpolator, so it slides and resizes together.
     */
    private AnimatorSet buildIndicatorAnimatorTowards(TextView tab) {
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(),
                tab.getX());

        final ViewGroup.LayoutParams params = indicator.getLayoutParams();
        // Width is animated by rewriting the layout params on each frame, because width has no
        // property an ObjectAnimator can drive.
        ValueAnimator widthAnim = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.width = (int) animation.getAnimatedValue();
                indicator.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(translationAnim, widthAnim);
        return animatorSet;
    }

    /**
     * A deeper tab shows only while its list is non-empty. The current tab is disabled and the
     * others enabled, so only tabs for other levels react to clicks.
     */
    private void updateTabsVisibility() {
        textViewCounty.setVisibility(counties != null && counties.size() > 0 ? View.VISIBLE : View.GONE);
        textViewStreet.setVisibility(streets != null && streets.size() > 0 ? View.VISIBLE : View.GONE);

        textViewCity.setEnabled(tabIndex != INDEX_TAB_CITY);
        textViewCounty.setEnabled(tabIndex != INDEX_TAB_COUNTY);
        textViewStreet.setEnabled(tabIndex != INDEX_TAB_STREET);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwards the click to WmdaAgent before any selection logic runs.
        WmdaAgent.onItemClick(parent, view, position, id);

        BusinessInfoTypeBean item;
        String name;
        switch (tabIndex) {
            case INDEX_TAB_CITY:
                item = cityAdapter.getItem(position);
                name = item.getName();
                // Names over four characters are cut to their first three plus an ellipsis, for
                // example "ABCDE" becomes "ABC..."; a four-character name is shown whole.
                if(StringUtil.isNotEmpty(name) && (name.length() > 4)) {
                    textViewCity.setText(name.substring(0,3) + "...");
                } else {
                    textViewCity.setText(name);
                }
                textViewCity.setTextColor(Color.BLACK);
                // Choosing a new city makes any earlier county and street choice stale, so those
                // lists and positions are cleared before the counties are requested.
                counties = null;
                streets = null;
                countyAdapter.notifyDataSetChanged();
                streetAdapter.notifyDataSetChanged();
                cityIndex = position;
                countyIndex = INDEX_INVALID;
                streetIndex = INDEX_INVALID;
                // Redraws the city rows so the newly chosen one appears disabled.
                cityAdapter.notifyDataSetChanged();
                retrieveCountiesWith(item.getId());

                // Confirm stays off until the next level either arrives empty, which enables it in
                // the handler, or a street is picked.
                textViewConfirm.setEnabled(false);
                textViewConfirm.setTextColor(context.getResources().getColor(R.color.tab_default_color));
                break;
            case INDEX_TAB_COUNTY:
                item = countyAdapter.getItem(position);
                name = item.getName();
                if(StringUtil.isNotEmpty(name) && (name.length() > 4)) {
                    textViewCounty.setText(name.substring(0,3) + "...");
                } else {
                    textViewCounty.setText(item.getName());
                }
                textViewCounty.setTextColor(Color.BLACK);
                // A new county only invalidates the street level; the chosen city is kept.
                streets = null;
                streetAdapter.notifyDataSetChanged();
                countyIndex = position;
                streetIndex = INDEX_INVALID;
                countyAdapter.notifyDataSetChanged();
                retrieveStreetsWith(item.getId());

                textViewConfirm.setEnabled(false);
                textViewConfirm.setTextColor(context.getResources().getColor(R.color.tab_default_color));

                break;
            case INDEX_TAB_STREET:
                item = streetAdapter.getItem(position);
                name = item.getName();
                if(StringUtil.isNotEmpty(name) && (name.length() > 4)) {
                    textViewStreet.setText(name.substring(0,3) + "...");
                } else {
                    textViewStreet.setText(name);
                }
                textViewStreet.setTextColor(Color.BLACK);

                // The street is the last level, so picking one requests nothing more and enables
                // confirm right away.
                streetIndex = position;
                streetAdapter.notifyDataSetChanged();

                textViewConfirm.setEnabled(true);
                textViewConfirm.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }

        // Runs for every level so tab visibility, enabled states and the underline follow the new
        // tabIndex.
        updateTabsVisibility();
        updateIndicator();
    }

    /**
     * Does nothing without a listener. Each bean is looked up from its stored list and position,
     * so unchosen or cleared levels arrive as null.
     */
    private void callbackInternal() {
        if (listener == null) {
            return;
        }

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

        listener.onAddressSelected(city, county, street);
    }

    /**
     * The spinner hides only when the adapter now in the ListView has rows. After an empty county
     * list the city adapter is still shown, so the spinner hides too.
     */
    private void updateProgressVisibility() {
        int count = listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
        progressBar.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the spinner first; the provider may answer at once or later, and either way the answer
     * goes through the handler.
     */
    private void retrieveCitiesWith() {
        progressBar.setVisibility(View.VISIBLE);
        addressProvider.provideCitiesWith(new DataProvider.AddressReceiver<BusinessInfoTypeBean>() {
            @Override
            public void send(List<BusinessInfoTypeBean> data) {
                // Posting instead of applying the data directly moves the update onto the
                // handler's thread and defers it even when the provider answers synchronously.
                handler.sendMessage(Message.obtain(handler, WHAT_CITIES_PROVIDED, data));
            }
        });
    }

    /**
     * The chosen city's id selects which counties the provider returns.
     */
    private void retrieveCountiesWith(long cityId) {
        progressBar.setVisibility(View.VISIBLE);
        addressProvider.provideCountiesWith(cityId, new DataProvider.AddressReceiver<BusinessInfoTypeBean>() {
            @Override
            public void send(List<BusinessInfoTypeBean> data) {
                handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, data));
            }
        });
    }

    /**
     * The chosen county's id selects which streets the provider returns.
     */
    private void retrieveStreetsWith(long countyId) {
        progressBar.setVisibility(View.VISIBLE);
        addressProvider.provideStreetsWith(countyId, new DataProvider.AddressReceiver<BusinessInfoTypeBean>() {
            @Override
            public void send(List<BusinessInfoTypeBean> data) {
                handler.sendMessage(Message.obtain(handler, WHAT_STREETS_PROVIDED, data));
            }
        });
    }

    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs the
     * selector, which must therefore have one.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CITIES_PROVIDED:
                    // Stores the list before notifying, since the adapter reads this field; a null
                    // list counts as empty.
                    cities = (List<BusinessInfoTypeBean>) msg.obj;
                    cityAdapter.notifyDataSetChanged();

                    // A non-empty list becomes the shown level; an empty one leaves the current
                    // level in place and lets the user confirm what is already chosen.
                    if (cities != null && cities.size() > 0) {
                        listView.setAdapter(cityAdapter);
                        tabIndex = INDEX_TAB_CITY;
                    } else {
                        textViewConfirm.setEnabled(true);
                        textViewConfirm.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    break;
                case WHAT_COUNTIES_PROVIDED:
                    counties = (List<BusinessInfoTypeBean>) msg.obj;
                    countyAdapter.notifyDataSetChanged();

                    if (counties != null && counties.size() > 0) {
                        listView.setAdapter(countyAdapter);
                        tabIndex = INDEX_TAB_COUNTY;
                    } else {
                        textViewConfirm.setEnabled(true);
                        textViewConfirm.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    break;
                case WHAT_STREETS_PROVIDED:
                    streets = (List<BusinessInfoTypeBean>) msg.obj;
                    streetAdapter.notifyDataSetChanged();

                    if (streets != null && streets.size() > 0) {
                        listView.setAdapter(streetAdapter);
                        tabIndex = INDEX_TAB_STREET;
                    } else {
                        textViewConfirm.setEnabled(true);
                        textViewConfirm.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    break;
            }

            // Refreshes tabs, spinner and underline after every delivery, whichever level it was
            // for.
            updateTabsVisibility();
            updateProgressVisibility();
            updateIndicator();
            return true;
        }
    });

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public BusinessInfoTypeBean getItem(int i) {
            // Throws if cities is null, but getCount returns zero then, so the ListView does not
            // ask for rows.
            return cities.get(i);
        }

        @Override
        public long getItemId(int i) {
            return getItem(i).getId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final Holder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
                holder = new Holder();
                holder.textView = view.findViewById(R.id.textView);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            BusinessInfoTypeBean city = getItem(i);
            holder.textView.setText(city.getName());
            // The row whose id matches the selected city is shown disabled to mark the current
            // choice; ids are compared, not positions.
            holder.textView.setEnabled(!(cityIndex != INDEX_INVALID
                    && cities.get(cityIndex).getId() == city.getId()));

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
            final Holder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
                holder = new Holder();
                holder.textView = view.findViewById(R.id.textView);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            BusinessInfoTypeBean county = getItem(i);
            holder.textView.setText(county.getName());
            // Same selected-row marking as the city level, by county id.
            holder.textView.setEnabled(!(countyIndex != INDEX_INVALID
                    && counties.get(countyIndex).getId() == county.getId()));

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
            final Holder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
                holder = new Holder();
                holder.textView = view.findViewById(R.id.textView);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            BusinessInfoTypeBean street = getItem(i);
            holder.textView.setText(street.getName());
            // Same selected-row marking as the city level, by street id.
            holder.textView.setEnabled(!(streetIndex != INDEX_INVALID
                    && streets.get(streetIndex).getId() == street.getId()));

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
            // Switching back to a level only swaps the adapter and scrolls to its chosen row;
            // deeper lists stay as they are until another item is picked.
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

    /**
     * Confirm sends whatever is chosen at that moment; it is enabled only after a street pick or
     * an empty deeper level.
     */
    private class OnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);

            callbackInternal();
        }
    }

    public OnAddressSelectedListener getOnAddressSelectedListener() {
        return listener;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Setting the provider starts the city request at once, so the listener should be set before a
     * quick provider answers.
     */
    public void setAddressProvider(DataProvider addressProvider) {
        this.addressProvider = addressProvider;
        retrieveCitiesWith();
    }
}
