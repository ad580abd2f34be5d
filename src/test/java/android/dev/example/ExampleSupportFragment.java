/*
 * Hosts on the support Fragment a parsed float, a key the test never sets, a String list and a
 * Serializable Date.
 */
package android.dev.example;

import android.dev.annotation.LinkQuery;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Date;

/**
 * A support-library Fragment, filled from its arguments by ExampleSupportFragment$Injector.
 */
public class ExampleSupportFragment extends Fragment {
    @LinkQuery("ratio") float ratio;
    @LinkQuery("missing") boolean missing;
    @LinkQuery("tags") ArrayList<String> tags;
    @LinkQuery("date") Date date;
}
