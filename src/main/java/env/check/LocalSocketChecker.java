package env.check;

import android.content.Context;
import android.net.LocalServerSocket;

import java.io.IOException;

public class LocalSocketChecker implements GroupCtrlChecker.ItemMatcher {

    // Binding fails with "Address already in use" when another process holds the socket name
    public boolean isLocalSocketBound(String socketName) {
        try {
            LocalServerSocket l = new LocalServerSocket(socketName);
            l.close();
        } catch (IOException e) {
            if(e.getMessage().contains("Address already in use"))
                return true;
        }
        return false;
    }

    @Override
    public boolean matches(Context context, String item) {
        return isLocalSocketBound(item);
    }
}
