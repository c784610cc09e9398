package env.check;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ProcessChecker implements GroupCtrlChecker.ItemMatcher {

    // Scans /proc/<pid>/status for a "Name:" line containing the given name
    public boolean isProcessRunning(String processName) {
        File procDir = new File("/proc");
        // Only numeric entries are process ids; names beyond int range are skipped too.
        File[] files = procDir.listFiles((dir, name) -> isNumeric(dir, name));
        if (files != null) {
            for (File file : files) {
                try {
                    File statusFile = new File(file, "status");
                    if (statusFile.exists()) {
                        try (BufferedReader reader = new BufferedReader(new FileReader(statusFile))) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                if (line.startsWith("Name:")) {
                                    if (line.split("\\s+")[1].contains(processName)) {
                                        return true;
                                    }
                                    // Only the first Name: line is examined per process.
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    private static boolean isNumeric(File file, String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean matches(Context context, String item) {
        return isProcessRunning(item);
    }
}
