/*
 * Shows the details of one return record. create stores a sale number in the fragment arguments,
 * and onBindView reads it back and sends a GET to terminal/terminalReturnDetails. On a non-empty
 * reply it keeps the response's model object and fills the text views through setShowView. The eye
 * button toggles isShoweys and redraws the same model either masked or in full: names are masked
 * by replaceNameX, and phone, plate, carMotoNo and carBoneNo values are cut to a prefix followed
 * by four stars. Request errors are only logged, which leaves the views as laid out.
 */
package com.torlevik.wks_ec.main.personal.servicerecord;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReturnRecordDetailDelegate extends LatteDelegate {

    /**
     * Bundle key shared by create and onBindView for the sale number.
     */
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Filled from the arguments in onBindView; it stays empty until then.
     */
    String saleNo = "";
    TextAdapter textAdapter = null;

    @BindView(R2.id.icon_eye)
    ImageButton icon_eye = null;


    /**
     * false means the masked view is showing. The first tap on icon_eye sets it to true and shows
     * the data unmasked.
     */
    Boolean isShoweys = false;

    /**
     * The last model object received from the server. It is null until a request succeeds, and the
     * eye toggle skips redrawing while it is null.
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


    @BindView(R2.id.tv_unbindReason)
    AppCompatTextView tv_unbindReason = null;


    /**
     * create 带参的启动
     */
    public static ReturnRecordDetailDelegate create(String text){
        // onBindView reads the text back under ARG_TEXT as the sale number. Passing it through
        // arguments lets the system recreate the fragment with the same value.
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT,text);
        final ReturnRecordDetailDelegate delegate = new ReturnRecordDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_return_record_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Requires the delegate to come from create, because without arguments getArguments()
        // returns null.
        saleNo = getArguments().getString(ARG_TEXT);
        // jsonObject only feeds the log line below; the request itself carries saleNo in the query
        // string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("saleNo", saleNo);
        LatteLogger.e("cd", "saleNo="+jsonObject.toJSONString());
        tv_title_text.setText("退货记录详情");
        // The sale number is appended as is, e.g. S001 gives
        // terminal/terminalReturnDetails?saleNo=S001.
        String params = "terminal/terminalReturnDetails?saleNo=" + saleNo;
        // The inherited restClient field holds the request built here. Nothing is sent until get()
        // is called below.
        restClient = HttpUtil.http(params,"", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // A null or empty reply leaves model null and the views unfilled. The first render
                // passes true, so personal data starts out masked.
                if(response != null && !response.equals("")){
                    model = JSON.parseObject(response).getJSONObject("model");
                    setShowView(model, true);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code="+code+msg);
            }
        });

        restClient.get();

        // Each tap flips isShoweys and swaps the icon. true draws the model with isPrivate false
        // (unmasked), and false masks it again.
        icon_eye.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                isShoweys = !isShoweys;
                if(isShoweys){
                    icon_eye.setBackgroundResource(R.drawable.eye_yes1);
                    if(model != null){
                        setShowView(model, false);
                    }

                }else{
                    icon_eye.setBackgroundResource(R.drawable.eye_no1);
                    if(model != null) {
                        setShowView(model, true);
                    }
                }
            }
        });


    }

    /**
     * isPrivate true masks names, phones, the plate, carMotoNo and carBoneNo; all other fields are
     * shown as received. The ""+ prefix turns a missing key into the text "null".
     */
    private void setShowView(JSONObject mModel,boolean isPrivate){
        tv_order_NO.setText(""+mModel.getString("saleNo"));
        tv_prodSn.setText(""+mModel.getString("prodSn"));
        tv_prodBarcode.setText(""+mModel.getString("prodBarcode"));
        tv_prodColour.setText(""+mModel.getString("prodColour"));
        tv_registerTime.setText(""+mModel.getString("registerTime"));
        tv_carBanner.setText(""+mModel.getString("carBanner"));
        tv_carModels.setText(""+mModel.getString("carSeries"));
        tv_unbindReason.setText(""+mModel.getString("unbindReason"));

        // The distance is set only when present and non-blank, so otherwise the view keeps its
        // earlier text. A non-numeric value makes parseDouble throw. Example: "3.46" is shown as
        // "3.5".
        if(mModel.getString("registerDistance") != null  && !mModel.getString("registerDistance").trim().isEmpty()){
            double mDev = Double.parseDouble(mModel.getString("registerDistance").trim());
            tv_registerDistance.setText(limitDouble2(mDev,1));
        }


        //registerName
        String registerName = mModel.getString("registerName");
        if(isPrivate && registerName != null){
            // replaceNameX needs a non-null name; a missing registerName or ownerName is shown as it is.
            tv_registerName.setText(replaceNameX(registerName));
        }else{
            tv_registerName.setText(registerName);
        }

        //ownerName
        String ownerName = mModel.getString("ownerName");
        // Same rule as registerName, e.g. "abcd" becomes "a***".
        if(isPrivate && ownerName != null){
            tv_ownerName.setText(replaceNameX(ownerName));
        }else{
            tv_ownerName.setText(ownerName);
        }

        //registerPhone
        String registerPhone = mModel.getString("registerPhone");
        // Keeps the first 7 characters and appends four stars, e.g. "13812345678" becomes
        // "1381234****". Values of 7 characters or fewer are shown in full, as is a missing phone.
        if (registerPhone != null && registerPhone.length()>7 && isPrivate ) {
            registerPhone = registerPhone.substring( 0, 7 )+"****";
            tv_registerPhone.setText(registerPhone);
        }else{
            tv_registerPhone.setText(mModel.getString("registerPhone"));
        }

        //ownerPhone
        String ownerPhone = mModel.getString("ownerPhone");
        // Same 7-character rule as registerPhone.
        if (ownerPhone != null && ownerPhone.length()>7 && isPrivate ) {
            ownerPhone = ownerPhone.substring( 0, 7 )+"****";
            tv_ownerPhone.setText(ownerPhone);
        }else{
            tv_ownerPhone.setText(mModel.getString("ownerPhone"));
        }

        //carNumber
        String carNumber = mModel.getString("carNumber");
        // Plates keep only 4 characters, e.g. "AB12345" becomes "AB12****". Values of 4 characters
        // or fewer are shown in full.
        if (carNumber != null && carNumber.length()>4 && isPrivate ) {
            carNumber = carNumber.substring( 0, 4 )+"****";
            tv_carNumber.setText(carNumber);
        }else{
            tv_carNumber.setText(mModel.getString("carNumber"));
        }

        //carMotoNo
        String carMotoNo = mModel.getString("carMotoNo");
        // Same 7-character prefix rule as the phones. In the else branch the local still holds the
        // raw value, so it is shown unchanged.
        if (carMotoNo != null && carMotoNo.length()>7 && isPrivate ) {
            carMotoNo = carMotoNo.substring( 0, 7 )+"****";
            tv_carMotoNo.setText(carMotoNo);
        }else{
            tv_carMotoNo.setText(carMotoNo);
        }

        //carBoneNo
        String carBoneNo = mModel.getString("carBoneNo");
        // Same rule as carMotoNo.
        if (carBoneNo != null && carBoneNo.length()>7 && isPrivate ) {
            carBoneNo = carBoneNo.substring( 0, 7 )+"****";
            tv_carBoneNo.setText(carBoneNo);
        }else{
            tv_carBoneNo.setText(carBoneNo);
        }




    }


    /**
     * 保留指定位数的小数
     */
    public  String limitDouble2(double sum, int decimalLength) {
        // Rounds with String.format, then BigDecimal removes any locale grouping, e.g. 12.345 with
        // length 1 gives "12.3". Formatting uses the root locale so a decimal point is always produced.
        String form = "%." + decimalLength + "f";
        String value = String.format(Locale.ROOT, form, sum);
        BigDecimal bigDecimal = new BigDecimal(value);
        // BigDecimal.toString keeps the formatted scale, so trailing zeros stay, e.g. 5.0 with
        // length 1 gives "5.0".
        return bigDecimal.toString();
    }

    /**
     * 用**隐藏用户名
     */
    public String replaceNameX(String userName){

        StringBuffer sb = new StringBuffer();
        // Matches one character at a time. '.' skips line terminators, so any line break is copied
        // through unchanged.
        String reg = ".{1}";
        Pattern pattern = Pattern.compile(reg);//除第一个字符外全部替换为*
        Matcher matcher = pattern.matcher(userName);
        // i counts matches so that the first character is left alone. The second match's
        // appendReplacement copies that character along with the "*", so "abc" becomes "a**",
        // while "a" and "" come back unchanged through appendTail.
        int i = 0;
        while (matcher.find()) {
            i++;
            if(i == 1){
                continue;
            }
            matcher.appendReplacement(sb, "*");
        }
        matcher.appendTail(sb);
        return sb.toString();

    }


    /**
     * Maps item type 1 to item_text and writes each entity's TEXT field into text_single. convert
     * fills nothing for other types.
     */
    class TextAdapter extends MultipleRecyclerAdapter {
        List<MultipleItemEntity> data;
        TextAdapter(List<MultipleItemEntity> s) {
            super(s);
            //绑定数据类型对应的布局文件
            addItemType(1, R.layout.item_text);
            this.data = s;
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {


            if (holder.getItemViewType() == 1) {

                String text = (String)entity.getField(MultipleFields.TEXT);
                holder.setText(R.id.text_single, text);
            }
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }



    /**
     * Pops this delegate off the fragment stack and returns to the previous screen. It is wired to
     * icon_back by the view binding.
     */
    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }



}
