/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.EMCallBack, the result callback of SDK calls. */
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
