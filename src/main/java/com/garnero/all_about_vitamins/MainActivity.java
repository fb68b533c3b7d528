/*
 * Runs the app's main screen: a navigation drawer and toolbar tied to a NavController, a banner
 * and an interstitial ad, text-to-speech, in-app updates and review prompts, and share, feedback
 * and store links. onCreate wires these in order. Views are looked up before the update check
 * registers installStateListener, which writes into them. The ads SDK setup queues
 * loadInterstitialAd to run once setup reports back. Drawer clicks go through showAdIfDue, which
 * shares the static timestamp and interval with loadInterstitialAd to pace interstitials. Pause,
 * resume and destroy are forwarded to the banner, and destroy also releases the update listener
 * and the speech engine.
 */
package com.garnero.all_about_vitamins;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;

import app.questions.ChaptersAdapter;

import com.google.android.gms.tasks.Task;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.garnero.all_about_vitamins.dictionary.Glossary;

import androidx.navigation.ui.NavigationUI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import k2.f_2;
import k2.h_2;

import kotlin.Pair;

import app.ads.a70;
import app.ads.am;
import app.ads.ko;
import app.ads.lo;
import app.ads.lp;
import app.ads.mo;
import app.ads.no;
import app.ads.qp;
import app.ads.tm;
import app.ads.vy;
import app.ads.wi0;
import app.ads.yy;

import r2.f1_2;

import shared.CategoryListener;
import ui.InstallUpdateClickListener;
import ui.ResumeUpdateListener;
import ui.ReviewFlowListener;
import ui.UpdateCheckListener;

