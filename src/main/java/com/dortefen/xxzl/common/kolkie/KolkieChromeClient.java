/*
 * Handles WebView page requests for file picking, media permissions, JavaScript alerts and console
 * output, using the activity held by the plugin manager's core plugin. To pick a file, it first
 * asks for camera and storage permissions. It then opens a chooser that offers image documents
 * and, when one can be set up, a camera capture into a temp file. The result comes back through
 * the plugin manager's map of callbacks keyed by request code. createIntent stores the photo's Uri
 * in a field before the chooser starts, and the result callbacks read that field later.
 */
package com.dortefen.xxzl.common.kolkie;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.xxzl.common.utils.PermissionCheck;
import com.dortefen.xxzl.common.widget.CommonAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class KolkieChromeClient extends WebChromeClient {

    /**
     * Supplies the activity through its core plugin, and routes activity results back to the
     * callbacks registered in startActivityForResult.
     */
    private PluginManager pluginManager;
    /**
     * Uri of the photo file that the most recent camera intent was told to write to. createIntent
     * sets it, and the result callbacks read it when the returned Intent carries no data Uri. It
     * is overwritten only when a new photo file is made.
     */
    private Uri captureUri;
    /**
     * PluginManager stores one callback per request code, so a second pending request that uses 89
     * replaces this one's callback.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 89;

    public KolkieChromeClient(PluginManager pluginManager) {
        this.pluginManager = pluginManager;
    }

    /**
     * Returns true, which tells WebView that this client will answer filePathCallback. On
     * RESULT_OK a picked document's Uri is sent, or captureUri if there is none. On any other
     * result code an empty array is sent. If permission is refused, null is sent.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            PermissionCheck.PermissionCallback permissionCallback = new PermissionCheck.PermissionCallback() {

                @Override
                public void onResult(boolean isSuccessful) {
                    if (isSuccessful) {
                        pluginManager.startActivityForResult(createIntent(), FILE_CHOOSER_REQUEST_CODE, new IActivityCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    // A camera capture that was given EXTRA_OUTPUT may return a
                                    // null Intent or one without data. That case falls through to
                                    // the captureUri branch.
                                    Uri result = data != null ? data.getData() : null;
                                    if (result != null) {
                                        filePathCallback.onReceiveValue(new Uri[]{result});
                                    } else if (captureUri != null) {
                                        filePathCallback.onReceiveValue(new Uri[]{captureUri});
                                    }
                                } else {
                                    // Cancel, or any other result code that is not RESULT_OK,
                                    // gives the page an empty array rather than null.
                                    filePathCallback.onReceiveValue(new Uri[0]);
                                }
                            }
                        });
                    } else {
                        // Permission refused: null tells WebView that no file was chosen.
                        filePathCallback.onReceiveValue(null);
                    }
                }
            };
            // CAMERA and WRITE_EXTERNAL_STORAGE are requested together, and the single flag passed
            // to the callback decides whether the chooser opens.
            PermissionCheck.checkAndrequestPermission(pluginManager.getKolkieCore().getActivity(),
                    permissionCallback, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }catch (Exception e){}
        return true;
    }

    /**
     * The one-argument and two-argument overloads both funnel into the three-argument form,
     * passing empty strings for the missing acceptType and capture.
     */
    public void openFileChooser(final ValueCallback<Uri> filePathCallback) {
        openFileChooser(filePathCallback, "");
    }

    /**
     * Single-Uri variant of the same flow. Unlike onShowFileChooser, it checks data before
     * resultCode. A returned Intent yields its data Uri, or null, whatever the result code. A null
     * Intent yields captureUri only on RESULT_OK.
     */
    @Override
    public void openFileChooser(final ValueCallback<Uri> filePathCallback, String acceptType, String capture) {

        try {
            PermissionCheck.PermissionCallback permissionCallback = new PermissionCheck.PermissionCallback() {
                @Override
                public void onResult(boolean isSuccessful) {
                    if (isSuccessful) {
                        pluginManager.startActivityForResult(createIntent(), FILE_CHOOSER_REQUEST_CODE, new IActivityCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (data != null) {
                                    Uri result = data != null ? data.getData() : null;
                                    if (result != null) {
                                        filePathCallback.onReceiveValue(result);
                                    } else {
                                        filePathCallback.onReceiveValue(null);
                                    }
                                } else {
                                    filePathCallback.onReceiveValue(resultCode == Activity.RESULT_OK ? captureUri : null);
                                }
                            }
                        });
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }
                }
            };
            PermissionCheck.checkAndrequestPermission(pluginManager.getKolkieCore().getActivity(),
                    permissionCallback, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } catch (Exception e) {}
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
        openFileChooser(filePathCallback, acceptType, "");
    }

    private Intent createIntent() {
        Intent chooser = null;
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intentCamera.resolveActivity(pluginManager.getKolkieCore().getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                Uri uri = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(photoFile);
                } else {
                    uri = FileProvider.getUriForFile(pluginManager.getKolkieCore().getActivity(),
                            pluginManager.getKolkieCore().getActivity().getPackageName() + ".xxzl.provider",
                            photoFile);
                }
                // Stored so the result callbacks can fall back to it when the camera returns no
                // data Uri.
                captureUri = uri;
                // Grants the camera app read and write access to the Uri so that it can write the
                // photo into it.
                intentCamera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intentCamera = null;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            Intent[] initialIntents;
            if (intentCamera != null) {
                initialIntents = new Intent[]{intentCamera};
            } else {
                initialIntents = new Intent[0];
            }
            chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
        } else {
            Intent intentContentSelection = new Intent(Intent.ACTION_GET_CONTENT);
            intentContentSelection.addCategory(Intent.CATEGORY_OPENABLE);
            intentContentSelection.setType("image/*");

            Intent[] intentArray;

            if (intentCamera != null) {
                intentArray = new Intent[]{intentCamera};
            } else {
                intentArray = new Intent[0];
            }
            chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, intentContentSelection);
            chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        }
        return chooser;
    }

    /**
     * Makes a uniquely named .jpg in an xxzl folder at the root of external storage.
     * createTempFile adds generated characters after the IMG_<millis> prefix, so a prefix of
     * IMG_123 yields something like IMG_123<digits>.jpg. If the folder cannot be used,
     * createTempFile throws IOException. createIntent catches that and leaves the camera out of
     * the chooser.
     */
    private File createImageFile() throws IOException {
        File galleryFolder = new File(Environment.getExternalStorageDirectory(), "xxzl");
        if (galleryFolder != null && !galleryFolder.exists()) {
            galleryFolder.mkdir();
        }

        File image = File.createTempFile("IMG_" + String.valueOf(System.currentTimeMillis()),
                ".jpg", galleryFolder);
        return image;
    }

    /**
     * Empty body: the geolocation callback is never invoked here.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

    }

    /**
     * Returning true marks each console message as handled, so WebView does not log it itself.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

    /**
     * Maps the page's requested capture resources to Android runtime permissions. It grants every
     * requested resource when the check succeeds and denies the whole request otherwise.
     */
    @Override
    public void onPermissionRequest(final PermissionRequest permissionRequest) {
        PermissionCheck.checkAndrequestPermission(pluginManager.getKolkieCore().getActivity(), new PermissionCheck.PermissionCallback() {
            @Override
            public void onResult(boolean isSuccessful) {
                if (isSuccessful) {
                    permissionRequest.grant(permissionRequest.getResources());
                } else {
                    permissionRequest.deny();
                }
            }
        }, toMediaPermissions(permissionRequest.getResources()));
    }

    /**
     * If the activity is finishing, the alert is confirmed at once so the page script is not left
     * waiting. Otherwise a one-button dialog is posted to the UI thread, and confirm runs when the
     * button is tapped. Returning true tells WebView that this client handles the JsResult.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
        if(pluginManager.getKolkieCore().getActivity().isFinishing()){
            result.confirm();
            return true;
        }
        pluginManager.getKolkieCore().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonAlertDialog alertDialog = new CommonAlertDialog(pluginManager.getKolkieCore().getActivity());
                alertDialog.setMessageText(message);
                alertDialog.setLeftButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WmdaAgent.onDialogClick(dialog, which);
                        result.confirm();
                    }
                });
                alertDialog.show();
            }
        });
        return true;
    }


    /**
     * Audio capture adds RECORD_AUDIO and CAMERA, and video capture adds CAMERA. Duplicates are
     * kept: the resources {audio, video} give [RECORD_AUDIO, CAMERA, CAMERA].
     */
    private static String[] toMediaPermissions(String... resources) {
        ArrayList<String> result = new ArrayList<>();
        for (String resource : resources) {
            switch (resource) {
                case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                    result.add(Manifest.permission.RECORD_AUDIO);
                    result.add(Manifest.permission.CAMERA);
                    break;
                case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                    result.add(Manifest.permission.CAMERA);
                    break;
                // Other resources need no runtime permission here
            }
        }
        return result.toArray(new String[0]);
    }

}
