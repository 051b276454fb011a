/*
 * Connects a Cocos2d-x JavaScript game to Android services: analytics events, several rewarded,
 * full-screen and native express ad SDKs, device information, a web view launcher and a
 * double-press back exit. The JS side calls the public static methods, which all reach the running
 * activity through the static field app, so onCreate must have run before any of them is called.
 * Ad SDK callbacks report back by posting window.* JavaScript calls onto the GL thread with
 * runOnGLThread and Cocos2dxJavascriptJavaBridge.evalString, while showing ads and changing views
 * is posted to the UI thread. Each rewarded and full-screen loader shows its ad as soon as it
 * finishes loading, so a load request from JS also means a show. Lifecycle events are forwarded to
 * SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.leon.channel.helper.a_2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.service.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The activity itself is the RewardVideoADListener, so loadGDTRewardAd passes this instance as the
 * listener and the GDT-prefixed callbacks below receive that ad's events.
 */
public class AppActivity extends Cocos2dxActivity  implements RewardVideoADListener{
	/**
	 * Assigned at the start of onCreate and read by every static method, so a later activity
	 * instance replaces it for all of them.
	 */
	private static AppActivity app;
	/**
	 * True for 2000 ms after the first back press; exit() sets it and mHandler's delayed message
	 * clears it.
	 */
	private static boolean	isExit = false;
	private long startTime = 0;	
	/**
	 * These static ad references hold the last loaded ad of each kind, shared between the static
	 * loaders and their callbacks; each new load overwrites the previous one.
	 */
	private static  TTNativeExpressAd mTTAd;
	private static TTAdNative mTTAdNative;
	private static TTFullScreenVideoAd mttFullVideoAd;
    private static TTRewardVideoAd mttRewardVideoAd;

	/**
	 * Bottom-aligned holder for the native express view: created invisible in onCreate, refilled
	 * by onRenderSuccess, and toggled by showBuNative and hideBuNative.
	 */
	private FrameLayout mExpressContainer;
	/**
	 * Replaced on every loadGDTRewardAd call and shown from onADLoad, so the callback always shows
	 * the most recent request's ad.
	 */
	private static RewardVideoAD rewardVideoAD;

		//sigmob激励视频
	private static WindRewardedVideoAd windRewardedVideoAd;
	/**
	 * Built by loadSigReward and read again in onVideoAdLoadSuccess, so a second call before the
	 * first load returns makes that callback check and show the newer request.
	 */
	private static WindRewardAdRequest request;

	/**
	 * Vibrates for 100 ms; reads app, so it depends on onCreate having run.
	 */
	public static void vibrate(){
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}

	/**
	 * These level methods forward the level name unchanged to UMGameAgent, which is initialised in
	 * onCreate.
	 */
	public static void startLevel(String levelName) {
		UMGameAgent.startLevel(levelName);
	}

	public static void finishLevel(String levelName) {
		UMGameAgent.finishLevel(levelName);
	}

	public static void failLevel(String levelName) {
		UMGameAgent.failLevel(levelName);
	}

