package com.view.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.utils.eventbus.SJTEditPicListEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图页面：列出相册中的图片，点选后按完成发出 SJTEditPicListEvent。只打开相机时交给系统相机拍照，
 * 拍到的图片即为结果。
 */
public class ImageSelectorActivity extends Activity {

    private static final int REQUEST_CAMERA = 100;
    private static final String KEY_CAMERA_FILE = "camera_file";

    private final List<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private boolean multi;
    private int count;
    private int id;
    private File cameraFile;
    private Button doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        multi = intent.getBooleanExtra(ImageSelector.EXTRA_MULTI, false);
        count = intent.getIntExtra(ImageSelector.EXTRA_COUNT, 9);
        id = intent.getIntExtra(ImageSelector.EXTRA_ID, 0);
        selected = intent.getStringArrayListExtra(ImageSelector.EXTRA_ORIGIN);
        if (selected == null) {
            selected = new ArrayList<>();
        }
        if (intent.getBooleanExtra(ImageSelector.EXTRA_CAMERA_ONLY, false)) {
            String savedPath = savedInstanceState != null ? savedInstanceState.getString(KEY_CAMERA_FILE) : null;
            if (savedPath != null) {
                cameraFile = new File(savedPath);
            } else {
                openCamera();
            }
            return;
        }
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(intent.getIntExtra(ImageSelector.EXTRA_SPAN_COUNT, 3));
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, itemId) -> toggle(images.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWith(selected));
        root.addView(doneButton);
        setContentView(root);
        updateDoneButton();
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(String path) {
        if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= count) {
            Toast.makeText(this, "最多选择" + count + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + count + ")");
    }

    private void openCamera() {
        File dir = getExternalFilesDir(null);
        cameraFile = new File(dir != null ? dir : getFilesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            ArrayList<String> shot = new ArrayList<>(selected);
            shot.add(cameraFile.getAbsolutePath());
            finishWith(shot);
        } else {
            finish();
        }
    }

    private void finishWith(ArrayList<String> result) {
        EventBus.getDefault().post(new SJTEditPicListEvent(result, id));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / ((GridView) parent).getNumColumns() : 240;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = images.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            view.setImageBitmap(BitmapFactory.decodeFile(path, options));
            // 选中的图片加一层半透明的遮罩
            view.setColorFilter(selected.contains(path) ? Color.argb(120, 255, 85, 46) : Color.TRANSPARENT);
            return view;
        }
    }
}
