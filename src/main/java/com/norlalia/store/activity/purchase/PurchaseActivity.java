/*
 * Hosts a PurchaseFragment in the content container and stays registered on EventBus while it
 * exists. It closes itself when a StateDto with status 1 is posted, which ConfirmPurchaseActivity
 * sends after a successful order.
 */
package com.norlalia.store.activity.purchase;

import android.os.Bundle;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

public class PurchaseActivity extends BasicActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new PurchaseFragment(true)).commit();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before destruction stops EventBus from keeping this finished activity as a
        // subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(StateDto dto) {
        // Other status values are ignored, so only a successful order closes this screen.
        if (dto.status == 1) {
            finish();
        }
    }
}
