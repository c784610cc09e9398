/*
 * Contract for replacing emoji inside a Spannable and listing paged items.
 */
package com.soldavik.hychat.emoji;

import android.text.Spannable;

import java.util.List;

public interface IEmojiParser<T>
{
    void replaceAllEmoji(Spannable sApanNable, int dp1);
    List<List<T>> getEmojiPages();
}
