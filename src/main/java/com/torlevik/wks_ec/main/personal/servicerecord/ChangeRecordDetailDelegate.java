/*
 * Shows the details of one exchange record, identified by a sale number passed in through create.
 * onBindView fetches the record with a GET through HttpUtil, stores its model object, fills the
 * text views through setShowView in masked mode, sizes three picture views relative to screen
 * width, and loads the pictures with Glide. The eye button flips isShoweys and redraws the same
 * model either unmasked or masked. Until a response arrives model is null, and the toggle changes
 * only the icon. In masked mode names keep their first character and long numbers keep a fixed
 * prefix followed by four stars.
 */
package com.torlevik.wks_ec.main.personal.servicerecord;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeRecordDetailDelegate extends LatteDelegate {
    /**
     * Bundle key under which create stores the sale number and onBindView reads it back.
     */
    private static final String ARG_TEXT = "ARG_TEXT";
    String saleNo="";
    @BindView(R2.id.icon_eye)
    ImageButton icon_eye = null;
    /**
     * false means sensitive fields are masked, and this matches the masked fill done when the
     * response first arrives.
     */
    Boolean isShoweys = false;

    /**
     * Null until a successful, non-empty response is parsed, and the eye toggle checks this before
     * redrawing.
     */
    JSONObject model = null;
    @BindView(R2.id.tv_title_text)
    AppCompatTextView tv_title_text = null;
    @BindView(R2.id.tv_order_NO)
    AppCompatTextView tv_order_NO = null;

    @BindView(R2.id.tv_prodSn)
    AppCompatTextView tv_prodSn = null;
    @BindView(R2.id.tv_prodBarcode)
    AppCompatTextView tv_prodBarcode = null;
    @BindView(R2.id.tv_prodColour)
    AppCompatTextView tv_prodColour = null;

    @BindView(R2.id.tv_registerName)
    AppCompatTextView tv_registerName = null;

    @BindView(R2.id.tv_registerPhone)
    AppCompatTextView tv_registerPhone = null;
    @BindView(R2.id.tv_registerTime)
    AppCompatTextView tv_registerTime = null;

    @BindView(R2.id.tv_registerDistance)
    AppCompatTextView tv_registerDistance = null;
    @BindView(R2.id.tv_ownerName)
    AppCompatTextView tv_ownerName = null;
    @BindView(R2.id.tv_ownerPhone)
    AppCompatTextView tv_ownerPhone = null;
    @BindView(R2.id.tv_carNumber)
    AppCompatTextView tv_carNumber = null;
    @BindView(R2.id.tv_carBanner)
    AppCompatTextView tv_carBanner = null;
    @BindView(R2.id.tv_carModels)
    AppCompatTextView tv_carModels = null;
    @BindView(R2.id.tv_carMotoNo)
    AppCompatTextView tv_carMotoNo = null;
    @BindView(R2.id.tv_carBoneNo)
    AppCompatTextView tv_carBoneNo = null;
    @BindView(R2.id.tv_newprodBarcode)
    AppCompatTextView tv_newprodBarcode = null;
    @BindView(R2.id.tv_newprodColour)
    AppCompatTextView tv_newprodColour = null;

    @BindView(R2.id.tv_newprodSn)
    AppCompatTextView tv_newprodSn = null;
    @BindView(R2.id.rv_install_pics)
    RecyclerView rv_install_pics = null;
    /**
     * Unlike the list adapter's options, this sets no placeholder or error image, so a picture
     * view stays blank while loading or on failure.
     */
    private final RequestOptions RECYCLER_OPTIONS = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
    @BindView(R2.id.pic_1)
    ImageView mIvpic_1 = null;
    @BindView(R2.id.pic_2)
    ImageView mIvpic_2 = null;
    @BindView(R2.id.pic_3)
    ImageView mIvpic_3 = null;
    /**
     * The only place ARG_TEXT is set: a delegate built without these arguments gets null from
     * getArguments and fails in onBindView.
     */
    public static ChangeRecordDetailDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final ChangeRecordDetailDelegate delegate = new ChangeRecordDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        saleNo = getArguments().getString(ARG_TEXT);
        JSONObject obj = new JSONObject();
        // This object is used only for the log line below; the request carries saleNo in the query
        // string.
        obj.put("saleNo", saleNo);
        LatteLogger.e("cd", "saleNo=" + obj.toJSONString());
        tv_title_text.setText("联保换货详情");
        // The request is only built here and is sent by the get call further down. The result
        // arrives in one of the two callbacks.
        restClient = HttpUtil.http("exchange/exchangeGoodsDetails?saleNo=" + saleNo, "", new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // A null or empty body is ignored, so the views keep their layout text and
                        // model stays null.
                        if ((response != null) && !response.equals("")) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                            // Filled with isNotTrue set to true, so names and numbers start
                            // masked, matching the closed-eye default.
                            model = jsonObject.getJSONObject("model");
                            setShowView(model, true);

                            // The main picture is 86% of the screen width. For a 1080 px screen W
                            // is 928, and mIvpic_1 becomes 928 by 522 (a 16:9 ratio).
                            int W = (int) (getResources().getDisplayMetrics().widthPixels * 0.86);

                            // The cast requires the picture's parent to be a LinearLayout; any
                            // other parent type throws a ClassCastException here.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvpic_1.getLayoutParams();
                            lp.width = W;
                            lp.height = (int) (W * 0.5625);
                            mIvpic_1.setLayoutParams(lp);
                            mIvpic_1.setPadding(3, 3, 3, 3);

                            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mIvpic_2.getLayoutParams();
                            // The two smaller pictures are each half of W in width. With W of 928
                            // that gives 464 by 259, since 259.84 is truncated.
                            lp1.width = (int) (W * 0.5);
                            lp1.height = (int) (W * 0.28);
                            mIvpic_2.setLayoutParams(lp1);
                            mIvpic_2.setPadding(3, 3, 3, 3);

                            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mIvpic_3.getLayoutParams();
                            lp2.width = (int) (W * 0.5);
                            lp2.height = (int) (W * 0.28);
                            mIvpic_3.setLayoutParams(lp2);
                            mIvpic_3.setPadding(3, 3, 3, 3);

                            // Each path from the model is appended to the detail image host, and
                            // each picture loads on its own.
                            Glide.with(getContext())
                                    .load(ApiConfig.ApiHostDetailImg + model.getString("picPath1"))
                                    .apply(RECYCLER_OPTIONS)
                                    .into(mIvpic_1);
                            Glide.with(getContext())
                                    .load(ApiConfig.ApiHostDetailImg + model.getString("picPath2"))
                                    .apply(RECYCLER_OPTIONS)
                                    .into(mIvpic_2);
                            Glide.with(getContext())
                                    .load(ApiConfig.ApiHostDetailImg + model.getString("picPath3"))
                                    .apply(RECYCLER_OPTIONS)
                                    .into(mIvpic_3);
                        }

                    }
                },
                new IError() {

                    @Override
                    public void onError(int code, String msg) {
                        // Failures are only logged, so the screen keeps its empty layout and model
                        // stays null.
                        LatteLogger.e("cd", "code=" + code + msg);
                    }
                }
        );
        restClient.get();
        icon_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap sets true, shows eye_yes1 and redraws unmasked. The next tap masks
                // again.
                isShoweys = !isShoweys;
                if (isShoweys) {
                    icon_eye.setBackgroundResource(R.drawable.eye_yes1);
                    if (null != model)
                        setShowView(model, false);
                } else {
                    icon_eye.setBackgroundResource(R.drawable.eye_no1);
                    if (null != model)
                        setShowView(model, true);
                }
            }
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * When isNotTrue is true, names and numbers are masked. Otherwise every field is shown as
     * received.
     */
    private void setShowView(com.alibaba.fastjson.JSONObject model, boolean isNotTrue) {
        // Appending an empty string turns an absent value into the text "null" instead of clearing
        // the view.
        tv_order_NO.setText(model.getString("exchangeNo") + "");
        tv_prodSn.setText(model.getString("oldProdModel") + "");
        tv_prodBarcode.setText(model.getString("oldProdBarcode") + "");
        tv_prodColour.setText(model.getString("oldProdColor") + "");


        tv_registerTime.setText(model.getString("exchangeTime") + "");

        tv_carBanner.setText(model.getString("carBanner") + "");
        tv_carModels.setText(model.getString("carSeries") + "");

        tv_newprodSn.setText(model.getString("newProdModel") + "");
        tv_newprodBarcode.setText(model.getString("newProdBarcode") + "");
        tv_newprodColour.setText(model.getString("newProdColor") + "");


        // The distance is set only when present and non-blank, otherwise the view keeps its
        // earlier text. A value that is not a number throws a NumberFormatException. For example
        // "12.34" is shown as "12.3".
        if (model.getString("registerDistance") != null && !(model.getString("registerDistance").trim().isEmpty())) {
            double registerDistance = Double.parseDouble(model.getString("registerDistance").trim());
            tv_registerDistance.setText(limitDouble2(registerDistance, 1));
        }


        // A missing name is not passed to replaceNameX and leaves the view empty.
        String registerName = model.getString("preparedName");

        // Masking keeps only the first character, so a name "Abc" becomes "A**".
        if (isNotTrue && registerName != null) {
            registerName = replaceNameX(registerName);
            tv_registerName.setText(registerName);

        } else {
            tv_registerName.setText(registerName);
        }
        // The owner name follows the same rule: masked when present, and shown as null (an empty
        // view) when absent.
        String ownerName = model.getString("carOwnerName");
        if (isNotTrue && ownerName != null) {
            ownerName = replaceNameX(ownerName);
            tv_ownerName.setText(ownerName);
        } else {
            tv_ownerName.setText(ownerName);
        }

        String registerPhone = model.getString("preparedPhone");
        // A phone longer than 7 characters keeps its first 7 and gets four stars, for example
        // "12345678901" becomes "1234567****". Numbers of 7 or fewer characters are shown in full
        // even when masking.
        if (registerPhone != null && registerPhone.length() > 7 && isNotTrue) {
            registerPhone = registerPhone.substring(0, 7) + "****";
            tv_registerPhone.setText(registerPhone);
        } else {
            tv_registerPhone.setText(model.getString("preparedPhone"));
        }

        String ownerPhone = model.getString("carOwnerPhone");
        if (ownerPhone != null && ownerPhone.length() > 7 && isNotTrue) {
            ownerPhone = ownerPhone.substring(0, 7) + "****";
            tv_ownerPhone.setText(ownerPhone);
        } else {
            tv_ownerPhone.setText(model.getString("carOwnerPhone"));
        }

        String carNumber = model.getString("carNumber");
        // The car number uses a 4-character prefix, so "ABCDE12" becomes "ABCD****". Values of 4
        // characters or fewer are shown unchanged.
        if (carNumber != null && carNumber.length() > 4 && isNotTrue) {
            carNumber = carNumber.substring(0, 4) + "****";
            tv_carNumber.setText(carNumber);
        } else {
            tv_carNumber.setText(model.getString("carNumber"));
        }
        String carMotoNo = model.getString("carMotoNo");
        // Motor and frame numbers use the same 7-character rule as the phones.
        if (carMotoNo != null && carMotoNo.length() > 7 && isNotTrue) {
            carMotoNo = carMotoNo.substring(0, 7) + "****";
            tv_carMotoNo.setText(carMotoNo);
        } else {
            tv_carMotoNo.setText(carMotoNo);
        }
        String carboneNo = model.getString("carBoneNo");
        if (carboneNo != null && carboneNo.length() > 7 && isNotTrue) {
            carboneNo = carboneNo.substring(0, 7) + "****";
            tv_carBoneNo.setText(carboneNo);
        } else {
            tv_carBoneNo.setText(carboneNo);
        }

    }


    /**
     * 保留位数
     */
    public String limitDouble2(double value, int num) {

        // Rounds to num decimals through a fixed locale format with a dot as the decimal mark,
        // then BigDecimal gives the plain form; for example 3.456 with num 1 gives "3.5".
        String str = String.format(Locale.US, "%." + num + "f", value);
        // num must not be negative or the format call throws. Trailing zeros from the format are
        // kept, so 2.0 with num 1 gives "2.0".
        BigDecimal value1 = new BigDecimal(str);
        return value1.toString();
    }

    /**
     * 根据正则表达式把姓名中除第一个字以外的字符都替换为*。
     * 如 name =  陈*
     *
     * @param name
     * @return
     */
    public String replaceNameX(String name) {
        int i = 0;
        //正则表达式的意思是：.匹配任何字符   {1}这个字符出现1次
        //所以当匹配到.{1}，则根据find，appendReplacement就替换为*
        StringBuffer sb = new StringBuffer();
        // An empty name yields no match and is returned as empty.
        Pattern p = Pattern.compile(".{1}");
        Matcher m = p.matcher(name);
        while (m.find()) {
            ++i;
            //第一个字符保留
            if (i == 1) {
                // Skipping the first match without appending leaves it in place: the next
                // appendReplacement copies it as the text before the second match.
                continue;
            }
            //其余字符用*替换
            m.appendReplacement(sb, "*");
        }
        // Copies whatever follows the last replaced character. For a one-character name no
        // replacement ran, so this returns the whole name.
        m.appendTail(sb);
        return sb.toString();
    }

    @Override
    public Object setLayout() {
        // The layout whose ids the fields above are bound to.
        return R.layout.delegate_changerecord_detail;
    }

    @OnClick(R2.id.icon_back)
    void onClickBack() {
        // Returns to the previous screen on the delegate stack.
        getSupportDelegate().pop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Registers only view type 2 with item_multiple_image, and convert fills only rows of that
     * type.
     */
    class RecyclerAdapter extends MultipleRecyclerAdapter {
        private final RequestOptions RECYCLER_OPTIONS = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        List<MultipleItemEntity> data;

        public RecyclerAdapter(List<MultipleItemEntity> data) {

            super(data);
            this.data = data;
            addItemType(2, R.layout.item_multiple_image);

        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            int i = holder.getItemViewType();
            if (i == 2) {
                final String imgurl = entity.getField(MultipleFields.IMAGE_URL);
                ImageView icon = holder.getView(com.flj.latte.ui.R.id.img_single);
                // Loads imgurl as given, without prefixing an image host as the detail pictures
                // do.
                Glide.with(mContext)
                        .load(imgurl)
                        .apply(RECYCLER_OPTIONS)
                        .into(icon);
            }
        }

    }
}
