/*
 * Downloads and unpacks the face model archive unless the assets folder already holds a valid
 * copy, and shows progress meanwhile. onCreate builds the assets folder and the DownLoadProcessor.
 * onViewCreated checks the model config file's MD5 and either starts the processor with one zip
 * entry or finishes at once. Progress from the processor is posted to the UI thread: 100 finishes
 * the activity as a success and a negative value finishes it as a failure. The outcome goes to the
 * static downloadListener, which is cleared in onDestroy and is only notified while set.
 */
package com.dortefen.certify.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.certify.R;
import com.dortefen.certify.logic.FaceHelper;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.network.DownLoadOneTask;
import com.dortefen.certify.network.DownLoadProcessor;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;

public class DownLoadFragment extends AbsCertifyFragment implements View.OnClickListener {
    private FaceModel mFaceModel;
    private File mAssetsFolder;
    private File mCacheFolder;
    private final String mUrl = "https://cdn.example/certifyTencentFace/xzface20240311.zip";
    private ProgressBar mProgressBar;
    private TextView mTxt;
    private boolean mFinished = false;
    /**
     * Last progress seen; after a finished download the first resume sets it to -1, and the next
     * resume then finishes the activity.
     */
    public int mProgress = 0;
    private DownLoadProcessor mDownLoadProcessor;
    public static DownloadListener downloadListener;
    private boolean isPause = false;

    public DownLoadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.certify_fragment_download, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCacheFolder = getActivity().getCacheDir();
        mProgressBar = view.findViewById(R.id.cer_prg);
        mTxt = view.findViewById(R.id.txt_msg);
        // Only a fresh start begins a download; after a state restore nothing is started here.
        if (savedInstanceState == null) {
            // If the processor is already running, its listener and entries are left untouched.
            if (mDownLoadProcessor.isAlive()) {
                return;
            }
            mDownLoadProcessor.setDownLoadListener(new DownLoadProcessor.DownLoadListener() {
                @Override
                public void onChange(int progress, String msg) {
                    // Stored before posting so onResume sees the latest value; 100 also marks the
                    // download as finished.
                    mProgress = progress;
                    if (progress == 100) {
                        mFinished = true;
                    }
                    DownLoadFragment.this.setProgress(progress, msg);
                }

            });
            isPause = false;
            setText("更新组件");
            // If the config file already matches its MD5, the download is skipped and the listener
            // is told the assets are ready.
            if (!checkAssets(mAssetsFolder)) {
                DownLoadOneTask.DownLoadEntry entry = new DownLoadOneTask.DownLoadEntry();
                entry.url = mUrl;
                entry.folder = mCacheFolder;
                entry.unZipFolder = mAssetsFolder;
                // The expected MD5 goes to the processor with the archive URL, the cache folder
                // for the zip and the folder to unpack into.
                entry.md5 = "bad450816bd01708e7a6ebb9f1e5012f";
                mDownLoadProcessor.addDownloadEntry(entry);
                mDownLoadProcessor.start();
            } else {
                getActivity().finish();
                if (downloadListener != null) {
                    downloadListener.onDownloadFinish(true);
                }
            }
        }
    }

    private void setText(final String text) {
        // Posting through the view runs the update on the UI thread, whatever thread calls
        // setText.
        mTxt.post(new Runnable() {
            @Override
            public void run() {
                mTxt.setText(text);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after a completed download only resets state; a later resume with
        // negative progress finishes the activity.
        if (mFinished) {
            mFinished = false;
            mProgress = -1;
        } else if (mProgress < 0) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assets folder and the processor are built here because onViewCreated needs both
        // before any download starts.
        mFaceModel = FaceHelper.getInstance(null).getFaceModel();
        mAssetsFolder = new File(DownLoadProcessor.getAssets(getActivity()));
        mDownLoadProcessor = new DownLoadProcessor(getContext());
    }

    private void setProgress(final int progress, final String msg) {
        mTxt.post(new Runnable() {
            @Override
            public void run() {
                // Nothing is shown or reported once the fragment has left its activity or no
                // listener is set.
                if (getActivity() == null || downloadListener == null) {
                    return;
                } else if (progress < 0) {
                    getActivity().finish();
                    downloadListener.onDownloadFinish(false);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                    mTxt.setText(msg);
                    // At 100 the bar shows the final value, then the activity closes and the
                    // listener gets true.
                    if (progress == 100) {
                        getActivity().finish();
                        downloadListener.onDownloadFinish(true);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 10: {
                if (grantResults.length == 0) {
                // If request is cancelled, the result arrays are empty.
                    return;
                }
                // Only the first grant result of request 10 is checked; a denial shows a
                // camera-permission message in the text view.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    setText("相机权限未开启，无法完成人脸识别");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The static listener is cleared so it does not outlive this fragment, then the processor
        // is destroyed.
        downloadListener = null;
        super.onDestroy();
        mDownLoadProcessor.destroy();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        getActivity().onBackPressed();
    }

    public static boolean checkAssets(File assets) {
        // The assets count as valid only when the config file at the folder root matches its
        // expected MD5.
        File checkFile = new File(assets.getAbsolutePath() + "/yt_model_config.ini");
        return checkFile(checkFile, "b7cb3ec2d8f02d6bc386437b7fc7ebcc");
    }

    public static boolean checkFile(File checkFile, String md5) {
        String md5File = DownLoadOneTask.calculateMD5(checkFile);
        // A missing file fails through exists(), and the hex comparison ignores case.
        return checkFile.exists() && md5.equalsIgnoreCase(md5File);
    }

    public interface DownloadListener {
        void onDownloadFinish(boolean isFinish);
    }
}