	/**
	 * Any message clears isExit; exit() sends one 2000 ms after the first back press, which closes
	 * the window for a second press. The no-argument Handler binds to the looper of the creating
	 * thread, here the main thread where the activity is built.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
	};

	//友盟打点的函数，参数格式为 "事件名|用户id"
	public static void dotToUM(String paramet) {
		// The pipe is escaped because split takes a regex. "shop|42" gives ["shop","42"]; input
		// with no pipe gives a one-element array, and reading parametArr[1] then throws
		// ArrayIndexOutOfBoundsException.
		String [] parametArr = paramet.split("\\|");
		String cn =  a_2.a(AppActivity.app);
		// A null or empty result is replaced by "无", so the channel attribute is always present.
		if (cn == null || cn.isEmpty() ) {
			cn = "无";
		}
		Map<String, Object> map = new HashMap<>();
		map.put("channel",cn);
		map.put("userId",parametArr[1]);
		// The first segment becomes the event id and the second the userId attribute.
		MobclickAgent.onEventObject(AppActivity.app, parametArr[0], map);	

		Log.d("dotToUM", parametArr[0]);
	}

	/**
	 * Sends the "__login" event with the given id under the userid attribute.
	 */
	public static void registerUMAppTrack(String userid) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userid);
		MobclickAgent.onEvent(app, "__login", map);
		Log.d("dotToUM", "友盟登录");
	}

    /**
     * Sends the "__register" event with the given id under the userid attribute.
     */
    public static void loginUMAppTrack(String userid) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userid);
		MobclickAgent.onEvent(app, "__register", map);
		Log.d("dotToUM", "友盟注册");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so code reached from the superclass setup can already read
		// app.
		app = this;
		super.onCreate(savedInstanceState);

		// Runs before the task-root check, so even an instance that returns early syncs the value
		// later read by getUUID.
		OpenUDID_manager.sync(AppActivity.app);

		// When this activity is not the task root, setup stops here, but app already points at
		// this instance and the SDKs and ad container below are not created for it.
		if(!isTaskRoot()){
		    return;//防止重复创建APP
		}

		SDKWrapper.getInstance().init(this);

		// loadBUAd, loadBUFull and loadBuNativeAD all use this; calling them before it is set
		// fails on a null reference.
		mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());

		TTAdManagerHolder.get().requestPermissionIfNecessary(this);

		// The container is laid over the game content, full width with wrapped height, and pinned
		// to the bottom through the gravity set below.
		mExpressContainer = new FrameLayout(AppActivity.app);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        AppActivity.app.addContentView(mExpressContainer, params);
		// INVISIBLE, not GONE, so the container stays in the layout while hidden.
		mExpressContainer.setVisibility(View.INVISIBLE);

		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		
		UMGameAgent.init(this);

		// Starts the Sigmob SDK that loadSigReward later uses through
		// WindRewardedVideoAd.sharedInstance.
		WindAds sdk = WindAds.sharedAds();
		sdk.startWithOptions(AppActivity.app, new WindAdOptions("YOUR_SIGMOB_APP_ID", "YOUR_SIGMOB_APP_KEY"));
	}

    /**
     * Returns the MD5 digest of the UTF-8 bytes as lowercase hex, always 32 characters; for
     * example "abc" gives 900150983cd24fb0d6963f7d28e17f72. If MD5 is unavailable, the stack trace
     * is printed and an empty string is returned.
     */
    public static String encrypt(String string) {
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads to two digits, so byte 0x0a becomes "0a", and a negative byte such as
                // -1 prints as "ff" because the formatter treats Byte values as unsigned.
                hex.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hex.toString();
    }

	/**
	 * The URL is handed over through the application object, not the intent extras, before
	 * AdWebActivity is started.
	 */
	public static void setupWebview(String url) {
		((MyApplication)AppActivity.app.getApplication()).setWebUrl(url);
		Intent intent = new Intent(AppActivity.app, AdWebActivity.class);
		AppActivity.app.startActivity(intent);
	}

	/**
	 * Each call builds a new ad with this activity as the listener; onADLoad shows it, so loading
	 * also triggers display.
	 */
	public static void loadGDTRewardAd(String adid) {
        rewardVideoAD = new RewardVideoAD(AppActivity.app, adid, AppActivity.app);
        rewardVideoAD.loadAD();        
    }

	@Override
    public void onADClick() {
        Log.i("GDT:", "onADClick");
		// SDK callbacks are not on the GL thread, so each one posts its evalString there, where
		// the Cocos JS engine runs. The same pattern is repeated in every ad callback below.
		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGDidClicked();");
			}
		});
    }
    @Override
    public void onVideoCached() {
        Log.i("GDT:", "onVideoCached");
		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGVideoLoadSuccess();");				
			}
		});
        
    }
    @Override
    public void onADShow() {
        Log.i("GDT:", "onADShow");
		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGWillVisible();");	
				
			}
		});
    }
    @Override
    public void onReward() {
        Log.i("GDT:", "onReward");
		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGDidRewardEffective();");					
			}
		});
    }
    @Override
    public void onError(AdError adError) {
        Log.i("GDT:", "onError" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));

		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGDidFailWithError();");															
			}
		});
    }
    @Override
    public void onADLoad() {
		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGDataLoadSuccess();");																			
			}
		});
		// Shown immediately after the load notice is queued, so JS receives GDTSGDataLoadSuccess
		// and then the show-related callbacks.
		rewardVideoAD.showAD();
    }
    @Override
    public void onVideoComplete() {
        Log.i("GDT:", "onVideoComplete");
		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGSGDidPlayFinish();");																						
			}
		});
    }
    @Override
    public void onADExpose() {
        Log.i("GDT:", "onADExpose");
		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGDidExposed();");																						
			}
		});
    }
    @Override
    public void onADClose() {
        Log.i("GDT:", "onADClose");
		AppActivity.app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.GDTSGDidClose();");											
			}
		});
    }
	
	
	/**
	 * Each call reuses the shared ad instance, replaces its listener and request, and queues a
	 * load; the listener shows the ad once it is loaded.
	 */
	public static void loadSigReward(String placementID){
		windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
		Map<String, String> options = new HashMap<String, String>();
		request = new WindRewardAdRequest(placementID, "123", options);
		windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener(){

			@Override
			public void onVideoAdLoadSuccess(final String placementID) {
				Log.e("sigmob", "激励视频广告缓存加载成功");
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoAdLoadSuccess();");											
					}
				});

				try {
					// Shows only if the SDK reports the placement ready; an
					// IllegalArgumentException from the check or the show is printed, and JS
					// receives no further callback for that attempt.
					if (windRewardedVideoAd.isReady(request.getPlacementId())) {
						windRewardedVideoAd.show(AppActivity.app, request);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onVideoAdPreLoadSuccess(final String placementID) {
				Log.e("sigmob", "激励视频广告数据返回成功");
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoAdServerDidSuccess();");											
					}
				});
			}

			@Override
			public void onVideoAdPreLoadFail(final String placementID) {
				Log.e("sigmob", "激励视频广告数据返回失败");
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoAdServerDidFail();");											
					}
				});
			}

			@Override
			public void onVideoAdPlayStart(final String placementID) {
				Log.e("sigmob", "激励视频广告播放开始");
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoAdPlayStart();");											
					}
				});
			}

			@Override
			public void onVideoAdPlayEnd(final String placementID) {
				Log.e("sigmob", "激励视频广告播放结束");
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoAdPlayEnd();");											
					}
				});
			}

			@Override
			public void onVideoAdPlayError(WindAdError error, final String placementID) {
				Log.e("sigmob", "激励视频广告错误");
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoAdPlayError();");											
					}
				});
			}

			@Override
			public void onVideoAdClosed(WindRewardInfo rewardInfo, final String placementID) {


				// Only a completed playback sends sigmobOnVideoAdClosedWithInfo; a close before
				// completion is just logged, and JS gets no close event.
				if (rewardInfo.isComplete()) {
					Log.e("sigmob", "激励视频广告完整播放，给予奖励");
					AppActivity.app.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoAdClosedWithInfo();");											
						}
					});

				} else {
					Log.e("sigmob", "激励视频广告关闭");
				}

			}

			@Override
			public void onVideoAdLoadError(WindAdError error, final String placementID) {
				Log.e("sigmob", "激励视频广告错误");
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoError();");											
					}
				});
			}

			@Override
			public void onVideoAdClicked(final String placementID) {
				Log.e("sigmob", "激励视频广告CTA点击事件监听");
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.sigmobOnVideoAdClicked();");											
					}
				});
			}
		});

		// The load request is posted to the UI thread because this method is called from the JS
		// bridge.
		AppActivity.app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				windRewardedVideoAd.loadAd(request);
			}
		});
	}

	/**
	 * 加载激励视频广告
	 *
	 * @param codeId 广告Id
	 */
	public static void loadBUAd(String codeId){
		// Requests two ads at 1080x1920 for vertical playback, with reward name and amount
		// attached; the loaded ad is shown straight from onRewardVideoAdLoad.
		Log.e("CSJRewardAD", "穿山甲激励视频请求");
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId) //广告位id
				.setSupportDeepLink(true)
				.setAdCount(2)
				.setImageAcceptedSize(1080, 1920)
				.setRewardName("金币") //奖励的名称
				.setRewardAmount(3)  //奖励的数量
				.setUserID("user123")//用户id
				.setOrientation(1)//期望视频的播放方向：竖屏
				.setMediaExtra("media_extra") //媒体扩展字段
				.build();

		mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.e("adError", message);
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.CSJRewardDataLoadFail();");																							
					}
				});

			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.CSJRewardVideoLoadSuccess();");																											
					}
				});

				//展示广告
				mttRewardVideoAd = ad;
				mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

					@Override
					public void onAdShow() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJRewardWillVisible();");
							}
						});
					}

					@Override
					public void onAdVideoBarClick() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJRewardDidClick();");
							}
						});
					}

					@Override
					public void onAdClose() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJRewardedVideoDidClose();");
							}
						});
					}

					@Override
					public void onVideoComplete() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJRewardPlaySuccess();");
							}
						});
					}

					@Override
					public void onVideoError() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJRewardPlayError();");
							}
						});
					}

					// Reward verification is not forwarded; JS learns that a video finished only
					// through CSJRewardPlaySuccess from onVideoComplete.
					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
					}

					@Override
					public void onSkippedVideo() {
					}
				});

				// Every download callback is empty, so download progress for app-install ads never
				// reaches JS.
				mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
					@Override
					public void onIdle() {
						
					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
						
					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {


					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {


					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName) {


					}

					@Override
					public void onInstalled(String fileName, String appName) {


					}
				});

				// Listeners are attached before this show is posted, so no interaction event can
				// arrive before they are in place.
				AppActivity.app.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mttRewardVideoAd.showRewardVideoAd(AppActivity.app);
					}
				});
			}

			@Override
			public void onRewardVideoCached() {
			}
		});
	}
	
	  /**
     * 加载全屏视频广告
     * @param codeId        广告Id
     */
    public static void loadBUFull(String codeId) {
    	// Same flow as loadBUAd for a full-screen video: notify on load, attach listeners, then
    	// show on the UI thread.
    	Log.e("穿山甲全屏视频广告参数", codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("adError", s);
				AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.CSJFullDataLoadFail();");																							
					}
				});
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            	AppActivity.app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.CSJFullVideoLoadSuccess();");																							
					}
				});

                mttFullVideoAd = ttFullScreenVideoAd;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJFullWillVisible();");																					
							}
						});
                    }

                    @Override
                    public void onAdVideoBarClick() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								// Uses the name fullscreenDidClick, without the CSJFull prefix of
								// the other callbacks, so the JS side must define that exact
								// function.
								Cocos2dxJavascriptJavaBridge.evalString("window.fullscreenDidClick();");																						
							}
						});
                    }

                    @Override
                    public void onAdClose() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJFullDidClose();");																						
							}
						});
                    }

                    @Override
                    public void onVideoComplete() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJFullPlaySuccess();");																						
							}
						});
                    }

                    @Override
                    public void onSkippedVideo() {
						AppActivity.app.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("window.CSJFullClickSkip();");																						
							}
						});
                    }
                });
                AppActivity.app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mttFullVideoAd.showFullScreenVideoAd(AppActivity.app);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
	}


	/**
	 * These three static entry points delegate to instance methods on app, so they need onCreate
	 * to have run.
	 */
	public static void loadBUNativeExpress(String codeId) {
		System.out.println("穿山甲信息流 加载");
		app.loadBuNativeAD(codeId);
	}

	public static void showBuNativeExpress() {
		System.out.println("穿山甲信息流 显示");
		app.showBuNative();
	}

	public static void hideBuNativeExpress() {
		System.out.println("穿山甲信息流 隐藏");
		app.hideBuNative();
	}

	private void loadBuNativeAD(String codeId) {
		System.out.println("穿山甲信息流 加载" + codeId);
		DisplayMetrics dm = new DisplayMetrics();
        AppActivity.app.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full screen width in pixels; for a 1080-pixel-wide display the slot
        // requests a 1080 by 0 express view.
        float expressViewWidth = dm.widthPixels;

		//宽度按屏幕宽度，高度为0
        float expressViewHeight = 0;
        
		AdSlot codeIdAdSlot=new AdSlot.Builder()
        .setCodeId(codeId)
        .setSupportDeepLink(true)
        .setAdCount(1)
        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
        .setImageAcceptedSize(640, 320)
        .build();
		
		mTTAdNative.loadNativeExpressAd(codeIdAdSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				System.out.println("穿山甲信息流 load error : " + code + ", " + message);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// A null or empty list leaves mTTAd and the container unchanged, so any earlier
				// banner stays in place.
				if (ads == null || ads.size() == 0) {
					return;
				}
				// Only the first ad is used, which matches the ad count of 1 requested above.
				mTTAd = ads.get(0);
				// The listener must be bound before render(), since rendering reports its result
				// through onRenderSuccess or onRenderFail.
				bindAdListener(mTTAd);
				mTTAd.render();
			}
		});
	}

	private void bindAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				System.out.println("穿山甲信息流 广告被点击");
			}

			@Override
			public void onAdShow(View view, int type) {
				System.out.println("穿山甲信息流 广告展示");
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
				System.out.println("穿山甲信息流 " + msg + " code:" + code);
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				System.out.println("穿山甲信息流 渲染成功");
				// Clearing first keeps at most one banner in the container; the view is added even
				// while hidden and appears only after showBuNative.
				mExpressContainer.removeAllViews();
				mExpressContainer.addView(view);
			}
		});
		bindDislike(ad, false);
		if (ad.getInteractionType() != 4) {
			return;
		}
	}

	private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
		if (customStyle) {
			List<FilterWord> words = ad.getFilterWords();
			if (words == null || words.isEmpty()) {
				return;
			}
		}
	}
	/**
	 * Visibility changes are posted to the UI thread because these methods are reached from the JS
	 * bridge.
	 */
	private void showBuNative(){
		AppActivity.app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mExpressContainer.setVisibility(View.VISIBLE);
			}
		});
	}
	private void hideBuNative(){
		AppActivity.app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mExpressContainer.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * No active network gives "none", Wi-Fi gives "wifi", and mobile gives "3G" only for UMTS
	 * while not roaming; any other mobile subtype, LTE included, or roaming gives "2G", and other
	 * connection types keep "none".
	 */
	public static String getAPNType(Context context) {
		String netType = "none";
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		if (info == null) {
		    return "none";
		}
		int nType = info.getType();
		if (nType == ConnectivityManager.TYPE_WIFI) {
		    netType = "wifi";
		} else if (nType == ConnectivityManager.TYPE_MOBILE) {
			int subType = info.getSubtype();
		    TelephonyManager telMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
			netType = subType == TelephonyManager.NETWORK_TYPE_UMTS && !telMgr.isNetworkRoaming() ? "3G" : "2G";
		}
	    return netType;
	}

	// 获取手机devidId
	public static String getIMEI(Context context) {
		String tmDevice = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				java.lang.reflect.Method method = telephonyManager.getClass().getMethod("getImei");
				tmDevice = (String) method.invoke(telephonyManager);
			} else {
				tmDevice = telephonyManager.getDeviceId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return tmDevice;
	}

	//获取androidID
	public static String getAndroidId(Context context) {
		// Reads the ANDROID_ID secure setting for the given context.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	//获取APP名称
	public static String getAppName(Context context) {
	    try {
	        PackageManager packageManager = context.getPackageManager();
	        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
	        int labelRes = packageInfo.applicationInfo.labelRes;
	        return context.getResources().getString(labelRes);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return null;
	}

	//获取MAC地址
	private static String getMacFromHardware() {
        // Scans the interfaces for one named wlan0, ignoring case; if there is none or enumeration
        // throws, the fixed fallback string at the end is returned.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no hardware address returns an empty string rather than
                // the fallback.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon, so bytes 1A, 2B, 3C
                    // give "1A:2B:3C:" before the trailing colon is removed.
                    mac.append(String.format("%02X:",b));
                }
                // Guards a zero-length address, where deleteCharAt(-1) would throw.
                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

	public static String getUUID() {
		// Returns the value that OpenUDID_manager.sync prepared in onCreate.
		return  OpenUDID_manager.getOpenUDID();
	}
	
	// 获取渠道名
	private String getChannel() {
		// Reads the UMENG_CHANNEL meta-data entry; a NameNotFoundException is ignored, and an
		// empty string is returned.
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			String msg = appInfo.metaData.getString("UMENG_CHANNEL");
			Log.d("ChengYu", "获取渠道号" + msg);
			return appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {

		}
		Log.d("ChengYu", "获取渠道号失败");
		return "";
	}
	
	// 获取版本名
	private String getVersionName() {
		// Returns null if the package lookup throws.
		PackageManager packageManager = getPackageManager();
		String versionName = null;
		try {
			PackageInfo info = packageManager.getPackageInfo(
					getPackageName(), 0);
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	//获取设备主要信息
	public static String getDeviceInfo(){
		// Collects the device fields into a map and returns it as JSON text; devId is the MD5 hex
		// of the IMEI string concatenated with the MAC string.
		String pcId=a_2.a(app);
		getAPNType(app);
		String plat="android";
		String vOs=Build.VERSION.RELEASE;
		String imei=getIMEI(app);
		String vName=app.getVersionName();
		String appName=getAppName(app);
		String pName="com.yixia.android.shuiguoleyuan";
		String devId = encrypt(imei+getMacFromHardware());
		String udid=getUUID();
		String model=Build.MODEL;
		String brand=Build.BRAND;
		String facturer=Build.MANUFACTURER;
		DisplayMetrics dm = new DisplayMetrics();
		app.getWindowManager()
				.getDefaultDisplay()
				.getMetrics(dm);
		// Pixel size written as width*height, for example "1080*2340".
		String resolution = dm.widthPixels + "*" + dm.heightPixels;
		String androidID=getAndroidId(app);
		
		Map<String, Object> infos = new HashMap<String, Object>();
		infos.put("pcId", pcId);
		infos.put("plat", plat);
		infos.put("vOs", vOs);
		infos.put("vName", vName);
		// The version name is stored under both vName and vApp, and the IMEI under both imei and
		// imei2, so the JS side may read either key.
		infos.put("vApp", vName);
		infos.put("appName", appName);
		infos.put("pName", pName);
		infos.put("devId", devId);
		infos.put("imei", imei);
		infos.put("udid", udid);
		infos.put("model", model);
		infos.put("brand", brand);
		infos.put("facturer", facturer);
		infos.put("resolution", resolution);
		infos.put("androidID", androidID);
		infos.put("imei2", imei);
		
		//infos转成json数据格式
    	JSONObject jsonObject = new JSONObject(infos);  //直接用map初始化
    	// All double quotes are turned into single quotes, so {"plat":"android"} comes out as
    	// {'plat':'android'}; quotes inside values are changed too, and a strict JSON parser will
    	// not accept the result.
    	return jsonObject.toString().replace("\"", "'");
	}

	
	/**
	 * Each lifecycle override below forwards to SDKWrapper; back press, configuration change,
	 * state save and restore, and onStart call the wrapper before super, and the others call it
	 * after super.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    SDKWrapper.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
	}

	@Override
	protected void onPause() {
	    super.onPause();
	    SDKWrapper.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
	}

	@Override
	public void onBackPressed() {
	    SDKWrapper.getInstance().onBackPressed();
	    super.onBackPressed();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    SDKWrapper.getInstance().onConfigurationChanged(newConfig);
	    super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onRestart() {
	    super.onRestart();
	    SDKWrapper.getInstance().onRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
	    super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    SDKWrapper.getInstance().onSaveInstanceState(outState);
	    super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
	    SDKWrapper.getInstance().onStart();
	    super.onStart();
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    SDKWrapper.getInstance().onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The EGL config asks for RGB565 with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		// Gives the wrapper the GL view and this activity before the view is returned to the
		// engine.
		SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
		
		return glSurfaceView;
	}
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is sent to exit() and reported as not handled, without calling super; all other
		// keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * The first press shows a toast and opens a 2000 ms window, and a second press inside it
	 * finishes the activity and ends the process with System.exit(0). For example, presses at 0 s
	 * and 1.5 s exit, while presses at 0 s and 2.5 s only show the toast again.
	 */
	private void exit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出游戏", Toast.LENGTH_SHORT)
					.show();
			// 利用handler延迟发送更改状态信息
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			finish();
			System.exit(0);
		}
	}

}
