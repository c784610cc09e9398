package com.dortefen.wos.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortefen.wos.WFilePathInfo;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void resumingAChunkPastTwoGigabytesReadsItAtItsOffset() throws Exception {
        File file = folder.newFile("big.mp4");
        int chunkSize = DeviceInfo.chunkSize;
        int start = Integer.MAX_VALUE / chunkSize + 1;
        // a sparse file whose last chunk, the one resumed, holds one byte
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength((long) start * chunkSize + 1);
        }
        com.dortefen.wos.model.UploadTask task =
                new com.dortefen.wos.model.UploadTask(new WFilePathInfo(file.getPath(), "token", "file-1", 0));
        task.getPartList().setPartNum(start);

        assertTrue(new WUploader(task, null, null).uploadChunks(task).isSuccess());
        assertEquals((long) start * chunkSize, task.getPartList().getParts().get(0).getOffset());
    }
}
