/*
 * Shows one product's detail screen and lets the user add it to the cart or buy it at once. When
 * the view first initialises lazily, initData posts the product id to the detail endpoint. The
 * returned "model" object feeds initBanner, which fills the picture banner, prices, stock and
 * purchase dialog, and then initPager, which builds three child fragments switched by a tab
 * indicator. The add and buy buttons share one quantity dialog, and the isPay flag records which
 * one opened it. After a successful add, a flying-image animation ends in onAnimationEnd, which
 * refreshes the cart badge and sends a local broadcast.
 */
package com.torlevik.wks_ec.main.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.androidanimations.library.YoYo;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.animation.BezierAnimation;
import com.flj.latte.ui.animation.BezierUtil;
import com.flj.latte.ui.banner.HolderCreator;
import com.flj.latte.ui.widget.CircleTextView;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.cart.ShopCartDelegate;
import com.torlevik.wks_ec.main.order.OrderConfirmDelegate;
import com.joanzapata.iconify.widget.IconTextView;
import com.dordera.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Registers itself as the app bar offset listener, whose handler does nothing, and passes itself
 * as the Bezier animation listener when adding to the cart.
 */
public class GoodsDetailDelegate extends LatteDelegate implements AppBarLayout.OnOffsetChangedListener,
        BezierUtil.AnimationListener {
    /**
     * Bundle key under which create stores the product id and onCreate reads it back.
     */
    private static final String ARG_GOODS_ID = "ARG_GOODS_ID";
    /**
     * 注册广播
     */
    public static final String ONCLICKSHOPCARTBROADCAST = "com.provider.onClickGoShopCart";
    /**
     * onAnimationEnd sends this action through LocalBroadcastManager once the cart count has been
     * fetched after an add.
     */
    public static final String ONCLICKADDSHOPCARTBROADCAST = "com.provider.onClickAddShopCart";
    /**
     * 请求图片的配置
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .dontAnimate()
            .override(100, 100);
    /**
     * magicIndicator相关
     */
    private static final String[] CHANNELS = new String[]{" 商品介绍 ", "商品参数", "质保维护"};
    /**
     * ToolBar
     */
    @BindView(R.id.tb_goods_detail)
    Toolbar mToolbar = null;
    /**
     * 轮播图
     */
    @BindView(R.id.detail_banner)
    ConvenientBanner<String> mBanner = null;
    /**
     * 折叠
     */
    @BindView(R.id.collapsing_toolbar_detail)
    CollapsingToolbarLayout mCollapsingToolbarLayout = null;
    @BindView(R.id.app_bar_detail)
    AppBarLayout mAppBar = null;
    @BindView(R.id.icon_goods_detail_favor)
    IconTextView mIconFavor = null;
    /**
     * 购物车数量
     */
    @BindView(R.id.tv_shopping_cart_amount)
    CircleTextView mCircleTextView = null;
    @BindView(R.id.rl_addshop)
    RelativeLayout mRlAddShopCart = null;
    @BindView(R.id.icon_shop_cart)
    IconTextView mIconShopCart = null;
    @BindView(R.id.rl_pay)
    RelativeLayout mRlShopCart = null;
    @BindView(R.id.rl_gopay)
    RelativeLayout mRlGoPay=null;// 立即购买
    @BindView(R.id.rl_shiwu)
    RelativeLayout mRlNoShop=null;// 无货时为实物，到货通知
    private List<Fragment> mFragments;
    /**
     * 购物车相关
     */
    private int mGoodsId = -1;
    /**
     * Loaded into the flying cart image when an add succeeds; setShopCartCount is where it gets
     * assigned.
     */
    private String mGoodsThumbUrl =null;
    private int mShopCount =0;
    /**
     * Set by whichever button opened the shared dialog; onClickAddShopOK reads it to choose
     * between the buy-now call and the add-to-cart call.
     */
    boolean isPay =false;// 是否加入购物车还是立即购买true是立即购买
    @BindView(R.id.rl_commodity)
    RelativeLayout mRlDialog=null;
    @BindView(R.id.iv_cancel)
    AppCompatImageView mIvCancel=null;// 关闭对话框
    @BindView(R.id.fl_good_detail)
    FrameLayout mFlDialog=null;// 购买弹出框
    @BindView(R.id.btn_ok)
    AppCompatButton mBtn_ok=null;
    @BindView(R.id.iv_image)
    AppCompatImageView mImage=null;// 商品图

    @BindView(R.id.icon_minus)
    IconTextView mIconMinus=null;// 减号
    @BindView(R.id.icon_plus)
    IconTextView mIconPlus=null;// 加号
    @BindView(R.id.tv_count)
    AppCompatTextView mTvCount=null;// 商品数量
    /**
     * 购买界面详情
     */
    @BindView(R.id.tv_productName)
    AppCompatTextView mtv_productName=null;// 商品标题
    @BindView(R.id.tv_sale_price)
    AppCompatTextView mtv_sale_price=null;// 商品售价
    @BindView(R.id.tv_market_price)
    AppCompatTextView mtv_market_price=null;// 市场价格
    @BindView(R.id.tv_saleCount)
    AppCompatTextView mtv_saleCount=null;// 商品多少人评论
    @BindView(R.id.tv_clickCount)
    AppCompatTextView mtv_clickCount=null;// 商品点击
    @BindView(R.id.tv_shop_cart_sale_price)
    AppCompatTextView mtv_shop_cart_sale_price=null;//加入购物车对话框内的出售价格
    @BindView(R.id.tv_sl2)
    AppCompatTextView mtv_sl2=null;// 库存
    @BindView(R.id.tv_sl2_1)
    AppCompatTextView mtv_sl2_1=null;// 库存
    @BindView(R.id.tv_unit)
    AppCompatTextView mtv_unit=null;// 规格
    /**
     * Stock and minimum purchase quantity as raw strings from the detail response; they stay empty
     * until initBanner runs, and the plus and minus handlers parse them as integers.
     */
    String sl2 ="";
    String miniNum ="";
    /**
     * magicIndicator相关
     */
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator=null;
    /**
     * Fixed-size list view over CHANNELS; the navigator adapter reads its size and titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Keeps the tab indicator's selected position in step with the fragment that switchPages
     * shows, since no ViewPager drives the indicator.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    @Override
    public Object setLayout() {
        return com.torlevik.wks_ec.R.layout.delegate_goods_detail;
    }

    /**
     * 单击查看购物车
     */
    @OnClick(R.id.rl_pay)
    void onClickShopCart() {
        // Pushes the cart screen on top of this one, so popping the cart returns here.
        getSupportDelegate().start(new ShopCartDelegate());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 单击加入购物车
     */
    @OnClick(R.id.rl_addshop)
    void onClickShowCartDialog(){
        // Clears the buy-now flag so that confirming the dialog adds to the cart.
        isPay=false;
        mFlDialog.setVisibility(View.VISIBLE);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 单击立即购买
     */
    @OnClick(R.id.rl_gopay)
    void onClickShowPayDialog(){
        // Reuses the same dialog, but with the flag set so that confirming goes straight to order
        // confirmation.
        isPay=true;
        mFlDialog.setVisibility(View.VISIBLE);
    }

    // ====================================== AnimationListener start
    @Override
    public void onAnimationEnd() {
        // Pulses the cart icon for 500 ms as the flying image lands, then asks the server for the
        // new cart size.
        YoYo.with(new ScaleUpAnimator())
                .duration(500)
                .playOn(mIconShopCart);
        restClient= HttpUtil.http("shoppingCart/getCartSize", "",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        String cd=JSON.parseObject(response).getString("number");
                        // The server returns the count as a string; "0" hides the badge and any
                        // other value is shown as it is, for example "3" shows a badge reading 3.
                        if(cd.equals("0")){
                            mCircleTextView.setVisibility(View.GONE);
                        }else{
                            mCircleTextView.setVisibility(View.VISIBLE);
                            mCircleTextView.setText(cd+"");
                        }
                        // The broadcast goes out only after the badge is updated, so listeners in
                        // the same process learn that the cart changed.
                        Intent intent=new Intent();
                        intent.setAction(ONCLICKADDSHOPCARTBROADCAST);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd","code="+code+msg);
                    }
                }
        );
        restClient.get();
    }
    // ====================================== AnimationListener end

    /**
     * 单击确定加入购物车
     */
    @OnClick(R.id.btn_ok)
    void onClickAddShopOK() {
            // Out of stock is detected by the label text that initBanner writes when stock is
            // empty or zero, so that label must stay in sync with this comparison.
            if (mtv_sl2.getText().toString().equals("暂无库存")) {
                mFlDialog.setVisibility(View.GONE);
                Toast.makeText(getContext(), "暂无库存", Toast.LENGTH_SHORT).show();
                //排除缺货
            }else if(isPay){
                // Buy-now payload is a single object with productId and the quantity text, for
                // example {"productId":12,"quantity":"2"}.
                JSONObject carts=new JSONObject();
                carts.put("productId",mGoodsId);
                carts.put("quantity",mTvCount.getText().toString());
                LatteLogger.e("cd","objT="+ carts.toJSONString());
                restClient=HttpUtil.http("shoppingCart/buyNow",
                        carts.toJSONString(),
                        new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                mFlDialog.setVisibility(View.GONE);
                                // Pops this detail screen before starting order confirmation, so
                                // going back from the order skips the detail page; the raw
                                // response string is handed to OrderConfirmDelegate, and SINGLETOP
                                // avoids stacking a duplicate instance.
                                getSupportDelegate().pop();//返回
                                getSupportDelegate().start(OrderConfirmDelegate.create(response),SINGLETOP);

                            }
                        },
                        new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                LatteLogger.e("cd","code="+code+msg);
                                Toast.makeText(_mActivity, ""+msg, Toast.LENGTH_SHORT).show();
                            }
                        },
                        getContext()
                );
                restClient.post();
            }else{
                // Add-to-cart wraps the item in a "shoppingCarts" array, for example
                // {"shoppingCarts":[{"productId":12,"quantity":"2"}]}, so the endpoint can take
                // several items at once.
                JSONObject jsonObject=new JSONObject();
                JSONArray carts=new JSONArray();
                JSONObject carts1=new JSONObject();
                carts1.put("productId",mGoodsId);
                carts1.put("quantity",mTvCount.getText().toString());
                carts.add(carts1);
                jsonObject.put("shoppingCarts",carts);

                LatteLogger.d("cd","objT="+jsonObject.toJSONString());
                restClient=HttpUtil.http("shoppingCart/add",
                        jsonObject.toJSONString(),
                        new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                // The dialog view may already be unbound when the response
                                // arrives; without this check, hiding it and starting the
                                // animation would dereference null.
                                if (mFlDialog != null) {
                                    mFlDialog.setVisibility(View.GONE);
                                    final CircleImageView cartImage = new CircleImageView(getContext());
                                    Glide.with(getContext()).load(mGoodsThumbUrl).apply(OPTIONS).into(cartImage);
                                    // Flies a round thumbnail from the add button to the cart
                                    // icon, passing this delegate, which implements the animation
                                    // listener.
                                    BezierAnimation.addCart(GoodsDetailDelegate.this, mRlAddShopCart, mIconShopCart, cartImage, GoodsDetailDelegate.this);
                                }
                            }
                        },
                        new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                LatteLogger.e("cd","code="+code+msg);
                                Toast.makeText(_mActivity, ""+msg, Toast.LENGTH_SHORT).show();
                            }
                        },
                        getContext()
                );
                restClient.post();
            }

    }

    /**
     * 关闭对话框
     */
    @OnClick(R.id.iv_cancel)
    void onClickCloseDialg(){
        mFlDialog.setVisibility(View.GONE);
    }

    /**
     * 减少商品数量
     */
    @OnClick(R.id.icon_minus)
    void onClickMinus(){
        // Only decrements while the count is above 1 and above miniNum. With miniNum 2: a count of
        // 3 becomes 2, then a count of 2 shows the minimum-quantity toast. With miniNum 1, a count
        // of 1 does nothing.
        if(Integer.parseInt(mTvCount.getText().toString())>1){
            if(Integer.parseInt(mTvCount.getText().toString())<= Integer.parseInt(miniNum)){
                Toast.makeText(getContext(), "该商品最小购买数量为："+miniNum, Toast.LENGTH_SHORT).show();
            }else {
                int num = Integer.parseInt(mTvCount.getText().toString());
                num = num - 1;
                mTvCount.setText("" + num);
            }
        }
    }

    /**
     * 添加商品数量
     */
    @OnClick(R.id.icon_plus)
    void onClickPlus(){
        // Refuses when count plus miniNum exceeds stock. With sl2 10 and miniNum 2, a count of 8
        // gives 8+2=10, which is not above 10, so it becomes 9; at 9, 9+2=11 exceeds 10 and the
        // shortage toast appears.
        if(Integer.parseInt(mTvCount.getText().toString())+ Integer.parseInt(miniNum)> Integer.parseInt(sl2)){
            Toast.makeText(getContext(), "库存不足", Toast.LENGTH_SHORT).show();
        }else {
            int num = Integer.parseInt(mTvCount.getText().toString());
            num = num + 1;
            mTvCount.setText("" + num);
        }
    }

    /**
     * 给购物车设置好数量
     */
    private void setShopCartCount(JSONObject data) {
        // Stores the thumbnail URL used by the add-to-cart animation, and hides the badge while
        // the locally held count is zero.
        final String thumb = data.getString("thumb");
        mGoodsThumbUrl =thumb;
        if (mShopCount == 0)
            mCircleTextView.setVisibility(View.GONE);
    }

    /**
     * Factory method: the id goes into the arguments bundle rather than a field, so the fragment
     * can read it in onCreate.
     */
    public static GoodsDetailDelegate create(int goodsId) {
        final Bundle args = new Bundle();
        args.putInt(ARG_GOODS_ID, goodsId);
        final GoodsDetailDelegate delegate = new GoodsDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Reads the id here, before any view or network work, so initData in onLazyInitView
            // already has it.
            mGoodsId = args.getInt(ARG_GOODS_ID);
        }
    }

    @OnClick(R.id.icon_top_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }


    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, @NonNull View rootView) {
        // Looks the badge view up by id from the inflated root, replacing whatever ButterKnife
        // bound to this field.
        mCircleTextView = (CircleTextView) rootView.findViewById(com.torlevik.wks_ec.R.id.tv_shopping_cart_amount);
        //获得手机屏幕的宽
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Uses the width of the default display, for example 1080 px, to size the banner as a
        // 1080x1080 square.
        int width = wm.getDefaultDisplay().getWidth();
        //layoutParams获得LayoutParams，将banner设为宽高相等的正方形
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
        layoutParams.width = width;// 铺满屏幕
        layoutParams.height = width;// 高度
        mBanner.setLayoutParams(layoutParams);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The white scrim shows once the collapsing toolbar is collapsed past the banner.
        mCollapsingToolbarLayout.setContentScrimColor(Color.WHITE);
        mAppBar.addOnOffsetChangedListener(this);
        mCircleTextView.setCircleBackground(Color.RED);
        // The purchase dialog starts hidden; only the add and buy buttons make it visible.
        mFlDialog.setVisibility(View.GONE);

        // Loads the product once, because lazy init runs on the first time the delegate becomes
        // visible.
        initData();
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(JSONObject data) {
        // Image paths in the response are relative, so ApiConfig.ApiHostImg is put in front of
        // each one.
        final String basePath = ApiConfig.ApiHostImg;
        final String prodThumbPic2 = data.getString("prodThumbPic2");
        String imgUrl = basePath + prodThumbPic2;
        Glide.with(getContext()).load(imgUrl).apply(OPTIONS).into(mImage);
        final String productName=data.getString("productName");// 商品标题
        final String salePrice=data.getString("salePrice");// 售价
        final String marketPrice=data.getString("marketPrice");// 市场价
        final String saleCount=data.getString("saleCount");// 评论数量
        final String clickCount=data.getString("clickCount");// 点击数量
        final int canBuy=data.getInteger("canBuy");// 实物商品，库存等显示
        // Any canBuy value other than 1 swaps the add and buy buttons for the arrival-notice row.
        if(canBuy!=1){
            mRlNoShop.setVisibility(View.VISIBLE);
            mRlAddShopCart.setVisibility(View.GONE);
            mRlGoPay.setVisibility(View.GONE);
        }
        final String unit=data.getString("unit");// 规格
         sl2=data.getString("sl2");// 库存
          miniNum=data.getString("miniNum");// 最小购买数量
        // Shows the stock number only when sl2 is non-empty and parses to a non-zero value;
        // otherwise both labels get the out-of-stock text that onClickAddShopOK checks for.
        if(!sl2.equals("")&&Integer.parseInt(sl2)!=0){
            mtv_sl2.setText(sl2);
            mtv_sl2_1.setText(sl2);
        }else{
            mtv_sl2.setText("暂无库存");
            mtv_sl2_1.setText("暂无库存");
        }
        mtv_unit.setText(unit);// 规格
        // The dialog quantity starts at the minimum purchase quantity, which the minus handler
        // then treats as its floor.
        mTvCount.setText(miniNum);// 数量
        mtv_shop_cart_sale_price.setText("￥"+salePrice);
        mtv_productName.setText(productName);
        mtv_sale_price.setText("￥"+salePrice);
        // setFlags replaces every paint flag, so anti-aliasing is included alongside the
        // strike-through.
        mtv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线
        mtv_market_price.setText("￥"+marketPrice);
        mtv_saleCount.setText(saleCount);
        mtv_clickCount.setText(clickCount);


        // Each entry's "picOriginal" path becomes one banner page, in response order.
        final JSONArray productPics = data.getJSONArray("productPics");
        final List<String> banners = new ArrayList<>();
        int bannerSize = productPics.size();
        for (int i = 0; i < bannerSize; i++) {
            final JSONObject pic = productPics.getJSONObject(i);
            final String imgUrl0 = basePath + pic.getString("picOriginal");
            banners.add(imgUrl0);
        }
        // Auto-advances every 3000 ms and loops back to the first picture after the last.
        mBanner
                .setPages(new HolderCreator(), banners)
                .setPageIndicator(new int[]{com.torlevik.wks_ec.R.drawable.dot_normal, com.torlevik.wks_ec.R.drawable.dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageTransformer(new DefaultTransformer())
                .startTurning(3000)
                .setCanLoop(true);
    }

    /**
     * 初始化ViewPager
     */
    private void initPager(JSONObject data) {
        // The three strings feed the three tabs; the property array is re-serialised to JSON text,
        // because the parameter fragment is created from a string.
        final String prodDetails0 = data.getString("prodDetails");//商品详情
        final String warrantyNotes=data.getString("warrantyNotes");//质保维护
        final JSONArray prodDetails = data.getJSONArray("productPropertys");
        String prodDetails1 =prodDetails.toJSONString();//商品参数
        mFragments = new ArrayList<>();
        mFragments.add(ImageListDelegate.create(prodDetails0));//传入商品详情string
        mFragments.add(ImageAndTextDelegate.create(prodDetails1));
        mFragments.add(TextDelegate.create(warrantyNotes));
        // Records tab 0 as selected without smooth scrolling before any indicator exists, then
        // selects it again once the indicator is attached, so the underline starts on the first
        // tab.
        mFragmentContainerHelper.handlePageSelected(0, false);
        initMagicIndicator();
        mFragmentContainerHelper.handlePageSelected(0);
        // Adds and shows the first fragment; the other two are added only when their tab is first
        // tapped.
        switchPages(0);
    }

    private void initData() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("productId",mGoodsId);
        // Requests the product with type 1; on success, initBanner must run before initPager
        // because it sets sl2 and miniNum and the dialog fields.
        jsonObject.put("type",1);
        LatteLogger.d("cd","jsonArray="+jsonObject.toJSONString());
        restClient=HttpUtil.http("product/productDetail",
                jsonObject.toJSONString(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data=JSON.parseObject(response).getJSONObject("model");
                        initBanner(data);// 获取并设置商品图片，轮播图
                        // 商品名称、售价、市场价、库存、评论，点击量
                        initPager(data);
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd","code="+code+msg);
                    }
                },
                getContext()
        );
        restClient.post();
    }

    /**
     * 添加的时候想要刷新数据
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the cart badge whenever this screen becomes visible again, for example after
        // returning from the cart, where items may have changed.
        restClient=HttpUtil.http("shoppingCart/getCartSize",
                "",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data=JSON.parseObject(response);
                        // Leaves the badge untouched when the response has no "number" field;
                        // unlike onAnimationEnd, no broadcast is sent here.
                        if(data.getString("number")!=null) {
                            String cd = data.getString("number");
                            if (cd.equals("0")) {
                                mCircleTextView.setVisibility(View.GONE);
                            } else {
                                mCircleTextView.setVisibility(View.VISIBLE);
                                mCircleTextView.setText(data.getString("number") + "");
                            }
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd","code="+code+msg);
                    }
                }
        );
        restClient.get();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }
    /**
     * 初始化标签指示器
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap both moves the indicator through the helper and swaps the
                        // visible child fragment, keeping the two in step.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                // Each title is wrapped in a badge container, so a badge could be attached to a
                // tab later.
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.RED);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A plain ColorDrawable has no intrinsic size, so overriding the width is what gives the
        // middle dividers a 30 dp gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 30);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected calls on the helper drive this indicator's selection.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    /**
     * Shows one child fragment and hides every other one that is already added. Hiding keeps their
     * views and state alive rather than replacing them, so switching back to a tab does not
     * rebuild it.
     */
    private void switchPages(int index) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            if (i == index) {
                continue;
            }
            Fragment fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            // A fragment not yet added goes into the container on first selection, which makes it
            // visible.
            ft.add(com.torlevik.wks_ec.R.id.fragment_container, fragment);
        }
        // Commits even if the activity state has already been saved, so a tab tap or a late
        // network callback does not throw; a change made after the save can be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
