/*
 * Gives the processor one host field per supported kind, with Point as the Parcelable and Date as
 * the Serializable. No byte[] or short[] field appears, as JavaTypePool has no constant for them.
 */
package android.dev.example;

import android.app.Activity;
import android.app.Fragment;
import android.dev.annotation.LinkQuery;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Date;

/**
 * An Activity with one @LinkQuery field of each supported kind, filled from its Intent extras by
 * ExampleActivity$Injector.
 */
public class ExampleActivity extends Activity {
    @LinkQuery("flag") boolean flag;
    /**
     * The test fills the scalar primitives from String extras such as "7", which QueryParser turns
     * into numbers.
     */
    @LinkQuery("level") byte level;
    @LinkQuery("year") short year;
    @LinkQuery("count") int count;
    @LinkQuery("id") long id;
    @LinkQuery("grade") char grade;
    @LinkQuery("ratio") float ratio;
    @LinkQuery("price") double price;
    @LinkQuery("name") String name;
    @LinkQuery("flags") boolean[] flags;
    @LinkQuery("counts") int[] counts;
    @LinkQuery("ids") long[] ids;
    @LinkQuery("grades") char[] grades;
    @LinkQuery("ratios") float[] ratios;
    @LinkQuery("prices") double[] prices;
    @LinkQuery("names") String[] names;
    @LinkQuery("tags") ArrayList<String> tags;
    /**
     * Point is Parcelable, so this list is PARCELABLE_LIST, not SERIALIZABLE.
     */
    @LinkQuery("points") ArrayList<Point> points;
    @LinkQuery("origin") Point origin;
    /**
     * Date is neither String nor Parcelable, so it ends as SERIALIZABLE.
     */
    @LinkQuery("date") Date date;

    /**
     * A static nested android.app.Fragment, filled from its arguments by DetailFragment$Injector,
     * which is written in this package.
     */
    public static class DetailFragment extends Fragment {
        @LinkQuery("count") int count;
        @LinkQuery("initial") char initial;
        @LinkQuery("names") String[] names;
        @LinkQuery("origin") Point origin;
    }
}
