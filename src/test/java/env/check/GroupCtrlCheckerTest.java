package env.check;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupCtrlCheckerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final GroupCtrlChecker checker = new GroupCtrlChecker(context);

    @Test
    public void eachEntryGivesOneBitAndAFailingCheckCountsAsAbsent() throws Exception {
        File present = File.createTempFile("env", ".txt");
        String names = present.getPath() + ",/no/such/file, " + present.getPath();
        // The third entry keeps its leading space, so it names another file.
        assertEquals("100", checker.buildResultBits(context, names, new FileChecker()));

        assertEquals("10", checker.buildResultBits(context, context.getPackageName() + ",no.such.app",
                new PackageChecker()));

        // this test's own process is running
        String self = new String(Files.readAllBytes(Paths.get("/proc/self/comm"))).trim();
        assertEquals("10", checker.buildResultBits(context, self + ",no-such-process", new ProcessChecker()));
    }

    @Test
    public void aPortCountsOnlyWhileSomethingListensOnIt() throws Exception {
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        String port = Integer.toString(listener.getLocalPort());
        assertEquals("10", checker.buildResultBits(context, port + ",not-a-port", new SocketPortChecker()));

        listener.close();
        assertEquals("0", checker.buildResultBits(context, port, new SocketPortChecker()));
    }
}
