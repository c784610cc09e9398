/*
 * Holds a fixed table from bracketed emoticon tokens such as "[微笑]" to drawable resource ids. It
 * is filled once in a static initializer when the class loads, so every read sees the complete
 * table. Because it is a LinkedHashMap, iterating over it returns the entries in the order they
 * were put, not in the order of the drawable numbers.
 */
package com.soldavik.hychat.util;

import com.soldavik.R;

import java.util.LinkedHashMap;

/**
 * Function:表情工具
 */
public class EmotionUtils {

    public static LinkedHashMap<String, Integer> EMPTY_GIF_MAP = new LinkedHashMap<String, Integer>();

    /**
     * 表情缓存
     */
    public static LinkedHashMap<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<>();
    static {
        // The put order sets the iteration order. "[微笑]" comes first with smiley_001, but the
        // second entry, "[撇嘴]", uses smiley_016, so the drawable number does not give an
        // emoticon's position.
        EMOTION_STATIC_MAP.put("[微笑]", R.drawable.smiley_001);
        EMOTION_STATIC_MAP.put("[撇嘴]", R.drawable.smiley_016);
        EMOTION_STATIC_MAP.put("[色]", R.drawable.smiley_011);
        EMOTION_STATIC_MAP.put("[发呆]", R.drawable.smiley_036);
        EMOTION_STATIC_MAP.put("[得意]", R.drawable.smiley_037);
        EMOTION_STATIC_MAP.put("[流泪]", R.drawable.smiley_006);
        EMOTION_STATIC_MAP.put("[害羞]", R.drawable.smiley_029);
        EMOTION_STATIC_MAP.put("[闭嘴]", R.drawable.smiley_030);
        EMOTION_STATIC_MAP.put("[睡觉]", R.drawable.smiley_022);
        EMOTION_STATIC_MAP.put("[大哭]", R.drawable.smiley_003);
        EMOTION_STATIC_MAP.put("[尴尬]", R.drawable.smiley_032);
        EMOTION_STATIC_MAP.put("[发怒]", R.drawable.smiley_004);
        EMOTION_STATIC_MAP.put("[调皮]", R.drawable.smiley_026);
        EMOTION_STATIC_MAP.put("[呲牙]", R.drawable.smiley_008);
        EMOTION_STATIC_MAP.put("[惊讶]", R.drawable.smiley_069);
        EMOTION_STATIC_MAP.put("[难过]", R.drawable.smiley_045);
        // Some tokens hold a single character between the brackets, for example "[酷]", "[色]" and
        // "[吐]". The brackets still make each one a distinct key.
        EMOTION_STATIC_MAP.put("[酷]", R.drawable.smiley_040);
        EMOTION_STATIC_MAP.put("[冷汗]", R.drawable.smiley_077);
        EMOTION_STATIC_MAP.put("[抓狂]", R.drawable.smiley_014);
        EMOTION_STATIC_MAP.put("[吐]", R.drawable.smiley_028);
        EMOTION_STATIC_MAP.put("[偷笑]", R.drawable.smiley_002);
        EMOTION_STATIC_MAP.put("[愉快]", R.drawable.smiley_053);
        EMOTION_STATIC_MAP.put("[白眼]", R.drawable.smiley_038);
        EMOTION_STATIC_MAP.put("[傲慢]", R.drawable.smiley_010);
        EMOTION_STATIC_MAP.put("[饥饿]", R.drawable.smiley_079);
        EMOTION_STATIC_MAP.put("[困]", R.drawable.smiley_023);
        EMOTION_STATIC_MAP.put("[惊恐]", R.drawable.smiley_020);
        EMOTION_STATIC_MAP.put("[擦汗]", R.drawable.smiley_080);
        EMOTION_STATIC_MAP.put("[憨笑]", R.drawable.smiley_005);
        EMOTION_STATIC_MAP.put("[悠闲]", R.drawable.smiley_081);
        EMOTION_STATIC_MAP.put("[奋斗]", R.drawable.smiley_046);
        EMOTION_STATIC_MAP.put("[咒骂]", R.drawable.smiley_042);
        EMOTION_STATIC_MAP.put("[疑问]", R.drawable.smiley_025);
        EMOTION_STATIC_MAP.put("[嘘]", R.drawable.smiley_035);
        EMOTION_STATIC_MAP.put("[晕]", R.drawable.smiley_009);
        // Put calls with the same key would overwrite the earlier value and keep the earlier
        // position. Every key in this block is different, so all 90 puts stay separate entries.
        EMOTION_STATIC_MAP.put("[疯了]", R.drawable.smiley_082);
        EMOTION_STATIC_MAP.put("[衰]", R.drawable.smiley_024);
        EMOTION_STATIC_MAP.put("[骷髅]", R.drawable.smiley_083);
        EMOTION_STATIC_MAP.put("[敲打]", R.drawable.smiley_027);
        EMOTION_STATIC_MAP.put("[再见]", R.drawable.smiley_078);
        EMOTION_STATIC_MAP.put("[流汗]", R.drawable.smiley_007);
        EMOTION_STATIC_MAP.put("[抠鼻]", R.drawable.smiley_015);
        EMOTION_STATIC_MAP.put("[鼓掌]", R.drawable.smiley_017);
        EMOTION_STATIC_MAP.put("[糗大了]", R.drawable.smiley_039);
        EMOTION_STATIC_MAP.put("[坏笑]", R.drawable.smiley_018);
        // "[左哼哼]" and "[右哼哼]" differ only in their first character and map to separate drawables,
        // smiley_034 and smiley_033.
        EMOTION_STATIC_MAP.put("[左哼哼]", R.drawable.smiley_034);
        EMOTION_STATIC_MAP.put("[右哼哼]", R.drawable.smiley_033);
        EMOTION_STATIC_MAP.put("[哈欠]", R.drawable.smiley_041);
        EMOTION_STATIC_MAP.put("[鄙视]", R.drawable.smiley_019);
        EMOTION_STATIC_MAP.put("[委屈]", R.drawable.smiley_021);
        EMOTION_STATIC_MAP.put("[快哭了]", R.drawable.smiley_012);
        EMOTION_STATIC_MAP.put("[阴险]", R.drawable.smiley_031);
        EMOTION_STATIC_MAP.put("[亲亲]", R.drawable.smiley_013);
        EMOTION_STATIC_MAP.put("[惊吓]", R.drawable.smiley_044);
        EMOTION_STATIC_MAP.put("[可怜]", R.drawable.smiley_043);
        // "[菜刀]" and "[刀]" below are both keys. Because the brackets are part of each key, "[刀]"
        // is not a substring of "[菜刀]".
        EMOTION_STATIC_MAP.put("[菜刀]", R.drawable.smiley_084);
        EMOTION_STATIC_MAP.put("[西瓜]", R.drawable.smiley_074);
        EMOTION_STATIC_MAP.put("[啤酒]", R.drawable.smiley_075);
        EMOTION_STATIC_MAP.put("[篮球]", R.drawable.smiley_070);
        EMOTION_STATIC_MAP.put("[乒乓]", R.drawable.smiley_072);
        EMOTION_STATIC_MAP.put("[咖啡]", R.drawable.smiley_049);
        EMOTION_STATIC_MAP.put("[米饭]", R.drawable.smiley_073);
        EMOTION_STATIC_MAP.put("[猪头]", R.drawable.smiley_047);
        EMOTION_STATIC_MAP.put("[玫瑰]", R.drawable.smiley_051);
        EMOTION_STATIC_MAP.put("[凋谢]", R.drawable.smiley_052);
        EMOTION_STATIC_MAP.put("[示爱]", R.drawable.smiley_056);
        EMOTION_STATIC_MAP.put("[爱心]", R.drawable.smiley_054);
        EMOTION_STATIC_MAP.put("[心碎]", R.drawable.smiley_055);
        EMOTION_STATIC_MAP.put("[蛋糕]", R.drawable.smiley_059);
        EMOTION_STATIC_MAP.put("[闪电]", R.drawable.smiley_060);
        EMOTION_STATIC_MAP.put("[炸弹]", R.drawable.smiley_048);
        EMOTION_STATIC_MAP.put("[刀]", R.drawable.smiley_068);
        EMOTION_STATIC_MAP.put("[足球]", R.drawable.smiley_071);
        EMOTION_STATIC_MAP.put("[瓢虫]", R.drawable.smiley_085);
        EMOTION_STATIC_MAP.put("[便便]", R.drawable.smiley_076);
        EMOTION_STATIC_MAP.put("[月亮]", R.drawable.smiley_058);
        EMOTION_STATIC_MAP.put("[太阳]", R.drawable.smiley_057);
        EMOTION_STATIC_MAP.put("[礼品]", R.drawable.smiley_050);
        EMOTION_STATIC_MAP.put("[拥抱]", R.drawable.smiley_086);
        EMOTION_STATIC_MAP.put("[强]", R.drawable.smiley_063);
        EMOTION_STATIC_MAP.put("[弱]", R.drawable.smiley_064);
        EMOTION_STATIC_MAP.put("[握手]", R.drawable.smiley_067);
        EMOTION_STATIC_MAP.put("[胜利]", R.drawable.smiley_065);
        EMOTION_STATIC_MAP.put("[抱拳]", R.drawable.smiley_066);
        EMOTION_STATIC_MAP.put("[勾引]", R.drawable.smiley_062);
        EMOTION_STATIC_MAP.put("[拳头]", R.drawable.smiley_087);
        EMOTION_STATIC_MAP.put("[差劲]", R.drawable.smiley_088);
        EMOTION_STATIC_MAP.put("[爱你]", R.drawable.smiley_089);
        EMOTION_STATIC_MAP.put("[不]", R.drawable.smiley_090);
        // The only key written in Latin letters. A lookup of "[ok]" in lowercase would not match
        // it.
        EMOTION_STATIC_MAP.put("[OK]", R.drawable.smiley_061);
    }

}
