/*
 * Shows the picture handed over by the host EditPictureActivity and lets the user rotate it in
 * 90-degree steps, or hand off to the activity's mosaic or crop screens. The path arrives through
 * an asynchronous callback, and only then is the image loaded and the buttons wired. On saving, a
 * rotated JPEG is written under a timestamped name, an SJTEditPicEvent is posted on EventBus and
 * the activity is closed.
 */
package com.view.picpick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.braretec.callback.PictureCallback;
import com.librarys.R;
import com.utils.Constant;
import com.utils.eventbus.SJTEditPicEvent;
import com.view.base.BaseFragment;
import com.view.base.BaseModel;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:旋转图片
 */

public class RotatePictureFragment extends BaseFragment<BaseModel> implements View.OnClickListener{

    /**
     * Set by the one-argument constructor, or taken from the host activity in onCreateView when
     * the system recreates the fragment. onCreateView calls into it straight away.
     */
    private EditPictureActivity context;
    private TextView anglePicture;//旋转
    private TextView mosaicPicture;//马赛克
    private TextView cutPicture;//裁剪
    private ImageView pictureLayout;//图面
    /**
     * Read from the fragment arguments under "id" and sent on unchanged in the saved-picture
     * event.
     */
    int id_2 ;
    /**
     * Total rotation in degrees: each tap adds 90 and nothing lowers it, so only its remainder
     * modulo 360 matters when saving.
     */
    private int angleTag;
    private View view;
    private String picPath;
    /**
     * Written by saveImage and checked by savePicture straight after the call.
     */
    private boolean saveFailed;
    public RotatePictureFragment() {
    }

    @SuppressLint("ValidFragment")
    public RotatePictureFragment(EditPictureActivity taskActivity) {
        this.context = taskActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.rotate_picture_layout, container, false);
        pictureLayout = (ImageView) view.findViewById(R.id.picture_layout);
        anglePicture = (TextView) view.findViewById(R.id.angle_picture);
        mosaicPicture = (TextView) view.findViewById(R.id.mosaic_picture);
        cutPicture = (TextView) view.findViewById(R.id.cut_picture);
        if (context == null) context = (EditPictureActivity) getActivity();
        // picPath is set only inside this callback, so the image is not shown and the buttons do
        // nothing until the activity supplies the path.
        context.getPicPath(new PictureCallback() {
            @Override
            public void get(String n) {
                picPath = n;

                otherMethd();

            }
        });


        // Expects the fragment to have been given arguments that hold an int under "id".
        id_2 = getArguments().getInt("id");

        return view;

    }

    private void otherMethd(){

        try {

            if (context!=null)
            {
                Glide.with(context).load(picPath).into(pictureLayout);
                setOnClickListener();
            }

        }catch (Exception e)
        {
        }


    }


    public void setOnClickListener() {
        anglePicture.setOnClickListener(this);
        mosaicPicture.setOnClickListener(this);
        cutPicture.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);

        int id = v.getId();
        if (id == R.id.angle_picture) {
            // The image is reloaded from the original file with the whole angle, not turned again
            // from what is on screen. For example, three taps load it rotated by 270.
            angleTag+=90;
            Glide.with(getActivity()).load(picPath) .transform(new GlideRotateTransform(getActivity()))
                    .into(pictureLayout);
        } else if (id == R.id.mosaic_picture) {
            context.showMosaic();
        } else if (id == R.id.cut_picture) {
            //裁剪
            context.showCut();
        }

    }

    /**
     * Glide transformation that rotates the decoded bitmap by a fixed angle.
     */
    public class GlideRotateTransform extends BitmapTransformation {
        private float rotateAngle = 0f;

        public GlideRotateTransform(Context context, float rotateAngle) {
            super(context);
            this.rotateAngle = rotateAngle;
        }

        public GlideRotateTransform(Context context) {
            // Takes the current angleTag when the transform is built, so later taps need a new
            // instance.
            this(context, angleTag);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateAngle);
            // With filtering on, the output is sized to the rotated bounds, so 90 or 270 degrees
            // swaps width and height.
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }

        @Override
        public String getId() {
            // Putting the angle in the id keeps Glide's cached results for different angles apart,
            // e.g. 180 gives the class name followed by "180.0".
            return getClass().getName() + rotateAngle;
        }
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    public void okButton(){
        savePicture();
    }

    /**
     * 保存图片
     */
    public void savePicture() {
        // An angle such as 0 or 360 leaves the picture unchanged, so nothing is written, no event
        // is posted and the activity stays open.
        if (angleTag%360!=0)
        {
            String savePath =Constant.IMAGEDIR + System.currentTimeMillis() + ".jpg";
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            bitmap = rotaingImageView(angleTag,bitmap);
            saveImage(bitmap,savePath,50);
            // When writing fails, no event is posted and the activity is not closed.
            if (saveFailed) return;

            EventBus.getDefault().post(new SJTEditPicEvent(savePath,picPath,context.getPosition(),id_2));
            context.finish();

        }
    }

    public Bitmap rotaingImageView(int angle , Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();;
        matrix.postRotate(angle);
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**按质量压缩,并保存到本地*/
    public void saveImage(Bitmap bitmap, String filePath, int quality) {
        // Cleared first so that a failure from an earlier call does not carry over.
        saveFailed = false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            // The bitmap is recycled after compressing, so callers must not use it again.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) saveFailed = true;
            out.flush();
            if (!bitmap.isRecycled()){
                bitmap.recycle();   //回收bitmap空间
                System.gc();        //通知系统回收
            }
        } catch (Exception e) {
            saveFailed = true;
        } finally {
            if (out != null) {
                try {
                    // Closing happens in finally, and a failure to close also counts as a failed
                    // save.
                    out.close();
                } catch (Exception e) {
                    saveFailed = true;
                }
            }
        }


    }
}
