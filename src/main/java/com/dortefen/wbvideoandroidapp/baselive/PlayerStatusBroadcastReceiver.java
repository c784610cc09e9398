/*
 * Shows a short centered toast for player lifecycle broadcasts, naming the event and the player
 * hash carried in the intent. Init toasts sit above center and release toasts below it, so the two
 * can be told apart.
 */
package com.dortefen.wbvideoandroidapp.baselive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;

public class PlayerStatusBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored, so no toast appears for them.
        if (action == null) {
            return;
        }
        // When the extra is missing, the toast shows -1.
        long hash = intent.getLongExtra("player_hash", -1);
        StringBuilder sb = new StringBuilder("播放器 ");
        // Vertical offset from center: init gives -200 (above), release gives 200 (below), and
        // start or any unknown action stays at 0.
        int y = 0;
        switch (action) {
            case "com.dortefen.player.ACTION_INIT":
                sb.append("初始化通知");
                y = -200;
                break;
            case "com.dortefen.player.ACTION_RELEASE":
                sb.append("停止通知");
                y = 200;
                break;
            case "com.dortefen.player.ACTION_START":
                sb.append("起播通知");
                break;
            // Unknown actions still show a toast, but with only the prefix and the hash.
            default:
                break;
        }
        sb.append("    ");
        sb.append("hash: ").append(hash);
        Toast toast = Toast.makeText(ContextManager.getInstance().getAppContext(), sb.toString(), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, y);
        toast.show();
    }
}
