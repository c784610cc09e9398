/*
 * Controls the picture editor's three fragments (rotate, mosaic and cut), one of which is
 * mFragment, the fragment currently shown in edit_picture_fragment. init reads the id extra,
 * creates all three and adds the rotate fragment first. Switching hides the current fragment and
 * adds or shows the target, giving it id as an argument. Cancel and back return to rotate, or
 * close the screen when rotate is already showing, and OK goes to the visible fragment's okButton.
 * Remote pictures are downloaded by GetImageCacheTask and copied to a new file before the stored
 * callback gets the local path.
 */
package com.view.picpick;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.braretec.callback.PictureCallback;
import com.librarys.R;
import com.utils.Constant;
import com.utils.StringUtil;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;

import java.io.File;

public class EditPictureModel extends BaseModel {
    private EditPictureActivity context;
    private TitleBar titleBar;
    private Fragment mFragment;
    private RotatePictureFragment rotatePictureFragment;
    private MosaicPictureFragment mosaicPictureFragment;
    private CutPictureFragment cutPictureFragment;
    /**
     * Read from the intent's "id" extra with 0 as the default, then handed to each fragment in its
     * arguments.
     */
    private int id;
    private String imagePath;
    private PictureCallback callback;

    public EditPictureModel(EditPictureActivity context) {
        this.context = context;
    }

    public void init(){
        // id must be set before createFragmentManagerAndShow puts it into the first fragment's
        // arguments.
        id = context.getIntent().getIntExtra("id", 0);
        titleBar = (TitleBar) context.findViewById(R.id.tb_edit_title);
        createFragment();
        createFragmentManagerAndShow();
    }

    public void initTitleBar(){
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle("图片编辑器");
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    public void createFragment(){
        rotatePictureFragment = new RotatePictureFragment(context);
        mosaicPictureFragment = new MosaicPictureFragment(context);
        cutPictureFragment = new CutPictureFragment(context);
        // Rotate is the starting fragment, and cancelClick treats it as the home step.
        mFragment = rotatePictureFragment;
    }

    public void createFragmentManagerAndShow(){
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        mFragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.edit_picture_fragment, mFragment).commit();
    }

    public void showMosaicPictureFragment(){
        switchFragment(mosaicPictureFragment);
    }

    public void showRotatePictureFragment(){
        switchFragment(rotatePictureFragment);
    }

    public void showCutPictureFragment(){
        switchFragment(cutPictureFragment);
    }

    private void switchFragment(Fragment fragment){
        // Selecting the fragment that is already visible does nothing, so it is never hidden and
        // shown in the same transaction.
        if (mFragment != fragment) {
            isNotShowing(fragment);
        }
    }

    private void isNotShowing(Fragment fragment){
        judgeFragmentAdded(fragment);
        // mFragment changes only after the transaction, because judgeFragmentAdded hides the old
        // mFragment.
        mFragment = fragment;
    }

    private void judgeFragmentAdded(Fragment fragment){
        // Arguments are set only on the first add; a fragment that is already added keeps its
        // bundle and is only shown.
        if (!fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            fragment.setArguments(bundle);
            context.getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.edit_picture_fragment, fragment).commit();
        } else {
            context.getSupportFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
        }
    }

    public void cancelClick(){
        if (mFragment != rotatePictureFragment) {
            switchFragment(rotatePictureFragment);
        } else {
            context.finish();
        }
    }

    public void okClick(){
        // mFragment is a single object, so at most one of these three checks matches.
        if (mFragment == rotatePictureFragment) {
            rotatePictureFragment.okButton();
        }

        if (mFragment == mosaicPictureFragment) {
            mosaicPictureFragment.okButton();
        }

        if (mFragment == cutPictureFragment) {
            cutPictureFragment.okButton();
        }
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events, so a held back key acts only once;
        // returning true marks the event as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK &&  event.getRepeatCount() == 0) {
            cancelClick();
            return true;
        }
        return false;
    }

    public void getImagePath(String imageUrl, PictureCallback callback){
        // When called from the main thread, onPostExecute runs after this method returns, so
        // callback is set by then. A second call replaces callback, and both tasks would then
        // deliver to the newer one.
        new GetImageCacheTask(context).execute(imageUrl);
        this.callback = callback;
    }

    private class GetImageCacheTask extends AsyncTask<String, Void, File> {
        private final Context context;

        public GetImageCacheTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            try {
                // get() blocks the background thread until Glide has the full-size file in its
                // cache; any exception becomes null.
                return Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            // When the download fails, the callback is never called and the editor closes.
            if (result == null) {
                EditPictureModel.this.context.finish();
                return;
            }
            String path = result.getPath();
            // The file is named by a millisecond timestamp under Constant.IMAGEDIR, so the editor
            // works on its own copy and not on the cache file.
            imagePath = Constant.IMAGEDIR + System.currentTimeMillis() + ".jpg";
            StringUtil.copyFile(path, imagePath);
            callback.get(imagePath);
        }
    }

}
