/*
 * Decides what opens after launch: a full-screen ad or the homepage. The choice comes from an ad
 * list cached per user in SharedPreferences, and the cache is then refreshed from the server.
 * adJump reads the cache and, when the stored rotation time is from today, uses the banner at the
 * stored index; startAgain covers a missing time or another day and prefers the first banner of
 * type "5". A banner is shown only if now falls in its time window, its image file exists under
 * external storage and its show flag is set; otherwise the homepage opens and the image is
 * fetched.
 */
package com.soldavik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.braretec.callback.DialogCallback;
import com.soldavik.activity.AdvertisementActivity;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.application.HyApplication;
import com.soldavik.bean.AdListBean;
import com.soldavik.bean.AdListResponse;
import com.soldavik.sp.HomeDataSpUtil;
import com.soldavik.utils.DownloadUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.UserUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AdUtil {
    /**
     * Banner type that startAgain picks ahead of the stored rotation index.
     */
    private static final String SCREEN_FOR_CARE = "5";
    /**
     * Key for the serialized response inside each user's preferences file.
     */
    private static final String KEY_AD = "ad_screen";

    /**
     * Java-serializes obj and Base64-encodes the bytes with flag 0 (Base64.DEFAULT); if
     * serialization throws an IOException, such as NotSerializableException, the result is null.
     */
    private static String Object2String(Object obj) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        String serStr = null;
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            serStr = new String(Base64.encode(bos.toByteArray(), 0));
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return serStr;
    }

    /**
     * Reverses Object2String; exceptions while reading or casting are caught and give null, which
     * adJump treats the same as having no cache.
     */
    private static AdListResponse String2Object(String serStr) {
        byte[] mobileBytes = Base64.decode(serStr.getBytes(), 0);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        AdListResponse eb =null;
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            eb = (AdListResponse) ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eb;
    }

    /**
     * The user id names the preferences file, so each user keeps a separate cached response;
     * commit writes synchronously before returning.
     */
    private static void save(Context context, String uuid, AdListResponse adListResponse) {
        SharedPreferences share = context.getSharedPreferences(uuid, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        String json = Object2String(adListResponse);
        editor.putString(KEY_AD, json);
        editor.commit();
    }
    /**
     * Returns null when nothing has been saved for this user yet.
     */
    private static AdListResponse get(Context context, String uuid) {
        SharedPreferences share = context.getSharedPreferences(uuid, Activity.MODE_PRIVATE);
        String json = share.getString(KEY_AD, null);
        if (json != null) {
            return String2Object(json);
        }
        return null;
    }

    /**
     * Picks a banner when there is no stored rotation time or it belongs to another day; adJump
     * calls it only with a non-empty list, and cache_num is the stored index.
     */
    private static void startAgain(final Activity context, int cache_num, List<AdListBean> lists,String recycleSecond) {
        boolean isExistFavor = false;
        AdListBean favorBean = null;
        // Breaks at the first type-"5" banner; the else only runs before a match, so afterwards
        // isExistFavor is true exactly when favorBean is set.
        for (AdListBean bean :
                lists) {
            if (SCREEN_FOR_CARE.equals(bean.getBannerType())) {
                favorBean = bean;
                isExistFavor = true;
                break;
            } else {
                isExistFavor = false;
            }
        }

        if (isExistFavor) {
            // Start and end timestamps are strings parsed as epoch milliseconds, with both bounds
            // inclusive: start 1000, end 2000 and now 1500 passes, now 2001 fails.
            if (null != favorBean && !TextUtils.isEmpty(favorBean.getPic())
                    && System.currentTimeMillis() >= Long.parseLong(favorBean.getStartTimeStamp()) && System.currentTimeMillis() <= Long.parseLong(favorBean.getUselessTimeStamp())) {
                // Per-URL flag kept by HomeDataSpUtil; in this class only a successful download
                // sets it to true.
                boolean isShow = HomeDataSpUtil.getInstance().getAdWindowShowFlag(favorBean.getPic());
                // Same path that downloadPic writes to: the external storage root, then
                // /sjt/adscreen/, then the file name DownloadUtil derives from the URL.
                File picFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sjt/adscreen/" + DownloadUtil.get().getNameFromUrl(favorBean.getPic()));
                if (null!=picFile&&picFile.exists() && isShow) {
                    // The list size and recycleSecond are passed on to the ad screen along with
                    // the chosen banner and local image path.
                    context.startActivity(AdvertisementActivity.newIntent(context, favorBean, picFile.getAbsolutePath(),lists.size(),recycleSecond));
                } else {
                    Map<String, String> symbolMap = new HashMap<>();
                    String symbol = "shopHome";
                    symbolMap.put("symbol", symbol);
                    PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
                    // Navigation happens first and the download runs after it, so a missing image
                    // never delays the homepage and can be shown on a later launch.
                    downloadPic(favorBean.getPic());
                }
            } else {
                // A type-"5" banner that is outside its window or has no picture leads to the
                // homepage without changing the stored index.
                Map<String, String> symbolMap = new HashMap<>();
                String symbol = "shopHome";
                symbolMap.put("symbol", symbol);
                PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
            }
        } else {
            // Wraps an out-of-range index, e.g. stored 3 with 3 banners becomes 0.
            if (cache_num >= lists.size()) {
                cache_num = 0;
            }
            AdListBean currentBean = lists.get(cache_num);
            if (null != currentBean) {
                if (null != currentBean && !TextUtils.isEmpty(currentBean.getPic())
                        && System.currentTimeMillis() >= Long.parseLong(currentBean.getStartTimeStamp()) && System.currentTimeMillis() <= Long.parseLong(currentBean.getUselessTimeStamp())) {
                    boolean isShow = HomeDataSpUtil.getInstance().getAdWindowShowFlag(currentBean.getPic());
                    File picFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sjt/adscreen/" + DownloadUtil.get().getNameFromUrl(currentBean.getPic()));
                    if (null!=picFile&&picFile.exists() && isShow) {
                        context.startActivity(AdvertisementActivity.newIntent(context, currentBean, picFile.getAbsolutePath(),lists.size(),recycleSecond));
                    } else {
                        Map<String, String> symbolMap = new HashMap<>();
                        String symbol = "shopHome";
                        symbolMap.put("symbol", symbol);
                        PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
                        downloadPic(currentBean.getPic());
                    }
                } else {
                    // Stores the next index so the following launch tries the next banner; with 3
                    // banners and index 2 it stores 3, which the wrap above turns into 0.
                    UserUtils.setScreenBannerNum(context, UserUtils.getUserId(HyApplication.getApplication()), cache_num + 1);
                    Map<String, String> symbolMap = new HashMap<>();
                    String symbol = "shopHome";
                    symbolMap.put("symbol", symbol);
                    PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
                }
            } else {
                UserUtils.setScreenBannerNum(context, UserUtils.getUserId(HyApplication.getApplication()), cache_num + 1);
                Map<String, String> symbolMap = new HashMap<>();
                String symbol = "shopHome";
                symbolMap.put("symbol", symbol);
                PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
            }
        }
    }

    /**
     * Navigates right away from cached data and only then requests a fresh list, so a new response
     * affects the next call, not this one. An Activity is required because it starts activities
     * and backs the dialog callback.
     */
    public static void adJump(final Activity context) {
        AdListResponse adListResponse = get(context, UserUtils.getUserId(HyApplication.getApplication()));
        if (adListResponse != null) {
            AdListResponse.AdResponseBean adResponseBean =  adListResponse.getData();
            if(null!=adResponseBean){
                String recycleSecond= adResponseBean.getRecycleSecond();
               final List<AdListBean> adListBeanList = adResponseBean.getInfoList();
                if (adListBeanList != null && adListBeanList.size() > 0) {
                    String cache_currenttime = UserUtils.getScreenCurrentTime(context, UserUtils.getUserId(HyApplication.getApplication()));
                    int cache_num = UserUtils.getScreenBannerNum(context, UserUtils.getUserId(HyApplication.getApplication()));
                    // No stored rotation time for this user means rotation starts over in
                    // startAgain.
                    if (null == cache_currenttime || "".equals(cache_currenttime)) {
                        startAgain(context,cache_num,adListBeanList,recycleSecond);
                    } else {
                        // Wraps before indexing so get cannot go past the end of a list that
                        // shrank since the index was stored.
                        if (cache_num >= adListBeanList.size()) {
                            cache_num = 0;
                        }
                        // The stored time is epoch milliseconds as a string; if its calendar day
                        // matches today, the stored index is kept, otherwise startAgain is called.
                        if(DateUtils.isTwoStringDayEquals(DateUtils.formatMillisToDate(Long.parseLong(cache_currenttime)),DateUtils.formatMillisToDate(System.currentTimeMillis()))){
                            AdListBean currentBean = adListBeanList.get(cache_num);
                            if (null != currentBean && !TextUtils.isEmpty(currentBean.getPic())
                                    && System.currentTimeMillis() >= Long.parseLong(currentBean.getStartTimeStamp()) && System.currentTimeMillis() <= Long.parseLong(currentBean.getUselessTimeStamp())) {
                                boolean isShow = HomeDataSpUtil.getInstance().getAdWindowShowFlag(currentBean.getPic());
                                File picFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sjt/adscreen/" + DownloadUtil.get().getNameFromUrl(currentBean.getPic()));
                                if (null!=picFile&&picFile.exists() && isShow) {
                                    // Uses the same element as currentBean, so the banner that
                                    // passed the checks is the one shown.
                                    context.startActivity(AdvertisementActivity.newIntent(context, adListBeanList.get(cache_num), picFile.getAbsolutePath(),adListBeanList.size(),recycleSecond));
                                } else {
                                    Map<String, String> symbolMap = new HashMap<>();
                                    String symbol = "shopHome";
                                    symbolMap.put("symbol", symbol);
                                    PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
                                    downloadPic(currentBean.getPic());
                                }
                            }else{
                                // An invalid banner advances the stored index by one, as in
                                // startAgain, so the next launch tries the following banner.
                                UserUtils.setScreenBannerNum(context, UserUtils.getUserId(HyApplication.getApplication()), cache_num + 1);
                                Map<String, String> symbolMap = new HashMap<>();
                                String symbol = "shopHome";
                                symbolMap.put("symbol", symbol);
                                PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
                            }
                        }else{
                            startAgain(context,cache_num,adListBeanList,recycleSecond);
                        }
                    }
                } else {
                    // The cached list is empty, so there is no ad to show.
                    Map<String, String> symbolMap = new HashMap<>();
                    String symbol = "shopHome";
                    symbolMap.put("symbol", symbol);
                    PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);

                }
            }else{
                // The cached response has no data object.
                Map<String, String> symbolMap = new HashMap<>();
                String symbol = "shopHome";
                symbolMap.put("symbol", symbol);
                PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
            }
        } else {
            // No cached response yet, as on first run for this user, so the homepage opens
            // directly.
            Map<String, String> symbolMap = new HashMap<>();
            String symbol = "shopHome";
            symbolMap.put("symbol", symbol);
            PageSwitchUtils.goToActivityWithString(context, HomepageActivity.class, symbolMap);
        }
        // Runs after navigation on every call; the catch only covers exceptions thrown while
        // building or sending the request, while error responses go to onError.
        try {
            OkHttpUtils
                    .get("https://api.service.example/app/ad/adbanner")
                    .execute(new DialogCallback<AdListResponse>(context,false) {
                        @Override
                        public void onResponse(boolean isFromCache, AdListResponse adListResponse, Request request, @Nullable Response response) {
                            // A non-null response replaces the whole cached response, and then
                            // every picture in it is checked.
                            if (adListResponse != null) {
                                save(context, UserUtils.getUserId(HyApplication.getApplication()), adListResponse);
                                downloadPicList(adListResponse);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // Error handling is left to DialogCallback; the cache and show flags
                            // stay unchanged.
                            super.onError(isFromCache, call, response, e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes any old file and clears the flag before downloading, so the flag turns true only in
     * onDownloadSuccess and a half-written file is never shown. After a failure the flag stays
     * false, so adJump opens the homepage and retries the download.
     */
    private static void downloadPic(final String picPath) {
        if (!TextUtils.isEmpty(picPath)) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sjt/adscreen/" + DownloadUtil.get().getNameFromUrl(picPath));
            if (null != file && file.exists()) {
                FileUtils.deleteFile(file.getAbsolutePath());
            }
            HomeDataSpUtil.getInstance().setAdWindowShowFlag(picPath, false);
            DownloadUtil.get().download(picPath, "/sjt/adscreen/", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    Log.d("HOME_AD_WINDOW", "HOME_AD_SCREEN onDownloadSuccess");
                    HomeDataSpUtil.getInstance().setAdWindowShowFlag(picPath, true);
                }

                @Override
                public void onDownloading(int progress) {
                    Log.d("HOME_AD_WINDOW", "HOME_AD_SCREEN onDownloading " + progress);

                }

                @Override
                public void onDownloadFailed() {
                    Log.d("HOME_AD_WINDOW", "HOME_AD_SCREEN onDownloadFailed ");
                    HomeDataSpUtil.getInstance().setAdWindowShowFlag(picPath, false);
                }
            });
        }
    }

    /**
     * Downloads only what is not ready: a flag that is true with the file present is skipped,
     * while a false flag or a missing file triggers downloadPic. Example: banner A flagged true
     * with its file present is skipped; banner B flagged false is downloaded again even if a file
     * exists, since downloadPic deletes it first.
     */
    private static void downloadPicList(final AdListResponse adListResponse) {
        if (adListResponse.getData() != null && adListResponse.getData().getInfoList() != null
                && adListResponse.getData().getInfoList().size() > 0) {
            List<AdListBean> adListBeans = adListResponse.getData().getInfoList();
            for (AdListBean adListBean :
                    adListBeans) {
                final String picPath = adListBean.getPic();
                // picPath may be empty here; downloadPic then does nothing.
                boolean isShow = HomeDataSpUtil.getInstance().getAdWindowShowFlag(picPath);
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sjt/adscreen/" + DownloadUtil.get().getNameFromUrl(picPath));
                if (isShow) {
                    if (!(null != file && file.exists())) {
                        downloadPic(adListBean.getPic());
                    }

                } else {
                    downloadPic(adListBean.getPic());

                }
            }
        }
    }

}
