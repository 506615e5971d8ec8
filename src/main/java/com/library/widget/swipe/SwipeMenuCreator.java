package com.library.widget.swipe;

/**
 * Create menu when constructing ListView.
 */
public interface SwipeMenuCreator {

    /**
     * Called to fill the given menu, once for each list item that needs one.
     */
    void create(SwipeMenu menu);

}
