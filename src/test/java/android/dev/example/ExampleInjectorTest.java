/*
 * Runs the generated injectors under Robolectric against Intent extras and Bundle arguments set by
 * hand, then checks each field. The inputs cover a parse failure, a missing key, an empty char
 * string, null arguments and both Fragment kinds.
 */
package android.dev.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleInjectorTest {
    /**
     * Shared by two tests and compared with equals, so the injected lists need not be this same
     * instance.
     */
    private final ArrayList<String> mTags = new ArrayList<>(Arrays.asList("a", "b"));
    private final Date mDate = new Date(1000L);

    @Test
    public void activityInjectorFillsEveryKindFromExtras() {
        final Point origin = new Point(1, 2);
        // Scalar primitives are put as Strings; "x1" for count must fail to parse, and id is left
        // out to show a missing key.
        final Intent intent = new Intent()
                .putExtra("flag", "true").putExtra("level", "7").putExtra("year", "300")
                .putExtra("count", "x1").putExtra("grade", "q").putExtra("ratio", "1.5")
                .putExtra("price", "2.25").putExtra("name", "n")
                .putExtra("flags", new boolean[]{true}).putExtra("counts", new int[]{3})
                .putExtra("ids", new long[]{4L}).putExtra("grades", new char[]{'c'})
                .putExtra("ratios", new float[]{5f}).putExtra("prices", new double[]{6d})
                .putExtra("names", new String[]{"s"}).putStringArrayListExtra("tags", mTags)
                .putParcelableArrayListExtra("points", new ArrayList<>(Arrays.asList(origin)))
                .putExtra("origin", origin).putExtra("date", mDate);
        // setup runs the Activity lifecycle first and the injector is then called by hand, so
        // injection here does not depend on any lifecycle step.
        final ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
        new ExampleActivity$Injector().inject(activity);

        assertTrue(activity.flag);
        assertEquals(7, activity.level);
        assertEquals(300, activity.year);
        // Integer.parseInt rejects "x1", so QueryParser gives 0.
        assertEquals(0, activity.count);
        // With no "id" extra the field ends at 0.
        assertEquals(0L, activity.id);
        assertEquals('q', activity.grade);
        // A zero delta works because 1.5 and 2.25 are exact in binary.
        assertEquals(1.5f, activity.ratio, 0f);
        assertEquals(2.25d, activity.price, 0d);
        assertEquals("n", activity.name);
        assertArrayEquals(new boolean[]{true}, activity.flags);
        assertArrayEquals(new int[]{3}, activity.counts);
        assertArrayEquals(new long[]{4L}, activity.ids);
        assertArrayEquals(new char[]{'c'}, activity.grades);
        assertArrayEquals(new float[]{5f}, activity.ratios, 0f);
        assertArrayEquals(new double[]{6d}, activity.prices, 0d);
        assertArrayEquals(new String[]{"s"}, activity.names);
        // ArrayList equality compares elements in order, so the same two Strings pass.
        assertEquals(mTags, activity.tags);
        assertEquals(Arrays.asList(origin), activity.points);
        assertEquals(origin, activity.origin);
        assertEquals(mDate, activity.date);
    }

    @Test
    public void nestedFragmentInjectorFillsArguments() {
        final Bundle args = new Bundle();
        args.putString("count", "12");
        // An empty string makes parseChar return 0, checked below.
        args.putString("initial", "");
        args.putStringArray("names", new String[]{"s"});
        args.putParcelable("origin", new Point(3, 4));
        final ExampleActivity.DetailFragment fragment = new ExampleActivity.DetailFragment();
        fragment.setArguments(args);
        // Called on a plain new instance that is not attached to an Activity.
        new DetailFragment$Injector().inject(fragment);

        assertEquals(12, fragment.count);
        assertEquals(0, fragment.initial);
        assertArrayEquals(new String[]{"s"}, fragment.names);
        assertEquals(new Point(3, 4), fragment.origin);

        // Without arguments every field gets its default, as for a missing key.
        fragment.setArguments(null);
        new DetailFragment$Injector().inject(fragment);
        assertEquals(0, fragment.count);
        // origin goes back to null, so the injector overwrites earlier values rather than keeping
        // them.
        assertNull(fragment.origin);
    }

    @Test
    public void supportFragmentInjectorFillsArguments() {
        final Bundle args = new Bundle();
        args.putString("ratio", "0.5");
        args.putStringArrayList("tags", mTags);
        args.putSerializable("date", mDate);
        // The "missing" key is never put, so that field must stay false, while ratio comes from
        // the String "0.5".
        final ExampleSupportFragment fragment = new ExampleSupportFragment();
        fragment.setArguments(args);
        new ExampleSupportFragment$Injector().inject(fragment);

        assertEquals(0.5f, fragment.ratio, 0f);
        assertFalse(fragment.missing);
        assertEquals(mTags, fragment.tags);
        assertEquals(mDate, fragment.date);
    }
}
