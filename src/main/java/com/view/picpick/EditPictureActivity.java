/*
 * Hosts the picture editor screen and hands almost all of its work to the EditPictureModel made in
 * createModel. setContentView must run before init, because the model's init looks up the title
 * bar and the fragment container in that layout. The fragments call back into this activity for
 * the intent's position and picture path.
 */
package com.view.picpick;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.braretec.callback.PictureCallback;
import com.librarys.R;
import com.view.base.BaseActivity;

public class EditPictureActivity extends BaseActivity<EditPictureModel>{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_picture_layout);
        init();
    }

    public void init(){
        model.init();
        model.initTitleBar();
    }

    @Override
    public EditPictureModel createModel() {
        return new EditPictureModel(this);
    }

    public int getPosition(){
        // Returns -1 when the launching intent has no "position" extra.
        return this.getIntent().getIntExtra("position",-1);
    }

    public void getPicPath(PictureCallback callback){
        String url = this.getIntent().getStringExtra("url");
        // A value starting with "http" is downloaded through the model, and the callback fires
        // later. Any other value is taken as a local path and passed to the callback at once.
        if (url.startsWith("http")) {
            model.getImagePath(url, callback);
        } else {
            callback.get(url);
        }
    }

    public void showMosaic(){
        model.showMosaicPictureFragment();
    }

    public void showRotate(){
        model.showRotatePictureFragment();
    }

    public void showCut(){
        model.showCutPictureFragment();
    }

    public void cancelClick(View view){
        model.cancelClick();
    }

    public void okClick(View view){
        model.okClick();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The model handles the back key, stepping back to rotate or closing the screen.
        return model.onKeyUp(keyCode,event);
    }

}
