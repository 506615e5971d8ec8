/*
 * Drives a form that creates a new product, or edits the one named by a productId extra, and then
 * submits it to the server. onCreate binds the views, registers with EventBus, loads an existing
 * product when productId is given, and wires each form row to a dialog or child activity. Each
 * result is written back into the row's TextView and into fields such as classifyBean, attrEntity,
 * skusEntity, min, max and the two MapModel selections. Photos from the camera, the image browser
 * or the photo editor are kept in images and shown as ViewPager pages. On publish, nonNullCheck
 * validates the form, upLoadImages walks images one at a time collecting server paths into
 * imageUrl, and only after the last image does commitProductInfo post all fields and close the
 * screen on a non-null response.
 */
package com.norlalia.store.activity.source;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.zenlelin.opp.im.dialog.BaseListDialog;
import com.zenlelin.opp.im.dialog.MapModel;
import com.zenlelin.opp.im.dialog.PhotoPickup;
import com.library.activity.BasicActivity;
import com.library.dto.User;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ClippingPicture;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.PatternUtils;
import com.library.utils.SdCardUtil;
import com.library.utils.StringUtil;
import com.library.widget.browser.ImageAdapter;
import com.library.widget.browser.ImageBrowseActivity;
import com.norlalia.store.R;
import com.norlalia.store.activity.ClassifyActivity;
import com.norlalia.store.activity.DisplayPhotoActivity;
import com.norlalia.store.activity.EditPhotoActivity;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.adapter.PageAdapter;
import com.norlalia.store.bean.ClassifyBean;
import com.norlalia.store.bean.EditProductBean;
import com.norlalia.store.dialog.InputDialog;
import com.norlalia.store.view.PageIndicatorView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布商品sourceActivity
 */