public class MainActivity extends AppCompatActivity
        implements ChaptersAdapter.ChapterHost {

    /**
     * Category code for the chapter list. It is static, so it outlives activity recreation within
     * the process. Drawer picks set it to "vit", "min" or "nut".
     */
    public static String currentCategory = "vit";
    /**
     * Time of the last interstitial on the elapsed-realtime clock, which counts from boot and
     * ignores wall-clock changes. It starts at class load, so the pacing checks treat that moment
     * as the last showing.
     */
    public static long lastInterstitialTime = SystemClock.elapsedRealtime();
    /**
     * Minimum gap between interstitials. It starts at 60 s, and showAdIfDue raises it to 130 s the
     * first time one is due.
     */
    public static long interstitialIntervalMs = 60000L;
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public CategoryListener viewModel;
    public LinearLayout downloadProgressLayout;
    public TextView downloadStatusText;
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;

    public FrameLayout adContainerView;
    public f_2 adView;
    public s2.a_2 interstitialAd;
    public boolean onDashboard;
    public TextToSpeech textToSpeech;
    public Toolbar toolbar;
    /**
     * Follows the update download. Its two views are set in onCreate before checkForAppUpdate
     * registers this listener, so they are already set when callbacks arrive.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState appUpdateState) {
            if (appUpdateState.installStatus() == InstallStatus.DOWNLOADING) {
                if (downloadProgressLayout.getVisibility() != View.VISIBLE) {
                    downloadProgressLayout.setVisibility(View.VISIBLE);
                }
                long bytesDownloaded = appUpdateState.bytesDownloaded();
                long totalBytes = appUpdateState.totalBytesToDownload();
                // Sizes are shown in decimal megabytes. For example, 5,500,000 of 22,000,000 bytes
                // reads "5.5/22.0 Mbs [25.00%]". String.format uses the default locale, so the
                // decimal separator may be a comma.
                double downloadedMbs = bytesDownloaded / 1000000.0;
                double totalMbs = totalBytes / 1000000.0;
                double percent = downloadedMbs / totalMbs;
                String downloadStatus = "Downloading update... ";
                downloadStatusText.setText(downloadStatus +
                        String.format("%.1f", downloadedMbs) + "/" +
                        String.format("%.1f", totalMbs) +
                        " Mbs [" + String.format("%.2f", percent * 100) +
                        "%]");
            } else if (appUpdateState.installStatus() == InstallStatus.DOWNLOADED) {
                downloadProgressLayout.setVisibility(View.GONE);
                // Once the update is downloaded, the progress bar is hidden and the user is
                // offered the install through the snackbar.
                showUpdateSnackbar();
            } else if (appUpdateState.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    // After the install the listener is no longer needed, so it removes itself.
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Only the start-side drawer is checked and closed.
        // An open drawer takes priority: back closes it before any exit prompt or back navigation.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (onDashboard) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            //Setting Dialog Title
            builder.setTitle(getText(R.string.app_name));
            //Setting Dialog Icon
            builder.setIcon(R.mipmap.ic_launcher);

            //Setting Dialog Message
            builder.setMessage("Do you want to exit?");
            // The dialog is not cancelable, so only Yes or No closes it.
            builder.setCancelable(false);

            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    MainActivity.this.finish();
                    MainActivity.super.onBackPressed();
                }
            };

            //Setting Positive "Yes" Button
            builder.setPositiveButton("Yes", listener);
            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            };
            //Setting Negative "No" Button
            builder.setNegativeButton("No", listener1);
            //Creating Alert Dialog
            builder.create().show();
        } else {
            // On any other screen, back pops the navigation stack as usual.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // create view model for setting toolbar title
        viewModel = new ViewModelProvider(this).get(CategoryListener.class);


        // setting Toolbar as ActionBar and replacing NavController Listener
        toolbar = findViewById(R.id.toolbar);

        // The toolbar must be the action bar before setupActionBarWithNavController runs below,
        // because that helper writes titles and the drawer or up icon into it.
        getDelegate().setSupportActionBar(toolbar);
        // Any screen sharing this view model can change the toolbar title by setting title.
        // Observing with the activity as owner stops updates once the activity is destroyed.
        viewModel.title.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                String title = (String) o;
                toolbar.setTitle(title);
            }
        });

        downloadStatusText = findViewById(R.id.downloadStatus);
        downloadProgressLayout = findViewById(R.id.linearLayoutDownloadProgress);
        // This runs after the two views above are found, because the install listener registered
        // here writes into them.
        checkForAppUpdate();
        //setup preference for check opening times
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // dialog_shown is written once, on the first launch, and then left unchanged.
        if (!pref.contains("dialog_shown")) {
            // if not then show notice dialog and start count of app opening
            editor.putInt("dialog_shown", 1);
            editor.apply();
        }
        // Counts launches. Each onCreate adds one, including recreation after a rotation.
        if (!pref.contains("times_opened_app")) {
            //app has not been opened till now

            editor.putInt("times_opened_app", 1);
        } else editor.putInt("times_opened_app", pref.getInt("times_opened_app", 0) + 1);
        editor.apply();
        // apply updates the in-memory preferences at once, so the read below already sees the new
        // count. The review is requested on launches 10, 20, 30 and so on.
        if (pref.contains("times_opened_app")) {
            //app has been opened many times so ask for feedback or rating

            if (pref.getInt("times_opened_app", 0) > 0 && pref.getInt("times_opened_app", 0) % 10 == 0) {
                Context context = this.getApplicationContext();
                if (context == null) {
                    context = this;
                }
                // request the in-app review flow
                if (reviewManager == null) {
                    // The review manager is created on first need and kept in the field.
                    reviewManager = ReviewManagerFactory.create(context);
                }
                Task request;
                // Without the Play Store the flow still completes through a failed task, so
                // ReviewFlowListener is reached on both paths.
                request = reviewManager.requestReviewFlow();
                request.addOnCompleteListener(new ReviewFlowListener(this, reviewManager));
            }

        }
        // initialize the Mobile Ads SDK and load an interstitial once it is done
        o2.b_2 initListener = new o2.b_2() {
            @Override
            public void a(o2.a_2 status) {
                // When ads setup reports back, the first interstitial load is tried, subject to
                // the pacing in loadInterstitialAd.
                loadInterstitialAd();
            }
        };
        // The settings object is shared, and its lock b guards three cases. If d is set, the
        // listener is only queued in a. Else, if e is set, the listener is called at once with
        // c(). Otherwise d is set, the listener is queued and the setup calls below run.
        no adsSettingManager = no.a();
        synchronized (adsSettingManager.b) {
            if (adsSettingManager.d) {
                no.a().a.add(initListener);
            } else if (adsSettingManager.e) {
                initListener.a(adsSettingManager.c());
            } else {
                adsSettingManager.d = true;
                no.a().a.add(initListener);
                try {
                    if (vy.j == null) {
                        vy.j = new vy();
                    }
                    vy.j.d(this, null);
                    adsSettingManager.d(this);
                    adsSettingManager.c.G0(new mo(adsSettingManager));
                    adsSettingManager.c.w0(new yy());
                    adsSettingManager.c.b();
                    adsSettingManager.c.e3(null, new m3.b_2<>(null));
                    qp.a(this);
                    lp<Boolean> initFlag = qp.i3;
                    // When the flag read through am.d.c is off and b() does not end in "0", a
                    // message is logged, g is replaced and lo is posted on a70.b with this
                    // listener.
                    if (!am.d.c.a(initFlag).booleanValue() && !adsSettingManager.b().endsWith("0")) {
                        f1_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettingManager.g = new wi0(adsSettingManager);
                        a70.b.post(new lo(adsSettingManager, initListener, 0));
                    }
                } catch (RemoteException ex) {
                    // A RemoteException is logged and dropped. The listener stays queued and
                    // onCreate carries on.
                    f1_2.j("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }
        adContainerView = findViewById(R.id.ad_view_container);
        // Adding Banner Ad
        adContainerView.post(new Runnable() {
            @Override
            public void run() {

                // Create a banner ad. The ad size and ad unit ID must be set before calling
                // loadAd.
                adView = new f_2(MainActivity.this);
                adView.setAdUnitId(getString(R.string.banner_id));

                // Since we're loading the banner based on the adContainerView size, we need
                // to wait until this view is laid out before we can get the width.
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainerView.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Container width in dp. For example, a 1080 px container at density 2.75 gives
                // 392.
                int adWidth = (int) (adWidthPixels / density);
                k2.e_2 adSize = k2.e_2.i;
                // calculate adaptive size
                Handler initializationHandler = a70.b;

                Context applicationContext = getApplicationContext();

                // On older devices/platforms, we may return immediately with a -1 height.
                if (applicationContext == null) {
                    applicationContext = MainActivity.this;
                }
                // -1 means no screen height could be read, and that selects the fixed size
                // k2.e_2.q below.
                int adHeight = -1;

                Resources r = applicationContext.getResources();
                if (r != null) {
                    DisplayMetrics metrics = r.getDisplayMetrics();
                    if (metrics != null) {
                        Configuration c = r.getConfiguration();
                        if (c != null) {
                            // Screen height in dp. For example, 2340 px / 2.75 ≈ 851.
                            adHeight = Math.round(metrics.heightPixels / metrics.density);
                        }
                    }
                }

                if (adHeight != -1) {
                    // On tablets, we will cap the height at the maximum size.
                    int cappedHeight = Math.min(90, Math.round(adHeight * 0.15f));
                    int height;
                    // Height grows with width in bands. For example, 392 dp falls in the last
                    // band: round(392 / 320 * 50) = 61.
                    if (adWidth > 655) {
                        height = Math.round(adWidth / 728f * 90f);
                    } else if (adWidth > 632) {
                        height = 81;
                    } else if (adWidth > 526) {
                        height = Math.round(adWidth / 468f * 60f);
                    } else if (adWidth > 432) {
                        height = 68;
                    } else {
                        height = Math.round(adWidth / 320f * 50f);
                    }
                    // The height is then held between 50 and the cap: min(61, 90) = 61 and max(61,
                    // 50) = 61, giving a 392 x 61 size.
                    adSize = new k2.e_2(adWidth, Math.max(Math.min(height, cappedHeight), 50));
                } else {
                    adSize = k2.e_2.q;
                }
                adSize.d = true;
                adView.setAdSize(adSize);
                k2.d_2.a_2 builder = new k2.d_2.a_2();
                k2.d_2 adRequest = new k2.d_2(builder);
                // The request from a default builder starts the banner load.
                adView.a(adRequest);
            }
        });

        // text to speech

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine can only be used after this callback. On success it is set to
                // English; on failure the failure is only logged.
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    // Progress callbacks are registered but do nothing.
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {

                        }

                        @Override
                        public void onDone(String utteranceId) {

                        }

                        @Override
                        public void onError(String utteranceId) {

                        }
                    });
                } else {
                    Log.i("TextToSpeech",
                            "Initialization Failed");
                }
            }
        });
        // navigation drawer setup

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        // These three ids are top-level destinations, so the toolbar shows the drawer icon on them
        // instead of an up arrow.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.dashboardFragment, R.id.share, R.id.send);
        builder.setOpenableLayout(drawerLayout);
        appBarConfiguration = builder.build();

        // end of naviagation drawer appbar configuration

        // create navigation instance
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // setupWithNavController installs its own item listener on the drawer. The
        // setNavigationItemSelectedListener call below replaces it, so drawer clicks are handled
        // only by that switch.
        NavigationUI.setupWithNavController(navigationView, navController);

        // add on destination CHanged Listener for getting destination id of clicked navigation item
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController navController, androidx.navigation.NavDestination navDestination, Bundle bundle) {

                // Keeps onDashboard in step for onBackPressed, and resets the toolbar title
                // whenever the dashboard is shown.
                if (navDestination.getId() == R.id.dashboardFragment) {
                    onDashboard = true;
                    viewModel.title.setValue(getString(R.string.app_name));
                } else onDashboard = false;

            }
        });

        // end of navigation instance creation
        // nav drawer item clicked lister for navigate to appropiate destination
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                NavController navController = MainActivity.this.navController;
                // Each case either navigates or starts an outside action. Category picks set
                // currentCategory and the title before opening the shared chapters screen. Most
                // content screens also call showAdIfDue.
                switch (menuItem.getItemId()) {

                    case R.id.dashboardFragment:
                        navController.navigate(R.id.dashboardFragment, null, null);
                        break;
                    case R.id.vitamins:
                        currentCategory = "vit";
                        viewModel.onCategorySelected(2147483646, "Vitamins");
                        // The third argument pops the back stack up to the dashboard but not
                        // including it, so back from a drawer screen returns to the dashboard
                        // instead of stacking screens.
                        navController.navigate(R.id.chaptersFragment, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
                        showAdIfDue();
                        break;
                    case R.id.shortQuestionsCategoryFragment:
                        navController.navigate(R.id.shortQuestionsCategoryFragment, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
                        showAdIfDue();
                        break;
                    case R.id.privacyPolicyFragment:
                        navController.navigate(R.id.privacyPolicyFragment, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
                        break;

                    case R.id.favoriteQuestionsDashboardFragment:
                        // Here the stack is popped up to the favourites screen itself rather than
                        // the dashboard.
                        navController.navigate(R.id.favoriteQuestionsDashboardFragment, null, new NavOptions(false, false, R.id.favoriteQuestionsDashboardFragment, false, false, -1, -1, -1, -1));
                        showAdIfDue();
                        break;

                    case R.id.minerals:
                        currentCategory = "min";
                        viewModel.onCategorySelected(2147483646, "Body Minerals");
                        navController.navigate(R.id.chaptersFragment, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
                        showAdIfDue();
                        break;

                    case R.id.nutrition:
                        currentCategory = "nut";
                        viewModel.onCategorySelected(2147483646, "Nutrition");
                        navController.navigate(R.id.chaptersFragment, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
                        showAdIfDue();
                        break;

                    case R.id.dictionaryBookmarks:
                        // Both bookmark items open the same favourite-words destination; only the
                        // mode set here differs.
                        viewModel.setDictionaryMode(true);
                        navController.navigate(R.id.favoriteWordsFragment, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
                        showAdIfDue();
                        break;

                    case R.id.terminologyBookmarks:
                        viewModel.setDictionaryMode(false);
                        navController.navigate(R.id.favoriteWordsFragment, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
                        showAdIfDue();
                        break;

                    case R.id.share:
                        shareApp();
                        break;

                    case R.id.facebook:
                        try {
                            // getPackageInfo throws when the app is not installed, and the catch
                            // then opens the page in a browser instead. The catch also covers a
                            // failure to start the app link.
                            MainActivity.this.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                            // the Facebook app is installed, so open the page in it
                            MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                        } catch (Exception ex) {
                            MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")));
                        }
                        break;

                    case R.id.send:

                        sendFeedback(MainActivity.this);
                        break;

                    case R.id.about:
                        navController.navigate(R.id.about, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));

                        break;
                }
                // Both paths return false, which leaves the clicked item unchecked in the drawer.
                // The drawer is closed after each click.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    return false;
                }
                return false;
            }
        });

        // end on nav drawer item clicked listener for navigate to appropiate destination

    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        h_2 adView = this.adView;
        // Banner cleanup runs before super.onDestroy. A RemoteException from the ad service is
        // logged and ignored.
        if (adView != null) {
            ko adManager = adView.h;
            try {
                tm adService = adManager.i;
                if (adService != null) {
                    adService.h();
                }
            } catch (RemoteException ex) {
                f1_2.l("#007 Could not call remote method.", ex);
            }
        }
        super.onDestroy();
        // Releases the speech engine created in onCreate.
        textToSpeech.shutdown();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        // Unregistering here keeps install callbacks from reaching the views of this destroyed
        // activity.
        if (appUpdateManager != null) {
            // Unregister listener
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // create navigation instance
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Items handled here still reach the navigation check below, which navigates only when the
        // item id matches a destination in the graph.
        switch (menuItem.getItemId()) {

            case R.id.menu_share:
                shareApp();
                break;

            case R.id.menu_more_apps:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("MainActivity", "Publisher account parse error", e);
                }
                break;
            case R.id.menu_rate_app:
            // Rate and update both open the store listing.
            case R.id.menu_update : {
               openPlayStore();
            }
            break;

            case R.id.menu_about:
                navController.navigate(R.id.about, null, new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));

                break;

            case R.id.menu_feedback:
                sendFeedback(this);
                break;

        }
        return NavigationUI.onNavDestinationSelected(menuItem, navController) || super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        // The banner's ad service is called before the activity itself pauses.
        h_2 adView = this.adView;
        if (adView != null) {
            ko adManager = adView.h;
            try {
                tm adService = adManager.i;
                if (adService != null) {
                    adService.k();
                }
            } catch (RemoteException ex) {
                f1_2.l("#007 Could not call remote method.", ex);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner's ad service is called after the activity itself resumes.
        h_2 adView = this.adView;
        if (adView != null) {
            ko adManager = adView.h;
            try {
                tm adService = adManager.i;
                if (adService != null) {
                    adService.o();
                }
            } catch (RemoteException ex) {
                f1_2.l("#007 Could not call remote method.", ex);
            }
        }
        // Update info is fetched on every resume and handed to ResumeUpdateListener on the main
        // thread.
        Task task = appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResumeUpdateListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigate up the way the navigation UI helper does, then fall back to the default behaviour
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The controller found here is stored back in the field, so it stays the same one the
        // drawer uses.
        MainActivity.this.navController = navController;
        AppBarConfiguration configuration = MainActivity.this.appBarConfiguration;
        // With the drawer set as the openable layout, navigateUp opens the drawer on top-level
        // destinations and pops the stack elsewhere.
        boolean handled = NavigationUI.navigateUp(navController, configuration);
        return handled || super.onSupportNavigateUp();
    }

    public final void checkForAppUpdate() {
        // The update component is created once per process by the factory. It is built from
        // the application context when there is one, so the process does not hold this
        // activity in that case.
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
        }
        // The listener is registered on every call, including the repeat checks from
        // onActivityResult.
        appUpdateManager.registerListener(installStateListener);
        Task result = appUpdateManager.getAppUpdateInfo();
        // check for update && update available
        result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateCheckListener(this));

    }

    public void loadInterstitialAd() {
        // Loading is skipped until now - lastInterstitialTime reaches the interval minus 40 s.
        // That is 20 s with the first 60 s interval, and 90 s once it becomes 130 s. For example,
        // 15 s after the last showing, 15000 + 40000 < 60000, so the method returns.
        long now = SystemClock.elapsedRealtime();
        if ((now - lastInterstitialTime + 40000) < interstitialIntervalMs) {
            return;
        }


        // Only one interstitial is held, so a load starts only when none is stored.
        if (interstitialAd == null) {
            k2.d_2.a_2 builder = new k2.d_2.a_2();
            k2.d_2 adRequest = new k2.d_2(builder);
            s2.a_2.a(this, getString(R.string.interstitial_id), adRequest, new InterstitialAdCallback(this) {
                @Override
                public void a(k2.j_2 loadAdError) {
                    // A failed load leaves the field null, so the next call tries again.
                    interstitialAd = null;
                }

                @Override
                public void b(Object o) {
                    // Inside this callback, this is the load callback object and not the activity,
                    // and that object is what MainActivityCallback receives.
                    interstitialAd = (s2.a_2) o;
                    interstitialAd.b(new MainActivityCallback(this));
                }
            });

        }

    }

    public final void showUpdateSnackbar() {
        // The snackbar is anchored to the coordinator layout, and its Install action is handled by
        // InstallUpdateClickListener.
        View view = findViewById(R.id.coordinatorLayout);
        String textContent = "An update has just been downloaded.";
        int duration = Snackbar.LENGTH_INDEFINITE;
        String actionText = "Install";
        InstallUpdateClickListener listener = new InstallUpdateClickListener(this);
        int actionTextColor = getResources().getColor(R.color.colorAccent);

        // The snackbar stays until the user installs or it is dismissed.
        Snackbar.make(view, textContent, duration).setAction(actionText, listener).setActionTextColor(actionTextColor).show();
    }

    /**
     * Static, so other screens can share a glossary entry with any Context. The text is the term,
     * a blank line, the description, a blank line, then a reference line with the app name and a
     * store link built from SHARE_APP_LINK and the package name.
     */
    public static void shareGlossary(final Glossary glossary, Context context) {

        String word = glossary.getTerm();

        // A closing colon is dropped: "Anemia:" becomes "Anemia", and "A:B" stays as it is.
        String string = word.endsWith(":") ? word.substring(0, word.length() - 1) : word;

        string = string.concat("\n").concat("\n");
        string = string + glossary.getDescription();
        string = string + "\n\n";
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET clears the share target from this app's task when
        // the task is reset from the launcher.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.app_name));
        string = string + "Reference: ";
        string = string + context.getString(R.string.app_name);
        string = string + " app.\n";
        string = string + context.getString(R.string.SHARE_APP_LINK);
        string = string + context.getPackageName();
        share.putExtra(Intent.EXTRA_TEXT, string);
        context.startActivity(Intent.createChooser(share, "Share Dictionary Word!"));
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.app_name));
        // SHARE_APP_LINK is followed directly by the package name, so that string has to end where
        // the package id belongs.
        String string = "Download " + getString(R.string.app_name) + " " +
                getString(R.string.SHARE_APP_LINK) + getPackageName();
        share.putExtra(Intent.EXTRA_TEXT, string);
        startActivity(Intent.createChooser(share, "Share Link!"));
    }

    public void showAdIfDue() {
        long now = SystemClock.elapsedRealtime();
        // An ad is due only after more than the interval since the last showing. If one is loaded
        // it receives the activity through d; if not, a load is started. Either way the clock
        // restarts and the interval rises to 130 s, so a missing ad also waits a full interval.
        if ((now - lastInterstitialTime) > interstitialIntervalMs) {
            if (interstitialAd != null) {
                interstitialAd.d(this);
            } else loadInterstitialAd();
            lastInterstitialTime = SystemClock.elapsedRealtime();
            interstitialIntervalMs = 130000;
        } else {

            // Not yet due: the call still preloads, subject to its own 20 s or 90 s gate.
            loadInterstitialAd();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking the request code of our request
        if (data == null) return;
        if (requestCode == 33) {
            // If result code is Activity.RESULT_OK, this means that the user
            // accepted the update
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Downloading update...", Toast.LENGTH_SHORT).show();
                downloadProgressLayout.setVisibility(View.VISIBLE);
            } else
                if (resultCode == RESULT_FIRST_USER) {
                    // the update flow failed, so check for an update again
                    Toast.makeText(this, "Update failed!", Toast.LENGTH_SHORT).show();
                    checkForAppUpdate();
                }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    public final void openPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage targets the store app. If that app is missing, startActivity throws
            // ActivityNotFoundException and the same link is opened by whatever handles web URLs.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public final void sendFeedback(MainActivity main) {
        String body = null;
        try {
            // The version name comes from this package's own info. If that lookup throws, no mail
            // is started and only the stack trace is printed.
            body = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
            body = "\n\n----------------------------------\n"
                    + " Device OS: Android "
                    + "\n Device OS version: "
                    + Build.VERSION.RELEASE + "\n App Version: "
                    + body + "\n Device Brand: " + Build.BRAND + "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER
                    + "\n" + "feedback : ";

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // message/rfc822 limits the chooser to mail apps. The body lists OS, app and device
            // details above a feedback line for the user to fill in.
            sendIntent.setType("message/rfc822");

            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                    main.getResources().getString(R.string.feedback_mail)});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + main.getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, body);

            try {
                main.startActivity(Intent.createChooser(sendIntent, "Send mail..."));

            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(main,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT).show();
            }


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /** The interstitial's load callback; it holds the activity that asked for the ad. */
    public abstract static class InterstitialAdCallback extends s2.b_2 {
        public final MainActivity mainActivity;

        /**
         * Stores the activity that asked for the ad. The class is abstract, so each use supplies
         * the load-result methods, as loadInterstitialAd does.
         */
        public InterstitialAdCallback(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

}
