/*
 * Builds and runs a bottom overlay for picking a video filter from four category pages (people,
 * landscape, food, other), shown as tabs over a ViewPager. Each page is a horizontal RecyclerView
 * with its own FilterAdapter. When a row is picked, its listener stores the category in mType and
 * the position in mFilterIndex, asks the shared EditorVideoPresenterEx to switch filters, then
 * calls useFilter. useFilter clears the row in the category used before and, when coming from the
 * no-filter state, restores the tab styling and jumps to the matching tab. The seek bar sets the
 * active filter's strength through the presenter; the people, landscape and food paths show it,
 * and the other and cancel paths hide it. The pages are built on the first onOpen, a touch outside
 * the click area or back closes the overlay, and closing posts an OverlayerCloseEvent on the
 * default EventBus.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.adapter.EffectViewPagerAdapter;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.adapter.FilterAdapter;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.register.RecFiltersRegister;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One object serves as the listener for the no-filter and reset buttons, touches on the root view,
 * tab changes and seek bar changes, so every callback below reads and writes the same selection
 * fields on the UI thread.
 */
public class PopupRecFiltersMenuNew extends BaseOverlayerComponent implements View.OnClickListener, View.OnTouchListener, TabLayout.OnTabSelectedListener,
        SeekBar.OnSeekBarChangeListener{

    private Context mAppContext;
    /**
     * 人像滤镜列表
     */
    private RecyclerView mPersonFilterRecyclerView;
    /**
     * Adapter for the people page; useFilter or cancelFilter clears its selection when another
     * category becomes active.
     */
    private FilterAdapter mPeopleFilterAdapter;
    private LinearLayoutManager mPersonFilterLayoutManager;
    /**
     * 风景滤镜列表
     */
    private RecyclerView mLandscapeFilterRecyclerView;
    private FilterAdapter mLandscapeFilterAdapter;
    private LinearLayoutManager mLandscapeFilterLayoutManager;
    /**
     * 美食滤镜列表
     */
    private RecyclerView mFoodFilterRecyclerView;
    private FilterAdapter mFoodFilterAdapter;
    private LinearLayoutManager mFoodFilterLayoutManager;
    /**
     * 一般滤镜列表
     */
    private RecyclerView mOtherFilterRecyclerView;
    private FilterAdapter mOtherFilterAdapter;
    private LinearLayoutManager mOtherFilterLayoutManager;


    private LinearLayout layout_2;

    /**
     * 滤镜管理器
     */
    private EditorVideoPresenterEx mEditorVideoPresenterEx;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * 记录滤镜下标
     */
    private int mFilterIndex;
    /**
     * Category codes double as tab positions. initFilterView adds the pages in the order people,
     * landscape, food, other, so tab i shows category i, and useFilter relies on this when it
     * calls getTabAt with a category code. NO_FILTER (-1) means no category is active.
     */
    private static int LANDSCAPE_FILTER;
    private static int PEOPLE_FILTER;
    private static int FOOD_FILTER;
    private static int OTHER_FILTER;
    private static int NO_FILTER;
    /**
     * Position picked before the current one. The listeners redraw that row, and useFilter moves
     * it forward to mFilterIndex once a switch has finished.
     */
    private int mLastFilterIndex;

    /**
     * Category of the active filter. updateFilterFeature and doResetFilter choose the filter name
     * from it, and for OTHER_FILTER or NO_FILTER they leave the name empty.
     */
    private int mType;
    /**
     * Category that was active before the latest change; useFilter compares it with mType to know
     * which adapter to clear.
     */
    private int mLastType;

    static {
        PEOPLE_FILTER = 0;
        LANDSCAPE_FILTER = 1;
        FOOD_FILTER = 2;
        OTHER_FILTER = 3;
        NO_FILTER = -1;
    }

    private static final String TAG = "PopupRecFiltersMenuNew";

    /**
     * Parallel lists: index i in the views and in the titles describes the same page, and each add
     * method fills both in the same call.
     */
    private List<View> mEffectViewLists;
    private List<String> mEffectTitleLists;
    private ViewPager mEffectViewPager;
    private TabLayout mEffectTabLayout;

    /**
     * Holds the strength seek bar and the reset button; the people, landscape and food paths show
     * it, and the other tab, other filters and cancelFilter hide it.
     */
    private View mSeekLayout;
    private SeekBar mSeekBarFilterLevel;
    private View mBtnReset;

    private LayoutInflater mInflater;

    /**
     * Guards initFilterView so the pages, adapters and tabs are created only once; later opens
     * reuse them, along with their selection.
     */
    private boolean isFirstOpen;

    /**
     * 取消按钮
     */
    private Button mNo_Filter_Button;

    /**
     * Starts with no category and no position selected; initView binds the views later, and the
     * filter pages are built on the first open.
     */
    public PopupRecFiltersMenuNew(Context context) {
        super(context, R.layout.overlayer_menu_filter_editor_new);
        isFirstOpen = true;
        mAppContext = context.getApplicationContext();
        // Shared presenter that actually applies filters; every selection, strength and reset path
        // in this class goes through it.
        mEditorVideoPresenterEx = EditorVideoPresenterEx.getInstance(context);
        mFilterIndex = NO_FILTER;
        mLastFilterIndex = NO_FILTER;
        //初始化类型为无滤镜
        mType = NO_FILTER;
        mLastType = NO_FILTER;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getAnimationType() {
        return -1;
    }

    @Override
    protected void initView(View view) {
        // The root fills the width and wraps its height; its touch listener is what lets taps
        // outside layout_2 close the overlay.
        view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setOnTouchListener(this);
        layout_2 = view.findViewById(R.id.editor_click_layout);
        mEffectViewLists = new ArrayList<>();
        mEffectTitleLists = new ArrayList<>();
        mEffectViewPager = view.findViewById(R.id.vp_effect);
        mEffectTabLayout = view.findViewById(R.id.tl_effect_type);
        mNo_Filter_Button = view.findViewById(R.id.button_nofilter);
        mNo_Filter_Button.setOnClickListener(this);
        mSeekLayout = view.findViewById(R.id.layout_filter_seek);
        mSeekBarFilterLevel = view.findViewById(R.id.sb_filter_level_seek);
        mSeekBarFilterLevel.setOnSeekBarChangeListener(this);
        mBtnReset = view.findViewById(R.id.btn_filter_reset);
        mBtnReset.setOnClickListener(this);
    }

    @Override
    public void onClose(Object data) {
        if (mMainHandler != null) {
            // A null token removes every pending callback and message on the main-looper handler,
            // so nothing queued runs after close.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // Listeners get the class object, which tells them which overlay closed.
        EventBus.getDefault().post(new OverlayerCloseEvent(PopupRecFiltersMenuNew.class));
    }

    @Override
    public void onOpen(Object data) {
        initFilterView();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so it only closes this overlay.
        closeOverlayer();
        return true;
    }

    /**
     * 初始化滤镜View
     */
    public void initFilterView() {
        if (mAppContext != null && isFirstOpen) {
            // Clearing the flag before building means a reopen never appends a second set of pages
            // to the view and title lists.
            isFirstOpen = false;
            addPeopleFilterView();
            addLandscapeFilterView();
            addFoodFilterView();
            addOtherFilterView();
            // The adapter receives the lists filled by the four add calls, in that order;
            // setupWithViewPager then creates one tab per page, titled from the same lists.
            mEffectViewPager.setAdapter(new EffectViewPagerAdapter(mEffectViewLists, mEffectTitleLists));
            mEffectTabLayout.setupWithViewPager(mEffectViewPager);
            mEffectTabLayout.setOnTabSelectedListener(this);
        }
    }

    public void addPeopleFilterView() {
        // Inflated without a parent so that the ViewPager adapter attaches it; the page view and
        // its title are appended together, which keeps both lists at the same index.
        View filterListView = mInflater.inflate(R.layout.view_preview_people_filter, null);
        mPersonFilterRecyclerView = filterListView.findViewById(R.id.preview_people_list);
        mPersonFilterLayoutManager = new LinearLayoutManager(mAppContext);
        mPersonFilterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPersonFilterRecyclerView.setLayoutManager(mPersonFilterLayoutManager);
        mPeopleFilterAdapter = new FilterAdapter(mAppContext, R.mipmap.rec_filter_default_icon);
        // Items come from RecFiltersRegister, and the adapter's positions are the same indexes
        // later passed to getCertainPeopleFilterPath and getAvailablePeopleFiltersName.
        mPeopleFilterAdapter.setDate(RecFiltersRegister.getAvailablePeopleFilters(mAppContext));
        mPeopleFilterAdapter.setFilterSelectedListener(new FilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String resourceName) {
                try {
                    // Order matters here. Type and index are stored before setProgress below,
                    // because setProgress fires onProgressChanged when the value changes, and that
                    // callback reads mType and mFilterIndex to name the filter it updates.
                    mLastType = mType;
                    mType = PEOPLE_FILTER;
                    mFilterIndex = position;
                    String jsonFilePath = RecFiltersRegister.getCertainPeopleFilterPath(mFilterIndex);
                    mEditorVideoPresenterEx.doChangePeopleFilterJson(jsonFilePath, RecFiltersRegister.getAvailablePeopleFiltersName(mFilterIndex));
                    // The presenter returns the filter's current strength as a string fraction,
                    // which is scaled to the bar: with a max of 100, "0.5" gives progress 50. A
                    // null or non-numeric string makes parseFloat throw, which lands in the catch
                    // below and skips useFilter.
                    String valueSeek = mEditorVideoPresenterEx.getFilterFeatureValue(RecFiltersRegister.getAvailablePeopleFiltersName(mFilterIndex));
                    //设置滤镜seek默认值
                    int seekBarVal = (int) (Float.parseFloat(valueSeek) * mSeekBarFilterLevel.getMax());
                    mSeekBarFilterLevel.setProgress(seekBarVal);
                    mSeekLayout.setVisibility(View.VISIBLE);
                    mPeopleFilterAdapter.setSelected(mFilterIndex);
                    mPeopleFilterAdapter.notifyItemChanged(mFilterIndex);
                    // mLastFilterIndex still holds the previous position here, so the old row is
                    // redrawn as unselected. If the previous choice was in another category, that
                    // row index is refreshed in this adapter too, and useFilter clears the other
                    // adapter.
                    mPeopleFilterAdapter.notifyItemChanged(mLastFilterIndex);
                    // Runs last so that it still sees mLastType from before this pick, and it then
                    // moves mLastFilterIndex forward.
                    useFilter();
                } catch (Exception e) {
                    // On failure, mType and mFilterIndex already hold the new choice, but
                    // useFilter is not reached, so mLastFilterIndex keeps the older position.
                    e.printStackTrace();
                    Log.e(TAG, "doChangeFilterJson:切换滤镜失败-普通滤镜" + e.getMessage());
                }
            }
        });
        mPersonFilterRecyclerView.setAdapter(mPeopleFilterAdapter);
        mEffectViewLists.add(filterListView);
        mEffectTitleLists.add("人像");
    }


    public void addLandscapeFilterView() {
        View filterListView = mInflater.inflate(R.layout.view_preview_landscape_filter, null);
        mLandscapeFilterRecyclerView = filterListView.findViewById(R.id.preview_landscape_list);
        mLandscapeFilterLayoutManager = new LinearLayoutManager(mAppContext);
        mLandscapeFilterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLandscapeFilterRecyclerView.setLayoutManager(mLandscapeFilterLayoutManager);
        mLandscapeFilterAdapter = new FilterAdapter(mAppContext, R.mipmap.landscape);
        mLandscapeFilterAdapter.setDate(RecFiltersRegister.getAvailableLandscapeFilters(mAppContext));
        mLandscapeFilterAdapter.setFilterSelectedListener(new FilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String resourceName) {
                try {
                    mLastType = mType;
                    mType = LANDSCAPE_FILTER;
                    mFilterIndex = position;
                    String jsonFilePath = RecFiltersRegister.getCertainLandscapeFilterPath(mFilterIndex);
                    // Landscape filters go through the same presenter method as people filters,
                    // with the landscape path and name.
                    mEditorVideoPresenterEx.doChangePeopleFilterJson(jsonFilePath, RecFiltersRegister.getAvailableLandscapeFiltersName(mFilterIndex));
                    String valueSeek = mEditorVideoPresenterEx.getFilterFeatureValue(RecFiltersRegister.getAvailableLandscapeFiltersName(mFilterIndex));
                    //设置滤镜seek默认值
                    int seekBarVal = (int) (Float.parseFloat(valueSeek) * mSeekBarFilterLevel.getMax());
                    mSeekBarFilterLevel.setProgress(seekBarVal);
                    mSeekLayout.setVisibility(View.VISIBLE);
                    mLandscapeFilterAdapter.setSelected(mFilterIndex);
                    mLandscapeFilterAdapter.notifyItemChanged(mFilterIndex);
                    mLandscapeFilterAdapter.notifyItemChanged(mLastFilterIndex);
                    useFilter();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "doChangeFilterJson:切换滤镜失败-风景滤镜");
                }
            }
        });
        mLandscapeFilterRecyclerView.setAdapter(mLandscapeFilterAdapter);
        mEffectViewLists.add(filterListView);
        mEffectTitleLists.add("风景");
    }


    public void addFoodFilterView() {
        View filterListView = mInflater.inflate(R.layout.view_preview_food_filter, null);
        mFoodFilterRecyclerView = filterListView.findViewById(R.id.preview_food_list);
        mFoodFilterLayoutManager = new LinearLayoutManager(mAppContext);
        mFoodFilterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFoodFilterRecyclerView.setLayoutManager(mFoodFilterLayoutManager);
        mFoodFilterAdapter = new FilterAdapter(mAppContext, R.mipmap.food);
        mFoodFilterAdapter.setDate(RecFiltersRegister.getAvailableFoodFilters(mAppContext));
        mFoodFilterAdapter.setFilterSelectedListener(new FilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String resourceName) {
                try {
                    mLastType = mType;
                    mType = FOOD_FILTER;
                    mFilterIndex = position;
                    String jsonFilePath = RecFiltersRegister.getCertainFoodFilterPath(mFilterIndex);
                    // Food filters also go through the people-filter presenter method, with the
                    // food path and name.
                    mEditorVideoPresenterEx.doChangePeopleFilterJson(jsonFilePath, RecFiltersRegister.getAvailableFoodFiltersName(mFilterIndex));
                    String valueSeek = mEditorVideoPresenterEx.getFilterFeatureValue(RecFiltersRegister.getAvailableFoodFiltersName(mFilterIndex));
                    //设置滤镜seek默认值
                    int seekBarVal = (int) (Float.parseFloat(valueSeek) * mSeekBarFilterLevel.getMax());
                    mSeekBarFilterLevel.setProgress(seekBarVal);
                    mSeekLayout.setVisibility(View.VISIBLE);
                    mFoodFilterAdapter.setSelected(mFilterIndex);
                    mFoodFilterAdapter.notifyItemChanged(mFilterIndex);
                    mFoodFilterAdapter.notifyItemChanged(mLastFilterIndex);
                    useFilter();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "doChangeFilterJson:切换滤镜失败-食物滤镜");
                }
            }
        });
        mFoodFilterRecyclerView.setAdapter(mFoodFilterAdapter);
        mEffectViewLists.add(filterListView);
        mEffectTitleLists.add("美食");
    }


    /**
     * 添加一般滤镜列表
     */
    public void addOtherFilterView() {
        View filterListView = mInflater.inflate(R.layout.view_preview_other_filter, null);
        mOtherFilterRecyclerView = filterListView.findViewById(R.id.preview_other_list);
        mOtherFilterLayoutManager = new LinearLayoutManager(mAppContext);
        mOtherFilterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOtherFilterRecyclerView.setLayoutManager(mOtherFilterLayoutManager);
        mOtherFilterAdapter = new FilterAdapter(mAppContext, R.mipmap.other);
        mOtherFilterAdapter.setDate(RecFiltersRegister.getAvailableFilters(mAppContext));
        mOtherFilterAdapter.setFilterSelectedListener(new FilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String resourceName) {
                try {
                    mLastType = mType;
                    mType = OTHER_FILTER;
                    mFilterIndex = position;
                    // Here the adapter is updated before the presenter switch, so if the switch
                    // throws, the row stays marked as selected while useFilter is skipped.
                    mOtherFilterAdapter.setSelected(mFilterIndex);
                    mOtherFilterAdapter.notifyItemChanged(mFilterIndex);
                    mOtherFilterAdapter.notifyItemChanged(mLastFilterIndex);
                    //普通滤镜切换
                    mEditorVideoPresenterEx.doChangeOtherFilterJson(mFilterIndex);
                    // Other filters are switched by index alone and have no strength value read
                    // here, so the seek bar is hidden instead of set.
                    mSeekLayout.setVisibility(View.INVISIBLE);
                    useFilter();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "doChangeFilterJson:切换滤镜失败-普通滤镜");
                }
            }
        });
        mOtherFilterRecyclerView.setAdapter(mOtherFilterAdapter);
        mEffectViewLists.add(filterListView);
        mEffectTitleLists.add("其他");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on the root outside layout_2's hit rect closes the overlay; returning true
        // consumes every touch on the root either way.
        if (!isInGridView(event)) {
            closeOverlayer();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        final int id = view.getId();
        if (id == R.id.button_nofilter) {
            cancelFilter();
        } else if (id == R.id.btn_filter_reset) {
            doResetFilter();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes a fraction by dividing by 100, so progress 50 sends "0.5" to the
        // presenter. This also runs after the setProgress calls in the listeners and in
        // doResetFilter whenever the value changes, not only during user drags.
        float value = progress / 100f;
        updateFilterFeature(value);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting any tab ends the no-filter look: the no-filter button returns to its plain
        // image, and the indicator and text colours that cancelFilter blanked are restored.
        mNo_Filter_Button.setBackgroundResource(R.mipmap.no_filter);
        mEffectTabLayout.setSelectedTabIndicatorColor(mAppContext.getResources().getColor(R.color.colorAccent));
        mEffectTabLayout.setTabTextColors(mAppContext.getResources().getColor(R.color.wbvideoapp_colorWrite),mAppContext.getResources().getColor(R.color.colorAccent));
        // Every tab other than OTHER_FILTER shows the bar again, but only while the active type is
        // one of the three adjustable categories. The OTHER_FILTER tab (position 3) always hides it.
        if(tab.getPosition()!=OTHER_FILTER){
            if(mType== PEOPLE_FILTER || mType==FOOD_FILTER || mType== LANDSCAPE_FILTER){
                mSeekLayout.setVisibility(View.VISIBLE);
            }
        }
        if(tab.getPosition()==OTHER_FILTER){
            mSeekLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Leaving the other tab hides the bar; onTabSelected for the new tab decides whether it
        // shows again.
        if(tab.getPosition()==OTHER_FILTER){
            mSeekLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting only repeats the button and colour restore from onTabSelected and leaves the
        // seek bar's visibility as it is.
        mNo_Filter_Button.setBackgroundResource(R.mipmap.no_filter);
        mEffectTabLayout.setSelectedTabIndicatorColor(mAppContext.getResources().getColor(R.color.colorAccent));
        mEffectTabLayout.setTabTextColors(mAppContext.getResources().getColor(R.color.wbvideoapp_colorWrite),mAppContext.getResources().getColor(R.color.colorAccent));
    }

    /**
     * 更新滤镜feature
     */
    private void updateFilterFeature(float value) {
        if (mEditorVideoPresenterEx != null) {
            // The name stays empty for OTHER_FILTER and NO_FILTER, so the presenter is then called
            // with an empty name. The value is sent as the float's string form, so 0.3f becomes
            // "0.3".
            String filter_name = "";
            if (PEOPLE_FILTER == mType) {
                filter_name = RecFiltersRegister.getAvailablePeopleFiltersName(mFilterIndex);
            } else if (LANDSCAPE_FILTER == mType) {
                filter_name = RecFiltersRegister.getAvailableLandscapeFiltersName(mFilterIndex);
            } else if (FOOD_FILTER == mType) {
                filter_name = RecFiltersRegister.getAvailableFoodFiltersName(mFilterIndex);
            }
            mEditorVideoPresenterEx.updateFilterFeature(filter_name, value + "");
        }
    }

    /**
     * 重置滤镜
     */
    private void doResetFilter() {
        if (mEditorVideoPresenterEx != null) {
            // Same name choice as updateFilterFeature: people, landscape or food by mType, and
            // empty otherwise.
            String filter_name = "";
            if (PEOPLE_FILTER == mType) {
                filter_name = RecFiltersRegister.getAvailablePeopleFiltersName(mFilterIndex);
            } else if (LANDSCAPE_FILTER == mType) {
                filter_name = RecFiltersRegister.getAvailableLandscapeFiltersName(mFilterIndex);
            } else if (FOOD_FILTER == mType) {
                filter_name = RecFiltersRegister.getAvailableFoodFiltersName(mFilterIndex);
            }
            // The presenter is called with a null value, and its returned string is taken as the
            // strength to show: "0.8" at a max of 100 gives progress 80. That setProgress in turn
            // sends the value back through onProgressChanged.
            String value = mEditorVideoPresenterEx.updateFilterFeature(filter_name, null);
            int valuei = (int) (Float.parseFloat(value) * mSeekBarFilterLevel.getMax());
            mSeekBarFilterLevel.setProgress(valuei);
        }
    }



    public void cancelFilter() {
        // The outgoing position and type are saved first so the matching adapter row can be
        // unselected below. mType becomes NO_FILTER, which useFilter later checks to restore the
        // tabs.
        mLastFilterIndex = mFilterIndex;
        mFilterIndex = -1;
        mLastType = mType;
        mType = NO_FILTER;
        mSeekLayout.setVisibility(View.INVISIBLE);
        if (mLastType == PEOPLE_FILTER) {
            mPeopleFilterAdapter.setSelected(-1);
            mPeopleFilterAdapter.notifyItemChanged(mLastFilterIndex);
        } else if (mLastType == LANDSCAPE_FILTER) {
            mLandscapeFilterAdapter.setSelected(-1);
            mLandscapeFilterAdapter.notifyItemChanged(mLastFilterIndex);
        } else if (mLastType == FOOD_FILTER) {
            mFoodFilterAdapter.setSelected(-1);
            mFoodFilterAdapter.notifyItemChanged(mLastFilterIndex);
        } else if (mLastType == OTHER_FILTER) {
            mOtherFilterAdapter.setSelected(-1);
            mOtherFilterAdapter.notifyItemChanged(mLastFilterIndex);
        }
        // The button shows its checked image while no filter is active; onTabSelected,
        // onTabReselected and useFilter swap it back.
        mNo_Filter_Button.setBackgroundResource(R.mipmap.no_filter_check);
        // The presenter's other-filter switch is called with index -1. A failure is only logged,
        // and the cancelled state set above stays in place.
        try {
            //普通滤镜切换
            mEditorVideoPresenterEx.doChangeOtherFilterJson(mFilterIndex);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doChangeFilterJson:切换滤镜失败-普通滤镜");
        }

        // The indicator and both text colours are set so that no tab looks selected while no
        // filter is active.
        mEffectTabLayout.setSelectedTabIndicatorColor(mAppContext.getResources().getColor(R.color.color_lucency));
        mEffectTabLayout.setTabTextColors(mAppContext.getResources().getColor(R.color.wbvideoapp_colorWrite),mAppContext.getResources().getColor(R.color.wbvideoapp_colorWrite));
    }

    public void useFilter() {
        // Only a change of category needs the previous adapter cleared, because within one
        // category the listener has already redrawn the old row. Example: people item 4 then
        // landscape item 2 gives mLastType 0 and mType 1, so the people adapter is deselected and
        // its row 4 is redrawn.
        if (mLastType != mType) {
            if (mLastType == PEOPLE_FILTER) {
                mPeopleFilterAdapter.setSelected(-1);
                mPeopleFilterAdapter.notifyItemChanged(mLastFilterIndex);
            } else if (mLastType == LANDSCAPE_FILTER) {
                mLandscapeFilterAdapter.setSelected(-1);
                mLandscapeFilterAdapter.notifyItemChanged(mLastFilterIndex);
            } else if (mLastType == FOOD_FILTER) {
                mFoodFilterAdapter.setSelected(-1);
                mFoodFilterAdapter.notifyItemChanged(mLastFilterIndex);
            } else if (mLastType == OTHER_FILTER) {
                mOtherFilterAdapter.setSelected(-1);
                mOtherFilterAdapter.notifyItemChanged(mLastFilterIndex);
            }
        }
        // Coming from the no-filter state, on the first pick or after cancelFilter, this undoes
        // the blank tab styling and selects the tab of the new category, using tab position equal
        // to category code.
        if (mLastType == NO_FILTER) {
            mNo_Filter_Button.setBackgroundResource(R.mipmap.no_filter);
            mEffectTabLayout.setSelectedTabIndicatorColor(mAppContext.getResources().getColor(R.color.colorAccent));
            mEffectTabLayout.setTabTextColors(mAppContext.getResources().getColor(R.color.wbvideoapp_colorWrite),mAppContext.getResources().getColor(R.color.colorAccent));
            if(mType==PEOPLE_FILTER){
                mEffectTabLayout.getTabAt(PEOPLE_FILTER).select();
            }else if(mType==LANDSCAPE_FILTER){
                mEffectTabLayout.getTabAt(LANDSCAPE_FILTER).select();
            }else if(mType==FOOD_FILTER){
                mEffectTabLayout.getTabAt(FOOD_FILTER).select();
            }else if(mType==OTHER_FILTER){
                mEffectTabLayout.getTabAt(OTHER_FILTER).select();
            }
        }
        // Moved forward only here, after every notify call in the listener and above has used the
        // old value.
        mLastFilterIndex = mFilterIndex;
    }

    /**
     * 判断触点是否在GridView内
     *
     * @param ev MotionEvent
     * @return boolean
     */
    private boolean isInGridView(MotionEvent ev) {
        Rect rect = new Rect();
        // getHitRect gives layout_2's bounds in its parent's coordinates, while the event is
        // relative to the root view the listener sits on; the two agree when that parent is the
        // root.
        layout_2.getHitRect(rect);
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }
}