public class PublishProductActivity extends BasicActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * ButterKnife.inject in onCreate fills these fields. They are package-private so that the
     * injector can assign them.
     */
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.ll_viewpager)
    ViewPager llViewpager;
    @InjectView(R.id.vp_dot)
    PageIndicatorView vpDot;
    @InjectView(R.id.iv_add)
    ImageView ivAdd;
    @InjectView(R.id.fl_photo)
    FrameLayout flPhoto;
    @InjectView(R.id.tv_category)
    TextView tvCategory;
    @InjectView(R.id.tv_category_arrow)
    ImageView tvCategoryArrow;
    @InjectView(R.id.ll_category)
    LinearLayout llCategory;
    @InjectView(R.id.tv_product_name)
    TextView tvProductName;
    @InjectView(R.id.iv_product_name)
    ImageView ivProductName;
    @InjectView(R.id.ll_product_name)
    LinearLayout llProductName;
    @InjectView(R.id.tv_short_name)
    TextView tvShortName;
    @InjectView(R.id.iv_short_name)
    ImageView ivShortName;
    @InjectView(R.id.ll_short_name)
    LinearLayout llShortName;
    @InjectView(R.id.tv_keyword)
    TextView tvKeyword;
    @InjectView(R.id.iv_keyword)
    ImageView ivKeyword;
    @InjectView(R.id.ll_keyword)
    LinearLayout llKeyword;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;
    @InjectView(R.id.iv_unit)
    ImageView ivUnit;
    @InjectView(R.id.ll_unit)
    LinearLayout llUnit;
    @InjectView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @InjectView(R.id.iv_validity_period)
    ImageView ivValidityPeriod;
    @InjectView(R.id.ll_validity_period)
    LinearLayout llValidityPeriod;
    @InjectView(R.id.tv_promotion_type)
    TextView tvPromotionType;
    @InjectView(R.id.iv_promotion_type)
    ImageView ivPromotionType;
    @InjectView(R.id.ll_promotion_type)
    LinearLayout llPromotionType;
    @InjectView(R.id.tv_description)
    TextView tvDescription;
    @InjectView(R.id.iv_description)
    ImageView ivDescription;
    @InjectView(R.id.ll_description)
    LinearLayout llDescription;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.iv_price)
    ImageView ivPrice;
    @InjectView(R.id.ll_price)
    LinearLayout llPrice;
    @InjectView(R.id.tv_quantity)
    TextView tvQuantity;
    @InjectView(R.id.iv_quantity)
    ImageView ivQuantity;
    @InjectView(R.id.ll_quantity)
    LinearLayout llQuantity;
    @InjectView(R.id.tv_attributes)
    TextView tvAttributes;
    @InjectView(R.id.iv_attributes)
    ImageView ivAttributes;
    @InjectView(R.id.ll_attributes)
    LinearLayout llAttributes;
    @InjectView(R.id.tv_skus)
    TextView tvSkus;
    @InjectView(R.id.iv_skus)
    ImageView ivSkus;
    @InjectView(R.id.ll_skus)
    LinearLayout llSkus;
    @InjectView(R.id.ll_publish_product)
    LinearLayout llPublishProduct;

    /**
     * Request codes for startActivityForResult. onActivityResult handles ATTRIBUTE_REQUEST_CODE,
     * SKUS_REQUEST_CODE, REQUEST_PICK_PHOTO and EDIT_PHOTO, plus a literal case 1 that reads the
     * camera file.
     */
    public static final int CATEGORY_REQUEST_CODE = 0;
    public static final int PRODUCT_NAME_REQUEST_CODE = 1;
    public static final int SHORT_NAME_REQUEST_CODE = 2;
    public static final int KEYWORD_REQUEST_CODE = 3;
    public static final int UNIT_REQUEST_CODE = 4;
    public static final int VALIDITY_PERIOD_REQUEST_CODE = 5;
    public static final int PROMOTION_TYPE_REQUEST_CODE = 6;
    public static final int DESCRIPTION_REQUEST_CODE = 7;
    public static final int PRICE_REQUEST_CODE = 8;
    public static final int QUANTITY_REQUEST_CODE = 9;
    public static final int ATTRIBUTE_REQUEST_CODE = 10;
    public static final int SKUS_REQUEST_CODE = 11;
    public static final int REQUEST_PICK_PHOTO = 12;
    public static final int EDIT_PHOTO = 13;

    /**
     * Read from Http.http in nonNullCheck just before publishing, then sent by commitProductInfo.
     */
    private String userId;

    private InputDialog inputDialog;
    private UnitDialog unitDialog;
    /**
     * The selected category, set either by a ClassifyBean event or by loadData. The unit list,
     * new-product attributes and publishing all require it.
     */
    private ClassifyBean classifyBean;
    /**
     * A non-empty value means edit mode: the product is loaded, the category and unit rows are
     * locked, and the price row is hidden.
     */
    private String productId;
    private PageAdapter adapter;
    /**
     * Page views for the ViewPager. This same list instance is handed to PageAdapter, so it is
     * always cleared and refilled in place and then followed by notifyDataSetChanged.
     */
    private List<View> data;
    /**
     * Local file paths or http URLs of the product photos, in page order. Upload follows this
     * order, so the entry at index 0 becomes the main image.
     */
    private List<String> images;
    /**
     * Temp file path for the current camera capture, read back by the camera result case.
     */
    private String cameraPath;
    private PhotoPickup pickUp;
    private QuantityDialog quantityDialog;
    private PageIndicatorView vpIndecator;
    private ValidPeriodDialog validPeriodDialog;
    private PromotionTypeDialog promotionTypeDialog;
    /**
     * Chosen list entries, null until a dialog callback or loadData sets them. When still null,
     * commitProductInfo sends validPeriod 0 and displayFlag 1.
     */
    private MapModel promotionModel, validPeriodModel;
    /**
     * Order quantity bounds exactly as entered in QuantityDialog. Both stay empty strings until
     * the dialog is confirmed.
     */
    private String max = "";
    private String min = "";
    private int validPeriodType = 0;
    /**
     * Attribute entities returned by AttributeActivity or copied from the loaded product. They are
     * passed back to AttributeActivity for editing.
     */
    private List<EditProductBean.AttributesEntity> attrEntity;
    /**
     * SKU entities from SkuActivity or the loaded product. getSkuStr builds the SKU row text from
     * this list.
     */
    private List<EditProductBean.SkusEntity> skusEntity;
    /**
     * Server-side paths built by upLoadImages, one per image in the same order as images, and
     * cleared before each publish.
     */
    private List<String> imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_product);
        ButterKnife.inject(this);
        // Unregistered in onDestroy. While registered, onEventMainThread receives ClassifyBean
        // events such as a category choice.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("productId");
        }
        // loadData starts before initView. Its response handler uses images, the adapter and the
        // dialogs that initView creates, so it relies on the response arriving after onCreate
        // returns.
        if (!CheckUtil.isNull(productId)) {
            loadData();
        }
        initView();
    }

    private void initView() {
        back.setOnClickListener(this);
        title.setText(getResources().getString(R.string.publish_product));
        images = new ArrayList<>();
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(this);
        pickUp = new PhotoPickup(context);
        // selectId 1 captures a photo into a temp file whose path is kept in cameraPath for the
        // camera result. Any other id opens ImageBrowseActivity for gallery picks, which return
        // under REQUEST_PICK_PHOTO.
        pickUp.setClickListener(new PhotoPickup.ClickListener() {
            @Override
            public void selectBtn(int selectId) {
                if (selectId == 1) {
                    cameraPath = SdCardUtil.getTempCamera();
                    // A null path means the SD card is unavailable, so a toast is shown and the
                    // camera is not opened.
                    if (cameraPath == null) {
                        showToast(resources.getString(R.string.sd_card_is_not_available));
                    } else {
                        openCamera(cameraPath);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(PublishProductActivity.this, ImageBrowseActivity.class);
                    startActivityForResult(intent, REQUEST_PICK_PHOTO);
                }
            }
        });

        data = new ArrayList<>();
        adapter = new PageAdapter(data);
        llViewpager.setAdapter(adapter);
        // This listener only logs. Taps on pages are handled by each page's own listener, set in
        // setViewPagerImageView.
        llViewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("viewpager", (llViewpager == v) + ",llViewpager=" + llViewpager + ",View=" + v);
            }
        });
        llViewpager.addOnPageChangeListener(this);
        vpIndecator = (PageIndicatorView) findViewById(R.id.vp_dot);

        // There are no images yet, so the indicator starts with zero pages.
        vpIndecator.setTotalPage(data.size());
        vpIndecator.setCurrentPage(0);

        llPublishProduct.setOnClickListener(this);
        llCategory.setOnClickListener(this);
        llProductName.setOnClickListener(this);
        llShortName.setOnClickListener(this);
        llKeyword.setOnClickListener(this);
        llUnit.setOnClickListener(this);
        llValidityPeriod.setOnClickListener(this);
        llPromotionType.setOnClickListener(this);
        llDescription.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llQuantity.setOnClickListener(this);
        llAttributes.setOnClickListener(this);
        llSkus.setOnClickListener(this);

        imageUrl = new ArrayList<>();

        // In edit mode the category and unit cannot be changed and the price row is hidden.
        // setClickable(false) must come after setOnClickListener, because setting a listener makes
        // a view clickable again. The icons are made invisible rather than gone, so the rows keep
        // their spacing.
        if (!CheckUtil.isNull(productId)) {
            llCategory.setClickable(false);
            llUnit.setClickable(false);
            llPrice.setVisibility(View.GONE);
            tvCategoryArrow.setVisibility(View.INVISIBLE);
            ivUnit.setVisibility(View.INVISIBLE);
        }

        // These dialogs are created once and reused. Their callbacks store the choice both in the
        // row text and in the fields that commitProductInfo reads.
        quantityDialog = new QuantityDialog(this);
        quantityDialog.setCallBack(new QuantityDialog.CallBack() {
            @Override
            public void onConfirm(String maxString, String minString) {
                max = maxString;
                min = minString;
                // For max 100 and min 10, the row shows max:100,min:10.
                tvQuantity.setText("max:" + maxString + ",min:" + minString);
            }
        });
        promotionTypeDialog = new PromotionTypeDialog(this);
        promotionTypeDialog.setCallReturnModel(new BaseListDialog.CallBackReturnModel() {
            @Override
            public void callBack(int position, MapModel model) {
                tvPromotionType.setText(model.value);
                promotionModel = model;
            }
        });
        validPeriodDialog = new ValidPeriodDialog(this);
        validPeriodDialog.setCallReturnModel(new BaseListDialog.CallBackReturnModel() {
            @Override
            public void callBack(int position, MapModel model) {
                tvValidityPeriod.setText(model.value);
                validPeriodModel = model;
            }
        });
    }

    /**
     * Builds the save request from the row texts and stored selections. It is called only at the
     * end of upLoadImages, when imageUrl holds one path per image.
     */
    private void commitProductInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("doAction", "save");
        map.put("userId", StringUtil.isEmpty(userId) ? "" : userId);
        map.put("productId", CheckUtil.isNull(productId) ? "" : productId);
        // classifyBean is non-null here because nonNullCheck returns early when it is missing.
        map.put("categoryId", classifyBean.getCategoryId());
        map.put("productName", "" + tvProductName.getText());
        map.put("shortProductName", "" + tvShortName.getText());
        map.put("keywords", StringUtil.isEmpty("" + tvKeyword.getText()) ? "" : "" + tvKeyword.getText());
        map.put("measureUnit", StringUtil.isEmpty("" + tvUnit.getText()) ? "" : "" + tvUnit.getText());
        // Unset selections fall back to validPeriod 0 and displayFlag 1.
        map.put("validPeriod", CheckUtil.isNull(validPeriodModel) ? "0" : "" + validPeriodModel.key);
        map.put("displayFlag", CheckUtil.isNull(promotionModel) ? "1" : "" + promotionModel.key);
        map.put("shortDescription", "" + tvDescription.getText());
        // The first uploaded path is the main image and the rest are joined with '|' into
        // mediaUrls. For imageUrl [a, b, c] this sends imageUrl a and mediaUrls b|c. With a single
        // image, mediaUrls is empty.
        map.put("imageUrl", imageUrl.get(0));
        StringBuffer mediaUrls = new StringBuffer();

        for (int i = 1; i < imageUrl.size(); i++) {
            if (i == 1) {
                mediaUrls.append(imageUrl.get(i));
            } else {
                mediaUrls.append("|" + imageUrl.get(i));
            }
        }
        map.put("mediaUrls", mediaUrls.toString());
        map.put("brandId", "");
        // In edit mode the price row is hidden and loadData does not fill it, so this sends that
        // row's unchanged text.
        map.put("price", CheckUtil.isNull("" + tvPrice.getText()) ? "" : "" + tvPrice.getText());
        map.put("minOrderQuantity", CheckUtil.isNull(min) ? "" : min);
        map.put("maxOrderQuantity", CheckUtil.isNull(max) ? "" : max);
        // skus and attrs are sent as the display strings built for their rows, not as the entity
        // lists.
        map.put("skus", StringUtil.isEmpty("" + tvSkus.getText()) ? "" : "" + tvSkus.getText());
        map.put("attrs", StringUtil.isEmpty("" + tvAttributes.getText()) ? "" : "" + tvAttributes.getText());
        loading.show();
        // Any non-null response counts as success: an empty User is posted on EventBus for other
        // subscribers, and the screen closes.
        addRequest(map, "http://app.store.example/app/products.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (response == null) {
                    showToast(getResources().getString(R.string.data_error));
                } else {
                    EventBus.getDefault().post(new User());
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A new Intent is created for every click, but only the attribute and SKU cases use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_add:
                pickUp.show();
                break;
            case R.id.ll_category:
                // The preference flag is set before ClassifyActivity opens with catType 1.
                // startActivity returns no result here, so the chosen category arrives only
                // through onEventMainThread.
                preference.putBoolean("need_category_id", true);
                Bundle bundle = new Bundle();
                bundle.putString("catType", "1");
                startActivity(bundle, ClassifyActivity.class);
                break;
            case R.id.ll_keyword:
                // Each click builds a new InputDialog, prefilled with the row's current text and
                // with the cursor placed at its end. The callback overwrites the row text with
                // what was entered.
                inputDialog = new InputDialog("Keyword", this, new InputDialog.CallBack() {

                    @Override
                    public void callBack(String inputMsg) {
                        tvKeyword.setText(inputMsg);
                    }
                });
                inputDialog.etInputMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                String text = tvKeyword.getText() + "";
                inputDialog.etInputMsg.setText(text);
                inputDialog.etInputMsg.setSelection(text.length());
                inputDialog.show();
                break;
            case R.id.ll_price:
                // Unlike the text rows, no input type is set here, so the dialog's own default
                // applies to price entry.
                inputDialog = new InputDialog("Price", this, new InputDialog.CallBack() {

                    @Override
                    public void callBack(String inputMsg) {
                        tvPrice.setText(inputMsg);
                    }
                });
                String tvPriceString = tvPrice.getText() + "";
                inputDialog.etInputMsg.setText(tvPriceString);
                inputDialog.etInputMsg.setSelection(tvPriceString.length());
                inputDialog.show();
                break;
            case R.id.ll_quantity:
                quantityDialog.show();
                break;
            case R.id.ll_publish_product:
                // Validates the form and, if everything passes, starts the image upload chain that
                // ends in commitProductInfo.
                nonNullCheck();
                break;
            case R.id.ll_product_name:
                inputDialog = new InputDialog("Product Name", this, new InputDialog.CallBack() {

                    @Override
                    public void callBack(String inputMsg) {
                        tvProductName.setText(inputMsg);
                    }
                });
                inputDialog.etInputMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                String productString = tvProductName.getText() + "";
                inputDialog.etInputMsg.setText(productString);
                inputDialog.etInputMsg.setSelection(productString.length());

                inputDialog.show();
                break;
            case R.id.ll_short_name:
                inputDialog = new InputDialog("Short Name", this, new InputDialog.CallBack() {

                    @Override
                    public void callBack(String inputMsg) {
                        tvShortName.setText(inputMsg);
                    }
                });
                inputDialog.etInputMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                String shortNameStr = tvShortName.getText() + "";
                inputDialog.etInputMsg.setText(shortNameStr);
                inputDialog.etInputMsg.setSelection(shortNameStr.length());
                inputDialog.show();
                break;
            case R.id.ll_unit:
                // Units come from the chosen category as a comma-separated list, and each entry
                // serves as both key and value. For kg,box the dialog lists kg and box.
                if (classifyBean == null || classifyBean.getMeasureUnit() == null) {
                    showToast(getResources().getString(R.string.release_product_activity_classification_is_not_chosen));
                    return;
                }
                String[] units = classifyBean.getMeasureUnit().split(",");

                List<MapModel> models = new ArrayList<MapModel>();
                for (String item : units) {
                    MapModel model = new MapModel();
                    model.value = item;
                    model.key = item;
                    models.add(model);
                }
                // A new UnitDialog is built on each click because the list depends on the current
                // category.
                unitDialog = new UnitDialog(this, models);
                unitDialog.setTitle("Unit");
                unitDialog.setCall(new BaseListDialog.CallBack() {


                    @Override
                    public void callBack(int position, String model) {
                        tvUnit.setText(model);
                    }
                });
                unitDialog.show();
                break;
            case R.id.ll_validity_period:
                validPeriodDialog.show();
                break;
            case R.id.ll_promotion_type:
                promotionTypeDialog.show();
                break;
            case R.id.ll_description:
                inputDialog = new InputDialog("Description", this, new InputDialog.CallBack() {

                    @Override
                    public void callBack(String inputMsg) {
                        tvDescription.setText(inputMsg);
                    }
                });
                inputDialog.etInputMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                String disString = tvDescription.getText() + "";
                inputDialog.etInputMsg.setText(disString);
                inputDialog.etInputMsg.setSelection(disString.length());
                // The cursor is set a second time to the end of the same text, so the result
                // matches the previous step.
                inputDialog.etInputMsg.setSelection(tvDescription.getText().toString().length());
                inputDialog.show();
                break;
            case R.id.ll_attributes:
                // For a new product with no attributes yet, AttributeActivity gets only the
                // categoryId to build from. Otherwise it gets the current attrEntity list, which
                // is null if loadData found no attributes.
                if (CheckUtil.isNull(productId) && CheckUtil.isNull(tvAttributes.getText() + "")) {
                    if (classifyBean == null) {
                        showToast(getResources().getString(R.string.release_product_activity_classification_is_not_chosen));
                        return;
                    }
                    intent.putExtra("categoryId", classifyBean.getCategoryId());
                } else {
                    intent.putExtra("data", (Serializable) attrEntity);
                }
                intent.setClass(this, AttributeActivity.class);
                intent.putExtra("title", "Attributes");
                startActivityForResult(intent, ATTRIBUTE_REQUEST_CODE);
                break;
            case R.id.ll_skus:
                // Existing SKUs are passed in for editing. With none, SkuActivity opens without
                // data.
                if (skusEntity != null) {
                    intent.putExtra("data", (Serializable) skusEntity);
                }
                intent.setClass(this, SkuActivity.class);
                intent.putExtra("title", "Skus");
                startActivityForResult(intent, SKUS_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only REQUEST_PICK_PHOTO checks RESULT_OK. The other cases act on whatever the returned
        // Intent or camera file holds.
        switch (requestCode) {
            case ATTRIBUTE_REQUEST_CODE:
                if (intent != null) {
                    if (intent.hasExtra("value")) {
                        tvAttributes.setText(intent.getStringExtra("value") + "");
                    }
                    if (intent.hasExtra("data")) {
                        ArrayList<EditProductBean.AttributesEntity> attr = (ArrayList<EditProductBean.AttributesEntity>)
                                intent.getSerializableExtra("data");
                        // attrEntity is filled in place: created if absent, then cleared and
                        // refilled, so it holds its own copy of the returned entries.
                        if (attrEntity == null) {
                            attrEntity = new ArrayList<>();
                        }
                        attrEntity.clear();
                        attrEntity.addAll(attr);
                    }
                }
                break;
            case SKUS_REQUEST_CODE:
                if (intent != null && intent.hasExtra("value")) {
                    tvSkus.setText(intent.getStringExtra("value") + "");
                }
                if (intent != null && intent.hasExtra("bean")) {
                    // The returned list replaces skusEntity. When that list has entries, getSkuStr
                    // rewrites the row text from it, overwriting any value set just above.
                    skusEntity = (List<EditProductBean.SkusEntity>) intent.getSerializableExtra("bean");
                    getSkuStr();
                }
                break;
            case REQUEST_PICK_PHOTO:
                if (resultCode == RESULT_OK && intent != null) {
                    // The selection kept in ImageAdapter's static set is cleared so that the next
                    // browse starts empty.
                    ImageAdapter.mSelectedImage.clear();
                    List<String> imageNew = intent.getStringArrayListExtra("urls");
                    if (imageNew != null && imageNew.size() > 0) {
                        // Gallery picks replace all current images. An empty or missing list
                        // leaves the current images unchanged.
                        images.clear();
                        images.addAll(imageNew);
                        setViewPagerImageView();
                    }
                }

                break;
            case EDIT_PHOTO:
                if (intent != null) {
                    // The editor returns the full edited list, which replaces images entirely.
                    images.clear();
                    images.addAll(intent.getStringArrayListExtra("data"));
                    setViewPagerImageView();
                }
                break;
            case 1:// 拍照
                // The camera result is read from the file at cameraPath rather than from the
                // Intent. A photo is appended only when that file exists.
                boolean isExit = !CheckUtil.isNull(cameraPath) && new File(cameraPath).exists();
                Log.e("xuensheng", "isExit==" + isExit);
                if (!CheckUtil.isNull(cameraPath) && isExit) {
                    images.add(cameraPath);
                    setViewPagerImageView();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dot indicator on the page the user has swiped to.
        vpIndecator.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This is the index of the next image to upload. It is reset before each publish attempt,
     * so every attempt starts from the first image.
     */
    int upLoadNum = 0;

    /**
     * Handles images[upLoadNum] and then recurses until every entry is done. Each step adds
     * exactly one path to imageUrl, so both lists line up by index. Any failure stops the chain
     * without calling commitProductInfo.
     */
    private void upLoadImages() {
        loading.show();
        Map<String, String> map = new HashMap<>();
        String path = images.get(upLoadNum);
        // Remote images need no upload. The media host prefix is stripped so the server receives a
        // relative path; for example, a URL under that prefix ending in p/1.jpg becomes p/1.jpg.
        if (PatternUtils.getInstance().checkURL(path) || path.startsWith("http")) {
            imageUrl.add(path.replace("http://www.store.example/media/", ""));
            upLoadNum++;
            // With two remote images, step 0 adds one path and recurses, and step 1 adds the
            // second. upLoadNum then equals 2, the size of images, and commitProductInfo runs.
            if (images.size() == upLoadNum) {
                Log.i("图片链接", imageUrl + "");
                commitProductInfo();
            } else
                upLoadImages();
        } else {
            // A local file is decoded through decodeResizeBitmapSd with 480 and 800,
            // base64-encoded, and posted with its last path segment as the file name. For example,
            // /sdcard/DCIM/a.jpg is sent as a.jpg.
            String[] fileName = images.get(upLoadNum).split("/");
            Log.i("filename", fileName[fileName.length - 1]);
            String image64 = ClippingPicture.bitmapToBase64(
                    ClippingPicture.decodeResizeBitmapSd(images.get(upLoadNum), 480, 800));
            map.put("file", image64);
            map.put("fileName", fileName[fileName.length - 1]);
            map.put("uploadCategory", "product");
            addRequest(map, "http://www.store.example/StoreAdmin/appUpload/upload.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        // upLoadNum advances before the response is parsed, so after a parse
                        // failure it already points past this image.
                        upLoadNum++;
                        Log.i("图片上传结果", "res=" + response + ",upLoadNum=" + upLoadNum);
                        // The upload response is expected to be "x|url", and the second "|" field
                        // is taken. A response with no "|" is treated as a failed upload.
                        String[] iconUrl = response.trim().split("\\|");
                        if (iconUrl.length < 2) {
                            loading.dismiss();
                            showToast(getResources().getString(R.string.data_error));
                            return;
                        }
                        imageUrl.add(iconUrl[1]);
                        if (images.size() == upLoadNum) {
                            Log.i("图片链接", imageUrl + "");
                            commitProductInfo();
                        } else
                            upLoadImages();
                    } else {
                        // A null response stops the chain and hides the loading indicator. The
                        // next publish restarts from the first image.
                        loading.dismiss();
                        showToast(getResources().getString(R.string.data_error));
                    }
                }
            });
        }
    }

    private void nonNullCheck() {
        // Without a user id, the login screen opens and this screen closes.
        userId = Http.http.getUserId();
        if (StringUtil.isEmpty(userId)) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
            finish();
        } else {
            if (StringUtil.isEmpty(userId)) {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
            // Checks run in this order and stop at the first failure, each showing its own toast:
            // images, category, product name, short name, then SKUs.
            if (images==null||images.size() == 0) {
                showToast(getResources().getString(R.string.release_product_activity_image_can_not_be_empty));
                return;
            }
            if (classifyBean == null) {
                showToast(getResources().getString(R.string.release_product_activity_classification_is_not_chosen));
                return;
            }
            if (StringUtil.isEmpty(tvProductName.getText().toString())) {
                showToast(getResources().getString(R.string.release_product_activity_product_name_can_not_be_empty));
                return;
            }
            if (StringUtil.isEmpty(tvShortName.getText().toString())) {
                showToast(getResources().getString(R.string.release_product_activity_simple_name_can_not_be_empty));
                return;
            }
            if (StringUtil.isEmpty(tvSkus.getText().toString())) {
                showToast(getResources().getString(R.string.release_product_activity_sku_can_not_be_empty));
                return;
            }
            // Clearing imageUrl together with the index keeps the main image at index 0 when a
            // publish is retried.
            upLoadNum = 0;
            imageUrl.clear();
            upLoadImages();
        }
    }

    /**
     * EventBus calls this on the main thread for each posted ClassifyBean. It sets the category
     * that the unit, attribute and publish steps depend on, and ignores null.
     */
    public void onEventMainThread(ClassifyBean bean) {
        if (bean != null) {
            this.classifyBean = bean;
            tvCategory.setText(classifyBean.getCategorys());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Fetches the product with doAction edit and fills every row except price and quantity
        // from the parsed EditProductBean. A null response or parse result leaves the form as it
        // was.
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "edit");
        params.put("productId", productId);
        addRequest(params, "http://app.store.example/app/products.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (loading.isShowing())
                    loading.dismiss();
                if (response != null) {
                    EditProductBean bean = JsonUtil.fromJson(response, EditProductBean.class);
                    if (bean != null) {
                        images.clear();
                        // The server images replace any current ones. Entries starting with http
                        // are loaded remotely and, on publish, reused without being uploaded
                        // again.
                        images.addAll(bean.getImages());
                        setViewPagerImageView();
                        // A ClassifyBean is rebuilt from the product's category id and full name,
                        // so publishing and the attribute row have a category without a new
                        // choice.
                        classifyBean = new ClassifyBean();
                        classifyBean.setCategoryId(bean.getCategoryId() + "");
                        classifyBean.setCategoryName(bean.getFullCategory());
                        tvCategory.setText(bean.getFullCategory());
                        tvProductName.setText(bean.getProductName());
                        tvShortName.setText(bean.getShortProductName());
                        tvKeyword.setText(bean.getKeywords());
                        tvUnit.setText(bean.getMeasureUnit());
                        validPeriodModel = new MapModel();
                        // Server codes 0 to 6 map to the validity labels shown in the row. For
                        // example, code 3 sets key 3 and label 30 days.
                        switch (bean.getValidPeriod()) {
                            case 0:
                                validPeriodModel.key = "0";
                                validPeriodModel.value = "Never Invalid";
                                break;
                            case 1:
                                validPeriodModel.key = "1";
                                validPeriodModel.value = "7 days";
                                break;
                            case 2:
                                validPeriodModel.key = "2";
                                validPeriodModel.value = "15 days";
                                break;
                            case 3:
                                validPeriodModel.key = "3";
                                validPeriodModel.value = "30 days";
                                break;
                            case 4:
                                validPeriodModel.key = "4";
                                validPeriodModel.value = "60 days";
                                break;
                            case 5:
                                validPeriodModel.key = "5";
                                validPeriodModel.value = "90 days";
                                break;
                            case 6:
                                validPeriodModel.key = "6";
                                validPeriodModel.value = "180 days";
                                break;
                        }
                        tvValidityPeriod.setText(validPeriodModel.value);
                        String displayFlag = bean.getDisplayFlag();
                        if (!CheckUtil.isNull(displayFlag)) {
                            promotionModel = new MapModel();
                            String flag;
                            // displayFlag may hold several comma-separated codes, and only the
                            // first one sets the promotion type; for example, 2,4 gives Hot. A
                            // one-character flag is used as it is.
                            if (displayFlag.length()>1){
                                flag = displayFlag.split(",")[0];
                            }else {
                                flag =displayFlag;
                            }
                            switch (Integer.valueOf(flag)) {
                                case 1:
                                    promotionModel.value = "Newest";
                                    promotionModel.key = "1";
                                    break;
                                case 2:
                                    promotionModel.key = "2";
                                    promotionModel.value = "Hot";
                                    break;
                                case 3:
                                    promotionModel.key = "3";
                                    promotionModel.value = "Special Selling";
                                    break;
                                case 4:
                                    promotionModel.key = "4";
                                    promotionModel.value = "Recommend";
                                    break;
                            }
                            tvPromotionType.setText(promotionModel.value);
                        }
                        // The description is filled whether or not displayFlag is empty.
                        tvDescription.setText(bean.getShortDescription() + "");
                        // Attributes are shown as name:value pairs joined by '|', for example
                        // Color:Red|Size:M. The entities are also copied into attrEntity for
                        // AttributeActivity.
                        StringBuffer sb = new StringBuffer();
                        List<EditProductBean.AttributesEntity> attrBean = bean.getAttributes();
                        if (attrBean != null && attrBean.size() > 0) {
                            attrEntity = new ArrayList<>();
                            attrEntity.addAll(attrBean);
                            for (EditProductBean.AttributesEntity entity : attrBean) {
                                String key = entity.getAttrName();
                                String value = entity.getAttrVal();
                                if (sb.length() == 0) {
                                    sb.append(key + ":" + value);
                                } else {
                                    sb.append("|" + key + ":" + value);
                                }
                            }
                            tvAttributes.setText(sb + "");
                        }
                        List<EditProductBean.SkusEntity> skus = bean.getSkus();
                        if (skus != null && skus.size() > 0) {
                            skusEntity = new ArrayList<>();
                            skusEntity.addAll(skus);
                        }
                        // This runs even when the product has no SKUs. skusEntity then keeps its
                        // earlier value, which is null on a first load, and getSkuStr returns
                        // early.
                        getSkuStr();
                    }
                }
            }
        });
    }


    /**
     * 打开查看大图
     */
    protected void openBigImages(String[] productImgs, int position) {
        // Opens DisplayPhotoActivity at the given position with the image paths. onlyOne is true
        // for a single-entry array, and defaultPic passes a drawable id along.
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("onlyOne", productImgs.length == 1);
        mBundle.putStringArray("imagePaths", productImgs);
        mBundle.putInt("position", position);
        mBundle.putInt("defaultPic", R.drawable.defalut_icon);
        Intent intent = new Intent(this, DisplayPhotoActivity.class);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    private void setViewPagerImageView() {
        // Rebuilds every page from images. data is the adapter's own list, so it is cleared and
        // refilled in place.
        data.clear();
        for (int i = 0; i < images.size(); i++) {
            final String img = images.get(i);
            // A local path whose file no longer exists is skipped with a toast, so data can end up
            // shorter than images.
            if (!img.startsWith("http") && !new File(img).exists()) {
                showToast("存在不可用的图片");
                continue;
            }
            ImageView nView = new ImageView(this);
            nView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Tapping a page opens EditPhotoActivity with the whole images list and the current
            // page. The edited list comes back under EDIT_PHOTO.
            nView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PublishProductActivity.this, EditPhotoActivity.class);
                    // The cast holds because initView always creates images as an ArrayList, and
                    // later code only clears and adds to it.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) images);
                    intent.putExtra("position", llViewpager.getCurrentItem());
                    startActivityForResult(intent, EDIT_PHOTO);
                }
            });
            if (PatternUtils.getInstance().checkURL(img) || img.startsWith("http"))
                ImageLoaderUtil.instance.displayDefaultWhite(img, nView);
            else {
                // Local images are scaled through resizeBitmap with 320 and 320 for display only;
                // upload reads the file again. A null bitmap skips the page with a toast.
                Bitmap bitmap = ClippingPicture.resizeBitmap(img, 320, 320);
                if (bitmap == null) {
                    showToast("存在不可用的图片");
                    continue;
                }
                nView.setImageBitmap(bitmap);
            }
            data.add(nView);
        }
        adapter.notifyDataSetChanged();
        vpIndecator.setTotalPage(data.size());
        // The indicator is hidden when there are fewer than two images. Otherwise it is shown and
        // reset to the first dot.
        if (images.size() < 2) {
            vpIndecator.setVisibility(View.GONE);
        } else {
            vpIndecator.setVisibility(View.VISIBLE);
            vpIndecator.setCurrentPage(0);
        }
    }

    /**
     * Builds the SKU text ("name:quantity-price^..." joined by "|") and shows it
     */
    private String getSkuStr() {
        StringBuffer sb = new StringBuffer();
        // A null list returns an empty string and leaves tvSkus unchanged.
        if (skusEntity == null)
            return "";
        for (int i = 0; i < skusEntity.size(); i++) {
            StringBuffer minMaxPri = new StringBuffer();
            String name = skusEntity.get(i).getSkuName();
            List<EditProductBean.SkusEntity.PriceEntity> quantityPrice = skusEntity.get(i).getPrice();
            // The price tiers of one SKU become quantity-price pairs joined by '^'. For example,
            // tiers (10, 5.0) and (50, 4.5) give 10-5.0^50-4.5.
            for (int j = 0; j < quantityPrice.size(); j++) {
                if (minMaxPri.length() == 0) {
                    minMaxPri.append(quantityPrice.get(j).getQuantiry() + "-" + quantityPrice.get(j).getPrice());
                } else {
                    minMaxPri.append("^" + quantityPrice.get(j).getQuantiry() + "-" + quantityPrice.get(j).getPrice());
                }
            }
            // A SKU with no tiers is left out. Other SKUs are joined by '|', for example
            // Red:10-5.0|Blue:1-6.0.
            if (minMaxPri.length() != 0) {
                if (sb.length() == 0) {
                    sb.append(name + ":" + minMaxPri);
                } else {
                    sb.append("|" + name + ":" + minMaxPri);
                }
            }
            // The row text is rewritten after each SKU, so by the end of the loop it shows the
            // full string.
            tvSkus.setText(sb + "");
        }
        return sb.toString();
    }
}
