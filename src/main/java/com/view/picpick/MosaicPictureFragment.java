/*
 * Mosaic step of the picture editor. When its view is created, it asks the activity for a local
 * picture path, compresses that picture with CompressImageUtil and loads the compressed file into
 * MosaicView. okButton saves the mosaic and, only if saving succeeds, posts an SJTEditPicEvent
 * with the output path, the original path, the activity's position and the id argument, then
 * closes the editor.
 */
package com.view.picpick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braretec.callback.PictureCallback;
import com.librarys.R;
import com.utils.CompressImageUtil;
import com.utils.eventbus.SJTEditPicEvent;
import com.view.base.BaseFragment;
import com.view.base.BaseModel;

import org.greenrobot.eventbus.EventBus;

public class MosaicPictureFragment extends BaseFragment<BaseModel> {

    private EditPictureActivity context;
    private MosaicView mosaicView;
    private View view;
    private String picPath;
    int id;

    public MosaicPictureFragment() {
    }

    public MosaicPictureFragment(EditPictureActivity context){
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mosaic_layout, container, false);
        mosaicView = (MosaicView) view.findViewById(R.id.mosaic_picture_layout);

        // The no-argument constructor leaves context null, so the hosting activity is cast to
        // EditPictureActivity instead.
        if (context == null) context = (EditPictureActivity) getActivity();
        context.getPicPath(new PictureCallback() {
            @Override
            public void get(String picPath) {
                // Keeps the uncompressed path; the posted event reports this path and not the
                // compressed one.
                MosaicPictureFragment.this.picPath = picPath;
                CompressImageUtil compressImageUtil = new CompressImageUtil(getActivity());
                compressImageUtil.compress(picPath, new CompressImageUtil.CompressListener() {
                    @Override
                    public void onCompressSuccess(String imgPath) {
                        mosaicView.setSrcPath(imgPath);
                    }

                    @Override
                    public void onCompressFailed(String imgPath, String msg) {

                    }
                });
            }
        });

        // Requires arguments; EditPictureModel sets a bundle with "id" before it adds this
        // fragment.
        id = getArguments().getInt("id");
        return view;
    }

    public void okButton(){
        if (mosaicView.save()) {
            EventBus.getDefault().post(new SJTEditPicEvent(mosaicView.getOutPath(), picPath, context.getPosition(), id));
            context.finish();
        }
    }

    @Override
    protected BaseModel createModel() {
        // This fragment uses no model.
        return null;
    }
}
