package com.norlalia.store.base;

import android.text.TextWatcher;

/**
 * TextWatcher bound to a row holder; subclasses implement only afterTextChanged.
 */
public abstract class BaseTextWatcher<H> implements TextWatcher {
    /**
     * The row holder this watcher was made for. Subclasses read it in afterTextChanged.
     */
    protected H holder;

    public BaseTextWatcher(H holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
