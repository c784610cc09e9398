package env.check;

import android.content.Context;

import java.io.File;

public class FileChecker implements GroupCtrlChecker.ItemMatcher {

    public boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    @Override
    public boolean matches(Context context, String item) {
        // Relative paths resolve against the process working directory.
        return fileExists(item);
    }
}
