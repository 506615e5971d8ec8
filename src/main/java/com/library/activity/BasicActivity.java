package com.library.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.library.dialog.DialogLoading;
import com.library.http.Http;
import com.library.tool.Preference;

import java.io.File;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shared fields, requests, toasts and start helpers.
 */
public class BasicActivity extends FragmentActivity {
    public BasicActivity context;
    public Preference preference;
    public DialogLoading loading;
    public Resources resources;
    public int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets subclasses and anonymous listeners refer to the screen as a BasicActivity.
        context = this;
        preference = Preference.instance(this);
        loading = new DialogLoading(this);
        resources = getResources();
        // Read once here; a configuration change that does not recreate the screen leaves it as it
        // was.
        screenWidth = resources.getDisplayMetrics().widthPixels;
    }

    /**
     * Sets the layout, then injects the ButterKnife views of this screen.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow super.setContentView; before it there are no views to bind.
        ButterKnife.inject(this);
    }

    /**
     * POSTs params to url, tagged with the class name. On failure the loading dialog is dismissed
     * and the error is shown as a toast; listener is not called.
     */
    public void addRequest(Map<String, String> params, String url, Response.Listener<String> listener) {
        // Every request of one screen class carries the same tag.
        Http.http.addRequest(params, url, getClass().getName(), listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                // A VolleyError may carry no message; the fixed text stands in then.
                showToast(error.getMessage() == null ? "Network error" : error.getMessage());
            }
        });
    }

    /**
     * Shows the text on the main thread, so that a screen's worker thread may call it too
     * (ConfirmPurchaseActivity checks its address on one).
     */
    public void showToast(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts cls with the bundle as extras; bundle may be null.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts cls for a result that arrives in onActivityResult with requestCode; bundle may be
     * null.
     */
    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Camera capture into the file at path; the result comes back with request code 1.
     */
    public void openCamera(String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        // With EXTRA_OUTPUT the picture is written to path and the result Intent may carry no
        // data. Screens should not use 1 or 2 for other requests, or their results mix with these.
        startActivityForResult(intent, 1);
    }

    /**
     * Gallery pick; the result comes back with request code 2, the image Uri in getData().
     */
    public void pickUpPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    public int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, giving 5 instead of
        // 4.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
