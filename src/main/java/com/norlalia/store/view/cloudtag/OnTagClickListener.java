package com.norlalia.store.view.cloudtag;

/**
 * Told which tag of a TagView was tapped and its index in the order the tags were added.
 */
public interface OnTagClickListener {
    void onTagClick(Tag tag, int position);
}
