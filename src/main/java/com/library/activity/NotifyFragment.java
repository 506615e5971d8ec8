/*
 * Base fragment whose subclasses must refresh their data from a supplied object.
 */
package com.library.activity;

/**
 * 通知刷新数据
 */
public abstract class NotifyFragment extends BaseFragment {
    public abstract void notifyData(Object object);
}
