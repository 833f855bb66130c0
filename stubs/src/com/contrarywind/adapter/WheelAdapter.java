// Stand-in for the WheelView library (com.contrarywind), which no registry serves: a vertical wheel
// of items where the one in the middle is current.
package com.contrarywind.adapter;

/** The items of a WheelView; each is shown by its toString(). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
