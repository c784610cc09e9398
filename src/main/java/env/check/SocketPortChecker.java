package env.check;

import android.content.Context;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class SocketPortChecker implements GroupCtrlChecker.ItemMatcher {

    // Binding fails with "Address already in use" when another process listens on the port
    public boolean isPortListening(int port) {
        try {
            ServerSocket s = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
            s.close();
        } catch (BindException e) {
            return e.getMessage() != null && e.getMessage().contains("Address already in use");
        } catch (IOException e) {
        }
        return false;
    }

    @Override
    public boolean matches(Context context, String item) {
        // A name that is not a port number throws and counts as "0".
        return isPortListening(Integer.parseInt(item));
    }
}
