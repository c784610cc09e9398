/*
 * Lets the user crop the picture being edited to a 3:4, 4:3 or 16:9 frame with the system crop
 * activity, shows the cropped image, and on confirmation broadcasts the result and closes the host
 * activity. The host activity supplies the source path through a callback in onCreateView, and the
 * picture is shown with Glide. A button click goes to startPhotoZoom, which builds the crop
 * intent; getTempUri picks a fresh output file and stores its path in picName. onActivityResult
 * decodes that file and sets hasCut, and okButton only posts the event when hasCut is true.
 */
package com.view.picpick;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.braretec.callback.PictureCallback;
import com.librarys.R;
import com.utils.eventbus.SJTEditPicEvent;
import com.view.base.BaseFragment;
import com.view.base.BaseModel;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CutPictureFragment extends BaseFragment<BaseModel> implements View.OnClickListener {

    private TextView verticalButton;
    private TextView horizontalButton;
    private TextView horizontal169Button;
    private ImageView pictureLayout;
    private View view;


    private static final int CROP = 2;
    private static final int CROP_PICTURE = 3;
    private Uri mTempUri;


    private EditPictureActivity context;
    private String picPath;
    private String picName;
    private String mTempPath;
    int pictureId;


    /**
     * True only after the most recent crop returned RESULT_OK; okButton does nothing while it is
     * false.
     */
    private boolean hasCut = false;

    @Override
    protected BaseModel createModel() {
        return null;
    }


    public CutPictureFragment() {
    }

    public CutPictureFragment(EditPictureActivity context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Overwrites any activity passed to the constructor, so the host must be an
        // EditPictureActivity or this cast fails.
        this.context = (EditPictureActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cut_picture_layout, container, false);
        verticalButton = view.findViewById(R.id.cut_vertical);
        horizontalButton = view.findViewById(R.id.cut_horizontal);
        horizontal169Button = view.findViewById(R.id.cut_horizontal169);
        pictureLayout = view.findViewById(R.id.cut_picture_layout);
        // picPath stays null until the host calls back, and onClick ignores taps until then.
        context.getPicPath(new PictureCallback() {
            @Override
            public void get(final String path) {
                picPath = path;
                Glide.with(context).load(picPath).into(pictureLayout);
            }
        });

        verticalButton.setOnClickListener(this);
        horizontalButton.setOnClickListener(this);
        horizontal169Button.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Needs an arguments bundle; getInt gives 0 when "id" is absent.
        pictureId = bundle.getInt("id");

        return view;
    }

    public void okButton() {
        if (hasCut) {
            // Sends both the cropped file (picName) and the original path (picPath), with the
            // host's position and the picture id.
            EventBus.getDefault().post(new SJTEditPicEvent(picName, picPath,
                    context.getPosition(), pictureId));
            context.finish();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (picPath == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.cut_vertical) {
            // Each button passes its aspect ratio and a matching output size, for example 3:4
            // cropped to 600x800.
            startPhotoZoom(picPath, 3, 4, 600, 800);
        } else if (viewId == R.id.cut_horizontal) {
            startPhotoZoom(picPath, 4, 3, 800, 600);
        } else if (viewId == R.id.cut_horizontal169) {
            startPhotoZoom(picPath, 16, 9, 800, 450);
        }
    }

    public void startPhotoZoom(String path, int tempx, int tempy, int tempxDistance, int tempyDistance) {
        //此方法调系统截图功能，这个系统是要看状况的，所以实际效果会与我们的代码显示差异
        Intent intent = new Intent("com.android.camera.action.CROP");
        //开启裁剪
        intent.putExtra("crop", "true");
        //X方向上的缩放比例
        intent.putExtra("aspectX", tempx);
        //Y方向上的缩放比例
        intent.putExtra("aspectY", tempy);
        //X方向上输出的大小
        intent.putExtra("outputX", tempxDistance);
        //Y方向上输出的大小
        intent.putExtra("outputY", tempyDistance);

        // The crop is written to the EXTRA_OUTPUT file rather than returned as a bitmap in the
        // result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);

        // From API 24, file URIs cannot be shared with another app, so the source goes through
        // FileProvider with read and write grants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri path1 = FileProvider.getUriForFile(context, "com.soldavik.fileprovider", new File(path));//获取图片的uri
            // Called in both branches before EXTRA_OUTPUT is set; it also replaces picName, which
            // onActivityResult reads back.
            mTempUri = getTempUri();
            intent.setDataAndType(path1, "image/*");//设置intent的数据源
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读取权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//写入权限
            // Putting the output URI in ClipData lets the URI permission flags cover the output
            // file as well as the source.
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, mTempUri));
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            mTempUri = getTempUri();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempUri);
        startActivityForResult(intent, CROP_PICTURE);

    }


    /**
     * 统一的拍照、截取uri
     */
    protected Uri getTempUri() {
        // Uses the app-specific pictures directory. The timestamp gives each crop its own file
        // name.
        String targetPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        picName = new File(targetPath, "hyappcrop" + System.currentTimeMillis() + ".jpg").getPath();
        // Output uses a content URI only from API 24 and when the product is not "A59m";
        // otherwise it uses a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !"A59m".equals(Build.PRODUCT)) {
            return FileProvider.getUriForFile(context, "com.soldavik.fileprovider", new File(picName));
        } else {
            return Uri.fromFile(new File(picName));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CROP_PICTURE://裁剪后获取到相应的图片
                    hasCut = true;
                    // Reads the file named when the crop started, not the result intent, because
                    // return-data is false.
                    Bitmap bitmap = BitmapFactory.decodeFile(picName);
                    pictureLayout.setImageBitmap(bitmap);
                    break;
            }
        } else {
            // Any result other than OK, such as a cancel, clears hasCut, even after an earlier
            // crop succeeded.
            hasCut = false;
        }

    }
}
