/*
 * Callbacks reporting that two item positions were swapped, or that one item was moved.
 */
package com.example.zenvelor.selectview;

public interface OnItemPositionListener {
  void onItemSwap(int first, int last);

  void onItemMoved(int position);
}
