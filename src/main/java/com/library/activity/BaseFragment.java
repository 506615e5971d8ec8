package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.library.tool.Preference;

/**
 * Base of the app's fragments; they must be attached to a BasicActivity.
 */
public class BaseFragment extends Fragment {
    protected BasicActivity context;
    protected Preference preference;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host activity is not a BasicActivity.
        context = (BasicActivity) activity;
        preference = Preference.instance(activity);
    }

    /**
     * Starts cls with the bundle as extras; bundle may be null.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        // getActivity is null before attach and after detach, so call this only while attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showTip(String tip) {
        Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
    }
}
