package th.sample.converter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.conversion.AreaConverterFragment;
import app.conversion.DataTransferRateFragment;
import app.conversion.DigitalStorageFragment;
import app.conversion.FrequencyFragment;
import app.conversion.FuelEconomyFragment;
import app.conversion.LengthFragment;
import app.conversion.MassFragment;
import app.conversion.PlaneAngleFragment;
import app.conversion.PressureFragment;
import app.conversion.SpeedFragment;
import app.conversion.TemperatureFragment;
import app.conversion.VolumeFragment;

import th.dalrotia.gameeasygigi.R;

/**
 * The converter screen: one titled page a converter.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final String[] titles = getResources().getStringArray(R.array.converters);
        final Fragment[] converters = {new AreaConverterFragment(), new DataTransferRateFragment(),
                new DigitalStorageFragment(), new FrequencyFragment(), new FuelEconomyFragment(),
                new LengthFragment(), new MassFragment(), new PlaneAngleFragment(), new PressureFragment(),
                new SpeedFragment(), new TemperatureFragment(), new VolumeFragment()};
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return converters[position];
            }

            @Override
            public int getCount() {
                return converters.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
