/*
 * Shows one point on an AMap 2D map from longitude, latitude and address string arguments. With a
 * non-empty address the camera centres on the point and a flag marker titled with that address is
 * added at zoom 19; with no address the title switches to the install-position text and an
 * asynchronous reverse geocode supplies the marker title, drawing only after a successful result.
 * The fragment also asks for fine location permission when created and shows a toast when a
 * request-code-1 result is refused. The MapView is given onCreate when the view is bound and
 * onDestroy when the view is destroyed.
 */
package com.torlevik.wks_ec.main.warranty;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;

/**
 * <p>
 * 显示用户上传的安装地址和服务部地址
 * <p>
 */
public class StoreAddressMapDelegate extends LatteDelegate {

    /**
     * Argument keys; note create() takes longitude before latitude, while the LatLng below is
     * built latitude first.
     */
    private static final String LATITUDE = "latitude";
    private static final String LONGTITUDE = "longitude";
    private static final String ADDRESS = "address";
    /**
     * Created in onBindView and used only on the reverse-geocode path.
     */
    private GeocodeSearch geocodeSearch;

    @BindView(R.id.mv_store)
    MapView mv_store = null;

    @BindView(R.id.tv_title_text)
    TextView tv_title_text = null;

    /**
     * Coordinates travel as strings and are parsed with Double.parseDouble in onBindView, so they
     * must be numeric text.
     */
    public static StoreAddressMapDelegate create(String longitude, String latitude, String address) {
        final Bundle args = new Bundle();
        args.putString(LATITUDE, latitude);
        args.putString(LONGTITUDE, longitude);
        args.putString(ADDRESS, address);
        final StoreAddressMapDelegate fragment = new StoreAddressMapDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.img_btn_back)
    void clickBack() {
        getSupportDelegate().pop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any map view is bound.
        selfCheckPermission();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_storeaddress;
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // The MapView needs its own onCreate with the saved state before getMap is used; it is
        // paired with mv_store.onDestroy in onDestroyView.
        mv_store.onCreate(savedInstanceState);
        final AMap aMap = mv_store.getMap();
        geocodeSearch = new GeocodeSearch(getActivity());
        final Bundle args = getArguments();
        LatteLogger.e("cd","args=="+args);
        if (args != null) {
            final String longitude = args.getString(LONGTITUDE);
            final String latitude = args.getString(LATITUDE);
            final String Address = args.getString(ADDRESS);
            // LatLng takes latitude first, then longitude.
            final LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            LatteLogger.e("cd","gotoStoreMapLocation(), latitude = " + Double.parseDouble(latitude) + " double=" + Double.parseDouble(longitude));
            // The address chooses the path: a provided address labels the marker directly, while a
            // null or empty one triggers reverse geocoding to find a label.
            if (Address != null && !Address.isEmpty()) {
                //将地图插入到动点并设置地图显示的大小
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(point));
                //在图标上添加文字和图标
                aMap.addMarker(new MarkerOptions()
                        .position(point)
                        .title(Address)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.vox_flag)))
                        .snippet(""));
                // Zoom 19 is applied as a separate camera move after centring on the point.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(19.0f));
            } else {
                tv_title_text.setText("安装位置");
                LatLonPoint point_ = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
                // The query uses the same coordinates as a LatLonPoint, a radius of 200 and the
                // AMap coordinate type.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point_, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        // Only result code 1000 with a non-null formatted address centres the map
                        // and draws the marker; any other outcome leaves the map without a marker.
                        if (rCode == 1000) {
                            if (result != null && result.getRegeocodeAddress() != null
                                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                                String addressName = result.getRegeocodeAddress().getFormatAddress();
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(point));
                                aMap.addMarker(new MarkerOptions()
                                        .position(point)
                                        .title(addressName)
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.vox_flag)))
                                        .snippet(""));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(19.0f));
                            }
                        }
                    }
                    // Forward geocoding is never requested here, so this callback has nothing to
                    // do.
                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Releases the map view before the fragment view is torn down, matching the onCreate call
        // in onBindView.
        mv_store.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //创建一个判断和获取实时GPS位置信息权限的方法
    private void selfCheckPermission() {
        // Runtime permission requests exist only from API 23; on older versions the check is
        // skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the value matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1){
            // An empty result array counts as a refusal, as does a first entry that is not
            // granted.
            if (!((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))){
                commonToast("请打开GPS定位");
            }
        }
    }

    private void commonToast(String message){
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
