/*
 * Collects optional facts about a React Native bundle and turns them into a list of tags for an
 * error report. Each field is checked separately, and empty strings or a missing file add no tag.
 * The file adds a size tag and can supply the MD5 tag. A stack category tag is always attempted
 * last, taken from the first line of the stack trace.
 */
package com.dortefen.rn.beidou;

import android.text.TextUtils;

import com.dortefen.rn.utils.SecurityHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WubaRNTags {
    private static final String SPEC_STACK_CATOGORY_CHARS = ", stack:";
    public String url;
    public String md5;
    public File file;
    public String version;
    public String bundleId;

    /**
     * The wubaRNTags argument must not be null, because its fields are read outside the try block.
     * Tags keep the order in which they are checked.
     */
    public static List<BeiDouCollectRequest.Tag> makeTags(WubaRNTags wubaRNTags, String stacktrace) {
        List<BeiDouCollectRequest.Tag> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(wubaRNTags.url)) {
            tags.add(new BeiDouCollectRequest.Tag("uri", wubaRNTags.url));
        }

        if (!TextUtils.isEmpty(wubaRNTags.md5)) {
            tags.add(new BeiDouCollectRequest.Tag("md5", wubaRNTags.md5));
        }

        if (wubaRNTags.file != null && wubaRNTags.file.exists()) {
            // The file is hashed only when no MD5 was given, so at most one md5 tag is produced.
            if (TextUtils.isEmpty(wubaRNTags.md5)) {
                tags.add(new BeiDouCollectRequest.Tag("md5", SecurityHelper.getInstance().fileMd5Sync(wubaRNTags.file)));
            }
            tags.add(new BeiDouCollectRequest.Tag("size", String.valueOf(wubaRNTags.file.length())));
        }

        if (!TextUtils.isEmpty(wubaRNTags.version)) {
            tags.add(new BeiDouCollectRequest.Tag("version", wubaRNTags.version));
        }

        if (!TextUtils.isEmpty(wubaRNTags.bundleId)) {
            tags.add(new BeiDouCollectRequest.Tag("bundleId", wubaRNTags.bundleId));
        }

        try {
            // For the first line "TypeError: x is undefined, stack:", the tag value becomes
            // "TypeError: x is undefined". A null stacktrace throws inside the try block, and the
            // stack category tag is simply left out.
            String[] log = stacktrace.split("\n");
            String exceptionCategory = log[0];
            if (exceptionCategory.contains(SPEC_STACK_CATOGORY_CHARS)) {
                exceptionCategory = exceptionCategory.replaceAll(SPEC_STACK_CATOGORY_CHARS, "");
            }
            tags.add(new BeiDouCollectRequest.Tag("stackCategory", exceptionCategory));
        } catch (Exception e){

        }

        return tags;
    }
}
