/*
 * Runs the app's start screen. It shows a banner ad, preloads an interstitial, wires two main
 * entries and four utility buttons, and may show a rating prompt. Each main entry stores
 * selectType, then opens its screen right away if hasPermissions passes. Otherwise it requests
 * permissions with code 7, and onRequestPermissionsResult opens the screen for the stored
 * selectType. Import opens the frame picker for result 1122, and a RESULT_OK there starts
 * ActivityFrameDecorator with ActivityFrames.selectedFrameId. A counter kept in AppSettings rises
 * on each onCreate and decides when the rating dialog appears.
 */
package com.fenrevel.birthdayphotoframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fenrevel.birthdayphotoframes.frames.ActivityFrames;
import com.fenrevel.birthdayphotoframes.imageoutput.ActivityImageOutput;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivityMainLauncher extends Activity {
    Button BtnMoreApps;
    Button BtnRate;
    Button BtnShare;
    Button BtnSupport;
    AdView adView;
    LinearLayout btnImport;
    LinearLayout btnMycreations;
    /**
     * Public and static, so it lives beyond any one activity instance. It is null until a load
     * succeeds, so check it before showing.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set in onCreate to the launcher instance created most recently.
     */
    public static ActivityMainLauncher instance;
    private AppSettings rateHelper;
    /**
     * 1 selects the frame picker and 2 selects the image output screen. It is kept as a field so
     * the choice survives the round trip through the permission request to
     * onRequestPermissionsResult.
     */
    int selectType = 1;

    /**
     * Request code 7 is the only code onRequestPermissionsResult handles. The handler reads
     * grantResults by position, so the order of each array here must match its index checks. On
     * API 33 and up, index 0 is READ_MEDIA_IMAGES; below that, indices 0 and 1 are the write and
     * read storage permissions.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA", "android.permission.WAKE_LOCK", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"}, 7);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WAKE_LOCK", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"}, 7);
        }
    }

    // Darkens the view's background while it is pressed
    private void attachPressEffect(View view) {
        // Returns false so the touch still reaches the click listener. Any action other than
        // ACTION_DOWN and ACTION_UP leaves the filter as it is.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    view.getBackground().clearColorFilter();
                } else {
                    view.getBackground().setColorFilter(1291845632, PorterDuff.Mode.SRC_ATOP);
                }
                view.invalidate();
                return false;
            }
        });
    }

    /**
     * True only when every result checked for this API level is PERMISSION_GRANTED. Keep these
     * lists in step with requestPermissions; from API 33, READ_MEDIA_IMAGES takes the place of the
     * two storage permissions.
     */
    public boolean hasPermissions() {
        int writeStorage = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int wakeLock = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WAKE_LOCK");
        int camera = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA");
        int internet = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.INTERNET");
        int networkState = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && wakeLock == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED && internet == PackageManager.PERMISSION_GRANTED && networkState == PackageManager.PERMISSION_GRANTED;
        }
        return writeStorage == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && wakeLock == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED && internet == PackageManager.PERMISSION_GRANTED && networkState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shown from onCreate when the launch conditions hold. Rate us records the rating and opens
     * the store; Later and close only dismiss.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Centred and MATCH_PARENT both ways, so the dialog fills the screen.
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_rate_custome2);
        
        // Apply pause dialog animations
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        
        // The back key can cancel the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        // The views are looked up on the dialog after setContentView, so they come from
        // dialog_rate_custome2, not from the activity layout.
        LinearLayout btnRateUs = (LinearLayout) dialog.findViewById(R.id.btnrateUs);
        LinearLayout btnRateLater = (LinearLayout) dialog.findViewById(R.id.btnRateLater);
        Button btnClosePopup = (Button) dialog.findViewById(R.id.btnClosePopup);
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating);
        ratingBar.setFocusable(false);
        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Returning true consumes every touch, so the stars only display and cannot be changed.
        // The click listener above does nothing.
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the store launch, so isRatingDone in onCreate stops
                // further prompts even if the launch below throws.
                rateHelper.setRatingFlag(true);
                try {
                    // The market: URI needs an app that handles it. ActivityNotFoundException
                    // switches to the web URL, and a failure of that fallback is not caught.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.birthdayphotoframes")));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.birthdayphotoframes")));
                }
                dialog.dismiss();
            }
        });
        btnRateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter was already reset to 0 when the dialog opened, so after Later the
                // prompt can come back on the third onCreate after this one.
                dialog.dismiss();
            }
        });
        btnClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * A dismissed ad clears the field and loads again. One that fails to show clears it without
     * reloading, and so does a load failure.
     */
    public void loadInterstitialAd() {
        // Loads with the ad unit id from the interstitialId string resource. Each successful load
        // attaches its own full-screen callback, so a dismissal triggers the next load through the
        // same method.
        InterstitialAd.load(getApplicationContext(), getString(R.string.interstitialId), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override 
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override 
            public void onAdLoaded(InterstitialAd ad) {
                // The field is set before the callback is attached, so anyone holding the field
                // sees the ad while its callback is being wired.
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override 
                    public void onAdClicked() {
                    }

                    @Override 
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override 
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                    }

                    @Override 
                    public void onAdImpression() {
                    }

                    @Override 
                    public void onAdShowedFullScreenContent() {
                    }
                });
            }
        });
    }

    /**
     * Only type 1 waits for a result, which comes back as request 1122. Any other value, such as 2
     * from My creations, starts ActivityImageOutput without a result.
     */
    public void openFrameScreen(int type) {
        if (type == 1) {
            startActivityForResult(new Intent(this, ActivityFrames.class), 1122);
        } else {
            startActivity(new Intent(this, ActivityImageOutput.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The two checks are independent, and each reacts only to its own request code.
        if (requestCode == 3333 && resultCode == RESULT_OK) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == 1122) {
            Intent decoratorIntent = new Intent(this, ActivityFrameDecorator.class);
            // The frame id is read from the static ActivityFrames.selectedFrameId, not from the
            // returned intent, which this method does not read.
            decoratorIntent.putExtra("frameId", ActivityFrames.selectedFrameId);
            startActivity(decoratorIntent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_launcher2);
        // The listener is empty and nothing waits for it; the banner and interstitial loads below
        // start right after this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override 
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        // This must come before the ConnectionChecker call two lines down, which passes instance
        // and would otherwise get null on the first launch.
        instance = this;
        // The helper must be set before the counter logic at the end of onCreate and before the
        // rate dialog can use it.
        rateHelper = AppSettings.getInstance(this);
        adView = (AdView) findViewById(R.id.ad);
        // Connectivity is checked only once, at creation. When offline, the banner is set to GONE,
        // takes no space, and is never loaded.
        if (ConnectionChecker.isConnected(instance)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
        // The interstitial load starts whether or not the device is online; a failure leaves the
        // field null.
        loadInterstitialAd();
        btnImport = (LinearLayout) findViewById(R.id.btnImport);
        btnMycreations = (LinearLayout) findViewById(R.id.btnMycreations);
        attachPressEffect(btnImport);
        attachPressEffect(btnMycreations);
        BtnShare = (Button) findViewById(R.id.BtnShare);
        BtnSupport = (Button) findViewById(R.id.BtnSupport);
        BtnRate = (Button) findViewById(R.id.BtnRate);
        BtnMoreApps = (Button) findViewById(R.id.BtnMoreApps);
        attachPressEffect(BtnShare);
        attachPressEffect(BtnSupport);
        attachPressEffect(BtnRate);
        attachPressEffect(BtnMoreApps);
        // selectType is set before the permission check, so a later grant in
        // onRequestPermissionsResult opens the screen for this button.
        btnImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 1;
                if (hasPermissions()) {
                    openFrameScreen(selectType);
                } else {
                    requestPermissions();
                }
            }
        });
        btnMycreations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 2;
                if (hasPermissions()) {
                    openFrameScreen(selectType);
                } else {
                    requestPermissions();
                }
            }
        });
        BtnSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure launching SENDTO retries once with a plain text SEND to the same
                // address; a failure there is not caught.
                try {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Feedback for Birthday Photo Frames");
                    intent.setData(Uri.parse("mailto:feedback@mail.example"));
                    // NEW_TASK lets the mail app start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception unused) {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "Feedback for Birthday Photo Frames");
                    sendIntent.putExtra("android.intent.extra.EMAIL", new String[] {"feedback@mail.example"});
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(sendIntent);
                }
            }
        });
        BtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Birthday Photo Frames.\nhttps://play.google.com/store/apps/details?id=com.example.birthdayphotoframes");
                // The chooser wraps the send intent, so the user picks the target each time.
                startActivity(Intent.createChooser(intent, "Share Birthday Photo Frames with others."));
            }
        });
        BtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.birthdayphotoframes")));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.birthdayphotoframes")));
                }
            }
        });
        // The inner catch falls back to the web page. The outer catch swallows any exception,
        // including one from that fallback, so a failed launch does nothing visible.
        BtnMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:ExamplePublisher")));
                    } catch (ActivityNotFoundException unused) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=ExamplePublisher")));
                    }
                } catch (Exception ignored) {
                }
            }
        });
        // Example: the first two launches leave the counter at 1 and 2 and return early. The third
        // launch shows the dialog and resets the counter to 0, provided the device is online, the
        // rating is not done, and the video count is at least 2.
        rateHelper.setCounter(rateHelper.getCounter() + 1);
        // If the video count is still below 2, the counter keeps rising past 3. The dialog then
        // appears on the first online launch after the count reaches 2.
        if (!ConnectionChecker.isConnected(this) || rateHelper.getCounter() < 3 || rateHelper.isRatingDone() || rateHelper.getVideoCount() < 2) {
            return;
        }
        showRateDialog();
        rateHelper.setCounter(0);
    }

    @Override
    protected void onDestroy() {
        // Exceptions from adView.destroy() are ignored so that super.onDestroy() still runs.
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override 
    protected void onPause() {
        // adView is null until onCreate assigns it. pause() runs before super.onPause(), while
        // onResume calls resume() only after super.onResume().
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as on a cancelled request, is ignored with no toast. Any entry
        // other than PERMISSION_GRANTED shows "Permission Denied" and opens nothing.
        if (requestCode == 7 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and up, the indices follow requestPermissions: 0 media images, 1
                // camera, 2 wake lock, 3 internet, 4 network state.
                boolean mediaGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean cameraGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean wakeLockGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                boolean internetGranted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                boolean networkGranted = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                if (mediaGranted && cameraGranted && wakeLockGranted && internetGranted && networkGranted) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                    // This opens the screen for the button that started the request. For example,
                    // selectType 2 from My creations opens ActivityImageOutput.
                    openFrameScreen(this.selectType);
                    return;
                }
            } else {
                // Below API 33, the six entries follow requestPermissions: 0 write storage, 1 read
                // storage, 2 camera, 3 wake lock, 4 internet, 5 network state.
                boolean writeGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean cameraGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                boolean wakeLockGranted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                boolean internetGranted = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                boolean networkGranted = grantResults[5] == PackageManager.PERMISSION_GRANTED;
                if (writeGranted && readGranted && cameraGranted && wakeLockGranted && internetGranted && networkGranted) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                    openFrameScreen(this.selectType);
                    return;
                }
            }
            // Reached from either branch when at least one permission was not granted.
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
        }
    }

    @Override 
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumes the banner only after the activity has resumed, the reverse of the order
            // used in onPause.
            adView.resume();
        }
    }
}
