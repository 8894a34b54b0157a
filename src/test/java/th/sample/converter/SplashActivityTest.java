package th.sample.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.DoubleUnaryOperator;

import th.dalrotia.gameeasygigi.R;

/**
 * Each converter through the converter screen: a number typed into any field fills every other
 * field with that value in its unit; "2." leaves them as they were; "-" and "" clear them.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SplashActivity activity;
    private ViewPager pager;

    /** A unit: its field, and how a value in it goes to the converter's base unit and back. */
    private static final class Unit {
        final int id;
        final DoubleUnaryOperator toBase;
        final DoubleUnaryOperator fromBase;

        Unit(int id, DoubleUnaryOperator toBase, DoubleUnaryOperator fromBase) {
            this.id = id;
            this.toBase = toBase;
            this.fromBase = fromBase;
        }
    }

    private static Unit times(int id, double size) {
        return new Unit(id, v -> v * size, b -> b / size);
    }

    private static Unit per(int id, double size) {
        return new Unit(id, v -> size / v, b -> size / b);
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    @Test
    public void showsTwelveTitledPages() {
        String[] titles = new String[pager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = pager.getAdapter().getPageTitle(i).toString();
        }
        assertArrayEquals(new String[] {"Area", "Data transfer rate", "Digital storage", "Frequency",
                "Fuel economy", "Length", "Mass", "Plane angle", "Pressure", "Speed", "Temperature",
                "Volume"}, titles);
    }

    @Test
    public void area() {
        check(0, times(R.id.input_square_kilometer, 1e6), times(R.id.input_square_metre, 1),
                times(R.id.input_square_mile, 2589988.110336), times(R.id.input_square_yard, 0.83612736),
                times(R.id.input_square_foot, 0.09290304), times(R.id.input_square_inch, 0.00064516),
                times(R.id.input_hectare, 1e4), times(R.id.input_acre, 4046.8564224));
    }

    @Test
    public void dataTransferRate() {
        check(1, times(R.id.input_bit_per_second, 1), times(R.id.input_kilobit_per_second, 1e3),
                times(R.id.input_kilobyte_per_second, 8e3), times(R.id.input_megabit_per_second, 1e6),
                times(R.id.input_megabyte_per_second, 8e6), times(R.id.input_gigabit_per_second, 1e9),
                times(R.id.input_gigabyte_per_second, 8e9), times(R.id.input_terabit_per_second, 1e12),
                times(R.id.input_terabyte_per_second, 8e12));
    }

    @Test
    public void digitalStorage() {
        double k = 1024;
        check(2, times(R.id.input_bit, 1), times(R.id.input_kilobit, k), times(R.id.input_megabit, k * k),
                times(R.id.input_gigabit, k * k * k), times(R.id.input_terabit, k * k * k * k),
                times(R.id.input_petabit, k * k * k * k * k), times(R.id.input_byte, 8),
                times(R.id.input_kilobyte, 8 * k), times(R.id.input_megabyte, 8 * k * k),
                times(R.id.input_gigabyte, 8 * k * k * k), times(R.id.input_terabyte, 8 * k * k * k * k),
                times(R.id.input_petabyte, 8 * k * k * k * k * k));
    }

    @Test
    public void frequency() {
        check(3, times(R.id.input_hertz, 1), times(R.id.input_kilohertz, 1e3), times(R.id.input_megahertz, 1e6),
                times(R.id.input_gigahertz, 1e9));
    }

    @Test
    public void fuelEconomy() {
        // Base unit km/L; litres per 100 km is its reciprocal.
        check(4, times(R.id.input_us_miles_per_gallon, 1.609344 / 3.785411784),
                times(R.id.input_miles_per_gallon_imperial, 1.609344 / 4.54609),
                times(R.id.input_kilometer_per_litre, 1), per(R.id.input_litre_per_100_kilometres, 100));
    }

    @Test
    public void length() {
        check(5, times(R.id.input_kilometre, 1000), times(R.id.input_metre, 1), times(R.id.input_centimetre, 0.01),
                times(R.id.input_millimetre, 0.001), times(R.id.input_micrometre, 1e-6),
                times(R.id.input_nanometre, 1e-9), times(R.id.input_mile, 1609.344), times(R.id.input_yard, 0.9144),
                times(R.id.input_foot, 0.3048), times(R.id.input_inch, 0.0254),
                times(R.id.input_nautical_mile, 1852));
    }

    @Test
    public void mass() {
        check(6, times(R.id.input_tonne, 1000), times(R.id.input_kilogram, 1), times(R.id.input_gram, 1e-3),
                times(R.id.input_milligram, 1e-6), times(R.id.input_microgram, 1e-9),
                times(R.id.input_imperial_ton, 1016.0469088), times(R.id.input_stone, 6.35029318),
                times(R.id.input_pound, 0.45359237), times(R.id.input_ounce, 0.028349523125));
    }

    @Test
    public void planeAngle() {
        check(7, times(R.id.input_degree, 1), times(R.id.input_gradian, 0.9), times(R.id.input_minute_of_arc, 1 / 60.0),
                times(R.id.input_radian, 180 / Math.PI), times(R.id.input_second_of_arc, 1 / 3600.0));
    }

    @Test
    public void pressure() {
        check(8, times(R.id.input_atmosphere, 101325), times(R.id.input_bar, 1e5), times(R.id.input_pascal, 1),
                times(R.id.input_pound_force_per_square_inch, 6894.757293168),
                times(R.id.input_torr, 101325 / 760.0));
    }

    @Test
    public void speed() {
        check(9, times(R.id.input_miles_per_hour, 0.44704), times(R.id.input_foot_per_second, 0.3048),
                times(R.id.input_metre_per_second, 1), times(R.id.input_kilometre_per_hour, 1 / 3.6),
                times(R.id.input_knot, 1852 / 3600.0));
    }

    @Test
    public void temperature() {
        check(10, times(R.id.input_celsius, 1),
                new Unit(R.id.input_fahrenheit, f -> (f - 32) / 1.8, c -> c * 1.8 + 32),
                new Unit(R.id.input_kelvin, k -> k - 273.15, c -> c + 273.15));
    }

    @Test
    public void volume() {
        double usGallon = 3.785411784;
        double imperialGallon = 4.54609;
        check(11, times(R.id.input_us_liquid_gallon, usGallon), times(R.id.input_us_liquid_quart, usGallon / 4),
                times(R.id.input_us_liquid_pint, usGallon / 8), times(R.id.input_us_legal_cup, 0.24),
                times(R.id.input_us_fluid_ounce, usGallon / 128), times(R.id.input_us_tablespoon, usGallon / 256),
                times(R.id.input_us_teaspoon, usGallon / 768), times(R.id.input_litre, 1),
                times(R.id.input_millilitre, 0.001), times(R.id.input_imperial_gallon, imperialGallon),
                times(R.id.input_imperial_quart, imperialGallon / 4), times(R.id.input_imperial_pint, imperialGallon / 8),
                times(R.id.input_imperial_fluid_ounce, imperialGallon / 160),
                times(R.id.input_imperial_tablespoon, imperialGallon / 256),
                times(R.id.input_imperial_teaspoon, imperialGallon / 768));
    }

    /** Types into each field of the converter on page in turn and checks all the others. */
    private void check(int page, Unit... units) {
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Unit source : units) {
            EditText input = activity.findViewById(source.id);
            assertTrue(input.requestFocus());
            input.setText("3");
            double base = source.toBase.applyAsDouble(3);
            for (Unit target : units) {
                if (target != source) {
                    double expected = target.fromBase.applyAsDouble(base);
                    double actual = Double.parseDouble(text(target));
                    String where = activity.getResources().getResourceEntryName(source.id) + " -> "
                            + activity.getResources().getResourceEntryName(target.id);
                    assertEquals(where, expected, actual, Math.abs(expected) * 1e-4);
                }
            }
            String[] typed = texts(source, units);
            input.setText("3.");
            assertArrayEquals(typed, texts(source, units));
            input.setText("-");
            assertOthersEmpty(source, units);
            input.setText("3");
            input.setText("");
            assertOthersEmpty(source, units);
        }
    }

    private void assertOthersEmpty(Unit source, Unit[] units) {
        for (Unit target : units) {
            if (target != source) {
                assertEquals("", text(target));
            }
        }
    }

    /** The texts of every field but source's. */
    private String[] texts(Unit source, Unit[] units) {
        String[] texts = new String[units.length];
        for (int i = 0; i < units.length; i++) {
            texts[i] = units[i] == source ? null : text(units[i]);
        }
        return texts;
    }

    private String text(Unit unit) {
        return ((EditText) activity.findViewById(unit.id)).getText().toString();
    }
}
