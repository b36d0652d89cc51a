/*
 * Stand-in for LoopView's com.weigan.loopview.OnItemSelectedListener (LoopView is not served by Maven
 * Central): told which item the wheel stopped on.
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
