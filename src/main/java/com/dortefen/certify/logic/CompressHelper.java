/*
 * Runs an image compression in a bound service while a progress display is shown, then hands the
 * compressed file's path to the caller or shows an alert. compress binds PicService through the
 * application context and, once connected, calls the remote start with the source path and an
 * ICompressInterface callback. That callback's onFinish is reposted to the activity's UI thread,
 * where the service is unbound, the result is delivered and the display is closed. The same
 * ParseFull object goes to both onPreExecute and onPostExecute so that the display calls pair up.
 */
package com.dortefen.certify.logic;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dortefen.certify.ICompressInterface;
import com.dortefen.certify.IRemote;
import com.dortefen.certify.PicService;
import com.dortefen.certify.fragment.AbsCertifyFragment;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.util.FileUtils;

import okhttp3.HttpUrl;

public class CompressHelper {

  public static void compress(final AbsCertifyFragment fragment,
                              final String bitmapPath, final OnCompressListener listener) {
    // With no activity attached there is nothing to host the display or to bind from, so nothing
    // starts and the listener is never called.
    if (fragment.getActivity() == null) {
      return;
    }

    FileUtils.getBitmapSize(bitmapPath);
    final ParseFull parseFull =
        new ParseFull.ParseBuilder(fragment.getContext())
            .url(HttpUrl.parse("http://company.example"))
            .get()
            .build();

    final DialogNetDisplay mDialogNetDisplay = new DialogNetDisplay(fragment.getActivity());
    mDialogNetDisplay.onPreExecute(parseFull);

    final Activity activity = fragment.getActivity();
    final Context appContext = activity.getApplicationContext();
    Intent i = new Intent(fragment.getContext(), PicService.class);
    // Binding through the application context keeps the connection independent of the activity;
    // unbindService must later be called on this same context.
    appContext.bindService(i, new ServiceConnection() {

      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        // Kept so the nested callbacks, where this refers to another object, can unbind this exact
        // connection.
        final ServiceConnection connection = this;
        IRemote iRemote = IRemote.Stub.asInterface(service);
        try {
          iRemote.start(bitmapPath, new ICompressInterface.Stub() {

            @Override
            public void onFinish(final boolean success, final String filePath, final String msg)
                throws RemoteException {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        appContext.unbindService(connection);
                        // A fragment detached meanwhile cannot take the result; only the dialog
                        // is closed, while its activity still runs.
                        if (fragment.getActivity() == null) {
                            if (!activity.isFinishing()) {
                                mDialogNetDisplay.onPostExecute(parseFull);
                            }
                            return;
                        }
                        if (success) {
                            listener.onFinish(filePath);
                        }else{
                            fragment.showAlert(msg);
                        }
                        mDialogNetDisplay.onPostExecute(parseFull);
                    }
                });
            }
        });
      } catch (RemoteException e) {
        // A failed remote call means no onFinish will come, so unbinding, the alert and closing
        // the display all happen here instead.
        appContext.unbindService(connection);
        fragment.showAlert(String.valueOf(e.getMessage()));
        mDialogNetDisplay.onPostExecute(parseFull);
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

      }
    }, Service.BIND_AUTO_CREATE);
    }

    public interface OnCompressListener {

        void onFinish(String filePath);
    }
}
