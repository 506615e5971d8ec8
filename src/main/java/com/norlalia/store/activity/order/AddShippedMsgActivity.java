/*
 * Collects shipping details for the shipment whose id arrives as the intent extra "id": a ship
 * time, a shipper name, a phone number and a tracking description. initActivity marks the required
 * labels with a red asterisk, fills a default time and builds the date and time dialogs. Tapping
 * the date opens the date dialog, whose listener opens the time dialog, and together they refuse
 * any time before the activity was created. Confirm checks the four inputs and sends them in one
 * request; a non-empty response posts an EventBus event and closes the screen.
 */
package com.norlalia.store.activity.order;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;

public class AddShippedMsgActivity extends BasicActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tool)
    RelativeLayout tool;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    @InjectView(R.id.et_shipped_man)
    EditText etShippedMan;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_track_msg)
    EditText etTrackMsg;
    @InjectView(R.id.tv_key_date)
    TextView tvKeyDate;
    @InjectView(R.id.tv_key_shipped_man)
    TextView tvKeyShippedMan;
    @InjectView(R.id.tv_key_phone)
    TextView tvKeyPhone;
    @InjectView(R.id.tv_key_shipped_track_des)
    TextView tvKeyShippedTrackDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipped_msg);
        // Views must be injected after setContentView and before initActivity, because
        // initActivity writes into the injected TextViews.
        ButterKnife.inject(this);
        initActivity();
    }

    /**
     * Set from the "id" extra in initActivity; it stays null when the intent carries no extras.
     */
    String shipmentId = null;

    private void initActivity() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shipmentId = bundle.getString("id");
        }
        title.setText(getResources().getString(R.string.add_shipped_track_msg));
        tvRight.setText(getResources().getString(R.string.confirm));
        tvKeyDate.setText(getMustInputCode(getResources().getString(R.string.shipped_time)));
        tvKeyPhone.setText(getMustInputCode(getResources().getString(R.string.contact_phone)));
        tvKeyShippedMan.setText(getMustInputCode(getResources().getString(R.string.shipped_man)));
        tvKeyShippedTrackDes.setText(getMustInputCode(getResources().getString(R.string.shipped_track_des)));
        // The default time is the time captured when the activity was created plus two hours,
        // rolling over to the next day when needed; minutes and seconds are not zero-padded,
        // so 9:05:07 shows as "9:5:7".
        tvDate.setText(defaultShipTime());
        // Both dialogs open on the captured creation time, not on the two-hour default shown in
        // tvDate, and the time dialog uses 24-hour mode.
        dateDlg = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, dateSetListener, objTime.get(Calendar.YEAR),
                objTime.get(Calendar.MONTH), objTime.get(Calendar.DAY_OF_MONTH));
        timeDlg = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, timeSetListener, objTime.get(Calendar.HOUR_OF_DAY),
                objTime.get(Calendar.MINUTE), true);
    }

    /************************************************
     * 设置当前时间界限，只能选取当前时间以后的时间
     *********************************************************/
    final Calendar objTime = Calendar.getInstance();
    /**
     * Set only in onDateSet, which is also the only place the time dialog is shown, so they always
     * hold an accepted date when onTimeSet reads them.
     */
    int chooseY, chooseMonth, chooseDay;
    /**
     * Field initialisers run in declaration order, so objTime is already set when these read it,
     * and every bound compares against that one instant rather than the time of the click.
     */
    int curYear = objTime.get(Calendar.YEAR), curMonth = objTime.get(Calendar.MONTH), curDay = objTime.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int year, int month, int day) {
            // Compares the year, then the zero-based month, then the day, so any day before the
            // creation day is refused with a toast and that day itself passes. For example, with
            // the same year and curMonth 5, month 4 is refused whatever the day.
            if (year < curYear)
                showToast(context.getResources().getString(R.string.delivery_ime_is_earlier_than_the_current_date_please_re_select));
            else if (year == curYear && month < curMonth)
                showToast(context.getResources().getString(R.string.delivery_ime_is_earlier_than_the_current_date_please_re_select));
            else if (year == curYear && month == curMonth && day < curDay)
                showToast(context.getResources().getString(R.string.delivery_ime_is_earlier_than_the_current_date_please_re_select));
            else {
                chooseY = year;
                chooseMonth = month;
                chooseDay = day;
                timeDlg.show();
            }
        }
    };
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // The time is checked only when the chosen day is the creation day. With objTime at
            // 14:30, 14:29 is refused and 14:30 is accepted, and on a later day any time passes.
            // The month is shown one-based, and the seconds come from objTime because the picker
            // supplies none.
            if (chooseY == curYear && chooseMonth == curMonth && chooseDay == curDay && ((hourOfDay < objTime.get(Calendar.HOUR_OF_DAY)) || (hourOfDay == objTime.get(Calendar.HOUR_OF_DAY) && minute < objTime.get(Calendar.MINUTE))))
                showToast(context.getResources().getString(R.string.delivery_ime_is_earlier_than_the_current_date_please_re_select));
            else
                tvDate.setText(chooseY + "-"
                        + (chooseMonth + 1) + "-"
                        + chooseDay + " "
                        + (hourOfDay) + ":"
                        + (minute ) + ":"
                        + objTime.get(Calendar.SECOND));
        }
    };

    @OnClick({R.id.tv_date, R.id.back, R.id.tv_right})
    public void onClicks(View v) {
        // The ids match the three views given listeners in the view injector; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_date:
                dateDlg.show();
                break;
            case R.id.tv_right:
                commitData();
                break;
        }
    }

    private String defaultShipTime() {
        // The clone lets two hours be added without moving objTime, which stays the lower bound
        // for both pickers.
        Calendar def = (Calendar) objTime.clone();
        def.add(Calendar.HOUR_OF_DAY, 2);
        return def.get(Calendar.YEAR) + "-"
                + (def.get(Calendar.MONTH) + 1) + "-"
                + def.get(Calendar.DAY_OF_MONTH) + " "
                + def.get(Calendar.HOUR_OF_DAY) + ":"
                + def.get(Calendar.MINUTE) + ":"
                + def.get(Calendar.SECOND);
    }

    private Spanned getMustInputCode(String str) {
        // Renders the label in black followed by a red asterisk that marks the field as required.
        String s = "<font color='black'>" + str + "</font><font color= 'red'>*</font>";
        return Html.fromHtml(s);
    }

    DatePickerDialog dateDlg;
    TimePickerDialog timeDlg;

    private void commitData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "addLogistcsInfo");
        String shipUser = etShippedMan.getText() + "";
        String shipTelephone = etPhone.getText() + "";
        String shipTime = tvDate.getText() + "";
        String shipDesc = etTrackMsg.getText() + "";
        // If CheckUtil.isNull judges any of the four values empty, only a toast is shown and no
        // request is sent.
        if (CheckUtil.isNull(shipUser) || CheckUtil.isNull(shipTelephone) || CheckUtil.isNull(shipTime) || CheckUtil.isNull(shipDesc)) {
            showToast(getResources().getString(R.string.input_information_can_not_be_empty));
        } else {
            // The loading indicator is shown before the request and dismissed first thing in the
            // response listener, whatever the response holds.
            loading.show();
            params.put("shipmentId", shipmentId);
            params.put("shipUser", shipUser);
            params.put("shipTelephone", shipTelephone);
            params.put("shipTime", shipTime);
            params.put("shipDesc", shipDesc);
            addRequest(params, "http://app.shop.example/app/shipments.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    loading.dismiss();
                    // Only a non-empty response posts a bare Object on the default EventBus,
                    // notifying subscribers to that event type, and closes the screen. Otherwise
                    // the form stays open with its inputs kept.
                    if (!CheckUtil.isNull(response)) {
                        Log.e("添加物流信息结果==", response);
                        EventBus.getDefault().post(new Object());
                        finish();
                    }
                }
            });
        }
    }
}
