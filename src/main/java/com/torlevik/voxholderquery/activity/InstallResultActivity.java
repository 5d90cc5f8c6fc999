/*
 * Shows one car's install-result pictures as a swipeable gallery. onCreate reads the car name,
 * message type and car id from the launching Intent, fills the header, and then sends the install
 * request through NetUtils. The public display methods move the screen out of its progress state
 * into one of three results: the image pager, a tap-to-retry prompt, or a message text. A tap on
 * the progress view repeats the same request. Two views and a flag are exposed as static fields,
 * and onDestroy resets them so they do not outlive this screen.
 */
package com.torlevik.voxholderquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.adapter.InstallViewPagerAdapter;
import com.torlevik.voxholderquery.net.NetUtils;

import java.util.ArrayList;

/**
 * 安装结果
 */
public class InstallResultActivity extends Activity implements View.OnClickListener{
    /**
     * Bundle key under which onSaveInstanceState stores the index of the current pager page.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    /**
     * Static so that code outside this activity can reach the layout. onDestroy nulls it only
     * while it still belongs to this instance.
     */
    public static RelativeLayout installRstRl;//安装结果
    private TextView carInfoTv;
    private TextView carInfoTitleTv;
    private FrameLayout frameLayout;
    private ViewPager mPager;
    private TextView indicator;
    private TextView noContentTv;
    private View progressView;
    private ProgressBar progressBar;
    public static View topView;
    private TextView clickToRefreshTv;

    private String carInfoName = "";
    private String msgType = "";
    private String mCarId = "";
    /**
     * Set true in onCreate and false in onDestroy, so it reads true only while an instance of this
     * screen exists.
     */
    public static boolean isFromInstallResultAct = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_result);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        //检查网络状态
        NetUtils.checkNetWorkStatus(this);
        isFromInstallResultAct = true;

        backImgBtn = (ImageButton)findViewById(R.id.img_btn_back);
        closeImgBtn = (ImageButton)findViewById(R.id.img_btn_close);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        frameLayout = (FrameLayout)findViewById(R.id.fl_img_show);
        progressView = findViewById(R.id.progress_view);
        progressBar = (ProgressBar)findViewById(R.id.pgbar_default);
        clickToRefreshTv = (TextView)findViewById(R.id.tv_click_to_refresh);
        noContentTv = (TextView)findViewById(R.id.tv_no_conent);
        progressView.setOnClickListener(this);

        Intent intent = getIntent();
        carInfoName = intent.getStringExtra("carInfo_name");
        msgType = intent.getStringExtra("msg_type");
        mCarId = intent.getStringExtra("car_id");
        installRstRl = (RelativeLayout)findViewById(R.id.rl_install_rst);
        carInfoTv = (TextView)findViewById(R.id.tv_install_result);
        carInfoTv.setText(carInfoName);

        carInfoTitleTv = (TextView)findViewById(R.id.tv_install_pic_title);
        // The message type picks the picture title: "101" gives the original-car title, "104"
        // gives the install-effect title, and any other value keeps the layout's default text.
        if(msgType.equals("101")){
            carInfoTitleTv.setText("原车效果图");
        }else if(msgType.equals("104")){
            carInfoTitleTv.setText("安装效果图");
        }

        topView = findViewById(R.id.top_view);

        mPager = (ViewPager)findViewById(R.id.viewpager_install_result);
        indicator = (TextView)findViewById(R.id.indicator_install_result);

        NetUtils netUtils = new NetUtils(this);
        // The request starts only after every view field is bound, because its results are shown
        // through those fields.
        netUtils.postInstallMsg(msgType, mCarId);
    }

    /**
     * Swaps the loading area for the gallery frame; only displayPicture calls it.
     */
    private void updateDisplayStatus(){
        progressView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the progress view visible but swaps the spinner for the retry hint, so a tap on
     * progressView in onClick can repeat the request.
     */
    public void displayClickToRefresh(){
        progressBar.setVisibility(View.GONE);
        clickToRefreshTv.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole progress view, which removes the retry tap, and shows the given message in
     * its place.
     */
    public void displayNoContent(String errorMsg){
        progressView.setVisibility(View.GONE);
        noContentTv.setText(errorMsg);
        noContentTv.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh adapter on each call. The indicator string takes the page number and the
     * total: with 5 images it starts with the arguments 1 and 5.
     */
    public void displayPicture(ArrayList imgUrlList){
        updateDisplayStatus();
        InstallViewPagerAdapter adapter  = new InstallViewPagerAdapter(this,imgUrlList);
        mPager.setAdapter(adapter);

        final String str = getString(R.string.viewpager_indicator,1,mPager.getAdapter().getCount());
        indicator.setText(str);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based, so the third page (position 2) is shown as 3.
                final String str = getString(R.string.viewpager_indicator,position + 1,
                        mPager.getAdapter().getCount());
                indicator.setText(str);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the zero-based index of the visible page under STATE_POSITION.
        outState.putInt(STATE_POSITION,mPager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.img_btn_close:
                Intent intent = new Intent(this,MainActivity.class);
                // CLEAR_TOP removes every activity above the existing MainActivity.
                // MainActivity.onNewIntent sees this flag and finishes, so the close button leaves
                // the whole query flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            // Retry: the request is sent again and the spinner replaces the hint until a display
            // method runs.
            case R.id.progress_view:
                NetUtils netUtils = new NetUtils(this);
                netUtils.postInstallMsg(msgType,mCarId);
                progressBar.setVisibility(View.VISIBLE);
                clickToRefreshTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFromInstallResultAct = false;
        // The context check leaves the static views alone if a newer instance of this screen has
        // already replaced them.
        if (installRstRl != null && installRstRl.getContext() == this) {
            installRstRl = null;
        }
        if (topView != null && topView.getContext() == this) {
            topView = null;
        }
        //清除Glide内存缓存
        Glide.get(InstallResultActivity.this).clearMemory();
        System.gc();
    }
}
