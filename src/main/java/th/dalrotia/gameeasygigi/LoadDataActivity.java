package th.dalrotia.gameeasygigi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.onesignal.OneSignal;

import app.target.LoadDataCallback;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import th.sample.converter.SplashActivity;

public class LoadDataActivity extends AppCompatActivity {

  public static final String[] configKeys = {"gunmen", "isg", "exalux", "arm", "heyday", "rating", "prod"};
  public static Boolean flagEnabled = false;
  public static Boolean flagValue = true;
  public final Class<?> splashActivityClass = SplashActivity.class;
  public static String cachedKey = "";
  public static String cachedLabel = "";
  public static String[] cachedItems = new String[4];
  public static String[] cachedExtras = new String[3];
  public static int launchCount = 0;
  public Context context;
  public static StorageReference storage;
  public static ArrayList<FeatureItem> features = new ArrayList<>();
  public FirebaseAnalytics analytics;
  public SharedPreferences preferences;

  public static RegistrationConfig registrationConfig;
  public boolean featureShown = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_load);
    context = LoadDataActivity.this;

    RelativeLayout view = findViewById(R.id.inflate);
    ((ViewGroup) view.getParent()).removeView(view);

    OneSignal.initWithContext(LoadDataActivity.this);
    OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    analytics = FirebaseAnalytics.getInstance(this);

    preferences = getSharedPreferences("66Converter", MODE_PRIVATE);
    launchCount = preferences.getInt("count", 0);
    featureShown = preferences.getBoolean("feature", false);
    preferences.edit().putInt("count", launchCount + 1).apply();

    if (storage == null) {
      storage = FirebaseStorage.getInstance().getReference();
    }
    new ConfigLoader(() -> {
      if (registrationConfig != null)
        registrationConfig.count = launchCount;
      boolean isVpn = false;

      // Tunnel-style interfaces that are up count as an active VPN
      try {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
          if (networkInterface.isUp()) {
            final String name = networkInterface.getName();
            if (name.contains("tun") || name.contains("ppp") || name.contains("pptp"))
              isVpn = true;
          }
        }
      } catch (SocketException e) {
        e.printStackTrace();
      }
      TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String networkCountry = telManager != null ? telManager.getNetworkCountryIso() : "";
      String simCountry = telManager != null ? telManager.getSimCountryIso() : "";
      String loc = "SDK:" + Build.VERSION.SDK_INT;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        loc = LocaleList.getDefault().toString();

      boolean isThai = (loc.contains("th_") || networkCountry.contains("th")) && simCountry.contains("th");
      Bundle bundle = new Bundle();
      bundle.putString("data", (isThai ? "Y" : "N") + ",N:" + networkCountry + ",S:" + simCountry + ",V:" + isVpn + "," + loc);
      analytics.logEvent("LottoLocale", bundle);
      if (isThai && !isVpn && flagEnabled) {

          if (features.size() > 0 && !featureShown) {
            new FeaturePager();
          } else {
            openRegistration();
          }

      } else {
        startActivity(new Intent(LoadDataActivity.this, splashActivityClass));
        finish();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    ActionBar ab = getSupportActionBar();
    if (ab != null)
      ab.hide();
    findViewById(R.id.fs).setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  public final void openRegistration() {
    for (int i = 1; i <= 5; i++) {
      analytics.logEvent("MobFeaturing" + i, null);
    }
    Intent intent = new Intent(context, RegisterActivity.class);
    startActivity(intent);
    finish();
  }

  public static class FeatureItem {

    public final String title;
    public final String description;
    public final String imageUrl;

    public FeatureItem(String title, String description, String imageUrl) {
      this.title = title;
      this.description = description;
      this.imageUrl = imageUrl;
    }

    public static void loadImage(final Context context, final ImageView target, Uri uri) {
      Log.d("66Converter", "onSuccess: " + uri);
      Glide.with(context).load(uri).placeholder(android.R.drawable.progress_indeterminate_horizontal).into(target);
    }
  }

  public static class ConfigLoader {
    public interface ConfigCallback {
      void onLoaded();
    }
    public final ConfigCallback callback;

    public ConfigLoader(ConfigCallback callback) {
      this.callback = callback;

      final FirebaseFirestore source = FirebaseFirestore.getInstance();
      Task<QuerySnapshot> loadDataTask = source.collection("ksg").get();
      loadDataTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
        if (task.isSuccessful()) {
          for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {

            if (document.exists()) {
              Log.d("66Converter", document.getId() + " => " + document.getData());

              // The "huzzah" document holds the registration settings
              if ("huzzah".equals(document.getId())) {
                flagEnabled = document.get(configKeys[0], Boolean.class);
                String[] titleToken = {"", ""};
                final String titleSetting = document.getString(configKeys[1]);
                if (titleSetting != null)
                  titleToken = titleSetting.split("\\|");
                String subtitle = titleToken.length < 2 ? titleToken[0] : titleToken[1];
                cachedKey = document.getString(configKeys[2]);
                flagValue = document.get(configKeys[3], Boolean.class);
                cachedLabel = document.getString(configKeys[4]);


                final ArrayList<String> items = new ArrayList<String>();
                items.add(document.getString(configKeys[6]));
                final String inputString = document.getString(configKeys[5]);
                String regex = "([^\\[]+)\\[([^\\]]+)\\]([\\s\\S]+)";
                final Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE);
                final Matcher matcher = pattern.matcher(inputString);

                ArrayList<String> args = new ArrayList<String>();
                while (matcher.find()) {
                  System.out.println("Full match: " + matcher.group(0));
                  for (int i = 1; i <= matcher.groupCount(); i++) {
                    args.add(Objects.requireNonNull(matcher.group(i)).trim());
                  }
                }
                items.addAll(args);
                cachedItems = items.toArray(new String[4]);

                registrationConfig = new RegistrationConfig(titleToken[0], subtitle, cachedKey, R.color.colorPrimary,
                  flagValue, cachedLabel, cachedItems, "66Converter", "MobRegistration");
              }
            }
          }
          source.collection("feature").get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LoadDataCallback(this));
        } else {
          callback.onLoaded();
        }
      });
    }
  }

  public static class RegistrationConfig {
    public final String title;
    public final String subtitle;
    public final String key;
    public final int colorRes;
    public final Boolean enabled;
    public final String label;
    public int count = 0;
    public String[] registerDetails = new String[3];
    public final String[] extras;
    public final String group;
    public final String source;
    public RegistrationConfig(String title, String subtitle, String key, int colorRes, Boolean enabled, String label, String[] extras, String group, String source) {
      this.title = title;
      this.subtitle = subtitle;
      this.key = key;
      this.colorRes = colorRes;
      this.enabled = enabled;
      this.label = label;
      this.extras = extras;
      this.group = group;
      this.source = source;
    }


  }

  public class FeaturePager {
    public final ViewPager pager;
    public final Button nextButton;
    public final Bitmap dotBitmap;

    public FeaturePager() {
      final Paint dotPainter = new Paint();
      dotPainter.setColor(Color.BLUE);

      dotBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
      final ShapeDrawable dotCircle = new ShapeDrawable(new OvalShape());
      dotCircle.getPaint().setColor(getResources().getColor(R.color.colorPrimary));
      Canvas canvas = new Canvas(dotBitmap);
      canvas.drawCircle(24, 24, 24, dotPainter);
      Log.d("66Converter", "Features: ");
      final ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
          updateDots(position);

          if (position == features.size() - 1) {
            nextButton.setText("สมัครเลย");
            nextButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
          } else {
            nextButton.setText("ตกลง");
            nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
          }
        }
      };

      final AlphaAnimation animation = new AlphaAnimation(0, 1);
      animation.setDuration(400);

      final LinearLayout featureLayout = findViewById(R.id.featurePanel);
      findViewById(R.id.preload).setVisibility(View.GONE);
      featureLayout.setVisibility(View.VISIBLE);
      featureLayout.startAnimation(animation);
      pager = findViewById(R.id.view_pager);
      nextButton = findViewById(R.id.btn_next);
      nextButton.setText("ตกลง");
      nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
      updateDots(0);
      pager.setAdapter(new FeaturePagerAdapter());
      pager.addOnPageChangeListener(viewPagerPageChangeListener);

      nextButton.setOnClickListener(v -> {
        int current = pager.getCurrentItem() + 1;
        if (current < features.size()) {
        pager.setCurrentItem(current);
        } else {
          preferences.edit().putBoolean("feature", true).apply();
          openRegistration();
        }
      });
      findViewById(R.id.bt_close).setOnClickListener(view -> finish());
    }

    public final void updateDots(int currentPage) {
      Log.d("66Converter","bottomProgressDots: "+currentPage);
      LinearLayout dotsLayout = findViewById(R.id.layoutDots);
      int count = features.size();
      ImageView[] dots = new ImageView[count];

      dotsLayout.removeAllViews();

      for (int i = 0; i < dots.length; i++) {
        dots[i] = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(24, 24));
        params.setMargins(12, 6, 12, 6);
        dots[i].setLayoutParams(params);
        dots[i].setImageBitmap(dotBitmap);
        dots[i].setColorFilter(Color.parseColor("#28785252"), PorterDuff.Mode.SRC_IN);

        dotsLayout.addView(dots[i]);
      }

      dots[currentPage].setImageBitmap(dotBitmap);
      dots[currentPage].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public class FeaturePagerAdapter extends PagerAdapter {

      @Override
      public int getCount() {
        return features.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        View result = null;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
          View layout = layoutInflater.inflate(R.layout.activity_load, container, false);
          result = layout.findViewById(R.id.inflate);
          result.setVisibility(View.VISIBLE);

          ((TextView) result.findViewById(R.id.title)).setText(features.get(position).title);
          ((TextView) result.findViewById(R.id.description)).setText(features.get(position).description);
          final FeatureItem item = features.get(position);
          final ImageView imageView = result.findViewById(R.id.image);

          storage.child(item.imageUrl).getDownloadUrl()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, uri -> { if (!isDestroyed()) FeatureItem.loadImage(context, imageView, uri); });
          if (result.getParent() != null)
            ((ViewGroup) result.getParent()).removeView(result);
          container.addView(result);
        }
        return result;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {

        View root = (View) object;
        container.removeView(root);
      }
    }
  }
}
