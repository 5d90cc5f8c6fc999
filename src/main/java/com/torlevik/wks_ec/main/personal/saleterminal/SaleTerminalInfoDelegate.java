/*
 * Displays a sales terminal's profile from values passed through create. Each string goes into the
 * argument bundle under a fixed key, and onBindView reads them back into the labels and loads the
 * avatar with Glide. The operating address and its coordinates are also kept in fields so a tap on
 * the address can open the map screen. That happens only when both coordinates are non-empty.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.main.warranty.StoreAddressMapDelegate;

import de.hdodenhof.circleimageview.CircleImageView;

public class SaleTerminalInfoDelegate extends LatteDelegate {
    @BindView(R2.id.imgs_user_avatar)
    CircleImageView mImgsUserAvatar = null;
    @BindView(R2.id.tv_user_nicename)
    TextView mTvNiceName = null;
    @BindView(R2.id.tv_areaId)
    AppCompatTextView tv_areaId = null;
    @BindView(R2.id.tv_qdsname)
    AppCompatTextView tv_qdsname = null;
    @BindView(R2.id.tv_operatingaddress)
    AppCompatTextView operatingAddress = null;
    @BindView(R2.id.tv_custphone)
    AppCompatTextView custPhone = null;
    @BindView(R2.id.tv_registAddress)
    AppCompatTextView registAddress = null;
    @BindView(R2.id.tv_realName)
    AppCompatTextView realName = null;
    @BindView(R2.id.tv_custFullName)
    AppCompatTextView custFullName = null;
    @BindView(R2.id.tv_inst_staleroperatingAddress)
    AppCompatTextView intstaleroperatingAddress = null;
    @BindView(R2.id.tv_installer_phone)
    AppCompatTextView tv_installer_phone = null;
    @BindView(R2.id.ll_userType_QDS)
    LinearLayout ll_usetTypeQDS = null;
    @BindView(R2.id.ll_userType_inst)
    LinearLayout ll_usetType = null;
    @BindView(R2.id.ll_install_info)
    LinearLayout ll_install = null;
    @BindView(R2.id.tv_usercnname)
    AppCompatTextView tv_usercnname = null;
    @BindView(R2.id.tv_installer_name)
    AppCompatTextView tv_installer_name = null;
    @BindView(R2.id.tv_sum)
    AppCompatTextView tv_sum = null;
    @BindView(R2.id.tv_account_name)
    AppCompatTextView tv_account_name = null;
    /**
     * Shared Glide options: fit the image centred, show the default head image while loading and
     * on error, cache all variants on disk, and skip the fade animation.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    @Override
    public Object setLayout() {

        return R.layout.delegate_terminal_personinfo;
    }


    /**
     * 返回
     */
    @OnClick(R2.id.icon_back)
    void onClickBack() {
        // Closes this screen and returns to the previous one.
        getSupportDelegate().pop();
    }

    /**
     * Filled in onBindView from the arguments and read by gotoStoreMapLocation.
     */
    String operatingaddress;
    String operatinglongitude;
    String operatinglatitude;

    @OnClick(R2.id.tv_operatingaddress)
    void gotoStoreMapLocation() {
        // Both coordinates must be non-null and non-empty, otherwise the tap does nothing.
        if (operatinglongitude != null && operatinglongitude.length() > 0
                && operatinglatitude != null && operatinglatitude.length() > 0
                ) {
            // Hands the address text to the map screen along with the coordinates.
            final StoreAddressMapDelegate mapDelegate = StoreAddressMapDelegate.create(operatinglongitude, operatinglatitude, operatingaddress);

            getSupportDelegate().start(mapDelegate);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Reads every value from the arguments bundle, so the delegate must be built through create;
     * for an imgURL of a.png the request URL is ApiConfig.ApiHostImg, then a.png?s=, then a random
     * number in the range 0 to 1, which differs on each bind.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // 随机参数避免头像被缓存
        Glide.with(this.getProxyActivity())
                .load(ApiConfig.ApiHostImg+getArguments().getString("imgURL") + "?s=" + Math.random())
                .apply(RECYCLER_OPTIONS)
                .into(mImgsUserAvatar);
        // A missing key gives null, which setText shows as empty text.
        tv_usercnname.setText(getArguments().getString("tv_usercnname"));
        tv_installer_name.setText(getArguments().getString("tv_installer_name"));
        tv_sum.setText(getArguments().getString("tv_sum"));
        tv_installer_phone.setText(getArguments().getString("tv_installer_phone"));
        tv_account_name.setText(getArguments().getString("tv_account_name"));
        custFullName.setText(getArguments().getString("custFullName"));
        registAddress.setText(getArguments().getString("registAddress"));
        operatingAddress.setText(getArguments().getString("operatingAddress"));

        // Same key as the label above, kept again as a string for the map screen.
        operatingaddress = getArguments().getString("operatingAddress");
        operatinglongitude = getArguments().getString("longitude");
        operatinglatitude = getArguments().getString("latitude");

    }

    /**
     * Each parameter is stored under a key equal to its own name, and onBindView reads the same
     * keys, so renaming a key on only one side leaves that value null.
     */
    public static SaleTerminalInfoDelegate create(
            String imgURL,
            String tv_usercnname,
            String tv_installer_name,
            String tv_sum,
            String tv_installer_phone,
            String tv_account_name,
            String custFullName,
            String registAddress,
            String operatingAddress,
            String longitude,
            String latitude
    ) {
        // A fresh bundle per call, so each delegate carries only its own values.
        final Bundle args = new Bundle();
        args.putString("imgURL", imgURL);
        args.putString("tv_usercnname", tv_usercnname);
        args.putString("tv_installer_name", tv_installer_name);
        args.putString("tv_sum", tv_sum);
        args.putString("tv_installer_phone", tv_installer_phone);
        args.putString("tv_account_name", tv_account_name);
        args.putString("custFullName", custFullName);
        args.putString("registAddress", registAddress);
        args.putString("operatingAddress", operatingAddress);
        args.putString("longitude", longitude);
        args.putString("latitude", latitude);
        // The arguments are attached before the delegate is returned, so they exist by the time
        // onBindView runs.
        final SaleTerminalInfoDelegate delegate = new SaleTerminalInfoDelegate();
        delegate.setArguments(args);
        return delegate;
    }
}
