package com.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadPictureUtilsTest {

    @Test
    public void picturesAlreadyOnTheNetworkAreSkippedAndTheCallbackStillCalled() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://pic.example/1.jpg",
                "https://pic.example/2.jpg"));
        final List<Integer> results = new ArrayList<>();

        UploadPictureUtils.upload(RuntimeEnvironment.getApplication(), images,
                resultPathSet -> results.add(resultPathSet.size()));

        assertEquals(Arrays.asList(0), results);
    }
}
