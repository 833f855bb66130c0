// Stand-in for the WheelView library (com.contrarywind), which no registry serves: a vertical wheel
// of items where the one in the middle is current.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
