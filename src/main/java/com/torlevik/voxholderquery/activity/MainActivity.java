/*
 * Hosts the brand, holder and more tabs in a ViewPager for the signed-in user. onCreate stores the
 * token and password from the Intent in AccountManager and in static fields, and reads the user
 * name out of the password JSON. It then binds the views and listeners and fires three NetUtils
 * requests. The fragments are attached to the pager only when initFragment is called, and that
 * call also hides the progress view. Tab taps and page swipes both go through selectFragment,
 * which turns every tab off and then highlights the chosen one. The static lists and strings hold
 * data fetched during the session so other classes can read them.
 */
package com.torlevik.voxholderquery.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torlevik.wks_ec.sign.AccountManager;
import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.entity.DataHolderList;
import com.torlevik.voxholderquery.fragment.BrandFragment;
import com.torlevik.voxholderquery.fragment.HolderFragment;
import com.torlevik.voxholderquery.fragment.MoreFragment;
import com.torlevik.voxholderquery.net.NetUtils;
import com.torlevik.voxholderquery.utils.KeyBoardUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类为程序的主Activity类。
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener{
    private static final String TAG = "MainActivity";
    private LinearLayout tabBrandLL;
    private LinearLayout tabHolderLL;
    private LinearLayout tabMoreLL;
    private ImageView brandIV;
    private ImageView holderIV;
    private ImageView moreIV;
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    private TextView brandTV;
    private TextView holderTV;
    private TextView moreTV;
    private TextView refreshTV;
    private View progressView;
    private ProgressBar progressBar;
    private TextView clickToRefreshTv;

    private ViewPager mViewPager;
    private FragmentPagerAdapter mFragmentAdapter;
    private List<Fragment> mFragments;
    private Fragment tabBrandFGMT;
    private Fragment tabHolderFGMT;
    private Fragment tabMoreFGMT;

    //过程中获取的车品牌列表
    public static List<String> mCarBrand;
    //过程中获取的信息指示
    public static List<String> mMoreIndicateList;
    //过程中获取的支架列表
    public static List<DataHolderList.HolderList> mHolderLists;
    //应用用户，由Intent传递过来
    public static String appUserToken = "";
    /**
     * Parsed as JSON in onCreate, so it is expected to carry a "username" field rather than a bare
     * password.
     */
    public static String appUserPassword = "";
    public static String appUserName = "";
    /**
     * Read by checkAndUpdateHolder as a decimal integer version number.
     */
    public static String holderVer = "";

    /**
     * Page indexes that follow the order in which initView adds fragments to mFragments. In
     * expression context these names mean the int constants, while new BrandFragment() still
     * refers to the imported classes.
     */
    private static final int BrandFragment = 0;
    private static final int HolderFragment = 1;
    private static final int MoreFragment = 2;

    private KeyBoardUtils keyBoardUtils = null;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_act);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        Intent intent = getIntent();
        appUserToken = intent.getStringExtra("app_user_token");
        appUserPassword = intent.getStringExtra("app_user_password");
        // Saved before parsing, so AccountManager holds both values even when the JSON cannot be
        // read.
        AccountManager.saveToken(appUserToken);
        AccountManager.savePassword(appUserPassword);

        // A null or non-JSON password is caught and printed. appUserName then keeps its previous
        // static value, which starts as an empty string.
        try{
            JSONObject jsonObject = JSONObject.parseObject(appUserPassword);
            appUserName = jsonObject.getString("username");
        }catch (Exception e){
            e.printStackTrace();
        }
        initView();
        initEvent();

        // The three requests are independent of each other; the fragments are not attached here.
        NetUtils netUtils = new NetUtils(this);
        netUtils.getCarBrand();
        netUtils.getHolder();
        netUtils.getMoreIndicate();
        // Created last; onPause and onPageSelected rely on it to hide the soft keyboard.
        keyBoardUtils = new KeyBoardUtils(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Sub-screens restart this activity with FLAG_ACTIVITY_CLEAR_TOP from their close button.
        // Finishing here ends the flow after the screens above it have already been cleared.
        int flags = intent.getFlags();
        if((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏获取焦点后出现的键盘
        if(keyBoardUtils.isKeyBoardDisplay()){
            keyBoardUtils.hideKeyBoard();
        }
    }

    private void initView(){
        tabBrandLL = (LinearLayout)findViewById(R.id.tab_brand);
        tabHolderLL = (LinearLayout)findViewById(R.id.tab_holder);
        tabMoreLL = (LinearLayout)findViewById(R.id.tab_more);
        brandIV = (ImageView)findViewById(R.id.iv_brand);
        holderIV = (ImageView)findViewById(R.id.iv_holder);
        moreIV = (ImageView)findViewById(R.id.iv_more);
        backImgBtn = (ImageButton)findViewById(R.id.img_btn_back);
        closeImgBtn = (ImageButton)findViewById(R.id.img_btn_close);
        brandTV = (TextView)findViewById(R.id.tv_brand);
        holderTV = (TextView)findViewById(R.id.tv_holder);
        moreTV = (TextView)findViewById(R.id.tv_more);
        // tv_click_to_refresh is looked up again for clickToRefreshTv, so refreshTV and
        // clickToRefreshTv are the same view.
        refreshTV = (TextView)findViewById(R.id.tv_click_to_refresh);
        mViewPager = (ViewPager)findViewById(R.id.viewpager);
        progressView = findViewById(R.id.progress_view);
        progressBar = (ProgressBar)findViewById(R.id.pgbar_default);
        clickToRefreshTv = (TextView)findViewById(R.id.tv_click_to_refresh);

        tabBrandFGMT = new BrandFragment();
        tabHolderFGMT = new HolderFragment();
        tabMoreFGMT = new MoreFragment();

        // List order defines the page indexes: 0 brand, 1 holder, 2 more.
        mFragments = new ArrayList<>();
        mFragments.add(tabBrandFGMT);
        mFragments.add(tabHolderFGMT);
        mFragments.add(tabMoreFGMT);
    }

    //检查支架版本情况，版本更新时清除图片缓存
    public void checkAndUpdateHolder(){
        // Stays 0 when holderVer is not a number. The stored version starts at 0 and only ever
        // grows, so a bad value never clears the caches.
        int tempVer = 0;

        final String holder_version = "holder_version";
        SharedPreferences sp = getSharedPreferences(holder_version,MODE_PRIVATE);
        int oldVer=sp.getInt("hdVer",0);//获取的为版本号
        try{
            tempVer = Integer.parseInt(holderVer);
        }
        catch(NumberFormatException e){
            Log.e(TAG, "NumberFormatException!");
        }
        // Only a strictly higher version counts. For example, with 3 stored, "4" stores 4 and
        // empties the image loader's disk and memory caches so images load again; "3" or "2"
        // changes nothing.
        if (tempVer>oldVer){
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("hdVer", tempVer);
            // commit writes synchronously, so the new version is stored before the caches are
            // cleared.
            editor.commit();
            //清除所有可清除的缓存
            //清除磁盘缓存
            ImageLoader.getInstance().clearDiskCache();
            //清除内存缓存
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    public void displayClickToRefresh(){
        progressBar.setVisibility(View.GONE);
        clickToRefreshTv.setVisibility(View.VISIBLE);
    }

    /**
     * Each call builds a new adapter over the same three fragment instances in mFragments.
     */
    public void initFragment(){
        //先检查网络状态
        NetUtils.checkNetWorkStatus(this);
        progressView.setVisibility(View.GONE);

        mFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mFragmentAdapter);
    }

    private void initEvent(){
        tabBrandLL.setOnClickListener(this);
        tabHolderLL.setOnClickListener(this);
        tabMoreLL.setOnClickListener(this);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        refreshTV.setOnClickListener(this);
        progressView.setOnClickListener(this);

        // A limit of 3 is more than the two neighbours any of the three pages has, so all
        // fragments stay loaded while swiping.
        mViewPager.setOffscreenPageLimit(3);
        // setOnPageChangeListener replaces any earlier listener rather than adding another one.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if(keyBoardUtils.isKeyBoardDisplay()){
                    keyBoardUtils.hideKeyBoard();
                }

                // Setting the page that is already current does not fire onPageSelected again.
                mViewPager.setCurrentItem(position);

                switch (position){
                    case BrandFragment:
                        selectFragment(BrandFragment);
                        break;
                    case HolderFragment:
                        selectFragment(HolderFragment);
                        break;
                    case MoreFragment:
                        selectFragment(MoreFragment);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_brand:
                selectFragment(BrandFragment);
                break;
            case R.id.tab_holder:
                selectFragment(HolderFragment);
                break;
            case R.id.tab_more:
                selectFragment(MoreFragment);
                break;
            case R.id.img_btn_back:
                finish();
                break;
            // Unlike the sub-screens, close here only finishes this activity, the same as back.
            case R.id.img_btn_close:
                finish();
                break;
            // The refresh text and the progress view both repeat all three requests and bring the
            // spinner back in place of the hint.
            case R.id.tv_click_to_refresh:
            case R.id.progress_view:
                NetUtils netUtils= new NetUtils(this);
                netUtils.getCarBrand();
                netUtils.getHolder();
                netUtils.getMoreIndicate();
                progressBar.setVisibility(View.VISIBLE);
                clickToRefreshTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resetting every tab first leaves exactly one highlighted. The closing setCurrentItem can
     * fire onPageSelected, which calls this method again with the same index; that second
     * setCurrentItem targets the current page and fires nothing, so the calls stop there.
     */
    private void selectFragment(int i){
        updateTabLLStatus();
        switch (i){
            case BrandFragment:
                brandIV.setImageResource(R.drawable.ic_brand_on);
                brandTV.setTextColor(getResources().getColor(R.color.deep_red));
                break;
            case HolderFragment:
                holderIV.setImageResource(R.drawable.ic_holder_on);
                holderTV.setTextColor(getResources().getColor(R.color.deep_red));
                break;
            case MoreFragment:
                moreIV.setImageResource(R.drawable.ic_more_on);
                moreTV.setTextColor(getResources().getColor(R.color.deep_red));
                break;
        }
        mViewPager.setCurrentItem(i);
    }

    //重置tabLL的状态
    private void updateTabLLStatus(){
        // Puts all three tabs into their off icon and gray text.
        brandIV.setImageResource(R.drawable.ic_brand_off);
        brandTV.setTextColor(getResources().getColor(R.color.deep_gray));
        holderIV.setImageResource(R.drawable.ic_holder_off);
        holderTV.setTextColor(getResources().getColor(R.color.deep_gray));
        moreIV.setImageResource(R.drawable.ic_more_off);
        moreTV.setTextColor(getResources().getColor(R.color.deep_gray));
    }
}
