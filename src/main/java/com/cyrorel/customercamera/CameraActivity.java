/*
 * Full-screen camera screen that shows a live preview on a SurfaceView and, when the shutter is
 * pressed in landscape, grabs one preview frame, converts it to JPEG, saves it to the static path
 * set by turnToCameraActivity and opens the image editor on that file. Camera opening follows both
 * the surface and the lifecycle: onResume opens it directly when the surface already exists,
 * otherwise surfaceCreated does, and onPause releases it. mHandler is the hub: requests to
 * CameraManager name it and a message code for the reply, a touch schedules FOCUS_TIME, and DECODE
 * hands the frame to decode. A broadcast with the FINISH_INTENT action closes the screen from
 * elsewhere.
 */
package com.cyrorel.customercamera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlevik.voxholderquery.R;
import com.me.kareluo.imaging.IMGEditActivity;
import com.me.kareluo.imaging.gallery.model.IMGImageInfo;
import com.me.kareluo.imaging.gallery.model.IMGImageViewModel;
import com.nui.multiphotopicker.util.IntentConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CameraActivity extends Activity implements
		SurfaceHolder.Callback, View.OnClickListener {
	/**
	 * Action string for the broadcast that closes this screen; any sender using it triggers
	 * Receiver.
	 */
	public static final String FINISH_INTENT = "finish";
	private final String tag = "CameraActivity";
	private Context mContext;
	private SurfaceView surfaceView;
	private boolean hasSurface;
	private SurfaceHolder mHolder;
	private TextView txt_rotation;
    /**
     *  变焦  对焦 相关
     */
    private CameraEventUtil cameraEventUtil;
	private ImageView img_camera, camera_frontback, camera_close, flash_light;
	private LinearLayout home_custom_top_relative;
	private RelativeLayout homecamera_bottom_relative;
	/**
	 * Starts at the back camera; switchCamera advances it modulo the camera count.
	 */
	private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
	/**
	 * Static so turnToCameraActivity can set it before the activity exists; decode writes the
	 * picture here and the editor opens the same path.
	 */
	private static String setPath;
	// 相机倒计时
	private int delay_time;
	/**
	 * Flash button state: 0 off, 1 torch, 2 auto, advancing in that order on each tap.
	 */
	private int light_num = 0;
	// 相机倒计时临时
	private int delay_time_temp;
	private int screenWidth;
	private int screenHeight;
	private int picHeight;
	private static CameraActivity cameraActivity;
	// 屏幕旋转工具
	private SensorManagerUtils sensorManagerUtils;
	/**
	 * Set when initCamera succeeds and consumed by the shutter, so further taps do nothing until
	 * the camera is opened again.
	 */
	private boolean isview = false;
	/**
	 * Taken from the "time" extra, default 0; a nonzero value makes onResume call
	 * startAutoCapture.
	 */
	private int captureMills= 0;

	public static void turnToCameraActivity(Activity activity){
		// The path is copied at launch, so a later change to IntentConstants.imgPath does not
		// affect this capture.
		setPath = IntentConstants.imgPath;
		Intent intent = new Intent(activity,CameraActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		mContext = this;
		captureMills = getIntent().getIntExtra("time",0);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initView();
		initData();
		// 初始化 CameraManager
		CameraManager.init(this);
		//初始化
		cameraEventUtil = new CameraEventUtil();

		// 添加广播，接收finish事件，进而实现finish()
		IntentFilter filter = new IntentFilter(FINISH_INTENT);
		receiver = new Receiver();
		registerReceiver(receiver, filter);

		sensorManagerUtils = new SensorManagerUtils(this);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		FrameLayout frameLayout=(FrameLayout) findViewById(R.id.framelayout);
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		// Removing pending FOCUS_TIME first keeps a single timer however often the user touches;
		// the listener returns what touchFocusAndZoom reports as consumed.
		surfaceView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				//用户点击屏幕后停止自动对焦
				autoFocusSeconds = false;
				mHandler.removeMessages(FOCUS_TIME);
				//开始5s定时
				mHandler.sendEmptyMessageDelayed(FOCUS_TIME,5000);
				//开始对焦
				return cameraEventUtil.touchFocusAndZoom(motionEvent,
						CameraManager.get().getCamera(),
						surfaceView.getWidth(),
						surfaceView.getHeight(),frameLayout );
			}
		});
		img_camera = (ImageView) findViewById(R.id.img_camera);
		img_camera.setOnClickListener(this);
		txt_rotation = (TextView) findViewById(R.id.txt_rotation);
		camera_close = (ImageView) findViewById(R.id.camera_close);
		camera_close.setOnClickListener(this);
		home_custom_top_relative = (LinearLayout) findViewById(R.id.home_custom_top_relative);
		// Half-transparent top bar so the preview stays visible behind it.
		home_custom_top_relative.setAlpha(0.5f);
		camera_frontback = (ImageView) findViewById(R.id.camera_frontback);
		camera_frontback.setOnClickListener(this);
		flash_light = (ImageView) findViewById(R.id.flash_light);
		flash_light.setOnClickListener(this);
		homecamera_bottom_relative = (RelativeLayout) findViewById(R.id.homecamera_bottom_relative);
	}

	/**
	 * 获取屏幕宽高
	 */
	private void initData() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}


	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.img_camera) {// 拍照
			// The shutter only captures in landscape (1 or 2) and only when delay_time is 0;
			// portrait just shows the rotate hint.
			switch (SensorManagerUtils.MOBILE_ORIENTATION) {
			case 0:// 竖屏
				rotateTipTemporaryDisplay();
				break;
			case 1:
			case 2:// 横屏
				if (isview) {
					if (delay_time == 0) {
						captrue();
					}
					isview = false;
				}
				break;
			}
		} else if (view.getId() == R.id.camera_frontback) {// 切换前后摄像头
			switchCamera();
		} else if (view.getId() == R.id.camera_close) {// 相机退出
			// Closing is refused while is_camera_delay is set; RESTART_CAPTURE or a DELAY_TIME_2
			// capture clears it.
			if (is_camera_delay) {
				Toast.makeText(this, "正在拍照请稍后...", Toast.LENGTH_SHORT).show();
			} else {
				this.finish();
			}
		} else if (view.getId() == R.id.flash_light) {
			// With the front camera only a toast is shown and no parameters change.
			if (mCameraId==Camera.CameraInfo.CAMERA_FACING_FRONT){
				Toast.makeText(mContext, "请切换为后置摄像头开启闪光灯", Toast.LENGTH_LONG).show();
				return;
			}
			// Reads the current parameters, changes only the flash mode and writes them back,
			// keeping the other settings.
			Camera.Parameters setPar =CameraManager.get().getCamera().getParameters();
			if (light_num== 0) {
				light_num= 1;
				flash_light.setImageResource(R.drawable.btn_camera_flash_on);
				setPar.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				CameraManager.get().getCamera().setParameters(setPar);
			} else if (light_num== 1) {
				light_num= 2;
				setPar.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
				CameraManager.get().getCamera().setParameters(setPar);
				flash_light.setImageResource(R.drawable.btn_camera_flash_auto);
			} else if (light_num== 2) {
				light_num= 0;
				setPar.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				CameraManager.get().getCamera().setParameters(setPar);
				flash_light.setImageResource(R.drawable.btn_camera_flash_off);
			}
		}
	}

	/**
	 * 切换相机
	 */
	public void switchCamera() {
		CameraManager.get().stopPreview();
		CameraManager.get().closeDriver();
		// With two cameras the id cycles 0 → 1 → 0; the new camera is opened only if onResume has
		// already fetched the holder.
		mCameraId = (mCameraId + 1) % CameraManager.get().getCamera().getNumberOfCameras();
		Log.i("CameraId", mCameraId+"");
		if (mHolder != null) {
			initCamera(mHolder,mCameraId);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// hasSurface chooses the path: an existing surface is used at once, otherwise the callback
		// is registered so surfaceCreated opens the camera.
		mHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(mHolder,mCameraId);
		} else {
			mHolder.addCallback(this);
			// This type is required for camera preview surfaces on older Android versions and
			// ignored on newer ones.
			mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		if(captureMills!= 0){
			startAutoCapture();
		}

		//重新开启方向监听
		if (sensorManagerUtils!=null){
			// Restarted on each resume to pair with the unregister in onStop.
			sensorManagerUtils.initSensorManager();
		}
	}

    /**
     * 根据水平垂直放置 更新  ui
     */
	public void updateLayout(int sign) {
		// sign uses the same values as SensorManagerUtils.MOBILE_ORIENTATION in onClick.
		switch (sign) {
		case 0 :// 竖屏
			img_camera.setImageResource(R.drawable.btn_video_shutter_disable);
			rotateTipTemporaryDisplay();

			break;
		case 1 :
		case 2 :// 横屏
			img_camera.setImageResource(R.drawable.btn_camera);
			txt_rotation.setVisibility(View.GONE);
			break;
		}
	}
    /**
     * 屏幕方向为 垂直时
     *  显示 txt_rotation
     */
	private void rotateTipTemporaryDisplay(){
		txt_rotation.setVisibility(View.VISIBLE);
		// The worker thread sleeps 2.5 s and then posts the hide so the view is changed on the UI
		// thread; every call starts its own thread and timer.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.currentThread().sleep(2500);
					txt_rotation.post(new Runnable() {
						@Override
						public void run() {
							txt_rotation.setVisibility(View.GONE);
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The camera is released on every pause so it is free while this screen is hidden.
		CameraManager.get().stopPreview();// 停止 Preview
		CameraManager.get().closeDriver();// 释放 Camera
		// Pairs with onResume, which adds the callback whenever hasSurface is false.
		if (!hasSurface) {
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);// 移除回调
		}
	}

	@Override protected void onStop() {
		super.onStop();
		//释放方向监听
		if (sensorManagerUtils!=null){
			sensorManagerUtils.unRegisterSensorListener();
		}
	}

	/**
	 * Opens, starts preview and requests the first focus in that order; isview is set only when
	 * all three succeed, and any IOException or RuntimeException returns silently.
	 */
	private void initCamera(SurfaceHolder surfaceHolder, int cameraId) {
		try {
			//方法如其名，打开设备
			CameraManager.get().openDriver(surfaceHolder, cameraId);
			//启动预览
			CameraManager.get().startPreview();
			//请求对焦
			CameraManager.get().requestAutoFocus(mHandler, AUTO_FOCUS);
			isview = true;
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
	}

	// 控制拍照流程
	public boolean autoFocusSeconds = false;
	private static final int RESTART_CAPTURE = -9;
	private static final int DELAY_TIME_2 = 9;
	private static final int FOCUS_TIME = 11;
	private static final int DECODE = 13;
	private static final int AUTO_FOCUS = 15;
	/**
	 * 处理拍照、解码与对焦消息
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESTART_CAPTURE:
				is_camera_delay = false;
				break;
			case DECODE:
				// arg1 and arg2 carry the frame width and height that decode needs for the NV21
				// layout.
				decode((byte[]) msg.obj, msg.arg1, msg.arg2);
				break;
			// Falls into AUTO_FOCUS so the timer set after a touch goes through the same flag
			// check.
			case FOCUS_TIME:
				Log.i("CameraActivity", "autoFocusSeconds: "+autoFocusSeconds);
				// fall through
			case AUTO_FOCUS:
				if(autoFocusSeconds) {
					//请求对焦
					CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
				}
				break;
			case DELAY_TIME_2:
				 // Any exception from the capture request is swallowed and is_camera_delay stays
				 // set.
				 try {
				        if (delay_time == 0) {
						    //执行拍照
							captrue();
							is_camera_delay = false;
				        }
				 } catch (Exception e) {
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 请求一帧预览数据，结果以 DECODE 消息返回
	 */
	private void captrue() {
		// The frame arrives later as a DECODE message; nothing is saved here.
		CameraManager.get().requestPreviewFrame(mHandler, DECODE);
	}

	/**
	 * 将 NV21 预览数据转为图片并保存，然后进入编辑
	 * 
	 * @param data
	 */
	private void decode(byte[] data, int width, int height) {
		Log.i("CameraActivity", "decode: data "+data.length);

		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());

		try {
			String img_path = setPath;
			Log.i("CameraActivity", "img_path-"+img_path);
			// The whole frame is compressed at quality 100 and decoded as RGB_565, 2 bytes per
			// pixel: a 1920×1080 frame needs 4,147,200 bytes instead of 8,294,400 with ARGB_8888.
			YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
			Bitmap bmp;
			BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
			bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0,
					stream.toByteArray().length, bitmapFactoryOptions);
			stream.close();
			// 纠正发生的旋转
			Bitmap bitmap = CameraUtil.getInstance().setTakePicktrueOrientation(mCameraId, bmp);
			// The editor opens only after saving succeeds; any exception earlier skips it and only
			// prints the trace.
			BitmapUtils.saveJPGE_After(mContext, bitmap, img_path,
					100);
			setResult(time, img_path);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setResult(String time, String imgPath) {
		startEditPicAct(setPath);

	}
    //   编辑图片
	private void startEditPicAct(String imgPath) {
		Uri uri = Uri.parse("file://" + imgPath);

		IMGImageViewModel imgImageViewModel = new IMGImageViewModel(uri);
		List<IMGImageInfo> imageInfos = new ArrayList<IMGImageInfo>();
		IMGImageInfo imgImageInfo = new IMGImageInfo(imgImageViewModel);
		imageInfos.add(imgImageInfo);

		Intent intent = new Intent(CameraActivity.this,
				IMGEditActivity.class);

		intent.putExtra("IMAGE_URI", uri);
		startActivity(intent);

	}

	
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens the camera only on the first creation; the flag also tells onResume it may open
		// directly next time.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder,mCameraId);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for surfaceCreated instead of opening on a destroyed
		// surface.
		hasSurface = false;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/* 控制返回按钮 start */
	private boolean is_camera_delay = false;
	private boolean canFinish = true;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (canFinish == true) {
			finish();
		}
	}

	/* 控制返回按钮 end */

	/* 自定义广播结束activity start */
	private Receiver receiver;

	/**
	 * Any broadcast matching the FINISH_INTENT filter registered in onCreate closes the activity.
	 */
	private class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	}

	// 当activity退出时，去除广播接收
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate so the receiver does not outlive the activity.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		mContext=null;
	}

	private void startAutoCapture(){
	}
}
