/*
 * Holds the current media selection for a gallery picker and publishes it through the LiveData
 * mSelectedFileInfos, which addItem, deleteItem and updateSelectedFileInfos post to after changing
 * the backing list. isCanAddMedia runs an ordered chain of limit checks on a candidate video and
 * returns a numeric code, and its total-duration check also records its result for
 * isAllDurationTooLarge. mFileInfosType is a 0/1 flag that add and delete toggle. getMaterialList
 * wraps a MaterialListRequest and reports its outcome through OnRequestCallback.
 */
package com.example.zenvelor.selectview;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.wbvideo.event.RefreshSelectedCountEvent;
import com.zenvelor.editor.EditorUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.VideoLimitUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.editor.bean.MaterialListResult;
import com.dortefen.wbvideoandroidapp.editor.network.MaterialListRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GalleryPickerViewModel extends ViewModel {
    private static final String TAG = "GalleryPickerViewModel";
    /**
     * After add or delete this holds the same list object as mCurrentFileInfos, so observers see
     * the live list rather than a snapshot.
     */
    public MutableLiveData<ArrayList<FileInfo>> mSelectedFileInfos = new MutableLiveData<>();
    /**
     * Backing list for the selection; updateSelectedFileInfos replaces it wholesale when given a
     * non-null list.
     */
    private ArrayList<FileInfo> mCurrentFileInfos = new ArrayList<>();
    private int mFileInfosType = 0;
    /**
     * Written only inside allDurationTooLarge, so it keeps its old value until isCanAddMedia gets
     * past all earlier checks.
     */
    private boolean allDurationTooLarge = false;

    public ArrayList<FileInfo> getMediaList() {
        return mCurrentFileInfos;
    }

    /**
     * Flips mFileInfosType between 0 and 1 when the item type matches the flag. The item is added
     * after those already chosen.
     */
    public boolean addItem(FileInfo fileInfo, String sourceType) {
        if (fileInfo.getType() == 0 && mFileInfosType == 0) {
            mFileInfosType = 1;
        } else if (fileInfo.getType() == 1 && mFileInfosType == 1) {
            mFileInfosType = 0;
        }
        fileInfo.setSourceType(sourceType);
        Log.d(TAG, "addItem: " + mFileInfosType);
        // ArrayList.add always returns true and duplicates are not rejected here; isHaveInfo is
        // the path-based membership test.
        boolean result = mCurrentFileInfos.add(fileInfo);
        // setValue stores a non-null list right away so getValue is not null before the later
        // postValue arrives; setValue must run on the main thread.
        if (mSelectedFileInfos.getValue() == null) {
            mSelectedFileInfos.setValue(new ArrayList<FileInfo>());
        }
        // postValue delivers on the main thread later, and several posts made before then collapse
        // into the last one.
        mSelectedFileInfos.postValue(mCurrentFileInfos);
        return result;
    }

    /**
     * Toggles the flag before searching, so mFileInfosType changes even when nothing matches and
     * false is returned.
     */
    public boolean deleteItem(FileInfo fileInfo, String sourceType) {
        if (fileInfo.getType() == 0 && mFileInfosType == 0) {
            mFileInfosType = 1;
        } else if (fileInfo.getType() == 1 && mFileInfosType == 1) {
            mFileInfosType = 0;
        }
        // A null or empty path skips the search and the method returns false.
        if (!TextUtils.isEmpty(fileInfo.getFilePath())) {
            int index = -1;
            for (int i = 0; i < mCurrentFileInfos.size(); i++) {
                // Matches on file path, not object identity, so a different FileInfo with the same
                // path removes the stored entry; only the first match is removed.
                if (fileInfo.getFilePath().equals(mCurrentFileInfos.get(i).getFilePath())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                // The source type is set on the argument, not on the list element being removed.
                fileInfo.setSourceType(sourceType);
                mCurrentFileInfos.remove(index);
                if (mSelectedFileInfos.getValue() == null) {
                    mSelectedFileInfos.setValue(new ArrayList<FileInfo>());
                }

                mSelectedFileInfos.postValue(mCurrentFileInfos);

                return true;
            }
        }
        return false;
    }


    public void updateSelectedFileInfos(ArrayList<FileInfo> fileInfo) {
        // A null argument keeps the current list, but the event still fires and null is still
        // posted to observers.
        if (fileInfo != null) {
            mCurrentFileInfos = fileInfo;
        }
        EventBus.getDefault().post(new RefreshSelectedCountEvent());
        mSelectedFileInfos.postValue(fileInfo);
    }

    public boolean isHaveInfo(FileInfo fileInfo) {
        boolean isHave = false;
        for (FileInfo info : mCurrentFileInfos) {
            // Membership is by path equality; a stored entry with a null path would throw here.
            if (info.getFilePath().equals(fileInfo.getFilePath())) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    public int getFileInfosType() {
        return mFileInfosType;
    }

    /**
     * 本地视频
     *
     * @param isCanRefresh 是否是刷新
     * @param info
     * @return VIDEO_IS_OK = 0;                  // 视频可以添加
     * VIDEO_DURATION_TOO_LARGE = 1;       // 视频时长过长
     * VIDEO_DURATION_TOO_LOW = 2;         // 视频时长过低
     * VIDEO_TOTAL_LIMIT = 3;              // 数量过多
     * VIDEO_UNSUPPORT_ENCODING = 4;       // 视频无法解析
     * VIDEO_SIZE_TOO_LARGE = 5;           // 视频尺寸过大
     * VIDEO_ALL_DURATION_TOO_LARGE = 6;   // 全部视频时长过大
     */
    public int isCanAddMedia(boolean isCanRefresh, FileInfo info, long currentVideoDuration, String source) {
        long singleDuration = info.getDuration();
        int type;
        // Checks run in this order and the first one that fails sets the code. For example, with
        // the list already at the maximum count, a video that is also too long still returns 3.
        if (mCurrentFileInfos.size() >= VideoLimitUtil.getMaxMediaCount(source)) {
            type = 3;
        } else if (singleDurationTooLarge(singleDuration)) {
            type = 1;
        } else if (info.getDuration() < 400) {
            type = 2;
        } else if (!isSupportEncoding(info)) {
            type = 4;
        } else if (!checkVideoSize(isCanRefresh, info, info.getWidth(), info.getHeight())) {
            type = 5;
        } else if (allDurationTooLarge(info.getDuration(), currentVideoDuration)) {
            type = 6;
        } else if (isResolutionTooLarge(info)) {
            type = 7;
        } else if (VideoLimitUtil.EVERY_DAY_LIMIT == 0) {
            type = 8;
        } else if (VideoLimitUtil.TOTAL_LIMIT == 0) {
            type = 9;
        } else {
            type = 0;
        }
        Log.e(TAG, "isCanAddMedia: " + type);
        return type;
    }


    /**
     * 选择的视频单个时长是否大于上限
     *
     * @return boolean
     */
    private boolean singleDurationTooLarge(long singleDuration) {
        return singleDuration > VideoLimitUtil.SINGLE_MAX_DURATION;
    }

    /**
     * 选择的视频时长是否超过总时长上限
     *
     * @return boolean
     */
    private boolean allDurationTooLarge(long singleDuration, long allDuration) {
        // Sums the candidate, the caller's duration and every selected item. For example, 12000 +
        // 10000 + 9000 = 31000, which is over 30000, so the result is true.
        allDuration = allDuration + singleDuration;
        for (FileInfo info : mCurrentFileInfos) {
            allDuration += info.getDuration();
        }
        if (allDuration > 30 * 1000L) {
            allDurationTooLarge = true;//超过最大时长30s
            return true;
        }
        allDurationTooLarge = false;//没超过最大时长30s
        return false;
    }

    /**
     * 选择的视频尺寸是否超过上限
     *
     * @return boolean
     */
    private boolean isResolutionTooLarge(FileInfo info) {
        // Either dimension at or above its maximum counts as too large.
        if (info.getWidth() >= VideoLimitUtil.MAX_RESOLUTION_WIDTH) {//超过最大宽度
            return true;
        } else {
            if (info.getHeight() >= VideoLimitUtil.MAX_RESOLUTION_HEIGHT) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 这里只检查了视频编码是否支持，其他类型我们无法真正的判断
     *
     * @return boolean
     */
    private boolean isSupportEncoding(FileInfo fileInfo) {
        boolean isSupportVideo = true;
        //1、编码是否可以解析
        boolean support = EditorUtils.isSupportCodec(fileInfo.getFilePath());
        if (!support) {
            isSupportVideo = false;
        }
        return isSupportVideo;
    }

    /**
     * 视频文件是否符合要求
     *
     * @param isCanRefresh
     * @param mediaInfo
     * @param videoWidth
     * @param videoHeight
     * @return
     */
    private boolean checkVideoSize(boolean isCanRefresh, FileInfo mediaInfo, int videoWidth, int videoHeight) {
        boolean canRelease = false;
        // A refresh skips the file-size check entirely.
        if (isCanRefresh) {// 判断是否是刷新操作
            canRelease = true;
        } else {
            // Float.parseFloat throws NumberFormatException for a non-numeric size string and
            // NullPointerException for null. Above the limit, canRelease stays false.
            if (getGBSize(Float.parseFloat(mediaInfo.getFileSize())) > VideoLimitUtil.SINGLE_MAX_SIZE) { // 超出大小上限的视频

            } else {
                canRelease = true;
            }
        }
        return canRelease;
    }

    public boolean isAllDurationTooLarge() {
        return allDurationTooLarge;
    }


    public void getMaterialList(String pn, String size, final OnRequestCallback<MaterialListResult> callback) {
        new MaterialListRequest(pn, size).getData(new BaseRequestAsyncService.RequestResponse<MaterialListResult>() {
            @Override
            public void onSuccess(int errorNo, String errorMsg, MaterialListResult resultBean) {
                // Only errorNo 0 counts as success; any other value still passes resultBean on,
                // with the literal message "false".
                if (errorNo == 0) {
                    callback.onResult(resultBean, true, "");
                } else {
                    callback.onResult(resultBean, false, "false");
                }
            }
        });
    }

    public interface OnRequestCallback<T> {
        void onResult(T t, boolean succeed, String errorMsg);
    }

    /**
     * Divides by 1024 twice. For example, 2097152 becomes 2.0.
     */
    public static float getGBSize(float size) {
        return size / 1024 / 1024;
    }
}
